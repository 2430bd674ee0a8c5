/*
 * Shows a fixed-layout dialog where the user picks an audio quality, an output format, the
 * bitrate, frequency and channels, and a save folder, then queues a download of one video URL with
 * a matching convert profile. On opening, initialize builds the components through the lazy
 * getters and preselects values from the MP3_AUDIOQUALITY, MP3_OUTPUTFORMAT and MP3_SAVETO
 * properties. Changing the output format calls selectMp3OutputProfile, which loads codec, bitrate,
 * frequency and channels from that format's profile. The Download button copies the chosen
 * profile, overwrites its audio attributes from the combo boxes, wraps it in a DownloadProfile for
 * MainFrame and closes the dialog.
 */
package search.gui.mp3;

import convert.AudioAttributes;
import convert.ControllerConvert;
import convert.PredefinedValues;
import convert.profile.ConvertProfile;

import download.DownloadQuality;
import download.profile.DownloadProfile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import language.ControlerLanguage;

import program.MainFrame;

public class DownloadSong_GUI extends JDialog {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Kept only to be handed unchanged to MainFrame when Download is pressed.
	 */
	private String videoUrl = null;

	private JPanel jContentPane = null;

	private JLabel jLabel1 = null;

	private JLabel jLabel2 = null;

	private JLabel jLabelA1 = null;

	private JLabel jLabelA2 = null;

	private JLabel jLabelA3 = null; 
	private JLabel jLabelA4 = null; 
	
	private JLabel jLabel5 = null; 
	private JComboBox jComboBoxAudioQuality = null;
	private JComboBox jComboBoxOutputFormat = null;
	/**
	 * Shows the codec of the chosen format as read-only text; it is set here and by
	 * selectMp3OutputProfile, but the download step does not read it.
	 */
	private JLabel jLabelACodec = null;
	/**
	 * In A1, A2 and A3 the entry at index 0 is the "as source" item, and the download step turns
	 * that index into a null attribute.
	 */
	private JComboBox jComboBoxA1 = null;
	private JComboBox jComboBoxA2 = null;
	private JComboBox jComboBoxA3 = null;
	private JTextField jTextFieldFile = null; 
	private JButton jButtonBrowse = null; 
	private JButton jButtonDownload2 = null; 
	private JButton jButtonCancel = null; 

	/**
	 * Builds the whole UI and applies the stored settings during construction; the caller still
	 * has to make the dialog visible.
	 */
	public DownloadSong_GUI(Frame owner,String videoUrl) {
		super(owner);
		this.videoUrl = videoUrl;
		initialize();
	}

	private void initialize() {
		setSize(612, 260);
		setResizable(false);
		setTitle(language.ControlerLanguage.searchTab2);
		// Must run before the selections below, because the combo boxes and labels are only
		// created inside getJContentPane and are null until then.
		setContentPane(getJContentPane());
		
		//Postavi mu lokaciju
		MainFrame.postaviLokacijuDijaloga(this);
		
		/************ POSTAVKE **********/
		//Select audio quality
		int quality = 1;
		// If MP3_AUDIOQUALITY is not a number, index 1 stays selected, which the download step
		// maps to MEDIUM1.
		try {
			//Kad samo pokrene program, ovdje ce da pukne javi NumberFormatException kad pokusa da pretvori string u broj
			quality = Integer.parseInt(MainFrame.mainWindowProperties.getStringPropertyValue("MP3_AUDIOQUALITY"));
		} catch (NumberFormatException e ) {}
		
		jComboBoxAudioQuality.setSelectedIndex(quality);
		
		//Select output format
		String outputFormatValue = MainFrame.mainWindowProperties.getStringPropertyValue("MP3_OUTPUTFORMAT");
		//DISCLAIMER: output format property je sledeca linija za convert audio dijalog, pa ovde moze da pukne prvi put kad se program pokrene
		
		String parametri[] = outputFormatValue.split(",");
		
		// When this changes the selection, the item listener runs selectMp3OutputProfile and
		// resets the codec, bitrate, frequency and channels from the profile; the lines after it
		// then replace those with the stored values, so they must stay after this call.
		jComboBoxOutputFormat.setSelectedItem(parametri[0]);
		jLabelACodec.setText(parametri[1]);
		
		//Select bitrate
		if(parametri[2].equals("-")) {
			// "-" marks the "as source" choice, which is always the first item because
			// getJComboBoxA1 adds it before the predefined values; the frequency and channel
			// branches work the same way.
			jComboBoxA1.setSelectedIndex(0);
		} else {
			// On a non-editable JComboBox, a stored value that is not among the items leaves the
			// current selection unchanged.
			jComboBoxA1.setSelectedItem(parametri[2]);
		}
		
		//Select frekvencija
		if(parametri[3].equals("-")) {
			jComboBoxA2.setSelectedIndex(0);
		} else {
			jComboBoxA2.setSelectedItem(parametri[3]);
		}
		
		//Select kanal
		if(parametri[4].equals("-")) {
			jComboBoxA3.setSelectedIndex(0);
		} else {
			jComboBoxA3.setSelectedItem(parametri[4]);
		}
		
		// The field is not editable, so this stored folder stays the save target unless Browse
		// replaces it.
		jTextFieldFile.setText(MainFrame.mainWindowProperties.getStringPropertyValue("MP3_SAVETO"));

	}

	
	
	/**
	 * Creates each component once, with absolute bounds on a null layout, and caches the panel, so
	 * later calls return the same panel.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabelACodec = new JLabel();
			jLabelACodec.setBounds(new Rectangle(132, 60, 121, 21));
			jLabelACodec.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelACodec.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelACodec.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabel5 = new JLabel();
			jLabel5.setBounds(new Rectangle(8, 160, 121, 21));
			jLabel5.setText(ControlerLanguage.downloadAddSaveIn);
			jLabelA4 = new JLabel();
			jLabelA4.setBounds(new Rectangle(16, 132, 113, 21));
			jLabelA4.setText(ControlerLanguage.convertAudio5);
			jLabelA3 = new JLabel();
			jLabelA3.setBounds(new Rectangle(16, 108, 113, 21));
			jLabelA3.setText(ControlerLanguage.convertAudio4);
			jLabelA2 = new JLabel();
			jLabelA2.setBounds(new Rectangle(16, 84, 113, 21));
			jLabelA2.setText(ControlerLanguage.convertAudio3);
			jLabelA1 = new JLabel();
			jLabelA1.setBounds(new Rectangle(16, 60, 113, 21));
			jLabelA1.setText(ControlerLanguage.convertAudio6);
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(8, 36, 121, 21));
			jLabel2.setText(ControlerLanguage.settingsMp3Output);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(8, 8, 121, 21));
			jLabel1.setText(ControlerLanguage.settingsMp3LabelQuality);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(jLabel2, null);
			jContentPane.add(jLabelA1, null);
			jContentPane.add(jLabelA2, null);
			jContentPane.add(jLabelA3, null);
			jContentPane.add(jLabelA4, null);
			jContentPane.add(jLabel5, null);
			jContentPane.add(getJComboBoxAudioQuality(), null);
			jContentPane.add(getJComboBoxOutputFormat(), null);
			jContentPane.add(jLabelACodec, null);
			jContentPane.add(getJComboBoxA1(), null);
			jContentPane.add(getJComboBoxA2(), null);
			jContentPane.add(getJComboBoxA3(), null);
			jContentPane.add(getJTextFieldFile(), null);
			jContentPane.add(getJButtonBrowse(), null);
			jContentPane.add(getJButtonDownload2(), null);
			jContentPane.add(getJButtonCancel(), null);
		}
		return jContentPane;
	}

		//Ovo je samo prvi combbox
	private JComboBox getJComboBoxAudioQuality() {
		if (jComboBoxAudioQuality == null) {
			jComboBoxAudioQuality = new JComboBox();
			jComboBoxAudioQuality.setLocation(new Point(132, 8));
			jComboBoxAudioQuality.setSize(new Dimension(237, 21));
			
			// The order of these localized items matters: the download step reads only the
			// selected index (0, 1 or 2), not the text.
			String values[] = language.ControlerLanguage.settingsMp3ListQuality.split(",");
			for(int i = 0; i < values.length;i++) {
				jComboBoxAudioQuality.addItem(values[i]);
			}
		}
		
		return jComboBoxAudioQuality;
	}

	
	private JComboBox getJComboBoxOutputFormat() {
		if (jComboBoxOutputFormat == null) {
			jComboBoxOutputFormat = new JComboBox();
			jComboBoxOutputFormat.setBounds(new Rectangle(132, 36, 237, 21));
			jComboBoxOutputFormat.setMaximumRowCount(20);
			
			// Each item is only a profile's description text, and both the download step and
			// selectMp3OutputProfile use that text to look the profile up again.
			ArrayList<ConvertProfile> profiles = ControllerConvert.getAudioProfiles();
			
			for(int i = 0; i < profiles.size();i++) {
				jComboBoxOutputFormat.addItem(profiles.get(i).getDescriptionWithExtension());
			}
			
		/**********************/
			jComboBoxOutputFormat.addItemListener(new java.awt.event.ItemListener() {   
				public void itemStateChanged(java.awt.event.ItemEvent e) {    
					selectMp3OutputProfile();
				}
			});
		}
	
		return jComboBoxOutputFormat;
	}

	
	private JComboBox getJComboBoxA1() {
		if (jComboBoxA1 == null) {
			jComboBoxA1 = new JComboBox();
			jComboBoxA1.setBounds(new Rectangle(132, 84, 121, 21));
			
			// Added first so that index 0 means "as source" for initialize and the download step.
			jComboBoxA1.addItem(ControlerLanguage.convertAsSource);
			
			String values[] = new PredefinedValues().getAudioBitrateValues();
			for(int i = 0; i < values.length;i++) {
				jComboBoxA1.addItem(values[i]);
			}
		}
		return jComboBoxA1;
	}

	
	private JComboBox getJComboBoxA2() {
		if (jComboBoxA2 == null) {
			jComboBoxA2 = new JComboBox();
			jComboBoxA2.setBounds(new Rectangle(132, 108, 121, 21));
			
			jComboBoxA2.addItem(ControlerLanguage.convertAsSource);
			
			String values[] = new PredefinedValues().getAudioFrequencyValues();
			for(int i = 0; i < values.length;i++) {
				jComboBoxA2.addItem(values[i]);
			}
		}
		return jComboBoxA2;
	}

	
	private JComboBox getJComboBoxA3() {
		if (jComboBoxA3 == null) {
			jComboBoxA3 = new JComboBox();
			jComboBoxA3.setBounds(new Rectangle(132, 132, 121, 21));
			
			jComboBoxA3.addItem(ControlerLanguage.convertAsSource);
			
			String values[] = new PredefinedValues().getAudioChannelsValues();
			for(int i = 0; i < values.length;i++) {
				jComboBoxA3.addItem(values[i]);
			}
		}
		return jComboBoxA3;
	}

	
	private JTextField getJTextFieldFile() {
		if (jTextFieldFile == null) {
			jTextFieldFile = new JTextField();
			jTextFieldFile.setBounds(new Rectangle(132, 160, 389, 21));
			jTextFieldFile.setEditable(false);
		}
		return jTextFieldFile;
	}

	
	private JButton getJButtonBrowse() {
		if (jButtonBrowse == null) {
			jButtonBrowse = new JButton();
			jButtonBrowse.setBounds(new Rectangle(524, 160, 73, 21));
			jButtonBrowse.setText(ControlerLanguage.convertBrowse);
			jButtonBrowse.addActionListener(new java.awt.event.ActionListener() {   
				public void actionPerformed(java.awt.event.ActionEvent e) {
					JFileChooser fc = new JFileChooser();
					JApplet ap = new JApplet();
					// Only folders can be picked, and the chosen folder becomes the save target.
					fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

					//Stavio sam parent na JApplet, ali mozes i npr panel
					int povratnaVrednost = fc.showOpenDialog(ap);
					if(povratnaVrednost == JFileChooser.APPROVE_OPTION) {
						File f = fc.getSelectedFile();

						//Ako je fajl koji sme da cita
						if(f.canRead()) {
							jTextFieldFile.setText(f.getAbsolutePath());
						}

					}
				}
			});
		}
		return jButtonBrowse;
	}


	private JButton getJButtonDownload2() {
		if (jButtonDownload2 == null) {
			jButtonDownload2 = new JButton();
			jButtonDownload2.setBounds(new Rectangle(204, 192, 89, 25));
			jButtonDownload2.setText(ControlerLanguage.downloadAddD);
			jButtonDownload2.addActionListener(new java.awt.event.ActionListener() {   
				public void actionPerformed(java.awt.event.ActionEvent e) {
					//Ovdje napravim convertProfile i onda ga saljem u downloader 
					//U osnovi sve je kao kad se skine klasicno, samo sto je convertProfil drugaciji
					
				/************ KVALITET *************/
					int qualityIndex = jComboBoxAudioQuality.getSelectedIndex();
					DownloadQuality quality;
					
					// Index 0 gives LOW, 2 gives BEST, and anything else, including the default 1,
					// gives MEDIUM1.
					if(qualityIndex == 0) {
						quality = DownloadQuality.LOW;
					} else if(qualityIndex == 2) {
						quality = DownloadQuality.BEST;
					} else {
						quality = DownloadQuality.MEDIUM1;
					}
					
				/************* SAVE TO **************/
					String saveTo = jTextFieldFile.getText();
					
				/************ CONVERT PROFILE *************/
					//Ovde mi ne treba da se poklapa nesto, ja samo uzmem format fajla i onda njegov profil i dodam u to bitrate i to
					String description = (String) jComboBoxOutputFormat.getSelectedItem();
					
					// A description with no matching profile would make convertProfile null and
					// fail at getAudioAttributes below.
					// A copy takes the bitrate and the rest, so the shared profile keeps its own.
					ConvertProfile convertProfile = ControllerConvert.newCopy(ControllerConvert.getExtensionFromDescription(description));
					
					//AUDIO bitrate
					String bitrate = null;
					
					// When "as source" is selected, bitrate stays null.
					if(jComboBoxA1.getSelectedIndex() != 0) {
						// Keeps its "k" ("128k"), as ffmpeg's -ab reads it.
						bitrate = (String) jComboBoxA1.getSelectedItem();
					}
					
					//AUDIO frekvencija
					String frequency = null;
					
					if(jComboBoxA2.getSelectedIndex() != 0) {
						frequency = (String) jComboBoxA2.getSelectedItem();
						// Keeps the text before " Hz", so "44100 Hz" becomes "44100".
						frequency = frequency.substring(0, frequency.indexOf(" Hz"));
					}
					
					//AUDIO kanali
					String channels = null;
					
					if(jComboBoxA3.getSelectedIndex() != 0) {
						channels = (String) jComboBoxA3.getSelectedItem();
						// Keeps only the text before the first space, so an item starting with "2
						// " gives "2".
						channels = channels.substring(0, channels.indexOf(" "));
					}
					
					//Namestam convertProfile da se slaze sa drugim parametrima
					AudioAttributes aa =  convertProfile.getAudioAttributes();
					
					// All three are set even when null, so the copy's own values are replaced and
					// not merged.
					aa.setBitrate(bitrate);
					aa.setFrequency(frequency);
					aa.setChannels(channels);
					
					convertProfile.setAudioAttributes(aa);
					
					//Dodam u download
					System.out.println("MP3 downloader pocinje skidanje pomocu convert profila: ~" + convertProfile + "~");
					
					// The profile stores the save folder as it is, and an empty string is passed
					// on unchanged.
					DownloadProfile downloadProfile = new DownloadProfile("mp3 downloader profile", quality, convertProfile, saveTo);
					
					MainFrame.addDownloadFromStringDirectly(videoUrl, "", downloadProfile);
					
					//Zatvori dijalog
					setVisible(false);
					// The download is already queued with MainFrame, so releasing the dialog here
					// does not affect it.
					dispose();
					
				}
			});
		}
		return jButtonDownload2;
	}

	
	private JButton getJButtonCancel() {
		if (jButtonCancel == null) {
			jButtonCancel = new JButton();
			jButtonCancel.setBounds(new Rectangle(308, 192, 89, 25));
			jButtonCancel.setText(ControlerLanguage.settingsCancel);
			jButtonCancel.addActionListener(new java.awt.event.ActionListener() {   
				public void actionPerformed(java.awt.event.ActionEvent e) {
					setVisible(false);
					dispose();
				}
			});
		}
		return jButtonCancel;
	}
	
	//Kad se promeni output format, da se promene i bitrate, frekvencija itd
	private void selectMp3OutputProfile() {
		// Swing sends one event for deselection and one for selection, and each reads the current
		// selection, so the same profile is applied twice per change.
		String item = (String) jComboBoxOutputFormat.getSelectedItem();
		
		ConvertProfile extension = ControllerConvert.getExtensionFromDescription(item);
		
		// A description with no matching profile leaves the codec label and the three combo boxes
		// as they were.
		if(extension != null) {
			//Uzmi neke parametre i postavi ih u combobox
			ControllerConvert.setAudioCodec(extension.getAudioAttributes(), jLabelACodec);
			ControllerConvert.selectAudioBitrate(extension.getAudioAttributes(), jComboBoxA1);
			ControllerConvert.selectAudioFrequency(extension.getAudioAttributes(), jComboBoxA2);
			ControllerConvert.selectAudioChannels(extension.getAudioAttributes(), jComboBoxA3);
		} 
	
	}

}
