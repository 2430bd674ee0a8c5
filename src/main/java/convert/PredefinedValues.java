/*
 * Supplies fixed option lists for audio and video conversion settings: bitrates with a "k" suffix,
 * sample rates in Hz, channel counts, pixel resolutions, frame rates and aspect ratios. Each
 * getter builds a new array on every call, and the class keeps no state.
 */
package convert;

public class PredefinedValues {

	public String[] getAudioBitrateValues() {
		return new String[] {"32k","48k","56k","64k","96k","128k","160k","192k","256k","320k","384k"};
	}

	public String[] getAudioFrequencyValues() {
		return new String[] {"8000 Hz", "11025 Hz", "16000 Hz", "22050 Hz", "32000 Hz", "44100 Hz", "48000 Hz"};
	}

	public String[] getAudioChannelsValues() {
		// Each entry has a label after the number, so a caller needing the count must take the
		// text before the space.
		return new String[] {"1 (mono)","2 (stereo)"};
	}

	public String[] getVideoBitrateValues() {
		return new String[] {
				"160k",
				"192k",
				"224k",
				"256k",
				"300k",
				"320k",
				"480k",
				"500k",
				"600k",
				"640k",
				"768k",
				"1000k",
				"1200k",
				"1250k",
				"1500k",
				"2000k",
				"3000k",
				"4000k",
				"5000k",
				"8000k",
				"16000k"
		};
	}
	
	/**
	 * Entries are width "x" height in pixels, sorted by width then height, e.g. "1280x720".
	 */
	public String[] getVideoResolutionValues() {
		return new String[] {
				"128x80",
				"128x96",
				"160x96",
				"160x120",
				"160x128",
				"176x144",
				"224x128",
				"224x176",
				"240x192",
				"320x176",
				"320x180",
				"320x200",
				"320x240",
				"352x288",
				"352x480",
				"352x576",
				"432x320",
				"480x272",
				"480x320",
				"640x272",
				"640x350",
				"640x480",
				"704x384",
				"704x576",
				"720x480",
				"720x576",
				"800x600",
				"852x480",
				"960x640",
				"1024x768",
				"1280x720",
				"1280x1024",
				"1366x768",
				"1408x1152",
				"1600x1024",
				"1600x1200",
				"1920x1080",
				"1920x1200",
				"2048x1536",
				"2560x1600",
				"2560x2048",
				"3200x2048"
		};
	}

	public String[] getVideoFpsValues() {
		// Some rates such as "29.97" are fractional, so parse these as double rather than int.
		return new String[] {
				"10",
				"11.988",
				"13",
				"15",
				"24",
				"25",
				"29.97",
				"30"				
		};
	}

	public String[] getVideoAspectRatioValues() {
		return new String[] {
				"3:2",
				"4:3",
				"16:9"
		};
	}

}
