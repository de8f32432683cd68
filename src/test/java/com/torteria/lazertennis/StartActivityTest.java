package com.torteria.lazertennis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {

    @Test
    public void launchStartsDrawThreadThatDrawsTheIntro() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Surface surface = (Surface) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Database.ActiveGMode = Game.PROLOG;
        BitmapHolder holder = new BitmapHolder();

        surface.surfaceCreated(holder);
        for (int i = 0; i < 200 && holder.frames < 5; i++) Thread.sleep(20);
        surface.surfaceDestroyed(holder);

        assertTrue(holder.frames >= 5);
        assertFalse(Database.threat.isAlive());
        assertEquals(Game.PROLOG, Database.ActiveGMode);
        assertNotEquals(Color.rgb(204, 204, 204), holder.bitmap.getPixel(5, Database.SCREEN_HEIGHT / 2));
    }
}
