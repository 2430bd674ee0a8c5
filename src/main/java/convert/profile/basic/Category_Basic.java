/*
 * Groups fourteen fixed conversion profiles under one Category: seven audio formats, one phone
 * audio profile and six video formats. The constructor only passes two labels up to Category.
 * loadConvertProfiles fills the inherited profiles collection, and that collection gets nothing
 * from this class until the method runs.
 */
package convert.profile.basic;

import convert.profile.Category;
import convert.profile.ConvertProfile;
import convert.profile.audio.ProfileAAC;
import convert.profile.audio.ProfileM4A;
import convert.profile.audio.ProfileMP3;
import convert.profile.audio.ProfileOGG;
import convert.profile.audio.ProfileWAV;
import convert.profile.audio.ProfileWMA;
import convert.profile.phones.Profile3G2_CDMAAudio;

/**
 * Retorna los perfiles comunes.
 */
public class Category_Basic extends Category
{
    public Category_Basic()
    {
		super("Basic","basic");
    }
    
    public void loadConvertProfiles()
    {
		// A new instance is built for every entry on each call, and nothing here clears profiles
		// first, so a second call appends a second copy of each profile.
		ConvertProfile profile = null;

		profile = new ProfileAAC(); profiles.addElement(profile);
		// ProfileAC3 and the video profiles below are in this package; the other audio entries and
		// the phone entry are imported.
		profile = new ProfileAC3(); profiles.addElement(profile);
		profile = new ProfileMP3(); profiles.addElement(profile);
		profile = new ProfileM4A(); profiles.addElement(profile);
		profile = new ProfileOGG(); profiles.addElement(profile);
		profile = new ProfileWAV(); profiles.addElement(profile);
		profile = new ProfileWMA(); profiles.addElement(profile);
		
		// This is the only entry from the phones package, and it is placed after the plain audio
		// formats.
		profile = new Profile3G2_CDMAAudio(); profiles.addElement(profile);
		
		profile = new ProfileAVI(); profiles.addElement(profile);
		profile = new ProfileFLV(); profiles.addElement(profile);
		profile = new ProfileMP4(); profiles.addElement(profile);
		profile = new ProfileMPG(); profiles.addElement(profile);
		profile = new ProfileMOV(); profiles.addElement(profile);
		profile = new ProfileWMV(); profiles.addElement(profile);
    }
}
