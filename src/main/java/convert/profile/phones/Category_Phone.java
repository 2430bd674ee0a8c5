package convert.profile.phones;

import convert.profile.Category;

public class Category_Phone extends Category {

	public Category_Phone() {
		super("Phone", "phone");
	}

	/**
	 * The video profile first, then the audio-only one.
	 */
	public void loadConvertProfiles() {
		profiles.addElement(new Profile3GP_Phone());
		profiles.addElement(new Profile3G2_CDMAAudio());
	}

}
