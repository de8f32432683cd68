/*
 * Checks the game's music and sound effects through Robolectric's shadows of the MediaPlayer and
 * SoundPool that Sound keeps in private static fields, read here by reflection. Effects are told
 * apart from the silent noise each frame plays by their volume. Panning is checked by comparing
 * the left and right volumes.
 */
package com.torteria.lazertennis;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

public class SoundTest extends GameHost {

    static Object soundField(String name) throws Exception {
        Field field = Sound.class.getDeclaredField(name);
        field.setAccessible(true);
        // The fields are static, so get takes null for the instance.
        return field.get(null);
    }

    /** The sound's audible playbacks: the noise that each frame plays at no volume is left out. */
    static ShadowSoundPool.Playback heard(ShadowSoundPool pool, int resId) {
        return pool.getResourcePlaybacks(resId).stream().filter(p -> p.leftVolume + p.rightVolume > 0).findFirst().orElse(null);
    }

    @Test
    public void introStartsTheLoopingMusicAndPauseStopsIt() throws Exception {
        start(Game.PROLOG);
        Ball.mode = Ball.NORMAL;
        MediaPlayer music = (MediaPlayer) soundField("music");

        assertTrue(until(music::isPlaying, 10000));
        assertTrue(music.isLooping());

        controller.pause();
        assertFalse(music.isPlaying());
    }

    @Test
    public void musicStartsAtTheIntroLaunchAfterAPauseBeforeIt() throws Exception {
        start(Game.PROLOG);
        Ball.mode = Ball.NORMAL;
        MediaPlayer music = (MediaPlayer) soundField("music");
        // EMULATE makes calls in a state that MediaPlayer doesn't allow fail as on a device, so
        // starting the music after this pause is checked for real.
        shadowOf(music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        frame();
        controller.pause().resume();

        assertTrue(until(music::isPlaying, 10000));
    }

    @Test
    public void fingerHitAndWallBouncePlayTheirSoundsPannedByTheBall() throws Exception {
        start(Game.MATCH);
        Ball ball = new Ball();
        ShadowSoundPool pool = shadowOf((SoundPool) soundField("soundpool"));
        // Drops playbacks from before this test, so heard sees only the two below.
        pool.clearPlayed();
        Ball.mode = Ball.NORMAL;
        Finger.pos[0] = 100;
        Finger.pos[1] = 240;

        place(100, 240, Ball.Radius + 10, 0, 0, -1000);
        ball.getBall(33);
        ShadowSoundPool.Playback hit = heard(pool, R.raw.batzf);
        // The hit at x 100, left of the centre, must sound louder on the left.
        assertTrue(hit.leftVolume > hit.rightVolume);
        assertTrue(heard(pool, R.raw.batzn) == null);

        // The ball is at the right wall moving right, so it bounces there and the wall sound leans
        // right.
        place(Database.sizeRoom[0] - Ball.Radius - 5, 240, 400, 1000, 0, 0);
        ball.getBall(33);
        ShadowSoundPool.Playback wall = heard(pool, R.raw.batzn);
        assertTrue(wall.rightVolume > wall.leftVolume);
    }
}
