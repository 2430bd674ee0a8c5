/*
 * Builds a modal about dialog. The constructor calls initialize, which first has getJContentPane
 * create every label on a panel without a layout manager, and then fills the version, license,
 * Java, OS and purchase labels from system properties and MainFrame.databaseProperties. Link
 * labels change their icon or colour while the pointer is over them and open a web address through
 * MainFrame.openUrlInInternetBrowser. Releasing the mouse on the panel background hides and
 * disposes the dialog.
 */
package about;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.text.DateFormat;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import language.ControlerLanguage;

import program.MainFrame;

public class About_GUI extends JDialog {

	private static final long serialVersionUID = 1L;

	private JPanel 		jContentPane 	= null;
	private JLabel 		jLabelThanks 	= null;
	private JScrollPane jScrollPane 	= null;
	private JTextArea 	jTextArea 		= null;
	private JLabel 		jLabel 			= null;
	private JLabel 		jLabelVersion 	= null;
	private JLabel 		jLabelLicense 	= null;
	private JLabel 		jLabelJava 		= null;
	private JLabel 		jLabelOS 		= null;
	private JLabel 		jLabelLogo 		= null;
	private JLabel 		jLabelVisit 	= null;
	private JLabel 		jLabelBuy 		= null;
	private JLabel 		jLabelFacebook 	= null;
	private JLabel 		jLabelFeedback 	= null;
	private JLabel 		jLabelYoutube 	= null;
	private JLabel 		jLabel10 		= null;
	private JLabel 		jLabelAuthor 	= null;
	
	/**
	 * Web address opened when the video-channel icon is released; the other link addresses are
	 * written inside their own listeners.
	 */
	public final String	YOUTUBE_CHANNEL = "http://www.youtube.com/user/exampleChannel";

	
	public About_GUI(Frame parent) {
		super(parent);
		initialize(parent);
	}
	
	
	
	/**
	 * Order matters here: setContentPane(getJContentPane()) must run before the setText calls
	 * below. The labels those calls use are only created inside getJContentPane and are null until
	 * then.
	 */
	private void initialize(Frame parent) {
		this.setSize(456, 362);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setResizable(false);
		this.setModal(true);
		this.setTitle(ControlerLanguage.menuAbout);
		this.setContentPane(getJContentPane());
		MainFrame.postaviLokacijuDijaloga(this);
		
		jLabelVersion.setText(ControlerLanguage.aboutVersion + " " + readVersionFromFile());
		jLabelLicense.setText(ControlerLanguage.aboutLicense + " " + readLicenseFromFile());
		
		// Each property read is wrapped so that an exception from getProperty leaves the empty
		// default. A property that is merely absent returns null, which string concatenation
		// prints as "null".
		String javaVersion = "";
		String javaVendor   = "";
		try{ javaVersion = System.getProperty("java.runtime.version"); } catch (Exception ex) { }
		try{ javaVendor  = System.getProperty("java.vendor");          } catch (Exception ex) { }
		jLabelJava.setText(ControlerLanguage.aboutJava + " " + javaVersion + " " + javaVendor);
		
		// sun.os.patch.level is vendor specific, so on runtimes that do not define it the OS label
		// ends with the text null.
		String systemName  = "";
		String systemVersion = "";
		String systemPatch = "";
		try{ systemName  = System.getProperty("os.name");              } catch (Exception ex) { }
		try{ systemVersion = System.getProperty("os.version");         } catch (Exception ex) { }
		try{ systemPatch = System.getProperty("sun.os.patch.level");   } catch (Exception ex) { }
		jLabelOS.setText(ControlerLanguage.aboutOS + " " + systemName + " " + systemVersion + " " + systemPatch);
		
		jLabelVisit.setText(ControlerLanguage.aboutVisit);
		// In the full version the purchase label is hidden entirely. Otherwise it shows the
		// aboutBuy text, a space, the price and a dollar sign, for example "... 19.99$" when PRICE
		// is empty.
		if(MainFrame.isFullVersion){
			jLabelBuy.setVisible(false);
		}else{
			jLabelBuy.setText(ControlerLanguage.aboutBuy + " " + readPriceFromFile() + "$");
		}
		
	}
	
	
	
	/**
	 * Lazily builds the panel once and caches it in jContentPane, so later calls return the same
	 * panel. With a null layout, every child is placed by its setBounds rectangle inside the 456
	 * by 362 dialog. This method also creates the label fields that initialize fills afterwards.
	 */
	private JPanel getJContentPane() {
		if(jContentPane == null) {

			jLabelAuthor = new JLabel();
			jLabelAuthor.setBounds(new Rectangle(48, 128, 57, 17));
			jLabelAuthor.setFont(new Font("Tahoma", Font.BOLD, 11));
			jLabelAuthor.setText("J. Doe");
			jLabel10 = new JLabel();
			jLabel10.setBounds(new Rectangle(4, 128, 45, 17));
			jLabel10.setText("Author:");
			jLabelYoutube = new JLabel();
			jLabelYoutube.setBounds(new Rectangle(388, 60, 57, 57));
			jLabelYoutube.setToolTipText(ControlerLanguage.aboutYoutube);
			jLabelYoutube.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelYoutube.setIcon(new ImageIcon(getClass().getResource("/images/about/youtube.png")));
			jLabelYoutube.setCursor(new Cursor(Cursor.HAND_CURSOR));
			// mouseEntered swaps in the _over image and mouseExited restores the plain one,
			// loading a fresh ImageIcon from the classpath each time. The link opens on
			// mouseReleased rather than mouseClicked, so a press that moves slightly before
			// release still opens it.
			jLabelYoutube.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseReleased(java.awt.event.MouseEvent e) {
					MainFrame.openUrlInInternetBrowser(YOUTUBE_CHANNEL);
				}
				public void mouseExited(java.awt.event.MouseEvent e) {
					jLabelYoutube.setIcon(new ImageIcon(getClass().getResource("/images/about/youtube.png")));
				}
				public void mouseEntered(java.awt.event.MouseEvent e) {
					jLabelYoutube.setIcon(new ImageIcon(getClass().getResource("/images/about/youtube_over.png")));
				}
			});
			jLabelFeedback = new JLabel();
			jLabelFeedback.setBounds(new Rectangle(268, 60, 57, 57));
			jLabelFeedback.setIcon(new ImageIcon(getClass().getResource("/images/about/feedback.png")));
			jLabelFeedback.setCursor(new Cursor(Cursor.HAND_CURSOR));
			jLabelFeedback.setToolTipText(ControlerLanguage.aboutFeedback);
			jLabelFeedback.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelFeedback.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseReleased(java.awt.event.MouseEvent e) {
					MainFrame.openUrlInInternetBrowser("http://www.vendor.example/feedback");
				}
				public void mouseExited(java.awt.event.MouseEvent e) {
					jLabelFeedback.setIcon(new ImageIcon(getClass().getResource("/images/about/feedback.png")));
				}
				public void mouseEntered(java.awt.event.MouseEvent e) {
					jLabelFeedback.setIcon(new ImageIcon(getClass().getResource("/images/about/feedback_over.png")));
				}
			});
			jLabelFacebook = new JLabel();
			jLabelFacebook.setBounds(new Rectangle(328, 60, 57, 57));
			jLabelFacebook.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelFacebook.setCursor(new Cursor(Cursor.HAND_CURSOR));
			jLabelFacebook.setToolTipText(ControlerLanguage.aboutFacebook);
			jLabelFacebook.setIcon(new ImageIcon(getClass().getResource("/images/about/facebook.png")));
			jLabelFacebook.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseReleased(java.awt.event.MouseEvent e) {
					MainFrame.openUrlInInternetBrowser("http://www.facebook.com/pages/example-page/000000000000000");
				}
				public void mouseExited(java.awt.event.MouseEvent e) {
					jLabelFacebook.setIcon(new ImageIcon(getClass().getResource("/images/about/facebook.png")));
				}
				public void mouseEntered(java.awt.event.MouseEvent e) {
					jLabelFacebook.setIcon(new ImageIcon(getClass().getResource("/images/about/facebook_over.png")));
				}
			});
			jLabelBuy = new JLabel();
			jLabelBuy.setBounds(new Rectangle(264, 28, 181, 21));
			jLabelBuy.setFont(new Font("Tahoma", Font.BOLD, 11));
			jLabelBuy.setHorizontalAlignment(SwingConstants.RIGHT);
			// Text links use mouseClicked, so the address opens only when press and release happen
			// without the pointer moving. Hovering turns the text to the system active-caption
			// colour with a hand cursor, and leaving restores black and the default cursor.
			jLabelBuy.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					MainFrame.openUrlInInternetBrowser("http://www.vendor.example/upgrade");
				}
				public void mouseExited(java.awt.event.MouseEvent e) {
					jLabelBuy.setForeground(Color.black);
					jLabelBuy.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				public void mouseEntered(java.awt.event.MouseEvent e) {
					jLabelBuy.setForeground(SystemColor.activeCaption);
					jLabelBuy.setCursor(new Cursor(Cursor.HAND_CURSOR));
				}
			});
			jLabelVisit = new JLabel();
			jLabelVisit.setBounds(new Rectangle(264, 4, 181, 21));
			jLabelVisit.setFont(new Font("Tahoma", Font.BOLD, 11));
			jLabelVisit.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			jLabelVisit.setHorizontalAlignment(SwingConstants.RIGHT);
			// Implements the full MouseListener interface, so the unused press and release methods
			// must be present, with empty bodies.
			jLabelVisit.addMouseListener(new java.awt.event.MouseListener() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					MainFrame.openUrlInInternetBrowser("http://www.vendor.example");
				}
				public void mouseExited(java.awt.event.MouseEvent e) {
					jLabelVisit.setForeground(Color.black);
					jLabelVisit.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				public void mouseEntered(java.awt.event.MouseEvent e) {
					jLabelVisit.setForeground(SystemColor.activeCaption);
					jLabelVisit.setCursor(new Cursor(Cursor.HAND_CURSOR));
				}
				public void mousePressed(java.awt.event.MouseEvent e) {
				}
				public void mouseReleased(java.awt.event.MouseEvent e) {
				}
			});
			jLabelLogo = new JLabel();
			jLabelLogo.setBounds(new Rectangle(0, 4, 265, 121));
			jLabelLogo.setIcon(new ImageIcon(getClass().getResource("/images/about/logo.png")));
			jLabelOS = new JLabel();
			// Information rows stack downward 16 pixels apart: version at 144, license 160, Java
			// 176, OS 192 and thanks 208. Each row is 17 pixels high, so neighbouring rows overlap
			// by one pixel.
			jLabelOS.setBounds(new Rectangle(4, 192, 441, 17));
			jLabelJava = new JLabel();
			jLabelJava.setBounds(new Rectangle(4, 176, 441, 17));
			jLabelLicense = new JLabel();
			jLabelLicense.setBounds(new Rectangle(4, 160, 441, 17));
			jLabelVersion = new JLabel();
			jLabelVersion.setBounds(new Rectangle(4, 144, 441, 17));
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(4, 316, 441, 15));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel.setText(ControlerLanguage.aboutClose);
			jLabelThanks = new JLabel();
			jLabelThanks.setBounds(new Rectangle(4, 208, 165, 17));
			jLabelThanks.setText(ControlerLanguage.aboutThanks);
			jContentPane = new BackgroundPanel();
			jContentPane.setLayout(null);
			jContentPane.add(jLabelThanks, null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(jLabelVersion, null);
			jContentPane.add(jLabelLicense, null);
			jContentPane.add(jLabelJava, null);
			jContentPane.add(jLabelOS, null);
			jContentPane.add(jLabelLogo, null);
			jContentPane.add(jLabelVisit, null);
			jContentPane.add(jLabelBuy, null);
			jContentPane.add(jLabelFacebook, null);
			jContentPane.add(jLabelFeedback, null);
			jContentPane.add(jLabelYoutube, null);
			jContentPane.add(jLabel10, null);
			jContentPane.add(jLabelAuthor, null);
			// clicking anywhere on the background closes the dialog
			jContentPane.addMouseListener(new java.awt.event.MouseAdapter() {
				// Releases over children without a mouse listener of their own, such as the
				// author, version and OS labels, also reach this listener. The link labels and the
				// text area keep their events to themselves.
				public void mouseReleased(java.awt.event.MouseEvent e) {
					About_GUI.this.setVisible(false);
					About_GUI.this.dispose();
				}
			});
			
		}
		return jContentPane;
	}
	
	
	
	/**
	 * Lazily created scroll pane placed at y 224, under the thanks label, and 89 pixels high. It
	 * wraps the credits text area so that the longer text can scroll.
	 */
	private JScrollPane getJScrollPane() {
		if(jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(4, 224, 441, 89));
			jScrollPane.setViewportView(getJTextArea());
		}
		return jScrollPane;
	}
	
	
	
	/**
	 * Builds the read-only credits text once from blocks separated by blank lines. Calling
	 * setCaretPosition(0) after setText keeps the view at the top instead of following the caret
	 * to the end of the inserted text.
	 */
	private JTextArea getJTextArea() {
		if(jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Arial", Font.PLAIN, 11));
			String thanksTo = "";
			thanksTo = thanksTo + "FFmpeg\n";
			thanksTo = thanksTo + "This software uses libraries from the FFmpeg project\n";
			thanksTo = thanksTo + "http://ffmpeg.org\n";
			thanksTo = thanksTo + "Copyright (c) 2000-2010 Fabrice Bellard...\n";
			thanksTo = thanksTo + "All rights reserved.\n";
			thanksTo = thanksTo + "\n";
			thanksTo = thanksTo + "VLC\n";
			thanksTo = thanksTo + "http://www.videolan.org\n";
			thanksTo = thanksTo + "Copyright (c) 1996-2010 VideoLAN\n";
			thanksTo = thanksTo + "All rights reserved.\n";
			thanksTo = thanksTo + "\n";
			thanksTo = thanksTo + "Sam Carter from IconStudio\n";
			thanksTo = thanksTo + "http://iconstudio.example\n";
			thanksTo = thanksTo + "\n";
			thanksTo = thanksTo + "DryIcons\n";
			thanksTo = thanksTo + "http://dryicons.com\n";
			thanksTo = thanksTo + "\n";
			thanksTo = thanksTo + "Synthetica\n";
			thanksTo = thanksTo + "http://www.jyloo.com/synthetica\n";
			thanksTo = thanksTo + "Copyright \u00a9 2010-2011 Jyloo Software, Germany\n";
			thanksTo = thanksTo + "All rights reserved.\n";
			thanksTo = thanksTo + "\n";
			jTextArea.setText(thanksTo);
			jTextArea.setCaretPosition(0);
		}
		return jTextArea;
	}
	
	
	
	/**
	 * Returns VERSION, followed by the aboutBuildAt text and a date when BUILD_DATE parses as a
	 * long count of milliseconds; the date uses the default-locale DateFormat. Any failure in
	 * parsing or formatting is swallowed and leaves buildDate empty. For VERSION "2.1" and a
	 * non-numeric BUILD_DATE, the result is just "2.1".
	 */
	private String readVersionFromFile(){
		String version =MainFrame.databaseProperties.getStringPropertyValue("VERSION");
		
		String buildDate = "";
		try{
			long date = Long.parseLong(MainFrame.databaseProperties.getStringPropertyValue("BUILD_DATE"));
			DateFormat f = DateFormat.getDateInstance();
			buildDate = f.format(date);
		}catch (Exception e){}
		
		if(!buildDate.equals("")){
			version =version + " " + ControlerLanguage.aboutBuildAt + " " + buildDate;
		}
		
		return version;
	}
	
	
	
	// any license value other than "free user" is shown as professional
	private String readLicenseFromFile(){
		// The comparison is exact and case sensitive, so "Free User" or a value with trailing
		// spaces is shown as professional. The call expects getStringPropertyValue to return a
		// non-null string.
		String license = MainFrame.databaseProperties.getStringPropertyValue("LICENSE");
		if(license.equals("free user")){
			return license;
		}
		return "professional";
	}
	

	
	/**
	 * Returns PRICE as stored, or 19.99 when it is empty. A value made only of spaces counts as
	 * not empty and is returned unchanged.
	 */
	private String readPriceFromFile(){
		String price = MainFrame.databaseProperties.getStringPropertyValue("PRICE");
		if(price.equalsIgnoreCase("")){
			return "19.99";
		}
		return price;
	}
	  

}
