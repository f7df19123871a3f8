/*
 * Flies a broom enemy in a zigzag between half and 0.8 of the screen height, moving right while
 * dir is 2 and left while dir is 1; only the lower bound reverses its horizontal heading.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;

import android.graphics.Bitmap;

public class Saozhu extends Enemy {
    /**
     * Vertical heading: 1 rises, 2 sinks; dir holds the horizontal one.
     */
    private int dir2;

    public Saozhu(float x, float y, Bitmap image)
    {
        super(x, y, image);
        hp = 1;
        name = "扫帚";

        dir = 2;
        dir2 = 1;
        xSpeed = (int) (2 * Mario.dpi());
        ySpeed = 2;
    }

    @Override
    public void Move_fish_ghost() {
        if (dir == 2) {
            if ((y > LoadActivity.ScreenHeight / 2) && (y < LoadActivity.ScreenHeight * 0.8)) {
                if (dir2 == 1) {
                    y -= ySpeed;
                    x += xSpeed;
                } else {
                    y += ySpeed;
                    x += xSpeed;
                }
            }
            else if (y >= LoadActivity.ScreenHeight * 0.8) {
                y -= ySpeed;
                dir2 = 1;
                dir = 1;
            }
            else if (y <= LoadActivity.ScreenHeight / 2) {
                dir2 = 2;
                y += ySpeed;
                x += xSpeed;
            }
        } else {
            if (y > LoadActivity.ScreenHeight / 2 && y < LoadActivity.ScreenHeight * 0.8) {
                if (dir2 == 1) {
                    y -= ySpeed;
                    x -= xSpeed;
                } else {
                    y += ySpeed;
                    x -= xSpeed;
                }
            }
            else if (y >= LoadActivity.ScreenHeight * 0.8) {
                y -= ySpeed;
                dir2 = 1;
                dir = 2;
            }
            else if (y <= LoadActivity.ScreenHeight / 2) {
                dir2 = 2;
                y += ySpeed;
                x -= xSpeed;
            }
        }
    }
    }
