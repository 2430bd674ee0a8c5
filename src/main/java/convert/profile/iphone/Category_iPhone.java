/*
 * Offers a single convert profile, the iPhone MP4 one, under the iPhone category.
 */
package convert.profile.iphone;

import convert.profile.Category;

public class Category_iPhone extends Category {

	public Category_iPhone() {
		super("iPhone", "iphone");
	}

	public void loadConvertProfiles() {
		profiles.addElement(new ProfileMP4_iPhone());
	}

}
