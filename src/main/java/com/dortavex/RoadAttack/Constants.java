/*
 * Holds one static string, the game's story with its controls and lives, as text to show the
 * player.
 */
package com.dortavex.RoadAttack;

public class Constants {
	
	public static String gameStory = "Raiders have taken the train. Run along the wagon roofs to the engine and win it back. "
			+ "Hold LEFT to run, press UP to jump the gaps between the wagons and DOWN to duck their bullets. "
			+ "Press FIRE to shoot the raiders: after running you shoot left, after RIGHT you shoot right. "
			+ "A bullet costs you health, a raider's touch costs a heart. Three hearts, ten levels.";
}
