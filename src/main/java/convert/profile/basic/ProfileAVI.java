/*
 * Defines a fixed AVI conversion with Xvid video at bit rate 1500000 and 29.97 fps, and MP3 audio
 * at 128k, 48000 Hz and 2 channels, plus extra encoder options.
 */
package convert.profile.basic;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** AVI con Xvid */
public class ProfileAVI extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileAVI()
	{
		// The options are joined by concatenation, so every piece after the first must begin with
		// a space.
		super(
				"avi", //formato de salida
				"AVI Format",
				true, //edita la imagen de video
				new VideoAttributes("libxvid",  "1500000", null, "29.97", null),
				new AudioAttributes("libmp3lame",  "128k", "48000", "2"),
				"-f avi" +
				" -vtag XVID" +
				" -qmin 3 -qmax 5 -bufsize 4096 -mbd 2 -bf 2 -flags +mv4+aic" +
				" -trellis 1 -cmp 2 -subcmp 2 -g 300"
			);
	}
}
