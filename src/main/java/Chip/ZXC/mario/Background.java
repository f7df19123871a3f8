package Chip.ZXC.mario;

import android.graphics.Bitmap;

/**
 * Scenery drawn behind the map; Tile.Move scrolls it with the level.
 */
public class Background extends Winpic {

    /**
     * All state and drawing come from Winpic; the type only marks it as scenery.
     */
    public Background(float x, float y, Bitmap image) {
        super(x, y, image);
    }
}
