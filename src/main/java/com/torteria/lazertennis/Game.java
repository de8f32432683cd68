/*
 * Runs one frame of a state machine keyed by Database.ActiveGMode. Each DoGame call updates the
 * ball for the current mode, draws the table, ball, interface and finger, and moves to another
 * mode by writing ActiveGMode. The prolog leads to MENU; a match loops MATCH, RESPAWN, KNOCK, and
 * arcade loops ARCADE, RESPAWN_ARCADE, KNOCK_ARCADE. When a game ends, play returns to MENU after
 * 5 s. Every mode shares one timer (setTimer/getTimer), and OnlyFirst detects entry into a mode.
 */
package com.torteria.lazertennis;

import android.graphics.Canvas;

public class Game {
	private Table table;
	private Ball ball;
	private Finger finger;
	/**
	 * Static so the static selectItemMenu can reach it; each new Game replaces it.
	 */
	private static Iface iface;
	/**
	 * Starts at -1, which matches no mode, so the first OnlyFirst call, even for PROLOG (0),
	 * returns true.
	 */
	private int lastMode=-1;
	protected static final int PROLOG = 0;
	protected static final int MENU = 1;
	protected static final int MATCH = 2;
	protected static final int ARCADE = 3;
	protected static final int RESPAWN = 4;
	protected static final int RESPAWN_ARCADE = 5;
	protected static final int KNOCK = 6;
	protected static final int KNOCK_ARCADE = 7;
	
	/**
	 * Finger resting points: row 0 is used in the menu, row 1 during play, and row 2 while
	 * respawning and knocking.
	 */
	protected static final float ftargets[][] = {
		{Database.SCREEN_WIDTH*5/6,Database.SCREEN_HEIGHT*9/12},
		{Database.SCREEN_WIDTH/2,Database.SCREEN_HEIGHT/2},
		{Database.SCREEN_WIDTH*5/6,Database.SCREEN_HEIGHT*3/12}};
	/**
	 * Fade levels of 0 or 255 passed to the presents, menu, swipe and logo drawing calls.
	 */
	int target=0;
	int s_target=0;
	int l_target=0;
	int m_target=0;
	private long time=0;
	
	
	
	public Game(){
		Sound.playNoise();
		this.table = new Table();
		this.ball = new Ball();
		this.finger = new Finger();
		iface = new Iface();
	}


	public void DoGame(Canvas canvas,long dTime,int mode){
		
		switch(mode){
		case PROLOG:
			// On entry the timer starts and the ball is set at rest. One update then runs so the
			// projected position and dR it produces can be copied into lballinf.
			if (OnlyFirst()){
				setTimer();
				float[] pos = {Database.sizeRoom[0]*0.35f,Database.sizeRoom[1]*0.388f,Database.sizeRoom[2]*0.21f};
				float[] rot = {0,0,0};
				ball.setParams(pos,rot,new float[]{0,0,0});
				ball.getBall(dTime);
				ball.lballinf[0] = Ball.pos2D[0];
				ball.lballinf[1] = Ball.pos2D[1];
				ball.lballinf[2] = Ball.dR;
				target = 255;
			}
			// Prolog timeline: the ball launches once at 5 s (the NORMAL check blocks a repeat),
			// presents fade at 6 s, and the menu opens at 10 s.
			if((Ball.mode == Ball.NORMAL)&&(getTimer()>5000)){
				Sound.playMusic();
				float[] pos = {Database.sizeRoom[0]*0.35f,Database.sizeRoom[1]*0.388f,Database.sizeRoom[2]*0.21f};
				float[] rot = {100*Database.KResolution,-10*Database.KResolution,0};
				Ball.mode = Ball.DEAD;
				ball.setParams(pos,rot,new float[]{0,0,0});
			}
			if(getTimer()>6000){
				target = 0;
			 }
			if(getTimer()>10000){
				Database.ActiveGMode = MENU;
			 }
			
			// Painter's order: each later call draws over the earlier ones, so the ball lands on
			// top of the table and its reflection.
			ball.getBall(dTime);
			table.getLight(canvas,dTime,255);
			ball.getLight(canvas);
			table.getTable(canvas);
			ball.getRef(canvas);
			table.getPresents(canvas,dTime,target);
			ball.getBall(canvas);
			break;
		case MENU:
			Database.gameover = false;
			if (OnlyFirst()){
				target = 255;
				s_target = 255;
				l_target = 255;
				m_target = 255;
			 }
			// The swipe hint fades once arg[0] and arg[1] are more than a third of the screen
			// apart, for example 360 px on a 1080 px wide screen.
			if(Math.abs(Database.arg[1]-Database.arg[0])>Database.SCREEN_WIDTH/3){
				s_target = 0;
			}
			
			ball.getBall(dTime);
			table.getLight(canvas,dTime,255);
			ball.getLight(canvas);
			table.getTable(canvas);
			ball.getRef(canvas);
			iface.getMenu(canvas,dTime,m_target);
			iface.getSwype(canvas,dTime,s_target);
			iface.getLogo(canvas,dTime,l_target);
			ball.getBall(canvas);
			finger.getFinger(canvas,dTime,ftargets[0]);
			break;
		case MATCH:
			Achievements.setAchievement();
			ball.getBall(dTime);
			table.getLight(canvas,dTime,130);
			ball.getLight(canvas);
			table.getTable(canvas);
			ball.getRef(canvas);
			iface.get2Finger(canvas,dTime);
			if(Database.IsDEMO&&(Ball.mode == Ball.DEAD)){
				iface.getDemo(canvas);
			}
			iface.getLevel(canvas,dTime);
			iface.getNBalls(canvas,Database.NBalls);
			iface.getNBallsR(canvas,Database.NBallsR);
			iface.getIface(canvas,dTime);
			ball.getBall(canvas);
			finger.getFinger(canvas,dTime,ftargets[1]);


			// Once no balls remain, the gameover flag makes the high score and timer start run
			// only once. After 5 s play returns to MENU, which clears the flag.
			if(Database.NBalls<=0)
			{
				iface.getGameOver(canvas,dTime,255);
				if(!Database.gameover){Database.gameover = true;
				Achievements.setHighLider();
				setTimer();}
				if( getTimer()>5000){
					iface.iface_light = 0;
					Database.ActiveGMode = MENU;
				}
			}
			// While the ball is not DEAD the timer resets every frame, so respawn comes 3 s
			// after it dies.
			if(!Database.gameover){
			if (Ball.mode == Ball.DEAD) 
			{ 
			  // The NBalls check keeps RESPAWN from starting once the balls are used up.
			  if ((getTimer()>3000)
			    &&Database.NBalls>0) 
			  { 
				  Database.ActiveGMode = RESPAWN;
			   } 
			}
			else setTimer();
			}
		
		break;
		case ARCADE:
			Achievements.setAchievement();
			ball.getBallArcade(dTime);
			table.getLight(canvas,dTime,130);
			ball.getLight(canvas);
			table.getTable(canvas);
			ball.getRef(canvas);
			iface.getBonuses(canvas, dTime);
			iface.getGTime(canvas, dTime);
			iface.getIface(canvas, dTime);
			ball.getBall(canvas);

			finger.getFinger(canvas,dTime,ftargets[1]);


			if(Database.gametime<=0)
			{
				iface.getGameOver(canvas,dTime,255);
				if(!Database.gameover){Database.gameover = true;
					Achievements.setHighLider();
					Ball.mode = Ball.DEAD;
				    setTimer();
				}
				
				if( getTimer()>5000){
					iface.logo_light  = 0;
					iface.menu_light = 0;
					iface.swype_light = 0;
					Database.ActiveGMode = MENU;
				}
			}
			if(!Database.gameover){
				
			if (Ball.mode == Ball.DEAD) 
			{ 
			  if ((getTimer()>3000))
			  { 
				  Database.ActiveGMode = RESPAWN_ARCADE;
			   } 
			}
			else setTimer();
			}
			break;
		case RESPAWN:
			{
				float x;
				float y;
				float z;
				Sound.stopMusic();
				// The respawn glides the ball toward the table centre, at height bRadius. When the
				// summed distance on the three axes drops below 3, the ball snaps to that point
				// and the mode becomes KNOCK.
				if(Math.abs(Database.pos3D[0] - Database.sizeRoom[0]*0.5f)+Math.abs(Database.pos3D[1] - Database.sizeRoom[1]*0.5f)+Math.abs(Database.pos3D[2] - Database.bRadius)<3) 
				{ 
					x = Database.sizeRoom[0]*0.5f;
					y = Database.sizeRoom[1]*0.5f;
					z = Database.bRadius; 
				 Database.ActiveGMode = KNOCK;
				
				} 
				else {
					// Each frame covers 5*dTime/1000 of the remaining gap: at dTime 33 that is
					// 16.5%, so 100 units away becomes 83.5.
					x = Database.pos3D[0] - 5*(Database.pos3D[0] - Database.sizeRoom[0]*0.5f)*dTime/1000 ;
					y = Database.pos3D[1] - 5*(Database.pos3D[1] - Database.sizeRoom[1]*0.5f)*dTime/1000 ;
					z = Database.pos3D[2] - 5*(Database.pos3D[2] - Database.bRadius)*dTime/1000 ;
				};
				// NORMAL mode with zero rotation and speed keeps physics from moving the ball
				// during the glide.
				Ball.mode = Ball.NORMAL;
				float[] pos = {x,y,z};
				float[] nul = {0,0,0};
				ball.setParams(pos, nul, nul);
				ball.getBall(dTime);
			
			
			table.getLight(canvas,dTime,255);
			ball.getLight(canvas);
			table.getTable(canvas);
			ball.getRef(canvas);
			iface.get2Finger(canvas,dTime);
			if(Database.IsDEMO&&(Ball.mode == Ball.DEAD)){
				iface.getDemo(canvas);
			}
			iface.getLevel(canvas,dTime);
			iface.getNBalls(canvas,Database.NBalls);
			iface.getNBallsR(canvas,Database.NBallsR);
			iface.getIface(canvas,dTime);
			ball.getBall(canvas);
			finger.getFinger(canvas,dTime,ftargets[2]);
				break;
			
			}
		case RESPAWN_ARCADE:
			{
				float x;
				float y;
				float z;
				Sound.stopMusic();
				if(Math.abs(Database.pos3D[0] - Database.sizeRoom[0]*0.5f)+Math.abs(Database.pos3D[1] - Database.sizeRoom[1]*0.5f)+Math.abs(Database.pos3D[2] - Database.bRadius)<3) 
				{ 
					x = Database.sizeRoom[0]*0.5f;
					y = Database.sizeRoom[1]*0.5f;
					z = Database.bRadius; 
				 Database.ActiveGMode = KNOCK_ARCADE;
				
				} 
				else {
					x = Database.pos3D[0] - 5*(Database.pos3D[0] - Database.sizeRoom[0]*0.5f)*dTime/1000 ;
					y = Database.pos3D[1] - 5*(Database.pos3D[1] - Database.sizeRoom[1]*0.5f)*dTime/1000 ;
					z = Database.pos3D[2] - 5*(Database.pos3D[2] - Database.bRadius)*dTime/1000 ;
				};
				Ball.mode = Ball.NORMAL;
				float[] pos = {x,y,z};
				float[] nul = {0,0,0};
				ball.setParams(pos, nul, nul);
				ball.getBallArcade(dTime);
			
			
			table.getLight(canvas,dTime,255);
			ball.getLight(canvas);
			table.getTable(canvas);
			ball.getRef(canvas);
			iface.getBonuses(canvas, dTime);
			iface.getGTime(canvas, dTime);
			iface.getIface(canvas, dTime);
			ball.getBall(canvas);
			finger.getFinger(canvas,dTime,ftargets[2]);
				break;
			
			}
		case KNOCK:
		{
			// The knock needs the finger to be within Finger.Radius/2 + Ball.Radius/1.5 of the
			// ball, in x and y only.
			float dX = Database.fpos[0]-Ball.pos3D[0];
			float dY = Database.fpos[1]-Ball.pos3D[1];
		    if(Math.sqrt(Math.pow(dX,2)+Math.pow(dY,2))<=(Finger.Radius/2+Ball.Radius/(1.5)))
		    {
		    	// Spin comes from how far the finger moved since the last frame (fpos minus
		    	// flpos), scaled by dTime/200.
		    	float RX = dTime*(Database.fpos[0]-Database.flpos[0])/200;
		    	float RY = dTime*(Database.fpos[1]-Database.flpos[1])/200;
		    	float[] rot = {RX,RY,0};
		    	// Forward speed grows by 200 per level: at level 2 it is 1800 times KResolution.
		    	float[] spe = {0,0,(1400+200*Database.level)*Database.KResolution};
		    	float[] pos = {Ball.pos3D[0],Ball.pos3D[1],Ball.pos3D[2]};
		    	ball.setParams(pos,rot,spe);
		         Sound.play(1, 0.5f, 0.5f);
		         Database.ActiveGMode = MATCH;
		    }
		    ball.getBall(dTime);
		    table.getLight(canvas,dTime,255);
		    ball.getLight(canvas);
		    table.getTable(canvas);
		    ball.getRef(canvas);
		    iface.getLevel(canvas,dTime);
			iface.getNBalls(canvas,Database.NBalls);
			iface.getNBallsR(canvas,Database.NBallsR);
			iface.getIface(canvas,dTime);
			ball.getBall(canvas);
			finger.getFinger(canvas,dTime,ftargets[2]);
			break;
		}
		case KNOCK_ARCADE:
		{
			// If the clock runs out while waiting for the knock, the ball is sent away as DEAD and
			// the mode is set to ARCADE, whose game-over branch finishes the return to MENU. The
			// MENU switch here happens only if the shared timer already shows more than 5 s.
			if(Database.gametime<=0)
			{
				float[] rot = {0,0,0};
				float[] spe = {0,200,2600*Database.KResolution};
				float[] pos = {Ball.pos3D[0],Ball.pos3D[1],Ball.pos3D[2]};
				ball.setParams(pos,rot,spe);
				Ball.mode = Ball.DEAD;
				Database.ActiveGMode = ARCADE;
				iface.getGameOver(canvas,dTime,255);
				if(!Database.gameover){
					Database.gameover = true;
					Achievements.setHighLider();
					
				    setTimer();
				}
				
				if( getTimer()>5000){
					iface.logo_light  = 0;
					iface.menu_light = 0;
					iface.swype_light = 0;
					Database.ActiveGMode = MENU;
				}
			}
			float dX = Database.fpos[0]-Ball.pos3D[0];
			float dY = Database.fpos[1]-Ball.pos3D[1];
		    if(Math.sqrt(Math.pow(dX,2)+Math.pow(dY,2))<=(Finger.Radius/2+Ball.Radius/(1.5)))
		    {
		    	float RX = dTime*(Database.fpos[0]-Database.flpos[0])/200;
		    	float RY = dTime*(Database.fpos[1]-Database.flpos[1])/200;
		    	float[] rot = {RX,RY,0};
		    	float[] spe = {0,0,(1400+200*Database.level)*Database.KResolution};
		    	float[] pos = {Ball.pos3D[0],Ball.pos3D[1],Ball.pos3D[2]};
		    	ball.setParams(pos,rot,spe);
		         Sound.play(1, 0.5f, 0.5f);
		         Database.starttimer = true;
		         Database.ActiveGMode = ARCADE;
		    }
		    ball.getBall(dTime);
		    table.getLight(canvas,dTime,255);
		    ball.getLight(canvas);
		    table.getTable(canvas);
		    ball.getRef(canvas);
		    iface.getBonuses(canvas, dTime);
		    iface.getGTime(canvas, dTime);
		    iface.getIface(canvas, dTime);
			ball.getBall(canvas);
			finger.getFinger(canvas,dTime,ftargets[2]);
			break;
		}
		}
	}
	/**
	 * There is one timestamp for all modes, so a reset in any mode restarts the delays of the
	 * others.
	 */
	private void setTimer(){
		time = System.currentTimeMillis();
		
	}
	private long getTimer(){
		return System.currentTimeMillis()-time;
	}
	/**
	 * Compares with the mode seen at its own last call, not at the last frame; only PROLOG and
	 * MENU call it.
	 */
	private boolean OnlyFirst(){
		if(Database.ActiveGMode!=lastMode){
			lastMode = Database.ActiveGMode;
			return true;
		}
		else
			return false;
	}
	/**
	 * Passes the menu selection to the interface held by the most recently built Game.
	 */
	public static void selectItemMenu() {
		iface.selectItemMenu();
		
	}

}
