/*
 * Static helpers: an integer percentage, and a nearest-pixel image resize that keeps alpha.
 */
package com.dortavex.RoadAttack;

import javax.microedition.lcdui.Image;

public class CommanFunctions {
	
	public static int getPercentage(int value, int percent) {
		// The multiply comes first so small percentages survive: 99 at 50 gives 4950 / 100 = 49,
		// truncated.
		return value * percent / 100;
	}
	
	/**
	 * Nearest-pixel scaling to exactly width x height, transparency kept.
	 */
	public static Image scale(Image img, int width, int height) {
		int imgWidth = img.getWidth();
		int imgHeight = img.getHeight();
		int src[] = new int[imgWidth * imgHeight];
		img.getRGB(src, 0, imgWidth, 0, 0, imgWidth, imgHeight);
		int dest[] = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Each target pixel copies the source pixel at the proportional spot; shrinking
				// 100 wide to 50, target x 10 reads source column 20.
				dest[y * width + x] = src[(y * imgHeight / height) * imgWidth + x * imgWidth / width];
			}
		}
		return Image.createRGBImage(dest, width, height, true);
	}
}
