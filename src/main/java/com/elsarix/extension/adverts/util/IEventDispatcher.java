package com.elsarix.extension.adverts.util;

/**
 * Link from the advert code to whatever receives its events; the extension's caller hands it in.
 */
public interface IEventDispatcher
{

	/**
	 * The listeners pass "" rather than null when they have no info.
	 */
	public abstract void dispatchEvent(String event_name, String event_info);
	
	
}
