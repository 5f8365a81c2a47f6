package com.dortavex.game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy {
	
	public int Xcord;
	public int Ycord;
	Sprite enemySprite;
	
	/**
	 * type 0 to 4 picks its image, enemy1.png to enemy5.png.
	 */
	public Enemy(int x, int y, int screenWidth, int type) {
		Xcord = x;
		Ycord = y;
		try {
			enemySprite = new Sprite(Image.createImage("/res/game/enemy" + (type + 1) + ".png"));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	public Sprite getEnemy() {
		enemySprite.setPosition(Xcord, Ycord);
		return enemySprite;
	}
	
	/**
	 * Walks right along the roof, toward the player.
	 */
	public void paint(Graphics g) {
		Xcord += 3;
		getEnemy().paint(g);
	}
}
