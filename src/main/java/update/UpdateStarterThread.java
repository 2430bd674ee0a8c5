/*
 * Runs once on its own thread, which the constructor starts. It downloads the server's Core3.raf
 * file list and finds the CAStarter entry. When that entry's CRC32 differs from the local file's,
 * it streams the server copy into a .part file, which replaces the local file only if the stream
 * was not stopped and its CRC32 matches. Other threads poll isFinished and isDownloading and may
 * call stopThread.
 */
package update;

import checksum.MyCRC32;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import program.MainFrame;

import settings.FileNode;
import settings.FileStructureProperties;

/**
 * Starts itself: when the server's file list (Core3.raf) gives CAStarter.jar another CRC32 than
 * the local file has, downloads the server's CAStarter.jar over it; nothing with UPDATE_TYPE 3
 * (never). stopThread ends a download between two reads, and the local file stays as it was.
 */
public class UpdateStarterThread extends Thread {

	/**
	 * These flags are volatile because the update thread and the callers of isFinished,
	 * isDownloading and stopThread use them from different threads.
	 */
	private volatile boolean finished = false;
	private volatile boolean downloading = false;
	private volatile boolean stopped = false;

	public UpdateStarterThread() {
		start();
	}

	public void run() {
		try {
			if ((int) MainFrame.mainWindowProperties.getDoublePropertyValue("UPDATE_TYPE")[0] == 3) return;
			File serverFile = CheckUpdatesThread.readServerFile(MainFrame.FILE_NAME3);
			if (serverFile == null || stopped) return;
			Vector<FileNode> files = new FileStructureProperties(MainFrame.FILE_NAME3, serverFile.getPath()).getFileList();
			serverFile.delete();
			File local = new File(System.getProperty("user.dir"), MainFrame.CAStarter_NAME);
			for (FileNode node : files) {
				if (!node.getName().equals(MainFrame.CAStarter_NAME)) continue;
				if (node.getCrc32().equals(Long.toString(MyCRC32.doChecksum(local.getPath())))) return;
				download(MainFrame.UPDATE_ROOT + node.getRelativePath().replace(File.separatorChar, '/'), node.getCrc32(), local);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Set on every exit, including early returns and exceptions, so isFinished turns true
			// and isDownloading false.
			downloading = false;
			finished = true;
		}
	}

	private void download(String url, String crc32, File local) throws Exception {
		downloading = true;
		// Writing to a .part file keeps the local file whole until the new copy is checked.
		File temp = new File(local.getPath() + ".part");
		InputStream in = new URL(url).openStream();
		OutputStream out = new FileOutputStream(temp);
		try {
			byte[] buffer = new byte[8192];
			int read;
			while (!stopped && (read = in.read(buffer)) != -1) out.write(buffer, 0, read);
		} finally {
			in.close();
			out.close();
		}
		// A stopped download, or one whose CRC32 differs, is deleted instead of moved.
		if (!stopped && crc32.equals(Long.toString(MyCRC32.doChecksum(temp.getPath()))))
			Files.move(temp.toPath(), local.toPath(), StandardCopyOption.REPLACE_EXISTING);
		else
			temp.delete();
	}

	public boolean isFinished() {
		return finished;
	}

	public boolean isDownloading() {
		return downloading;
	}

	public void stopThread() {
		stopped = true;
	}
}
