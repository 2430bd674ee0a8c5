/*
 * Serializable holder for one download profile: a name, a download quality, an optional convert
 * profile and a target folder, all written and read back as whole objects by the profile
 * controller.
 */
package download.profile;

import convert.profile.ConvertProfile;

import download.DownloadQuality;

import java.io.Serializable;

public class DownloadProfile implements Serializable {

	/**
	 * A fixed serialVersionUID lets previously saved profile files be deserialized as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private String name;
	private DownloadQuality quality;
	private ConvertProfile extension;
	private String saveTo;
	
	public DownloadProfile(String name, DownloadQuality quality, ConvertProfile extension, String saveTo) {
		super();
		this.name = name;
		this.quality = quality;
		this.extension = extension;
		this.saveTo = saveTo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DownloadQuality getQuality() {
		return quality;
	}

	public void setQuality(DownloadQuality quality) {
		this.quality = quality;
	}

	public ConvertProfile getExtension() {
		return extension;
	}

	public void setExtension(ConvertProfile extension) {
		this.extension = extension;
	}

	public String getSaveTo() {
		return saveTo;
	}

	public void setSaveTo(String saveTo) {
		this.saveTo = saveTo;
	}
	
}
