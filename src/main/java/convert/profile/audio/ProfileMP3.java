/*
 * Audio-only mp3 profile using the libmp3lame codec with 128k, 44100 and 2; no extra options.
 */
package convert.profile.audio;

import convert.AudioAttributes;
import convert.profile.ConvertProfile;

public class ProfileMP3 extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMP3()
	{
		super ("mp3","MPEG audio layer 3",false,null,new AudioAttributes ("libmp3lame","128k","44100","2"),null);
	}
}
