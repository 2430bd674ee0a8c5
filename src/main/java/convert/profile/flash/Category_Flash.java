package convert.profile.flash;

import convert.profile.Category;
import convert.profile.basic.ProfileFLV;

public class Category_Flash extends Category {

	public Category_Flash() {
		super("Flash", "flash");
	}

	/**
	 * The Flash Video profile of the basic category serves here as it stands.
	 */
	public void loadConvertProfiles() {
		profiles.addElement(new ProfileFLV());
	}

}
