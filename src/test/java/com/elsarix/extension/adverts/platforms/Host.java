package com.elsarix.extension.adverts.platforms;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elsarix.extension.adverts.util.IEventDispatcher;

/**
 * The host's part in the tests: an activity whose content view holds the AIR view, and a
 * dispatcher that records each event as "name=info".
 */
public class Host implements IEventDispatcher
{
	/**
	 * In arrival order, each as "name=info", for example "advert:error=1".
	 */
	public final List<String>	events	= new ArrayList<String>();
	public final Activity		activity;
	public final FrameLayout	air;
	
	
	public Host()
	{
		// setup() takes the activity through create, start and resume, so views can be added to
		// it.
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
		air = new FrameLayout( activity );
		// The first child of the content view is where banners are laid as the AIR view.
		activity.setContentView( air );
	}
	
	
	@Override public void dispatchEvent( String name, String info )
	{
		events.add( name + "=" + info );
	}
	
	
	/** The banner at this index in the layout that the banners lay over the AIR view. */
	public View banner( int index )
	{
		// Assumes every banner shares one layout, the AIR view's first child; null when that
		// layout has no view at the index, and throws when the AIR view is empty.
		return ((ViewGroup) air.getChildAt( 0 )).getChildAt( index );
	}
	
	
	public static AdvertPosition position( int horizontalAlign, int verticalAlign, int x, int y )
	{
		AdvertPosition position = new AdvertPosition();
		position.horizontalAlign = horizontalAlign;
		position.verticalAlign = verticalAlign;
		position.x = x;
		position.y = y;
		return position;
	}
	
	
	/** The banner has exactly these alignment rules, and x and y as its left and top margins. */
	public static void assertPlaced( View banner, int[] rules, int x, int y )
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		int[] expected = new int[params.getRules().length];
		// Rules are indexed by verb and 0 means unset, so any extra rule fails the compare.
		for (int rule : rules) expected[rule] = RelativeLayout.TRUE;
		assertArrayEquals( expected, params.getRules() );
		// Right and bottom margins must stay 0.
		assertArrayEquals( new int[] { x, y, 0, 0 }, new int[] { params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin } );
	}
}
