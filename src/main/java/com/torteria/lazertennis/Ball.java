/*
 * Simulates one ball bouncing inside a box sized by Database.sizeRoom and draws it from above.
 * Each frame, getBall(long) or getBallArcade(long) updates the ball: spin bends its speed, its
 * position moves, it reflects off the six walls, and hits on the two walls of axis 2 change score
 * and mode. The update then works out depth, drawn radius and screen position, and publishes the
 * position and mode to Database. getBall(Canvas), getRef and getLight draw from those derived
 * fields, so they should run after an update. Position, speed and spin are static arrays, so every
 * Ball instance shares one ball state.
 */
package com.torteria.lazertennis;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * This class implements logic of game ball including graphic <b>ONLY</b> in birds
 * eye perspective
 */
public class Ball {
    /**
     * Class initialization reads Database.sizeRoom, so that array must be set before Ball is first
     * used, or initialization throws NullPointerException. The start position is the middle of
     * axes 0 and 1 at a fifth of axis 2. Speed is in room units per second. lballinf keeps the
     * previous frame's pos2D and dR for the motion trail.
     */
    public static float[] pos3D = {Database.sizeRoom[0]/2, Database.sizeRoom[1]/2, Database.sizeRoom[2]/5},
                            rotate = {0, 0, 0},
                            speed = {0, 0, 0},
                            lballinf = {0, 0, 0};
    /**
     * Radius is a tenth of sizeRoom[1] and is used in every wall test. lightBr scales both the
     * shadow alpha and the depth attenuation of sound volume.
     */
    public static final float Radius = (float)(Database.sizeRoom[1]/10),
                            lightBr = 0.7f;
    /**
     * Holds NORMAL or DEAD. In DEAD the score ternaries add nothing, axes 0 and 2 are damped, and
     * axis 1 is pushed toward its high wall.
     */
    public static int mode = 0;
    /**
     * depth is 0 when the ball touches the low wall of axis 2 and 1 at the high one. stereo is x
     * over the room width, from 0 at the left to 1 at the right.
     */
    public static float depth, dR,  stereo;    //depth (0..1), drawn radius, stereo balance
    public static float[] pos2D = new float[2]; //2D position of ball
    //drawing matrix
    private Matrix matrix = new Matrix();
    //variables for (angular similar) camera fov manipulation
    private float[] X = {0, Database.sizeRoom[0]*Database.camEdges[1], Database.sizeRoom[0]*Database.camEdges[2], Database.sizeRoom[0]},
                    Y = {0, Database.sizeRoom[1]*Database.camEdges[1], Database.sizeRoom[1]*Database.camEdges[2], Database.sizeRoom[1]};
    //Constants
    static final int NORMAL = 0, DEAD = 1;

//-----------------------------------------------------------------------------
    public Ball(){
        // Publishes the radius so code holding no Ball can read it.
        Database.bRadius = Radius;
    }
    public void save(){

    }

//-----------------------------------------------------------------------------

    /**
     * Buffer ball 2D position
     * Update ball logic such as position, direction and speed
     * @param dTime time from last iteration
     */
    public void getBall(long dTime){
        // Snapshots last frame's projection before anything changes, so getBall(Canvas) can draw a
        // trail from the old values to the new ones.
        lballinf[0] = pos2D[0];
        lballinf[1] = pos2D[1];
        lballinf[2] = dR;

        // Example: x at a quarter of the room width gives 0.25, so the left channel gets 0.75 of
        // the volume share.
        stereo = pos3D[0]/Database.sizeRoom[0];

        switch (mode){
            case NORMAL:
                // Spin is subtracted once per call and is not scaled by dTime.
                speed[0]-=rotate[0];
                speed[1]-=rotate[1];
                break;
            case DEAD:
                // Each call keeps 97% of the speed on axes 0 and 2.
                speed[0]*=0.97;
                speed[2]*=0.97;

                // Speed is compared with dTime squared, and the gap to the far wall of axis 1 with
                // dTime. While either is large, the inner test either accelerates the ball toward
                // that wall or parks it. Example: size 400, R 40, y 200 and dTime 16 add
                // 3*(200+200-40)*0.016 = 17.28 to speed[1].
                if (Math.pow(speed[0], 2) + Math.pow(speed[1], 2) + Math.pow(speed[2], 2) > Math.pow(dTime, 2) || Database.sizeRoom[1]-pos3D[1]>dTime){
                    if (Math.abs(speed[1])+Database.sizeRoom[1]-pos3D[1]-Radius > dTime/2)
                        speed[1]+=3*(Database.sizeRoom[1]/2+pos3D[1]-Radius)*dTime/1000f;
                    else {
                        speed[1] = 0;
                        // Parks the ball one unit past the rest line with zero speed. The speed!=0
                        // guard in the high-wall loop stops it bouncing from there.
                        pos3D[1] = Database.sizeRoom[1] - Radius + 1;
                    }
                } else {
                    // The ball is slow and already close, so it is set exactly on the rest line.
                    speed[1] = 0;
                    pos3D[1] = Database.sizeRoom[1] - Radius;
                }
        }

        // Euler step; dividing by 1000 converts the millisecond dTime to seconds.
        for (int i = 0; i<3; i++) pos3D[i]+=speed[i]*dTime/1000f;

        // Low walls. Only axis 2 runs the finger test; axes 0 and 1 just play a sound and bounce.
        // In NORMAL each low bounce adds 1 point.
        for (int i = 0; i<3; i++){
            if (pos3D[i]<Radius){
                //collision with floor
                Database.score+=mode==NORMAL?1:0;

                // A hit means the horizontal distance from the ball to Finger.pos is at most
                // Finger.Radius/2 + Radius/1.5.
                if ( Math.abs(Math.sqrt(Math.pow(pos3D[0] - Finger.pos[0], 2)
                                    + Math.pow(pos3D[1] - Finger.pos[1], 2))) <= Finger.Radius/2 + Radius/1.5
                        && i == 2){
                    //collision with finger
                    Database.score+=mode==NORMAL?9:0;
                    // The finger's motion since the last frame becomes spin, scaled by impact
                    // speed. Example: speed[2] = 2200*KResolution, a finger move of 30 and dTime
                    // 30 add 1*30*30/30 = 30.
                    rotate[0] += Math.abs(speed[2]/(2200*Database.KResolution))*(Database.fpos[0]-Database.flpos[0])*dTime/30;
                    rotate[1] += Math.abs(speed[2]/(2200*Database.KResolution))*(Database.fpos[1]-Database.flpos[1])*dTime/30;
                    // Both channels are scaled by (1 - lightBr*depth), from full volume at depth 0
                    // to 0.3 at depth 1, then split by stereo.
                    Sound.play(1, (1-lightBr*depth)*(1-stereo), (1-lightBr*depth)*stereo);
                } else if (i==2){
                    // A miss in NORMAL cancels the +1, so the net change is 0. It also costs one
                    // of NBalls and sets happyball before the mode becomes DEAD.
                    Database.score-=mode==NORMAL?1:0;
                    Database.NBalls-=mode==NORMAL?1:0;
                    Database.happyball=mode==NORMAL?true:Database.happyball;
                    mode = DEAD;
                    Sound.play(0, (1-lightBr*depth)*(1-stereo), (1-lightBr*depth)*stereo);
                } else{
                    Sound.play(0, (1-lightBr*depth)*(1-stereo), (1-lightBr*depth)*stereo);
                }

                //calculating collision
                pos3D[i] = 2*Radius-pos3D[i];
                // The wall mirrors the position so the overshoot reappears inside. Example: R 40
                // and pos 35 give 45. Then the speed flips.
                speed[i] = -speed[i];
                // Each bounce adds three times the spin to the other two axes and halves their
                // spin, so spin decays 8, 4, 2 over successive bounces.
                for (int k = 0; k<3; k++){
                    if (k!=i){
                        speed[k]+=3*rotate[k];
                        rotate[k]*=0.5;
                    }
                }
            }
        }
        // High walls. The speed!=0 guard keeps a ball parked on axis 1 from bouncing forever.
        for (int i = 0; i<3; i++){
            if (pos3D[i]>Database.sizeRoom[i]-Radius && speed[i]!=0){
                //collision with center
                Database.score+=mode==NORMAL?1:0;

                // Near Iface.fpos on the high wall of axis 2, each spin component gets
                // 30*[-10,10)/dTime, up to ±18.75 at dTime 16, and the +1 point is cancelled.
                if ( Math.abs(Math.sqrt(Math.pow(pos3D[0] - Iface.fpos[0], 2)
                                + Math.pow(pos3D[1] - Iface.fpos[1], 2))) <= Finger.Radius/2 + Radius/1.5
                        && i == 2){
                    rotate[0]+=30*(Math.random()*20-10)/dTime;
                    rotate[1]+=30*(Math.random()*20-10)/dTime;
                    Database.score-=mode==NORMAL?1:0;
                    Sound.play(1, (1-lightBr*depth)*(1-stereo), (1-lightBr*depth)*stereo);
                } else if (i==2){
                    // A high-wall hit in NORMAL scores 1 + 19 = 20 and uses up one of NBallsR.
                    // When NBallsR reaches 0 it resets to 3, level rises, and NBalls regains one,
                    // up to 3.
                    if (mode==NORMAL){
                        Database.NBallsR--;

                        Database.score+=19;  //center bonus
                        if (Database.NBallsR==0){
                            Database.NBallsR=3;
                            Database.level++;
                            Database.NBalls=Database.NBalls<3?Database.NBalls+1:Database.NBalls;
                        }
                    }
                    Sound.play(0, (1-lightBr*depth)*(1-stereo), (1-lightBr*depth)*stereo);
                    // This path sets happyball false; a low-side miss sets it true.
                    Database.happyball=mode==NORMAL?false:Database.happyball;
                    mode = DEAD;
                } else{
                    Sound.play(0, (1-lightBr*depth)*(1-stereo), (1-lightBr*depth)*stereo);
                }
                //Limit of Z component
                if (i==1 && mode == DEAD){
                    // In DEAD, axis 1 keeps 80% per high bounce. Below 0.025*SCREEN_WIDTH/800 it
                    // stops and is parked at S-R+1, which the mirror below turns into S-R-1.
                    speed[i]*=0.8;
                    if (Math.abs(speed[i])<0.025*Database.SCREEN_WIDTH/800 && speed[i]!=0){
                        speed[i] = 0;
                        pos3D[i] = Database.sizeRoom[1] - Radius + 1;
                    }
                }
                pos3D[i] = 2*(Database.sizeRoom[i]-Radius)-pos3D[i];
                speed[i] = -speed[i];
                for (int k = 0; k<3; k++){
                    if (k!=i){
                        speed[k]+=3*rotate[k];
                        rotate[k]*=0.5;
                    }
                }
            }
        }

        // dR shrinks as z grows: z = R gives atan(5)/1.5 ≈ 0.915R, and z = 5R gives atan(1)/1.5 ≈
        // 0.524R.
        depth = (pos3D[2]-Radius)/(Database.sizeRoom[2]-2*Radius);
        dR = (float)(Math.atan(Radius/(pos3D[2]/5))/1.5*Radius);

        // With d = depth^0.618, depth 0 leaves the coordinate unchanged. Depth 1 maps [0, size] to
        // [0.385, 0.615]*size, the far window between camEdges[1] and camEdges[2].
        pos2D[0] = (float)(pos3D[0]*(1-Database.camEdges[3]*Math.pow(depth, 0.618)) + Database.sizeRoom[0]*Math.pow(depth, 0.618)*Database.camEdges[1]);
        pos2D[1] = (float)(pos3D[1]*(1-Database.camEdges[3]*Math.pow(depth, 0.618)) + Database.sizeRoom[1]*Math.pow(depth, 0.618)*Database.camEdges[1]);

        // Assigns the array reference, so Database sees later changes to pos3D.
        Database.pos3D=pos3D;
        Database.mode=mode;
    }
//Drawing ball
    public void getBall(Canvas canvas){
        // Draws five half-transparent circles from last frame's spot toward the new one. The loop
        // stops at 4/5 of the way, so the exact current position is not drawn.
        switch (mode){
            case NORMAL:
            case DEAD:
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.WHITE);
                paint.setAlpha(127);
                int frames = 5;
                for (int i = 0; i<frames; i++){
                    canvas.drawCircle(lballinf[0]+i*(pos2D[0]-lballinf[0])/frames,
                                        lballinf[1]+i*(pos2D[1]-lballinf[1])/frames,
                                        lballinf[2]+i*(dR-lballinf[2])/frames , paint);
                }
                break;
        }
    }
//Drawing reflection in floor
    public void getRef(Canvas canvas){
        // The reflection only shows when the ball is off the low wall of axis 2.
        if (depth>0){
            canvas.save();
            Paint paint = new Paint();
            // X and Y hold 0, the near edge, the far edge and the full size, so this clips to the
            // far window.
            canvas.clipRect(X[1], Y[1], X[2], Y[2]);
            // Alpha is 255*depth²/2, so 127 at depth 1.
            paint.setAlpha((int)(255*Math.pow(depth, 2)*0.5));
            // The reflection grows from Radius at depth 1 to 2*Radius at depth 0.
            float sh = Radius*(2-depth);
            float shX = Database.sizeRoom[0]*Database.camEdges[1]+(pos3D[0]+dR)*Database.camEdges[0]-sh/2;
            float shY = Database.sizeRoom[1]*Database.camEdges[1]+(pos3D[1]+dR)*Database.camEdges[0]-sh/2;
            matrix.reset();
            // Both axes use the bitmap width, so the bitmap keeps its aspect ratio.
            matrix.postScale(sh/Images.light.getWidth(), sh/Images.light.getWidth());
            matrix.postTranslate(shX, shY);
            canvas.drawBitmap(Images.light, matrix, paint);
            canvas.restore();
        }

    }

    //Drawing light shadows
    public void getLight(Canvas canvas){
        // Four blocks draw light on the left, right, bottom and top trapezoids between the screen
        // edge and the far window. Each is clipped, faded by the ball's closeness to that wall and
        // compressed across the wall by camEdges[1].
        Path CPath = new Path();
        Paint paint = new Paint();
        //Left
        canvas.save();
        CPath.reset();
        CPath.moveTo(X[0], X[0]);
        CPath.lineTo(X[1], Y[1]);
        CPath.lineTo(X[1], Y[2]);
        CPath.lineTo(X[0], Y[3]);
        CPath.close();
        canvas.clipPath(CPath);
        // D moves the wall line with depth. DT enlarges the patch near depth 0, up to double its
        // size.
        float D = (float)Math.pow(depth, 0.618f);
        float DT = (float)Math.pow((1-depth), 1/0.618f);
        // Br is 1 at the left wall and 0 at the right, so a ball touching a wall lights it most.
        float Br = (pos3D[0]-Radius)/(Database.sizeRoom[0]-2*Radius);
        Br = 1-Br;
        if (Br>0){
            paint.setAlpha((int)(255*Math.pow(Br, 2)*lightBr));
            // Closer gives a smaller patch: Br 1 gives 300 at width 800.
            float sh = (1600-1300*Br)*Database.SCREEN_WIDTH/800;
            sh*=1+DT;
            // size0*camEdges[1]*D is the left wall's projected position, 0 at depth 0.
            float shX = Database.sizeRoom[0]*Database.camEdges[1]*D - Database.camEdges[1]*sh/2 - dR/2;
            float shY = pos2D[1] - sh/2;
            matrix.reset();
            matrix.postScale(sh*Database.camEdges[1]/Images.light.getWidth(), sh/Images.light.getWidth());
            matrix.postTranslate(shX, shY);
            canvas.drawBitmap(Images.light, matrix, paint);
        }

        canvas.restore();
        //Right
        canvas.save();
        CPath.reset();
        CPath.moveTo(X[3], Y[0]);
        CPath.lineTo(X[2], Y[1]);
        CPath.lineTo(X[2], Y[2]);
        CPath.lineTo(X[3], Y[3]);
        CPath.close();
        canvas.clipPath(CPath);
        // The right wall uses the normalized x directly.
        Br = (pos3D[0]-Radius)/(Database.sizeRoom[0]-2*Radius);
        if (Br>0){
            paint.setAlpha((int)(255*Math.pow(Br, 2)*lightBr));
            float sh = (1600-1300*Br)*Database.SCREEN_WIDTH/800;
            sh*=1+DT;
            float shX = (Database.sizeRoom[0]
                                    - Database.sizeRoom[0]*Database.camEdges[1]*D)
                                - Database.camEdges[1]*sh/2 - dR/2;
            float shY = pos2D[1] - sh/2;
            matrix.reset();
            matrix.postScale(sh*Database.camEdges[1]/Images.light.getWidth(), sh/Images.light.getWidth());
            matrix.postTranslate(shX, shY);
            canvas.drawBitmap(Images.light, matrix, paint);
        }

        canvas.restore();
        //Bottom
        canvas.save();
        CPath.reset();
        CPath.moveTo(X[0], Y[3]);
        CPath.lineTo(X[1], Y[2]);
        CPath.lineTo(X[2], Y[2]);
        CPath.lineTo(X[3], Y[3]);
        CPath.close();
        canvas.clipPath(CPath);
        // The bottom wall uses the normalized y, bright as y nears sizeRoom[1].
        Br = (pos3D[1]-Radius)/(Database.sizeRoom[1]-2*Radius);
        if (Br>0){
            paint.setAlpha((int)(255*Math.pow(Br, 2)*lightBr));
            float sh = (1600-1300*Br)*Database.SCREEN_WIDTH/800;
            sh*=1+DT;
            float shX = pos2D[0]-sh/2;
            float shY = (Database.sizeRoom[1]
                        - Database.sizeRoom[1]*Database.camEdges[1]*D)
                        - Database.camEdges[1]*sh/2 - dR/2;
            matrix.reset();
            matrix.postScale(sh/Images.light.getWidth(), sh*Database.camEdges[1]/Images.light.getWidth());
            matrix.postTranslate(shX, shY);
            canvas.drawBitmap(Images.light, matrix, paint);
        }

        canvas.restore();
        //Top
        canvas.save();
        CPath.reset();
        CPath.moveTo(X[0], Y[0]);
        CPath.lineTo(X[1], Y[1]);
        CPath.lineTo(X[2], Y[1]);
        CPath.lineTo(X[3], Y[0]);
        CPath.close();
        canvas.clipPath(CPath);
        // The top wall uses 1 minus the normalized y.
        Br = (pos3D[1]-Radius)/(Database.sizeRoom[1]-2*Radius);
        Br = 1-Br;
        if (Br>0){
            paint.setAlpha((int)(255*Math.pow(Br, 2)*lightBr));
            float sh = (1600-1300*Br)*Database.SCREEN_WIDTH/800;
            // Same enlargement as sh*=1+DT in the other blocks.
            sh+=sh*DT;
            float shX = pos2D[0]-sh/2;
            float shY = Database.sizeRoom[1]*Database.camEdges[1]*D - Database.camEdges[1]*sh/2 - dR/2;
            matrix.reset();
            matrix.postScale(sh/Images.light.getWidth(), sh*Database.camEdges[1]/Images.light.getWidth());
            matrix.postTranslate(shX, shY);
            canvas.drawBitmap(Images.light, matrix, paint);
        }

        canvas.restore();

    }

//---------------------------------------------------------------------------

    public void setParams(float[] pos, float[] rot, float[] spe){
        // Swaps in the caller's arrays by reference, so later updates change them and every
        // instance sees them. Each needs at least three elements.
        pos3D = pos;
        rotate = rot;
        speed = spe;
    }

    /**
     * Arcade variant of getBall(long). A finger hit adds no bonus, a miss leaves NBalls and
     * happyball alone, and the high wall of axis 2 gives quadrant bonuses instead of the Iface
     * test and level progress.
     */
    public void getBallArcade(long dTime){
        lballinf[0] = pos2D[0];
        lballinf[1] = pos2D[1];
        lballinf[2] = dR;

        stereo = pos3D[0]/Database.sizeRoom[0];

        switch (mode){
            case NORMAL:
                speed[0]-=rotate[0];
                speed[1]-=rotate[1];
                break;
            case DEAD:
                speed[0]*=0.97;
                speed[2]*=0.97;

                if (Math.pow(speed[0], 2) + Math.pow(speed[1], 2) + Math.pow(speed[2], 2) > Math.pow(dTime, 2) || Database.sizeRoom[1]-pos3D[1]>dTime){
                    if (Math.abs(speed[1])+Database.sizeRoom[1]-pos3D[1]-Radius > dTime/2)
                        speed[1]+=3*(Database.sizeRoom[1]/2+pos3D[1]-Radius)*dTime/1000f;
                    else {
                        speed[1] = 0;
                        pos3D[1] = Database.sizeRoom[1] - Radius + 1;
                    }
                } else {
                    speed[1] = 0;
                    pos3D[1] = Database.sizeRoom[1] - Radius;
                }
        }

        for (int i = 0; i<3; i++) pos3D[i]+=speed[i]*dTime/1000f;

        for (int i = 0; i<3; i++){
            if (pos3D[i]<Radius){
                //collision with floor
                Database.score+=mode==NORMAL?1:0;

                if ( Math.abs(Math.sqrt(Math.pow(pos3D[0] - Finger.pos[0], 2)
                        + Math.pow(pos3D[1] - Finger.pos[1], 2))) <= Finger.Radius/2 + Radius/1.5
                        && i == 2){
                    //collision with finger
                    rotate[0] += Math.abs(speed[2]/(2200*Database.KResolution))*(Database.fpos[0]-Database.flpos[0])*dTime/30;
                    rotate[1] += Math.abs(speed[2]/(2200*Database.KResolution))*(Database.fpos[1]-Database.flpos[1])*dTime/30;
                    Sound.play(1, (1-lightBr*depth)*(1-stereo), (1-lightBr*depth)*stereo);
                } else if (i==2){
                    Database.score-=mode==NORMAL?1:0;
                    // A miss in NORMAL cancels the +1 and ends play for this ball.
                    mode = DEAD;
                    Sound.play(0, (1-lightBr*depth)*(1-stereo), (1-lightBr*depth)*stereo);
                } else{
                    Sound.play(0, (1-lightBr*depth)*(1-stereo), (1-lightBr*depth)*stereo);
                }

                //calculating collision
                pos3D[i] = 2*Radius-pos3D[i];
                speed[i] = -speed[i];
                for (int k = 0; k<3; k++){
                    if (k!=i){
                        speed[k]+=3*rotate[k];
                        rotate[k]*=0.5;
                    }
                }
            }
        }
        for (int i = 0; i<3; i++){
            if (pos3D[i]>Database.sizeRoom[i]-Radius && speed[i]!=0){
                //collision with center
                Database.score+=mode==NORMAL?1:0;

                if (i==2){
                    // Hitting the high wall of axis 2 keeps only 40% of the speed on axes 0 and 1.
                    speed[0]*=0.4;
                    speed[1]*=0.4;

                    // Quadrant index 0..3: +1 for the right half of axis 0 and +2 for the high
                    // half of axis 1, so right and low y gives 1.
                    int bonusnomb = 0;
                    bonusnomb+=pos3D[0]>Database.sizeRoom[0]/2?1:0;
                    bonusnomb+=pos3D[1]>Database.sizeRoom[1]/2?2:0;
                    // A bonus fires only while its timer is positive and the ball is NORMAL.
                    // Zeroing the timer makes it single use.
                    if (Database.bonus_time[bonusnomb]>0 && mode == Ball.NORMAL){
                        Database.bonus_time[bonusnomb]=0;
                        // 1 adds 10000 to gametime, 2 adds 10 points, and 3 multiplies speed by
                        // 1.2, clamping positive components to 4000*KResolution.
                        switch (Database.bonus[bonusnomb]){
                            case 1:
                                Database.gametime+=10000;
                                break;
                            case 2:
                                Database.score+=10;
                                break;
                            case 3:
                                for (int j = 0; j<3; j++){
                                    speed[j]*=1.2;
                                    if (speed[j]>200*20*Database.KResolution) speed[j]=200*20*Database.KResolution;
                                }
                        }
                    }
                }

                // Every high-wall bounce in arcade plays sound 0.
                Sound.play(0, (1-lightBr*depth)*(1-stereo), (1-lightBr*depth)*stereo);

                //Limit of Z component
                if (i==1 && mode == DEAD){
                    speed[i]*=0.8;
                    if (Math.abs(speed[i])<0.025*Database.SCREEN_WIDTH/800 && speed[i]!=0){
                        speed[i] = 0;
                        pos3D[i] = Database.sizeRoom[1] - Radius + 1;
                    }
                }
                pos3D[i] = 2*(Database.sizeRoom[i]-Radius)-pos3D[i];
                speed[i] = -speed[i];
                for (int k = 0; k<3; k++){
                    if (k!=i){
                        speed[k]+=3*rotate[k];
                        rotate[k]*=0.5;
                    }
                }
            }
        }

        depth = (pos3D[2]-Radius)/(Database.sizeRoom[2]-2*Radius);
        dR = (float)(Math.atan(Radius/(pos3D[2]/5))/1.5*Radius);

        pos2D[0] = (float)(pos3D[0]*(1-Database.camEdges[3]*Math.pow(depth, 0.618)) + Database.sizeRoom[0]*Math.pow(depth, 0.618)*Database.camEdges[1]);
        pos2D[1] = (float)(pos3D[1]*(1-Database.camEdges[3]*Math.pow(depth, 0.618)) + Database.sizeRoom[1]*Math.pow(depth, 0.618)*Database.camEdges[1]);

        Database.pos3D=pos3D;
        Database.mode=mode;
    }

}
