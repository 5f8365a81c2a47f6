package com.dortavex.matrix;

import javax.microedition.lcdui.Image;

/**
 * The level grid's scroller. MainGameCanvas reads the grid itself, so this keeps only how the
 * grid scrolls.
 */
public class Matrix {
	
	public static final int scrollLTR = 1;
	
	int scrollType;
	boolean autoMove;
	
	public Matrix(int screenWidth, int screenHeight, int cols, int rows, int visibleCols, MatrixListner listner, Image cellImg, int cellSize) {
	}
	
	public void setScrollType(int scrollType) {
		this.scrollType = scrollType;
	}
	
	public void setAutoMove(boolean autoMove) {
		this.autoMove = autoMove;
	}
}
