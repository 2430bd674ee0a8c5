package update;

import java.io.File;

import javax.swing.SwingUtilities;

import program.MainFrame;

import settings.DataBaseProperties;

/**
 * Starts itself: reads NEWS from the server's copy of Core1.raf, and shows news that differs from
 * the stored NEWS once, storing it.
 */
public class ReadNewsThread extends Thread {

	public ReadNewsThread() {
		start();
	}

	public void run() {
		File serverFile = CheckUpdatesThread.readServerFile(MainFrame.FILE_NAME1);
		if (serverFile == null) return;
		final String news = new DataBaseProperties(MainFrame.FILE_NAME1, serverFile.getPath()).getStringPropertyValue("NEWS");
		serverFile.delete();
		if (news.equals("") || news.equals(MainFrame.databaseProperties.getStringPropertyValue("NEWS"))) return;
		MainFrame.databaseProperties.changeProperty("NEWS", news);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				MainFrame.prikaziPoruku(1, news);
			}
		});
	}
}
