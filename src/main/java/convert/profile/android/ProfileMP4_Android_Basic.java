/*
 * MP4 video profile using mpeg4 with 480000, 480x320 and 3:2, one video argument null; aac audio
 * with 32k, 44100 and 1; no extra options.
 */
package convert.profile.android;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMP4_Android_Basic extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public  ProfileMP4_Android_Basic()
	{
		super ("mp4","Google Android Basic",true,new VideoAttributes ("mpeg4","480000","480x320",null,"3:2"),new AudioAttributes ("aac","32k","44100","1"),null);
	}
	
	
}
