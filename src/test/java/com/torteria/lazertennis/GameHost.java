package com.torteria.lazertennis;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/**
 * Starts the game as the program does and plays its host: frames go through Game.DoGame as
 * DrawThread calls them, touches through the activity's Surface to StartActivity's listener.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHost {
    StartActivity activity;
    Surface surface;
    BitmapHolder holder;
    Game game;

    @Before
    public void launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        surface = (Surface) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        holder = new BitmapHolder();
        Database.touch = false;
        Database.move = false;
    }

    /** Starts a game in the given mode, as DrawThread's new Game does. */
    void start(int mode) {
        Database.ActiveGMode = mode;
        game = new Game();
    }

    /** One frame, as DrawThread.run draws it. */
    void frame() {
        Canvas canvas = holder.lockCanvas();
        Database.flpos = Database.fpos;
        Database.fpos = Finger.getPos();
        canvas.drawARGB(255, 204, 204, 204);
        Sound.playNoise();
        game.DoGame(canvas, 33, Database.ActiveGMode);
        holder.unlockCanvasAndPost(canvas);
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) frame();
    }

    /** Draws frames at DrawThread's pace until the condition holds, for the game's real-clock timers. */
    boolean until(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            frame();
            Thread.sleep(33);
        }
        return true;
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A drag with a frame drawn after each step but the last, as on a device. */
    void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        frame();
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        frame();
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    void tap() {
        drag(400, 240, 400, 240);
    }
}
