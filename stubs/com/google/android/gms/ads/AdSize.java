// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members that
// src/main calls. Serves no ads.
package com.google.android.gms.ads;

/**
 * The size of a banner.
 */
public class AdSize
{
	/** The full width of the screen, at a height that suits it. */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize()
	{
	}
}
