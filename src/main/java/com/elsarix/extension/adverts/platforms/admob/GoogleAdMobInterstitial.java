/*
 * Wraps one Google AdMob interstitial behind the Interstitial interface: load creates the ad,
 * attaches the listener and requests it, isReady reports whether it has loaded, and show displays
 * it only once loaded. handleDismiss clears the ad so that the next load creates and requests a
 * fresh one.
 */
package com.elsarix.extension.adverts.platforms.admob;

import android.app.Activity;

import com.elsarix.extension.adverts.platforms.Interstitial;
import com.elsarix.extension.adverts.util.IEventDispatcher;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GoogleAdMobInterstitial implements Interstitial
{
	
	private Activity _activity;
	private IEventDispatcher _dispatcher;
	private InterstitialAd _interstitial = null;
	private GoogleAdMobInterstitialListener _listener;
	
	
	public GoogleAdMobInterstitial( Activity activity, IEventDispatcher dispatcher )
	{
		_activity = activity;
		_dispatcher = dispatcher;
		_listener = new GoogleAdMobInterstitialListener( this, _dispatcher );
	}
	
	
	
	@Override public boolean isSupported()
	{
		return true;
	}
	
	
	@Override public void load( String accountId, String deviceId )
	{
		// A load while an ad already exists is ignored, so an ad that is loaded but not yet shown
		// is kept rather than requested again.
		if (_interstitial == null)
		{
			_interstitial = new InterstitialAd( _activity );
			_interstitial.setAdUnitId( accountId );
			
			_interstitial.setAdListener( _listener );
			
			AdRequest request; 
			// A non-empty device id registers the emulator and that device as test devices; an
			// empty id gives a normal request.
			if (deviceId.length() != 0)
			{
				request = new AdRequest.Builder()
					.addTestDevice( AdRequest.DEVICE_ID_EMULATOR )
					.addTestDevice( deviceId )
					.build();
			}		
			else
			{
				request = new AdRequest.Builder().build(); 
			}
			_interstitial.loadAd( request );			
		}
	}
	
	
	@Override public boolean isReady()
	{
		return (_interstitial != null) ? _interstitial.isLoaded() : false;
	}

	
	@Override public boolean show()
	{
		if (isReady())
		{
			_interstitial.show();
		}
		
		return false;
	}
	
	@Override public boolean hide()
	{
		return false;
	}
	
	
	public void handleDismiss()
	{
		if (_interstitial != null)
		{
			_interstitial = null;
		}
	}

}
