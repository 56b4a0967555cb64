/*
 * Looks up resource ids by name at run time through Resources.getIdentifier in the app's own
 * package, for drawable, string and raw types.
 */
package com.lorvilor.kom.util;

import android.content.Context;
import android.content.res.Resources;

public class ResourceIds {
	
	public static int drawableId(Context context, String drawableName) {		
		return lookupId(context, "drawable", drawableName);
	}
	
	private static int lookupId(Context context, String type, String resourceName) {
		Resources resources = context.getResources();

		// getIdentifier returns 0 when no resource of that name and type exists, so callers must
		// check for 0.
		return resources.getIdentifier(resourceName, type, context.getPackageName());		
	}

	public static int stringId(Context context, String name) {
		return lookupId(context, "string", name);
	}

	public static int rawId(Context context, String name) {
		return lookupId(context, "raw", name);
	}

}
