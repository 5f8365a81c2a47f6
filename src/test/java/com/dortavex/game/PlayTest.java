/*
 * Plays levels through the Phone helpers with the game's timer stopped, ticking frames by hand.
 * Each test begins with play, which resets the game and lands the player. It then checks one rule:
 * scrolling and enemy arrival, shot direction and score, jumping and falling into gaps, crouching
 * under bullets, hearts and the health bar, reaching the engine, back navigation, and the touch
 * buttons.
 */
package com.dortavex.game;

import static com.dortavex.game.Phone.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dortavex.RoadAttack.MainCanvas;

public class PlayTest {

	@BeforeClass
	public static void startMidlet() {
		start();
	}

	@Test
	public void helicopterLandsThePlayerAndRunningScrollsTheTrainAndBringsTheLevelsEnemies() {
		play(1);
		// The helicopter ends at or below 160 - 60/5 = 148, and the player stands on the roof at y
		// 120.
		assertTrue(game.copterY >= 160 - 60 / 5);
		assertEquals(120, game.player.Ycord);
		int changeX = game.changeX;
		int bgX = game.bgX;
		press(-3);
		frames(1);
		// Holding -3 adds 15 to changeX each frame and moves the background.
		assertEquals(changeX + 15, game.changeX);
		assertNotEquals(bgX, game.bgX);
		ui(() -> {
			// level_1.txt has its first enemy in column 5
			while (game.countCols < 5) {
				// No enemy exists until column 5 is reached; the ticks run inside one ui step, so
				// no key event comes between them.
				assertNull(game.enemy1[0]);
				game.move();
				game.paint(g);
			}
		});
		assertNotNull(game.enemy1[0]);
		// A new enemy appears at x -25 and has walked 3 px in its first paint.
		assertEquals(-25 + 3, game.enemy1[0].Xcord);
		release(-3);
		frames(2);
		assertTrue(Math.abs(game.changeX - game.shakingX) <= 5);
	}

	@Test
	public void bulletFliesLeftAfterRunningAndRightAfterTheRightKeyAndAHitScoresTen() {
		play(1);
		// -4 turns the player right, so the next shot flies right; -3 then turns back to the left.
		key(-4);
		key(-5);
		Bullet right = game.bulet[0];
		key(-3);
		key(-5);
		Bullet left = game.bulet[1];
		frames(1);
		assertTrue(right.x > game.player.Xcord);
		assertTrue(left.x < game.player.Xcord);
		// Thirty frames are enough to clear the bullet slots before the aimed shot.
		frames(30);
		// The enemy sits at x 100 on the roof height of 120, in the line of the next shot; killing
		// it scores 10.
		ui(() -> game.enemy1[0] = new Enemy(100, 120, 240, 0));
		key(-5);
		framesUntil(() -> game.enemy1[0] == null);
		assertEquals(10, game.score);
	}

	@Test
	public void upJumpsAGapWhileRunningAndAGapNotJumpedEndsInGameOver() {
		play(1);
		// On the roof, up rises 12 px a frame for four frames and then falls back, so the jump
		// lands at 120 after eight frames.
		press(-1);
		frames(1);
		assertTrue(game.player.Ycord < 120);
		framesUntil(() -> !game.player.doJump);
		assertEquals(120, game.player.Ycord);
		release(-1);

		press(-3);
		// -3 stays held from here on: the player runs until the first gap reaches x 160, then
		// jumps while still running.
		framesUntil(() -> game.gapeSprite[0].getX() >= 160);
		press(-1);
		// By the time the gap has passed the player's 24 px width, the player has not fallen.
		framesUntil(() -> game.gapeSprite[0].getX() > game.player.Xcord + 24);
		assertFalse(game.player.playerGoesDown);
		release(-1);
		press(-3);
		// With no jump, running carries the player into the next gap, which leads to
		// GameOverScreen.
		framesUntil(() -> game.player.playerGoesDown);
		framesUntil(() -> MainGameCanvas.screen == game.GameOverScreen);
		release(-3);
	}

	@Test
	public void crouchingLetsAnEnemyBulletPassOverAndStandingTakesThirty() {
		play(1);
		// Holding down shows crouch frame 8; a bullet at Ycord + 10 then passes over and health
		// stays 120, while standing, the same bullet costs 30.
		press(-2);
		assertEquals(8, game.player.spriteIndex);
		// The bullet starts 8 px left of the player and moves 8 px a frame, so it reaches the
		// player in the first frame.
		ui(() -> game.enemyBullet[0] = new EnemyBullet(game.player.Xcord - 8, game.player.Ycord + 10));
		frames(5);
		assertEquals(120, game.lifeWidth);
		release(-2);
		assertEquals(6, game.player.spriteIndex);
		ui(() -> game.enemyBullet[0] = new EnemyBullet(game.player.Xcord - 8, game.player.Ycord + 10));
		frames(2);
		assertEquals(90, game.lifeWidth);
	}

	@Test
	public void emptyBarOrEnemyTouchCostsAHeartAndTheLastOneEndsTheGame() {
		play(1);
		ui(() -> {
			// With 30 health left, one bullet empties the bar, which costs a heart and refills the
			// bar to 120.
			game.lifeWidth = 30;
			game.enemyBullet[0] = new EnemyBullet(game.player.Xcord - 8, game.player.Ycord + 10);
		});
		framesUntil(() -> MainGameCanvas.screen == game.lifeOverScreen);
		assertEquals(2, game.life);
		assertEquals(120, game.lifeWidth);
		framesUntil(() -> MainGameCanvas.screen == game.GameScreen);

		// An enemy 10 px left of the player touches it; each touch costs a heart, and losing the
		// third heart ends the game.
		ui(() -> game.enemy1[0] = new Enemy(game.player.Xcord - 10, 120, 240, 0));
		framesUntil(() -> MainGameCanvas.screen == game.lifeOverScreen);
		assertEquals(1, game.life);
		framesUntil(() -> MainGameCanvas.screen == game.GameScreen);

		ui(() -> game.enemy1[0] = new Enemy(game.player.Xcord - 10, 120, 240, 0));
		framesUntil(() -> MainGameCanvas.screen == game.GameOverScreen);
	}

	static void reachEngine() {
		// Jumps the scroll straight to the engine, then ticks until play leaves GameScreen and any
		// full-screen ad.
		ui(() -> game.changeX = game.shakingX = 2170);
		framesUntil(() -> MainGameCanvas.screen != game.GameScreen && MainGameCanvas.screen != game.FullScreenAd);
	}

	@Test
	public void touchingTheEngineUnlocksAndLoadsTheNextLevelAndLevelTenCompletesTheGame() {
		// Reaching the engine raises the stored count from 1 to 2 and loads level 2, whose row 1
		// has a 1 at column 13.
		game.levelSelection.setUnlockedLevel(1);
		play(1);
		reachEngine();
		assertEquals(game.LevelUpScreen, MainGameCanvas.screen);
		assertEquals(2, game.currentLevel);
		assertEquals(2, game.levelSelection.getUnlockedLevel());
		assertEquals(1, game.arr[1][13]);
		framesUntil(() -> MainGameCanvas.screen == game.GameScreen);
		// The new level restarts with changeX within 5 of 240.
		assertEquals(240, game.changeX, 5);

		// Level 10 is the last, so its engine shows gameCompleteScreen instead of the level-up
		// screen.
		game.levelSelection.setUnlockedLevel(10);
		play(10);
		reachEngine();
		assertEquals(game.gameCompleteScreen, MainGameCanvas.screen);
	}

	@Test
	public void backFromPlayResetsTheGameAndBackFromGameOverGoesToTheMenu() {
		play(1);
		ui(() -> game.score = 30);
		// -7 during play returns to the menu and resets the score and the hearts.
		key(-7);
		waitFor(() -> current() == MainCanvas.mainCanvas);
		assertEquals(0, game.score);
		assertEquals(3, game.life);

		play(1);
		// -7 from GameOverScreen also returns to the menu.
		ui(() -> MainGameCanvas.screen = game.GameOverScreen);
		key(-7);
		waitFor(() -> current() == MainCanvas.mainCanvas);
	}

	@Test
	public void touchButtonsDoWhatTheKeysDo() {
		play(1);
		// Touch zones at 240x320: holding (20,240) sets onHold to 1, (220,240) fires, (120,280)
		// crouches, (20,280) jumps and (230,310) goes back.
		display().pointerPressed(20, 240);
		ui(() -> {});
		assertEquals(1, game.onHold);
		display().pointerReleased(20, 240);
		frames(30);
		assertNull(game.bulet[0]);
		touch(220, 240);
		assertNotNull(game.bulet[0]);
		display().pointerPressed(120, 280);
		ui(() -> {});
		assertEquals(8, game.player.spriteIndex);
		display().pointerReleased(120, 280);
		touch(20, 280);
		assertTrue(game.player.doJump);
		touch(230, 310);
		waitFor(() -> current() == MainCanvas.mainCanvas);
	}
}
