/*
 * Decides which files a Swing file chooser shows: directories always pass, and other files pass
 * only if the text from their last dot onward, lowercased, is one of the listed audio or video
 * extensions.
 */
package player.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FilesFilter extends FileFilter {
	
	/** 
	 * kaže da li fajl treba da bude prihvaćen ili ne
	 */
	@Override
	public boolean accept(File f) {
		if(f.isDirectory()){
			return true;
		}
			
		String extension = null;
		try {
			// The extension keeps its dot and is lowercased, so "clip.MP4" becomes ".mp4". A name
			// without a dot gives lastIndexOf -1, substring throws, and extension stays null, so
			// the file is rejected.
			extension = f.getName().substring(f.getName().lastIndexOf('.'));
			extension = extension.toLowerCase();
		} catch (java.lang.IndexOutOfBoundsException e) {}
			
		if(extension !=null) {
				if(extension.equals(".avi") || extension.equals(".flv") ||
					extension.equals(".mp4") || extension.equals(".mov") ||
					extension.equals(".mpg") || extension.equals(".mkv") ||
					extension.equals(".flac") || extension.equals(".3gp") ||
					extension.equals(".mp3")  || extension.equals(".wav") ||
					extension.equals(".wmv") || extension.equals(".asf") ||
					extension.equals(".ogm") || extension.equals(".aac") ||
					extension.equals(".3g2") || extension.equals(".ogg")) {
					return true;
				}
				
			} else {
				return false;
			}
		
		return false;
	}


	/**
	 * opis fajlova koje podešeni fajl filter prihvata
	 */
	@Override
	public String getDescription() {
		return "video & audio files";
	}

}
