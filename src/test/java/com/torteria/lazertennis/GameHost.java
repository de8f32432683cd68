package com.torteria.lazertennis;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Starts the game as the program does and plays its host: frames go through Game.DoGame as
 * DrawThread calls them, touches through the activity's Surface to StartActivity's listener.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHost {
    ActivityController<StartActivity> controller;
    StartActivity activity;
    Surface surface;
    BitmapHolder holder;
    Game game;

    @Before
    public void launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(StartActivity.class).setup();
        activity = controller.get();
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

    float touchX, touchY;

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        touchX = x;
        touchY = y;
    }

    /** Presses (unless pressed already) and drags so that the finger, at 1.3 times the drag, comes to x, y; it stays pressed. */
    void holdFingerAt(float x, float y) {
        if (!Database.touch) touch(MotionEvent.ACTION_DOWN, 400, 240);
        touch(MotionEvent.ACTION_MOVE, touchX + (x - Finger.pos[0]) / Database.fingerMoveSpeed, touchY + (y - Finger.pos[1]) / Database.fingerMoveSpeed);
    }

    /** Puts the ball at x, y, z with the given speed and no spin. */
    static void place(float x, float y, float z, float vx, float vy, float vz) {
        Ball.pos3D = Database.pos3D = new float[]{x, y, z};
        Ball.speed = new float[]{vx, vy, vz};
        Ball.rotate = new float[3];
    }

    /** A drag with a frame drawn after each step but the last, as on a device. */
    void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        frame();
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        frame();
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    static boolean logged(String msg) {
        return timesLogged(msg::equals) > 0;
    }

    static long timesLogged(Predicate<String> msg) {
        return ShadowLog.getLogsForTag("OpenFeint").stream().filter(log -> msg.test(log.msg)).count();
    }

    void tap() {
        drag(400, 240, 400, 240);
    }
}
