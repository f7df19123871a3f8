/*
 * Inkfish is an enemy that bobs up and down. Move_inkfish moves it up at its current speed when
 * dir is 1, or down when dir is 0, speeding up by one per call to at most 20. ChangeImage reverses
 * dir and swaps sprites at the screen's top and bottom.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;
import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;

import java.util.Random;

public class Inkfish extends Enemy {
	
	private int dir;
	public Inkfish(float x, float y, Bitmap image) {
		super(x, y, image);
		hp = 1;
		name = "乌贼";
		ySpeed = 10;
		Random rand = new Random();
		dir = rand.nextInt(1);
	}
	public void ChangeImage(){
		if(y<0 && dir ==1){
			image = LoadResource.enemy.get(19);
			dir = 0;
		}
		if(y>LoadActivity.ScreenHeight && dir ==0){
			image = LoadResource.enemy.get(18);
			dir = 1;
		}
	}
	
	public void Move_inkfish(){
		// dir 1 moves up by ySpeed without changing it; only downward moves accelerate.
		if(dir==1)
			this.y = this.y - ySpeed;
		if(dir==0){
			this.y = this.y + ySpeed;
			if(ySpeed<20){
				ySpeed++;
			}
			
		}
	}
	

}
