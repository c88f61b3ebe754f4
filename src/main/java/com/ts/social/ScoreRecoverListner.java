package com.ts.social;

import org.xml.sax.Attributes;

/**
 * A game whose score the score service backs up, restores and changes.
 */
public interface ScoreRecoverListner {

	/** Called after a restore has handed every element to the xml callbacks. */
	boolean dataReceived();

	/** The game's data to back up, as xml elements. */
	String prepareBackupData();

	void xmlStartElement(TiddaService1.ParseDataSet parseDataSet, String uri, String localName,
			String qName, Attributes attributes);

	void xmlEndElement(TiddaService1.ParseDataSet parseDataSet, String uri, String localName,
			String qName);

	void updateScore(String scr);

	void AddCoins(String scr);

	void RemoveCoins(String scr);
}
