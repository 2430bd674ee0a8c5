/*
 * Implements a modal Swing dialog for viewing and editing the stored search profiles: the user can
 * add, change, delete, reorder and restore them. The profiles themselves live in
 * MainFrame.controllerSearchProfiles. The left list shows only their names, in the same order as
 * the controller's vector, so a list index is also a vector index. Selecting a row copies that
 * profile into the form (selektujProfil), and vratiProfilIzKontrola reads the form back into a new
 * SearchProfile by mapping combo indexes to Duration and YouTubeQuery values. Each action that
 * changes the profiles calls the controller, then rebuilds the list with ucitajProfile, and then
 * resets the form with ocistiPolja.
 */
package search.profile;

import com.google.gdata.client.youtube.YouTubeQuery;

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
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import language.ControlerLanguage;

import program.MainFrame;

import search.Duration;

/**
 * The dialog uses absolute layout throughout, so every child gets explicit bounds inside its
 * parent panel. Each control is created once by a lazy getter and cached in its field, and the
 * getters reach one another through getJContentPane.
 */
public class ManageSearchProfiles_GUI extends JDialog {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Raw list model that backs jList and holds only profile names. It is created inside getJList,
	 * so it stays null until the content pane has been built.
	 */
	private DefaultListModel listModel;
	
	private JPanel jContentPane = null;

	private JScrollPane jScrollPane = null;
	private JList jList = null;
	private JButton jButtonDelete = null;
	private JButton jButtonMoveUp = null;
	private JButton jButtonMoveDown = null;
	
	private JPanel jPanel = null;
	private JLabel jLabel = null;
	private JTextField jTextFieldName = null;
	private JButton jButtonClose = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel11 = null;
	private JLabel jLabel12 = null;
	private JLabel jLabel13 = null;
	private JLabel jLabel14 = null;
	private JComboBox jComboBoxDuration = null;
	private JComboBox jComboBoxUploaded = null;
	private JComboBox jComboBoxShowResults = null;
	private JComboBox jComboBoxSortBy = null;
	private JRadioButton jRadioButtonAllCategories = null;
	private JRadioButton jRadioButtonSpecificCategories = null;
	private JCheckBox jCheckBoxAutos = null;
	private JCheckBox jCheckBoxComedy = null;
	private JCheckBox jCheckBoxEducation = null;
	private JCheckBox jCheckBoxEntertainment = null;
	private JCheckBox jCheckBoxFilmAnimation = null;
	private JCheckBox jCheckBoxGaming = null;
	private JCheckBox jCheckBoxHowtoStyle = null;
	private JCheckBox jCheckBoxMusic = null;
	private JCheckBox jCheckBoxNewsPolitics = null;
	private JCheckBox jCheckBoxNonprofitsActivism = null;
	private JCheckBox jCheckBoxPeopleBlogs = null;
	private JCheckBox jCheckBoxPetsAnimals = null;
	private JCheckBox jCheckBoxScienceTechnology = null;
	private JCheckBox jCheckBoxSports = null;
	private JCheckBox jCheckBoxTravelEvents = null;
	/**
	 * Makes the two category radio buttons mutually exclusive. It is built in initialize rather
	 * than in a getter because both radios must already exist.
	 */
	private ButtonGroup buttonGroup = null;
	private JButton jButtonAddNew = null;
	private JButton jButtonChange = null;
	private JButton jButtonRestore = null;
	private JTextPane jTextPane = null;
	private JPanel jPanel2 = null;
	
	/**
	 * The owner frame is passed to JDialog; the whole control tree and the profile list are built
	 * before the constructor returns.
	 */
	public ManageSearchProfiles_GUI(Frame owner) {
		super(owner);
		initialize();
	}


	/**
	 * The order matters here. setContentPane(getJContentPane()) builds every control, which
	 * assigns the radio fields and listModel. The button group and ucitajProfile depend on those
	 * fields being non-null, so they must come after it. Because the dialog is modal, a later
	 * setVisible(true) by the caller blocks until the dialog is closed.
	 */
	private void initialize() {
		this.setSize(580, 457);
		this.setTitle(ControlerLanguage.searchProfilesTitle);
		this.setResizable(false);
		this.setModal(true);
		this.setContentPane(getJContentPane());
		
		MainFrame.postaviLokacijuDijaloga(this);
		
		// At this point the all-categories radio is already selected (see its getter), so the
		// group starts with that radio as its selection.
		buttonGroup = new ButtonGroup();
		buttonGroup.add(jRadioButtonAllCategories);
		buttonGroup.add(jRadioButtonSpecificCategories);
		
		// Fills the list from the controller so that it matches the vector order before any user
		// action.
		ucitajProfile();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Lazy creation: the first call builds the whole tree and later calls return the same
		// panel.
		if (jContentPane == null) {
			// The field is assigned before the children are added, which getJTextPane relies on
			// when it reads jContentPane's background.
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJButtonClose(), null);
			jContentPane.add(getJTextPane(), null);
			jContentPane.add(getJPanel2(), null);
		}
		return jContentPane;
	}


	/**
	 * Wraps the profile list in a fixed 249x181 scroll area inside the left panel.
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(8, 24, 249, 181));
			jScrollPane.setViewportView(getJList());
		}
		return jScrollPane;
	}


	/**
	 * Builds the single-selection name list and its model, and wires keyboard and mouse release
	 * events to selektujProfil so the form follows the selected row.
	 */
	private JList getJList() {
		if (jList == null) {
			// The model has to exist before ucitajProfile runs from initialize; it is created here
			// as a side effect of building the list.
			listModel = new DefaultListModel<String>();
			jList = new JList<String>(listModel);
			jList.setFont(new Font("Tahoma", Font.BOLD, 12));
			jList.setSelectionBackground(new Color(255, 153, 51));
			// Single selection keeps getSelectedIndex meaningful for every action: one index that
			// is either -1 or a valid vector position.
			jList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Listening on key release means arrow-key navigation has already moved the selection
			// by the time selektujProfil reads it.
			jList.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent e) {
					selektujProfil();
				}
			});
			// A click is also handled on release, after the list has updated its selection. A
			// click on empty space leaves index -1 or the previous row, and selektujProfil handles
			// both.
			jList.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					selektujProfil();
				}
			});
		}
		return jList;
	}


	/**
	 * Delete asks for confirmation, removes the selected profile and resets the form. If nothing
	 * is selected, brisiProfil returns at once and only the form reset takes effect.
	 */
	private JButton getJButtonDelete() {
		if (jButtonDelete == null) {
			jButtonDelete = new JButton();
			jButtonDelete.setText(ControlerLanguage.searchButtonDelete);
			jButtonDelete.setBounds(new Rectangle(8, 260, 165, 21));
			jButtonDelete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// ocistiPolja runs whether or not the deletion was confirmed, so the form is
					// cleared even after a "No" answer.
					brisiProfil();
					ocistiPolja();
				}
			});
		}
		return jButtonDelete;
	}


	/**
	 * Moves the selected profile one place up in the controller's order. Because the list is
	 * rebuilt, the selection is lost afterwards and the form is reset.
	 */
	private JButton getJButtonMoveUp() {
		if (jButtonMoveUp == null) {
			jButtonMoveUp = new JButton();
			jButtonMoveUp.setText(ControlerLanguage.searchButtonMoveUp);
			jButtonMoveUp.setBounds(new Rectangle(8, 212, 97, 21));
			jButtonMoveUp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					pomeriProfilGore();
					ocistiPolja();
				}
			});
		}
		return jButtonMoveUp;
	}


	/**
	 * Moves the selected profile one place down, with the same rebuild and reset behaviour as move
	 * up.
	 */
	private JButton getJButtonMoveDown() {
		if (jButtonMoveDown == null) {
			jButtonMoveDown = new JButton();
			jButtonMoveDown.setText(ControlerLanguage.searchButtonMoveDown);
			jButtonMoveDown.setBounds(new Rectangle(8, 236, 97, 21));
			jButtonMoveDown.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					pomeriProfilDole();
					ocistiPolja();
				}
			});
		}
		return jButtonMoveDown;
	}


	/**
	 * Builds the right "profile" panel: name field, four option combos, the two category radios,
	 * fifteen category checkboxes and the add and change buttons. The labels are created here and
	 * are not cached behind getters of their own.
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jLabel14 = new JLabel();
			jLabel14.setBounds(new Rectangle(8, 132, 65, 17));
			jLabel14.setText(ControlerLanguage.searchAdvancedCat);
			jLabel13 = new JLabel();
			jLabel13.setBounds(new Rectangle(8, 108, 121, 17));
			jLabel13.setText(ControlerLanguage.searchAdvancedSortBy);
			jLabel12 = new JLabel();
			jLabel12.setBounds(new Rectangle(8, 88, 121, 17));
			jLabel12.setText(ControlerLanguage.searchAdvancedShowResults);
			jLabel11 = new JLabel();
			jLabel11.setBounds(new Rectangle(8, 68, 121, 17));
			jLabel11.setText(ControlerLanguage.searchAdvancedUploaded);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(8, 48, 121, 17));
			jLabel1.setText(ControlerLanguage.searchAdvancedDuration);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(8, 24, 77, 21));
			jLabel.setText(ControlerLanguage.searchLabelName);
			jPanel = new JPanel();
			jPanel.setLayout(null);
			// The right panel's fixed bounds sit beside the left list panel (x 4 to 270) and below
			// the help text, which ends at y 69.
			jPanel.setBounds(new Rectangle(272, 76, 297, 313));
			// Both panels use the same titled-border style (Tahoma 11 and a blue title colour);
			// only the title text differs.
			jPanel.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.searchLabelProfile, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanel.add(jLabel, null);
			jPanel.add(getJTextFieldName(), null);
			jPanel.add(jLabel1, null);
			jPanel.add(jLabel11, null);
			jPanel.add(jLabel12, null);
			jPanel.add(jLabel13, null);
			jPanel.add(jLabel14, null);
			jPanel.add(getJComboBoxDuration(), null);
			jPanel.add(getJComboBoxUploaded(), null);
			jPanel.add(getJComboBoxShowResults(), null);
			jPanel.add(getJComboBoxSortBy(), null);
			jPanel.add(getJRadioButtonAllCategories(), null);
			jPanel.add(getJRadioButtonSpecificCategories(), null);
			jPanel.add(getJCheckBoxAutos(), null);
			jPanel.add(getJCheckBoxComedy(), null);
			jPanel.add(getJCheckBoxEducation(), null);
			jPanel.add(getJCheckBoxEntertainment(), null);
			jPanel.add(getJCheckBoxFilmAnimation(), null);
			jPanel.add(getJCheckBoxGaming(), null);
			jPanel.add(getJCheckBoxHowtoStyle(), null);
			jPanel.add(getJCheckBoxMusic(), null);
			jPanel.add(getJCheckBoxNewsPolitics(), null);
			jPanel.add(getJCheckBoxNonprofitsActivism(), null);
			jPanel.add(getJCheckBoxPeopleBlogs(), null);
			jPanel.add(getJCheckBoxPetsAnimals(), null);
			jPanel.add(getJCheckBoxScienceTechnology(), null);
			jPanel.add(getJCheckBoxSports(), null);
			jPanel.add(getJCheckBoxTravelEvents(), null);
			jPanel.add(getJButtonAddNew(), null);
			jPanel.add(getJButtonChange(), null);
		}
		return jPanel;
	}


	/**
	 * The field's text is trimmed when read in vratiProfilIzKontrola, so padding the name with
	 * spaces does not create a new name.
	 */
	private JTextField getJTextFieldName() {
		if (jTextFieldName == null) {
			jTextFieldName = new JTextField();
			jTextFieldName.setBounds(new Rectangle(132, 24, 121, 21));
		}
		return jTextFieldName;
	}


	/**
	 * Close hides and disposes the dialog. Profile changes have already gone to the controller at
	 * the time of each action, so closing needs no further step.
	 */
	private JButton getJButtonClose() {
		if (jButtonClose == null) {
			jButtonClose = new JButton();
			jButtonClose.setBounds(new Rectangle(240, 396, 93, 21));
			jButtonClose.setText(ControlerLanguage.buttonClose);
			jButtonClose.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
					dispose();
				}
			});
		}
		return jButtonClose;
	}


	/**
	 * The four duration entries are positional. Index 0 to 3 map to ANYTIME, SHORT, MEDIUM and
	 * LONG in both selektujProfil and vratiProfilIzKontrola, so reordering items here needs both
	 * switches changed as well.
	 */
	private JComboBox getJComboBoxDuration() {
		if (jComboBoxDuration == null) {
			jComboBoxDuration = new JComboBox<String>();
			jComboBoxDuration.setBounds(new Rectangle(132, 48, 157, 17));
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration1);
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration2);
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration3);
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration4);
		}
		return jComboBoxDuration;
	}


	/**
	 * The uploaded entries are also positional: index 0 is ALL_TIME, 1 THIS_MONTH, 2 THIS_WEEK and
	 * 3 TODAY, which is the reverse of the order the enum cases are listed in selektujProfil.
	 */
	private JComboBox getJComboBoxUploaded() {
		if (jComboBoxUploaded == null) {
			jComboBoxUploaded = new JComboBox<String>();
			jComboBoxUploaded.setBounds(new Rectangle(132, 68, 157, 17));
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded1);
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded2);
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded3);
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded4);
		}
		return jComboBoxUploaded;
	}


	/**
	 * These texts double as values: index i stands for 10*(i+1) results, so index 2 means 30. Both
	 * switches depend on this fixed order.
	 */
	private JComboBox getJComboBoxShowResults() {
		if (jComboBoxShowResults == null) {
			jComboBoxShowResults = new JComboBox<String>();
			jComboBoxShowResults.setBounds(new Rectangle(132, 88, 157, 17));
			jComboBoxShowResults.addItem("10");
			jComboBoxShowResults.addItem("20");
			jComboBoxShowResults.addItem("30");
			jComboBoxShowResults.addItem("40");
			jComboBoxShowResults.addItem("50");
		}
		return jComboBoxShowResults;
	}


	/**
	 * Index 0 to 3 map to RELEVANCE, VIEW_COUNT, RATING and PUBLISHED in the two switches that
	 * read and write this combo.
	 */
	private JComboBox getJComboBoxSortBy() {
		if (jComboBoxSortBy == null) {
			jComboBoxSortBy = new JComboBox<String>();
			jComboBoxSortBy.setBounds(new Rectangle(132, 108, 157, 17));
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy1);
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy2);
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy3);
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy4);
		}
		return jComboBoxSortBy;
	}


	/**
	 * The all-categories radio drives whether the fifteen checkboxes can be edited: selecting it
	 * disables them all, and leaving it enables them all. Their checked state is not changed here.
	 */
	private JRadioButton getJRadioButtonAllCategories() {
		if (jRadioButtonAllCategories == null) {
			jRadioButtonAllCategories = new JRadioButton();
			jRadioButtonAllCategories.setBounds(new Rectangle(76, 132, 65, 17));
			// The radio is selected before the listener is attached, so no event fires while the
			// checkbox fields are still null. Those fields are created later in getJPanel.
			jRadioButtonAllCategories.setSelected(true);
			jRadioButtonAllCategories.setText(ControlerLanguage.searchAdvancedAll);
			// An ItemListener fires only on a real state change. Within the button group, choosing
			// "specific" deselects this radio and reaches the else branch.
			jRadioButtonAllCategories.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Every checkbox must already exist when this runs. That holds after getJPanel
					// has finished, because any user event comes later.
					if (jRadioButtonAllCategories.isSelected()) {
						jCheckBoxAutos.setEnabled(false);
						jCheckBoxComedy.setEnabled(false);
						jCheckBoxEducation.setEnabled(false);
						jCheckBoxEntertainment.setEnabled(false);
						jCheckBoxFilmAnimation.setEnabled(false);
						jCheckBoxGaming.setEnabled(false);
						jCheckBoxHowtoStyle.setEnabled(false);
						jCheckBoxMusic.setEnabled(false);
						jCheckBoxNewsPolitics.setEnabled(false);
						jCheckBoxNonprofitsActivism.setEnabled(false);
						jCheckBoxPeopleBlogs.setEnabled(false);
						jCheckBoxPetsAnimals.setEnabled(false);
						jCheckBoxScienceTechnology.setEnabled(false);
						jCheckBoxSports.setEnabled(false);
						jCheckBoxTravelEvents.setEnabled(false);
					}
					else {
						jCheckBoxAutos.setEnabled(true);
						jCheckBoxComedy.setEnabled(true);
						jCheckBoxEducation.setEnabled(true);
						jCheckBoxEntertainment.setEnabled(true);
						jCheckBoxFilmAnimation.setEnabled(true);
						jCheckBoxGaming.setEnabled(true);
						jCheckBoxHowtoStyle.setEnabled(true);
						jCheckBoxMusic.setEnabled(true);
						jCheckBoxNewsPolitics.setEnabled(true);
						jCheckBoxNonprofitsActivism.setEnabled(true);
						jCheckBoxPeopleBlogs.setEnabled(true);
						jCheckBoxPetsAnimals.setEnabled(true);
						jCheckBoxScienceTechnology.setEnabled(true);
						jCheckBoxSports.setEnabled(true);
						jCheckBoxTravelEvents.setEnabled(true);
					}
				}
			});
		}
		return jRadioButtonAllCategories;
	}


	/**
	 * This radio needs no listener of its own: selecting it deselects the all-categories radio
	 * through the group, and that radio's listener enables the checkboxes.
	 */
	private JRadioButton getJRadioButtonSpecificCategories() {
		if (jRadioButtonSpecificCategories == null) {
			jRadioButtonSpecificCategories = new JRadioButton();
			jRadioButtonSpecificCategories.setBounds(new Rectangle(144, 132, 97, 21));
			jRadioButtonSpecificCategories.setText(ControlerLanguage.searchAdvancedSpecific);
		}
		return jRadioButtonSpecificCategories;
	}


	/**
	 * Each category checkbox starts disabled to match the default all-categories selection. Its
	 * position from top to bottom, then across the second column, gives its index 0 to 14 in the
	 * category array.
	 */
	private JCheckBox getJCheckBoxAutos() {
		if (jCheckBoxAutos == null) {
			jCheckBoxAutos = new JCheckBox();
			jCheckBoxAutos.setBounds(new Rectangle(8, 152, 121, 13));
			jCheckBoxAutos.setText(ControlerLanguage.searchAdvancedCat1);
			// The listener on the all-categories radio toggles this state later, so the initial
			// false has to agree with that radio starting selected.
			jCheckBoxAutos.setEnabled(false);
		}
		return jCheckBoxAutos;
	}


	private JCheckBox getJCheckBoxComedy() {
		if (jCheckBoxComedy == null) {
			jCheckBoxComedy = new JCheckBox();
			jCheckBoxComedy.setBounds(new Rectangle(8, 168, 121, 13));
			jCheckBoxComedy.setText(ControlerLanguage.searchAdvancedCat2);
			jCheckBoxComedy.setEnabled(false);
		}
		return jCheckBoxComedy;
	}


	private JCheckBox getJCheckBoxEducation() {
		if (jCheckBoxEducation == null) {
			jCheckBoxEducation = new JCheckBox();
			jCheckBoxEducation.setBounds(new Rectangle(8, 184, 121, 13));
			jCheckBoxEducation.setText(ControlerLanguage.searchAdvancedCat3);
			jCheckBoxEducation.setEnabled(false);
		}
		return jCheckBoxEducation;
	}


	private JCheckBox getJCheckBoxEntertainment() {
		if (jCheckBoxEntertainment == null) {
			jCheckBoxEntertainment = new JCheckBox();
			jCheckBoxEntertainment.setBounds(new Rectangle(8, 200, 121, 13));
			jCheckBoxEntertainment.setText(ControlerLanguage.searchAdvancedCat4);
			jCheckBoxEntertainment.setEnabled(false);
		}
		return jCheckBoxEntertainment;
	}


	private JCheckBox getJCheckBoxFilmAnimation() {
		if (jCheckBoxFilmAnimation == null) {
			jCheckBoxFilmAnimation = new JCheckBox();
			jCheckBoxFilmAnimation.setBounds(new Rectangle(8, 216, 121, 13));
			jCheckBoxFilmAnimation.setText(ControlerLanguage.searchAdvancedCat5);
			jCheckBoxFilmAnimation.setEnabled(false);
		}
		return jCheckBoxFilmAnimation;
	}


	private JCheckBox getJCheckBoxGaming() {
		if (jCheckBoxGaming == null) {
			jCheckBoxGaming = new JCheckBox();
			jCheckBoxGaming.setBounds(new Rectangle(8, 232, 121, 13));
			jCheckBoxGaming.setText(ControlerLanguage.searchAdvancedCat6);
			jCheckBoxGaming.setEnabled(false);
		}
		return jCheckBoxGaming;
	}


	private JCheckBox getJCheckBoxHowtoStyle() {
		if (jCheckBoxHowtoStyle == null) {
			jCheckBoxHowtoStyle = new JCheckBox();
			jCheckBoxHowtoStyle.setBounds(new Rectangle(8, 248, 121, 13));
			jCheckBoxHowtoStyle.setText(ControlerLanguage.searchAdvancedCat7);
			jCheckBoxHowtoStyle.setEnabled(false);
		}
		return jCheckBoxHowtoStyle;
	}


	private JCheckBox getJCheckBoxMusic() {
		if (jCheckBoxMusic == null) {
			jCheckBoxMusic = new JCheckBox();
			jCheckBoxMusic.setBounds(new Rectangle(8, 264, 121, 13));
			jCheckBoxMusic.setText(ControlerLanguage.searchAdvancedCat8);
			jCheckBoxMusic.setEnabled(false);
		}
		return jCheckBoxMusic;
	}


	private JCheckBox getJCheckBoxNewsPolitics() {
		if (jCheckBoxNewsPolitics == null) {
			jCheckBoxNewsPolitics = new JCheckBox();
			jCheckBoxNewsPolitics.setBounds(new Rectangle(132, 152, 157, 13));
			jCheckBoxNewsPolitics.setText(ControlerLanguage.searchAdvancedCat9);
			jCheckBoxNewsPolitics.setEnabled(false);
		}
		return jCheckBoxNewsPolitics;
	}


	private JCheckBox getJCheckBoxNonprofitsActivism() {
		if (jCheckBoxNonprofitsActivism == null) {
			jCheckBoxNonprofitsActivism = new JCheckBox();
			jCheckBoxNonprofitsActivism.setBounds(new Rectangle(132, 168, 157, 13));
			jCheckBoxNonprofitsActivism.setText(ControlerLanguage.searchAdvancedCat10);
			jCheckBoxNonprofitsActivism.setEnabled(false);
		}
		return jCheckBoxNonprofitsActivism;
	}


	private JCheckBox getJCheckBoxPeopleBlogs() {
		if (jCheckBoxPeopleBlogs == null) {
			jCheckBoxPeopleBlogs = new JCheckBox();
			jCheckBoxPeopleBlogs.setBounds(new Rectangle(132, 184, 157, 13));
			jCheckBoxPeopleBlogs.setText(ControlerLanguage.searchAdvancedCat11);
			jCheckBoxPeopleBlogs.setEnabled(false);
		}
		return jCheckBoxPeopleBlogs;
	}


	private JCheckBox getJCheckBoxPetsAnimals() {
		if (jCheckBoxPetsAnimals == null) {
			jCheckBoxPetsAnimals = new JCheckBox();
			jCheckBoxPetsAnimals.setBounds(new Rectangle(132, 200, 157, 13));
			jCheckBoxPetsAnimals.setText(ControlerLanguage.searchAdvancedCat12);
			jCheckBoxPetsAnimals.setEnabled(false);
		}
		return jCheckBoxPetsAnimals;
	}


	private JCheckBox getJCheckBoxScienceTechnology() {
		if (jCheckBoxScienceTechnology == null) {
			jCheckBoxScienceTechnology = new JCheckBox();
			jCheckBoxScienceTechnology.setBounds(new Rectangle(132, 216, 157, 13));
			jCheckBoxScienceTechnology.setText(ControlerLanguage.searchAdvancedCat13);
			jCheckBoxScienceTechnology.setEnabled(false);
		}
		return jCheckBoxScienceTechnology;
	}


	private JCheckBox getJCheckBoxSports() {
		if (jCheckBoxSports == null) {
			jCheckBoxSports = new JCheckBox();
			jCheckBoxSports.setBounds(new Rectangle(132, 232, 157, 13));
			jCheckBoxSports.setText(ControlerLanguage.searchAdvancedCat14);
			jCheckBoxSports.setEnabled(false);
		}
		return jCheckBoxSports;
	}


	private JCheckBox getJCheckBoxTravelEvents() {
		if (jCheckBoxTravelEvents == null) {
			jCheckBoxTravelEvents = new JCheckBox();
			jCheckBoxTravelEvents.setBounds(new Rectangle(132, 248, 157, 13));
			jCheckBoxTravelEvents.setText(ControlerLanguage.searchAdvancedCat15);
			jCheckBoxTravelEvents.setEnabled(false);
		}
		return jCheckBoxTravelEvents;
	}


	/**
	 * Add builds a profile from the form and, only when dodajProfil accepts it, clears the form.
	 * On a rejected name the user's input stays in place for correction.
	 */
	private JButton getJButtonAddNew() {
		if (jButtonAddNew == null) {
			jButtonAddNew = new JButton();
			jButtonAddNew.setBounds(new Rectangle(8, 284, 145, 21));
			jButtonAddNew.setText(ControlerLanguage.searchButtonAdd);
			jButtonAddNew.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (dodajProfil()) {
						ocistiPolja();
					}
				}
			});
		}
		return jButtonAddNew;
	}
	
	
	/* PRIVATNE METODE */
	
	@SuppressWarnings("unchecked")
	private void ucitajProfile() {
		// The list is rebuilt from scratch so that its rows match the controller's vector one to
		// one. This also drops the current selection, because the selected element is removed.
		listModel.removeAllElements();
		Vector<SearchProfile> profiles = MainFrame.controllerSearchProfiles.getProfiles();
		// Rows are appended in vector order, so list row i always names profiles.elementAt(i).
		// Every index-based action below relies on this.
		for (int i=0; i<profiles.size(); i++) {
			listModel.addElement(profiles.elementAt(i).getName());
		}
	}
	
	/**
	 * Copies the selected profile into the form. It reads the profile from the controller by list
	 * index and maps each stored value back to a combo index; unknown values fall back to index 0.
	 */
	@SuppressWarnings("unchecked")
	private void selektujProfil() {
		// With no selection (-1), the form is left unchanged.
		int index = jList.getSelectedIndex();
		if (index == -1) {
			return;
		}
		
		// This is valid because ucitajProfile keeps list index and vector index in step.
		SearchProfile profile = MainFrame.controllerSearchProfiles.getProfiles().elementAt(index);
		
		jTextFieldName.setText(profile.getName());
		
		// For example, a profile with SHORT selects combo index 1; any value not listed selects
		// index 0.
		switch (profile.getDuration()) {
			case ANYTIME:
				jComboBoxDuration.setSelectedIndex(0);
				break;
				
			case SHORT:
				jComboBoxDuration.setSelectedIndex(1);
				break;
				
			case MEDIUM:
				jComboBoxDuration.setSelectedIndex(2);
				break;
				
			case LONG:
				jComboBoxDuration.setSelectedIndex(3);
				break;
				
			default:
				jComboBoxDuration.setSelectedIndex(0);
				break;
		}
		
		// This is the inverse of the mapping in vratiProfilIzKontrola. For example, THIS_WEEK
		// becomes index 2, and reading index 2 gives THIS_WEEK again.
		switch (profile.getUploaded()) {
			case TODAY:
				jComboBoxUploaded.setSelectedIndex(3);
				break;
				
			case THIS_WEEK:
				jComboBoxUploaded.setSelectedIndex(2);
				break;
			
			case THIS_MONTH:
				jComboBoxUploaded.setSelectedIndex(1);
				break;
			
			case ALL_TIME:
				jComboBoxUploaded.setSelectedIndex(0);
				break;
			
			default:
				jComboBoxUploaded.setSelectedIndex(0);
				break;
		}
		
		// Only the exact values 10 to 50 in steps of 10 are matched. A stored 25 selects index 0,
		// so saving without changes would store 10.
		switch (profile.getMinResults()) {
			case 10:
				jComboBoxShowResults.setSelectedIndex(0);
				break;
				
			case 20:
				jComboBoxShowResults.setSelectedIndex(1);
				break;
				
			case 30:
				jComboBoxShowResults.setSelectedIndex(2);
				break;
				
			case 40:
				jComboBoxShowResults.setSelectedIndex(3);
				break;
				
			case 50:
				jComboBoxShowResults.setSelectedIndex(4);
				break;
				
			default:
				jComboBoxShowResults.setSelectedIndex(0);
				break;
		}
		
		// For example, RATING selects index 2. This order must match the items added in
		// getJComboBoxSortBy.
		switch (profile.getSortBy()) {
			case RELEVANCE:
				jComboBoxSortBy.setSelectedIndex(0);
				break;
				
			case VIEW_COUNT:
				jComboBoxSortBy.setSelectedIndex(1);
				break;
			
			case RATING:
				jComboBoxSortBy.setSelectedIndex(2);
				break;
			
			case PUBLISHED:
				jComboBoxSortBy.setSelectedIndex(3);
				break;
			
			default:
				jComboBoxSortBy.setSelectedIndex(0);
				break;
		}
		
		// Selecting the all radio disables the checkboxes through its listener; they are also
		// unchecked here so no stale ticks remain from an earlier profile.
		if (profile.isAllCategories()) {
			jRadioButtonAllCategories.setSelected(true);
			jCheckBoxAutos.setSelected(false);
			jCheckBoxComedy.setSelected(false);
			jCheckBoxEducation.setSelected(false);
			jCheckBoxEntertainment.setSelected(false);
			jCheckBoxFilmAnimation.setSelected(false);
			jCheckBoxGaming.setSelected(false);
			jCheckBoxHowtoStyle.setSelected(false);
			jCheckBoxMusic.setSelected(false);
			jCheckBoxNewsPolitics.setSelected(false);
			jCheckBoxNonprofitsActivism.setSelected(false);
			jCheckBoxPeopleBlogs.setSelected(false);
			jCheckBoxPetsAnimals.setSelected(false);
			jCheckBoxScienceTechnology.setSelected(false);
			jCheckBoxSports.setSelected(false);
			jCheckBoxTravelEvents.setSelected(false);
		}
		else {
			jRadioButtonSpecificCategories.setSelected(true);
			// The array needs at least 15 entries. Only a value of exactly 1 ticks a box, and any
			// other value leaves it unticked.
			int cat[] = profile.getCategories();
			jCheckBoxAutos.setSelected(cat[0]==1?true:false);
			jCheckBoxComedy.setSelected(cat[1]==1?true:false);
			jCheckBoxEducation.setSelected(cat[2]==1?true:false);
			jCheckBoxEntertainment.setSelected(cat[3]==1?true:false);
			jCheckBoxFilmAnimation.setSelected(cat[4]==1?true:false);
			jCheckBoxGaming.setSelected(cat[5]==1?true:false);
			jCheckBoxHowtoStyle.setSelected(cat[6]==1?true:false);
			jCheckBoxMusic.setSelected(cat[7]==1?true:false);
			jCheckBoxNewsPolitics.setSelected(cat[8]==1?true:false);
			jCheckBoxNonprofitsActivism.setSelected(cat[9]==1?true:false);
			jCheckBoxPeopleBlogs.setSelected(cat[10]==1?true:false);
			jCheckBoxPetsAnimals.setSelected(cat[11]==1?true:false);
			jCheckBoxScienceTechnology.setSelected(cat[12]==1?true:false);
			jCheckBoxSports.setSelected(cat[13]==1?true:false);
			jCheckBoxTravelEvents.setSelected(cat[14]==1?true:false);
		}
	}
	
	/**
	 * Deletes the selected profile after a yes/no confirmation that quotes its name. The list is
	 * rebuilt only when the user confirms.
	 */
	@SuppressWarnings("unchecked")
	private void brisiProfil() {
		int index = jList.getSelectedIndex();
		if (index == -1) {
			return;
		}
		
		// The name is read from the controller, not from the list model, using the shared index.
		String name = MainFrame.controllerSearchProfiles.getProfiles().elementAt(index).getName();
		
		// The confirmation is parented to MainFrame.jFrame rather than to this dialog.
		int povratnaVrednost = JOptionPane.showConfirmDialog(MainFrame.jFrame, ControlerLanguage.searchMsg4 + " \"" + name + "\"?", ControlerLanguage.warning, JOptionPane.YES_NO_OPTION);
		// 0 is JOptionPane.YES_OPTION. "No" or closing the prompt leaves the profiles untouched.
		if (povratnaVrednost == 0) {
			MainFrame.controllerSearchProfiles.removeProfile(index);
			ucitajProfile();
		}
	}
	
	/**
	 * Restores the profiles after confirmation, using the controller's
	 * saveDefaultPropertiesToFile, and then reloads the list from the controller.
	 */
	private void vratiDefaultProfile() {
		int povratnaVrednost = JOptionPane.showConfirmDialog(MainFrame.jFrame, ControlerLanguage.searchMsg5, ControlerLanguage.warning, JOptionPane.YES_NO_OPTION);
		if (povratnaVrednost == 0) {
			// The list is reloaded after this call, so whatever profiles the controller now holds
			// are what the user sees.
			MainFrame.controllerSearchProfiles.saveDefaultPropertiesToFile();
			ucitajProfile();
		}
	}
	
	/**
	 * Moves the selected profile up through the controller and rebuilds the list. With no
	 * selection it does nothing. The controller receives the index as it is, including 0.
	 */
	private void pomeriProfilGore() {
		int index = jList.getSelectedIndex();
		if (index == -1) {
			return;
		}
		
		MainFrame.controllerSearchProfiles.moveProfileUp(index);
		ucitajProfile();
	}
	
	/**
	 * Mirror of pomeriProfilGore for moving down. The last index is passed to the controller
	 * unchanged.
	 */
	private void pomeriProfilDole() {
		int index = jList.getSelectedIndex();
		if (index == -1) {
			return;
		}
		
		MainFrame.controllerSearchProfiles.moveProfileDown(index);
		ucitajProfile();
	}
	
	/**
	 * Builds a new SearchProfile from the current form state without touching the controller. Each
	 * combo index is mapped to a value, and any out-of-range index falls back to the first option.
	 */
	private SearchProfile vratiProfilIzKontrola() {
		String name = jTextFieldName.getText();
		// Trimming here is what makes a name of only spaces count as empty in dodajProfil and
		// promeniProfil.
		name = name.trim();
		
		Duration duration;
		switch (jComboBoxDuration.getSelectedIndex()) {
			case 0:
				duration = Duration.ANYTIME;
				break;
				
			case 1:
				duration = Duration.SHORT;
				break;
				
			case 2:
				duration = Duration.MEDIUM;
				break;
				
			case 3:
				duration = Duration.LONG;
				break;
				
			default:
				duration = Duration.ANYTIME;
				break;
		}
		
		YouTubeQuery.Time uploaded;
		// Index to Time, in the order the items were added: 1 gives THIS_MONTH and 3 gives TODAY.
		switch (jComboBoxUploaded.getSelectedIndex()) {
			case 0:
				uploaded = YouTubeQuery.Time.ALL_TIME;
				break;
				
			case 1:
				uploaded = YouTubeQuery.Time.THIS_MONTH;
				break;
				
			case 2:
				uploaded = YouTubeQuery.Time.THIS_WEEK;
				break;
				
			case 3:
				uploaded = YouTubeQuery.Time.TODAY;
				break;
				
			default:
				uploaded = YouTubeQuery.Time.ALL_TIME;
				break;
		}
		
		int showResults;
		// The index becomes a count of 10*(index+1), so index 4 gives 50. The default of 10 covers
		// -1 when nothing is selected.
		switch (jComboBoxShowResults.getSelectedIndex()) {
			case 0:
				showResults = 10;
				break;
				
			case 1:
				showResults = 20;
				break;
				
			case 2:
				showResults = 30;
				break;
				
			case 3:
				showResults = 40;
				break;
				
			case 4:
				showResults = 50;
				break;
				
			default:
				showResults = 10;
				break;
		}
		
		YouTubeQuery.OrderBy sortBy;
		switch (jComboBoxSortBy.getSelectedIndex()) {
			case 0:
				sortBy = YouTubeQuery.OrderBy.RELEVANCE;
				break;
				
			case 1:
				sortBy = YouTubeQuery.OrderBy.VIEW_COUNT;
				break;
			
			case 2:
				sortBy = YouTubeQuery.OrderBy.RATING;
				break;
			
			case 3:
				sortBy = YouTubeQuery.OrderBy.PUBLISHED;
				break;
			
			default:
				sortBy = YouTubeQuery.OrderBy.RELEVANCE;
				break;
		}
		
		// This flag alone records whether all categories are used; the category array is built
		// separately below.
		boolean sveKategorije = false;
		if (jRadioButtonAllCategories.isSelected()) {
			sveKategorije = true;
		}
		
		// A fresh array starts all zeros, and each ticked box sets its slot to 1. The array is
		// filled even when all categories is chosen, so boxes that stay ticked are recorded too.
		int kat[] = new int[15];
		if (jCheckBoxAutos.isSelected()) kat[0] = 1;
		if (jCheckBoxComedy.isSelected()) kat[1] = 1;
		if (jCheckBoxEducation.isSelected()) kat[2] = 1;
		if (jCheckBoxEntertainment.isSelected()) kat[3] = 1;
		if (jCheckBoxFilmAnimation.isSelected()) kat[4] = 1;
		if (jCheckBoxGaming.isSelected()) kat[5] = 1;
		if (jCheckBoxHowtoStyle.isSelected()) kat[6] = 1;
		if (jCheckBoxMusic.isSelected()) kat[7] = 1;
		if (jCheckBoxNewsPolitics.isSelected()) kat[8] = 1;
		if (jCheckBoxNonprofitsActivism.isSelected()) kat[9] = 1;
		if (jCheckBoxPeopleBlogs.isSelected()) kat[10] = 1;
		if (jCheckBoxPetsAnimals.isSelected()) kat[11] = 1;
		if (jCheckBoxScienceTechnology.isSelected()) kat[12] = 1;
		if (jCheckBoxSports.isSelected()) kat[13] = 1;
		if (jCheckBoxTravelEvents.isSelected()) kat[14] = 1;
		
		// The constructor argument order is name, duration, uploaded, result count, sort order,
		// all-categories flag, category array.
		SearchProfile profile = new SearchProfile(name, duration, uploaded, showResults, sortBy, sveKategorije, kat);
		return profile;
	}
	
	/**
	 * Validates and appends the form's profile, and returns whether it was added so the caller
	 * knows whether to clear the form.
	 */
	@SuppressWarnings("unchecked")
	private boolean dodajProfil() {
		SearchProfile profile = vratiProfilIzKontrola();
		// A name that is blank after trimming is rejected with searchMsg1, and nothing is stored.
		if (profile.getName().equals("")) {
			MainFrame.prikaziPoruku(1, ControlerLanguage.searchMsg1);
			return false;
		}
		
		Vector<SearchProfile> profiles = MainFrame.controllerSearchProfiles.getProfiles();
		for (int i=0; i<profiles.size(); i++) {
			// Names are compared ignoring case, so "Music" clashes with an existing "music".
			// Inside the loop, a name equal to the dialog title text is also rejected with
			// searchMsg3.
			if (profiles.elementAt(i).getName().equalsIgnoreCase(profile.getName()) || ControlerLanguage.searchProfilesTitle.equalsIgnoreCase(profile.getName())) {
				MainFrame.prikaziPoruku(1, ControlerLanguage.searchMsg3);
				return false;
			}
		}
		
		// The new profile goes to the controller and the list is rebuilt, so the new row appears
		// in the position the controller gives it.
		MainFrame.controllerSearchProfiles.addProfile(profile);
		ucitajProfile();
		return true;
	}
	
	/**
	 * Replaces the selected profile with the form's contents. It returns false, leaving the form
	 * unchanged, when nothing is selected, the name is blank or the name belongs to another
	 * profile.
	 */
	@SuppressWarnings("unchecked")
	private boolean promeniProfil() {
		int index = jList.getSelectedIndex();
		if (index == -1) {
			return false;
		} 
		
		SearchProfile newProfile = vratiProfilIzKontrola();
		if (newProfile.getName().equals("")) {
			MainFrame.prikaziPoruku(1, ControlerLanguage.searchMsg1);
			return false;
		}
		
		Vector<SearchProfile> profiles = MainFrame.controllerSearchProfiles.getProfiles();
		for (int i=0; i<profiles.size(); i++) {
			// The selected profile's own slot is skipped, so a profile can keep its name, or
			// change only its case, while other fields change.
			if (i != index && profiles.elementAt(i).getName().equalsIgnoreCase(newProfile.getName())) {
				MainFrame.prikaziPoruku(1, ControlerLanguage.searchMsg3);
				return false;
			}
		}
		
		// The replacement is applied at the same index, so the profile keeps its place in the
		// order.
		MainFrame.controllerSearchProfiles.changeProfile(index, newProfile);
		ucitajProfile();
		return true;
	}


	/**
	 * Change works like Add but targets the selected row, and clears the form only on success.
	 */
	private JButton getJButtonChange() {
		if (jButtonChange == null) {
			jButtonChange = new JButton();
			jButtonChange.setText(ControlerLanguage.searchButtonChange);
			jButtonChange.setBounds(new Rectangle(156, 284, 133, 21));
			jButtonChange.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (promeniProfil()) {
						ocistiPolja();
					}
				}
			});
		}
		return jButtonChange;
	}


	/**
	 * Restore asks for confirmation inside vratiDefaultProfile; the form is cleared after either
	 * answer.
	 */
	private JButton getJButtonRestore() {
		if (jButtonRestore == null) {
			jButtonRestore = new JButton();
			jButtonRestore.setText(ControlerLanguage.searchButtonRestore);
			// It sits at the bottom of the left panel, below the delete button at y 260.
			jButtonRestore.setBounds(new Rectangle(8, 284, 165, 21));
			jButtonRestore.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					vratiDefaultProfile();	
					ocistiPolja();
				}
			});
		}
		return jButtonRestore;
	}


	/**
	 * Read-only help text across the top of the dialog.
	 */
	private JTextPane getJTextPane() {
		if (jTextPane == null) {
			jTextPane = new JTextPane();
			// This depends on jContentPane being assigned before getJContentPane calls this
			// getter.
			jTextPane.setBackground(jContentPane.getBackground());
			jTextPane.setEditable(false);
			jTextPane.setText(ControlerLanguage.searchProfilesHelp);
			jTextPane.setFont(new Font("Dialog", Font.PLAIN, 12));
			// With opacity off, the copied background has no visible effect and the parent shows
			// through.
			jTextPane.setOpaque(false);
			jTextPane.setBounds(new Rectangle(4, 4, 569, 65));
		}
		return jTextPane;
	}

	
	/**
	 * Builds the left "list" panel that holds the scrollable name list and its four buttons.
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			jPanel2 = new JPanel();
			jPanel2.setLayout(null);
			jPanel2.setBounds(new Rectangle(4, 76, 266, 313));
			jPanel2.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.searchLabelList, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			// Add order does not matter for placement under the null layout; each child's bounds
			// fix where it goes.
			jPanel2.add(getJButtonRestore(), null);
			jPanel2.add(getJButtonDelete(), null);
			jPanel2.add(getJButtonMoveDown(), null);
			jPanel2.add(getJButtonMoveUp(), null);
			jPanel2.add(getJScrollPane(), null);
		}
		return jPanel2;
	}
	
	/**
	 * Resets the form to its defaults: empty name, first entry in every combo and all categories.
	 * It does not touch the list or the controller.
	 */
	private void ocistiPolja() {
		jTextFieldName.setText("");
		jComboBoxDuration.setSelectedIndex(0);
		jComboBoxUploaded.setSelectedIndex(0);
		jComboBoxShowResults.setSelectedIndex(0);
		// Index 0 is ALL_TIME for uploaded, 10 for results and RELEVANCE for sort order. Selecting
		// the all radio afterwards disables the checkboxes through its listener only if it was not
		// already selected, and their ticks are left as they are.
		jComboBoxSortBy.setSelectedIndex(0);
		// sve kategorije
		jRadioButtonAllCategories.setSelected(true);
	}

}
