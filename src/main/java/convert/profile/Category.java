/*
 * Holds a named category with an icon name and a vector of conversion profiles. The constructor
 * creates the empty vector and then calls the subclass's loadConvertProfiles to fill it.
 */
package convert.profile;

import java.util.Vector;

public abstract class Category {


	protected String categoryName;
	protected String iconName;
	protected Vector <ConvertProfile> profiles;
	
	public Category (String name, String iconName)
	{
		categoryName = name;
		this.iconName = iconName;
		profiles = new Vector <ConvertProfile> ();
		
		// This runs during superclass construction, after profiles exists but before the
		// subclass's own field initializers, so overrides should only add to profiles.
		loadConvertProfiles();
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
	
	public boolean equals (Object obj)
	{
		if (this == null && obj == null)
			return true;
		
		// A null or non-Category argument throws inside the try and yields false; otherwise names
		// match ignoring case.
		try
		{
			Category cat = (Category)obj;
			
			if (!cat.categoryName.equalsIgnoreCase(getCategoryName()))
				return false;
			else
				return true;
		}catch (Exception e)
		{
			return false;
		}
	}
	
	abstract public void loadConvertProfiles();
	
	public Vector <ConvertProfile> getConvertProfiles()
	{
		return profiles;
	}

}
