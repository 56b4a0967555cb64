/*
 * Builds every achievement for a progress tracker and compares two such builds to find which
 * achievements became unlocked between an old tracker and a new one. createAll constructs the
 * entries in a fixed order. findNewlyUnlocked calls it once for each tracker, with the same
 * context and player, then walks both arrays in step. It keeps each entry that is locked in the
 * old build and unlocked in the new one. The entries it returns are new-build instances, so their
 * descriptions use the unlocked wording.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.LevelTracker;

import java.util.ArrayList;
import java.util.List;

public class AchievementFactory {

	/**
	 * Returns a raw list of new-build achievements in createAll order. The list is empty when no
	 * entry went from locked to unlocked.
	 */
	public static List findNewlyUnlocked(Context context, LevelTracker oldProgress, LevelTracker newProgress,
			Player player) {
		List newlyUnlocked = new ArrayList();
		// Both arrays come from createAll, so index i is the same achievement in each. The same
		// player object feeds both, so achievements that read only player report the same state in
		// each.
		Achievement[] oldOnes = AchievementFactory.createAll(context, oldProgress, player);
		Achievement[] newOnes = AchievementFactory.createAll(context, newProgress, player);

		// Indexing newOnes with the length of oldOnes stays in range because createAll always
		// returns the same fixed-length list.
		for (int i = 0; i < oldOnes.length; i++) {
			if (isNewlyUnlocked(oldOnes[i], newOnes[i])) {
				newlyUnlocked.add(newOnes[i]);
			}
		}

		return newlyUnlocked;
		
	}

	/**
	 * True only for the change from locked to unlocked. Example: old false and new true gives
	 * true, old true and new true gives false, and an entry that goes from unlocked back to locked
	 * is not reported.
	 */
	private static boolean isNewlyUnlocked(Achievement oldOne, Achievement newOne) {
		return (!oldOne.isUnlocked()) && newOne.isUnlocked();
	}

	/**
	 * Builds a fresh set of 44 achievements for one tracker. player must be non-null because it is
	 * read during construction. Callers pair entries by index, so append new ones rather than
	 * reordering.
	 */
	public static Achievement[] createAll(Context context, LevelTracker profile, Player player) {

		// The three CorrectAnswersAchievement entries differ only in count.
		// RoyaltyLevelAchievement receives player.isMale() as its flag, so the flag matches the
		// player's gender at build time.
		Achievement[] achievements = { new AdditionChapterAchievement(context,profile),
				new AdditionStarAchievement(context,profile),
				new AdditionScoreAchievement(context,profile),
				new SubtractionChapterAchievement(context,profile),
				new SubtractionStarAchievement(context,profile),
				new SubtractionScoreAchievement(context,profile),
				new MixedOneChapterAchievement(context,profile),
				new MixedOneStarAchievement(context,profile),
				new MixedOneScoreAchievement(context,profile),
				new MultiplicationChapterAchievement(context,profile),
				new MultiplicationStarAchievement(context,profile),
				new MultiplicationScoreAchievement(context,profile),
				new DivisionChapterAchievement(context,profile),
				new DivisionStarAchievement(context,profile),
				new DivisionScoreAchievement(context,profile),
				new ArithmeticChapterAchievement(context,profile),
				new ArithmeticStarAchievement(context,profile),
				new ArithmeticScoreAchievement(context,profile),
				new GeometryChapterAchievement(context,profile),
				new GeometryStarAchievement(context,profile),
				new GeometryScoreAchievement(context,profile),
				new FractionsChapterAchievement(context,profile),
				new FractionsStarAchievement(context,profile),
				new FractionsScoreAchievement(context,profile),
				new PowersChapterAchievement(context,profile),
				new PowersStarAchievement(context,profile),
				new PowersScoreAchievement(context,profile),
				new StatisticsChapterAchievement(context,profile),
				new StatisticsStarAchievement(context,profile),
				new StatisticsScoreAchievement(context,profile),
				new EquationsChapterAchievement(context,profile),
				new EquationsStarAchievement(context,profile),
				new EquationsScoreAchievement(context,profile),
				new MixedTwoChapterAchievement(context,profile),
				new MixedTwoStarAchievement(context,profile),
				new MixedTwoScoreAchievement(context,profile),
				new EpilogueAchievement(context,profile),
				new CorrectAnswersAchievement(context,profile, player, 100),
				new CorrectAnswersAchievement(context,profile, player, 1000),
				new CorrectAnswersAchievement(context,profile, player, 10000),
				new RoyaltyLevelAchievement(context,profile, player.isMale(), player),
				new ChampionAchievement(context,profile),
				new MathStarAchievement(context,profile),
				new MathMasterAchievement(context,profile) };
		
		return achievements;

	}


}
