// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members that
// src/main calls. Serves no ads.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A publisher banner view; it loads as AdView does.
 */
public class PublisherAdView extends AdView
{
	public PublisherAdView( Context context )
	{
		super( context );
	}

	public void setAdSizes( AdSize... adSizes )
	{
		setAdSize( adSizes[0] );
	}

	public void loadAd( PublisherAdRequest request )
	{
		deliver();
	}
}
