/*
 * Collects the four WMV profiles and adds them to the inherited profiles vector in this order:
 * generic, web, Xbox 360, then PowerPoint.
 */
package convert.windowsmedia;

import convert.profile.Category;

public class Category_WindowsMediaVideo extends Category{

	public Category_WindowsMediaVideo(){
		super("Windows Media Video","windows");
	}

	@Override
	public void loadConvertProfiles() {
		profiles.addElement(new ProfileWMV_WMV2Generic());
		profiles.addElement(new ProfileWMV_WMVWeb());
		profiles.addElement(new ProfileWMV_Xbox360());
		profiles.addElement(new ProfileWMV_PowerPoint());
	}

}
