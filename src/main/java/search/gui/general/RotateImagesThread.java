/*
 * Cycles a video's thumbnails into one table row, on a thread started by its own constructor.
 * Starting after the first image, it loads each thumbnail once, caches it, and pushes it through
 * the shared table model about every second. stopThread ends the cycle within about 100 ms and
 * restores the first thumbnail, or a bundled placeholder if that fails.
 */
package search.gui.general;

import com.google.gdata.data.media.mediarss.MediaThumbnail;

import java.net.URL;
import java.util.List;

import javax.swing.ImageIcon;

import program.MainFrame;

import search.gui.VideosTableItem;

public class RotateImagesThread extends Thread {
	private VideosTableItem item;
	private int indexInTable;
	private boolean work;

	public RotateImagesThread(int indexInTable, VideosTableItem item) {
		this.indexInTable = indexInTable;
		this.item = item;
		
		work = true;
		start();
	}
	
	@Override
	public void run() {
		try {
			List<MediaThumbnail> images = item.getVideoEntry().getMediaGroup().getThumbnails();
			// With one thumbnail or none there is nothing to rotate.
			if (images.size() <= 1) {
				work = false;
				return;
			}
			sleep(500);
			
			ImageIcon[] loaded = new ImageIcon[images.size()];
			
			int i = 1;//prvu sliku ne zelis prikazati jer je vec prikazana
			while (work) {
				if (loaded[i] == null) {//jos nije ucitana slika
					loaded[i] = new ImageIcon(new URL(images.get(i).getUrl()));
				}
				
				// postavljanje dohvacene slike
				item.setImage(loaded[i]);
				MainFrame.videosTableModel.changeImage(item, indexInTable, loaded[i]);
				
				//sljedeca slika koju treba postaviti
				if (i + 1 >= images.size()) {
					i = 0;
				} else {
					i++;
				}
				
				// The one-second wait is split into ten 100 ms steps so that a stop is noticed
				// quickly.
				for (int brojac = 0; brojac < 10; brojac++) {
					try {
						sleep(100);
					} catch (Exception e) {
						
					}
					if (!work) {
						finishRotating(loaded[0], images);
						return;
					}
				}
			}
		
			finishRotating(loaded[0], images);
		} catch (Exception e) {
			// Any failure only clears the flag; the row keeps whatever image it had.
			work = false;
		}		
	}
	
	public void stopThread() {
		work = false;
	}
	
	public boolean isWorking() {
		return work;
	}
	
	public int getIndexInTable() {
		return indexInTable;
	}

	public void finishRotating(ImageIcon image, List<MediaThumbnail> images) {
		try {
			// loaded[0] is filled only once the cycle has wrapped around, so otherwise the first
			// thumbnail is fetched here.
			if (image == null) {
				image = new ImageIcon(new URL(images.get(0).getUrl()));
			}
			MainFrame.videosTableModel.changeImage(item, indexInTable, image);
		} catch (Exception e) {
			MainFrame.videosTableModel.changeImage(item, indexInTable, new ImageIcon(getClass().getResource("/images/picNotFound.png")));
		}
		work = false;
	}
}
