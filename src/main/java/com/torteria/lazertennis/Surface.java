package com.torteria.lazertennis;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game's one view. It starts DrawThread on the holder it is given when its surface is created
 * and stops it when the surface goes.
 */
public class Surface extends SurfaceView implements SurfaceHolder.Callback {

    public Surface(Context context, int width, int height) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        DrawThread thread = new DrawThread(holder);
        thread.setRunning(true);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Database.thread.setRunning(false);
        try {
            Database.thread.join();
        } catch (InterruptedException e) {
        }
    }
}
