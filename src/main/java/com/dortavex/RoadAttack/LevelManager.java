package com.dortavex.RoadAttack;

import java.io.IOException;
import java.io.InputStream;

public class LevelManager {
	
	/**
	 * One text line a row, one digit a column: arr[row][col]. A short line leaves the rest 0.
	 */
	public int[][] loadLevel(String path, int cols, int rows) {
		int arr[][] = new int[rows][cols];
		try {
			InputStream in = getClass().getResourceAsStream(path);
			int row = 0;
			int col = 0;
			int c;
			while ((c = in.read()) != -1 && row < rows) {
				if (c == '\n') {
					row++;
					col = 0;
				} else if (c >= '0' && c <= '9') {
					if (col < cols) {
						arr[row][col] = c - '0';
					}
					col++;
				}
			}
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return arr;
	}
}
