package com.lorvilor.kom;

import android.content.Context;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.util.ResourceIds;

public class LevelLabels 
{
	public static String getLevelLabel(Context context, Question question, Book levelInfo)
	{
		String levelName = levelInfo.getName();
		// A named level uses the string resource with that name. Otherwise the label is the
		// question label, then ':' and the level number.
		if ( levelName != null )
		{
			int stringID = ResourceIds.stringId(context, levelName);
			return context.getResources().getString(stringID);
		}
		else
		{
			return question.getLabel(context) + ":" + Integer.toString(levelInfo.getNumber());
		}
	}
}
