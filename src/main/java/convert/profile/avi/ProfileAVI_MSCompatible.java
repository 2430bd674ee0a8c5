/*
 * AVI video profile using msmpeg4 with 1000000 and 640x480 and libmp3lame audio with 192k and
 * 44100. Remaining attribute arguments and extra options are null.
 */
package convert.profile.avi;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileAVI_MSCompatible extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public  ProfileAVI_MSCompatible()
	{
		super ("avi","MS Compatible",true,new VideoAttributes ("msmpeg4","1000000","640x480",null,null),new AudioAttributes ("libmp3lame","192k","44100",null),null);
	}
}
