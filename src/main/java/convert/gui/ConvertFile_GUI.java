/*
 * Modal Swing dialog where the user picks a source media file, a target convert profile and
 * audio/video options, then starts a ConvertThread. The text of jLabelConvertTo is the shared
 * state: it holds the chosen profile's description, and the output-name logic, the Save As browser
 * and the Start handler all turn that text back into a ConvertProfile through
 * ControllerConvert.getExtensionFromDescription. Choosing a source file or a new profile rebuilds
 * the Save As path in podesiImeNovogFajla. When a profile is applied,
 * ControllerConvert.changeExtensionParameters is given the option widgets and codec labels. Stop
 * and Close end a running conversion through ct.
 */
package convert.gui;

import convert.ControllerConvert;
import convert.ConvertThread;
import convert.PredefinedValues;
import convert.profile.Category;
import convert.profile.ConvertProfile;
import convert.profile.avi.ProfileAVI_MSCompatible;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import language.ControlerLanguage;

import player.gui.FilesFilter;

import program.MainFrame;

/**
 * Widgets are created lazily by their getters and placed with absolute pixel bounds inside a fixed
 * 800x372 window, so any moved or resized control must still fit those bounds.
 */
public class ConvertFile_GUI extends JDialog {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until Start passes validation for the first time; each later Start replaces it,
	 * and Close checks for null and isAlive() before stopping it.
	 */
	private ConvertThread ct = null;

	private JPanel jContentPane = null;
	private JLabel jLabel = null;
	private JTextField jTextFieldFile = null;
	private JButton jButtonBrowse1 = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;
	private JTextField jTextFieldSaveAs = null;
	private JButton jButtonBrowse2 = null;
	private JButton jButtonStart = null;
	private JProgressBar jProgressBar = null;
	private JButton jButtonClose = null;
	private JPanel jPanelAudio = null;
	private JCheckBox jCheckBoxDisableAudio = null;
	private JLabel jLabelA3 = null;
	private JComboBox jComboBoxA2 = null;
	private JLabel jLabelA2 = null;
	private JComboBox jComboBoxA1 = null;
	private JLabel jLabelA4 = null;
	private JComboBox jComboBoxA3 = null;
	private JPanel jPanelVideo = null;
	private JLabel jLabelV2 = null;
	private JLabel jLabelV3 = null;
	private JLabel jLabelV4 = null;
	private JComboBox jComboBoxV1 = null;
	private JComboBox jComboBoxV2 = null;
	private JComboBox jComboBoxV3 = null;
	private JCheckBox jCheckBoxDisableVideo = null;
	private JButton jButtonStop = null;
	private JLabel jLabelConvertTo = null;
	private JPopupMenu popupConvertTo = null;
	private JButton jButton = null;
	private JLabel jLabelA1 = null;
	private JLabel jLabelACodec = null;
	private JLabel jLabelV1 = null;
	private JLabel jLabelVCodec = null;
	private JLabel jLabelV5 = null;
	private JComboBox jComboBoxV4 = null;

	//konstruktor za GUI za konvertovanje (radi kao dijalog)
	public ConvertFile_GUI(Frame owner)
	{
		// Both path fields start empty, so no output name is derived until the user picks a source
		// with the first Browse button.
		super(owner);
		initialize();
	}

	//konstruktor za GUI za konvertovanje fajla (radi kao dijalog)
	public ConvertFile_GUI(Frame owner, String filePath)
	{
		super(owner);
		initialize();
		// The source path is copied into Save As first; podesiImeNovogFajla then replaces it with
		// the derived name, or leaves it as is when the path is empty.
		jTextFieldFile.setText(filePath);
		jTextFieldSaveAs.setText(filePath);
		podesiImeNovogFajla();
	}

	private void initialize()
	{
		setSize(800, 372);
		setResizable(false);
		// Modal, so showing the dialog blocks its caller until Close hides and disposes it.
		setModal(true);
		setTitle(ControlerLanguage.convertTitle);
		// This must run before the next lines, because jLabelConvertTo and the option widgets are
		// only created inside the content-pane and panel getters.
		setContentPane(getJContentPane());

		// The dialog opens with this profile selected, and its description becomes the label text
		// that later lookups depend on.
		ConvertProfile extension = new ProfileAVI_MSCompatible(); //postavljanje pocetnog profila
		jLabelConvertTo.setText(extension.getDescriptionWithExtension()); //inicijalizuj prikaz ekstenzije
		// Fills the option widgets and codec labels for the default profile.
		ControllerConvert.changeExtensionParameters(extension, jCheckBoxDisableAudio, jComboBoxA1, jComboBoxA2, jComboBoxA3, jCheckBoxDisableVideo, jComboBoxV1, jComboBoxV2, jComboBoxV3, jComboBoxV4, jLabelACodec, jLabelVCodec); //primeni postavke profila

		MainFrame.postaviLokacijuDijaloga(this); //postavi dijalog na odredjenu lokaciju
	}

	/**
	 * Builds the content pane on first call and caches it; labels are created here, and other
	 * controls come from their lazy getters.
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jLabelConvertTo = new JLabel();
			jLabelConvertTo.setBounds(new Rectangle(104, 32, 237, 21));
			jLabelConvertTo.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelConvertTo.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelConvertTo.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(8, 236, 93, 21));
			jLabel2.setText(ControlerLanguage.convertSaveAs);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(8, 32, 93, 21));
			jLabel1.setText(ControlerLanguage.convertConvertTo);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(8, 8, 93, 21));
			jLabel.setText(ControlerLanguage.convertFile);

			jContentPane = new JPanel();
			// With a null layout nothing is resized automatically, so every child needs explicit
			// bounds or it is drawn with zero size.
			jContentPane.setLayout(null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextFieldFile(), null);
			jContentPane.add(getJButtonBrowse1(), null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(jLabel2, null);
			jContentPane.add(getJTextFieldSaveAs(), null);
			jContentPane.add(getJButtonBrowse2(), null);
			jContentPane.add(getJButtonStart(), null);
			jContentPane.add(getJProgressBar(), null);
			jContentPane.add(getJButtonClose(), null);
			jContentPane.add(getJPanelAudio(), null);
			jContentPane.add(getJPanelVideo(), null);
			jContentPane.add(getJButtonStop(), null);
			jContentPane.add(jLabelConvertTo, null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	//akcelerisano polje za ispis lokacije fajla koji se konvertuje
	private JTextField getJTextFieldFile()
	{
		if (jTextFieldFile == null)
		{
			jTextFieldFile = new JTextField();
			jTextFieldFile.setBounds(new Rectangle(104, 8, 605, 21));
			// Read-only, so the source path can only come from the constructor or the first Browse
			// button.
			jTextFieldFile.setEditable(false);
		}
		return jTextFieldFile;
	}

	//akcelerisano dugme za naziv i lokaciju fajla koji se konvertuje (otvara file chooser, moze da se odabere samo jedan fajl)
	private JButton getJButtonBrowse1()
	{
		if (jButtonBrowse1 == null)
		{
			jButtonBrowse1 = new JButton();
			jButtonBrowse1.setBounds(new Rectangle(712, 8, 73, 21));
			jButtonBrowse1.setText(ControlerLanguage.convertBrowse);
			jButtonBrowse1.addActionListener(new java.awt.event.ActionListener()
			{
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					JFileChooser fc = new JFileChooser();
					JApplet ap = new JApplet();
					// Only files can be chosen, and FilesFilter limits which of them the chooser
					// lists.
					fc.setFileSelectionMode(JFileChooser.FILES_ONLY); //mogu da se selektuju samo fajlovi, ne i folderi
					fc.setFileFilter(new FilesFilter()); //ovaj prikazuje samo fajlove koji sadrze prosledjene ekstenzije
					int povratna_vrednost = fc.showOpenDialog(ap);

					//obrada fajla koji se ucitava
					if (povratna_vrednost == JFileChooser.APPROVE_OPTION) //ako je odabran fajl
					{
						File f = fc.getSelectedFile(); //uzmi selektovani fajl

						// An unreadable selection is dropped silently and both path fields keep
						// their old values.
						if (f.canRead())
						{
							jTextFieldFile.setText(f.getAbsolutePath());
							// Save As is seeded with the source path only so podesiImeNovogFajla
							// has a value to replace on the next line.
							jTextFieldSaveAs.setText(f.getAbsolutePath());
							podesiImeNovogFajla();
						}
					}
				} //kraj actionPerformed
			} //kraj inner klase
					); // kraj addActionListener(
		}
		return jButtonBrowse1;
	}

	//akcelerisano polje za ispis lokacije fajla gde ce se sacuvati odredjeni fajl
	private JTextField getJTextFieldSaveAs()
	{
		if (jTextFieldSaveAs == null)
		{
			jTextFieldSaveAs = new JTextField();
			jTextFieldSaveAs.setBounds(new Rectangle(104, 236, 605, 21));
			// Also read-only; its value comes from podesiImeNovogFajla or from the second Browse
			// button.
			jTextFieldSaveAs.setEditable(false);
		}
		return jTextFieldSaveAs;
	}

	//akcelerisano dugme za odredjivanje lokacije odredisnog fajla
	private JButton getJButtonBrowse2()
	{
		if (jButtonBrowse2 == null)
		{
			jButtonBrowse2 = new JButton();
			jButtonBrowse2.setBounds(new Rectangle(712, 236, 73, 21));
			jButtonBrowse2.setText(ControlerLanguage.convertBrowse);
			jButtonBrowse2.addActionListener(new java.awt.event.ActionListener()
			{
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					JFileChooser fc = new JFileChooser();
					File fajl = new File(jTextFieldSaveAs.getText());
					// Preselects the current Save As path so the chooser opens on the derived
					// name.
					fc.setSelectedFile(fajl); //vrsi setovanje pretpostavljenog imena fajla u file chooseru
					JApplet ap = new JApplet();
					int povratna_vrednost = fc.showSaveDialog(ap);

					//obrada odredisnog fajla
					if (povratna_vrednost == JFileChooser.APPROVE_OPTION) //ako je odredjen fajl u koji ce se konvertovati ucitani fajl
					{
						File f = fc.getSelectedFile(); //uzmi odredisni fajl
						String path = f.getPath();
						// The extension comes from the profile named by the label, not from what
						// the user typed.
						String extension = ControllerConvert.getExtensionFromDescription(jLabelConvertTo.getText()).getExtension();

						// The check is case-sensitive: with extension avi, "movie" becomes
						// "movie.avi" and "movie.AVI" becomes "movie.AVI.avi".
						if (!path.endsWith("." + extension)) //nije dobra ekstenzija
						{
							path += "." + extension; //dodaj ekstenziju
						}
						jTextFieldSaveAs.setText(path);
					}
				}
			});
		}
		return jButtonBrowse2;
	}

	//akcelerisano dugme za pokretanje procesa konvertovanja
	private JButton getJButtonStart()
	{
		if (jButtonStart == null)
		{
			jButtonStart = new JButton();
			jButtonStart.setBounds(new Rectangle(8, 264, 85, 21));
			jButtonStart.setText(ControlerLanguage.convertStart);
			jButtonStart.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					//obrada fajla koji se konvertuje
					if (jTextFieldFile.getText().equals(""))
					{
						MainFrame.prikaziPoruku(0, ControlerLanguage.convertMsg5); //prikazi poruku
						return;
					}
					//proveri da li je ulazni i izlazni fajl identican
					else if (jTextFieldFile.getText().toLowerCase().equals(jTextFieldSaveAs.getText().toLowerCase()))
					{
						MainFrame.prikaziPoruku(0, ControlerLanguage.convertMsg6); //prikazi poruku
						return;
					}

					//proveri da li su iskljuceni i audio i video zapis
					else if (jCheckBoxDisableAudio.isSelected() && jCheckBoxDisableVideo.isSelected())
					{
						MainFrame.prikaziPoruku(0, ControlerLanguage.convertMsg7); //prikazi poruku
						return;
					}

					// Rebuilds the profile from the label text plus the current state of every
					// audio and video widget.
					ConvertProfile ext = ControllerConvert.getExtensionFromGUI(jLabelConvertTo.getText(), jCheckBoxDisableAudio, jComboBoxA1, jComboBoxA2, jComboBoxA3, jCheckBoxDisableVideo, jComboBoxV1, jComboBoxV2, jComboBoxV3, jComboBoxV4);
					// The start and stop buttons and the progress bar are handed to the thread;
					// any earlier ct reference is overwritten.
					ct = new ConvertThread(jTextFieldFile.getText(), jButtonStart, jButtonStop, ext, jTextFieldSaveAs.getText(), jProgressBar);
				}
			});
		}
		return jButtonStart;
	}

	private JProgressBar getJProgressBar()
	{
		if (jProgressBar == null)
		{
			jProgressBar = new JProgressBar();
			jProgressBar.setBounds(new Rectangle(8, 288, 777, 21));
			// Draws the progress text, such as a percentage, on the bar.
			jProgressBar.setStringPainted(true);
		}
		return jProgressBar;
	}

	//akcelerisano dugme za zatvaranje prozora
	private JButton getJButtonClose()
	{
		if (jButtonClose == null)
		{
			jButtonClose = new JButton();
			jButtonClose.setBounds(new Rectangle(356, 312, 81, 21));
			jButtonClose.setText(ControlerLanguage.buttonClose);
			jButtonClose.addActionListener(new java.awt.event.ActionListener()
			{
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// ct is null if Start was never accepted, and isAlive() is false once the
					// conversion has ended; only a running conversion is stopped.
					if (ct != null && ct.isAlive()) //ako se konvertovanje jos uvek obavlja
					{
						ct.stopConverting(); //prekini konvertovanje
					}
					setVisible(false);
					// dispose releases the window's resources after hiding it, which ends the
					// modal wait of whoever showed the dialog.
					dispose(); //i zatvori prozor
				}
			});
		}
		return jButtonClose;
	}

	/**
	 * Derives the output path from the source path and the selected profile's extension and writes
	 * it into Save As.
	 */
	private void podesiImeNovogFajla()
	{
		//obrada verzije fajla koji se ucitava
		String pathIn = jTextFieldFile.getText();
		String extensionIn = "";
		// An empty source leaves Save As untouched.
		if (pathIn.equals("")) { return; } //ako nema teksta u polju

		// Splits at the last dot only when there is one and it is not the final character.
		// "D:\v\clip.MKV" gives base "D:\v\clip" and extension "mkv", while "clip" has no
		// extension and stays whole.
		if ((pathIn.indexOf(".") != -1) && (pathIn.lastIndexOf(".") != (pathIn.length() - 1))) //ako postoji tacka i naziv se ne zavrsava na tacku
		{
			extensionIn = pathIn.substring(pathIn.lastIndexOf(".") + 1); //uzmi ekstenziju
			extensionIn = extensionIn.toLowerCase();
			pathIn = pathIn.substring(0, pathIn.lastIndexOf(".")); //uzmi naziv fajla
		}

		//obrada verzije fajla koji se cuva
		String pathOut = pathIn;
		String extensionOut = ControllerConvert.getExtensionFromDescription(jLabelConvertTo.getText()).getExtension();
		// Both extensions are lowercased, so the comparison ignores case.
		extensionOut = extensionOut.toLowerCase();

		// A matching extension gets a " CONVERTED" suffix so the output differs from the input,
		// which Start would reject. With profile extension avi, "D:\v\clip.AVI" becomes "D:\v\clip
		// CONVERTED.avi", and "D:\v\clip.mkv" becomes "D:\v\clip.avi".
		if (extensionIn.equals(extensionOut)) { pathOut += " CONVERTED." + extensionOut; } //ako je extensionIn isti kao extensionOut
		else { pathOut += "." + extensionOut; }

		jTextFieldSaveAs.setText(pathOut); //postavljanje imena konvertovanog fajla
	}

	//akcelerisano polje za opcije audio zapisa
	private JPanel getJPanelAudio()
	{
		// Builds the audio panel on first call; jLabelACodec is left without text here and is
		// passed to changeExtensionParameters together with the audio widgets.
		if (jPanelAudio == null)
		{
			jLabelACodec = new JLabel();
			jLabelACodec.setBounds(new Rectangle(136, 44, 117, 21));
			jLabelACodec.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelACodec.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelACodec.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelA1 = new JLabel();
			jLabelA1.setBounds(new Rectangle(28, 44, 105, 21));
			jLabelA1.setText(ControlerLanguage.convertAudio6);
			jLabelA4 = new JLabel();
			jLabelA4.setBounds(new Rectangle(28, 116, 105, 21));
			jLabelA4.setText(ControlerLanguage.convertAudio5);
			jLabelA2 = new JLabel();
			jLabelA2.setBounds(new Rectangle(28, 68, 105, 21));
			jLabelA2.setText(ControlerLanguage.convertAudio3);
			jLabelA3 = new JLabel();
			jLabelA3.setBounds(new Rectangle(28, 92, 105, 21));
			jLabelA3.setText(ControlerLanguage.convertAudio4);
			jPanelAudio = new JPanel();
			jPanelAudio.setLayout(null);
			jPanelAudio.setBounds(new Rectangle(8, 60, 353, 169));
			jPanelAudio.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.convertAudio1, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanelAudio.add(getJCheckBoxDisableAudio(), null);
			jPanelAudio.add(jLabelA3, null);
			jPanelAudio.add(getJComboBoxA2(), null);
			jPanelAudio.add(jLabelA2, null);
			jPanelAudio.add(getJComboBoxA1(), null);
			jPanelAudio.add(jLabelA4, null);
			jPanelAudio.add(getJComboBoxA3(), null);
			jPanelAudio.add(jLabelA1, null);
			jPanelAudio.add(jLabelACodec, null);
		}
		return jPanelAudio;
	}

	/**
	 * Only the option widgets are toggled, never the check box itself, so the user can always
	 * switch audio back on.
	 */
	private JCheckBox getJCheckBoxDisableAudio()
	{
		if (jCheckBoxDisableAudio == null)
		{
			jCheckBoxDisableAudio = new JCheckBox();
			jCheckBoxDisableAudio.setBounds(new Rectangle(8, 20, 121, 21));
			jCheckBoxDisableAudio.setText(ControlerLanguage.convertAudio2);
			jCheckBoxDisableAudio.addItemListener(new java.awt.event.ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e)
				{
					// Item events also fire when the state is changed from code with setSelected,
					// so the widgets stay in step either way.
					if (!jCheckBoxDisableAudio.isSelected()) { setAudioEnabled(true); } //omoguci polja za odabir opcija zvuka
					else { setAudioEnabled(false); } //zabrani polja za odabir opcija zvuka
				}
			});
		}
		return jCheckBoxDisableAudio;
	}

	private JComboBox getJComboBoxA2()
	{
		if (jComboBoxA2 == null)
		{
			jComboBoxA2 = new JComboBox();
			jComboBoxA2.setBounds(new Rectangle(136, 92, 205, 21));
			// Index 0 is always the "as source" entry, so a predefined value values[i] sits at
			// combo index i + 1; the other option combos follow the same layout.
			jComboBoxA2.addItem(ControlerLanguage.convertAsSource);

			// A new PredefinedValues is created for each combo; an empty array leaves only the "as
			// source" entry.
			String values[] = new PredefinedValues().getAudioFrequencyValues();
			for (int i = 0; i < values.length; i++)
			{
				jComboBoxA2.addItem(values[i]); //setovanje opcija za frekvenciju audio zapisa
			}
		}
		return jComboBoxA2;
	}

	private JComboBox getJComboBoxA1()
	{
		if (jComboBoxA1 == null)
		{
			jComboBoxA1 = new JComboBox();
			jComboBoxA1.setBounds(new Rectangle(136, 68, 205, 21));
			jComboBoxA1.addItem(ControlerLanguage.convertAsSource);

			String values[] = new PredefinedValues().getAudioBitrateValues();
			for (int i = 0; i < values.length; i++)
			{
				jComboBoxA1.addItem(values[i]); //setovanje opcija za kvalitet audio zapisa
			}
		}
		return jComboBoxA1;
	}

	private JComboBox getJComboBoxA3()
	{
		if (jComboBoxA3 == null)
		{
			jComboBoxA3 = new JComboBox();
			jComboBoxA3.setBounds(new Rectangle(136, 116, 205, 21));
			jComboBoxA3.addItem(ControlerLanguage.convertAsSource);

			String values[] = new PredefinedValues().getAudioChannelsValues();
			for (int i = 0; i < values.length; i++)
			{
				jComboBoxA3.addItem(values[i]); //setovanje opcija za broj kanala audio zapisa
			}
		}
		return jComboBoxA3;
	}

	//akcelerisano polje za opcije video zapisa
	private JPanel getJPanelVideo()
	{
		// Builds the video panel on first call; jLabelVCodec is left without text here and is
		// passed to changeExtensionParameters together with the video widgets.
		if (jPanelVideo == null)
		{
			jLabelV5 = new JLabel();
			jLabelV5.setBounds(new Rectangle(32, 140, 117, 21));
			jLabelV5.setText(ControlerLanguage.convertVideo7);
			jLabelVCodec = new JLabel();
			jLabelVCodec.setBounds(new Rectangle(152, 44, 117, 21));
			jLabelVCodec.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelVCodec.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelVCodec.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelV1 = new JLabel();
			jLabelV1.setBounds(new Rectangle(32, 44, 117, 21));
			jLabelV1.setText(ControlerLanguage.convertVideo6);
			jLabelV4 = new JLabel();
			jLabelV4.setBounds(new Rectangle(32, 116, 117, 21));
			jLabelV4.setText(ControlerLanguage.convertVideo5);
			jLabelV3 = new JLabel();
			jLabelV3.setBounds(new Rectangle(32, 92, 117, 21));
			jLabelV3.setText(ControlerLanguage.convertVideo4);
			jLabelV2 = new JLabel();
			jLabelV2.setBounds(new Rectangle(32, 68, 117, 21));
			jLabelV2.setText(ControlerLanguage.convertVideo3);
			jPanelVideo = new JPanel();
			jPanelVideo.setLayout(null);
			jPanelVideo.setBounds(new Rectangle(364, 60, 421, 169));
			jPanelVideo.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.convertVideo1, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanelVideo.add(jLabelV2, null);
			jPanelVideo.add(jLabelV3, null);
			jPanelVideo.add(jLabelV4, null);
			jPanelVideo.add(getJComboBoxV1(), null);
			jPanelVideo.add(getJComboBoxV2(), null);
			jPanelVideo.add(getJComboBoxV3(), null);
			jPanelVideo.add(getJCheckBoxDisableVideo(), null);
			jPanelVideo.add(jLabelV1, null);
			jPanelVideo.add(jLabelVCodec, null);
			jPanelVideo.add(jLabelV5, null);
			jPanelVideo.add(getJComboBoxV4(), null);
		}
		return jPanelVideo;
	}

	private JComboBox getJComboBoxV1()
	{
		if (jComboBoxV1 == null)
		{
			jComboBoxV1 = new JComboBox();
			jComboBoxV1.setBounds(new Rectangle(152, 68, 261, 21));
			jComboBoxV1.addItem(ControlerLanguage.convertAsSource);

			String values[] = new PredefinedValues().getVideoBitrateValues();
			for (int i = 0; i < values.length; i++)
			{
				jComboBoxV1.addItem(values[i]); //setovanje opcija za kvalitet video zapisa
			}
		}
		return jComboBoxV1;
	}

	private JComboBox getJComboBoxV2()
	{
		if (jComboBoxV2 == null)
		{
			jComboBoxV2 = new JComboBox();
			jComboBoxV2.setBounds(new Rectangle(152, 92, 261, 21));
			jComboBoxV2.addItem(ControlerLanguage.convertAsSource);

			String values[] = new PredefinedValues().getVideoResolutionValues();
			for (int i = 0; i < values.length; i++)
			{
				jComboBoxV2.addItem(values[i]); //setovanje opcija za rezoluciju video zapisa
			}
		}
		return jComboBoxV2;
	}

	private JComboBox getJComboBoxV3()
	{
		if (jComboBoxV3 == null)
		{
			jComboBoxV3 = new JComboBox();
			jComboBoxV3.setBounds(new Rectangle(152, 116, 261, 21));
			jComboBoxV3.addItem(ControlerLanguage.convertAsSource);

			String values[] = new PredefinedValues().getVideoFpsValues();
			for (int i = 0; i < values.length; i++)
			{
				jComboBoxV3.addItem(values[i]); //setovanje opcija za broj frejmova u sekundi video zapisa
			}
		}
		return jComboBoxV3;
	}

	private JCheckBox getJCheckBoxDisableVideo()
	{
		if (jCheckBoxDisableVideo == null)
		{
			jCheckBoxDisableVideo = new JCheckBox();
			jCheckBoxDisableVideo.setText(ControlerLanguage.convertVideo2);
			jCheckBoxDisableVideo.setBounds(new Rectangle(12, 20, 113, 21));
			jCheckBoxDisableVideo.addItemListener(new java.awt.event.ItemListener()
			{
				@Override
				public void itemStateChanged(ItemEvent e)
				{
					// Mirrors the audio check box: only the video widgets change, so the check box
					// stays usable.
					if (!jCheckBoxDisableVideo.isSelected()) { setVideoEnabled(true); } //omoguci polja za odabir opcija videa
					else { setVideoEnabled(false); } //zabrani polja za odabir opcija videa
				}
			});
		}
		return jCheckBoxDisableVideo;
	}

	/**
	 * Enables or disables the audio codec label and all three audio combos together.
	 */
	private void setAudioEnabled(boolean enabled)
	{
		jLabelACodec.setEnabled(enabled);
		jComboBoxA1.setEnabled(enabled);
		jComboBoxA2.setEnabled(enabled);
		jComboBoxA3.setEnabled(enabled);
	}

	/**
	 * Enables or disables the video codec label and all four video combos together, including the
	 * aspect-ratio combo.
	 */
	private void setVideoEnabled(boolean enabled)
	{
		jLabelVCodec.setEnabled(enabled);
		jComboBoxV1.setEnabled(enabled);
		jComboBoxV2.setEnabled(enabled);
		jComboBoxV3.setEnabled(enabled);
		jComboBoxV4.setEnabled(enabled);
	}

	private JButton getJButtonStop()
	{
		if (jButtonStop == null)
		{
			jButtonStop = new JButton();
			jButtonStop.setBounds(new Rectangle(104, 264, 85, 21));
			// Stop starts disabled; this dialog never enables it.
			jButtonStop.setEnabled(false);
			jButtonStop.setText(ControlerLanguage.convertStop);
			jButtonStop.addActionListener(new java.awt.event.ActionListener()
			{
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Calls stopConverting on the thread created by the most recent accepted
					// Start.
					ct.stopConverting(); //zaustavi konvertovanje
				}
			});
		}
		return jButtonStop;
	}

	/**
	 * Builds the profile popup once, on first use, and caches it. Each category from
	 * MainFrame.ucitajKonvertProfile becomes a submenu, and each of its profiles becomes an item.
	 */
	private JPopupMenu getPopupConvertTo()
	{
		if (popupConvertTo == null)
		{
			popupConvertTo = new JPopupMenu();

			Vector<Category> categories = MainFrame.ucitajKonvertProfile();
			for (int i = 0; i < categories.size(); i++)
			{
				Category category = categories.elementAt(i); //uzmi i-tu kategoriju
				//kreiraj submeni
				JMenu menuCategory = new JMenu();
				menuCategory.setText(category.getCategoryName()); //podesi naziv kategorije kao tekst submenija
				menuCategory.setSize(new Dimension(64, 31));
				try
				{
					// Any exception while loading the category icon is swallowed, so the submenu
					// is still added, just without an icon.
					menuCategory.setIcon(new ImageIcon(getClass().getResource("/images/extensions/" + category.getIconName() + ".png"))); //dodeli mu ikonu
				}
				catch (Exception e1) {}

				//sada prodji kroz ekstenzije koje pripadaju odredjenoj kategoriji
				for (int j = 0; j < category.getConvertProfiles().size(); j++)
				{
					ConvertProfile extension = category.getConvertProfiles().elementAt(j); //uzmi datu ekstenziju
					JMenuItem menuItemExtension = new JMenuItem(); //kreiraj stavku submenija
					menuItemExtension.setText(extension.getDescriptionWithExtension()); //dopisi naziv opcije

					// Item icons are loaded outside the try block and depend only on whether the
					// profile is video or audio.
					if (extension.isVideo()) { menuItemExtension.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-video.png"))); } //setuj ikonu (za video)
					else { menuItemExtension.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-audio.png"))); } //setuj ikonu (za audio)
					menuItemExtension.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12)); //setuj font
					menuItemExtension.addActionListener(new java.awt.event.ActionListener() { //kreiraj osluskivac akcije
						@Override
						public void actionPerformed(java.awt.event.ActionEvent e)
						{
							// The item's own text is the lookup key, the same description string
							// that is written into jLabelConvertTo.
							String item = ((JMenuItem) e.getSource()).getText(); //uzmi odredjeni element menija
							ConvertProfile extension = ControllerConvert.getExtensionFromDescription(item);
							jLabelConvertTo.setText(extension.getDescriptionWithExtension());
							// Applies the new profile's settings to the option widgets and codec
							// labels.
							ControllerConvert.changeExtensionParameters(extension, jCheckBoxDisableAudio, jComboBoxA1, jComboBoxA2, jComboBoxA3, jCheckBoxDisableVideo, jComboBoxV1, jComboBoxV2, jComboBoxV3, jComboBoxV4, jLabelACodec, jLabelVCodec); //primeni postavke profila
							// Regenerates the output name so its extension matches the new
							// profile.
							podesiImeNovogFajla();
						}
					} //kraj inner klase
							); // kraj addActionListener(
					menuCategory.add(menuItemExtension); //dodaj stavku submeniju kategorije koja je kreirana
				} //kraj for petlje koja prolazi kroz sve ekstenzije u toj kategoije

				popupConvertTo.add(menuCategory); //dodaj submeni data kategorija
			}
		} //kraj if uslova
		return popupConvertTo;
	}

	private JButton getJButton()
	{
		if (jButton == null)
		{
			jButton = new JButton();
			jButton.setBounds(new Rectangle(344, 32, 121, 21));
			jButton.setText(ControlerLanguage.convertChangeFormat);
			jButton.addMouseListener(new java.awt.event.MouseAdapter()
			{
				@Override
				public void mouseReleased(java.awt.event.MouseEvent e)
				{
					// The popup opens on mouse release at the click point relative to the button;
					// the button has no ActionListener, so the popup opens only from a mouse
					// release.
					getPopupConvertTo().show(jButton, e.getX(), e.getY()); //prikazi popup meni na poziciji klika
				}
			});
		}
		return jButton;
	}

	private JComboBox getJComboBoxV4()
	{
		if (jComboBoxV4 == null)
		{
			// Aspect-ratio options follow the same "as source" plus predefined-values layout as
			// the other combos.
			jComboBoxV4 = new JComboBox();
			jComboBoxV4.setBounds(new Rectangle(152, 140, 261, 21));
			jComboBoxV4.addItem(ControlerLanguage.convertAsSource);

			String values[] = new PredefinedValues().getVideoAspectRatioValues();
			for (int i = 0; i < values.length; i++)
			{
				jComboBoxV4.addItem(values[i]); //setovanje opcija za odnos stranica videa
			}
		}
		return jComboBoxV4;
	}
}
