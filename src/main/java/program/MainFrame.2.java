/*
 * Builds the search side of a Swing video-search window and turns the user's choices into a
 * SearchThread. getJPanel1 lazily assembles an absolutely positioned panel with a keyword field, a
 * start/stop button, a clickable label that expands or collapses the advanced options, and combo
 * boxes and category check boxes. getJPanel2 stacks a results area above a second panel with
 * GridBagLayout. When the button is pressed, its listener either stops the running search or reads
 * every control, maps combo indexes to query values and builds a new SearchThread. That thread
 * receives the button, the loading label and the shared table model.
 */
package program;

import com.google.gdata.client.youtube.YouTubeQuery;
import com.google.gdata.client.youtube.YouTubeService;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import language.ControlerLanguage;

import search.Duration;
import search.Page;
import search.SearchThread;
import search.gui.general.VideosTableModel;

public class MainFrame {

	/**
	 * searchThreadGeneral is the search the button can stop; searchedGeneral is built from the
	 * same parameters, read back through the first thread's getters.
	 */
	private SearchThread searchThreadGeneral, searchedGeneral;
	/**
	 * Passed unchanged as the first argument of each SearchThread built here; nothing in this
	 * class assigns it a value other than null.
	 */
	private YouTubeService myService = null;

	private JPanel jPanel1 = null;
	private JPanel jPanel2 = null;
	private JTextField jTextFieldSearch = null;
	/**
	 * Static, so the text field's Enter handler and any other class can reach the button; it is
	 * also handed to each SearchThread.
	 */
	public static JButton jButtonSearch = null;
	private JLabel jLabelAdvanced = null;
	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;
	private JLabel jLabel3 = null;
	private JComboBox jComboBoxDuration = null;
	private JComboBox jComboBoxUploaded = null;
	private JComboBox jComboBoxSortBy = null;
	private JLabel jLabel5 = null;
	private JRadioButton jRadioButtonAllCategories = null;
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
	private JComboBox jComboBoxShowResults = null;
	/**
	 * Static shared state that is not created in this class; the search listener passes it to
	 * SearchThread as it stands, so it must be set before a search starts.
	 */
	public static VideosTableModel videosTableModel = null;
	/**
	 * Dereferenced without a check when a search input is rejected, so it must be assigned before
	 * the button is first used.
	 */
	public static JLabel jLabelStatus = null;
	public static JLabel jLabelLoading = null;

	
	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jLabelLoading = new JLabel();
			jLabelLoading.setBounds(new Rectangle(316, 20, 33, 33));
			jLabel5 = new JLabel();
			jLabel5.setBounds(new Rectangle(8, 144, 69, 17));
			jLabel5.setText(ControlerLanguage.searchAdvancedCat);
			jLabel3 = new JLabel();
			jLabel3.setBounds(new Rectangle(8, 124, 97, 17));
			jLabel3.setText(ControlerLanguage.searchAdvancedSortBy);
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(8, 104, 97, 17));
			jLabel2.setText(ControlerLanguage.searchAdvancedShowResults);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(8, 84, 97, 17));
			jLabel1.setText(ControlerLanguage.searchAdvancedUploaded);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(8, 64, 97, 17));
			jLabel.setText(ControlerLanguage.searchAdvancedDuration);
			jLabelAdvanced = new JLabel();
			jLabelAdvanced.setForeground(SystemColor.activeCaption);
			jLabelAdvanced.setCursor(new Cursor(12));
			jLabelAdvanced.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			jLabelAdvanced.setBounds(new Rectangle(8, 44, 169, 14));
			jLabelAdvanced.setText(ControlerLanguage.searchAdvanced);
			// The listener is attached before jPanel1 exists, but it only reads jPanel1 when a
			// mouse event arrives, and by then the panel is built.
			jLabelAdvanced.addMouseListener(new java.awt.event.MouseAdapter() {
				// toggles the panel between collapsed and expanded (advanced options) height
				public void mouseReleased(java.awt.event.MouseEvent e) {
					// The panel's current height picks the direction: a collapsed panel (58 or the
					// initial 64) is below 100, so it grows to 295, and an expanded one at 295
					// shrinks to 58.
					if (jPanel1.getHeight() < 100) {
						jPanel1.setPreferredSize(new Dimension(0, 295));
						jPanel1.setMinimumSize(new Dimension(0, 295));
					} else {
						// Collapsed height 58 is where the advanced label ends (y 44 plus height
						// 14), so with the null layout every control placed lower is cut off until
						// the panel is expanded again.
						jPanel1.setPreferredSize(new Dimension(0, 58));
						jPanel1.setMinimumSize(new Dimension(0, 58));
					}
					// updateUI re-installs the look-and-feel delegate, which lays out and repaints
					// the panel at the new preferred size; the same titled border is then set
					// again.
					jPanel1.updateUI();
					jPanel1
							.setBorder(BorderFactory.createTitledBorder(
									null,
									ControlerLanguage.searchPanel,
									TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION,
									new java.awt.Font("Tahoma", 0, 11),
									new java.awt.Color(51, 94, 168)));
				}

				// The bold font while hovering and the plain font on exit make the label act like
				// a link.
				public void mouseExited(java.awt.event.MouseEvent e) {
					jLabelAdvanced.setFont(new java.awt.Font("Tahoma",
							Font.PLAIN, 11));
				}

				public void mouseEntered(java.awt.event.MouseEvent e) {
					jLabelAdvanced.setFont(new java.awt.Font("Tahoma",
							Font.BOLD, 11));
				}
			});

			// Built only after all its labels exist, because the add calls below need them.
			jPanel1 = new JPanel();
			jPanel1
					.setBorder(BorderFactory.createTitledBorder(null,
							ControlerLanguage.searchPanel,
							TitledBorder.DEFAULT_JUSTIFICATION,
							TitledBorder.DEFAULT_POSITION,
							new java.awt.Font("Tahoma", 0, 11),
							new java.awt.Color(51, 94, 168)));
			// No layout manager: every child is placed by its own setBounds or setLocation. The
			// panel's height alone then decides which rows show.
			jPanel1.setLayout(null);
			// Starts collapsed at 64, so only the search row and the advanced label are visible at
			// first.
			jPanel1.setMinimumSize(new Dimension(0, 64));
			jPanel1.setPreferredSize(new Dimension(0, 64));
			jPanel1.setOpaque(false);
			// The text field is added before the button is created, which works because its Enter
			// handler reads the static jButtonSearch only when a key is pressed.
			jPanel1.add(getJTextFieldSearch(), null);
			jPanel1.add(getJButtonSearch(), null);
			jPanel1.add(jLabelAdvanced, null);
			jPanel1.add(jLabel, null);
			jPanel1.add(jLabel1, null);
			jPanel1.add(jLabel2, null);
			jPanel1.add(jLabel3, null);
			jPanel1.add(getJComboBoxDuration(), null);
			jPanel1.add(getJComboBoxUploaded(), null);
			jPanel1.add(getJComboBoxSortBy(), null);
			jPanel1.add(jLabelAdvanced, null);
			jPanel1.add(jLabel5, null);
			jPanel1.add(getJRadioButtonAllCategories(), null);
			jPanel1.add(getJRadioButtonSpecificCategories(), null);
			jPanel1.add(getJCheckBoxAutos(), null);
			jPanel1.add(getJCheckBoxComedy(), null);
			jPanel1.add(getJCheckBoxEducation(), null);
			jPanel1.add(getJCheckBoxEntertainment(), null);
			jPanel1.add(getJCheckBoxFilmAnimation(), null);
			jPanel1.add(getJCheckBoxGaming(), null);
			jPanel1.add(getJCheckBoxHowtoStyle(), null);
			jPanel1.add(getJCheckBoxMusic(), null);
			jPanel1.add(getJCheckBoxNewsPolitics(), null);
			jPanel1.add(getJCheckBoxNonprofitsActivism(), null);
			jPanel1.add(getJCheckBoxPeopleBlogs(), null);
			jPanel1.add(getJCheckBoxPetsAnimals(), null);
			jPanel1.add(getJCheckBoxScienceTechnology(), null);
			jPanel1.add(getJCheckBoxSports(), null);
			jPanel1.add(getJCheckBoxTravelEvents(), null);
			jPanel1.add(getJComboBoxShowResults(), null);
			jPanel1.add(jLabelLoading, null);
			jPanel1.add(getJButtonSearchProfiles(), null);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			// Second row: the panel from getJPanel3 stretches across the width only and sits 3
			// pixels below the row above.
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints10.weightx = 1.0;
			gridBagConstraints10.insets = new Insets(3, 0, 0, 0);
			gridBagConstraints10.gridy = 1;
			// First row: the scroll pane from getJScrollPane takes all extra width and height,
			// because both weights are 1 and fill is BOTH.
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.fill = GridBagConstraints.BOTH;
			gridBagConstraints9.gridy = 0;
			gridBagConstraints9.weightx = 1.0;
			gridBagConstraints9.weighty = 1.0;
			gridBagConstraints9.gridx = 0;
			jPanel2 = new JPanel();
			jPanel2.setBorder(BorderFactory.createTitledBorder(null, "",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma",
							0, 11), new java.awt.Color(51, 94, 168)));
			jPanel2.setLayout(new GridBagLayout());
			jPanel2.setName("jPanel2");
			jPanel2.add(getJScrollPane(), gridBagConstraints9);
			jPanel2.add(getJPanel3(), gridBagConstraints10);
		}
		return jPanel2;
	}

	

	/**
	 * This method initializes jTextFieldSearch
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldSearch() {
		if (jTextFieldSearch == null) {
			jTextFieldSearch = new JTextField();
			jTextFieldSearch.setBounds(new Rectangle(8, 24, 213, 21));
			jTextFieldSearch.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						// Enter runs the same path as clicking the button, including the stop
						// branch if a search is running.
						jButtonSearch.doClick();
					}
				}
			});
		}
		return jTextFieldSearch;
	}

	/**
	 * This method initializes jButtonSearch
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonSearch() {
		if (jButtonSearch == null) {
			jButtonSearch = new JButton();
			jButtonSearch.setText(ControlerLanguage.searchButtonStart);
			jButtonSearch.setSize(new Dimension(73, 21));
			jButtonSearch.setLocation(new Point(224, 24));
			jButtonSearch.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// While a search is running, the button acts as a stop control. A new search
					// is built only when there is no thread yet or the last one reports that it
					// has stopped.
					if (searchThreadGeneral != null
							&& searchThreadGeneral.isStopped() == false) {
						searchThreadGeneral.stopThread();
					} else {
						YouTubeQuery.Time uploaded;
						YouTubeQuery.OrderBy sortBy;
						Duration duration;
						int showResults;
						int[] izabraneKategorije;
						boolean sveKategorije;

						// An empty keyword aborts before any thread is built; the message goes
						// through prikaziPoruku and is repeated in the status label.
						if (jTextFieldSearch.getText().equals("")) {
							prikaziPoruku(1,
									ControlerLanguage.searchingMsg2);
							jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingMsg2);
						} else {
							sveKategorije = true;
							// One slot per category check box, in the order the check boxes are
							// tested below. Java zeroes a new array, so when "all categories" is
							// chosen the array stays all zeros and sveKategorije carries the
							// meaning. Example: with Comedy and Music ticked it becomes 1 at
							// indexes 1 and 7 and 0 everywhere else.
							izabraneKategorije = new int[15];
							if (!jRadioButtonAllCategories.isSelected()) {
								sveKategorije = false;
								if (jCheckBoxAutos.isSelected())
									izabraneKategorije[0] = 1;
								if (jCheckBoxComedy.isSelected())
									izabraneKategorije[1] = 1;
								if (jCheckBoxEducation.isSelected())
									izabraneKategorije[2] = 1;
								if (jCheckBoxEntertainment.isSelected())
									izabraneKategorije[3] = 1;
								if (jCheckBoxFilmAnimation.isSelected())
									izabraneKategorije[4] = 1;
								if (jCheckBoxGaming.isSelected())
									izabraneKategorije[5] = 1;
								if (jCheckBoxHowtoStyle.isSelected())
									izabraneKategorije[6] = 1;
								if (jCheckBoxMusic.isSelected())
									izabraneKategorije[7] = 1;
								if (jCheckBoxNewsPolitics.isSelected())
									izabraneKategorije[8] = 1;
								if (jCheckBoxNonprofitsActivism.isSelected())
									izabraneKategorije[9] = 1;
								if (jCheckBoxPeopleBlogs.isSelected())
									izabraneKategorije[10] = 1;
								if (jCheckBoxPetsAnimals.isSelected())
									izabraneKategorije[11] = 1;
								if (jCheckBoxScienceTechnology.isSelected())
									izabraneKategorije[12] = 1;
								if (jCheckBoxSports.isSelected())
									izabraneKategorije[13] = 1;
								if (jCheckBoxTravelEvents.isSelected())
									izabraneKategorije[14] = 1;

								// Stops at the first slot marked 1. If none is marked, the user
								// chose specific categories but ticked none, and the search is
								// refused with its own message.
								boolean izabranaNekaKat = false;
								for (int i = 0; i < izabraneKategorije.length; i++) {
									if (izabraneKategorije[i] == 1) {
										izabranaNekaKat = true;
										break;
									}
								}
								if (!izabranaNekaKat) {
									prikaziPoruku(1,
											ControlerLanguage.searchingMsg1);
									jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingMsg1);
									return;
								}
							}

							// The index-to-value mapping depends on the order in which
							// getJComboBoxUploaded adds its items. Any other index, including -1
							// when nothing is selected, falls back to ALL_TIME.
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

							// Follows the item order of getJComboBoxSortBy; unmatched indexes fall
							// back to RELEVANCE.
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

							// Follows the item order of getJComboBoxDuration; unmatched indexes
							// fall back to Duration.ANYTIME.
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

							// Index k from 0 to 4 maps to 10 × (k + 1), so index 2 gives 30; any
							// other index gives 10.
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

							// The button, loading label and table model are handed over so the
							// thread can work with the same widgets this class shows; the query
							// always starts at Page.FIRST.
							searchThreadGeneral = new SearchThread(myService,
									showResults, jTextFieldSearch.getText(),
									sortBy, uploaded, duration, sveKategorije,
									izabraneKategorije, Page.FIRST,
									jButtonSearch, jLabelLoading,
									videosTableModel);
							// Built from getters on the new thread, not from the local variables,
							// so it holds exactly the values that thread stored.
							searchedGeneral = new SearchThread(searchThreadGeneral
									.getMinResults(), searchThreadGeneral
									.getKeywords(), searchThreadGeneral.getSortBy(),
									searchThreadGeneral.getUploaded(),
									searchThreadGeneral.getDuration(),
									searchThreadGeneral.isAllCategories(),
									searchThreadGeneral.getKategorije());

						}
					}
				}
			});
		}
		return jButtonSearch;
	}

	/**
	 * This method initializes jComboBoxDuration
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxDuration() {
		if (jComboBoxDuration == null) {
			jComboBoxDuration = new JComboBox();
			// The four items must stay in this order, because the search listener maps index 0 to
			// 3 onto ANYTIME, SHORT, MEDIUM and LONG.
			jComboBoxDuration.setBounds(new Rectangle(108, 64, 137, 17));
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration1);
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration2);
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration3);
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration4);
		}
		return jComboBoxDuration;
	}

	/**
	 * This method initializes jComboBoxUploaded
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxUploaded() {
		if (jComboBoxUploaded == null) {
			jComboBoxUploaded = new JComboBox();
			// Item order must match the listener's mapping: index 0 to 3 becomes ALL_TIME,
			// THIS_MONTH, THIS_WEEK and TODAY.
			jComboBoxUploaded.setBounds(new Rectangle(108, 84, 137, 17));
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded1);
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded2);
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded3);
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded4);
		}
		return jComboBoxUploaded;
	}

	/**
	 * This method initializes jComboBoxSortBy
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxSortBy() {
		if (jComboBoxSortBy == null) {
			jComboBoxSortBy = new JComboBox();
			// Item order must match the listener's mapping: index 0 to 3 becomes RELEVANCE,
			// VIEW_COUNT, RATING and PUBLISHED.
			jComboBoxSortBy.setBounds(new Rectangle(108, 124, 137, 17));
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy1);
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy2);
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy3);
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy4);
		}
		return jComboBoxSortBy;
	}

	

	/**
	 * This method initializes jRadioButtonAllCategories
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonAllCategories() {
		if (jRadioButtonAllCategories == null) {
			jRadioButtonAllCategories = new JRadioButton();
			jRadioButtonAllCategories.setBounds(new Rectangle(80, 144, 61, 17));
			// Selected before the item listener is attached, so this first selection fires no
			// event and does not change the check boxes.
			jRadioButtonAllCategories.setSelected(true);
			jRadioButtonAllCategories.setText(ControlerLanguage.searchAdvancedAll);
			jRadioButtonAllCategories
					.addItemListener(new java.awt.event.ItemListener() {
						public void itemStateChanged(java.awt.event.ItemEvent e) {
							// Enabling follows the radio button on every state change. While "all"
							// is selected the fifteen check boxes are disabled and the search
							// listener ignores them; when it is cleared they are enabled again.
							// The check box fields must already exist when the first change
							// arrives.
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
							} else {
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

}
