package convert.profile.basic;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG 1 */
public class ProfileMPG extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMPG()
	{
		// Only the codecs and the MP2 audio settings are fixed; video bitrate, size and rate stay
		// null and no extra parameters are added.
		super(
				"mpg", //formato de salida
				"MPEG Video Format",
				true, //edita la imagen de video
				new VideoAttributes("mpeg1video",  null, null, null, null),
				new AudioAttributes("mp2",  "96k", "44100", "2"),
				null //parametros adicionales
			);
	}
}
