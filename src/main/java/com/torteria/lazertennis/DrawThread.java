/*
 * Runs the render loop on its own thread: while the volatile run flag is set it checks the clock,
 * and once at least 33 ms have passed it locks the surface canvas, records the finger position,
 * clears the background and hands the canvas and the frame time to one Game instance. The canvas
 * is always posted back in the finally block.
 */
package com.torteria.lazertennis;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class DrawThread extends Thread {
private long prevTime;
private Game game;
   private SurfaceHolder surfaceHolder;
   private volatile boolean runFlag = false;
   

   public DrawThread(SurfaceHolder surfaceHolder) {
	   Database.thread = this;
	  this.surfaceHolder = surfaceHolder;
  	  this.game = new Game();
      // Seeded here so the first frame measures its time from construction.
      prevTime = System.currentTimeMillis();
   }

   public void setRunning(boolean run) {
      runFlag = run;
   }

   @Override
   public void run() {
      Canvas canvas;
      long elapsedTime;
      long now;

      // The loop does not sleep between checks; it keeps polling the clock until 33 ms have
      // passed.
      while (runFlag) {
         now = System.currentTimeMillis();
         elapsedTime = now - prevTime;
         //Делаем не больше 30 обновлений в секунду в 1000 мил.сек/30 = 33мил.сек
         if(elapsedTime>=33){
            prevTime = now;
			canvas = null;
            try {
                   canvas = surfaceHolder.lockCanvas(null);
                   // The continue still runs the finally block, but canvas is null there, so
                   // nothing is posted.
                   if (canvas == null) continue;
                   synchronized (surfaceHolder) {
                         // The old fpos moves into flpos before fpos is refreshed, so Game can
                         // measure finger motion between frames.
                         Database.flpos = Database.fpos;
                         Database.fpos = Finger.getPos();
                         // A long stall such as 200 ms is treated as 50 ms, so a single step stays
                         // small.
                         if(elapsedTime>50){elapsedTime=50;}
                         canvas.drawARGB(255, 204, 204, 204);
                         Sound.playNoise();
                         game.DoGame(canvas,elapsedTime, Database.ActiveGMode);
                   }
            } finally {
                   if (canvas != null) {
                          surfaceHolder.unlockCanvasAndPost(canvas);
                   }
            }
         }
      }
   }
   
}
