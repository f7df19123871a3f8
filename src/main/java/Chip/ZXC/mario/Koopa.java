/*
 * Koopa is a boss that walks toward Mario in steps and periodically breathes Koopafire fireballs
 * into the level's enemy list. ThrowFire counts FireTime down each call, and ChangeImage only
 * walks while FireTime is not negative. Walking therefore pauses during the firing phase until
 * FireTime is reset.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;
import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class Koopa extends Enemy {
	private int FireTime = 100;
	private int index1 = 40;
	private int changeTime1=30;
	public Koopa(float x, float y, Bitmap image) {
		super(x, y, image);
		hp = 1;
		name = "库巴";
		dir = 1;
		state = "移动";
		xSpeed = (int) (1 * Mario.dpi());
		index1 = 40;
	}

	public void Draw(Canvas canvas) {
		if (noCheckCollisionTime > 0)
			noCheckCollisionTime--;
		// Drawing is skipped unless the counter is a multiple of 3, so the sprite blinks while
		// noCheckCollisionTime counts down.
		if (noCheckCollisionTime % 3 != 0)
			return;
		if (dir == 2) {
			canvas.save();
			// dir 2 mirrors the sprite horizontally about its centre; the y scale flips it upside
			// down once hitbullet_or_tortoise is set.
			canvas.scale(-1, hitbullet_or_tortoise ? -1 : 1, x + image.getWidth()/ 2, y + image.getHeight() / 2);
			canvas.drawBitmap(image, x, y, null);
			canvas.restore();
		} else {
			canvas.save();
			canvas.scale(1, hitbullet_or_tortoise ? -1 : 1, x + image.getWidth()/ 2, y + image.getHeight() / 2);
			canvas.drawBitmap(image, x, y, null);
			canvas.restore();
		}
	}

	public void Move(MarioView mv) {
		if (state.equals("移动")) {
			if (y > LoadActivity.ScreenHeight)
				hp = 0;
			// Screen edges take priority; the follow rule below then overrides them, with a
			// 50-pixel dead zone around Mario's x.
			if (x > LoadActivity.ScreenWidth - image.getWidth() * 2) {
				dir = 1;
			} else if (x < LoadActivity.ScreenWidth / 4) {
				dir = 2;
			}
			if (hp > 0) {
				if (x > mv.getMario().x + 50)
					dir = 1;
				if (x < mv.getMario().x - 50)
					dir = 2;
			}
		} 
		
	}
	public void ChangeImage(){
		if (FireTime >= 0){
			changeTime1--;
			// Runs once every 31 calls. Starting from index1 = 40, the first step shows frame 41
			// and resets index1 to 39, and the next step shows frame 40, so the two frames
			// alternate. Each step also moves 10 pixels in the facing direction.
			if(changeTime1<0){
				index1++;
				image = LoadResource.enemy.get(index1);
				if(index1 == 41)
					index1 = 39;
				changeTime1 = 30;
				if(dir==2)
					x = x+10;
				else if(dir==1 )
					x = x-10;
			}
		}
	}
	
	
	public void ThrowFire(MarioView mv) {
		FireTime--;
		if(FireTime<0)
			image = LoadResource.enemy.get(39);
		// From 100, the first fireball appears 110 calls later, at -10.
		if (FireTime == -10) {
			image = LoadResource.enemy.get(39);
			mv.getNowLevel().getEnemy().add(new Koopafire(x, y + image.getHeight() / 2,LoadResource.enemy.get(38), dir));
			MarioView.PlayMusic(3);
		}
		// At -(int)(40·dpi), the boss rises by half its height, fires a second ball and restarts
		// the cycle from 130.
		if (FireTime == -(int)(40 * Mario.dpi())) {
			y = y - image.getHeight() / 2;
			mv.getNowLevel().getEnemy().add(new Koopafire(x, y + image.getHeight() / 2,LoadResource.enemy.get(38), dir));
			MarioView.PlayMusic(3);
			image = LoadResource.enemy.get(39);
			FireTime = 130;
		}
	}

	

}
