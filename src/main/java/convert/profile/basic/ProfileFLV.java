package convert.profile.basic;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** Flash Video */
public class ProfileFLV extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileFLV()
	{
		// Fixed 320x240 at 300000 bit/s with mono 22050 Hz audio at 64k; the audio codec is null,
		// so the container's default is used.
		super(
				"flv", //formato de salida
				"Flash Video",
				true, //edita la imagen de video
				new VideoAttributes("flv",  "300000", "320x240", "29.97", null),
				new AudioAttributes(null,  "64k", "22050", "1"),
				"-f flv" +
				" -g 160" +
				" -cmp dct " +
				" -subcmp dct " +
				" -mbd 2" + //mbd mode decision algorithm
				" -flags +aic+mv4 -mpv_flags +cbp_rd+mv0" +
				" -trellis 1"
			);
	}
}
