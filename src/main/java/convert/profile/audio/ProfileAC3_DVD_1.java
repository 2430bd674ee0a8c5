/*
 * Audio-only ac3 profile using 192k, 48000 and 2 with extra options "-f ac3". The high-quality
 * variant differs only in 384k.
 */
package convert.profile.audio;

import convert.AudioAttributes;
import convert.profile.ConvertProfile;

public class ProfileAC3_DVD_1 extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileAC3_DVD_1()
	{
		super ("ac3","Ac3 DVD good quality",false,null,new AudioAttributes ("ac3","192k","48000","2"),"-f ac3");
	}
}
