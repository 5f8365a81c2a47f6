/*
 * A player bullet sprite that moves 10 px sideways each time it is painted, left or right by its
 * direction.
 */
package com.dortavex.game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bullet {
	
	public int x;
	int y;
	/**
	 * 0 flies left, 1 flies right.
	 */
	int direction;
	public Sprite buletSprite;
	
	public Bullet(int x, int y, int direction) {
		this.x = x;
		this.y = y;
		this.direction = direction;
		try {
			buletSprite = new Sprite(Image.createImage("/res/game/bullet.png"));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	public void paint(Graphics g) {
		// Position advances before drawing, so even the first paint shows the bullet 10 px from
		// its start.
		x += direction == 0 ? -10 : 10;
		buletSprite.setPosition(x, y);
		buletSprite.paint(g);
	}
}
