/*
 * Moves a piranha enemy up and down along a fixed per-frame step table and cycles its sprite
 * frames; the steps sum to zero, so each pass ends where it began.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;

public class Piranha extends Enemy{
    // Vertical step per frame: rise, pause, sink, rise again
    private int updownmove[]={-1,-1,-1,-1,-1,-1,-1,-1,
                  -1,-1,-1,-1,-1,-1,-1,-1,
                  -1,-1,-1,-1,-1,-1,-1,-1,
                  -1,-1,-1,-1,-1,-1,-1,-1,
                  -1,-1,-1,-1,-1,-1,-1,-1,
                  -1,-1,-1,-1,-1,-1,-1,-1,

                  0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0,
                  0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0,
                  0,0,0,0,0,0,0,0,0,0,

                  1,1,1,1,1,1,1,1,1,1,1, 1,1,1,1,1,
                  1,1,1,1,1,1,1,1,1,1,1, 1,1,1,1,1,
                  1,1,1,1,1,1,1,1,1,1,1, 1,1,1,1,1,
                  1,1,1,1,1,1,1,1,1,1,1, 1,1,1,1,1,
                  1,1,1,1,1,1,1,1,1,1,1, 1,1,1,1,1,
                  1,1,1,1,1,1,1,1,1,1,1, 1,1,1,1,1,
                  0,

                  -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, -1,-1,-1,-1,-1,
                  -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, -1,-1,-1,-1,-1,
                  -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, -1,-1,-1,-1,-1};
                  
    /**
     * Position in updownmove: 48 up steps, 42 still, 96 down, 1 still, 48 up, so it peaks 48
     * dpi-scaled pixels above its start and dips 48 below.
     */
    private int count ;
    public Piranha(float x , float y, Bitmap image){
        super(x,y,image);
        this.dir = 1;
        this.index = 8;
        ySpeed = 4;
        hp = 1;
        name = "食人花";
    }

    @Override
    public void Move(MarioView mv) {
        // While Mario's Piranha_value is 1, the plant and its step count freeze.
        if (mv.getMario().Piranha_value != 1){
            y += updownmove[count] * Mario.dpi();
            count++;
            if(count > (updownmove.length) -1) count = 0;
        }
    }

    @Override
    public void ChangeImage() {
        changeTime--;
        image = LoadResource.enemy.get(index);
        IsTimeOver();
        // Resetting at 10 means entry 10 is never loaded.
        if (index == 10) index = 8;
    }
}
