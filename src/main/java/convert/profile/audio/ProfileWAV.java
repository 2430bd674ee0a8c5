/*
 * Audio-only wav profile using pcm_s16le with 44100 and 2; its second audio argument is null.
 */
package convert.profile.audio;

import convert.AudioAttributes;
import convert.profile.ConvertProfile;

public class ProfileWAV extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileWAV()
	{
		super ("wav","Waveform Audio File",false,null,new AudioAttributes ("pcm_s16le",null,"44100","2"),null);
	}
}
