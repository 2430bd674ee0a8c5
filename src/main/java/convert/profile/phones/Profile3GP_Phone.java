package convert.profile.phones;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class Profile3GP_Phone extends ConvertProfile {

	private static final long serialVersionUID = 1L;

	public Profile3GP_Phone() {
		// H.263 takes only its fixed sizes; 176x144 (QCIF) is the one phones play.
		super("3gp", "3GP Mobile Phone", true, new VideoAttributes("h263", "192000", "176x144", "15", null),
				new AudioAttributes("aac", "32k", "22050", "1"), null);
	}

}
