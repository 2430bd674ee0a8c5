/*
 * Lists the player states and gives each one display text from ControlerLanguage; STARTING and
 * PLAYING show the same text, and STOPPED shows "-".
 */
package player;

import language.ControlerLanguage;

/**
 * Enumeration of the possible states of the player.
 */
public enum PlayerStatus {
	
	STARTING,
	PLAYING,
	PAUSED,
	BUFFERING,
	STOPPED;
	
	
	public String toString(){
		switch(this) {
		case STARTING: return ControlerLanguage.playerStatus1;
		case PLAYING : return ControlerLanguage.playerStatus1;
		case PAUSED  : return ControlerLanguage.playerStatus2;
		case BUFFERING: return ControlerLanguage.playerStatus3;
		case STOPPED : return "-";
		}		
		return "-";
	}
}
