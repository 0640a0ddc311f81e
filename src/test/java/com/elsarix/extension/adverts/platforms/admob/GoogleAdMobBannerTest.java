/*
 * Tests the AdMob banner with a Host serving as both the activity owner and the dispatcher.
 * Placement is read from the RelativeLayout that becomes the AIR view's first child. AdView.loadAd
 * reports at once, so each load's outcome is already in host.events on the next line. The cases
 * cover show before load, a repeated show, hide followed by show and refresh, a load after hide,
 * and a failed load.
 */
package com.elsarix.extension.adverts.platforms.admob;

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
import android.widget.RelativeLayout;

import com.elsarix.extension.adverts.platforms.Host;
import com.elsarix.extension.adverts.platforms.events.AdvertEvent;
import com.google.android.gms.ads.AdView;

@RunWith( RobolectricTestRunner.class )
public class GoogleAdMobBannerTest
{
	/**
	 * Host records each event as name=info, and received-ad events carry empty info.
	 */
	private static final String	RECEIVED	= AdvertEvent.ADVERT_EVENT_RECEIVED_AD + "=";
	
	private Host				host;
	private GoogleAdMobBanner	banner;
	
	
	@Before public void setUp()
	{
		host = new Host();
		banner = new GoogleAdMobBanner( host.activity, host );
	}
	
	
	@Test public void loadsShowsOverTheAirViewAndReportsEvents()
	{
		banner.load( "unit", "device" );
		banner.show( position( 5, 2, 0, 0 ) );
		banner.refresh();
		
		assertTrue( host.air.getChildAt( 0 ) instanceof RelativeLayout );
		assertTrue( host.banner( 0 ) instanceof AdView );
		assertPlaced( host.banner( 0 ), new int[] { CENTER_HORIZONTAL, ALIGN_PARENT_BOTTOM }, 0, 0 );
		
		banner.onAdOpened();
		banner.onAdLeftApplication();
		banner.onAdClosed();
		// One received event comes from load and one from refresh; the three user events come from
		// calling the listener methods directly, in order.
		assertEquals( Arrays.asList( RECEIVED, RECEIVED, AdvertEvent.ADVERT_USER_EVENT_PRESENT + "=",
				AdvertEvent.ADVERT_USER_EVENT_LEAVE + "=", AdvertEvent.ADVERT_USER_EVENT_DISMISSED + "=" ), host.events );
	}
	
	
	@Test public void showBeforeLoadIsAppliedWhenTheAdArrives()
	{
		banner.show( position( 4, 1, 7, 9 ) );
		// Nothing is added to the AIR view before an ad arrives; the stored position is applied on
		// load.
		assertEquals( 0, host.air.getChildCount() );
		
		banner.load( "unit", "" );
		// Horizontal 4 and vertical 1 give right and top, and x 7 and y 9 become the left and top
		// margins.
		assertPlaced( host.banner( 0 ), new int[] { ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP }, 7, 9 );
	}
	
	
	@Test public void eachShowReplacesTheAlignmentInTheSameLayout()
	{
		banner.load( "unit", "" );
		banner.show( position( 3, 5, 10, 20 ) );
		assertPlaced( host.banner( 0 ), new int[] { ALIGN_PARENT_LEFT, CENTER_VERTICAL }, 10, 20 );
		
		// An alignment of 0 on both axes sets no rule, leaving only a top margin of 5, and the
		// banner stays in the same single layout.
		banner.show( position( 0, 0, 0, 5 ) );
		assertPlaced( host.banner( 0 ), new int[0], 0, 5 );
		assertEquals( 1, host.air.getChildCount() );
		assertEquals( 1, ((RelativeLayout) host.air.getChildAt( 0 )).getChildCount() );
	}
	
	
	@Test public void afterHideShowAndRefreshWaitForTheNextLoad()
	{
		banner.load( "unit", "" );
		banner.show( position( 3, 1, 0, 0 ) );
		View hidden = host.banner( 0 );
		banner.hide();
		assertEquals( View.GONE, hidden.getVisibility() );
		// Hide leaves the view GONE and detached from its layout.
		assertNull( hidden.getParent() );
		
		banner.show( position( 4, 2, 0, 0 ) );
		banner.refresh();
		// After hide, neither show nor refresh sends an event or moves the old view, which keeps
		// its left and top rules.
		assertEquals( Arrays.asList( RECEIVED ), host.events );
		assertPlaced( hidden, new int[] { ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP }, 0, 0 );
		
		banner.load( "unit", "" );
		assertEquals( Arrays.asList( RECEIVED, RECEIVED ), host.events );
		// The next load puts in a fresh, visible view with the position from the show made while
		// the banner was hidden.
		assertTrue( host.banner( 0 ) != hidden );
		assertEquals( View.VISIBLE, host.banner( 0 ).getVisibility() );
		assertPlaced( host.banner( 0 ), new int[] { ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM }, 0, 0 );
	}
	
	
	@Test public void aLoadAfterHideWaitsForShow()
	{
		banner.load( "unit", "" );
		banner.show( position( 3, 1, 0, 0 ) );
		banner.hide();
		banner.load( "unit", "" );
		// A load after hide, with no show since, adds no banner to the layout.
		assertNull( host.banner( 0 ) );
	}
	
	
	@Test public void aFailedLoadReportsTheErrorCode()
	{
		banner.load( "", "" );
		// An empty ad unit id fails with code 1, sent as the error event's info.
		assertEquals( Arrays.asList( AdvertEvent.ADVERT_EVENT_ERROR + "=1" ), host.events );
	}
}
