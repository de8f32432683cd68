/*
 * Draws the spinning finger sprite and keeps its position in static fields, so other classes read
 * it through getPos without an instance. Each getFinger call turns the sprite one degree, eases it
 * toward a target unless a touch is active, draws it tinted and scaled to Radius, and records its
 * speed.
 */
package com.torteria.lazertennis;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;

public class Finger {
	static float speed=0;
	static float[] lpos = {0,0};
	static float[] pos = {Database.sizeRoom[0]/1.33f,Database.sizeRoom[1]/4};
	static float[] size = {Images.finger.getWidth(),Images.finger.getHeight()};
	static float Radius = Database.sizeRoom[0]/5;
	private Matrix matrix;
	private int angle = 0;
	private float[] ftarget = {0,0};
	
	public Finger(){
		matrix = new Matrix();
	}
	public void getFinger(Canvas canvas,long dTime,float[] target){
		ftarget = target;
		angle++;
		if(angle>=360)
			angle = 0;
		if(Database.touch==false){
		// Each frame closes dTime/1000 of the gap: at x 300, target 100 and dTime 33, x moves by
		// 6.6 to 293.4.
		pos[0] -= (pos[0]-ftarget[0])*dTime/1000;
		pos[1] -= (pos[1]-ftarget[1])*dTime/1000;
		}
		matrix.reset();
		// The bitmap is scaled to Radius square, then moved up and left by Radius/2 so it is
		// centred on pos, then rotated about pos.
		matrix.postScale(Radius/size[0], Radius/size[1]);
		matrix.postTranslate(pos[0]-Radius/2, pos[1]-Radius/2);
		matrix.postRotate(angle,pos[0],pos[1]);
		Paint paint = new Paint();         

		paint.setColorFilter(new PorterDuffColorFilter(Database.Colors[0], PorterDuff.Mode.MULTIPLY)); 
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));      
		canvas.drawBitmap(Images.finger,matrix,paint);
		// Speed is in pixels per second: moving 10 px in 33 ms gives about 303.
		speed = 1000*(float) Math.sqrt(Math.pow(pos[0]-lpos[0],2)+Math.pow(pos[1]-lpos[1],2))/dTime;
		lpos[0] = pos[0];
		lpos[1] = pos[1];
	}
	public static  float[] getPos(){
		// Returns a new array, so callers cannot change pos through it.
		return new float[]{pos[0],pos[1]};
	}
}
