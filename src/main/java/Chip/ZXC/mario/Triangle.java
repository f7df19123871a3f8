/*
 * A walking enemy that slides left or right by xSpeed on each Move and cycles its walking frames
 * in ChangeImage. When Dead is called, it stops, shows its flattened frame and starts a background
 * thread that later sets hp to 0.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;

public class Triangle extends Enemy implements Runnable {
    private int deadTime = 50; //死亡时间

    public Triangle(float x, float y, Bitmap image) {
        super(x, y, image);
        hp = 1;
        name = "三角"; //名字
        index = 0; //动作索引
        changeTime = 4; //换图计时器
        state = "没扁";
        dir = 1;
        xSpeed = (int) (4 * Mario.dpi()); //速度
    }

    //移动
    public void Move() {
        if (dir == 1) {
            this.x -= xSpeed;
        } else {
            this.x += xSpeed;
        }
    }

    //切换图片（动作）
    public void ChangeImage() {
        changeTime--;
        if (state.equals("没扁")) {
            image = LoadResource.enemy.get(index);
            IsTimeOver();
            if (index == 3) index = 0;
        } else {
            image = LoadResource.enemy.get(3);
        }
    }

    //死亡
    public void Dead() {
        xSpeed = 0;
        state = "扁了";
        new Thread(this).start();
    }

    //计时器
    public void run() {
        // Fifty ticks of 20 ms each give roughly one second before hp reaches 0.
        while (deadTime > 0) {
            deadTime--;
            if (deadTime <= 0)
                hp = 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
