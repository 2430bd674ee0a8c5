/*
 * Defines one MPEG-2 conversion profile at 224x176 with 96k MP3 audio at 44100 Hz.
 */
package convert.profile.portableplayer;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMPG_iRiver_H300_Fullscreen extends ConvertProfile {

	private static final long serialVersionUID = 1L;
	
	public ProfileMPG_iRiver_H300_Fullscreen() {
		// It is the only MPEG-2 profile here with a frame-rate value ("10"); its audio drops to
		// 96k from the others' 128k.
		super("mpg", "iRiver H300 Aspect 4:3", true, 
				new VideoAttributes("mpeg2video","224000","224x176","10",null),
				new AudioAttributes("libmp3lame","96k","44100",null),
				"-strict -1");
	}

}
