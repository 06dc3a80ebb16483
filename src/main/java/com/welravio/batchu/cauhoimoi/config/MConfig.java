/*
 * Gathers shared string constants in one place so other code can refer to them by name instead of
 * repeating literals; apart from RANDOM_STRING, each value is a short name such as a
 * stored-setting key, with achievement keys set apart at the end.
 */
package com.welravio.batchu.cauhoimoi.config;

public class MConfig {
	/**
	 * A fixed pool of 22 upper-case letters, kept separate from the name constants below it.
	 */
	public static final String RANDOM_STRING = "ABCDEGHIKLMNOPQRSTUVXY";
	public static final String SAVED_RANDOM_CHAR = "randomChar";
	public static final String PASS_QUESTION_1 = "quacau1";
	public static final String PASS_QUESTION_50 = "quacau50";
	public static final String PASS_QUESTION_180 = "quacau180";
	public static final String PASS_QUESTION_400 = "quacau400";
	public static final String PASS_QUESTION_10 = "quacau10";
	public static final String WITHOUT_HINT = "withouthint";
	public static final String FIRST_TIME_PLAY = "firstTimePlay";
	public static final String USE1HINT = "use1hint";
	public static final String USE3HINT = "use3hint";
	public static final String USE5HINT = "use5hint";
	public static final String SAVED_CHAR = "savedChar";
	public static final String COIN = "mCoin";
	public static final String OPEN_LEADERBOARD = "openleaderboard";
	public static final String RANDOM_QUEST = "randomQuest";
	public static final String CURRENT_LEVEL = "currentLevel";
	public static final String GENERATED_RANDOM_CHAR_LEVEL = "generatedLevel";
	public static final String CHIA_SE = "chiase";
	public static final String MOI_BAN = "moiban";
	public static final String XEM_VIDEO = "xemvideo";
	
	// achievement
	public static final String GET_REWARD_1 = "reward1";
}
