/*
 * Drives the main menu through real touch events and frames. A swipe moves the strip of pages, and
 * a tap acts on the page shown. Each test checks the result through Database's fields, the
 * dashboard's log lines, the activity's finishing state or screen pixels. From Start, one leftward
 * swipe reaches Arcade and two reach OpenFeint, while one rightward swipe wraps round to Exit.
 */
package com.torteria.lazertennis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MenuTest extends GameHost {

    @Before
    public void openMenu() {
        start(Game.MENU);
        // The ball rests on the floor in the middle, clear of the pixels read below.
        Ball.mode = Ball.NORMAL;
        Ball.pos3D = new float[]{Database.SCREEN_WIDTH / 2f, Database.SCREEN_HEIGHT / 2f, Ball.Radius};
        Ball.speed = new float[3];
        Ball.rotate = new float[3];
        // Sixty frames let the menu settle before any test reads pixels or swipes.
        frames(60);
    }

    /** A drag of 300 px, over a third of the 800 px screen: one page to the left or right. */
    void swipe(int direction) {
        // For direction -1 the drag runs leftward from x 550 to 250; for 1 it runs rightward from
        // 250 to 550.
        drag(400 - 150 * direction, 240, 400 + 150 * direction, 240);
        frames(60);
    }

    int pixel(float x, float y) {
        // x and y are fractions of the screen: 0.315, 0.865 reads pixel 252, 415 on an 800 by 480
        // screen.
        return holder.bitmap.getPixel((int) (x * Database.SCREEN_WIDTH), (int) (y * Database.SCREEN_HEIGHT));
    }

    @Test
    public void swipeMovesTheStripAPageAndFadesTheHint() {
        // Read before the swipe, so the faded hint can be compared with the hint as first drawn.
        int hintBefore = Color.green(pixel(0.315f, 0.865f));

        swipe(-1);
        frames(30);

        assertTrue(hintBefore > 120);
        assertTrue(Color.green(pixel(0.315f, 0.865f)) < 60);
        // The Arcade button, blue, fills the menu window from edge to edge: the strip settled on its page.
        for (float x : new float[]{0.4f, 0.6f}) {
            int c = pixel(x, 0.47f);
            assertTrue(Color.blue(c) > 200 && Color.blue(c) > Color.green(c));
        }
    }

    @Test
    public void tapOnStartAfterAFullWrapStartsAClassicGame() {
        // Every field starts away from its new-game value, so the assertions below show that the
        // Start tap resets each one.
        Database.NBalls = 0;
        Database.NBallsR = 1;
        Database.level = 4;
        Database.score = 77;
        Database.gamemode = Database.gameType.Arcade;

        swipe(1);
        swipe(-1);
        tap();

        assertEquals(3, Database.NBalls);
        assertEquals(3, Database.NBallsR);
        assertEquals(0, Database.level);
        assertEquals(0, Database.score);
        assertEquals(Database.gameType.Classic, Database.gamemode);
        assertEquals(Game.RESPAWN, Database.ActiveGMode);
    }

    @Test
    public void tapOnArcadeStartsAnArcadeGame() {
        // Likewise for Arcade: the timer fields start away from the values a new Arcade game sets.
        Database.score = 77;
        Database.gametime = 0;
        Database.AbsGameTime = 5000;
        Database.starttimer = true;

        swipe(-1);
        tap();

        assertEquals(Database.gameType.Arcade, Database.gamemode);
        assertEquals(0, Database.score);
        assertEquals(9000, Database.gametime);
        assertEquals(0, Database.AbsGameTime);
        assertFalse(Database.starttimer);
        assertEquals(Game.RESPAWN_ARCADE, Database.ActiveGMode);
    }

    @Test
    public void tapOnOpenFeintOpensTheDashboard() {
        swipe(-1);
        swipe(-1);
        // Cleared so that only the tap's log lines are looked for.
        ShadowLog.clear();
        tap();

        assertTrue(logged("dashboard opened"));
        assertEquals(Game.MENU, Database.ActiveGMode);
    }

    @Test
    public void tapOnExitAfterWrappingRightFinishesTheActivity() {
        swipe(1);
        tap();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void touchThatDriftedTenPixelsIsNoTap() {
        // The finger drifts 10 px right and comes back before lifting, so it ends where it began;
        // the menu must still not treat this as a tap.
        touch(MotionEvent.ACTION_DOWN, 400, 240);
        frame();
        touch(MotionEvent.ACTION_MOVE, 410, 240);
        frame();
        touch(MotionEvent.ACTION_MOVE, 400, 240);
        frame();
        touch(MotionEvent.ACTION_UP, 400, 240);
        frames(5);

        assertEquals(Game.MENU, Database.ActiveGMode);
        assertFalse(activity.isFinishing());
    }
}
