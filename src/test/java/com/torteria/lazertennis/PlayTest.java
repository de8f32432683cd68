/*
 * Plays the game through its own ball physics, touch handling and frame loop. The short tests
 * place the ball by hand and call getBall or getBallArcade once for a 33 ms step. They then check
 * the score, the ball counts, the mode and the speed. The long tests draw frames at real pace with
 * until, because the serve, the countdown and the return to the menu run on real-clock timers;
 * they read leaderboard posts from the log.
 */
package com.torteria.lazertennis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;

public class PlayTest extends GameHost {
    static final int W = 800, H = 480;

    @Before
    public void fresh() {
        // Both fields are static on Database, so each test starts with no game over and at level
        // 0.
        Database.gameover = false;
        Database.level = 0;
    }

    /** A ball in a room built as Game builds it, in play, with no score yet. */
    Ball ballInPlay() {
        start(Game.MATCH);
        Database.score = 0;
        Ball.mode = Ball.NORMAL;
        return new Ball();
    }

    /** A dead ball respawns away from the serve spot, where the player already holds the finger. */
    void respawnWithTheFingerOnTheServeSpot(int respawnMode) {
        start(respawnMode);
        place(100, 100, 400, 0, 0, 0);
        Ball.mode = Ball.DEAD;
        // The press and drag bring the finger to the centre, 400, 240, and keep it pressed there
        // while frames run.
        holdFingerAt(W / 2f, H / 2f);
    }

    @Test
    public void classicMatchFromRespawnToGameOverAndTheMenu() throws Exception {
        Database.gamemode = Database.gameType.Classic;
        Database.NBalls = 1;
        Database.NBallsR = 3;
        Database.score = 30;
        respawnWithTheFingerOnTheServeSpot(Game.RESPAWN);

        assertTrue(until(() -> Database.ActiveGMode == Game.MATCH, 10000));
        // Served: the ball now moves along z toward the top of the room, away from the player.
        assertTrue(Ball.speed[2] > 0);
        // The opponent sends the ball back; the finger waits in a corner and misses it.
        holdFingerAt(0, 0);
        assertTrue(until(() -> Database.NBalls == 0, 10000));
        assertTrue(logged("score " + Database.score + " submitted to leaderboard 1076147"));
        assertTrue(logged("score 1 submitted to leaderboard 1076157"));
        assertTrue(until(() -> Database.ActiveGMode == Game.MENU, 10000));
    }

    @Test
    public void arcadeServeStartsTheCountdownABonusAddsTimeAndTimeUpEndsIt() throws Exception {
        Database.gamemode = Database.gameType.Arcade;
        Database.score = 0;
        // 9000 ms on the clock and the timer off, so the test can see the serve switch it on.
        Database.gametime = 9000;
        Database.AbsGameTime = 0;
        Database.starttimer = false;
        respawnWithTheFingerOnTheServeSpot(Game.RESPAWN_ARCADE);

        assertTrue(until(() -> Database.ActiveGMode == Game.ARCADE, 10000));
        assertTrue(Database.starttimer);
        // The serve spot lies in quadrant 0, which now holds a time bonus.
        Database.bonus[0] = 1;
        Database.bonus_time[0] = 9000;
        long before = Database.gametime;
        assertTrue(until(() -> Database.bonus_time[0] == 0, 6000));
        // The bonus must add time faster than the countdown removes it: the clock ends more than
        // 8000 ms above its reading when the bonus was placed.
        assertTrue(Database.gametime > before + 8000);

        Database.gametime = 100;
        assertTrue(until(() -> Database.gameover, 3000));
        assertTrue(logged("score " + Database.score + " submitted to leaderboard 1076227"));
        assertTrue(logged("score " + Database.AbsGameTime + " submitted to leaderboard 1081627"));
        assertTrue(until(() -> Database.ActiveGMode == Game.MENU, 10000));
    }

    @Test
    public void arcadeTimeUpWhileWaitingForTheServePostsBothLeaderboardsOnce() throws Exception {
        Database.gamemode = Database.gameType.Arcade;
        Database.score = 40;
        Database.gametime = 100;
        Database.AbsGameTime = 5000;
        Database.starttimer = true;
        // KNOCK_ARCADE, with the ball resting on the floor at the centre and the finger sent to a
        // corner, so no serve comes while the last 100 ms run out.
        start(Game.KNOCK_ARCADE);
        place(W / 2f, H / 2f, Ball.Radius, 0, 0, 0);
        holdFingerAt(0, 0);

        assertTrue(until(() -> Database.ActiveGMode == Game.MENU, 10000));
        assertEquals(1, timesLogged("score 40 submitted to leaderboard 1076227"::equals));
        // AbsGameTime's final value isn't fixed, so only the leaderboard id is matched; each board
        // must still be posted exactly once.
        assertEquals(1, timesLogged(msg -> msg.endsWith("submitted to leaderboard 1081627")));
    }

    @Test
    public void dragMovesTheFingerInsideTheRoomAndLeftAloneItEasesHome() {
        start(Game.MATCH);
        Finger.pos[0] = 300;
        Finger.pos[1] = 200;

        touch(MotionEvent.ACTION_DOWN, 300, 200);
        touch(MotionEvent.ACTION_MOVE, 320, 190);
        // The drag of 20, -10 moves the finger 1.3 times as far: 300 + 26 = 326 and 200 - 13 =
        // 187.
        assertEquals(326, Finger.pos[0], 0.01);
        assertEquals(187, Finger.pos[1], 0.01);

        touch(MotionEvent.ACTION_MOVE, 2000, 2000);
        // A drag far off screen holds the finger half its radius inside the right and bottom
        // edges.
        assertEquals(W - Finger.Radius / 2, Finger.pos[0], 0.01);
        assertEquals(H - Finger.Radius / 2, Finger.pos[1], 0.01);

        touch(MotionEvent.ACTION_UP, 2000, 2000);
        frame();
        // 33 ms eases 3.3% of the way to the rest point in the middle.
        assertEquals(720 - 320 * 0.033f, Finger.pos[0], 0.01);
        assertEquals(400 - 160 * 0.033f, Finger.pos[1], 0.01);
    }

    @Test
    public void floorHitScoresTenAndAFloorMissCostsABall() {
        Ball ball = ballInPlay();
        Database.NBalls = 3;
        Finger.pos[0] = 200;
        Finger.pos[1] = 200;

        // The ball falls onto the finger's spot just above the floor, so the finger returns it.
        place(200, 200, Ball.Radius + 10, 0, 0, -1000);
        ball.getBall(33);
        assertEquals(10, Database.score);
        assertEquals(3, Database.NBalls);
        assertEquals(Ball.NORMAL, Ball.mode);
        assertTrue(Ball.speed[2] > 0);

        place(600, 400, Ball.Radius + 10, 0, 0, -1000);
        ball.getBall(33);
        assertEquals(10, Database.score);
        assertEquals(2, Database.NBalls);
        assertEquals(Ball.DEAD, Ball.mode);
    }

    @Test
    public void topPastTheOpponentScoresTwentyAndEveryThirdRaisesTheLevel() {
        Ball ball = ballInPlay();
        Database.NBalls = 2;
        Database.NBallsR = 2;
        // The opponent waits in a corner, away from the ball rising through the centre.
        Iface.fpos[0] = 80;
        Iface.fpos[1] = 80;

        for (int top = 1; top <= 2; top++) {
            Ball.mode = Ball.NORMAL;
            place(400, 240, Database.sizeRoom[2] - Ball.Radius - 10, 0, 0, 1000);
            ball.getBall(33);
            assertEquals(20 * top, Database.score);
            assertEquals(Ball.DEAD, Ball.mode);
        }
        // Starting from NBallsR 2, two tops raise the level to 1 and leave both counters at 3.
        assertEquals(1, Database.level);
        assertEquals(3, Database.NBallsR);
        assertEquals(3, Database.NBalls);
    }

    @Test
    public void opponentAtTheTopSendsTheBallBackForNothing() {
        Ball ball = ballInPlay();
        Database.NBallsR = 3;
        Iface.fpos[0] = 400;
        Iface.fpos[1] = 240;

        place(400, 240, Database.sizeRoom[2] - Ball.Radius - 10, 0, 0, 1000);
        ball.getBall(33);

        assertEquals(0, Database.score);
        assertEquals(3, Database.NBallsR);
        assertEquals(Ball.NORMAL, Ball.mode);
        assertTrue(Ball.speed[2] < 0);
    }

    @Test
    public void arcadeBonusesAreTakenAtTheTopInTheirQuadrant() {
        Ball ball = ballInPlay();
        Database.gametime = 1000;
        // Slots 0 to 3 hold bonus kinds 1, 2, 3 and 1, and slot 3's time is 0. The places below,
        // top-left, top-right, bottom-left and bottom-right, are expected to reach slots 0 to 3 in
        // that order.
        Database.bonus = new int[]{1, 2, 3, 1};
        Database.bonus_time = new int[]{9000, 9000, 9000, 0};
        float top = Database.sizeRoom[2] - Ball.Radius - 10;

        place(200, 100, top, 0, 0, 1000);
        ball.getBallArcade(33);
        // Kind 1 adds 10000 ms, so 1000 becomes 11000, and it also gives 1 point.
        assertEquals(11000, Database.gametime);
        assertEquals(1, Database.score);

        place(600, 100, top, 0, 0, 1000);
        ball.getBallArcade(33);
        // Kind 2 is worth 11 points: 1 becomes 12.
        assertEquals(12, Database.score);

        place(200, 400, top, 0, 0, 1000);
        ball.getBallArcade(33);
        // Kind 3 sends the ball back faster, at 1200 instead of the 1000 it came with.
        assertEquals(-1200, Ball.speed[2], 0.01);

        // An expired slot gives nothing.
        place(600, 400, top, 0, 0, 1000);
        ball.getBallArcade(33);
        assertEquals(11000, Database.gametime);
        assertEquals(14, Database.score);
        assertEquals(-1000, Ball.speed[2], 0.01);
        assertEquals(Ball.NORMAL, Ball.mode);
    }
}
