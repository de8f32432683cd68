/*
 * Decodes the game's bitmaps once from Database.RESOURCES into static fields that drawing code
 * reads directly. All fields except light are filled during class initialization, so
 * Database.RESOURCES must be assigned before Images is first touched; StartActivity sets it and
 * then calls new Images(). The constructor adds the light bitmap, decoded with explicit 32-bit
 * ARGB options, so light stays null until an instance has been created.
 */
package com.torteria.lazertennis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Images {



    /**
     * Set only by the constructor, unlike the other bitmaps, so it is null until new Images()
     * runs.
     */
    static Bitmap light;
    /**
     * Decoded with default options when the class is initialized; a failed decode leaves a field
     * null rather than throwing.
     */
    static Bitmap
    finger = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.finger) ,
            finger2 = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.finger2) ,
            fhappy = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.fhappy) ,
            fsad = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.fsad) ,
            ballsIcon = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.ballsicon) ,
            room = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.room) ,
            demo = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.demo) ,
            presents = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.presents) ,
            score = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.score) ,
            level = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.level) ,
            gtime = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.gtime) ,
            gameover = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.gameover) ,
            swype = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.swype) ,
            logo = BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.logo) ;

    /**
     * Menu item images in display order; index 0 and index 4 both load the startgame drawable.
     */
    static Bitmap menu[] = new Bitmap[]
            {BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.startgame) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.arcademode) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.openfeint) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.exit) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.startgame) ,
            };
    /**
     * Indices 0 to 9 hold the images n0 to n9, so digit d is drawn with nums[d]; indices 10 to 12
     * hold three further glyphs.
     */
    static Bitmap nums[] = new Bitmap[]
            {BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.n0) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.n1) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.n2) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.n3) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.n4) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.n5) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.n6) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.n7) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.n8) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.n9) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.nn) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.na),
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.nan)
            };
    /**
     * Three bonus icons in the order btime, bscore, bspeed.
     */
    static Bitmap bonus[] = new Bitmap[]
            {BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.btime) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.bscore) ,
                    BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.bspeed)
            };

    public Images() {
        // ARGB_8888 keeps a full alpha channel and 8 bits per color for this bitmap, where the
        // static fields use the decoder's default config.
        BitmapFactory.Options opt =new BitmapFactory.Options();
        opt.inPreferredConfig= Bitmap.Config.ARGB_8888;
        light =  BitmapFactory.decodeResource(Database.RESOURCES, R.drawable.light,opt);
    }

}
