package com.elsarix.extension.adverts.platforms.admob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.platforms.events.AdvertEvent;
import com.elsarix.extension.adverts.util.FREUtils;
import com.elsarix.extension.adverts.util.IEventDispatcher;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Wraps a single AdMob banner and acts as its own listener, so load events reposition the view and
 * are forwarded to the dispatcher.
 */
public class GoogleAdMobBanner extends AdListener
{
	public static final String		TAG = GoogleAdMobBanner.class.getSimpleName();

	
	private Activity		_activity;
	private IEventDispatcher _dispatcher;
	
	private AdView			_adView	= null;
	private AdvertPosition	_position	= null;
	private String			_testDetails;
	private ViewGroup		_layout;	

	
	public GoogleAdMobBanner( Activity activity, IEventDispatcher dispatcher )
	{
		_activity = activity;
		_dispatcher = dispatcher;			
	}


	/**
	 * The AdView is created once and keeps the first ad unit id; later calls with another id only
	 * request a new ad. The deviceId must not be null, because its length is read.
	 */
	public void load( String id, String deviceId )
	{
		_testDetails = deviceId;
		if (_adView == null)
		{
			_adView = new AdView( _activity );
			_adView.setAdSize( AdSize.SMART_BANNER );
			_adView.setAdUnitId( id );
		}
		
		AdRequest request; 
		// A non-empty device id makes this a test request for that device and the emulator; an
		// empty string gives a normal request.
		if (_testDetails.length() != 0)
		{
			request = new AdRequest.Builder()
				.addTestDevice( AdRequest.DEVICE_ID_EMULATOR )
				.addTestDevice( _testDetails )
				.build();
		}		
		else
		{
			request = new AdRequest.Builder().build(); 
		}
		
		_adView.setAdListener( this );	
		_adView.loadAd( request );		
	}

	
	/**
	 * The position is stored even when no AdView exists, so onAdLoaded can apply it later.
	 */
	public void show( AdvertPosition position )
	{
		_position = position;
		
		if (_adView != null)
		{
			// add to the view heirarchy
			positionAndResizeView( _position );
			
		}
		else FREUtils.log( TAG, "AdView not loaded" );
	}
	
	
	public void hide()
	{
		if (_adView != null)
		{
			// The AdView's parent is the RelativeLayout that show laid over the AIR view.
			if (_layout != null) _layout.removeView( _adView );
			_adView.destroy();
			_adView.setVisibility( View.GONE );
			// After this a new load is needed before show or refresh do anything, since both check
			// for null; a load alone does not show the banner again.
			_adView = null;
			_position = null;
		}
	}
	
	
	/**
	 * This only works after load, which sets _testDetails.
	 */
	public void refresh()
	{
		if (_adView != null)
		{			
			AdRequest request; 
			if (_testDetails.length() != 0)
			{
				request = new AdRequest.Builder()
					.addTestDevice( AdRequest.DEVICE_ID_EMULATOR )
					.addTestDevice( _testDetails )
					.build();
			}		
			else
			{
				request = new AdRequest.Builder().build(); 
			}
			_adView.loadAd( request );			
		}
	}
	
	
	private ViewGroup positionAndResizeView( AdvertPosition position )
	{
		FREUtils.log( TAG, "positionAndResizeView()" );
		if (_adView != null)
		{
			// The RelativeLayout is created and attached to the AIR view only once, then reused
			// for every later show.
			if (_layout == null)
			{
				_layout = new RelativeLayout( _activity );			
				_layout.setPadding( 0, 0, 0, 0 );	
				
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );	    	
				params.setMargins( 0, 0, 0, 0 );			
				FREUtils.addViewToAIR( _layout, params );		
			}
			
			// Make sure it is added to the layer
			if ( _layout.indexOfChild( _adView ) == -1 )
			{
				_layout.addView( _adView );
			}
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
			if (params != null)
			{
				// 3 = left, 4 = right, 5 = centre
				switch (position.horizontalAlign)
				{
					case 3 :
						params.addRule( RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE );
						break;
					case 4 :
						params.addRule( RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE );
						break;
					case 5 :
						params.addRule( RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE );
						break;
				}
				// 1 = top, 2 = bottom, 5 = middle
				switch (position.verticalAlign)
				{
					case 1 :
						params.addRule( RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE );
						break;
					case 2 :
						params.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE );
						break;
					case 5 :
						params.addRule( RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE );
						break;
				}
				// The x and y offsets apply as left and top margins after alignment; for example,
				// bottom alignment with y = 10 still adds a 10px top margin.
				params.setMargins( position.x, position.y, 0, 0 );
				_adView.setLayoutParams( params );			
			}
		} 
		else FREUtils.log( TAG, "ERROR::adView is null?" );
		return _adView;
	}
	
	
	@Override public void onAdClosed()
	{
		if (_dispatcher != null) _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_DISMISSED, "" );
	}
	
	
	/**
     * Called to signify that an error occurred while loading the ad. See
     * {@link com.google.android.gms.ads.AdListener#onAdFailedToLoad(int)}
     */
	@Override public void onAdFailedToLoad( int errorCode )
	{
		if (_dispatcher != null) _dispatcher.dispatchEvent( AdvertEvent.ADVERT_EVENT_ERROR, String.format("%d", errorCode) );
	}
	
	
	/**
     * Called when the user has left the app. See
     * {@link com.google.android.gms.ads.AdListener#onAdLeftApplication()}
     */
	@Override public void onAdLeftApplication()
	{
		if (_dispatcher != null) _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_LEAVE, "" );
	}
	
	
	/**
     * Called when an ad is opened overlaying the app. See {@link
     * com.google.android.gms.ads.AdListener#onAdOpened()}
     */
	@Override public void onAdOpened()
	{
		if (_dispatcher != null) _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_PRESENT, "" );
	}
	
	
	/**
     * Called when an ad is received. This is only called upon successfully
     * received ads. See
     * {@link com.google.android.gms.ads.AdListener#onAdLoaded()}
     */
	@Override public void onAdLoaded() 
	{
		// The ad is repositioned only when show has already supplied a position.
		if (_position != null)
		{
			positionAndResizeView( _position );
		}
		if (_dispatcher != null) _dispatcher.dispatchEvent( AdvertEvent.ADVERT_EVENT_RECEIVED_AD, "" );
	}
}
