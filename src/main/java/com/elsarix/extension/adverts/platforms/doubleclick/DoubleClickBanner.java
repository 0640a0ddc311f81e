/*
 * Manages one DoubleClick smart banner laid over the AIR view, and acts as its own AdListener.
 * load creates the view on its first call and requests an ad. show records a position and lays the
 * view out, hide tears the view down, and refresh requests a new ad on the existing view. Ad
 * callbacks are forwarded to the dispatcher as advert events, and onAdLoaded re-applies the stored
 * position. So a show made before load still places the banner once its first ad arrives.
 */
package com.elsarix.extension.adverts.platforms.doubleclick;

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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class DoubleClickBanner extends AdListener 
{
    public static final String TAG = DoubleClickBanner.class.getSimpleName();
    
    
    
    private Activity _activity;
    private IEventDispatcher _dispatcher;
    private String _testDetails; 
    
    private PublisherAdView _adView = null;
    private ViewGroup _layout;
    
    private AdvertPosition _position = null;
    
    
    
    public DoubleClickBanner( Activity activity, IEventDispatcher dispatcher )
    {
		_activity = activity;
        _dispatcher = dispatcher;
    }
    
    
    
    /**
     * The ad unit id is used only when the view is created; later loads reuse that view and its
     * original id. theTestDetails must not be null, since its length is read.
     */
    public void load( String bannerAdUnitId, String theTestDetails ) 
    {
        _testDetails 		= theTestDetails;
        if (_adView == null)
        {
            _adView = new PublisherAdView(_activity);
            _adView.setAdSizes( AdSize.SMART_BANNER );
            _adView.setAdUnitId( bannerAdUnitId );
        }
        
		PublisherAdRequest adRequest;

		// A non-empty value marks both the emulator and that device id as test devices; an empty
		// string sends a plain request.
		if (_testDetails.length() != 0)
		{
			adRequest = new PublisherAdRequest.Builder()
							.addTestDevice(PublisherAdRequest.DEVICE_ID_EMULATOR)
							.addTestDevice(_testDetails)
							.build();
		}
		else
		{
			adRequest = new PublisherAdRequest.Builder().build();
		}
		
		// loadAd returns before the ad arrives; the outcome comes back through onAdLoaded or
		// onAdFailedToLoad.
		_adView.setAdListener( this );
        _adView.loadAd( adRequest );
        
    }


    /**
     * The position is stored even when there is no view yet, so a later load's onAdLoaded can
     * place the banner.
     */
    public void show( AdvertPosition position )
    {
        _position = position;
        
        if ( _adView != null )
        {
            positionAndResizeView( _position );
        }
        else
        {
            FREUtils.log( TAG, "PublisherAdRequest not loaded" );
        }
    }

    
    public void hide()
    {
        if ( _adView != null )
        {
        	// The banner's parent is the relative container that show laid over the AIR view.
        	if (_layout != null) _layout.removeView( _adView );
            _adView.destroy();
            
            _adView.setVisibility( View.GONE );
            // Dropping the view means show and refresh do nothing until load is called again,
            // which builds a fresh view; that load alone does not show it.
            _adView = null;
            _position = null;
        }
    }
    

    /**
     * Builds the same request as load, but does nothing after hide or before the first load,
     * because there is no view then.
     */
    public void refresh()
    {
        if ( _adView != null ) 
        {
        	PublisherAdRequest adRequest;
        	
        	if (_testDetails.length() != 0)
        	{
        		adRequest = new PublisherAdRequest.Builder()
						.addTestDevice(PublisherAdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice(_testDetails)
						.build();
        	}
        	else	
        	{
        		adRequest = new PublisherAdRequest.Builder().build();
        	}
            _adView.loadAd( adRequest );

        }
    }


    /**
     * Returns the ad view rather than the container, though the callers in this class ignore the
     * result.
     */
    private ViewGroup positionAndResizeView( AdvertPosition position )
    {
        FREUtils.log( TAG, "positionAndResizeView()" );
        
        if (_adView != null) 
        {
            // The full-screen container is created once and added to the AIR view. It stays in
            // place after hide and is reused by later shows.
            if (_layout == null) {
                _layout = new RelativeLayout( _activity );
                _layout.setPadding(0, 0, 0, 0);
                
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                                                                FrameLayout.LayoutParams.MATCH_PARENT, 
                                                                                FrameLayout.LayoutParams.MATCH_PARENT);
                params.setMargins( 0, 0, 0, 0);
                FREUtils.addViewToAIR(_layout, params);
            }

            // Without this check, a repeat show would add the view a second time, and Android
            // throws when a view that already has a parent is added.
            if (_layout.indexOfChild( _adView ) == -1) {
                _layout.addView( _adView );
            }
            
            // Fresh params on each call ensure that alignment rules from an earlier position do
            // not linger.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (params != null) 
            {
            	// Codes 3, 4 and 5 map to left, right and centre. Any other value adds no rule, so
            	// the view sits at the left by RelativeLayout's default.
            	switch (position.horizontalAlign)
            	{
            	case 3:
            		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            		break;
            	case 4:
            		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            		break;
            	case 5:
            		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            		break;
            	}

            	// Codes 1, 2 and 5 map to top, bottom and centre; any other value leaves the view
            	// at the top.
            	switch (position.verticalAlign)
            	{
            	case 1:
            		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            		break;
            	case 2:
            		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            		break;
            	case 5:
            		params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            		break;
            	}
                
            	// x and y become the left and top margins. With left and top alignment, x=10 and
            	// y=20 put the banner 10 px from the left edge and 20 px from the top.
            	params.setMargins(position.x, position.y, 0, 0);
                _adView.setLayoutParams( params );
            }
        } 
        else 
        {
            FREUtils.log( TAG, "ERROR::adView is null?" );
        }
        return _adView;
    }

    
    
	@Override
	public void onAdClosed()
	{
        if (_dispatcher != null)
        {
            _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_DISMISSED, "" );
        }
	}

	
    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        if (_dispatcher != null) 
        {
            // The error code is sent as a decimal string, so 3 becomes "3".
            _dispatcher.dispatchEvent( AdvertEvent.ADVERT_EVENT_ERROR, String.format("%d", errorCode ) );
        }
    }

    @Override
    public void onAdLeftApplication()
    {
        if ( _dispatcher != null )
        {
            _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_LEAVE, "" );
        }
    }

    @Override
    public void onAdOpened()
    {
        if ( _dispatcher != null )
        {
            _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_PRESENT, "" );
        }
    }


    /**
     * The banner is laid out before the received event fires, and only if show has stored a
     * position that hide has not since cleared.
     */
    @Override
    public void onAdLoaded()
    {
        if ( _position != null )
        {
            positionAndResizeView( _position );
        }
        
        if ( _dispatcher != null )
        {
            _dispatcher.dispatchEvent( AdvertEvent.ADVERT_EVENT_RECEIVED_AD, "" );
        }
    }

    
}
