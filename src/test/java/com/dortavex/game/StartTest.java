/*
 * Walks the menu's Play into the story page and level selection, dismisses the story first by key
 * -6 and then by touch, and goes back to the menu.
 */
package com.dortavex.game;

import static com.dortavex.game.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.dortavex.RoadAttack.MainCanvas;

public class StartTest {

	@Test
	public void menuPlayShowsStoryAndKeyOrTouchGoesOnToLevelSelection() {
		start();
		// Down then up leaves Play selected before fire.
		key(-2);
		key(-1);
		key(-5);
		waitFor(() -> current() == game);
		assertEquals(game.levelSelectionScreen, MainGameCanvas.screen);
		assertTrue(game.StoryPage);
		key(-6);
		assertFalse(game.StoryPage);
		key(-7);
		waitFor(() -> current() == MainCanvas.mainCanvas);

		ui(() -> game.StoryPage = true);
		// (120,145) lies in Play's row, y 130..160.
		touch(120, 145);
		waitFor(() -> current() == game);
		touch(120, 40);
		assertFalse(game.StoryPage);
		assertEquals(game.levelSelectionScreen, MainGameCanvas.screen);
	}
}
