/*
 * Callbacks a matrix sends back: a response code, and repaint requests.
 */
package com.dortavex.matrix;

public interface MatrixListner {
	
	public void matrixResponse(int responseCode);
	
	public void doRepaint();
}
