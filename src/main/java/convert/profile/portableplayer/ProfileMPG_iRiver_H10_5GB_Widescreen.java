/*
 * Defines one MPEG-2 conversion profile at 128x80 with 128k MP3 audio at 44100 Hz.
 */
package convert.profile.portableplayer;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMPG_iRiver_H10_5GB_Widescreen extends ConvertProfile {

	private static final long serialVersionUID = 1L;

	public ProfileMPG_iRiver_H10_5GB_Widescreen() {
		// Keeps the 128 width and lowers the height from 96 to 80, a ratio of 128/80 = 1.6.
		super("mpg", "iRiver H10 5/6GB Aspect 16:9", true, 
				new VideoAttributes("mpeg2video","224000","128x80",null,null),
				new AudioAttributes("libmp3lame","128k","44100",null),
				"-strict -1");
	}

}
