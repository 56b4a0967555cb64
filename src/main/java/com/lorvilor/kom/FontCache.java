package com.lorvilor.kom;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares Typefaces across the app through one eagerly created instance, caching each font by asset
 * path. The first request for a path loads it from the given context's assets; later requests
 * return the cached Typeface whatever context is passed. Each public getter only picks the asset
 * path.
 */
public class FontCache 
{
	/**
	 * Keyed by asset path, holding Typeface values; entries are never removed.
	 */
	private Map cache;
	private static FontCache instance = new FontCache();
	
	private FontCache()
	{
		cache = new HashMap();
	}
	
	private Typeface loadTypeface(Context context, String asset)
	{
		Typeface typeface = (Typeface) cache.get(asset);
		if(typeface == null)
		{
			typeface = Typeface.createFromAsset(context.getAssets(), asset);
			cache.put(asset, typeface);
		}
		
		return typeface;
	}
	
	static public FontCache getInstance()
	{
		return instance;
	}
	
	public Typeface getRegular(Context context)
	{
		return loadTypeface(context, "fonts/DroidSerif-Regular.ttf");
	}

	public Typeface getBold(Context context)
	{
		return loadTypeface(context, "fonts/DroidSerif-Bold.ttf");
	}

	public Typeface getBoldItalic(Context context)
	{
		return loadTypeface(context, "fonts/DroidSerif-BoldItalic.ttf");
	}
	
	public Typeface getSansBold(Context context)
	{
		return loadTypeface(context, "fonts/DroidSans-Bold.ttf");
	}
	
	public Typeface getSans(Context context)
	{
		return loadTypeface(context, "fonts/DroidSans.ttf");
	}
}
