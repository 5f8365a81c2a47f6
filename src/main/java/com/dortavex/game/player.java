package com.dortavex.game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class player {
	
	public int Xcord;
	public int Ycord;
	/**
	 * The frame shown while not running: 6 standing, 8 crouching, 18 and 19 dying.
	 */
	public int spriteIndex = 6;
	public boolean doJump;
	public boolean playerGoesDown;
	
	int roofY;
	int runIndex;
	int jumpCount;
	boolean isAnimation;
	Sprite playerSprite;
	
	public player(int x, int y) {
		Xcord = x;
		Ycord = y;
		roofY = y;
		// A 5x5 sheet: MicroEmulator's pixel-level collision finds a frame by the sheet's row
		// count, which is right only when rows and columns match.
		try {
			playerSprite = new Sprite(Image.createImage("/res/game/player.png"), 24, 44);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	public Sprite getPlayer() {
		playerSprite.setPosition(Xcord, Ycord);
		return playerSprite;
	}
	
	public void setAnimation(boolean isAnimation) {
		this.isAnimation = isAnimation;
	}
	
	public void jumpPlayer() {
		doJump = true;
		jumpCount = 0;
	}
	
	/**
	 * A jump rises 12 px a frame for four frames, then comes down the same way to the roof.
	 * Falling drops 10 px a frame.
	 */
	public void paint(Graphics g) {
		if (playerGoesDown) {
			Ycord += 10;
		} else if (doJump) {
			jumpCount++;
			Ycord += jumpCount <= 4 ? -12 : 12;
			if (Ycord >= roofY) {
				Ycord = roofY;
				doJump = false;
			}
		}
		if (isAnimation) {
			runIndex = (runIndex + 1) % 6;
			playerSprite.setFrame(runIndex);
		} else {
			playerSprite.setFrame(spriteIndex);
		}
		getPlayer().paint(g);
	}
}
