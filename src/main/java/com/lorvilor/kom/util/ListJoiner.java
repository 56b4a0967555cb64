package com.lorvilor.kom.util;

import android.content.Context;

import com.lorvilor.kom.R;

import java.util.ArrayList;
import java.util.List;

public class ListJoiner {

	private List<String> items = new ArrayList<String>();
	
	/**
	 * An empty list gives "" without reading the separator resource.
	 */
	public String join(Context context) {
		
		if (items.isEmpty()) {
			return "";
		} else {

			// The separator comes from a localized resource. A single-character separator gets a
			// trailing space; longer ones are used unchanged.
			String comma = context.getString(R.string.enumeration_comma);
			if (comma.length() == 1) {
				// In English, commas in a list are: "a, b, c" rather than: "a,b,c" - so we append a space
				comma += " ";
			}
			
			StringBuilder sb = new StringBuilder();
			sb.append(items.get(0));
	
			for (int n=1; n<items.size(); n++) {
				sb.append(comma);
				sb.append(items.get(n));
			}
			
			return sb.toString();		
		}
	}

	public void add(String item) {
		items.add(item);
	}
	
	/**
	 * Items are concatenated without a separator, so ["ab","c"] and ["a","bc"] hash the same.
	 */
	@Override
	public int hashCode() {
		
		StringBuilder sb = new StringBuilder();
		for (String item : items) {
			sb.append(item);
		}
		
		return sb.toString().hashCode();
	}
}
