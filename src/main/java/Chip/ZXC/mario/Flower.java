package Chip.ZXC.mario;

import android.graphics.Bitmap;

/**
 * 花: a sprite in Level.Flower that scrolls with the map via Tile.Move.
 */
public class Flower extends Winpic {

    /**
     * Winpic holds all state and drawing; the type alone marks a flower.
     */
    public Flower(float x, float y, Bitmap image) {
        super(x, y, image);
    }
}
