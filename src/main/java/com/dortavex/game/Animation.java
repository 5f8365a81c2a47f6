/*
 * A blast sprite cut into 20x20 frames, placed once at construction and stepping one frame per
 * paint; nextFrame wraps after the last frame.
 */
package com.dortavex.game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The hit flash over the player.
 */
public class Animation {
	
	Sprite blastSprite;
	
	public Animation(int x, int y) {
		try {
			blastSprite = new Sprite(Image.createImage("/res/game/blast.png"), 20, 20);
			blastSprite.setPosition(x, y);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	public void paint(Graphics g) {
		blastSprite.paint(g);
		// The frame advances after drawing, so the first paint shows frame 0.
		blastSprite.nextFrame();
	}
}
