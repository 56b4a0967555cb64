package com.lorvilor.kom;

import android.content.Context;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.util.ResourceIds;

public class LevelLabels 
{
	public static String getLevelLabel(Context context, Question book, Book chapter)
	{
		String levelName = chapter.getName();
		// A named level uses the string resource with that name. Otherwise the label is the
		// book label, then ':' and the chapter number.
		if ( levelName != null )
		{
			int stringID = ResourceIds.stringId(context, levelName);
			return context.getResources().getString(stringID);
		}
		else
		{
			return book.getLabel(context) + ":" + Integer.toString(chapter.getNumber());
		}
	}
}
