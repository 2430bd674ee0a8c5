/*
 * Wraps one video entry and turns its fields into display strings on first request, caching each
 * one so later calls skip the lookup. A null field, or -1 for the rating, marks a value not yet
 * computed. A missing source field yields a placeholder instead, either "-" or a text from the
 * language class. The image is held separately and is replaced as thumbnails load or rotate.
 */
package search.gui;

import com.google.gdata.data.DateTime;
import com.google.gdata.data.Person;
import com.google.gdata.data.TextConstruct;
import com.google.gdata.data.extensions.Rating;
import com.google.gdata.data.youtube.VideoEntry;
import com.google.gdata.data.youtube.YouTubeMediaGroup;
import com.google.gdata.data.youtube.YtStatistics;

import java.text.DateFormat;
import java.util.List;

import javax.swing.ImageIcon;

import language.ControlerLanguage;

public class VideosTableItem {
	private VideoEntry videoEntry;//kompletno sadrzi video klip
	
	private ImageIcon image;
	private String title;
	private String dateAdded;
	private String author;
	private String views;
	private float rating;
	private String duration;
	
	public VideosTableItem(VideoEntry videoEntry, ImageIcon image) {
		this.videoEntry = videoEntry;
		this.image = image;
		
		title = null;
		dateAdded = null;
		author = null;
		views = null;
		rating = -1;
		duration = null;
	}
	
	public VideosTableItem(VideoEntry videoEntry) {
		this(videoEntry, null);
	}

	public VideoEntry getVideoEntry() {
		return videoEntry;
	}

	public ImageIcon getImage() {
		return image;
	}

	public String getTitle() { 
		if (title == null) {
			TextConstruct tc = videoEntry.getTitle();
			if (tc != null) {
				title = tc.getPlainText();
			} else {
				title = ControlerLanguage.searchItemUnknownTitle;
			}
		}
		return title;
	}

	public String getDateAdded() {
		if (dateAdded == null) {
			DateTime dateTime = videoEntry.getPublished();
			if (dateTime != null) {
				long date = dateTime.getValue();
				DateFormat format = DateFormat.getDateInstance();
				// Formats the publish time, in milliseconds, with the default locale's date style.
				dateAdded = format.format(date);
			} else {
				dateAdded = "-";
			}
		}
		return dateAdded;
	}
	
	public String getAuthor() {
		if (author == null) {
			List<Person> authors = videoEntry.getAuthors();
			if ((authors != null) && (authors.size() != 0)) {
				// Only the first listed author is shown; a null or empty list gives "-".
				author = videoEntry.getAuthors().get(0).getName();
			} else {
				author = "-";
			}
		}
		return author;
	}
	
	public String getViews() {
		if (views == null) {
			YtStatistics stats = videoEntry.getStatistics();
			if (stats != null) {
				views = Long.toString(stats.getViewCount());
				// Inserts a comma every three digits from the right. Each comma lengthens the
				// string by one, hence the step of 4. For example, "1234567" becomes "1234,567" at
				// z=3, then "1,234,567" at z=7, and the loop stops at z=11.
				for (int z = 3; views.length() > z; z += 4) {
					views = views.substring(0, views.length() - z) + "," + views.substring(views.length() - z);
				}
			} else {
				views = ControlerLanguage.searchItemNoViews;
			}
		}
		return views;
	}
	
	public float getRating() {
		if (rating == -1) {
			Rating r = videoEntry.getRating();
			if (r != null) {
				rating = r.getAverage();
			} else {
				rating = 0;
			}
		}
		return rating;
	}
	
	public String getDuration() {
		if (duration == null) {
			YouTubeMediaGroup mg = videoEntry.getMediaGroup();
			if (mg == null) {
				duration = "-";
				return duration;
			}
			long dur = mg.getDuration();
			// The cast applies before the division, so the seconds are narrowed to int first.
			int min = (int) dur / 60;
			
			// An hour or more prints as hh:mm:ss, anything shorter as mm:ss. For example, 3725 s
			// gives "01:02:05" and 125 s gives "02:05".
			if (min >= 60) {
				int hour = min / 60;
				min = min % 60;
				int sec = (int) dur % 60;
				
				String h = Integer.toString(hour);
				if (hour < 10) {
					h = "0" + h;
				}
				
				String m = Integer.toString(min);
				if (min < 10) {
					m = "0" + m;
				}
				
				String se = Integer.toString(sec);
				if (sec < 10) {
					se = "0" + se;
				}
				
				duration = h + ":" + m + ":" + se;
			} else {
				int sec = (int) dur % 60;
				
				String m = Integer.toString(min);
				if (min < 10) {
					m = "0" + m;
				}
				
				String se = Integer.toString(sec);
				if (sec < 10) {
					se = "0" + se;
				}
				
				duration = m + ":" + se;
			}
		}
		return duration;
	}

	public void setVideoEntry(VideoEntry videoEntry) {
		this.videoEntry = videoEntry;
	}
	
	public void setImage(ImageIcon image) {//za rotiranje slika
		this.image = image;
	}
}
