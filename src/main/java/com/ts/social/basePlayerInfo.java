package com.ts.social;

/**
 * Base of a game's player record (blackjack's playerinfo); it holds no shared members yet.
 */
public class basePlayerInfo
{
}
