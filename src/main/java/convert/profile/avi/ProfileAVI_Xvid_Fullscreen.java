/*
 * AVI video profile using libxvid with 1500000, 640x480, 29.97 and 4:3, and libmp3lame audio with
 * 128k, 48000, 2. Its extra option string is repeated verbatim in the other two Xvid profiles.
 */
package convert.profile.avi;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileAVI_Xvid_Fullscreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public  ProfileAVI_Xvid_Fullscreen()
	{
		super ("avi","Xvid Aspect 4:3",true,new VideoAttributes ("libxvid","1500000","640x480","29.97","4:3"),new AudioAttributes ("libmp3lame","128k","48000","2"),"-f avi -vtag XVID -maxrate 1800k -qmin 3 -qmax 5 -bufsize 4096 -mbd 2 -bf 2 -flags +mv4+aic -trellis 1 -cmp 2 -subcmp 2 -g 300");
	}
}
