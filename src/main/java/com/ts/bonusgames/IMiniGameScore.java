package com.ts.bonusgames;

/**
 * Loads and saves the score shared by the bonus games (Utility.lCredits, nBet, bSound, nGames).
 */
public interface IMiniGameScore {
	void initMiniGameScore();

	void updateMiniGameScore();
}
