/*
 * Tests the AdMob interstitial through one load, show and reload cycle, a repeated load, and a
 * failed load. Showing opens and closes the ad at once, so the present and dismissed events arrive
 * inside show.
 */
package com.elsarix.extension.adverts.platforms.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.elsarix.extension.adverts.platforms.Host;
import com.elsarix.extension.adverts.platforms.events.AdvertEvent;

@RunWith( RobolectricTestRunner.class )
public class GoogleAdMobInterstitialTest
{
	private static final String		RECEIVED	= AdvertEvent.ADVERT_EVENT_RECEIVED_AD + "=";
	
	private Host					host;
	private GoogleAdMobInterstitial	interstitial;
	
	
	@Before public void setUp()
	{
		host = new Host();
		interstitial = new GoogleAdMobInterstitial( host.activity, host );
	}
	
	
	@Test public void loadsShowsAndLoadsAFreshOneAfterTheClose()
	{
		assertTrue( interstitial.isSupported() );
		assertFalse( interstitial.isReady() );
		interstitial.load( "unit", "device" );
		assertTrue( interstitial.isReady() );
		
		interstitial.show();
		assertFalse( interstitial.isReady() );
		// After the close, hide is expected to return false.
		assertFalse( interstitial.hide() );
		
		// The close dropped the held ad, so this load requests a new one, which makes the
		// interstitial ready again.
		interstitial.load( "unit", "" );
		assertTrue( interstitial.isReady() );
		assertEquals( Arrays.asList( RECEIVED, AdvertEvent.ADVERT_USER_EVENT_PRESENT + "=",
				AdvertEvent.ADVERT_USER_EVENT_DISMISSED + "=", RECEIVED ), host.events );
	}
	
	
	@Test public void aSecondLoadWhileOneIsHeldDoesNothing()
	{
		interstitial.load( "unit", "" );
		interstitial.load( "other", "" );
		// While the first ad is held, the second load sends no request, so only one received event
		// appears.
		assertEquals( Arrays.asList( RECEIVED ), host.events );
	}
	
	
	@Test public void aFailedLoadIsNotReadyAndNotShown()
	{
		interstitial.load( "", "" );
		assertFalse( interstitial.isReady() );
		assertFalse( interstitial.show() );
		// A listener built directly forwards the leave event with empty info, even when no ad is
		// held.
		new GoogleAdMobInterstitialListener( interstitial, host ).onAdLeftApplication();
		assertEquals( Arrays.asList( AdvertEvent.ADVERT_EVENT_ERROR + "=1", AdvertEvent.ADVERT_USER_EVENT_LEAVE + "=" ), host.events );
	}
}
