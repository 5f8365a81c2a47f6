/*
 * Stand-in for the ad SDK, which is outside code and not rebuilt here. It serves no ads: its
 * banners are 0 high, drawAdds draws nothing and drawFullScreenAdd returns false, so the game's
 * own skip path runs at once. Only the members this game calls.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {
	
	public static final int skipAddCode = 1;
	
	static Advertisements advertisements;
	
	public static Advertisements getInstanse(MIDlet midlet, int screenWidth, int screenHeight,
			AdvertisementsListner listner, Canvas canvas, boolean isRFWP) {
		if (advertisements == null) {
			advertisements = new Advertisements();
		}
		return advertisements;
	}
	
	public int getTopAddHeight() {
		return 0;
	}
	
	public int getBottomAddHeight() {
		return 0;
	}
	
	public void setShowBottomAdd(boolean show) {
	}
	
	public void setShowFullScreenAdd(boolean show) {
	}
	
	public void drawAdds(Graphics g, int x, int y) {
	}
	
	public boolean drawFullScreenAdd(Graphics g) {
		return false;
	}
	
	public void selectAdds(boolean top, boolean bottom) {
	}
	
	public void keyPressed(int keyCode) {
	}
	
	public void pointerPressed(int x, int y) {
	}
}
