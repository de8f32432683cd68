/*
 * Runs the real DrawThread on a BitmapHolder through the Surface's callbacks. The tests check that
 * it draws, that it stops when the surface goes and that it keeps going while no canvas is given.
 */
package com.torteria.lazertennis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;

public class StartActivityTest extends GameHost {

    @Test
    public void launchStartsDrawThreadThatDrawsTheIntro() throws Exception {
        Database.ActiveGMode = Game.PROLOG;

        surface.surfaceCreated(holder);
        // Waits up to 200 times 20 ms, or 4 s, for five frames.
        for (int i = 0; i < 200 && holder.frames < 5; i++) Thread.sleep(20);
        surface.surfaceDestroyed(holder);

        assertTrue(holder.frames >= 5);
        assertFalse(Database.thread.isAlive());
        assertEquals(Game.PROLOG, Database.ActiveGMode);
        // The frame's 204 grey fill must have been drawn over at the left edge.
        assertNotEquals(Color.rgb(204, 204, 204), holder.bitmap.getPixel(5, Database.SCREEN_HEIGHT / 2));
    }

    @Test
    public void drawThreadKeepsRunningWhileTheSurfaceGivesNoCanvas() throws Exception {
        BitmapHolder gone = new BitmapHolder() {
            // A null canvas, as when the surface is unavailable; the thread must not die on it.
            @Override public Canvas lockCanvas() { return null; }
        };

        surface.surfaceCreated(gone);
        Thread.sleep(200);
        assertTrue(Database.thread.isAlive());
        surface.surfaceDestroyed(gone);
        assertFalse(Database.thread.isAlive());
    }
}
