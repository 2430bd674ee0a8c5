package update;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import language.ControlerLanguage;

import program.MainFrame;

import settings.DataBaseProperties;

/**
 * Starts itself: unless UPDATE_TYPE is 3 (never), compares the version in the server's copy of
 * Core1.raf with the local one, and shows the result in the label, with the Update button for a
 * newer version. With UPDATE_TYPE 1 (automatically) it then presses that button.
 */
public class CheckUpdatesThread extends Thread {

	/** How long a request to the vendor's server may wait, in milliseconds. */
	static final int TIMEOUT = 10000;

	private JLabel label;
	private JButton button;

	public CheckUpdatesThread(JLabel label, JButton button) {
		this.label = label;
		this.button = button;
		start();
	}

	public void run() {
		final int type = (int) MainFrame.mainWindowProperties.getDoublePropertyValue("UPDATE_TYPE")[0];
		if (type == 3) return;
		final String text;
		final boolean newer;
		File serverFile = readServerFile(MainFrame.FILE_NAME1);
		if (serverFile == null) {
			text = ControlerLanguage.updateCheck1;
			newer = false;
		} else {
			DataBaseProperties server = new DataBaseProperties(MainFrame.FILE_NAME1, serverFile.getPath());
			newer = isNewer(MainFrame.databaseProperties, server);
			text = newer ? ControlerLanguage.updateCheck2 + " " + server.getStringPropertyValue("VERSION") : ControlerLanguage.updateCheck3;
			serverFile.delete();
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				label.setText(text);
				button.setVisible(newer);
				if (newer && type == 1) button.doClick();
			}
		});
	}

	/**
	 * Whether the server has a higher VERSION, or the same VERSION with more VERSION_CHANGES.
	 */
	public static boolean isNewer(DataBaseProperties local, DataBaseProperties server) {
		double localVersion = local.getDoublePropertyValue("VERSION")[0];
		double serverVersion = server.getDoublePropertyValue("VERSION")[0];
		if (serverVersion != localVersion) return serverVersion > localVersion;
		return server.getDoublePropertyValue("VERSION_CHANGES")[0] > local.getDoublePropertyValue("VERSION_CHANGES")[0];
	}

	/**
	 * Downloads the server's file UPDATE_ROOT + name into a temporary file; null when the server
	 * can't be reached or has no such file.
	 */
	static File readServerFile(String name) {
		try {
			File temp = File.createTempFile("server-", "-" + name);
			temp.deleteOnExit();
			URLConnection connection = new URL(MainFrame.UPDATE_ROOT + name).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			InputStream in = connection.getInputStream();
			try {
				Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} finally {
				in.close();
			}
			return temp;
		} catch (Exception e) {
			System.err.println("Server file " + name + " can't be read: " + e);
			return null;
		}
	}
}
