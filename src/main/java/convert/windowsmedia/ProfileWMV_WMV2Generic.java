/*
 * Defines a WMV profile with wmv2 video at 1000000 and 25, and wmav2 audio at 160k, leaving the
 * other slots and the extra option string null.
 */
package convert.windowsmedia;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileWMV_WMV2Generic extends ConvertProfile{

	private static final long serialVersionUID = 1L;

	public ProfileWMV_WMV2Generic(){
		super("wmv", "WMV2 Generic", true,
				new VideoAttributes   ("wmv2",    	"1000000",		null,		"25",		null),
				new AudioAttributes   ("wmav2",		"160k",			null,		null),
				null);
	}

}
