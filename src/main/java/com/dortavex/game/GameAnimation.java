/*
 * A timer task for one game tick: MainGameCanvas.move, then repaint.
 */
package com.dortavex.game;

import java.util.TimerTask;

public class GameAnimation extends TimerTask {
	
	MainGameCanvas canvas;
	
	public GameAnimation(MainGameCanvas canvas) {
		this.canvas = canvas;
	}
	
	public void run() {
		canvas.move();
		canvas.repaint();
	}
}
