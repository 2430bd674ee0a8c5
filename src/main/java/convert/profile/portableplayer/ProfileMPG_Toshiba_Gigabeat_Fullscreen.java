/*
 * Defines one MPEG-2 conversion profile at 320x240 with 128k MP3 audio at 44100 Hz.
 */
package convert.profile.portableplayer;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMPG_Toshiba_Gigabeat_Fullscreen extends ConvertProfile {

	private static final long serialVersionUID = 1L;
	
	public ProfileMPG_Toshiba_Gigabeat_Fullscreen() {
		// Nulls fill the frame rate, aspect and channel slots that the Zen profiles set, and
		// -strict -1 lowers ffmpeg's standards strictness.
		super("mpg", "Toshiba Gigabeat F/X Aspect 4:3", true, 
				new VideoAttributes("mpeg2video","600000","320x240",null,null), 
				new AudioAttributes("libmp3lame","128k","44100",null),
				"-strict -1");
	}

}
