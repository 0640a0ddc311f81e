/*
 * Contract for one platform's full-screen advert: check support, load by account and device id,
 * then show or hide.
 */
package com.elsarix.extension.adverts.platforms;

/**
 * A full-screen advert of one platform.
 */
public interface Interstitial
{
	
	public abstract boolean isSupported();
	
	public abstract void load( String accountId, String deviceId );
	
	public abstract boolean isReady();
	
	public abstract boolean show();
	
	public abstract boolean hide();
	
}
