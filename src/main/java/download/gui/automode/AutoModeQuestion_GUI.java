/*
 * Shows a small always-on-top dialog in the bottom-right screen corner that asks about the given
 * movie name, and closes itself after a ten-second countdown. The constructor builds the layout
 * first and only then starts a Timer, which writes the seconds left into jLabelTime and disposes
 * the dialog when it reaches zero. Yes hides the dialog, calls addUrl on the
 * ClipboardMonitorThread passed in, then disposes it; No just disposes it. The small close button
 * stops the countdown, so the dialog stays open until Yes or No is pressed.
 */
package download.gui.automode;

import download.ClipboardMonitorThread;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import language.ControlerLanguage;

public class AutoModeQuestion_GUI extends JDialog {

	private static final long serialVersionUID = 1L;
	private ClipboardMonitorThread thread = null;
	private String movieName = "";
	/**
	 * Countdown started by the constructor; the close button stops it through stopThread.
	 */
	private Timer timer = null;
	
	private JPanel jContentPane = null;  
	private JLabel jLabel = null;
	private JButton jButtonNo = null;
	private JButton jButtonYes = null;
	private JLabel jLabel2 = null;
	private JButton jButtonClose = null;
	private JLabel jLabelTime = null;

	/**
	 * Creates the question dialog and starts the countdown that closes it
	 */
	public AutoModeQuestion_GUI(Frame owner,ClipboardMonitorThread thread,String movieName) {
		super(owner);
		setAlwaysOnTop(true);
		
		this.thread = thread;
		this.movieName = movieName;
		initialize();

		// Must come after initialize: jLabelTime is only created inside getJContentPane, and the
		// Timer starts running at once, so a null label would fail on its first tick. 10 is the
		// number of seconds before the dialog closes by itself.
		timer = new Timer(10,this,jLabelTime);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(256, 111);
		this.setTitle(ControlerLanguage.mainTitle);
		// Placed after setSize because the location is computed from the dialog's width and
		// height.
		postaviLokacijuDijaloga();
		this.setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			
			jLabelTime = new JLabel();
			// Placeholder text until the Timer's first tick replaces it with "10s".
			jLabelTime.setText("s");
			jLabelTime.setBounds(new Rectangle(224, 52, 21, 21));
			jLabelTime.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel2 = new JLabel();
			jLabel2.setFont(new Font("Tahoma", Font.BOLD, 10));
			jLabel2.setBounds(new Rectangle(4, 20, 241, 21));
			jLabel2.setText(movieName);
			jLabel = new JLabel();
			jLabel.setFont(new Font("Tahoma", Font.PLAIN, 10));
			jLabel.setBounds(new Rectangle(4, 0, 241, 21));
			jLabel.setText(ControlerLanguage.autoModeQuestion);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJButtonNo(), null);
			jContentPane.add(getJButtonYes(), null);
			jContentPane.add(jLabel2, null);
			jContentPane.add(getJButtonClose(), null);
			jContentPane.add(jLabelTime, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jButtonNo	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonNo() {
		if (jButtonNo == null) {
			jButtonNo = new JButton();
			jButtonNo.setMargin(new Insets(2, 2, 2, 2));
			jButtonNo.setIcon(new ImageIcon(getClass().getResource("/images/mark_no.png")));
			jButtonNo.setBounds(new Rectangle(64, 44, 57, 29));
			jButtonNo.setText(ControlerLanguage.no);
			jButtonNo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
					dispose();
				}
			});
		}
		return jButtonNo;
	}

	/**
	 * This method initializes jButtonYes	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonYes() {
		if (jButtonYes == null) {
			jButtonYes = new JButton();
			jButtonYes.setIcon(new ImageIcon(getClass().getResource("/images/mark_yes.png")));
			jButtonYes.setMargin(new Insets(2, 2, 2, 2));
			jButtonYes.setBounds(new Rectangle(4, 44, 57, 29));
			jButtonYes.setText(ControlerLanguage.yes);
			jButtonYes.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
					// Passes the user's yes to the ClipboardMonitorThread given to the
					// constructor.
					thread.addUrl();
					dispose();
				}
			});
		}
		return jButtonYes;
	}

	/**
	 * This method initializes jButtonClose	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonClose() {
		if (jButtonClose == null) {
			jButtonClose = new JButton();
			jButtonClose.setIcon(new ImageIcon(getClass().getResource("/images/close.png")));
			jButtonClose.setBounds(new Rectangle(200, 52, 25, 21));
			jButtonClose.setBorderPainted(false);
			jButtonClose.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The countdown loop notices the stop only after its current one-second sleep;
					// from then on the dialog no longer closes by itself, and the disabled button
					// and label show that.
					timer.stopThread();
					jButtonClose.setEnabled(false);
					jLabelTime.setEnabled(false);
				}
			});
		}
		return jButtonClose;
	}
	
	public void postaviLokacijuDijaloga() {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Lines up the dialog's bottom-right corner with the screen's: on a 1920x1080 screen the
		// 256x111 dialog lands at (1664, 969). The screen size is the full screen, taskbar
		// included.
		this.setLocation((int)dim.getWidth()-this.getWidth(),(int)dim.getHeight()-this.getHeight());
	}

}
