package update;

import java.io.BufferedReader;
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
 * then shown.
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
		final boolean full = isKeyValid(MainFrame.databaseProperties.getStringPropertyValue("LICENSE"));
		MainFrame.isFullVersion = full;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				license.setText(full ? ControlerLanguage.licenseCheck2 : ControlerLanguage.licenseDemo);
				buyButton.setVisible(!full);
				buyItem.setVisible(!full);
				restrictionsItem.setVisible(!full);
				registerItem.setVisible(!full);
			}
		});
	}

	/**
	 * Asks the licence server about key; true only when it answers "valid".
	 */
	public static boolean isKeyValid(String key) {
		if (key == null || key.trim().equals("") || key.equalsIgnoreCase(FREE_USER)) return false;
		try {
			URLConnection connection = new URL(LICENSE_PAGE + URLEncoder.encode(key.trim(), "UTF-8")).openConnection();
			connection.setConnectTimeout(CheckUpdatesThread.TIMEOUT);
			connection.setReadTimeout(CheckUpdatesThread.TIMEOUT);
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			try {
				return "valid".equals(reader.readLine());
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			System.err.println("Licence server can't be reached: " + e);
			return false;
		}
	}
}
