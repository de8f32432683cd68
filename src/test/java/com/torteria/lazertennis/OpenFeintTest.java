/*
 * Checks the game's achievement unlocks, leaderboard posts and score-blob handling through the
 * lines the OpenFeint classes log under the tag OpenFeint. The setup leaves the ball dead and
 * still in mid-room with three balls left. A frame therefore changes no score, and only the values
 * each test sets decide what gets unlocked.
 */
package com.torteria.lazertennis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.openfeint.api.resource.Score;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

public class OpenFeintTest extends GameHost {

    @Before
    public void stillBall() {
        Database.gameover = false;
        Database.NBalls = 3;
        start(Game.MATCH);
        // A dead ball hanging in the middle of the room scores nothing.
        Ball.mode = Ball.DEAD;
        place(400, 240, 400, 0, 0, 0);
    }

    @Test
    public void playUnlocksOnlyTheHighestTierReachedAndOnlyOnce() {
        Database.gamemode = Database.gameType.Classic;
        Database.score = 3200;
        frame();
        assertTrue(logged("achievement 1518212 unlocked"));
        assertFalse(logged("achievement 1517622 unlocked") || logged("achievement 1516312 unlocked"));

        // Achievement.unlock logs on every call, so no second line means the game did not unlock
        // the same achievement again.
        ShadowLog.clear();
        frame();
        assertFalse(logged("achievement 1518212 unlocked"));

        // Arcade time tiers go apart from its score tiers.
        Database.gamemode = Database.gameType.Arcade;
        // A score of 0 keeps the score tiers out, so only the 800000 of AbsGameTime can unlock
        // anything here.
        Database.score = 0;
        Database.AbsGameTime = 800000;
        Database.ActiveGMode = Game.ARCADE;
        frame();
        assertTrue(logged("achievement 1529102 unlocked"));
        assertFalse(logged("achievement 1529092 unlocked"));
    }

    @Test
    public void scoreOf666AtGameOverUnlocksPlayerFromHell() {
        Database.gamemode = Database.gameType.Classic;
        Database.score = 666;
        // With no balls left, this frame ends the game at 666 points.
        Database.NBalls = 0;
        frame();
        assertTrue(logged("achievement 1529042 unlocked"));
    }

    @Test
    public void downloadedScoreBlobClosesTheDashboardAndShowsItsText() {
        Score score = new Score(10, null);
        score.blob = "Gut gespielt, schöner Ball".getBytes(StandardCharsets.UTF_8);

        // Called as the OpenFeint side calls the delegate the game registered; the ö fails the
        // text check unless the bytes are read as UTF-8.
        Score.blobDelegate.blobDownloadedForScore(score);

        assertTrue(logged("dashboard closed"));
        assertEquals("Gut gespielt, schöner Ball", ShadowToast.getTextOfLatestToast());
    }
}
