/*
 * Checks that choosing Exit from the menu ends the MIDlet.
 */
package com.dortavex.game;

import static com.dortavex.game.Phone.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.dortavex.RoadAttack.RoadAttack;

public class ExitTest {

	@Test
	public void exitGoesThroughTheEmptyAdSlotAndEndsTheMidlet() {
		start();
		key(-2);
		// Fire is sent without the ui() sync; waitFor then polls until another MIDlet is current.
		display().keyPressed(-5);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != RoadAttack.midlet);
	}
}
