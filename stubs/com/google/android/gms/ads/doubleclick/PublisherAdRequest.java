// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members that
// src/main calls. Serves no ads.
package com.google.android.gms.ads.doubleclick;

/**
 * One publisher ad request. The stand-in serves no ads, so the test devices change nothing.
 */
public class PublisherAdRequest
{
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private PublisherAdRequest()
	{
	}

	public static class Builder
	{
		public Builder addTestDevice( String deviceId )
		{
			return this;
		}

		public PublisherAdRequest build()
		{
			return new PublisherAdRequest();
		}
	}
}
