/*
 * MP4 video profile labelled 4:3 using mpeg4 with 500000 and 432x320 and aac audio at 96k;
 * remaining attribute arguments and extra options are null.
 */
package convert.profile.android;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMP4_Android_Fullscreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public  ProfileMP4_Android_Fullscreen()
	{
		super ("mp4","Google VHQ 4:3",true,new VideoAttributes ("mpeg4","500000","432x320",null,null),new AudioAttributes ("aac","96k",null,null),null);
	}
}
