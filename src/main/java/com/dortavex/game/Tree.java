package com.dortavex.game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Tree {
	
	public int Xcord;
	int Ycord;
	Sprite treeSprite;
	
	/**
	 * type 0 or 1 picks the frame of the tree sheet.
	 */
	public Tree(int x, int y, int type) {
		Xcord = x;
		Ycord = y;
		try {
			treeSprite = new Sprite(Image.createImage("/res/game/tree.png"), 30, 70);
			treeSprite.setFrame(type);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Moves with the background, 5 px a frame.
	 */
	public void paint(Graphics g) {
		Xcord += 5;
		treeSprite.setPosition(Xcord, Ycord);
		treeSprite.paint(g);
	}
}
