/*
 * Defines one MPEG-2 conversion profile at 128x96 with 128k MP3 audio at 44100 Hz.
 */
package convert.profile.portableplayer;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMPG_iRiver_H10_5GB_Fullscreen extends ConvertProfile {

	private static final long serialVersionUID = 1L;

	public ProfileMPG_iRiver_H10_5GB_Fullscreen() {
		// 128x96 gives exactly 4:3, since 128/96 = 1.333, and the bitrate of 224000 matches the
		// 20GB profiles.
		super("mpg", "iRiver H10 5/6GB Aspect 4:3", true, 
				new VideoAttributes("mpeg2video","224000","128x96",null,null),
				new AudioAttributes("libmp3lame","128k","44100",null),
				"-strict -1");
	}

}
