/*
 * Offers a single convert profile, the iPod MP4 one, under the iPod category.
 */
package convert.profile.ipod;

import convert.profile.Category;

public class Category_iPod extends Category {

	public Category_iPod() {
		super("iPod", "ipod");
	}

	public void loadConvertProfiles() {
		profiles.addElement(new ProfileMP4_iPod());
	}

}
