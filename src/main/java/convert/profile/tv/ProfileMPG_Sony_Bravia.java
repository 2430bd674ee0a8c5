/*
 * Defines an mpg profile that uses the mpeg1video encoder at 640000 and 640x480, with libmp3lame
 * audio at 128k and 44100.
 */
package convert.profile.tv;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMPG_Sony_Bravia extends ConvertProfile{

	private static final long serialVersionUID = 1L;

	public ProfileMPG_Sony_Bravia(){
		super("mpg", "Sony Bravia mpeg1", true,
				new VideoAttributes   ("mpeg1video",	"640000",	"640x480",	null,	null),
				new AudioAttributes   ("libmp3lame",	"128k",		"44100",	null),
				"-strict -1");
	}
}
