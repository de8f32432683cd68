/*
 * Sets up the shared Database state, loads images and installs the game Surface as the content
 * view, then turns raw touch events into menu selections or finger movement depending on
 * Database.ActiveGMode. The touch listener keeps the previous touch point in ltouchX and ltouchY
 * so gameplay moves are applied as deltas. Lifecycle callbacks forward to the score-service SDK,
 * and onPause also silences sound.
 */
package com.torteria.lazertennis;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.io.UnsupportedEncodingException;

public class StartActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Display display  =getWindowManager().getDefaultDisplay();

        // The order matters: RESOURCES and context have to be set before new Images() and before
        // Sound is first used, since both read them during class initialization.
        Database.Restore();
        Database.SCREEN_WIDTH = display.getWidth();
        Database.SCREEN_HEIGHT = display.getHeight();
        Database.RESOURCES = getResources();
        Database.context = getBaseContext();
        Database.activity = this;
        // Scale factor against an 800-pixel-wide layout; a 1280-pixel-wide screen gives 1.6.
        Database.KResolution = ((float) Database.SCREEN_WIDTH) / 800;
        new Images();

        Surface main = new Surface(this, Database.SCREEN_WIDTH, Database.SCREEN_HEIGHT);
        // When a score blob arrives the dashboard is closed and the blob is shown as UTF-8 text in
        // a toast, with "decode error" kept if the charset is rejected.
        Score.setBlobDownloadedDelegate(new Score.BlobDownloadedDelegate() {
            @Override
            public void blobDownloadedForScore(Score score) {
                Dashboard.close();
                String str = "decode error";
                try{
                    str = new String(score.blob, "UTF-8");
                }catch (UnsupportedEncodingException e){}
                Toast.makeText(StartActivity.this, str, Toast.LENGTH_SHORT).show();
            }
        });


        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int Action = event.getAction();
                float touchX = event.getX(0);
                float touchY = event.getY(0);

                switch (Action) {
                    case MotionEvent.ACTION_DOWN:
                        Database.touch = true;
                        Database.move = false;
                        switch (Database.ActiveGMode) {
                            case Game.MENU:
                                // In MENU, arg[0] holds the start X, arg[2] the largest
                                // horizontal drift so far and arg[3] the start Y.
                                Database.arg[0] = touchX;
                                Database.arg[2] =0;
                                Database.arg[3] = touchY;
                                break;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Database.touch = false;
                        Database.move = false;

                        switch (Database.ActiveGMode) {
                            case Game.MENU:
                                Database.arg[1] = touchX;
                                // A tap selects only when horizontal drift stayed under 10 and the
                                // vertical gap between down and up is under 10; down at (100,200),
                                // drift to 106, up at (104,205) gives 6 and 5, so it selects.
                                if (Database.arg[2] < 10 && Math.abs (Database.arg[3] - touchY) < 10 ) Game.selectItemMenu();

                                break;




                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Database.touch = true;
                        Database.move = true;

                        switch (Database.ActiveGMode) {
                            case Game.MENU:
                                Database.arg[1] = touchX;
                                // Keeps the largest horizontal distance from the start point seen
                                // during the gesture, so moving away and back still counts as
                                // drift.
                                if (Math.abs(Database.arg[1] - Database.arg[0])> Database.arg[2])Database.arg[2] = Math.abs(Database.arg[1] - Database.arg[0]);
                                break;
                            case Game.MATCH:
                            case Game.ARCADE:
                            case Game.RESPAWN:
                            case Game.RESPAWN_ARCADE:
                            case Game.KNOCK:
                            case Game.KNOCK_ARCADE:
                                // Moves the finger by the change since the last event scaled by
                                // fingerMoveSpeed, then clamps each axis to [Radius/2, sizeRoom -
                                // Radius/2] so it stays inside the room.
                                Finger.pos[0] += (touchX - ltouchX)*Database.fingerMoveSpeed;
                                Finger.pos[1] += (touchY - ltouchY)*Database.fingerMoveSpeed;
                                if(Finger.pos[0] < Finger.Radius/2)Finger.pos[0] = Finger.Radius/2;
                                if(Finger.pos[1] < Finger.Radius/2)Finger.pos[1] = Finger.Radius/2;
                                if(Finger.pos[0] > Database.sizeRoom[0] - Finger.Radius/2)Finger.pos[0] = Database.sizeRoom[0] - Finger.Radius/2;
                                if(Finger.pos[1] > Database.sizeRoom[1] - Finger.Radius/2)Finger.pos[1] = Database.sizeRoom[1] - Finger.Radius/2;
                                break;
                        }
                        break;
                }
                // Updated after every event, including ACTION_DOWN, so the first move delta of a
                // gesture is measured from the press point.
                ltouchX = touchX;
                ltouchY = touchY;
                // Returning true consumes the event, so the view keeps receiving the rest of the
                // gesture.
                return true;
            }
        });
        setContentView(main);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OpenFeint.onExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        OpenFeint.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the pool sounds and pauses the music before the SDK's own pause handling.
        Sound.onPause();
        OpenFeint.onPause();
    }
    public void closeApp(){
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    float ltouchX;
    float ltouchY;
}
