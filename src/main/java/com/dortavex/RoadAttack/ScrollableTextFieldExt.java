/*
 * A text box whose position and size come from its setters, painting its text word-wrapped inside
 * that box.
 */
package com.dortavex.RoadAttack;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScrollableTextFieldExt {
	
	int Xcord;
	int Ycord;
	int width;
	int height;
	String text = "";
	
	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	public void setXYCordinate(int x, int y) {
		Xcord = x;
		Ycord = y;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	/**
	 * Draws the text word-wrapped in its box with the current colour and font, clipped to the box.
	 */
	public void paint(Graphics g) {
		// The clip stays set after paint returns, so later drawing on the same Graphics is clipped
		// too.
		g.setClip(Xcord, Ycord, width, height);
		Font font = g.getFont();
		int y = Ycord;
		String line = "";
		int start = 0;
		// Using <= lets the last word, which ends at the string's end, be taken; start then passes
		// the length and ends the loop.
		while (start <= text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			String next = line.length() == 0 ? word : line + " " + word;
			// A wrap happens only when the line already holds text, so a single word wider than
			// the box is drawn alone and clipped.
			if (font.stringWidth(next) > width && line.length() > 0) {
				g.drawString(line, Xcord, y, Graphics.TOP | Graphics.LEFT);
				y += font.getHeight();
				next = word;
			}
			line = next;
			start = end + 1;
		}
		g.drawString(line, Xcord, y, Graphics.TOP | Graphics.LEFT);
	}
}
