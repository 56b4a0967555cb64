/*
 * Looks up a level's display name and icon from resources whose names combine the tracker's
 * current level number with the player's gender. With level 3 and a male player, the name key is
 * "LEVEL_3_MALE_NAME" and the icon is "level3_male_2x". ResourceIds turns each name into an id.
 */
package com.lorvilor.kom;

import android.content.Context;
import android.widget.ImageView;

import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.util.ResourceIds;

public class LevelIcons 
{
	private Context context;
	private LevelTracker level;
	private Player profile;

	public LevelIcons(LevelTracker level, Player profile, Context context)
	{
		this.context = context;
		this.profile = profile;
		this.level = level;
	}
	
	private String makeNameKey(int levelNumber, boolean isMale)
	{
		return "LEVEL_" + Integer.toString(levelNumber) + (isMale ? "_MALE_NAME" : "_FEMALE_NAME");
	}
	
	private String makeIconName(int levelNumber, boolean isMale)
	{
		return "level" + Integer.toString(levelNumber) + "_" + (isMale ? "male" : "female") + "_2x";
	}
	
	public String getName()
	{
		// The level and the gender are read on each call, so a change in either is picked up
		// without building a new LevelIcons.
		String levelName = makeNameKey(level.getLevel(), profile.isMale());
		
		int stringID = ResourceIds.stringId(context, levelName);
		return context.getResources().getString(stringID);
	}
	
	public ImageView getIcon()
	{
		String iconName = makeIconName(level.getLevel(), profile.isMale());
		
		int drawableID = ResourceIds.drawableId(context, iconName);
		// A new ImageView is made on every call, so callers can place each icon in its own parent.
		ImageView icon = new ImageView(context);
		icon.setImageResource(drawableID);

		return icon;
	}
}
