package player;

/**
 * Modes in which the player repeats videos. 
 */
public enum RepeatMode {

	NONE,
	LOOP,
	PLAY_NEXT;
	
	
	/**
	 * Returns lower-case display names; "-" is only reached for a constant missing from the
	 * switch.
	 */
	public String toString(){
		switch(this){
		case NONE: return "none";
		case LOOP: return "loop";
		case PLAY_NEXT: return "play next";
		}
		return "-";
	}
}
