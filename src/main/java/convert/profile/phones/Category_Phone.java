/*
 * Offers a single convert profile, the audio-only 3G2 one, under the Phone category.
 */
package convert.profile.phones;

import convert.profile.Category;

public class Category_Phone extends Category {

	public Category_Phone() {
		super("Phone", "phone");
	}

	public void loadConvertProfiles() {
		profiles.addElement(new Profile3G2_CDMAAudio());
	}

}
