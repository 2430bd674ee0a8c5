package convert.profile.phones;

import convert.AudioAttributes;
import convert.profile.ConvertProfile;

public class Profile3G2_CDMAAudio extends ConvertProfile {

	private static final long serialVersionUID = 1L;

	public Profile3G2_CDMAAudio() {
		// Audio only, in the 3G2 container of CDMA phones.
		super("3g2", "3G2 CDMA Phone Audio", false, null, new AudioAttributes("aac", "64k", "22050", "1"), null);
	}

}
