/*
 * Defines one MPEG-2 conversion profile at 224x128 with 96k MP3 audio at 44100 Hz.
 */
package convert.profile.portableplayer;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMPG_iRiver_H300_Widescreen extends ConvertProfile {

	private static final long serialVersionUID = 1L;

	public ProfileMPG_iRiver_H300_Widescreen() {
		// It sets a higher 256000 bitrate and "15" frame rate than its 4:3 pair; 224/128 = 1.75,
		// near 16:9.
		super("mpg", "iRiver H300 Aspect 16:9", true, 
				new VideoAttributes("mpeg2video","256000","224x128","15",null),
				new AudioAttributes("libmp3lame","96k","44100",null),
				"-strict -1");
	}

}
