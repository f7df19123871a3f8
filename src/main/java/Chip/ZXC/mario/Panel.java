/*
 * Draws the heads-up text: level name at left and coin count at right in the caller's paint, score
 * at right in its own yellow paint.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Panel {
    private int tabTime ;
    public void Draw(MarioView mv , Canvas canvas , Paint paint){
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setAntiAlias(true);
        paint2.setTypeface(mv.mFace);
        paint2.setColor(Color.YELLOW);
        paint2.setTextSize(40 * Mario.dpi());
        canvas.drawText("Level : " + mv.getNowLevel().getLevel_name(),90*Mario.dpi(),50 * Mario.dpi(),paint);
        // Right-hand text is placed at LoadActivity.ScreenWidth minus a dpi-scaled offset, so it
        // keeps its distance from the right edge.
        canvas.drawText("* " + mv.getMario().getCoin_value(), LoadActivity.ScreenWidth - 190 * Mario.dpi(),110 * Mario.dpi(),paint);
        canvas.drawText("Score: " + mv.getMario().getScore(),LoadActivity.ScreenWidth - 248 * Mario.dpi() , 50 * Mario.dpi(),paint2);
    }

    public void Logic(MarioView mv){

    }

}
