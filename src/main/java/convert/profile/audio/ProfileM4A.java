/*
 * Audio-only profile with extension m4a but the aac codec, using the same values as the AAC
 * profile: 128k, 48000, 2.
 */
package convert.profile.audio;

import convert.AudioAttributes;
import convert.profile.ConvertProfile;

public class ProfileM4A extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileM4A()
	{
		super ("m4a","MPEG4 Audio",false,null,new AudioAttributes ("aac","128k","48000","2"),null);
	}
}
