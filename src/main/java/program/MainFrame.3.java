/*
 * Builds the main window's Swing components on demand: a video search table that cycles thumbnails
 * while the pointer is over a row, category checkboxes, a result-count box, a URL entry row, and
 * nested split panes that hold a download table and an embedded player. Each getter creates its
 * component on the first call, caches it in a field and returns that same instance afterwards, so
 * a parent assembles itself by calling its children's getters. Divider positions and search column
 * widths are read from the static mainWindowProperties when each component is first built. Several
 * fields are static, so the search table, its model, the URL field and the player panel are shared
 * by every MainFrame and reachable from other classes. activePlayerModels must be assigned before
 * the player panel is built.
 */
package program;
import download.gui.JIconTextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

import language.ControlerLanguage;

import player.PlayerModel;
import search.gui.VideosTableItem;
import search.gui.general.ImageCellComponent;
import search.gui.general.RotateImagesThread;
import search.gui.general.SearchButtonsCellComponent;
import search.gui.general.SearchInfoCellComponent;
import search.gui.general.VideosTableModel;
import settings.MainWindowProperties;

public class MainFrame
{
	// Main Window Properties
	public static MainWindowProperties mainWindowProperties = new MainWindowProperties("Core2.raf");

	// **** Models for players ****
	public static Players activePlayerModels = null;

	// Panel - Categories
	private JRadioButton jRadioButtonSpecificCategories = null;
	/**
	 * The fifteen category boxes sit in two columns of 16-pixel steps: the first eight at x 8 from
	 * y 164 to 276, the other seven at x 132 from y 164 to 260.
	 */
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
	// Panel - Show results
	private JComboBox jComboBoxShowResults = null;
	// Panel - Left
	private JScrollPane jScrollPane = null;
	/**
	 * Public and static, so it and videosTableModel are assigned together, only inside
	 * getJTableVideos; code that reads either before that getter runs sees null.
	 */
	public static JTable jTableVideos = null;
	// **** Video table model ****
	public static VideosTableModel videosTableModel = null;
	/**
	 * Holds the most recent thumbnail rotation; the mouse listeners compare against it and stop it
	 * before replacing it, so at most one is tracked at a time.
	 */
	private RotateImagesThread rotateImagesThread;
	private JPanel jPanel3 = null;
	// Panel - Split Pane
	private JSplitPane jSplitPane = null;
	// Panel - Right
	private JPanel jPanel7 = null;
	/**
	 * Static, like jPanel8, so the split pane and the player panel built inside it are created
	 * once per class and reused by any later MainFrame.
	 */
	private static JSplitPane jSplitPane2 = null;
	// Panel - URL
	private JLabel jLabel4 = null;
	public static JIconTextField jTextFieldURL = null;

	private static JPanel jPanel8 = null;
	private JPanel jPanel9 = null;
	private JScrollPane jScrollPane1 = null;
	
	// Main Window components getters
	private JRadioButton getJRadioButtonSpecificCategories()
	{
		// Lazy creation: only the first call builds and configures the button; every later call
		// returns the cached one unchanged.
		if (jRadioButtonSpecificCategories == null)
		{
			jRadioButtonSpecificCategories = new JRadioButton();
			// Absolute bounds only take effect in a container with no layout manager; y 144 plus
			// height 17 ends at 161, just above the first checkbox at y 164.
			jRadioButtonSpecificCategories.setBounds(new Rectangle(144, 144, 121, 17));
			jRadioButtonSpecificCategories.setText(ControlerLanguage.searchAdvancedSpecific);
		}
		return jRadioButtonSpecificCategories;
	}

	private JCheckBox getJCheckBoxAutos()
	{
		if (jCheckBoxAutos == null)
		{
			jCheckBoxAutos = new JCheckBox();
			jCheckBoxAutos.setBounds(new Rectangle(8, 164, 121, 13));
			// Starts disabled; nothing in this class enables it, so it stays unusable until other
			// code changes it.
			jCheckBoxAutos.setEnabled(false);
			jCheckBoxAutos.setText(ControlerLanguage.searchAdvancedCat1);
		}
		return jCheckBoxAutos;
	}

	private JCheckBox getJCheckBoxComedy()
	{
		if (jCheckBoxComedy == null)
		{
			jCheckBoxComedy = new JCheckBox();
			jCheckBoxComedy.setBounds(new Rectangle(8, 180, 121, 13));
			jCheckBoxComedy.setEnabled(false);
			jCheckBoxComedy.setText(ControlerLanguage.searchAdvancedCat2);
		}
		return jCheckBoxComedy;
	}

	private JCheckBox getJCheckBoxEducation()
	{
		if (jCheckBoxEducation == null)
		{
			jCheckBoxEducation = new JCheckBox();
			jCheckBoxEducation.setBounds(new Rectangle(8, 196, 121, 13));
			jCheckBoxEducation.setEnabled(false);
			jCheckBoxEducation.setText(ControlerLanguage.searchAdvancedCat3);
		}
		return jCheckBoxEducation;
	}

	private JCheckBox getJCheckBoxEntertainment()
	{
		if (jCheckBoxEntertainment == null)
		{
			jCheckBoxEntertainment = new JCheckBox();
			jCheckBoxEntertainment.setBounds(new Rectangle(8, 212, 121, 13));
			jCheckBoxEntertainment.setEnabled(false);
			jCheckBoxEntertainment.setText(ControlerLanguage.searchAdvancedCat4);
		}
		return jCheckBoxEntertainment;
	}

	private JCheckBox getJCheckBoxFilmAnimation()
	{
		if (jCheckBoxFilmAnimation == null)
		{
			jCheckBoxFilmAnimation = new JCheckBox();
			jCheckBoxFilmAnimation.setBounds(new Rectangle(8, 228, 121, 13));
			jCheckBoxFilmAnimation.setEnabled(false);
			jCheckBoxFilmAnimation.setText(ControlerLanguage.searchAdvancedCat5);
		}
		return jCheckBoxFilmAnimation;
	}

	private JCheckBox getJCheckBoxGaming()
	{
		if (jCheckBoxGaming == null)
		{
			jCheckBoxGaming = new JCheckBox();
			jCheckBoxGaming.setBounds(new Rectangle(8, 244, 121, 13));
			jCheckBoxGaming.setEnabled(false);
			jCheckBoxGaming.setText(ControlerLanguage.searchAdvancedCat6);
		}
		return jCheckBoxGaming;
	}

	private JCheckBox getJCheckBoxHowtoStyle()
	{
		if (jCheckBoxHowtoStyle == null)
		{
			jCheckBoxHowtoStyle = new JCheckBox();
			jCheckBoxHowtoStyle.setBounds(new Rectangle(8, 260, 121, 13));
			jCheckBoxHowtoStyle.setEnabled(false);
			jCheckBoxHowtoStyle.setText(ControlerLanguage.searchAdvancedCat7);
		}
		return jCheckBoxHowtoStyle;
	}

	private JCheckBox getJCheckBoxMusic()
	{
		if (jCheckBoxMusic == null)
		{
			jCheckBoxMusic = new JCheckBox();
			jCheckBoxMusic.setBounds(new Rectangle(8, 276, 121, 13));
			jCheckBoxMusic.setEnabled(false);
			jCheckBoxMusic.setText(ControlerLanguage.searchAdvancedCat8);
		}
		return jCheckBoxMusic;
	}

	private JCheckBox getJCheckBoxNewsPolitics()
	{
		if (jCheckBoxNewsPolitics == null)
		{
			jCheckBoxNewsPolitics = new JCheckBox();
			// Second column: x 132 and a wider 193-pixel box, on the same rows as the first
			// column.
			jCheckBoxNewsPolitics.setBounds(new Rectangle(132, 164, 193, 13));
			jCheckBoxNewsPolitics.setEnabled(false);
			jCheckBoxNewsPolitics.setText(ControlerLanguage.searchAdvancedCat9);
		}
		return jCheckBoxNewsPolitics;
	}

	private JCheckBox getJCheckBoxNonprofitsActivism()
	{
		if (jCheckBoxNonprofitsActivism == null)
		{
			jCheckBoxNonprofitsActivism = new JCheckBox();
			jCheckBoxNonprofitsActivism.setBounds(new Rectangle(132, 180, 193, 13));
			jCheckBoxNonprofitsActivism.setEnabled(false);
			jCheckBoxNonprofitsActivism.setText(ControlerLanguage.searchAdvancedCat10);
		}
		return jCheckBoxNonprofitsActivism;
	}

	private JCheckBox getJCheckBoxPeopleBlogs()
	{
		if (jCheckBoxPeopleBlogs == null)
		{
			jCheckBoxPeopleBlogs = new JCheckBox();
			jCheckBoxPeopleBlogs.setBounds(new Rectangle(132, 196, 193, 13));
			jCheckBoxPeopleBlogs.setEnabled(false);
			jCheckBoxPeopleBlogs.setText(ControlerLanguage.searchAdvancedCat11);
		}
		return jCheckBoxPeopleBlogs;
	}

	private JCheckBox getJCheckBoxPetsAnimals()
	{
		if (jCheckBoxPetsAnimals == null)
		{
			jCheckBoxPetsAnimals = new JCheckBox();
			jCheckBoxPetsAnimals.setBounds(new Rectangle(132, 212, 193, 13));
			jCheckBoxPetsAnimals.setEnabled(false);
			jCheckBoxPetsAnimals.setText(ControlerLanguage.searchAdvancedCat12);
		}
		return jCheckBoxPetsAnimals;
	}

	private JCheckBox getJCheckBoxScienceTechnology()
	{
		if (jCheckBoxScienceTechnology == null)
		{
			jCheckBoxScienceTechnology = new JCheckBox();
			jCheckBoxScienceTechnology.setBounds(new Rectangle(132, 228, 193, 13));
			jCheckBoxScienceTechnology.setEnabled(false);
			jCheckBoxScienceTechnology.setText(ControlerLanguage.searchAdvancedCat13);
		}
		return jCheckBoxScienceTechnology;
	}

	private JCheckBox getJCheckBoxSports()
	{
		if (jCheckBoxSports == null)
		{
			jCheckBoxSports = new JCheckBox();
			jCheckBoxSports.setBounds(new Rectangle(132, 244, 193, 13));
			jCheckBoxSports.setEnabled(false);
			jCheckBoxSports.setText(ControlerLanguage.searchAdvancedCat14);
		}
		return jCheckBoxSports;
	}

	private JCheckBox getJCheckBoxTravelEvents()
	{
		if (jCheckBoxTravelEvents == null)
		{
			jCheckBoxTravelEvents = new JCheckBox();
			jCheckBoxTravelEvents.setBounds(new Rectangle(132, 260, 193, 13));
			jCheckBoxTravelEvents.setEnabled(false);
			jCheckBoxTravelEvents.setText(ControlerLanguage.searchAdvancedCat15);
		}
		return jCheckBoxTravelEvents;
	}

	/**
	 * The raw JComboBox type triggers unchecked warnings on addItem, which this annotation
	 * silences.
	 */
	@SuppressWarnings("unchecked")
	private JComboBox getJComboBoxShowResults()
	{
		if (jComboBoxShowResults == null)
		{
			jComboBoxShowResults = new JComboBox();
			jComboBoxShowResults.setBounds(new Rectangle(108, 104, 137, 17));
			// Items are strings, so reading the selection yields a String such as "20" rather than
			// a number; the first added item becomes the initial selection.
			jComboBoxShowResults.addItem("10");
			jComboBoxShowResults.addItem("20");
			jComboBoxShowResults.addItem("30");
			jComboBoxShowResults.addItem("40");
			jComboBoxShowResults.addItem("50");
		}
		return jComboBoxShowResults;
	}

	private JScrollPane getJScrollPane()
	{
		if (jScrollPane == null)
		{
			jScrollPane = new JScrollPane();
			jScrollPane.setName("jScrollPane");
			// Transparent with no border, so the table sits directly on its parent's background.
			jScrollPane.setOpaque(false);
			jScrollPane.setBorder(null);
			jScrollPane.setViewportView(getJTableVideos());
		}
		return jScrollPane;
	}

	private JTable getJTableVideos()
	{
		if (jTableVideos == null)
		{
			// The model is created first and stored in the static field, so the table and outside
			// callers of videosTableModel work on the same instance.
			videosTableModel = new VideosTableModel();
			jTableVideos = new JTable(videosTableModel);
			jTableVideos.setRowHeight(117);
			jTableVideos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTableVideos.setDoubleBuffered(true);
			jTableVideos.setBackground(Color.WHITE);
			jTableVideos.setSelectionForeground(Color.WHITE);
			jTableVideos.setSelectionBackground(new Color(191, 224, 243));
			jTableVideos.setShowVerticalLines(false);
			// With auto-resize off, columns keep the widths set below, and a table wider than the
			// viewport scrolls horizontally instead of shrinking its columns.
			jTableVideos.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Users cannot drag columns, so view positions 0 to 2 stay tied to the renderers and
			// saved widths assigned by position here.
			jTableVideos.getTableHeader().setReorderingAllowed(false);
			// Specify custom cell renderer for specific column in JTable
			jTableVideos.getColumnModel().getColumn(0).setCellRenderer(new ImageCellComponent());
			
			// Kept in a local variable so the resize listener below can call updateRowHeight on
			// the same renderer instance.
			SearchInfoCellComponent sicc = new SearchInfoCellComponent();
			jTableVideos.getColumnModel().getColumn(1).setCellRenderer(sicc);
			jTableVideos.getColumnModel().getColumn(2).setCellRenderer(new SearchButtonsCellComponent());
			// Installed as editor as well as renderer, because a renderer only paints; the editor
			// lets clicks reach the column's controls.
			jTableVideos.getColumnModel().getColumn(2).setCellEditor(new SearchButtonsCellComponent());
			// property for width
			// get table properties

			double[] niz = mainWindowProperties.getDoublePropertyValue("TABLE_SEARCH");
			// set table properties

			TableColumn column = null;
			for (int i = 0; i < jTableVideos.getColumnCount(); i++)
			{
				column = jTableVideos.getColumnModel().getColumn(i);
				// Saved widths are doubles, so they are rounded: a stored 240.6 becomes 241
				// pixels.
				column.setPreferredWidth((int) Math.round(niz[i]));
			}
			// Column 0 ignores its saved width: after the loop it is reset to 124, and the maximum
			// of 124 keeps users from widening it.
			jTableVideos.getColumnModel().getColumn(0).setPreferredWidth(124);
            jTableVideos.getColumnModel().getColumn(0).setMaxWidth(124);

            // Leaving the table stops any running rotation, so thumbnails do not keep cycling when
            // the pointer is gone.
            jTableVideos.addMouseListener(new java.awt.event.MouseAdapter() {
                @Override
                public void mouseExited(java.awt.event.MouseEvent e) {
                    if (rotateImagesThread != null && rotateImagesThread.isWorking())
                        rotateImagesThread.stopThread();
                }
            });
            jTableVideos.addMouseMotionListener(new MouseMotionAdapter()
            {
                @Override
                public void mouseMoved(MouseEvent e)
                {
                    // rowAtPoint returns -1 when the pointer is below the last row or the table is
                    // empty, so no rotation starts there.
                    int index = jTableVideos.rowAtPoint(e.getPoint());
                    if (index == -1)
                        return;

                    //ako je index na cijbi istog vraca nista
                    if(rotateImagesThread != null && index == rotateImagesThread.getIndexInTable() && rotateImagesThread.isWorking())
                        return;
                    
                    // Moving within the same row while its rotation runs returned early above, so
                    // this point is reached only for a new row or a finished rotation.
                    VideosTableItem item = videosTableModel.getRowItem(index);
                    // The previous rotation is stopped before being replaced, so two rows never
                    // rotate at once through this listener.
                    if(rotateImagesThread != null && rotateImagesThread.isWorking())
                        rotateImagesThread.stopThread();
                    // Stored so the next mouse move can compare its row index; for example, moving
                    // from row 2 to row 5 stops row 2's rotation and creates one for row 5.
                    rotateImagesThread = new RotateImagesThread(index, item);
                    
                }
            });
            jTableVideos.addComponentListener(new ComponentAdapter()
    		{
    			@Override
    			public void componentResized(ComponentEvent e)
    			{
                    System.out.println("Druga kolona general search tabele: componentResized()");
                    // Every row is re-measured on resize, since a column width change can alter
                    // how much height each row's info cell needs.
                    for (int i = 0; i < videosTableModel.getRowCount(); i++) {
                        // Only the row matching the table's single selected row gets true; with no
                        // selection getSelectedRow is -1 and every row gets false.
                        boolean selected = false;
                        if(jTableVideos.getSelectedRow() == i)
                            selected = true;
                        sicc.updateRowHeight(videosTableModel.getRowItem(i), selected, jTableVideos);
                    }
                }
                
    		});
		}
		return jTableVideos;
	}

	private JPanel getJPanel3()
	{
		if (jPanel3 == null)
		{
			// Because rows is non-zero, GridLayout derives the column count from the number of
			// added components, so all buttons share one row in equal-width cells.
			GridLayout gl = new GridLayout();
			gl.setRows(1);
			gl.setColumns(5);
			jPanel3 = new JPanel();
			jPanel3.setOpaque(false);
			jPanel3.setLayout(gl);
			
			// Buttons appear left to right in the order they are added.
			jPanel3.add(getJButtonFirstPage(), null);
			jPanel3.add(getJButtonPreviousPage(), null);
			jPanel3.add(getJButtonNextPage(), null);
			jPanel3.add(getJButtonClearTable(), null);
			jPanel3.add(getJButtonDetails(), null);
			jPanel3.add(getJButtonOpenUrl(), null);
		}
		return jPanel3;
	}

	private JSplitPane getJSplitPane()
	{
		if (jSplitPane == null)
		{
			jSplitPane = new JSplitPane();
			jSplitPane.setName("jSplitPane");
			// DIVIDER1 must hold an integer pixel position; a non-numeric value makes
			// Integer.parseInt throw NumberFormatException while the window is being built.
			jSplitPane.setDividerLocation(Integer.parseInt(mainWindowProperties.getStringPropertyValue("DIVIDER1")));
			jSplitPane.setRightComponent(getJPanelRight());
			jSplitPane.setLeftComponent(getJSplitPaneLeft());
			// Adds the small arrows that collapse either side of the divider with one click.
			jSplitPane.setOneTouchExpandable(true);
		}
		return jSplitPane;
	}

	private JPanel getJPanel7()
	{
		if (jPanel7 == null)
		{
			// One GridBag row: label at x 0, URL field at x 1, then two buttons at x 2 and x 3.
			GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
			gridBagConstraints39.gridx = 3;
			gridBagConstraints39.gridy = 0;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridy = 0;
			gridBagConstraints11.gridx = 2;
			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints17.gridx = 1;
			gridBagConstraints17.gridy = 0;
			gridBagConstraints17.insets = new Insets(0, 2, 0, 3);
			// Only the URL field has a non-zero weightx, so it receives all extra horizontal space
			// and the label and buttons keep their preferred widths.
			gridBagConstraints17.weightx = 1.0D;
			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.gridy = 0;
			// A 5-pixel left inset keeps the label off the panel edge; the field's insets of 2 and
			// 3 separate it from its neighbours.
			gridBagConstraints16.insets = new Insets(0, 5, 0, 0);
			gridBagConstraints16.gridx = 0;
			jLabel4 = new JLabel();
			jLabel4.setText(ControlerLanguage.downloadUrl);

			jPanel7 = new JPanel();
			jPanel7.setLayout(new GridBagLayout());
			// A preferred width of 0 leaves the width to the parent layout, while the height of 30
			// fixes the row's preferred height.
			jPanel7.setPreferredSize(new Dimension(0, 30));
			jPanel7.add(jLabel4, gridBagConstraints16);
			jPanel7.add(getJTextFieldURL(), gridBagConstraints17);
			jPanel7.add(getJButtonAdd2(), gridBagConstraints11);
			jPanel7.add(getJButtonDownloadProfiles(), gridBagConstraints39);
		}
		return jPanel7;
	}

	private JSplitPane getJSplitPane2()
	{
		if (jSplitPane2 == null)
		{
			jSplitPane2 = new JSplitPane();
			// Vertical orientation stacks the download panel above the player panel.
			jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
			jSplitPane2.setTopComponent(getJPanel9());
			jSplitPane2.setBottomComponent(getJPanel8());
			jSplitPane2.setOneTouchExpandable(true);
			// DIVIDER2 has the same integer requirement as DIVIDER1.
			jSplitPane2.setDividerLocation(Integer.parseInt(mainWindowProperties.getStringPropertyValue("DIVIDER2")));

		}
		return jSplitPane2;
	}

	private JIconTextField getJTextFieldURL()
	{
		if (jTextFieldURL == null)
		{
			jTextFieldURL = new JIconTextField();
			// The initial hint text is drawn in light gray to set it apart from text the user
			// types.
			jTextFieldURL.setText(ControlerLanguage.downloadUrlTextFieldDefault);
			jTextFieldURL.setToolTipText(ControlerLanguage.downloadUrlTextFieldTooltip);
			jTextFieldURL.setForeground(Color.lightGray);
			jTextFieldURL.setFont(new Font("Tahoma", Font.PLAIN, 11));
			jTextFieldURL.addMouseListener(new java.awt.event.MouseAdapter()
			{
				@Override
				public void mouseClicked(java.awt.event.MouseEvent e)
				{
					// BUTTON3 is the right mouse button under standard AWT mapping; other clicks
					// do nothing here.
					if (MouseEvent.BUTTON3 == e.getButton())
					{
						JPopupMenu popup = getPopupPaste();
						// The paste popup opens at the click point, in coordinates relative to the
						// URL field.
						popup.show(jTextFieldURL, e.getX(), e.getY());

					}
				}
			});
		}
		return jTextFieldURL;
	}

	private JPanel getJPanel8()
	{
		if (jPanel8 == null)
		{
			jPanel8 = new JPanel();
			// The panel is handed to a PlayerModel at creation and registered on
			// activePlayerModels, so that object must already exist.
			MainFrame.activePlayerModels.setEmbedPlayer(new PlayerModel(jPanel8, true));
		}
		return jPanel8;
	}

	private JPanel getJPanel9()
	{
		if (jPanel9 == null)
		{
			GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
			gridBagConstraints20.fill = GridBagConstraints.BOTH;
			gridBagConstraints20.gridy = 0;
			gridBagConstraints20.weightx = 1.0;
			// With a single cell, any positive weighty lets it take all vertical space; fill BOTH
			// then stretches the scroll pane to the panel's full size.
			gridBagConstraints20.weighty = 100.0;
			gridBagConstraints20.gridx = 0;
			jPanel9 = new JPanel();
			jPanel9.setLayout(new GridBagLayout());
			// The titled border uses the same Tahoma 11 font as the URL field, with a blue title
			// color.
			jPanel9.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.downloadPanel,
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanel9.add(getJScrollPane1(), gridBagConstraints20);
		}
		return jPanel9;
	}

	private JScrollPane getJScrollPane1()
	{
		if (jScrollPane1 == null)
		{
			jScrollPane1 = new JScrollPane();
			// Wraps the download table in a scroll pane so long lists scroll inside the top half
			// of the vertical split.
			jScrollPane1.setViewportView(getJTableDownload());
		}
		return jScrollPane1;
	}
}
