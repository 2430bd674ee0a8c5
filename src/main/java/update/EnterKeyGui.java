package update;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import language.ControlerLanguage;

import program.MainFrame;

/**
 * Info > Register: takes a licence key and sends it to the licence server. A key the server
 * accepts is stored in Core1.raf and the licence is checked again; a refused key shows
 * licenseMsg2, a server that can't be reached licenseMsg3, and nothing is stored.
 */
public class EnterKeyGui extends JDialog {

	private static final long serialVersionUID = 1L;

	private MainFrame main;
	private JTextField jTextFieldKey;
	private JButton jButtonRegister;

	public EnterKeyGui(JFrame owner, MainFrame main) {
		super(owner, ControlerLanguage.registrationTitle, true);
		this.main = main;

		JPanel content = new JPanel();
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		JPanel keyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		keyPanel.add(new JLabel(ControlerLanguage.registrationLabel));
		jTextFieldKey = new JTextField(30);
		keyPanel.add(jTextFieldKey);
		content.add(keyPanel);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jButtonRegister = new JButton(ControlerLanguage.registrationButton1);
		jButtonRegister.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				register();
			}
		});
		buttons.add(jButtonRegister);
		JButton jButtonCancel = new JButton(ControlerLanguage.registrationButton2);
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		buttons.add(jButtonCancel);
		content.add(buttons);

		setContentPane(content);
		pack();
		setResizable(false);
		setLocationRelativeTo(owner);
	}

	/**
	 * The check runs off the Swing thread; its answer comes back on it.
	 */
	private void register() {
		final String key = jTextFieldKey.getText().trim();
		jButtonRegister.setEnabled(false);
		new Thread() {
			public void run() {
				boolean answer;
				String refusal;
				try {
					answer = AuthorizationThread.isKeyValid(key);
					refusal = ControlerLanguage.licenseMsg2;
				} catch (IOException e) {
					answer = false;
					refusal = ControlerLanguage.licenseMsg3;
				}
				final boolean valid = answer;
				final String message = refusal;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						jButtonRegister.setEnabled(true);
						if (!valid) {
							MainFrame.prikaziPoruku(0, message);
							return;
						}
						MainFrame.databaseProperties.changeProperty("LICENSE", key);
						MainFrame.prikaziPoruku(1, ControlerLanguage.licenseMsg1);
						main.pokreniNitZaAutorizaciju();
						dispose();
					}
				});
			}
		}.start();
	}
}
