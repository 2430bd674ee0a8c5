/*
 * Defines an MP4 conversion with libx264 video at bit rate 3000000, with size and frame rate left
 * null, and AAC audio at 192k, 48000 Hz and stereo.
 */
package convert.profile.basic;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG-4 */
public class ProfileMP4 extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMP4()
	{
		// The option string joins four literals, and each literal after the first starts with a
		// space so that the flags stay apart.
		super(
				"mp4", //formato de salida
				"MPEG-4",
				true, //edita la imagen de video
				new VideoAttributes("libx264",  "3000000", null, null, null),
				new AudioAttributes("aac",  "192k", "48000", "2"),
				"-flags +loop -cmp +chroma -deblock 0:0 " +
				" -maxrate 3500k -bufsize 4M -bt 256k -refs 1 -bf 3" +
				" -coder 1 -me_method umh -me_range 16 -subq 7 -partitions +parti4x4+parti8x8+partp8x8+partb8x8 -g 250 -keyint_min 25 -level 30 -qmin 10 -qmax 51 -qcomp 0.6" +
				" -trellis 2 -sc_threshold 40 -i_qfactor 0.71"
			);
	}
}
