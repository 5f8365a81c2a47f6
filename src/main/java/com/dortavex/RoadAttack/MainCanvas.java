/*
 * The main menu canvas offers Play and Exit by keys or touch, with the ad library drawing over it.
 * Play puts MainGameCanvas on screen at screen 0. Exit sets exitAdd, so later paints hand over to
 * a full-screen ad; when that ad draws nothing, or reports back through advertisementsCallBack,
 * the MIDlet is destroyed. The constructor stores itself in mainCanvas so other classes can reach
 * it.
 */
package com.dortavex.RoadAttack;

import com.dortavex.game.MainGameCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainCanvas extends Canvas implements AdvertisementsListner {
	
	public static MainCanvas mainCanvas;
	public static boolean isTouchEnable;
	
	RoadAttack midlet;
	Advertisements advertisements;
	int screenWidth;
	int screenHeight;
	
	String menuItem[] = { "Play", "Exit" };
	int selectedItem;
	int itemY;
	int itemHeight = 30;
	boolean exitAdd;
	
	public MainCanvas(RoadAttack md) {
		setFullScreenMode(true);
		mainCanvas = this;
		midlet = md;
		isTouchEnable = hasPointerEvents();
		screenWidth = getWidth();
		screenHeight = getHeight();
		advertisements = Advertisements.getInstanse(midlet, screenWidth, screenHeight, this, this, RoadAttack.isRFWP);
		// At 320 high this puts Play at y 130..160 and Exit at 160..190, across the middle of the
		// screen.
		itemY = screenHeight / 2 - itemHeight;
	}
	
	protected void paint(Graphics g) {
		// Marks the menu (1) as owner of any full-screen ad on every paint.
		midlet.fulladSkipAction = 1;
		if (exitAdd) {
			advertisements.setShowFullScreenAdd(true);
			// When no ad is drawn, the skip path runs at once and the MIDlet ends within this
			// paint.
			if (!advertisements.drawFullScreenAdd(g)) {
				advertisementsCallBack(Advertisements.skipAddCode);
			}
			return;
		}
		g.setColor(0x996666);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
		for (int i = 0; i < menuItem.length; i++) {
			if (i == selectedItem) {
				g.setColor(0xFFCC00);
				g.fillRect(screenWidth / 4, itemY + i * itemHeight, screenWidth / 2, itemHeight);
			}
			g.setColor(0xFFFFFF);
			// Centres the text vertically within its 30 px row.
			g.drawString(menuItem[i], screenWidth / 2, itemY + i * itemHeight + itemHeight / 2 - g.getFont().getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
		}
		advertisements.drawAdds(g, 0, 0);
	}
	
	protected void keyPressed(int keyCode) {
		if (keyCode == -1 && selectedItem > 0) {
			selectedItem--;
		} else if (keyCode == -2 && selectedItem < menuItem.length - 1) {
			selectedItem++;
		} else if (keyCode == -5) {
			selectItem();
		}
		// The ad library sees every key and touch after the menu has acted on it.
		advertisements.keyPressed(keyCode);
		repaint();
	}
	
	protected void pointerPressed(int x, int y) {
		for (int i = 0; i < menuItem.length; i++) {
			if (x > screenWidth / 4 && x < screenWidth * 3 / 4 && y > itemY + i * itemHeight && y < itemY + (i + 1) * itemHeight) {
				selectedItem = i;
				selectItem();
			}
		}
		advertisements.pointerPressed(x, y);
		repaint();
	}
	
	void selectItem() {
		if (selectedItem == 0) {
			// StartTest expects screen 0 to show level selection once the game canvas is current.
			MainGameCanvas.screen = 0;
			Display.getDisplay(midlet).setCurrent(MainGameCanvas.mainGameCanvas);
		} else {
			exitAdd = true;
		}
	}
	
	/**
	 * The only full-screen ad of the menu is the one shown on Exit, so its end closes the MIDlet.
	 */
	public void advertisementsCallBack(int status) {
		midlet.destroyApp(true);
		midlet.notifyDestroyed();
	}
}
