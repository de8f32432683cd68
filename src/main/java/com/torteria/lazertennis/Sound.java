/*
 * Wraps a SoundPool holding three short samples and a looping MediaPlayer track, both created at
 * class initialization from Database.context, which must already be set. Callers pick a sample by
 * index 0 to 2 into sounds, which holds the pool's sample IDs.
 */
package com.torteria.lazertennis;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Sound {


    //+++++++++  SoundPool   +++++++++
    private static SoundPool soundpool = new SoundPool(10, AudioManager.STREAM_MUSIC, 255);
    private static MediaPlayer music = MediaPlayer.create(Database.context, R.raw.music);
    private static int sounds[] = new int[]
            {soundpool.load(Database.context, R.raw.batzn, 100),
            soundpool.load(Database.context, R.raw.batzf, 100),
            soundpool.load(Database.context, R.raw.start, 100)};



    public static void play(int id){
    soundpool.play(sounds[id], 1f, 1f, 1, 0, 1f);
    }

    public static void play(int id, float sLeft, float sRight){
        soundpool.play(sounds[id], sLeft, sRight, 1, 0, 1f);
    }

    public static void playNoise(){
        soundpool.play(sounds[0], 0f, 0f, 1, 1, 1f);
    }

    public static void playMusic(){
        music.setLooping(true);
        music.start();
    }

    public static void stopMusic(){
        music.pause();
    }

    private static float musicTarget = 0;

    /**
     * Moves the volume a 1/dTime share of the way toward target on each call; from 0 with target 1
     * and dTime 4 it becomes 0.25.
     */
    public static void setVolumeMusic(long dTime, int target){
        musicTarget +=  (target - musicTarget)/dTime ;
        music.setVolume(musicTarget, musicTarget);
    }

    public static void onPause(){
        for(int i=0; i< sounds.length;  i++){
            soundpool.stop(i);
        }
        if (music.isPlaying()) music.pause();
    }



}
