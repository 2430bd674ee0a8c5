/*
 * Defines a WMV profile with wmv2 video at 640000, 320x240 and 29.97, and wmav2 audio at 128k,
 * leaving the extra option string null.
 */
package convert.windowsmedia;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileWMV_WMVWeb extends ConvertProfile{

	private static final long serialVersionUID = 1L;

	public ProfileWMV_WMVWeb(){
		super("wmv", "WMV for Web", true,
				new VideoAttributes   ("wmv2",		"640000",		"320x240",	"29.97",	null),
				new AudioAttributes   ("wmav2",		"128k",			null,		null),
				null);
	}

}
