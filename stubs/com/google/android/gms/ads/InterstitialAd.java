// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members that
// src/main calls. Serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. A request with no ad unit id fails as invalid; any other arrives at once. A
 * shown ad opens and is closed at once, as if by the user, and is then used up.
 */
public class InterstitialAd
{
	private String		_adUnitId;
	private AdListener	_listener;
	private boolean		_loaded = false;

	public InterstitialAd( Context context )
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
	 * Synchronous here; the SDK delivers the result later.
	 */
	public void loadAd( AdRequest request )
	{
		// 1 is the code for an invalid request
		if (_adUnitId == null || _adUnitId.length() == 0)
		{
			if (_listener != null) _listener.onAdFailedToLoad( 1 );
			return;
		}
		_loaded = true;
		if (_listener != null) _listener.onAdLoaded();
	}

	public boolean isLoaded()
	{
		return _loaded;
	}

	public void show()
	{
		if (!_loaded) return;
		_loaded = false;
		if (_listener != null)
		{
			_listener.onAdOpened();
			_listener.onAdClosed();
		}
	}
}
