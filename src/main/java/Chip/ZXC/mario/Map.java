/*
 * One background tile that scrolls 8 pixels per Move call. It wraps between -ScreenWidth and
 * ScreenWidth depending on Mario's running state, and Back returns it to x = 0.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Map {
	
	float x;
	float y;
	Bitmap image;
	int hp;
	private int xSpeed;
	public Map(float x, float y, Bitmap image) {

		this.x = x;
		this.y = y;
		this.image = image;
	}
	public void Draw(Canvas canvas){
		canvas.drawBitmap(image, x, y, null);
	}
	public void Move(int dir,MarioView mv){
		if(dir==1)

			this.xSpeed = 8;
		else
			this.xSpeed = -8;
		// The comparisons use exact float equality, so the wrap only happens when x lands exactly
		// on ±ScreenWidth.
		if(this.x==-LoadActivity.ScreenWidth){
			if(mv.getMario().state.equals("右跑")){
				this.x = LoadActivity.ScreenWidth;
			}
			
		}else if(this.x == LoadActivity.ScreenWidth){
		
			if(mv.getMario().state.equals("左跑"))
				{
					this.x = -LoadActivity.ScreenWidth;
				}
		}
			
		this.x = this.x + this.xSpeed;
		
	}
	public void Back(){
		this.x = 0f;
	}

}
