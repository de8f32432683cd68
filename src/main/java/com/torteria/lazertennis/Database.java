package com.torteria.lazertennis;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

/**
 * This class is Database of game for different threads. Also it includes classes for simplification of
 * game type choose.
 * DrawThread thread: The Thread with the only one instance running at the moment;
 * float bRadius: Radius of the ball that thread might use;
 * Context context: context of the Activity that thread might use;
 * Surface surface: surface for canvas that thread might use;
 * int SCREEN_WIDTH, SCREEN_HEIGHT: used to create normal size images and drawing;
 * float[] pos3D;
 * int mode: Propertes of the ball{@see com.torteria.lazertennis.Ball.class};
 * float KResolution: related SCREEN_WIDTH and 800px;
 * boolean happyball: said what type of ba have been last time, used for bonuses;
 * Resources RESOURCES: for graphic items;
 * boolean touch: if touch right now, modifiers used by finger;
 * boolean move: if move right now, modifiers used by finger;
 * float fingerMoveSpeed: ratio of test tab finger speed to screen one;
 * float time: unified time variable for Images class;
 * boolean gameover: regulator of pause;
 * boolean starttimer: start countdown;
 * int[] sizeRoom{0 - horizontal room size, 1 - deep horizontal room size, 2 - vertical room size};
 * float[] camEdges: {Camera angular amplitude, near edge, far edge, 1 - amplitude}
 * float camProspect: Eye point prospect
 * int score: currency of the game;
 * int level: difficult multiplier and game skin related
 * int ActiveGMode: setted game mode
 * final float[] lightTarget: target of lighting;
 * @see com.torteria.lazertennis.Database.gameType
 */

public class Database {
    /**
     * gameType - class for the simplification of game mode choose
     * gametime: countdown timer
     * AbsGameTime: время перед началом игры
     * IsDEMO: if it's run as demo
     * NBalls: number of simultaneously plays around
     * NBallsR: remaining number of balls to go to next level
     * Colors: colors of different game levels
     * arg: for camera changing on this level properties;
     * final float[] camEdges: for camera changing on this level properties;
     */
    enum  gameType{
        /**
         * Selected by gamemode. Ball has separate update methods for each mode.
         */
        Classic,
        Arcade
    }

    public static Surface surface;
    static DrawThread thread;
    static float bRadius;
    static int SCREEN_WIDTH, SCREEN_HEIGHT;
    /**
     * Points at Ball.pos3D itself, reassigned on every ball update.
     */
    static float[] pos3D;
    static int mode;
    static float KResolution;
    static boolean happyball;
    static Resources RESOURCES;
    static boolean touch = false, move = false;
    static final float fingerMoveSpeed = 1.3f, camAngle = 1.5f;
    static float time = 0;
    static boolean gameover = false, starttimer = false, IsDEMO = false;
    /**
     * gametime counts down from 90000; each time bonus adds 10000.
     */
    static long gametime = 90000, AbsGameTime = 0;
    /**
     * Indexed by the quadrant number worked out in Ball.getBallArcade. bonus holds codes: 1 adds
     * game time, 2 adds score, 3 speeds the ball up.
     */
    static int[] bonus = new int[4], bonus_time = new int[4];
    static int[] bonus_color = new int[]{Color.rgb(128, 255, 180), Color.rgb(150, 150, 255), Color.rgb(128, 255, 255)};
    /**
     * Must be set before Ball is first used, since Ball's static fields read it when the class
     * loads.
     */
    static int[] sizeRoom;
    static gameType gamemode = gameType.Classic;
    static int score=0, level=0, ActiveGMode = 0;
    /**
     * NBallsR counts down from 3 to the next level. Each level-up adds a ball, with NBalls held at
     * 3 or less.
     */
    static int NBalls = 3, NBallsR = 3;
    static int[] Colors = new int[]{Color.rgb(130, 230, 255), Color.rgb(100, 255, 100), Color.rgb(115, 237, 177)};
    static StartActivity activity;
    static Context context;
    /**
     * Current and last finger positions. Their difference becomes ball spin on a finger hit.
     */
    static float[] fpos = {0, 0}, flpos = {0, 0};
    static float[] arg = {0, 0, 0, 0};
    static final float camProspect = 0.230f;
    /**
     * With 0.230 this is {0.23, 0.385, 0.615, 0.77}. The far rectangle spans 0.385..0.615 of each
     * room side.
     */
    static final float[] camEdges = {camProspect, (1-camProspect)/2,
                                            (1+camProspect)/2, 1-camProspect};//Camera angular amplitude, near edge, far edge, 1 - amplitude
    static final float[] lightTarget = {0, 80, 255};

    /**
     * Clears only arg. Score, level and ball counts are left as they are.
     */
    static void Restore(){
        for (int i=0; i<arg.length; i++) arg[i]=0;
    }
}
