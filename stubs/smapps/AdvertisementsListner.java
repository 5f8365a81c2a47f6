/*
 * Stand-in for the ad SDK's listener, which is outside code and not rebuilt here.
 * Only the member this game calls.
 */
package smapps;

public interface AdvertisementsListner {
	
	public void advertisementsCallBack(int status);
}
