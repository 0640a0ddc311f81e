package com.elsarix.extension.adverts.platforms.admob;

import com.elsarix.extension.adverts.platforms.events.AdvertEvent;
import com.elsarix.extension.adverts.util.IEventDispatcher;
import com.google.android.gms.ads.AdListener;

/**
 * Forwards an AdMob interstitial's events to the dispatcher, and lets the interstitial drop the ad
 * once it is closed.
 */
public class GoogleAdMobInterstitialListener extends AdListener
{
	
	/**
	 * The interstitial whose ad is dropped when this listener sees it closed.
	 */
	private GoogleAdMobInterstitial	_interstitial;
	private IEventDispatcher		_dispatcher;
	
	
	/**
	 * A null dispatcher is allowed: events are then dropped, but a close still clears the
	 * interstitial.
	 */
	public GoogleAdMobInterstitialListener( GoogleAdMobInterstitial interstitial, IEventDispatcher dispatcher )
	{
		_interstitial = interstitial;
		_dispatcher = dispatcher;
	}
	
	
	/**
	 * The interstitial is cleared before the event goes out, so a load made on the event requests a
	 * fresh one.
	 */
	@Override public void onAdClosed()
	{
		_interstitial.handleDismiss();
		if (_dispatcher != null) _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_DISMISSED, "" );
	}
	
	
	@Override public void onAdFailedToLoad( int errorCode )
	{
		// The code goes out as decimal text, so error code 1 arrives as the info "1".
		if (_dispatcher != null) _dispatcher.dispatchEvent( AdvertEvent.ADVERT_EVENT_ERROR, String.format("%d", errorCode) );
	}
	
	
	@Override public void onAdLeftApplication()
	{
		if (_dispatcher != null) _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_LEAVE, "" );
	}
	
	
	@Override public void onAdOpened()
	{
		if (_dispatcher != null) _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_PRESENT, "" );
	}
	
	
	@Override public void onAdLoaded()
	{
		if (_dispatcher != null) _dispatcher.dispatchEvent( AdvertEvent.ADVERT_EVENT_RECEIVED_AD, "" );
	}
}
