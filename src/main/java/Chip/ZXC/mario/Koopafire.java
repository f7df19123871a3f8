/*
 * A fireball that travels horizontally by 12·dpi pixels per Move call. It goes left when dir is 1
 * and right otherwise.
 */
package Chip.ZXC.mario;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Koopafire extends Enemy {

	public Koopafire(float x, float y, Bitmap image, int dir) {
		super(x, y, image);
		hp = 1;
		name = "火球";
		this.changeTime = 4;
		this.dir = dir;
		this.xSpeed = (int) (12 * Mario.dpi());
		// For dir 2 the spawn point shifts right by one sprite width, and Draw mirrors the image.
		if (this.dir == 2)
			this.x = this.x + this.image.getWidth();
	}

	public void Draw(Canvas canvas) {
		if (dir == 2) {
			canvas.save();
			canvas.scale(-1, 1, x + image.getWidth() / 2, y + image.getHeight() / 2);
			canvas.drawBitmap(image, x, y, null);
			canvas.restore();
		} else {
			canvas.drawBitmap(image, x, y, null);
		}
	}

	public void Move() {
		if (dir == 1)
			this.x = this.x - xSpeed;
		else
			this.x = this.x + xSpeed;
		
	}

}
