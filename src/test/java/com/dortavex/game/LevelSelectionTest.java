/*
 * Exercises level selection in the running MIDlet: locking by the stored unlocked count, the
 * record store round trip, leaving by key and by touch, and LevelManager's parsing of level_1.txt.
 */
package com.dortavex.game;

import static com.dortavex.game.Phone.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dortavex.RoadAttack.LevelManager;
import com.dortavex.RoadAttack.LevelSelection;
import com.dortavex.RoadAttack.MainCanvas;

public class LevelSelectionTest {

	@BeforeClass
	public static void startMidlet() {
		start();
	}

	static void toLevelSelection() {
		toMenu();
		key(-5);
		waitFor(() -> current() == game);
		// The story page shows first only while StoryPage is set, and -6 dismisses it.
		if (game.StoryPage) {
			key(-6);
		}
	}

	@Test
	public void lockedLevelIsRefusedAndUnlockedOneStartsWithItsGrid() {
		// With a stored count of 1, only index 0 is open: -4 moves to the locked index 1 and fire
		// is refused, then -3 returns to index 0 and fire starts it.
		game.levelSelection.setUnlockedLevel(1);
		toLevelSelection();
		ui(() -> game.levelSelection.levelNo = 0);
		key(-4);
		key(-5);
		assertEquals(game.levelSelectionScreen, MainGameCanvas.screen);
		key(-3);
		key(-5);
		assertEquals(game.GameScreen, MainGameCanvas.screen);
		assertEquals(1, game.currentLevel);
		assertEquals(1, game.arr[0][5]);
	}

	@Test
	public void unlockedLevelIsKeptInTheRecordStoreAndOpensItsBox() {
		// A fresh LevelSelection writes the same record store that the game's own instance reads.
		new LevelSelection(240, 320, 6, 150, 10).setUnlockedLevel(3);
		assertEquals(3, game.levelSelection.getUnlockedLevel());
		toLevelSelection();
		// x 118 falls in box 2 (98..138) and y 126 in the first row (106..146), so level 3 starts.
		touch(26 + 2 * 46, 126);
		assertEquals(game.GameScreen, MainGameCanvas.screen);
		assertEquals(3, game.currentLevel);
	}

	@Test
	public void backReturnsToTheMenuByKeyAndByTheCorner() {
		toLevelSelection();
		key(-7);
		waitFor(() -> current() == MainCanvas.mainCanvas);
		toLevelSelection();
		touch(230, 310);
		waitFor(() -> current() == MainCanvas.mainCanvas);
		assertEquals(game.GameScreen, MainGameCanvas.screen);
	}

	@Test
	public void loaderPutsEachDigitInItsRowAndColumnAndFillsShortLinesWithZero() {
		int arr[][] = new LevelManager().loadLevel("/res/level/level_1.txt", 150, 6);
		assertEquals(6, arr.length);
		assertEquals(150, arr[0].length);
		assertEquals(1, arr[1][16]);
		assertEquals(0, arr[1][15]);
		assertEquals(0, arr[1][17]);
		assertEquals(0, arr[3][0]);
	}
}
