/*
 * Draws the game's on-screen interface on an Android Canvas. It covers ball-count icons, a pointer
 * sprite that chases a target, and a swipe hint. It also draws the logo, a horizontally scrollable
 * menu, score, level and timer digits, a game-over banner, bonus tiles and a demo banner. Every
 * draw method reads shared static state from Database and bitmaps from Images. Several keep their
 * own fade level, which each call moves toward a target alpha scaled by the elapsed time dTime.
 * Layout rectangles are fixed in the constructor from the screen size, and selectItemMenu acts on
 * the menu index that getMenu last computed.
 */
package com.torteria.lazertennis;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.openfeint.api.ui.Dashboard;

public class Iface {
	/**
	 * Static, so shared by every instance; seeded with the two values of Finger.pos when the class
	 * is first initialised, then moved only by get2Finger.
	 */
	static float[] fpos = {Finger.pos[0],Finger.pos[1]};
	/**
	 * Rotation in degrees for the pointer sprite; rises by one per get2Finger call and wraps back
	 * to 0 at 360.
	 */
	private int angle = 0;
	private Matrix matrix = new Matrix();	
	private float[] ftarget = {0,0};	
	private float fspeed = 1;
	
	float[] p = {0.04f,0.46f,0.625f,0.715f};
	/**
	 * Fade levels used directly as Paint alpha, so the useful range is 0 to 255; each eases toward
	 * the target passed to its draw method.
	 */
	public float iface_light = 0;
	public float logo_light = 0;
	public float menu_light = 0;
	public float swype_light=0;
	/**
	 * Time accumulated for the swipe hint's frame cycle, reset after 2000.
	 */
	private long s_time=0;
	/**
	 * m_line is the menu strip's horizontal offset, kept at or below 0; lm_line is the offset when
	 * a drag began and m_target is the snapped resting offset.
	 */
	private float lm_line=0,m_line=0,m_target=0;
	/**
	 * Held as an int, so each fade step in getGameOver is truncated toward zero.
	 */
	private int go_light=0;
	/**
	 * Menu index derived from m_target at the end of getMenu and read by selectItemMenu.
	 */
	private int itemMenu=0;
	/**
	 * Time accumulated toward the next bonus spawn in getBonuses.
	 */
	private int new_bonus=0;
	
	
	private RectF rectSwype = new RectF();
	private RectF rectNBalls = new RectF();
	private RectF rectNBallsR = new RectF();
	private RectF rectLogo = new RectF();
	private RectF rectMenu = new RectF();
	private RectF rectScore = new RectF();
	private RectF rectLevel = new RectF();
	private RectF rectGameOver = new RectF();
	private RectF rectBonuses = new RectF();
	
	public Iface(){
		rectNBalls.set( 0.12f*Database.SCREEN_WIDTH, 0.18f*Database.SCREEN_HEIGHT, 0.16f*Database.SCREEN_WIDTH,0.45f*Database.SCREEN_HEIGHT );
		rectNBallsR.set( 0.672f*Database.SCREEN_WIDTH, 0.355f*Database.SCREEN_HEIGHT,0.655f*Database.SCREEN_WIDTH,  0.48f*Database.SCREEN_HEIGHT );
		rectSwype.set( Database.SCREEN_WIDTH*0.18f,Database.SCREEN_HEIGHT*0.82f,Database.SCREEN_WIDTH*0.45f,Database.SCREEN_HEIGHT*0.91f  );
		rectLogo.set( Database.SCREEN_WIDTH*0.24f,Database.SCREEN_HEIGHT*0.05f, Database.SCREEN_WIDTH*0.76f,Database.SCREEN_HEIGHT*0.175f  );
		rectMenu.set(Database.SCREEN_WIDTH*0.385f,Database.SCREEN_HEIGHT*0.385f ,  Database.SCREEN_WIDTH*0.615f,Database.SCREEN_HEIGHT*0.615f );
		rectScore.set(  Database.SCREEN_WIDTH*0.25f,Database.SCREEN_HEIGHT*0.79f, Database.SCREEN_WIDTH*0.435f,Database.SCREEN_HEIGHT*0.825f );
		rectLevel.set(   Database.SCREEN_WIDTH*0.565f,Database.SCREEN_HEIGHT*0.79f,  Database.SCREEN_WIDTH*0.75f,Database.SCREEN_HEIGHT*0.825f );
		rectGameOver.set(   Database.SCREEN_WIDTH*0.25f,Database.SCREEN_HEIGHT*0.055f,  Database.SCREEN_WIDTH*0.73f,Database.SCREEN_HEIGHT*0.175f );
		
		// Spans the fractions camEdges[1] to camEdges[2] of the screen on both axes; getBonuses
		// and getDemo both draw into it.
		rectBonuses.set(Database.SCREEN_WIDTH*Database.camEdges[1],Database.SCREEN_HEIGHT*Database.camEdges[1], Database.SCREEN_WIDTH*Database.camEdges[2],Database.SCREEN_HEIGHT*Database.camEdges[2]);
	}
	
	/**
	 * Draws only the score block, with its fade target at full opacity.
	 */
	public void getIface(Canvas canvas,long dTime){
		getScore(canvas, dTime,0xFF);
	}
	
	
	public void getNBallsR(Canvas canvas, int nBallsR){
		Path path = new Path();
		path.addRect(rectNBallsR, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		Matrix mat = new Matrix();		 
		// The icon bitmap is stretched to four cell widths, so it holds four frames side by side,
		// and the clip below shows one of them.
		mat.postScale(4*rectNBallsR.width()/Images.ballsIcon.getWidth(),rectNBallsR.height()/Images.ballsIcon.getHeight());					
		
		mat.postTranslate(rectNBallsR.left-nBallsR*rectNBallsR.width(),rectNBallsR.top);
		Paint paint = new Paint();
		// MULTIPLY tints the icon with the colour; LIGHTEN keeps the brighter of the icon and the
		// pixels already drawn.
		paint.setColorFilter(new PorterDuffColorFilter(Database.Colors[1], PorterDuff.Mode.MULTIPLY));
		paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
		
		canvas.drawBitmap(Images.ballsIcon, mat, paint);
		canvas.restore();
	}
	
	public void getNBalls(Canvas canvas, int nBalls){
		Path path = new Path();
		path.addRect(rectNBalls, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		Matrix mat = new Matrix();		 
		mat.postScale(4*rectNBalls.width()/Images.ballsIcon.getWidth(),rectNBalls.height()/Images.ballsIcon.getHeight());
						
		// Shifting left by nBalls cell widths brings frame nBalls into the clip, so nBalls 3 shows
		// the fourth frame; values outside 0..3 leave no frame inside the clip.
		mat.postTranslate(rectNBalls.left-nBalls*rectNBalls.width(),rectNBalls.top);
		Paint paint = new Paint();
		paint.setColorFilter(new PorterDuffColorFilter(Database.Colors[2], PorterDuff.Mode.MULTIPLY));
		paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));		
		canvas.drawBitmap(Images.ballsIcon, mat, paint);
		canvas.restore();
		
	}
	
	public void get2Finger(Canvas canvas,long dTime){	
		angle++;
		if (angle>=360) angle = 0; 
		// Only NORMAL and DEAD set a target; in any other mode the previous target and speed stay
		// in effect.
		switch (Database.mode){
		case Ball.NORMAL:
					ftarget[0] = Database.pos3D[0];
					ftarget[1] = Database.pos3D[1];
					
					// The pointer follows faster at higher levels, so level 0 gives 4 and level 10
					// gives 7.
					fspeed = 4+0.3f*Database.level;
					break;
		case Ball.DEAD:
					if (Database.IsDEMO){
						ftarget[0] = Database.SCREEN_WIDTH/5;
						ftarget[1] = Database.SCREEN_HEIGHT/4;
						fspeed = 2;		
					}else{					
						ftarget[0] = Database.SCREEN_WIDTH/2;
						ftarget[1] = Database.SCREEN_HEIGHT/2;
						fspeed = 1;	
					}
				break;
		}
		
		// Each call closes the fraction fspeed*dTime/1000 of the remaining gap, so fspeed 4 with
		// dTime 50 moves 20% of the way; a fraction above 1 overshoots the target.
		fpos[0] -= fspeed*(fpos[0]-ftarget[0])*dTime/1000;
		fpos[1] -= fspeed*(fpos[1]-ftarget[1])*dTime/1000;
		
		// Keeps the sprite's centre at least half a radius inside the room on every side.
		if (fpos[0]<Finger.Radius/2) fpos[0] = Finger.Radius/2; 
		if (fpos[1]<Finger.Radius/2) fpos[1] = Finger.Radius/2; 
		
		if (fpos[0]>Database.sizeRoom[0] - Finger.Radius/2) fpos[0] = Database.sizeRoom[0] - Finger.Radius/2; 
		if (fpos[1]>Database.sizeRoom[1] - Finger.Radius/2) fpos[1] = Database.sizeRoom[1] - Finger.Radius/2; 
		
		
		matrix.reset();			
		
		
		// Room coordinates are scaled by camEdges[0] and offset by camEdges[1] times the room
		// size, and the sprite is sized with the same scale.
		matrix.postScale(Database.camEdges[0]*Finger.Radius/Images.finger2.getWidth(),Database.camEdges[0]*Finger.Radius/Images.finger2.getHeight());
		
		float pos2[] = {	Database.camEdges[1]*Database.sizeRoom[0]+Database.camEdges[0]*fpos[0],
							Database.camEdges[1]*Database.sizeRoom[1]+Database.camEdges[0]*fpos[1]		};
		
		// Moves the sprite's top-left corner back by half its drawn size, so the sprite is centred
		// on pos2.
		matrix.postTranslate((pos2[0]-Database.camEdges[0]*Finger.Radius/2),pos2[1]-Database.camEdges[0]*Finger.Radius/2);
		
		// The sprite spins about its own centre only while alive; in DEAD mode a happy or sad face
		// is drawn without rotation.
		if (Database.mode != Ball.DEAD) matrix.postRotate(-angle, pos2[0],pos2[1]);			
		
		Paint paint = new Paint();
		paint.setColorFilter(new PorterDuffColorFilter(Database.Colors[1], PorterDuff.Mode.MULTIPLY));
		paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
		if (Database.mode != Ball.DEAD) canvas.drawBitmap(Images.finger2, matrix, paint);
		else canvas.drawBitmap((Database.happyball)?Images.fhappy:Images.fsad, matrix, paint);
	}
	
	
	public void getSwype(Canvas canvas,long dTime,int target){ 
		s_time+=dTime;
		
		// Picks one of three stacked frames by time: N is 2 up to 500, 1 up to 1000 and 0 up to
		// 2000, after which the cycle restarts.
		int N=2;
		if (s_time>500) N=1;
		if (s_time>1000) N=0;
		if (s_time>2000){ N=2; s_time=0;}
		// Moves the level by the gap divided by dTime, so light 0, target 255 and dTime 16 gives
		// 15.94; dTime must be non-zero or the level becomes infinite or NaN.
		swype_light -= (swype_light-target)/dTime; 
		
		Path path = new Path();
		path.addRect(rectSwype, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		Matrix mat = new Matrix();		 
		
		// The bitmap is stretched to three clip heights, and shifting it up by N heights puts
		// frame N inside the clip.
		mat.postScale(rectSwype.width()/Images.swype.getWidth(),3*rectSwype.height()/Images.swype.getHeight());					
		
		mat.postTranslate(rectSwype.left,rectSwype.top-N*rectSwype.height());
		Paint paint = new Paint();
		paint.setColorFilter(new PorterDuffColorFilter(Database.Colors[2], PorterDuff.Mode.MULTIPLY));
		paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
		paint.setAlpha((int)swype_light);
		
		canvas.drawBitmap(Images.swype, mat, paint);
		
		canvas.restore();
	}
	
	public void getLogo(Canvas canvas,long dTime,int target){ 
		// Uses the same easing as the swipe hint, so a larger dTime gives a smaller step.
		logo_light -= (logo_light-target)/dTime; 
		
		Path path = new Path();
		path.addRect(rectLogo, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		Matrix mat = new Matrix();		 
		
		
		mat.postScale(rectLogo.width()/Images.logo.getWidth(),rectLogo.height()/Images.logo.getHeight());					
		
		mat.postTranslate(rectLogo.left,rectLogo.top);
		Paint paint = new Paint();
		paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
		paint.setAlpha((int)logo_light);
		
		canvas.drawBitmap(Images.logo, mat, paint);
		
		canvas.restore();
	}	
	public void getMenu(Canvas canvas,long dTime,int target){ 
		menu_light -= (menu_light-target)/dTime; 
		
		// While dragging, the strip follows three times the drag distance from where it started;
		// on release the current offset becomes the new start and the strip snaps.
		if (Database.move) m_line = lm_line + 3*(Database.arg[1]-Database.arg[0]); else{
			lm_line = m_line;
			m_target = m_line;
		
			// snap the menu strip to the nearest whole screen width
			float N = -m_line + ((int)(m_line/Database.SCREEN_WIDTH))*Database.SCREEN_WIDTH;
			if (N > Database.SCREEN_WIDTH/2 && N!=0){
				m_target = m_target - Database.SCREEN_WIDTH + N;
			}else m_target = m_target + N;
			
		
			// Eases toward the snap target by 5/dTime of the gap and jumps onto it once a step
			// would be 1 pixel or less.
			if (Math.abs(5*(m_line-m_target)/dTime) > 1){
				m_line -= 5*(m_line-m_target)/dTime;
			}
			else 
				m_line = m_target;
		}
		float X[] = new float[Images.menu.length];
		// Wraps the offset into one cycle of (menu count − 1) screen widths; the next line then
		// shifts any positive result back so the offset stays non-positive.
		m_line -= (int)(m_line/(Database.SCREEN_WIDTH*(X.length-1)))*Database.SCREEN_WIDTH*(X.length-1);
		
		if (m_line>0) m_line -= Database.SCREEN_WIDTH*(Images.menu.length-1);				
		
		
		// Item i sits i screen widths to the right of the strip offset.
		for (int i=0;i<X.length;i++)  X[i] = Database.SCREEN_WIDTH*i+m_line;
		
		Path path = new Path();
		path.addRect(rectMenu, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		
		Paint paint = new Paint();
		paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
		paint.setAlpha((int)menu_light);
		
		for (int i=0;i<X.length;i++){ 
			if (X[i]>-Database.SCREEN_WIDTH || X[i]<=Database.SCREEN_WIDTH){
				Matrix mat = new Matrix();				 
				mat.reset();
				mat.postScale(rectMenu.width()/Images.menu[0].getWidth(),rectMenu.height()/Images.menu[0].getHeight());		
				// rectMenu is 0.23 of the screen wide, so an offset of one screen width moves a
				// tile by exactly one tile width.
				mat.postTranslate(rectMenu.left+0.23f*X[i],rectMenu.top );
						
							
				canvas.drawBitmap(Images.menu[i], mat, paint);								
			}
		}
		
		
		canvas.restore();
		
		// A snapped target of −1600 with a width of 800 gives item 2.
		itemMenu = -Math.round(m_target/Database.SCREEN_WIDTH);
	}
	
	/**
	 * Acts on itemMenu as getMenu last left it; index 4 starts the same classic game as 0, and any
	 * other unlisted value does nothing.
	 */
	public void selectItemMenu(){
		switch (itemMenu){
		
		case 0:	
		// A classic game starts with 3 balls of each count, level 0, score 0 and the RESPAWN game
		// state.
		case 4: 	Database.NBalls = 3; Database.NBallsR = 3;
					Database.level=0;
					Database.mode = Ball.NORMAL;
					Database.gamemode = Database.gameType.Classic;
					Database.score = 0;
					Database.ActiveGMode = Game.RESPAWN;
					break;
					
		// Arcade starts only outside demo mode, with 9000 of game time that getGTime shows as
		// 00:09 and a timer that stays stopped until starttimer is set.
		case 1: 	if (!Database.IsDEMO){ // Arcade Mode
						Database.mode = Ball.NORMAL;
						Database.gamemode = Database.gameType.Arcade;
						Database.gametime = 9000;
						Database.AbsGameTime = 0;
						Database.starttimer = false;
						Database.score = 0;
						
						Database.ActiveGMode = Game.RESPAWN_ARCADE;
					}
					break;
					
		// Opens the OpenFeint dashboard.
		case 2:	Dashboard.open();
					break;
		case 3:	Database.activity.closeApp();
		}
	}
	
	public void getScore(Canvas canvas,long dTime,int target){
		iface_light -= (iface_light-target)/dTime; 
		
		Paint paint = new Paint();
		paint.setColorFilter(new PorterDuffColorFilter(Database.Colors[2], PorterDuff.Mode.MULTIPLY));
		paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
		paint.setAlpha((int)iface_light);
		
		String s_score = Integer.toString(Database.score);
		
		
		float w = 38*Database.KResolution;
		float h = 34*Database.KResolution;
		int n;
		// Draws five digits from right to left, with i = 0 as the ones digit; each step moves one
		// glyph width plus a small gap to the left and skews further.
		for (int i=0;i<5;i++){
		
				Matrix mat = new Matrix();		 
				
				mat.postScale(w/Images.nums[0].getWidth(),h/Images.nums[0].getHeight());
				mat.postSkew(-0.3f-0.3f*i, 0);
		
				mat.postTranslate(0.41f*Database.SCREEN_WIDTH,0.85f*Database.SCREEN_HEIGHT);
				mat.postTranslate(-i*(2*Database.KResolution + w),0);
				
				// Positions past the score's length use glyph 10, so score 42 draws 2, 4 and then
				// glyph 10 three times; only the last five digits of a longer score appear.
				if (s_score.length()>i)	n = Character.digit(s_score.charAt(s_score.length()-i-1), 10);
				else n = 10;				
				canvas.drawBitmap(Images.nums[n], mat, paint);				
		}
		
		Matrix mat = new Matrix();		 					
		mat.postScale(rectScore.width()/Images.score.getWidth(), rectScore.height()/Images.score.getHeight());
		mat.postTranslate(rectScore.left,rectScore.top);			
		canvas.drawBitmap(Images.score, mat, paint);
	}
	
	
	public void getLevel(Canvas canvas,long dTime){
		
		Paint paint = new Paint();
		paint.setColorFilter(new PorterDuffColorFilter(Database.Colors[2], PorterDuff.Mode.MULTIPLY));
		paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
		// Reuses iface_light without easing it, so its fade follows whatever getScore last set.
		paint.setAlpha((int)iface_light);
		
		String s_level = Integer.toString(Database.level+1);
		
		float w = 38*Database.KResolution;
		float h = 34*Database.KResolution;
		int n;
		// i = 1 is the ones digit at two cells right and i = 2 the tens digit at one cell right,
		// so level 0 shows 1 with glyph 10 in the tens place.
		for (int i=1;i<3;i++){
		
				Matrix mat = new Matrix();	
				mat.postScale(w/Images.nums[0].getWidth(),h/Images.nums[0].getHeight());
				mat.postSkew(0.4f+0.3f*(3-i), 0);
				
				mat.postTranslate(0.59f*Database.SCREEN_WIDTH-w,0.85f*Database.SCREEN_HEIGHT);				
				mat.postTranslate((2*Database.KResolution + w)*(3-i),0);
				
				if (s_level.length()>=i) n = Character.digit(s_level.charAt(s_level.length()-i), 10);
				else n = 10;				
				canvas.drawBitmap(Images.nums[n], mat, paint);				
		}
		
		Matrix mat = new Matrix();		 					
		mat.postScale(rectLevel.width()/Images.level.getWidth(), rectLevel.height()/Images.level.getHeight());
		mat.postTranslate(rectLevel.left,rectLevel.top);			
		canvas.drawBitmap(Images.level, mat, paint);
	}
	
	
	public void getGTime(Canvas canvas,long dTime){
		
		Paint paint = new Paint();
		paint.setColorFilter(new PorterDuffColorFilter(Database.Colors[2], PorterDuff.Mode.MULTIPLY));
		paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
		paint.setAlpha((int)iface_light);
		
		int sec,min;
		if (Database.gametime>0){
			// Integer division floors, so 75500 gives 75 seconds, 1 minute and a display of 01:15;
			// zero or negative time shows 00:00.
			sec = (int)(Database.gametime/1000) ;
			min = Math.round(sec/60);
		}
		else {
			sec = 0;
			min = 0;
		}
		
		sec = sec - min*60;
		String s_gtime = Integer.toString(min);
		if (s_gtime.length()==1) s_gtime = "0" +s_gtime;
		
		s_gtime =s_gtime+":";
		
		if( Integer.toString(sec).length()==1) s_gtime = s_gtime+"0"+Integer.toString(sec);
		else s_gtime = s_gtime+Integer.toString(sec);
		
		float w = 38*Database.KResolution;
		float h = 34*Database.KResolution;
		int n;
		for (int i=0;i<5;i++){
		
				Matrix mat = new Matrix();	
				mat.postScale(w/Images.nums[0].getWidth(),h/Images.nums[0].getHeight());
				mat.postSkew(0.4f+0.3f*i, 0);
				
				mat.postTranslate(0.59f*Database.SCREEN_WIDTH-w,0.85f*Database.SCREEN_HEIGHT);				
				mat.postTranslate((2*Database.KResolution + w)*i,0);
				
				if (i==2) {
					// The third glyph is the separator, which alternates between glyphs 11 and 12
					// on even and odd seconds.
					if(sec/2f-Math.round(sec/2f)==0) n =  11; else n = 12;
				}
				else n = Character.digit(s_gtime.charAt(i), 10);				
				canvas.drawBitmap(Images.nums[n], mat, paint);				
		}
		
		Matrix mat = new Matrix();		 					
		// The timer label takes the same slot as the level label.
		mat.postScale(rectLevel.width()/Images.gtime.getWidth(), rectLevel.height()/Images.gtime.getHeight());
		mat.postTranslate(rectLevel.left,rectLevel.top);
		
		// The clock runs down only after the digits are built, so the display shows the previous
		// frame's time.
		if (Database.starttimer){
			Database.gametime -=  dTime;
			Database.AbsGameTime +=  dTime;
			
		}
		
		canvas.drawBitmap(Images.gtime, mat, paint);
	}
	
	
	public void getGameOver(Canvas canvas,long dTime,int target){
		
		// Same easing as the other fades, but truncated to an int: go_light 0, target 255 and
		// dTime 16 gives 15.
		go_light = (int) (go_light - (go_light-target)/dTime);
		
		Path path = new Path();
		path.addRect(rectGameOver, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		Matrix mat = new Matrix();		 
		
		
		mat.postScale(rectGameOver.width()/Images.gameover.getWidth(),rectGameOver.height()/Images.gameover.getHeight());					
		
		mat.postTranslate(rectGameOver.left,rectGameOver.top);
		Paint paint = new Paint();
		paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
		paint.setAlpha(go_light);
		
		canvas.drawBitmap(Images.gameover, mat, paint);
		
		canvas.restore();
	}
	
	public void getBonuses(Canvas canvas,long dTime){
		
		
		Matrix mat = new Matrix();		 	
		
		
		new_bonus = (int) (new_bonus+dTime);
		
		// After 2500 of accumulated time one random slot of four is tried; a spawn happens only if
		// that slot has under 500 left, otherwise the next call tries again.
		if (new_bonus>2500){
			int id = (int) (Math.random()*4);
			if (Database.bonus_time[id] < 500){
				new_bonus -= 2500;
				// Bonus types run 1 to 3 and index bonus_color and Images.bonus after subtracting
				// 1.
				Database.bonus[id] = (int)(Math.random()*3)+1;
				Database.bonus_time[id] = 9000;
			}
		}
		
		for (int i=0;i<4;i++){
			Database.bonus_time[i]-=dTime;
			if (	Database.bonus_time[i]<0) Database.bonus_time[i]=0;
			if (Database.bonus[i]>0){		
					
					
					// Lays the four slots out in a 2×2 grid, so slot 3 lands in row 1, column 1.
					int y = Math.round(i/2);
					int x = i-y*2;
					
					float w = rectBonuses.width()/2;
					float h = rectBonuses.height()/2;
					
					mat.reset();
					mat.postScale(w/Images.bonus[0].getWidth(),h/Images.bonus[0].getHeight());		
					mat.postTranslate(rectBonuses.left+(x)*w,rectBonuses.top+(y)*h);
					
					Paint paint = new Paint();
					paint.setColorFilter(new PorterDuffColorFilter(Database.bonus_color[Database.bonus[i]-1], PorterDuff.Mode.MULTIPLY));
					paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
					// Opacity falls linearly with the remaining time, so 4500 left gives alpha
					// 127.
					float alpha = Database.bonus_time[i]*0xFF/9000.0f;
					paint.setAlpha((int)alpha);
					
					canvas.drawBitmap(Images.bonus[Database.bonus[i]-1], mat, paint);
					
			}
		}
		
		
		
	}
	
	
	public void getDemo(Canvas canvas){
		// The demo banner is stretched over the whole bonus area at full opacity.
		Matrix mat = new Matrix();	
		mat.postScale(rectBonuses.width()/Images.demo.getWidth(),rectBonuses.height()/Images.demo.getHeight());
		mat.postTranslate(rectBonuses.left,rectBonuses.top);
		Paint paint = new Paint();
		paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
		canvas.drawBitmap(Images.demo, mat, paint);
	}
	
}
