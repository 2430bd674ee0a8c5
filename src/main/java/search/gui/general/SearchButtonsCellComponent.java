/*
 * Provides a single panel of three stacked buttons for a search-results row: add a download, pick
 * a download profile, and preview the video. The one instance serves as both table cell renderer
 * and cell editor, and both paths go through updateData, which stores the row's item in a shared
 * field. The button handlers act on that stored item, check that it is still in the videos model,
 * and then ask the table to leave edit mode.
 */
package search.gui.general;

import download.gui.AddDownload_GUI;
import download.profile.DownloadProfile;
import download.profile.ManageDownloadProfiles_GUI;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import language.ControlerLanguage;

import program.MainFrame;

import search.gui.VideosTableItem;

/**
 * Being an editor as well as a renderer is what lets clicks reach the buttons, since Swing only
 * delivers mouse events to a live editor component; the same panel object is returned for every
 * row.
 */
public class SearchButtonsCellComponent extends AbstractCellEditor implements TableCellEditor,TableCellRenderer {

	private static final long serialVersionUID = 1L;

	/**
	 * Set on every render and every edit call, so the handlers act on whichever item was passed to
	 * updateData most recently.
	 */
	private VideosTableItem item; 
	private JPanel panel;
	private JButton buttonAdd;
	private JButton buttonAdd2;
	private JButton buttonPlay;
	
	public SearchButtonsCellComponent() {
		
		//panel 
		panel=new JPanel();
		panel.setOpaque(true);
		
		//buttonAdd
		buttonAdd=new JButton();
		buttonAdd.setIcon(new ImageIcon(getClass().getResource("/images/search/add.png")));
		buttonAdd.setMargin(new Insets(0, 0, 0, 0));
		buttonAdd.setBorderPainted(false);
		buttonAdd.setRolloverEnabled(false);
		buttonAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				if(item!=null) {
					// An index of -1 means the item is no longer in the videos model, so only a
					// status message is shown; this early return also skips fireEditingStopped.
					int index=MainFrame.videosTableModel.getItemIndex(item);
					System.out.println("button Add - index="+index);
					if(index==-1) {
						MainFrame.jLabelStatus.setText(ControlerLanguage.mainStatus+" "+ControlerLanguage.downloadAddStatus1);	
						return;
					}else {
						try {
							// A null anywhere in this chain throws, which the catch below turns
							// into an error message.
							String videoUrl=item.getVideoEntry().getMediaGroup().getPlayer().getUrl();
							// Duplicate guard: a URL that already has a row in the downloads model
							// is not added again.
							if(MainFrame.downloadsTableModel.getRowIndex(videoUrl)!=-1) {
								MainFrame.prikaziPoruku(1, ControlerLanguage.downloadAddMsg2);
								return;
							}else {
								AddDownload_GUI addDownload_GUI=new AddDownload_GUI(MainFrame.jFrame, videoUrl, "");
								addDownload_GUI.setVisible(true);
							}
						} catch (Exception e1) {
							e1.printStackTrace();
							MainFrame.prikaziPoruku(0, ControlerLanguage.downloadAddMsg1);
						}
					}
				}
				
				// Notifies the table that editing has finished, so it removes the editor and
				// paints the cell with the renderer again.
				fireEditingStopped();
		    }
		});
		
		//buttonAdd2
		buttonAdd2=new JButton();
		buttonAdd2.setIcon(new ImageIcon(getClass().getResource("/images/search/load.png")));
		buttonAdd2.setMargin(new Insets(0, 0, 0, 0));
		buttonAdd2.setBorderPainted(false);
		buttonAdd2.setRolloverEnabled(false);
		buttonAdd2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				if(item!=null) {
					int index=MainFrame.videosTableModel.getItemIndex(item);
					System.out.println("button Add2 - index="+index);
					if(index==-1) {
						MainFrame.jLabelStatus.setText(ControlerLanguage.mainStatus+" "+ControlerLanguage.downloadAddStatus1);	
						return;
					}else {
						try {
							// The popup opens at the mouse position inside the table;
							// getMousePosition returns null when the pointer is outside the table,
							// and the resulting exception is only printed.
							getPopup(item)
								.show(MainFrame.jTableVideos, MainFrame.jTableVideos.getMousePosition().x, MainFrame.jTableVideos.getMousePosition().y);
							
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				}
				
				fireEditingStopped();
		    }
		});
		
		//buttonPlay
		buttonPlay=new JButton();
		buttonPlay.setIcon(new ImageIcon(getClass().getResource("/images/play.png")));
		buttonPlay.setMargin(new Insets(0, 0, 0, 0));
		buttonPlay.setBorderPainted(false);
		buttonPlay.setRolloverEnabled(false);
		buttonPlay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				if(item!=null) {
					MainFrame.previewPlayer.playVideoTableItem(item);
				}
				
				fireEditingStopped();
		    }
		});
		
		//layout
		GridLayout gd=new GridLayout();
        gd.setColumns(1);
        gd.setRows(3);
		panel.setLayout(gd);
		
		//dodavanje u panel
		panel.add(buttonAdd);
		panel.add(buttonAdd2);
		panel.add(buttonPlay);
		
		
	}
	
	
	
	
	
	
	
	
	
	
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		VideosTableItem item=(VideosTableItem)value;
		updateData(item, isSelected, table);
		return panel;
	}
	
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		VideosTableItem item=(VideosTableItem)value;
		// The editor always passes true, so the row being clicked is drawn with the selection
		// background.
		updateData(item, true, table);
		return panel;
	}

	@Override
	public Object getCellEditorValue() {
		// No value is written back to the model, because editing here exists only to receive
		// button clicks.
		return null;
	}
	
	
	
	
	
	
	public void updateData(VideosTableItem item, boolean isSelected, JTable table) {
		
		this.item=item;
		
		if (isSelected) {
			this.panel.setBackground(table.getSelectionBackground());
		} else {
			this.panel.setBackground(table.getSelectionForeground());
		}
	}
	
	
	
	
	
	
	/**
	 * Adds one entry per profile, in the order getProfiles returns them, then a separator and a
	 * final settings entry, built by passing a null profile.
	 */
	private JPopupMenu getPopup(VideosTableItem item) {
		JPopupMenu popup=new JPopupMenu();
		
		Vector<DownloadProfile> list=MainFrame.controllerDownloadProfiles.getProfiles();
		for(int i=0;i<list.size();i++) {
			popup.add( getJMenuItemDownloadProfile(item, list.elementAt(i)) );
		}
		
		popup.addSeparator();
		
		popup.add( getJMenuItemDownloadProfile(item, null) );
		
		
		return popup;
	}
	
	/**
	 * The listener works out which entry was chosen from the item's text, not from the profile
	 * object, so the text format set here must match the parsing below.
	 */
	private JMenuItem getJMenuItemDownloadProfile(VideosTableItem item, DownloadProfile profile) {
		VideosTableItem it=item;
		JMenuItem menuItem=new JMenuItem();
		menuItem.setFont(new Font("Tahoma", Font.BOLD, 11));
		
		if(profile!=null) {
			menuItem.setText(ControlerLanguage.downloadProfilesPrefix+" "+profile.getName());
			// A profile with no extension, or with a video extension, gets the video icon.
			if(profile.getExtension()!=null && profile.getExtension().isVideo()==false) {
				//audio
				menuItem.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-audio.png")));
			}else {
				//video
				menuItem.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-video.png")));
			}
		}else {
			menuItem.setText(ControlerLanguage.downloadProfilesTitle);
			menuItem.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-settings.png")));
		}
		
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				String kliknutTekst=((JMenuItem)e.getSource()).getText();
				
				if(kliknutTekst.equals(ControlerLanguage.downloadProfilesTitle)) {
					
					//otvori prozor sa download profiles settings
					ManageDownloadProfiles_GUI gui=new ManageDownloadProfiles_GUI(MainFrame.jFrame);
					gui.setVisible(true);
					
					return;
				}
				
				// Strips the prefix and the following space to recover the profile name, e.g. a
				// prefix of length 7 on "Profile HD" gives substring(8) = "HD"; text no longer
				// than the prefix is left unchanged.
				if(kliknutTekst.length()>ControlerLanguage.downloadProfilesPrefix.length()) {
					kliknutTekst=kliknutTekst.substring(ControlerLanguage.downloadProfilesPrefix.length()+1);
				}
				
				System.out.println("kliknuto na: ~"+kliknutTekst+"~");
				
				// Uses the item captured when the menu was built, not the shared field, which may
				// have moved on to another row.
				String videoUrl=it.getVideoEntry().getMediaGroup().getPlayer().getUrl();
				if(MainFrame.downloadsTableModel.getRowIndex(videoUrl)!=-1) {
					MainFrame.prikaziPoruku(1, ControlerLanguage.downloadAddMsg2);
				}else {
					// A name with no matching profile does nothing.
					DownloadProfile profile=MainFrame.controllerDownloadProfiles.getProfileWithName(kliknutTekst);
					if(profile==null) {
						return;
					}
					System.out.println("ime profila : ~"+profile.getName()+"~");
					// Adds the download straight away with the chosen profile, without opening the
					// add-download dialog.
					MainFrame.addDownloadFromStringDirectly(videoUrl, "", profile);
				}
			}
		});
		
		return menuItem;
	}
	
}
