/*
 * Defines one MPEG-2 conversion profile at 320x176 with 128k MP3 audio at 44100 Hz.
 */
package convert.profile.portableplayer;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMPG_Toshiba_Gigabeat_Widescreen extends ConvertProfile {

	private static final long serialVersionUID = 1L;
	
	public ProfileMPG_Toshiba_Gigabeat_Widescreen() {
		// Keeps the 4:3 width of 320 but cuts the height from 240 to 176, giving 320/176 ≈ 1.82,
		// close to 16:9's 1.78.
		super("mpg", "Toshiba Gigabeat F/X Aspect 16:9", true, 
				new VideoAttributes("mpeg2video","600000","320x176",null,null), 
				new AudioAttributes("libmp3lame","128k","44100",null),
				"-strict -1");
	}

}
