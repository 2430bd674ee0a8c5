/*
 * Audio-only profile writing aac files with the aac codec and values 128k, 48000 and 2; no extra
 * options.
 */
package convert.profile.audio;

import convert.AudioAttributes;
import convert.profile.ConvertProfile;

public class ProfileAAC extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileAAC()
	{
		super ("aac","Advanced Audio Coding",false,null,new AudioAttributes ("aac","128k","48000","2"),null);
	}
}
