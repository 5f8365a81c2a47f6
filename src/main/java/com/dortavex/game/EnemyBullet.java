package com.dortavex.game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class EnemyBullet {
	
	public int x;
	int y;
	public Sprite buletSprite;
	
	public EnemyBullet(int x, int y) {
		this.x = x;
		this.y = y;
		try {
			buletSprite = new Sprite(Image.createImage("/res/game/enemybullet.png"));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Enemies come from the left, so their bullets fly right toward the player.
	 */
	public void paint(Graphics g) {
		x += 8;
		buletSprite.setPosition(x, y);
		buletSprite.paint(g);
	}
}
