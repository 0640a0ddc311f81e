// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members that
// src/main calls. Serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner view. A request with no ad unit id fails as invalid; any other arrives at once.
 */
public class AdView extends FrameLayout
{
	private String		_adUnitId;
	private AdListener	_listener;

	public AdView( Context context )
	{
		super( context );
	}

	/** The stand-in draws no ad, so the size changes nothing. */
	public void setAdSize( AdSize adSize )
	{
	}

	public void setAdUnitId( String adUnitId )
	{
		_adUnitId = adUnitId;
	}

	public void setAdListener( AdListener listener )
	{
		_listener = listener;
	}

	/**
	 * Delivers at once, unlike the SDK, which loads asynchronously.
	 */
	public void loadAd( AdRequest request )
	{
		deliver();
	}

	public void destroy()
	{
		_listener = null;
	}

	protected void deliver()
	{
		if (_listener == null) return;
		// 1 is the code for an invalid request
		if (_adUnitId == null || _adUnitId.length() == 0) _listener.onAdFailedToLoad( 1 );
		else _listener.onAdLoaded();
	}
}
