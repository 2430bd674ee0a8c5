/*
 * Defines a WMV profile with wmv2 video at 1200000, 720x480 and 25, and wmav2 audio at 160k,
 * leaving the extra option string null.
 */
package convert.windowsmedia;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileWMV_Xbox360 extends ConvertProfile{

	private static final long serialVersionUID = 1L;

	public ProfileWMV_Xbox360(){
		super("wmv", "Xbox 360", true,
				new VideoAttributes   ("wmv2",		"1200000",		"720x480",	"25",		null),
				new AudioAttributes   ("wmav2",		"160k",			null,		null),
				null);
	}

}
