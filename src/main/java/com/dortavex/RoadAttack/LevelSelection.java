/*
 * Draws and drives a grid of level boxes, five to a row, below a title. Keys move the highlight
 * and touches pick a box. Either way startLevel loads that level's digit grid through LevelManager
 * into MainGameCanvas and switches its screen, but only for levels below the unlocked count. That
 * count is kept as decimal text in record 1 of the "RoadAttack" record store and is read again on
 * each paint and each start.
 */
package com.dortavex.RoadAttack;

import com.dortavex.game.MainGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class LevelSelection {
	
	int screenWidth;
	int screenHeight;
	int rows;
	int cols;
	int levels;
	/**
	 * The chosen level, 0-based.
	 */
	public int levelNo;
	
	int boxPerRow = 5;
	int boxSize;
	int gap;
	int startY;
	LevelManager levelManager = new LevelManager();
	
	public LevelSelection(int screenWidth, int screenHeight, int rows, int cols, int levels) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.rows = rows;
		this.cols = cols;
		this.levels = levels;
		// At 240x320, boxSize is 240/6 = 40, gap is (240 - 200)/6 = 6 and startY is 106, so box 2
		// spans x 98..138.
		boxSize = screenWidth / (boxPerRow + 1);
		gap = (screenWidth - boxSize * boxPerRow) / (boxPerRow + 1);
		startY = screenHeight / 3;
	}
	
	/**
	 * Column is i % 5 and row is i / 5, so box 7 sits in column 2 of row 1.
	 */
	int boxX(int i) {
		return gap + (i % boxPerRow) * (boxSize + gap);
	}
	
	int boxY(int i) {
		return startY + (i / boxPerRow) * (boxSize + gap);
	}
	
	public void paint(Graphics g) {
		int unlockedLevel = getUnlockedLevel();
		g.setColor(0x336699);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(0xFFFFFF);
		g.drawString("Select Level", screenWidth / 2, startY / 2, Graphics.TOP | Graphics.HCENTER);
		for (int i = 0; i < levels; i++) {
			if (i == levelNo) {
				g.setColor(0xFFCC00);
				g.fillRect(boxX(i) - 3, boxY(i) - 3, boxSize + 6, boxSize + 6);
			}
			// getUnlockedLevel is a count, so index i is drawn white (open) while i < count, and
			// grey otherwise.
			g.setColor(i < unlockedLevel ? 0xFFFFFF : 0x808080);
			g.fillRect(boxX(i), boxY(i), boxSize, boxSize);
			g.setColor(0x000000);
			g.drawString("" + (i + 1), boxX(i) + boxSize / 2, boxY(i) + boxSize / 4, Graphics.TOP | Graphics.HCENTER);
		}
	}
	
	public void keyPressed(int keyCode) {
		// -3 and -4 step one box back or forward, and -1 and -2 move a whole row; each guard keeps
		// levelNo within 0..levels-1.
		if (keyCode == -3 && levelNo > 0) {
			levelNo--;
		} else if (keyCode == -4 && levelNo < levels - 1) {
			levelNo++;
		} else if (keyCode == -1 && levelNo >= boxPerRow) {
			levelNo -= boxPerRow;
		} else if (keyCode == -2 && levelNo + boxPerRow < levels) {
			levelNo += boxPerRow;
		} else if (keyCode == -5) {
			startLevel();
		}
	}
	
	public void pointerPressed(int x, int y) {
		for (int i = 0; i < levels; i++) {
			// The bounds are strict, so touches on box edges or in the gaps between boxes select
			// nothing.
			if (x > boxX(i) && x < boxX(i) + boxSize && y > boxY(i) && y < boxY(i) + boxSize) {
				levelNo = i;
				startLevel();
			}
		}
	}
	
	/**
	 * A locked level, above the unlocked one, is refused.
	 */
	void startLevel() {
		// With 1 stored, only index 0 starts; level files are numbered from 1, so index 0 loads
		// level_1.txt.
		if (levelNo < getUnlockedLevel()) {
			MainGameCanvas.mainGameCanvas.setLevelValues(levelManager.loadLevel("/res/level/level_" + (levelNo + 1) + ".txt", cols, rows));
			MainGameCanvas.screen = 1;
		}
	}
	
	public int getUnlockedLevel() {
		int level = 1;
		try {
			RecordStore rs = RecordStore.openRecordStore("RoadAttack", true);
			if (rs.getNumRecords() > 0) {
				// Only record 1 is read; a store never written leaves the level at 1.
				level = Integer.parseInt(new String(rs.getRecord(1)));
			}
			rs.closeRecordStore();
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		}
		return level;
	}
	
	public void setUnlockedLevel(int level) {
		try {
			RecordStore rs = RecordStore.openRecordStore("RoadAttack", true);
			byte data[] = ("" + level).getBytes();
			// Record 1 is overwritten once it exists, so the store keeps a single record.
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		}
	}
}
