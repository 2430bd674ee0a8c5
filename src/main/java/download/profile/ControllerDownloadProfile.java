/*
 * Keeps the list of download profiles in memory and mirrors it to a file of serialized objects in
 * the working directory. getProfiles creates the list on its first call and fills it from the
 * file, writing four defaults when the file is missing or yields nothing. Every change method then
 * rewrites the whole file. The add, change, remove and move methods use the list directly, so
 * getProfiles must have been called first.
 */
package download.profile;

import convert.profile.audio.ProfileMP3;
import convert.profile.audio.ProfileWAV;
import convert.profile.basic.ProfileAVI;

import download.DownloadQuality;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import program.MainFrame;

public class ControllerDownloadProfile {
	
	public static final String FILE_NAME = "Core5.raf";
	
	/**
	 * Null until getProfiles runs; its order is the order written to the file.
	 */
	private Vector<DownloadProfile> profiles; 
	
	private void readProfilesFromFile(){
		
		String userDir = System.getProperty("user.dir");
		File f=new File(userDir+File.separator+FILE_NAME);
		
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(new FileInputStream(f));
			// Reads until readObject throws, which is how end of file shows up; any other failure
			// also ends the loop and keeps what was read so far.
			while (true){
				DownloadProfile sp = (DownloadProfile)ois.readObject();
				profiles.addElement(sp);
			}
		} catch (FileNotFoundException fnf){
			// The defaults are then in the list, so the empty check below does not write them a
			// second time.
			saveDefaultPropertiesToFile();
		} catch (Exception e) {
			//nasao je kraj
			try {
				ois.close();
			} catch (Exception e2) {
			}
		}
		
		//ako je na kraju profiles.size()==0 onda je fajl ostao prazan 
		if (profiles.size()==0) saveDefaultPropertiesToFile();
	}
	
	public void saveProfilesToFile(){
		String userDir = System.getProperty("user.dir");
		File f=new File(userDir+File.separator+FILE_NAME);
		ObjectOutputStream oos = null;
		try {
			//out objects to file
			oos = new ObjectOutputStream(new FileOutputStream(f));
			for (int i=0;i<profiles.size();i++){
				oos.writeObject(profiles.elementAt(i));
			}
			oos.close();
		}catch (Exception e){
			e.printStackTrace();
			try {
				oos.close();
			} catch (Exception e2) {
			}
		}
	}
	
	public void saveDefaultPropertiesToFile(){
		System.out.println("ControlleDownloadProfile.saveDefaultPorfiles()");
		profiles.removeAllElements();
		// The first default has no convert profile; the mp3 and wav ones save into a Music
		// subfolder of the download directory.
		profiles.addElement(new DownloadProfile("original (no converting)",DownloadQuality.BEST,null
				,MainFrame.mainWindowProperties.getStringPropertyValue("DOWNLOAD_DIR")));
		profiles.addElement(new DownloadProfile("music (mp3 song)",DownloadQuality.MEDIUM1,new ProfileMP3()
				,MainFrame.mainWindowProperties.getStringPropertyValue("DOWNLOAD_DIR")+File.separator+"Music"));
		profiles.addElement(new DownloadProfile("music (wav song)",DownloadQuality.MEDIUM1,new ProfileWAV()
				,MainFrame.mainWindowProperties.getStringPropertyValue("DOWNLOAD_DIR")+File.separator+"Music"));
		profiles.addElement(new DownloadProfile("video (avi)",DownloadQuality.BEST,new ProfileAVI()
				,MainFrame.mainWindowProperties.getStringPropertyValue("DOWNLOAD_DIR")));

		saveProfilesToFile();
		
	}
	
	public Vector<DownloadProfile> getProfiles() {
		if (profiles == null){
			profiles = new Vector<DownloadProfile>();
			readProfilesFromFile();
		}
		return profiles;
	}
	
	public DownloadProfile getProfileWithName(String name){
		getProfiles();
		for (int i=0;i<profiles.size();i++){
			// Exact match; the first profile with that name wins, and null means none matched.
			if (profiles.elementAt(i).getName().equals(name)) return profiles.elementAt(i);
		}
		return null;
	}
	
	public void addProfile(DownloadProfile profile){
		profiles.addElement(profile);
		saveProfilesToFile();
	}
	
	public void changeProfile(int index,DownloadProfile newProfile){
		profiles.setElementAt(newProfile, index);
		saveProfilesToFile();
	}
	
	public void removeProfile(int index){
		if (index < 0 || index>profiles.size()-1) return;
		profiles.remove(index);
		
		saveProfilesToFile();
	}
	
	public void moveProfileUp(int index){
		// For index 2 the profile is removed and reinserted at 1, swapping it with its neighbour;
		// index 0 is ignored.
		if (index <=0 || index>profiles.size()-1) return;
		DownloadProfile p1 = profiles.elementAt(index);
		profiles.removeElementAt(index);
		profiles.add(index-1,p1);
		
		saveProfilesToFile();
	}
	
	public void moveProfileDown(int index){
		// The last index can't move down: with 4 profiles, index 3 fails index >= 3 and nothing
		// changes.
		if (index<0 || index>=profiles.size()-1) return;
		DownloadProfile p1 = profiles.elementAt(index);
		profiles.removeElementAt(index);
		profiles.add(index+1,p1);
		
		saveProfilesToFile();
	}

}
