/*
 * Tests the DoubleClick banner the same way as the AdMob one, with PublisherAdView as the view.
 * The cases are load, show, refresh and listener events, then show before load, hide, and a failed
 * load.
 */
package com.elsarix.extension.adverts.platforms.doubleclick;

import static android.widget.RelativeLayout.*;
import static com.elsarix.extension.adverts.platforms.Host.assertPlaced;
import static com.elsarix.extension.adverts.platforms.Host.position;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;

import com.elsarix.extension.adverts.platforms.Host;
import com.elsarix.extension.adverts.platforms.events.AdvertEvent;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

@RunWith( RobolectricTestRunner.class )
public class DoubleClickBannerTest
{
	private static final String	RECEIVED	= AdvertEvent.ADVERT_EVENT_RECEIVED_AD + "=";
	
	private Host				host;
	private DoubleClickBanner	banner;
	
	
	@Before public void setUp()
	{
		host = new Host();
		banner = new DoubleClickBanner( host.activity, host );
	}
	
	
	@Test public void loadsShowsOverTheAirViewAndReportsEvents()
	{
		banner.load( "unit", "device" );
		// Horizontal 5 and vertical 2 give centre and bottom, and x 3 and y 4 become the left and
		// top margins.
		banner.show( position( 5, 2, 3, 4 ) );
		banner.refresh();
		
		assertTrue( host.banner( 0 ) instanceof PublisherAdView );
		assertPlaced( host.banner( 0 ), new int[] { CENTER_HORIZONTAL, ALIGN_PARENT_BOTTOM }, 3, 4 );
		
		banner.onAdOpened();
		banner.onAdLeftApplication();
		banner.onAdClosed();
		assertEquals( Arrays.asList( RECEIVED, RECEIVED, AdvertEvent.ADVERT_USER_EVENT_PRESENT + "=",
				AdvertEvent.ADVERT_USER_EVENT_LEAVE + "=", AdvertEvent.ADVERT_USER_EVENT_DISMISSED + "=" ), host.events );
	}
	
	
	@Test public void showBeforeLoadHideAndAFailedLoad()
	{
		banner.show( position( 3, 5, 0, 0 ) );
		assertEquals( 0, host.air.getChildCount() );
		banner.load( "unit", "" );
		assertPlaced( host.banner( 0 ), new int[] { ALIGN_PARENT_LEFT, CENTER_VERTICAL }, 0, 0 );
		
		View hidden = host.banner( 0 );
		banner.hide();
		banner.refresh();
		banner.show( position( 4, 1, 0, 0 ) );
		// After hide, refresh and a new show leave the hidden view gone, keeping its old left and
		// vertical-centre rules.
		assertEquals( View.GONE, hidden.getVisibility() );
		assertPlaced( hidden, new int[] { ALIGN_PARENT_LEFT, CENTER_VERTICAL }, 0, 0 );
		
		// An empty unit id fails with code 1 and adds no second banner; its error follows the
		// received event from the first load.
		banner.load( "", "" );
		assertNull( host.banner( 1 ) );
		assertEquals( Arrays.asList( RECEIVED, AdvertEvent.ADVERT_EVENT_ERROR + "=1" ), host.events );
	}
}
