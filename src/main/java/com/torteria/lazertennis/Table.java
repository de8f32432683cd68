/*
 * Draws the room background scaled to the screen and two fading overlays whose levels ease toward
 * a per-call target using the frame time dTime in milliseconds.
 */
package com.torteria.lazertennis;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Table{

    private int size[] = new int[] {Database.SCREEN_WIDTH, Database.SCREEN_HEIGHT, Database.SCREEN_WIDTH*2};
    protected Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    private int light = 130;
    private float plight = 255;


    public Table(){

        // Shares this array by reference, so Database.sizeRoom holds width, height and twice the
        // width.
        Database.sizeRoom = size;
        matrix.postScale( size[0]/(float)Images.room.getWidth(), size[1]/(float)Images.room.getHeight());
    }

    public void getTable(Canvas canvas){
        canvas.drawBitmap(Images.room, matrix, paint);
    }

    public void  getLight(Canvas canvas, long dTime, float target){

        // Closes a dTime/1000 share of the gap, truncated to int: from 130 toward 255 with dTime
        // 16 it rises to 132; at 255 the overlay is fully transparent.
        light += (target-light)*dTime/1000;
        canvas.drawARGB(255-light,0,0,0);

    }

    public void getPresents(Canvas canvas, long dTime, float target){
        // Moves at a fixed 100 alpha units per second toward target, then is clamped to 0..255.
        plight +=  Math.signum(target - plight)*100f*dTime/1000;
        if(plight<0)plight =0;
        if(plight>255)plight = 255;
        Paint p = new Paint();
        p.setAlpha((int)plight);
        canvas.drawBitmap(Images.presents, matrix,p );
    }
}
