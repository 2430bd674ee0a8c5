/*
 * Keeps the list of search profiles and stores it as a sequence of Java-serialized SearchProfile
 * objects in FILE_NAME under the working directory. getProfiles loads the list lazily on its first
 * call. If the file does not exist, seven default profiles are built and written instead. Each
 * mutating method changes the vector and then rewrites the whole file. The mutators use the field
 * directly, so getProfiles must run first, otherwise they hit a null vector.
 */
package search.profile;

import com.google.gdata.client.youtube.YouTubeQuery;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import search.Duration;

public class ControllerSearchProfile {
	public static final String FILE_NAME = "Core4.raf";

	/**
	 * Stays null until getProfiles creates it and fills it from the file.
	 */
	private Vector<SearchProfile> profiles = null;
	
	private void readProfilesFromFile() {
		String userDir = System.getProperty("user.dir");
		File f = new File(userDir + File.separator + FILE_NAME);
		
		ObjectInputStream ois = null;
		
		try {
			ois = new ObjectInputStream(new FileInputStream(f));
			
			// reads until the end of the stream throws
			while (true) {
				// The loop ends only when readObject throws, normally EOFException at the end of
				// the file. The generic catch then closes the stream, and any profiles read before
				// that point are kept.
				SearchProfile sp = (SearchProfile) ois.readObject();
				profiles.addElement(sp);
			}
		} catch (FileNotFoundException fnf) {
			// Here ois is still null, so no stream needs closing.
			saveDefaultPropertiesToFile();
		} catch (Exception e) {
			try {
                ois.close();
            } catch (Exception e0) { }
		}
	}

	public void saveProfilesToFile() {
		String userDir = System.getProperty("user.dir");
		File f = new File(userDir + File.separator + FILE_NAME);
		
		ObjectOutputStream oos = null;
		
		try {
			oos = new ObjectOutputStream(new FileOutputStream(f));
			
			// FileOutputStream truncates the file, so after this loop it holds exactly the current
			// list, in order.
			for (int i=0; i<profiles.size(); i++)
				oos.writeObject(profiles.elementAt(i));
			
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
			
			try {
                oos.close();
            } catch (Exception e0) { }
		}
	}
	
	public void saveDefaultPropertiesToFile() {
		// Clears anything already in the vector before the defaults are added.
		profiles.removeAllElements();
		
		// Each profile carries 15 category flags, where 1 means included; this one sets all 15 and
		// passes true for allCategories.
		int[] cat1 = {1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
		profiles.addElement(new SearchProfile("all", Duration.ANYTIME, YouTubeQuery.Time.ALL_TIME, 10, YouTubeQuery.OrderBy.RELEVANCE, true, cat1));
	
		int[] cat2 = new int[15];
		cat2[7] = 1;
		profiles.addElement(new SearchProfile("music", Duration.SHORT, YouTubeQuery.Time.ALL_TIME, 10, YouTubeQuery.OrderBy.RELEVANCE, false, cat2));
		
		int[] cat3 = new int[15];
		cat3[1] = 1; cat3[3] = 1;
		profiles.addElement(new SearchProfile("comedy", Duration.ANYTIME, YouTubeQuery.Time.ALL_TIME, 20, YouTubeQuery.OrderBy.RELEVANCE, false, cat3));
		
		int[] cat4 = new int[15];
		cat4[13] = 1;
		profiles.addElement(new SearchProfile("sports", Duration.ANYTIME, YouTubeQuery.Time.ALL_TIME, 10, YouTubeQuery.OrderBy.RELEVANCE, false, cat4));
		
		int[] cat5 = new int[15];
		cat5[8] = 1;
		profiles.addElement(new SearchProfile("news", Duration.ANYTIME, YouTubeQuery.Time.THIS_MONTH, 30, YouTubeQuery.OrderBy.RELEVANCE, false, cat5));		
		
		int[] cat6 = new int[15];
		cat6[2] = 1; cat6[6] = 1;
		profiles.addElement(new SearchProfile("learning", Duration.ANYTIME, YouTubeQuery.Time.ALL_TIME, 20, YouTubeQuery.OrderBy.RELEVANCE, false, cat6));
		
		int[] cat7 = new int[15];
		cat7[12] = 1;
		profiles.addElement(new SearchProfile("technology", Duration.ANYTIME, YouTubeQuery.Time.ALL_TIME, 10, YouTubeQuery.OrderBy.RELEVANCE, false, cat7));
		
		saveProfilesToFile();
	}
	
	public Vector<SearchProfile> getProfiles() {
		if (profiles == null) {
			profiles = new Vector<SearchProfile>();
			readProfilesFromFile();
		}
		
		return profiles;
	}

	public void addProfile(SearchProfile profile) { 
		profiles.addElement(profile); 
		saveProfilesToFile();
	}
	
	public void changeProfile(int index, SearchProfile newProfile) {
		// No bounds check: an invalid index throws ArrayIndexOutOfBoundsException, and the file is
		// not saved.
		profiles.setElementAt(newProfile, index);	
		saveProfilesToFile();
	}
	
	public void removeProfile(int index) {
		// An out-of-range index is ignored without saving.
		if (index<0 || index>profiles.size()-1) return;
		
		profiles.remove(index);
		saveProfilesToFile();
	}
	
	public void moveProfileUp(int index) {
		// Index 0 cannot move up. For index 2, the profile is removed and reinserted at 1, so it
		// swaps places with its predecessor.
		if (index<=0 || index>profiles.size()-1) return;
		
		SearchProfile sp = profiles.elementAt(index);
		profiles.removeElementAt(index);
		profiles.add(--index, sp);
		
		saveProfilesToFile();
	}
	
	public void moveProfileDown(int index) {
		// The last index cannot move down. With 5 profiles, index 3 is removed, which leaves 4,
		// and is reinserted at 4, so it becomes last.
		if (index<0 || index>=profiles.size()-1) return;
		
		SearchProfile sp = profiles.elementAt(index);
		profiles.removeElementAt(index);
		profiles.add(++index, sp);
		
		saveProfilesToFile();
	}
}
