/*
 * Gives drawing code a surface holder backed by an in-memory ARGB bitmap the size of the game
 * screen, so tests can read the pixels a frame left and count how many frames were posted.
 */
package com.torteria.lazertennis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

/** The host's side of a surface in the tests: lockCanvas gives a Canvas over a Bitmap and counts the frames posted. */
class BitmapHolder implements SurfaceHolder {
    final Bitmap bitmap = Bitmap.createBitmap(Database.SCREEN_WIDTH, Database.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
    /**
     * Volatile because the drawing thread posts frames while the test thread polls this count.
     */
    volatile int frames;

    /**
     * Each lock wraps the same bitmap in a new Canvas, so a frame draws over whatever the previous
     * one left.
     */
    @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
    @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
    @Override public void unlockCanvasAndPost(Canvas canvas) { frames++; }
    @Override public void addCallback(Callback callback) {}
    @Override public void removeCallback(Callback callback) {}
    @Override public boolean isCreating() { return false; }
    @Override public void setType(int type) {}
    @Override public void setFixedSize(int width, int height) {}
    @Override public void setSizeFromLayout() {}
    @Override public void setFormat(int format) {}
    @Override public void setKeepScreenOn(boolean screenOn) {}
    @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
    @Override public android.view.Surface getSurface() { return null; }
}
