package update;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import language.ControlerLanguage;

import program.MainFrame;

/**
 * Starts itself: checks the licence key stored in Core1.raf (LICENSE) with the vendor's licence
 * server. Only the server's answer "valid" for that key makes the full version; "free user", a
 * refusal, an error or an unreachable server leave the demo, whose buy and register controls are
 * then shown. The label tells a refused key (licenseCheck4) from a server that can't be reached
 * (licenseCheck3).
 */
public class AuthorizationThread extends Thread {

	public static final String FREE_USER = "free user";
	private static final String LICENSE_PAGE = MainFrame.SITE_ROOT + "/license?key=";

	private JLabel license;
	private JButton buyButton;
	private JMenuItem buyItem, restrictionsItem, registerItem;

	public AuthorizationThread(JLabel license, JButton buyButton, JMenuItem buyItem, JMenuItem restrictionsItem, JMenuItem registerItem) {
		this.license = license;
		this.buyButton = buyButton;
		this.buyItem = buyItem;
		this.restrictionsItem = restrictionsItem;
		this.registerItem = registerItem;
		start();
	}

	public void run() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				license.setText(ControlerLanguage.licenseCheck1);
			}
		});
		String key = MainFrame.databaseProperties.getStringPropertyValue("LICENSE");
		boolean valid = false;
		String text;
		try {
			valid = isKeyValid(key);
			text = valid ? ControlerLanguage.licenseCheck2 : isKey(key) ? ControlerLanguage.licenseCheck4 : ControlerLanguage.licenseDemo;
		} catch (IOException e) {
			System.err.println("Licence server can't be reached: " + e);
			text = ControlerLanguage.licenseCheck3;
		}
		final boolean full = valid;
		final String status = text;
		MainFrame.isFullVersion = full;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				license.setText(status);
				buyButton.setVisible(!full);
				buyItem.setVisible(!full);
				restrictionsItem.setVisible(!full);
				registerItem.setVisible(!full);
			}
		});
	}

	/**
	 * Asks the licence server about key; true only when it answers "valid", false for no key or
	 * any other answer. Throws IOException when the server can't be reached.
	 */
	public static boolean isKeyValid(String key) throws IOException {
		if (!isKey(key)) return false;
		URLConnection connection = new URL(LICENSE_PAGE + URLEncoder.encode(key.trim(), "UTF-8")).openConnection();
		connection.setConnectTimeout(CheckUpdatesThread.TIMEOUT);
		connection.setReadTimeout(CheckUpdatesThread.TIMEOUT);
		BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		try {
			return "valid".equals(reader.readLine());
		} finally {
			reader.close();
		}
	}

	private static boolean isKey(String key) {
		return key != null && !key.trim().equals("") && !key.equalsIgnoreCase(FREE_USER);
	}
}
