/*
 * A modal dialog for editing the list of proxy profiles held by MainFrame.controllerProxies, plus
 * two settings in MainFrame.mainWindowProperties: whether proxies are used and the read timeout.
 * The constructor builds the fixed-position layout through lazy getters, copies the saved settings
 * into the checkbox and timeout field, and fills the list with profile names. Each list edit (add,
 * change, delete, move, restore) goes straight to the controller and then reloads the whole list
 * from it, so list row i always names the controller's profile at index i. The two settings are
 * written back only when the dialog closes, from either the Close button or the window's close
 * box.
 */
package download.proxy;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import language.ControlerLanguage;

import program.MainFrame;

public class ManageProxies_GUI extends JDialog {
	
	private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
	private JScrollPane jScrollPane = null;
	private JList jList = null;
	private JButton jButtonDelete = null;
	/**
	 * Holds only profile names, in the same order as the controller's vector; the edit handlers
	 * turn the selected row index into a controller index, so the two must stay in step.
	 */
	private DefaultListModel listModel;
	private JButton jButtonMoveUp = null;
	private JButton jButtonMoveDown = null;
	private JPanel jPanel = null;
	private JLabel jLabel3 = null;
	private JTextField jTextFieldName = null;
	private JButton jButtonClose = null;
	private JLabel jLabel4 = null;
	private JLabel jLabel5 = null;
	private JLabel jLabel6 = null;
	private JLabel jLabel7 = null;
	private JButton jButtonAddNew = null;
	private JButton jButtonChange = null;
	private JButton jButtonRestore = null;
	private JTextPane jTextPane = null;
	private JPanel jPanel2 = null;
	/**
	 * Turns proxy use on or off; its state also enables or disables almost every other control
	 * through ukljuciProksije.
	 */
	private JCheckBox jCheckBox = null;
	private JLabel jLabel1 = null;
	/**
	 * Read timeout entry; its text is parsed and stored when the dialog closes.
	 */
	private JTextField jTextField = null;
	private JLabel jLabel2 = null;
	private JTextField jTextFieldHost = null;
	private JTextField jTextFieldPort = null;
	private JTextField jTextFieldUsername = null;
	private JTextField jTextFieldPassword = null;
	
	public ManageProxies_GUI(Frame owner) {
		super(owner);
		initialize();
	}
	
	/**
	 * The order matters: the content pane must be built before ukljuciProksije and ucitajProksije
	 * run, because both touch controls and listModel that only the lazy getters create.
	 */
	private void initialize() {
        this.setSize(580,467);
        this.setTitle(ControlerLanguage.proxyProfilesTitle);
        this.setResizable(false);
        this.setModal(true);
        this.setContentPane(getJContentPane());
        // The close box only saves the settings; a JDialog's default close operation then hides
        // the window, while the Close button also disposes it.
        addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				zatvaranjeProzora();
			}
        });
        // Any casing of "yes" turns the checkbox on and any other value turns it off; this matches
        // the "yes"/"no" values zatvaranjeProzora writes.
        if(MainFrame.mainWindowProperties.getStringPropertyValue("USE_PROXIES").equalsIgnoreCase("yes")) jCheckBox.setSelected(true);
        else jCheckBox.setSelected(false);
        // Called explicitly because setSelected fires the item listener only when the state
        // actually changes, so an unchanged (unchecked) box would otherwise leave every control
        // enabled.
        ukljuciProksije();
        jTextField.setText(MainFrame.mainWindowProperties.getStringPropertyValue("PROXY_READTIMEOUT"));
        ucitajProksije();
        MainFrame.postaviLokacijuDijaloga(this);
	}
	
	/**
	 * Builds the fixed layout with a null layout manager, so every child sets its own pixel
	 * bounds.
	 */
	private JPanel getJContentPane() {
		if(jContentPane == null) {
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(228, 72, 341, 21));
			jLabel2.setText(ControlerLanguage.proxyProfilesTimeout2);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(8, 72, 165, 21));
			jLabel1.setText(ControlerLanguage.proxyProfilesTimeout1);
			// jContentPane has to be assigned before getJTextPane runs below, because that getter
			// copies this panel's background colour.
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJButtonClose(), null);
			jContentPane.add(getJTextPane(), null);
			jContentPane.add(getJPanel2(), null);
			jContentPane.add(getJCheckBox(), null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(getJTextField(), null);
			jContentPane.add(jLabel2, null);
		}
		return jContentPane;
	}
	
	private JScrollPane getJScrollPane() {
		if(jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(8, 24, 249, 169));
			jScrollPane.setViewportView(getJList());
		}
		return jScrollPane;
	}
	
	/**
	 * Releasing a key or the mouse on the list copies the selected profile into the edit fields;
	 * using the release events means the selection has already changed when selektujProfil reads
	 * it.
	 */
	private JList getJList() {
		if(jList == null) {
			listModel = new DefaultListModel();
			jList = new JList(listModel);
			jList.setFont(new Font("Tahoma", Font.BOLD, 12));
			jList.setSelectionBackground(new Color(255, 153, 51));
			jList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jList.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent e) {
					selektujProfil();
				}
			});
			jList.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					selektujProfil();
				}
			});
		}
		return jList;
	}
	
	private JButton getJButtonDelete() {
		if(jButtonDelete == null) {
			jButtonDelete = new JButton();
			jButtonDelete.setText(ControlerLanguage.proxyProfilesButtonDelete);
			jButtonDelete.setBounds(new Rectangle(8, 248, 165, 21));
			// The fields are cleared even when the delete is cancelled or nothing is selected.
			jButtonDelete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					brisiProxy();
					ocistiPolja();
				}
			});
		}
		return jButtonDelete;
	}
	
	private JButton getJButtonMoveUp() {
		if(jButtonMoveUp == null) {
			jButtonMoveUp = new JButton();
			jButtonMoveUp.setText(ControlerLanguage.searchButtonMoveUp);
			jButtonMoveUp.setBounds(new Rectangle(8, 200, 97, 21));
			jButtonMoveUp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					pomeriProxyGore();
					ocistiPolja();
				}
			});
		}
		return jButtonMoveUp;
	}
	
	private JButton getJButtonMoveDown() {
		if(jButtonMoveDown == null) {
			jButtonMoveDown = new JButton();
			jButtonMoveDown.setText(ControlerLanguage.searchButtonMoveDown);
			jButtonMoveDown.setBounds(new Rectangle(8, 224, 97, 21));
			jButtonMoveDown.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					pomeriProxyDole();
					ocistiPolja();
				}
			});
		}
		return jButtonMoveDown;
	}
	
	private JPanel getJPanel() {
		if(jPanel == null) {
			jLabel7 = new JLabel();
			jLabel7.setBounds(new Rectangle(8, 120, 105, 21));
			jLabel7.setText(ControlerLanguage.proxyProfilesPassword);
			jLabel6 = new JLabel();
			jLabel6.setBounds(new Rectangle(8, 96, 105, 21));
			jLabel6.setText(ControlerLanguage.proxyProfilesUsername);
			jLabel5 = new JLabel();
			jLabel5.setBounds(new Rectangle(8, 72, 105, 21));
			jLabel5.setText(ControlerLanguage.proxyProfilesPort);
			jLabel4 = new JLabel();
			jLabel4.setBounds(new Rectangle(8, 48, 105, 21));
			jLabel4.setText(ControlerLanguage.proxyProfilesHost);
			jLabel3 = new JLabel();
			jLabel3.setBounds(new Rectangle(8, 24, 105, 21));
			jLabel3.setText(ControlerLanguage.proxyProfilesName);
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBounds(new Rectangle(272, 100, 297, 301));
			// Right-hand group holding the edit fields for one profile, together with the Add and
			// Change buttons that read them.
			jPanel.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.proxyProfilesLabel, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanel.add(jLabel3, null);
			jPanel.add(getJTextFieldName(), null);
			jPanel.add(jLabel4, null);
			jPanel.add(jLabel5, null);
			jPanel.add(jLabel6, null);
			jPanel.add(jLabel7, null);
			jPanel.add(getJButtonAddNew(), null);
			jPanel.add(getJButtonChange(), null);
			jPanel.add(getJTextFieldHost(), null);
			jPanel.add(getJTextFieldPort(), null);
			jPanel.add(getJTextFieldUsername(), null);
			jPanel.add(getJTextFieldPassword(), null);
		}
		return jPanel;
	}
	
	private JTextField getJTextFieldName() {
		if(jTextFieldName == null) {
			jTextFieldName = new JTextField();
			jTextFieldName.setBounds(new Rectangle(116, 24, 173, 21));
		}
		return jTextFieldName;
	}
	
	private JButton getJButtonClose() {
		if(jButtonClose == null) {
			jButtonClose = new JButton();
			jButtonClose.setBounds(new Rectangle(240, 408, 93, 21));
			jButtonClose.setText(ControlerLanguage.buttonClose);
			// Saves the settings first, then hides and releases the dialog.
			jButtonClose.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					zatvaranjeProzora();
					setVisible(false);
					dispose();
				}
			});
		}
		return jButtonClose;
	}
	
	private JButton getJButtonAddNew() {
		if(jButtonAddNew == null) {
			jButtonAddNew = new JButton();
			jButtonAddNew.setBounds(new Rectangle(8, 272, 145, 21));
			jButtonAddNew.setText(ControlerLanguage.proxyProfilesButtonAdd);
			jButtonAddNew.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The fields are cleared only after a successful add, so input that fails
					// validation stays on screen for correction.
					if(dodajProxy()) ocistiPolja();
				}
			});
		}
		return jButtonAddNew;
	}
	
	/**
	 * Rebuilds the list from the controller each time; removing all elements also drops the
	 * current selection, so after any edit nothing is selected.
	 */
	private void ucitajProksije() {
		listModel.removeAllElements();
		Vector<ProxySite> proxies = MainFrame.controllerProxies.getProxies();
		for(int i=0; i<proxies.size(); i++) {
				listModel.addElement(proxies.elementAt(i).getName());
		}
	}
	
	private void ocistiPolja() {
		jTextFieldName.setText("");
		jTextFieldHost.setText("");
		jTextFieldPort.setText("");
		jTextFieldUsername.setText("");
		jTextFieldPassword.setText("");
	}

	/**
	 * Relies on list rows matching controller indices; for example, selecting row 2 loads the
	 * controller's element 2, with its port shown as decimal text.
	 */
	private void selektujProfil() {
		int index = jList.getSelectedIndex();
		if(index == -1) return;
		ProxySite proxy = MainFrame.controllerProxies.getProxies().elementAt(index);
		jTextFieldName.setText(proxy.getName());
		jTextFieldHost.setText(proxy.getIp());
		jTextFieldPort.setText(Integer.toString(proxy.getPort()));
		jTextFieldUsername.setText(proxy.getUsername());
		jTextFieldPassword.setText(proxy.getPassword());
	}
	
	/**
	 * Asks for confirmation with the profile's name in quotes; a return of 0 is
	 * JOptionPane.YES_OPTION, so only Yes deletes the profile and reloads the list.
	 */
	private void brisiProxy() {
		int index = jList.getSelectedIndex();
		if(index == -1) return;
		String name = MainFrame.controllerProxies.getProxies().elementAt(index).getName();
		int povratnaVrednost = JOptionPane.showConfirmDialog(MainFrame.jFrame,ControlerLanguage.proxyProfilesMsg3+" \""+name+"\"?",ControlerLanguage.warning,JOptionPane.YES_NO_OPTION);
		if(povratnaVrednost == 0) {
			MainFrame.controllerProxies.removeProxy(index);
			ucitajProksije();
		}
	}
	
	/**
	 * After Yes is confirmed, the controller's saveDefaultProxiesToFile replaces the current set
	 * and the list is reloaded from the controller.
	 */
	private void vratiDefaultProksije() {
		int povratnaVrednost = JOptionPane.showConfirmDialog(MainFrame.jFrame,ControlerLanguage.proxyProfilesMsg4,ControlerLanguage.warning,JOptionPane.YES_NO_OPTION);
		if(povratnaVrednost == 0) {
			MainFrame.controllerProxies.saveDefaultProxiesToFile();
			ucitajProksije();
		}
	}
	
	/**
	 * Does nothing when no row is selected; the controller carries out the move, and the reload
	 * afterwards clears the selection.
	 */
	private void pomeriProxyGore() {
		int index = jList.getSelectedIndex();
		if(index == -1) return;
		MainFrame.controllerProxies.moveProxyUp(index);
		ucitajProksije();
	}
	
	/**
	 * Works like pomeriProxyGore, but asks the controller to move the profile down.
	 */
	private void pomeriProxyDole() {
		int index = jList.getSelectedIndex();
		if(index == -1) return;
		MainFrame.controllerProxies.moveProxyDown(index);
		ucitajProksije();
	}
	
	/**
	 * Builds a profile from the edit fields without validating it; only the name is trimmed, and a
	 * port that cannot be parsed (for example "80a" or an empty field) becomes 0 so that the
	 * callers' range check rejects it.
	 */
	private ProxySite vratiProxyIzKontrola() {
		String name = jTextFieldName.getText();
		name = name.trim();
		String ip = jTextFieldHost.getText();
		int port = 0;
		try { port = Integer.parseInt(jTextFieldPort.getText()); } catch(NumberFormatException nfe) {}
		String username = jTextFieldUsername.getText();
		String password = jTextFieldPassword.getText();
		ProxySite proxy = new ProxySite(name,ip,port,username,password);
		return proxy;
	}
	
	/**
	 * Returns true only when the profile was added, and the caller uses that to decide whether to
	 * clear the fields.
	 */
	private boolean dodajProxy() {
		ProxySite proxy = vratiProxyIzKontrola();
		// Requires a non-empty name and host and a port from 1 to 65535; for example, a port of 0
		// (from bad text) or 70000 fails and shows message 1.
		if(proxy.getName().equals("")||proxy.getIp().equals("")||proxy.getPort()<1||proxy.getPort()>65535) {
			MainFrame.prikaziPoruku(1,ControlerLanguage.proxyProfilesMsg1);
			return false;
		}
		Vector<ProxySite> proxies = MainFrame.controllerProxies.getProxies();
		// Names must be unique regardless of case, so "Home" is rejected when "home" already
		// exists.
		for(int i=0; i<proxies.size(); i++) if(proxies.elementAt(i).getName().equalsIgnoreCase(proxy.getName())) {
			MainFrame.prikaziPoruku(1,ControlerLanguage.proxyProfilesMsg2);
			return false;
		}
		MainFrame.controllerProxies.addProxy(proxy);
		ucitajProksije();
		return true;
	}
	
	/**
	 * Replaces the selected profile with the field values, using the same validation as
	 * dodajProxy; returns false when no row is selected or a check fails.
	 */
	private boolean promeniProxy() {
		int index = jList.getSelectedIndex();
		if(index == -1) return false;
		ProxySite newProxy = vratiProxyIzKontrola();
		if(newProxy.getName().equals("")||newProxy.getIp().equals("")||newProxy.getPort()<1||newProxy.getPort()>65535) {
			MainFrame.prikaziPoruku(1,ControlerLanguage.proxyProfilesMsg1);
			return false;
		}
		Vector<ProxySite> proxies = MainFrame.controllerProxies.getProxies();
		for(int i=0; i<proxies.size(); i++) {
			// Skips the profile being edited, so it can keep its own name or change only its
			// letter case without counting as a duplicate.
			if(i==index) continue;
			if(proxies.elementAt(i).getName().equalsIgnoreCase(newProxy.getName())) {
				MainFrame.prikaziPoruku(1,ControlerLanguage.proxyProfilesMsg2);
				return false;
			}
		}
		MainFrame.controllerProxies.changeProxy(index,newProxy);
		ucitajProksije();
		return true;
	}
	
	private JButton getJButtonChange() {
		if(jButtonChange == null) {
			jButtonChange = new JButton();
			jButtonChange.setText(ControlerLanguage.searchButtonChange);
			jButtonChange.setBounds(new Rectangle(156, 272, 133, 21));
			jButtonChange.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if(promeniProxy()) ocistiPolja();
				}
			});
		}
		return jButtonChange;
	}
	
	private JButton getJButtonRestore() {
		if(jButtonRestore == null) {
			jButtonRestore = new JButton();
			jButtonRestore.setText(ControlerLanguage.proxyProfilesButtonRestore);
			jButtonRestore.setBounds(new Rectangle(8, 272, 165, 21));
			jButtonRestore.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					vratiDefaultProksije();
					ocistiPolja();
				}
			});
		}
		return jButtonRestore;
	}
	
	private JTextPane getJTextPane() {
		if(jTextPane == null) {
			jTextPane = new JTextPane();
			// jContentPane is already set at this point (see getJContentPane); matching its
			// background together with setOpaque(false) makes the help text look like a label.
			jTextPane.setBackground(jContentPane.getBackground());
			jTextPane.setEditable(false);
			jTextPane.setText(ControlerLanguage.proxyProfilesHelp);
			jTextPane.setFont(new Font("Dialog", Font.PLAIN, 12));
			jTextPane.setOpaque(false);
			jTextPane.setBounds(new Rectangle(4, 8, 565, 37));
		}
		return jTextPane;
	}
	
	private JPanel getJPanel2() {
		if(jPanel2 == null) {
			jPanel2 = new JPanel();
			jPanel2.setLayout(null);
			jPanel2.setBounds(new Rectangle(4, 100, 266, 301));
			jPanel2.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.searchLabelList, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanel2.add(getJButtonRestore(), null);
			jPanel2.add(getJButtonDelete(), null);
			jPanel2.add(getJButtonMoveDown(), null);
			jPanel2.add(getJButtonMoveUp(), null);
			jPanel2.add(getJScrollPane(), null);
		}
		return jPanel2;
	}
	
	private JCheckBox getJCheckBox() {
		if(jCheckBox == null) {
			jCheckBox = new JCheckBox();
			jCheckBox.setBounds(new Rectangle(4, 48, 561, 21));
			jCheckBox.setFont(new Font("Tahoma", Font.BOLD, 12));
			jCheckBox.setText(ControlerLanguage.proxyProfilesUse);
			jCheckBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					ukljuciProksije();
				}
			});
		}
		return jCheckBox;
	}
	
	/**
	 * Applies the checkbox state to the timeout controls, the list, its buttons and every edit
	 * field and button; the checkbox, the help text and Close stay enabled so the user can always
	 * switch proxies back on or leave.
	 */
	private void ukljuciProksije() {
		boolean on = jCheckBox.isSelected();
		jLabel1.setEnabled(on);
		jTextField.setEnabled(on);
		jLabel2.setEnabled(on);
		jList.setEnabled(on);
		jButtonMoveUp.setEnabled(on);
		jButtonMoveDown.setEnabled(on);
		jButtonRestore.setEnabled(on);
		jButtonDelete.setEnabled(on);
		jLabel3.setEnabled(on);
		jLabel4.setEnabled(on);
		jLabel5.setEnabled(on);
		jLabel6.setEnabled(on);
		jLabel7.setEnabled(on);
		jTextFieldName.setEnabled(on);
		jTextFieldHost.setEnabled(on);
		jTextFieldPort.setEnabled(on);
		jTextFieldUsername.setEnabled(on);
		jTextFieldPassword.setEnabled(on);
		jButtonAddNew.setEnabled(on);
		jButtonChange.setEnabled(on);
	}
	
	private JTextField getJTextField() {
		if(jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(176, 72, 49, 21));
		}
		return jTextField;
	}
	
	private JTextField getJTextFieldHost() {
		if(jTextFieldHost == null) {
			jTextFieldHost = new JTextField();
			jTextFieldHost.setBounds(new Rectangle(116, 48, 173, 21));
		}
		return jTextFieldHost;
	}
	
	private JTextField getJTextFieldPort() {
		if(jTextFieldPort == null) {
			jTextFieldPort = new JTextField();
			jTextFieldPort.setBounds(new Rectangle(116, 72, 173, 21));
		}
		return jTextFieldPort;
	}
	
	private JTextField getJTextFieldUsername() {
		if(jTextFieldUsername == null) {
			jTextFieldUsername = new JTextField();
			jTextFieldUsername.setBounds(new Rectangle(116, 96, 173, 21));
		}
		return jTextFieldUsername;
	}
	
	private JTextField getJTextFieldPassword() {
		if(jTextFieldPassword == null) {
			jTextFieldPassword = new JTextField();
			jTextFieldPassword.setBounds(new Rectangle(116, 120, 173, 21));
		}
		return jTextFieldPassword;
	}
	
	/**
	 * Writes "yes" or "no" for proxy use, and the timeout as the parsed integer.
	 */
	private void zatvaranjeProzora() {
		if(jCheckBox.isSelected()) MainFrame.mainWindowProperties.changeProperty("USE_PROXIES","yes");
		else MainFrame.mainWindowProperties.changeProperty("USE_PROXIES","no");
		int timeout;
		// Text that is not an integer is stored as 10; for example, "abc" or an empty field saves
		// "10", while " 15" also becomes 10 because parseInt does not skip spaces.
		try { timeout = Integer.parseInt(jTextField.getText()); } catch(NumberFormatException nfe) { timeout = 10; }
		MainFrame.mainWindowProperties.changeProperty("PROXY_READTIMEOUT",Integer.toString(timeout));
	}
}
