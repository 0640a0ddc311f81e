// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members that
// src/main calls. Serves no ads.
package com.google.android.gms.ads;

/**
 * Receives an ad's events; each is empty here, for subclasses to override.
 */
public abstract class AdListener
{
	public void onAdClosed()
	{
	}

	public void onAdFailedToLoad( int errorCode )
	{
	}

	public void onAdLeftApplication()
	{
	}

	public void onAdOpened()
	{
	}

	public void onAdLoaded()
	{
	}
}
