/*
 * Contract for dispatching named events with info strings and reaching the host activity.
 */
package com.elsarix.extension.firebase.util;

import android.app.Activity;

public interface IExtensionContext
{

	public abstract void dispatchEvent(String event_name, String event_info);

	public abstract Activity getActivity();
	
	
}
