/*
 * Drives both banners and the interstitial against a Robolectric activity. A lambda dispatcher
 * prints each event, and after each banner step the rules, margins and visibility of every view
 * laid over the AIR view are printed. Both banners share one AdvertPosition. The interstitial is
 * loaded, shown and loaded again, so readiness is printed across its close.
 */
package com.elsarix.extension.adverts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.platforms.admob.GoogleAdMobBanner;
import com.elsarix.extension.adverts.platforms.admob.GoogleAdMobInterstitial;
import com.elsarix.extension.adverts.platforms.doubleclick.DoubleClickBanner;
import com.elsarix.extension.adverts.util.IEventDispatcher;

/**
 * The example: runs the three adverts as the app's extension would, and prints what happens. It
 * asserts nothing. Run it with: mvn -q -B test -Dtest=AdvertsExample
 */
@RunWith( RobolectricTestRunner.class )
public class AdvertsExample
{
	/**
	 * RULES and RULE_NAMES are parallel arrays, where index k names RULES[k], so both must change
	 * together.
	 */
	private static final int[]		RULES		= { RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP,
			RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL,
			RelativeLayout.CENTER_VERTICAL };
	private static final String[]	RULE_NAMES	= { "ALIGN_PARENT_LEFT", "ALIGN_PARENT_TOP", "ALIGN_PARENT_RIGHT",
			"ALIGN_PARENT_BOTTOM", "CENTER_HORIZONTAL", "CENTER_VERTICAL" };
	
	
	@Test public void run()
	{
		// The host's part: the activity, whose content view holds the AIR view, and the dispatcher.
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		// Set as the content view, this FrameLayout becomes the content view's first child, which
		// is where FREUtils.addViewToAIR looks for the AIR view.
		FrameLayout air = new FrameLayout( activity );
		activity.setContentView( air );
		IEventDispatcher dispatcher = ( name, info ) -> System.out.println( "  event " + name + " [" + info + "]" );
		
		// Horizontal 5 and vertical 2 mean centre and bottom per AdvertPosition; x and y stay 0,
		// so there are no margins.
		AdvertPosition bottomCentre = new AdvertPosition();
		bottomCentre.horizontalAlign = 5;
		bottomCentre.verticalAlign = 2;
		
		System.out.println( "AdMob banner: load, show at bottom centre" );
		GoogleAdMobBanner admob = new GoogleAdMobBanner( activity, dispatcher );
		admob.load( "admob-banner-unit", "" );
		admob.show( bottomCentre );
		
		System.out.println( "DoubleClick banner: load, show at bottom centre" );
		DoubleClickBanner doubleClick = new DoubleClickBanner( activity, dispatcher );
		doubleClick.load( "doubleclick-banner-unit", "" );
		doubleClick.show( bottomCentre );
		
		printPlacements( air );
		
		System.out.println( "AdMob banner: refresh" );
		admob.refresh();
		System.out.println( "DoubleClick banner: hide" );
		doubleClick.hide();
		printPlacements( air );
		
		System.out.println( "AdMob interstitial: load" );
		GoogleAdMobInterstitial interstitial = new GoogleAdMobInterstitial( activity, dispatcher );
		interstitial.load( "admob-interstitial-unit", "" );
		// AdView and InterstitialAd report a load at once, so readiness shows right after load;
		// show opens and closes the ad, so readiness is false until the next load.
		System.out.println( "  isReady() = " + interstitial.isReady() + "; show" );
		interstitial.show();
		System.out.println( "  isReady() = " + interstitial.isReady() + "; load again" );
		interstitial.load( "admob-interstitial-unit", "" );
		System.out.println( "  isReady() = " + interstitial.isReady() );
	}
	
	
	/** Prints each banner over the AIR view: its parents, layout rules, margins and visibility. */
	private static void printPlacements( FrameLayout air )
	{
		// Each child of the AIR view is taken as a layout holding banners, and the cast below
		// assumes each banner carries RelativeLayout params.
		for (int i = 0; i < air.getChildCount(); i++)
		{
			ViewGroup layout = (ViewGroup) air.getChildAt( i );
			for (int j = 0; j < layout.getChildCount(); j++)
			{
				View banner = layout.getChildAt( j );
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
				StringBuilder rules = new StringBuilder();
				for (int k = 0; k < RULES.length; k++)
				{
					// An unset rule reads 0, so only the rules set to TRUE are listed.
					if (params.getRule( RULES[k] ) == RelativeLayout.TRUE) rules.append( " " ).append( RULE_NAMES[k] );
				}
				// Any visibility other than VISIBLE prints as gone, INVISIBLE included.
				System.out.println( "  " + banner.getClass().getSimpleName() + " in " + layout.getClass().getSimpleName()
						+ " in the AIR view (" + air.getClass().getSimpleName() + "): rules" + rules + ", margins left "
						+ params.leftMargin + " top " + params.topMargin
						+ (banner.getVisibility() == View.VISIBLE ? ", visible" : ", gone") );
			}
		}
	}
}
