/*
 * The MIDlet: on first start it builds the game canvas, then the menu canvas, and shows the menu;
 * both canvases are reached through static fields.
 */
package com.dortavex.RoadAttack;

import com.dortavex.game.MainGameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class RoadAttack extends MIDlet {
	
	public static RoadAttack midlet;
	public static boolean isRFWP;
	/**
	 * Who owns the full-screen ad: 1 = MainCanvas, 2 = MainGameCanvas.
	 */
	public int fulladSkipAction;
	Display display;
	
	public RoadAttack() {
		midlet = this;
	}
	
	protected void startApp() {
		// mainCanvas is set on the first start, so a later startApp call reuses the existing
		// canvases.
		if (MainCanvas.mainCanvas == null) {
			display = Display.getDisplay(this);
			new MainGameCanvas(this);
			new MainCanvas(this);
			callMainCanvas();
		}
	}
	
	public void callMainCanvas() {
		display.setCurrent(MainCanvas.mainCanvas);
	}
	
	protected void pauseApp() {
	}
	
	protected void destroyApp(boolean unconditional) {
	}
}
