/*
 * Shows a modal dialog where the user adjusts the audio and video settings of a conversion profile
 * and hands the result back to the dialog that opened it. All components are built lazily by their
 * getters when the content pane is built, and then ControllerConvert.changeExtensionParameters
 * fills them from the given profile. The change-format button opens a popup of profile categories
 * loaded through MainFrame.ucitajKonvertProfile, and picking an entry reloads the same controls.
 * OK asks ControllerConvert.getExtensionFromGUI to build a profile from the format label and the
 * controls. If either attribute set is present, it stores that profile in a static field of the
 * opening dialog's class and closes.
 */
package convert.gui;

import convert.ControllerConvert;
import convert.PredefinedValues;
import convert.profile.Category;
import convert.profile.ConvertProfile;

import download.gui.AddDownload_GUI;
import download.profile.ManageDownloadProfiles_GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import language.ControlerLanguage;

import program.MainFrame;

public class AdvancedConvert_GUI extends JDialog {

	private static final long serialVersionUID = 1L;
	/**
	 * Used only to route the result: its runtime type decides which class's static extension field
	 * the OK handler fills. For any other type nothing is stored, but the dialog still closes.
	 */
	private JDialog parent = null;
	private JPanel jContentPane = null;
	private JLabel jLabel1 = null;
	private JButton jButtonClose = null;
	private JPanel jPanelAudio = null;
	private JCheckBox jCheckBoxDisableAudio = null;
	private JLabel jLabelA3 = null;
	/**
	 * Filled with audio frequency values. Its y of 92 matches jLabelA3, not jLabelA2, so each
	 * label An sits beside combo A(n-1) and the A1 label sits beside the codec display.
	 */
	private JComboBox jComboBoxA2 = null;
	private JLabel jLabelA2 = null;
	/**
	 * Filled with audio bitrate values and placed at y 68, level with jLabelA2.
	 */
	private JComboBox jComboBoxA1 = null;
	private JLabel jLabelA4 = null;
	private JComboBox jComboBoxA3 = null;
	private JPanel jPanelVideo = null;
	private JLabel jLabelV2 = null;
	private JLabel jLabelV3 = null;
	private JLabel jLabelV4 = null;
	/**
	 * The video combos V1 to V4 hold bitrate, resolution, frame rate and aspect ratio values. Like
	 * the audio side, label Vn lines up with combo V(n-1).
	 */
	private JComboBox jComboBoxV1 = null;
	private JComboBox jComboBoxV2 = null;
	private JComboBox jComboBoxV3 = null;
	private JCheckBox jCheckBoxDisableVideo = null;
	private JButton jButtonOk = null;
	private JLabel jLabelConvertTo = null;
	private JButton jButton = null;
	private JPopupMenu popupConvertTo = null;
	private JLabel jLabelA1 = null;
	private JLabel jLabelACodec = null;
	private JLabel jLabelV1 = null;
	private JLabel jLabelVCodec = null;
	private JLabel jLabelV5 = null;
	private JComboBox jComboBoxV4 = null;

	/**
	 * The frame is the Swing owner of the dialog, while parent is kept separately to route the
	 * result. The profile must be non-null, since initialize reads its description at once.
	 */
	public AdvancedConvert_GUI(final Frame owner, JDialog parent, final ConvertProfile extension) {
		super(owner);
		this.parent = parent;
		initialize(extension);
	}

	/**
	 * This method initializes this
	 */
	private void initialize(final ConvertProfile extension) {
		this.setSize(743, 286);
		this.setResizable(false);
		this.setModal(true);
		this.setTitle(ControlerLanguage.convertTitle);
		// The content pane must be built before the next two statements, because getJContentPane
		// and the panel getters are what create jLabelConvertTo, the combos and the codec labels.
		// Without that, null components would be passed on.
		this.setContentPane(getJContentPane());
		
		this.jLabelConvertTo.setText(extension.getDescriptionWithExtension());
		// Loads the starting profile into every control. The same call with the same arguments is
		// repeated when a format is picked from the popup, so both paths must stay in step.
		ControllerConvert.changeExtensionParameters(extension, 
				this.jCheckBoxDisableAudio, this.jComboBoxA1, this.jComboBoxA2, this.jComboBoxA3, 
				this.jCheckBoxDisableVideo, this.jComboBoxV1, this.jComboBoxV2, this.jComboBoxV3, this.jComboBoxV4, 
				this.jLabelACodec, this.jLabelVCodec);
		
		MainFrame.postaviLokacijuDijaloga(this);
	}
	
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built only on the first call and cached afterwards. The layout is null, so every child
		// is placed by the absolute bounds set on it.
		if (jContentPane == null) {
			this.jLabelConvertTo = new JLabel();
			this.jLabelConvertTo.setBounds(new Rectangle(104, 12, 237, 21));
			this.jLabelConvertTo.setHorizontalAlignment(SwingConstants.CENTER);
			this.jLabelConvertTo.setHorizontalTextPosition(SwingConstants.CENTER);
			this.jLabelConvertTo.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			this.jLabel1 = new JLabel();
			this.jLabel1.setBounds(new Rectangle(8, 12, 93, 21));
			this.jLabel1.setText(ControlerLanguage.convertConvertTo);
			this.jContentPane = new JPanel();
			this.jContentPane.setLayout(null);
			this.jContentPane.add(this.jLabel1, null);
			this.jContentPane.add(getJButtonClose(), null);
			// Adding the audio and video panels has a side effect: their getters create the combo
			// and label fields that initialize and the listeners use.
			this.jContentPane.add(getJPanelAudio(), null);
			this.jContentPane.add(getJPanelVideo(), null);
			this.jContentPane.add(getJButtonOk(), null);
			this.jContentPane.add(this.jLabelConvertTo, null);
			this.jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}
	
	/**
	 * This method initializes jButtonClose	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonClose() {
		if (this.jButtonClose == null) {
			this.jButtonClose = new JButton();
			this.jButtonClose.setBounds(new Rectangle(380, 220, 81, 25));
			this.jButtonClose.setText(ControlerLanguage.settingsCancel);
			this.jButtonClose.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(final java.awt.event.ActionEvent e) {
					// Cancel closes without touching the parent's class, so whatever profile it
					// held before is kept.
					setVisible(false);
					dispose();
				}
			});
		}
		return jButtonClose;
	}
	
	/**
	 * This method initializes jPanelAudio	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelAudio() {
		if (this.jPanelAudio == null) {
			// This label only displays the codec; it is filled by changeExtensionParameters and
			// greyed by setAudioEnabled.
			this.jLabelACodec = new JLabel();
			this.jLabelACodec.setBounds(new Rectangle(136, 44, 117, 21));
			this.jLabelACodec.setHorizontalAlignment(SwingConstants.CENTER);
			this.jLabelACodec.setHorizontalTextPosition(SwingConstants.CENTER);
			this.jLabelACodec.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			this.jLabelA1 = new JLabel();
			this.jLabelA1.setBounds(new Rectangle(28, 44, 105, 21));
			this.jLabelA1.setText(ControlerLanguage.convertAudio6);
			this.jLabelA4 = new JLabel();
			this.jLabelA4.setBounds(new Rectangle(28, 116, 105, 21));
			this.jLabelA4.setText(ControlerLanguage.convertAudio5);
			this.jLabelA2 = new JLabel();
			this.jLabelA2.setBounds(new Rectangle(28, 68, 105, 21));
			this.jLabelA2.setText(ControlerLanguage.convertAudio3);
			this.jLabelA3 = new JLabel();
			this.jLabelA3.setBounds(new Rectangle(28, 92, 105, 21));
			this.jLabelA3.setText(ControlerLanguage.convertAudio4);
			this.jPanelAudio = new JPanel();
			this.jPanelAudio.setLayout(null);
			// The audio panel spans x 8 to 361 and the video panel x 364 to 729, which fits inside
			// the 743-pixel fixed-size dialog.
			this.jPanelAudio.setBounds(new Rectangle(8, 40, 353, 173));
			this.jPanelAudio.setBorder(javax.swing.BorderFactory.createTitledBorder(null, ControlerLanguage.convertAudio1, javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11), new java.awt.Color(51, 94, 168)));
			this.jPanelAudio.add(getJCheckBoxDisableAudio(), null);
			this.jPanelAudio.add(this.jLabelA3, null);
			this.jPanelAudio.add(getJComboBoxA2(), null);
			this.jPanelAudio.add(this.jLabelA2, null);
			this.jPanelAudio.add(getJComboBoxA1(), null);
			this.jPanelAudio.add(this.jLabelA4, null);
			this.jPanelAudio.add(getJComboBoxA3(), null);
			this.jPanelAudio.add(this.jLabelA1, null);
			this.jPanelAudio.add(this.jLabelACodec, null);
		}
		return jPanelAudio;
	}

	/**
	 * This method initializes jCheckBoxDisableAudio	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBoxDisableAudio() {
		if (this.jCheckBoxDisableAudio == null) {
			this.jCheckBoxDisableAudio = new JCheckBox();
			this.jCheckBoxDisableAudio.setBounds(new Rectangle(8, 20, 121, 21));
			this.jCheckBoxDisableAudio.setText(ControlerLanguage.convertAudio2);
			this.jCheckBoxDisableAudio.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(final java.awt.event.ItemEvent e) {
					// ItemListener also fires when the selection changes in code and not only on a
					// click. Loading a profile that toggles this box therefore also greys or
					// restores the audio controls.
					if (!jCheckBoxDisableAudio.isSelected()) setAudioEnabled(true);
					else setAudioEnabled(false);
				}
			});
		}
		return jCheckBoxDisableAudio;
	}

	/**
	 * This method initializes jComboBoxA2	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxA2() {
		if (this.jComboBoxA2 == null) {
			this.jComboBoxA2 = new JComboBox();
			this.jComboBoxA2.setBounds(new Rectangle(136, 92, 205, 21));
			// The as-source entry is always index 0, so predefined value i lands at combo index i
			// + 1; for example, the first frequency value is index 1.
			this.jComboBoxA2.addItem(ControlerLanguage.convertAsSource);
			// Each combo asks a new PredefinedValues instance for its own list.
			final String values[] = new PredefinedValues().getAudioFrequencyValues();
			for (int i = 0; i < values.length; i++)	
				this.jComboBoxA2.addItem(values[i]);
		}
		return jComboBoxA2;
	}

	/**
	 * This method initializes jComboBoxA1	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxA1() {
		if (this.jComboBoxA1 == null) {
			this.jComboBoxA1 = new JComboBox();
			this.jComboBoxA1.setBounds(new Rectangle(136, 68, 205, 21));
			this.jComboBoxA1.addItem(ControlerLanguage.convertAsSource);
			final String values[] = new PredefinedValues().getAudioBitrateValues();
			for (int i = 0; i < values.length; i++)
				this.jComboBoxA1.addItem(values[i]);
		}
		return jComboBoxA1;
	}

	/**
	 * This method initializes jComboBoxA3	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxA3() {
		if (this.jComboBoxA3 == null) {
			this.jComboBoxA3 = new JComboBox();
			this.jComboBoxA3.setBounds(new Rectangle(136, 116, 205, 21));
			this.jComboBoxA3.addItem(ControlerLanguage.convertAsSource);
			final String values[] = new PredefinedValues().getAudioChannelsValues();
			for (int i = 0; i < values.length; i++)
				this.jComboBoxA3.addItem(values[i]);
		}
		return jComboBoxA3;
	}

	/**
	 * This method initializes jPanelVideo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelVideo() {
		if (this.jPanelVideo == null) {
			this.jLabelV5 = new JLabel();
			this.jLabelV5.setBounds(new Rectangle(32, 140, 117, 21));
			this.jLabelV5.setText(ControlerLanguage.convertVideo7);
			this.jLabelVCodec = new JLabel();
			this.jLabelVCodec.setBounds(new Rectangle(152, 44, 117, 21));
			this.jLabelVCodec.setHorizontalAlignment(SwingConstants.CENTER);
			this.jLabelVCodec.setHorizontalTextPosition(SwingConstants.CENTER);
			this.jLabelVCodec.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			this.jLabelV1 = new JLabel();
			this.jLabelV1.setBounds(new Rectangle(32, 44, 117, 21));
			this.jLabelV1.setText(ControlerLanguage.convertVideo6);
			this.jLabelV4 = new JLabel();
			this.jLabelV4.setBounds(new Rectangle(32, 116, 117, 21));
			this.jLabelV4.setText(ControlerLanguage.convertVideo5);
			this.jLabelV3 = new JLabel();
			this.jLabelV3.setBounds(new Rectangle(32, 92, 117, 21));
			this.jLabelV3.setText(ControlerLanguage.convertVideo4);
			this.jLabelV2 = new JLabel();
			this.jLabelV2.setBounds(new Rectangle(32, 68, 117, 21));
			this.jLabelV2.setText(ControlerLanguage.convertVideo3);
			this.jPanelVideo = new JPanel();
			this.jPanelVideo.setLayout(null);
			this.jPanelVideo.setBounds(new Rectangle(364, 40, 365, 173));
			this.jPanelVideo.setBorder(javax.swing.BorderFactory.createTitledBorder(null, ControlerLanguage.convertVideo1, javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11), new java.awt.Color(51, 94, 168)));
			this.jPanelVideo.add(this.jLabelV2, null);
			this.jPanelVideo.add(this.jLabelV3, null);
			this.jPanelVideo.add(this.jLabelV4, null);
			this.jPanelVideo.add(getJComboBoxV1(), null);
			this.jPanelVideo.add(getJComboBoxV2(), null);
			this.jPanelVideo.add(getJComboBoxV3(), null);
			this.jPanelVideo.add(getJCheckBoxDisableVideo(), null);
			this.jPanelVideo.add(this.jLabelV1, null);
			this.jPanelVideo.add(this.jLabelVCodec, null);
			this.jPanelVideo.add(this.jLabelV5, null);
			this.jPanelVideo.add(getJComboBoxV4(), null);
		}
		return jPanelVideo;
	}

	/**
	 * This method initializes jComboBoxV1	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxV1() {
		if (this.jComboBoxV1 == null) {
			this.jComboBoxV1 = new JComboBox();
			this.jComboBoxV1.setBounds(new Rectangle(152, 68, 205, 21));
			this.jComboBoxV1.addItem(ControlerLanguage.convertAsSource);
			final String values[] = new PredefinedValues().getVideoBitrateValues();
			for (int i = 0; i < values.length; i++)	
				this.jComboBoxV1.addItem(values[i]);
		}
		return jComboBoxV1;
	}

	/**
	 * This method initializes jComboBoxV2	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxV2() {
		if (this.jComboBoxV2 == null) {
			this.jComboBoxV2 = new JComboBox();
			this.jComboBoxV2.setBounds(new Rectangle(152, 92, 205, 21));
			this.jComboBoxV2.addItem(ControlerLanguage.convertAsSource);
			final String values[] = new PredefinedValues().getVideoResolutionValues();
			for (int i = 0; i < values.length; i++)	
				this.jComboBoxV2.addItem(values[i]);
		}
		return jComboBoxV2;
	}

	/**
	 * This method initializes jComboBoxV3	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxV3() {
		if (this.jComboBoxV3 == null) {
			this.jComboBoxV3 = new JComboBox();
			this.jComboBoxV3.setBounds(new Rectangle(152, 116, 205, 21));
			this.jComboBoxV3.addItem(ControlerLanguage.convertAsSource);
			final String values[] = new PredefinedValues().getVideoFpsValues();
			for (int i = 0; i < values.length; i++)	
				this.jComboBoxV3.addItem(values[i]);
		}
		return jComboBoxV3;
	}

	/**
	 * This method initializes jCheckBoxDisableVideo	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBoxDisableVideo() {
		if (this.jCheckBoxDisableVideo == null) {
			this.jCheckBoxDisableVideo = new JCheckBox();
			this.jCheckBoxDisableVideo.setText(ControlerLanguage.convertVideo2);
			this.jCheckBoxDisableVideo.setBounds(new Rectangle(12, 20, 113, 21));
			this.jCheckBoxDisableVideo.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(final java.awt.event.ItemEvent e) {
					if (!jCheckBoxDisableVideo.isSelected()) setVideoEnabled(true);
					else setVideoEnabled(false);
				}
			});
			
		}
		return jCheckBoxDisableVideo;
	}
	
	/**
	 * The disable checkbox itself is left enabled, so the user can always switch audio back on.
	 */
	private void setAudioEnabled(final boolean value) {
		this.jLabelACodec.setEnabled(value);
		this.jComboBoxA1.setEnabled(value);
		this.jComboBoxA2.setEnabled(value);
		this.jComboBoxA3.setEnabled(value);
	}

	/**
	 * Covers four combos, where audio has three, because video also has the aspect-ratio box V4.
	 */
	private void setVideoEnabled(final boolean value) {
		this.jLabelVCodec.setEnabled(value);
		this.jComboBoxV1.setEnabled(value);
		this.jComboBoxV2.setEnabled(value);
		this.jComboBoxV3.setEnabled(value);
		this.jComboBoxV4.setEnabled(value);
	}
	
	/**
	 * This method initializes jButtonOk	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonOk() {
		if (this.jButtonOk == null) {
			this.jButtonOk = new JButton();
			this.jButtonOk.setBounds(new Rectangle(272, 220, 81, 25));
			this.jButtonOk.setText("OK");
			this.jButtonOk.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(final java.awt.event.ActionEvent e) {
					// The target format is taken from the label's text, not from a stored profile.
					// The popup only rewrites that label and reloads the controls, so the label is
					// the single record of the chosen format.
					final ConvertProfile ext = ControllerConvert.getExtensionFromGUI(jLabelConvertTo.getText(), 
							jCheckBoxDisableAudio, jComboBoxA1, jComboBoxA2, jComboBoxA3, 
							jCheckBoxDisableVideo, jComboBoxV1, jComboBoxV2, jComboBoxV3, jComboBoxV4);
					// When the built profile has neither video nor audio attributes, the user is
					// shown a message and the dialog stays open to be corrected.
					if (ext.getVideoAttributes() == null && ext.getAudioAttributes() == null)
						MainFrame.prikaziPoruku(0, ControlerLanguage.convertMsg7);
					else {
						// The result goes into static fields on these classes, not into the parent
						// instance. The field is set before updateExtensionControls so that the
						// update sees the new profile.
						if (parent instanceof AddDownload_GUI) {
							AddDownload_GUI.extension = ext;
							AddDownload_GUI.updateExtensionControls();
						} else if (parent instanceof ManageDownloadProfiles_GUI) {
							ManageDownloadProfiles_GUI.extension = ext;
							ManageDownloadProfiles_GUI.updateExtensionControls();
						}
						setVisible(false);
						dispose();
					}
				}
			});
		}
		return jButtonOk;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (this.jButton == null) {
			this.jButton = new JButton();
			this.jButton.setBounds(new Rectangle(344, 12, 121, 21));
			this.jButton.setText(ControlerLanguage.convertChangeFormat);
			// The popup is opened on mouse release at the pointer position relative to the button.
			// This is a mouse listener rather than an action listener, so activating the button
			// from the keyboard does not open it.
			this.jButton.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseReleased(final java.awt.event.MouseEvent e) {
					getPopupConvertTo().show(jButton, e.getX(), e.getY());  
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes popupConvertTo	
	 * 	
	 * @return javax.swing.JPopupMenu	
	 */
	private JPopupMenu getPopupConvertTo() {
		// The menu is built on the first release and then reused, so it reflects the profiles as
		// loaded at that moment for the whole life of this dialog.
		if (this.popupConvertTo == null) {
			this.popupConvertTo = new JPopupMenu();
			final Vector<Category> categories = MainFrame.ucitajKonvertProfile();
			for (int i = 0; i < categories.size(); i++) {
				final Category category = categories.elementAt(i);
				final JMenu menuCategory = new JMenu();
				menuCategory.setText(category.getCategoryName());
				menuCategory.setSize(new Dimension(64, 31));
				try {
					// If the category's image is not found, getResource returns null and ImageIcon
					// throws. The catch then leaves the category shown without an icon instead of
					// aborting the menu.
					menuCategory.setIcon(new ImageIcon(getClass().getResource("/images/extensions/" + category.getIconName() + ".png")));
				} catch (Exception e) {  // ne treba null pointer exception	
				}
				for (int j = 0; j < category.getConvertProfiles().size(); j++) {
					final ConvertProfile extension = category.getConvertProfiles().elementAt(j);
					final JMenuItem menuItemExtension = new JMenuItem();
					menuItemExtension.setText(extension.getDescriptionWithExtension());
					// Unlike the category icons, these two fixed images are loaded without a
					// guard, so both resources must exist.
					if (extension.isVideo()) 
						menuItemExtension.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-video.png")));
					else
						menuItemExtension.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-audio.png")));	
					menuItemExtension.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 12));
					menuItemExtension.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(final java.awt.event.ActionEvent e) {
							// The profile is looked up again from the clicked item's text rather
							// than from the loop variable. Two profiles with identical description
							// text therefore cannot be told apart here.
							final String item = ((JMenuItem)e.getSource()).getText();
							final ConvertProfile extension = ControllerConvert.getExtensionFromDescription(item);
							jLabelConvertTo.setText(extension.getDescriptionWithExtension());
							// Same reload as in initialize. It resets every combo and checkbox to
							// the picked profile's values, which drops any edits made for the
							// previous format.
							ControllerConvert.changeExtensionParameters(extension, 
									jCheckBoxDisableAudio, jComboBoxA1, jComboBoxA2, jComboBoxA3, 
									jCheckBoxDisableVideo, jComboBoxV1, jComboBoxV2, jComboBoxV3, jComboBoxV4, 
									jLabelACodec, jLabelVCodec);
						}
					});
					menuCategory.add(menuItemExtension);
				}
				// Categories keep their loaded order, and each category's profiles keep their
				// vector order within its submenu.
				this.popupConvertTo.add(menuCategory);
			}
		}
		return this.popupConvertTo;
	}

	/**
	 * This method initializes jComboBoxV4	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxV4() {
		if (this.jComboBoxV4 == null) {
			this.jComboBoxV4 = new JComboBox();
			// Placed at y 140 beside jLabelV5, the lowest row of the video panel.
			this.jComboBoxV4.setBounds(new Rectangle(152, 140, 205, 21));
			this.jComboBoxV4.addItem(ControlerLanguage.convertAsSource);
			final String values[] = new PredefinedValues().getVideoAspectRatioValues();
			for (int i = 0; i < values.length; i++)	
				this.jComboBoxV4.addItem(values[i]);
		}
		return jComboBoxV4;
	}

}
