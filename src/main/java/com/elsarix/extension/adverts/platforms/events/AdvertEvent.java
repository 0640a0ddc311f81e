/*
 * Event names given to IEventDispatcher.dispatchEvent; loading events come first, then those from
 * the user.
 */
package com.elsarix.extension.adverts.platforms.events;

/**
 * The names of the events that the adverts dispatch.
 */
public class AdvertEvent
{
	public static final String	ADVERT_EVENT_RECEIVED_AD	= "advert:received:ad";
	/**
	 * Its info is the platform's error code as a decimal string, such as "1".
	 */
	public static final String	ADVERT_EVENT_ERROR			= "advert:error";
	
	public static final String	ADVERT_USER_EVENT_DISMISSED	= "advert:user:dismissed";
	public static final String	ADVERT_USER_EVENT_LEAVE		= "advert:user:leave";
	public static final String	ADVERT_USER_EVENT_PRESENT	= "advert:user:present";
}
