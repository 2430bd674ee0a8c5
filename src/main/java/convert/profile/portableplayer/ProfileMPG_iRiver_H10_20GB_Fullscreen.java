/*
 * Defines one MPEG-2 conversion profile at 160x128 with 128k MP3 audio at 44100 Hz.
 */
package convert.profile.portableplayer;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMPG_iRiver_H10_20GB_Fullscreen extends ConvertProfile {

	private static final long serialVersionUID = 1L;

	public ProfileMPG_iRiver_H10_20GB_Fullscreen() {
		// Matches the Gigabeat profiles except for a lower 224000 video bitrate and a much smaller
		// 160x128 frame.
		super("mpg", "iRiver H10 20GB Aspect 4:3", true, 
				new VideoAttributes("mpeg2video","224000","160x128",null,null),
				new AudioAttributes("libmp3lame","128k","44100",null),
				"-strict -1");
	}

}
