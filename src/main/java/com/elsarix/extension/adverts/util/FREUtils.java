package com.elsarix.extension.adverts.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for the adverts: logging, and laying views over the AIR view.
 */
public class FREUtils
{
	
	public static void log( String tag, String message )
	{
		Log.d( tag, message );
	}
	
	
	/**
	 * The AIR view is the first child of the content view of the activity that the view was made
	 * with.
	 */
	public static void addViewToAIR( View view, ViewGroup.LayoutParams params )
	{
		// The cast throws unless the view was made with an Activity context.
		ViewGroup content = ((Activity) view.getContext()).findViewById( android.R.id.content );
		// An empty content view gives null here, and the addView below then throws.
		ViewGroup air = (ViewGroup) content.getChildAt( 0 );
		air.addView( view, params );
	}
	
}
