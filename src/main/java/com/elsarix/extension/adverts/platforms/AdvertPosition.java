package com.elsarix.extension.adverts.platforms;

/**
 * Where a banner stands over the AIR view: an alignment on each axis, then x and y as left and top
 * margins.
 */
public class AdvertPosition
{
	/**
	 * An align of 0, the default, adds no alignment rule on that axis.
	 */
	public int	x				= 0;
	public int	y				= 0;
	
	/** 3 = left, 4 = right, 5 = centre */
	public int	horizontalAlign	= 0;
	
	/** 1 = top, 2 = bottom, 5 = middle */
	public int	verticalAlign	= 0;
}
