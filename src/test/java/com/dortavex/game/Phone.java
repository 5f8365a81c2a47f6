package com.dortavex.game;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.dortavex.RoadAttack.MainCanvas;
import com.dortavex.RoadAttack.RoadAttack;

/**
 * Starts the MIDlet under MicroEmulator's Headless host at 240x320 and drives it through the
 * display's own event queue, so that test steps, key events and paints run in one order.
 */
class Phone {

	static MainGameCanvas game;
	static Graphics g;

	static void start() {
		Headless.main(new String[] { "--resizableDevice", "240", "320", "--appclassloader", "system", RoadAttack.class.getName() });
		waitFor(() -> MainCanvas.mainCanvas != null && current() == MainCanvas.mainCanvas);
		game = MainGameCanvas.mainGameCanvas;
		g = Image.createImage(240, 320).getGraphics();
		// The tests give the ticks themselves (frames), so the game's own 100 ms timer is stopped.
		ui(() -> {
			try {
				Field timer = MainGameCanvas.class.getDeclaredField("timer");
				timer.setAccessible(true);
				((Timer) timer.get(game)).cancel();
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(RoadAttack.midlet).getDisplayAccess();
	}

	static Displayable current() {
		return Display.getDisplay(RoadAttack.midlet).getCurrent();
	}

	static void ui(Runnable step) {
		CountDownLatch done = new CountDownLatch(1);
		Throwable failure[] = new Throwable[1];
		Display.getDisplay(RoadAttack.midlet).callSerially(() -> {
			try {
				step.run();
			} catch (Throwable e) {
				failure[0] = e;
			} finally {
				done.countDown();
			}
		});
		try {
			assertTrue("event queue stuck", done.await(10, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	static void press(int keyCode) {
		display().keyPressed(keyCode);
		ui(() -> {});
	}

	static void release(int keyCode) {
		display().keyReleased(keyCode);
		ui(() -> {});
	}

	static void key(int keyCode) {
		press(keyCode);
		release(keyCode);
	}

	static void touch(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		ui(() -> {});
	}

	/** Timer ticks as GameAnimation gives them: move, then paint. */
	static void frames(int n) {
		ui(() -> {
			for (int i = 0; i < n; i++) {
				game.move();
				game.paint(g);
			}
		});
	}

	/** Runs frames until the condition holds, at most 300. */
	static void framesUntil(BooleanSupplier condition) {
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			frames(1);
		}
		assertTrue(condition.getAsBoolean());
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static void toMenu() {
		RoadAttack.midlet.callMainCanvas();
		waitFor(() -> current() == MainCanvas.mainCanvas);
	}

	/**
	 * From the menu's Play through level selection into the given level, as a player does, and
	 * on until the helicopter has landed.
	 */
	static void play(int level) {
		ui(() -> {
			game.resetGame();
			game.levelSelection.levelNo = level - 1;
		});
		toMenu();
		key(-5);
		if (game.StoryPage) {
			key(-6);
		}
		key(-5);
		framesUntil(() -> MainGameCanvas.screen == game.GameScreen && game.heliSprite == null && !game.playerDead);
		frames(30);
	}
}
