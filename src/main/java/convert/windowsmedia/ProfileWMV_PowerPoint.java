/*
 * Defines a small WMV profile: wmv2 video at 500000, 320x240 and 4:3, and wmav2 audio at 32k,
 * 22050 and 1, with no extra option string.
 */
package convert.windowsmedia;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileWMV_PowerPoint extends ConvertProfile{

	private static final long serialVersionUID = 1L;

	public ProfileWMV_PowerPoint(){
		super("wmv", "WMV for Power Point", true,
				new VideoAttributes   ("wmv2",    	"500000",		"320x240",	null,		"4:3"),
				new AudioAttributes   ("wmav2",		"32k",			"22050",	"1"),
				null);
	}

}
