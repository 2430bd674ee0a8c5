/*
 * Audio-only ac3 profile identical to the good-quality variant except 384k instead of 192k, again
 * with extra options "-f ac3".
 */
package convert.profile.audio;

import convert.AudioAttributes;
import convert.profile.ConvertProfile;

public class ProfileAC3_DVD_2 extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileAC3_DVD_2()
	{
		super ("ac3","Ac3 DVD high quality",false,null,new AudioAttributes ("ac3","384k","48000","2"),"-f ac3");
	}
}
