/*
 * MP4 video profile labelled 16:9 using mpeg4 with 500000 and 480x272 and aac audio at 96k;
 * remaining attribute arguments and extra options are null.
 */
package convert.profile.android;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMP4_Android_Widescreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public  ProfileMP4_Android_Widescreen()
	{
		super ("mp4","Google VHQ 16:9",true,new VideoAttributes ("mpeg4","500000","480x272",null,null),new AudioAttributes ("aac","96k",null,null),null);
	}
}
