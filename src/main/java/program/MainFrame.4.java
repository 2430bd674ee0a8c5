/*
 * Builds the main window's download table and its right-click and main menus, and connects each
 * menu action to the download selected in the table. The table is created lazily in
 * getJTableDownload, which picks a simple or complex table model and matching renderers from a
 * stored property and sizes the columns from stored widths. A right-click selects the row under
 * the mouse and then asks getJPopupMenu for the menu. That menu is built once, but its items are
 * enabled or disabled again from the selected item's DownloadStatus on every call. The handlers
 * read the selection through the static jTableDownload and downloadsTableModel, so they and other
 * classes share one table and one model.
 */
package program;

import about.About_GUI;
import convert.gui.ConvertFile_GUI;
import download.DownloadItem;
import download.DownloadStatus;
import download.gui.ButtonsCellComponent;
import download.gui.CheckBoxRenderer;
import download.gui.DescriptionCellRenderer;
import download.gui.DownloadsTableModelComplex;
import download.gui.DownloadsTableModelSimple;
import download.gui.MyTableModel;
import download.gui.ProgressCellRenderer;
import download.gui.SimpleProgressCellRenderer;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

import language.ControlerLanguage;
import player.gui.FilesFilter;
import settings.MainWindowProperties;
import settings.gui.Settings_GUI;

/**
 * Every getX method follows the same lazy pattern: it creates its component on the first call,
 * attaches the listener, and returns the same instance on later calls.
 */
public class MainFrame {
	
	/**
	 * Created when the class is first used; it supplies the table-model choice and the saved
	 * column widths read in getJTableDownload.
	 */
	public static MainWindowProperties mainWindowProperties=new MainWindowProperties("Core2.raf");

	/**
	 * Holds the raw SIMPLE_TABLE_MODEL property once the table is built; it is compared
	 * case-insensitively with "yes", and any other value selects the complex model.
	 */
	public static String simpleTableModel="";
	public static Players activePlayerModels;
	
	public static JFrame jFrame = null;
	private JPanel jContentPane = null;
	/**
	 * Static, so code outside this class and the anonymous listeners here reach the same table; it
	 * stays null until getJTableDownload first runs.
	 */
	public static JTable jTableDownload = null;
	/**
	 * Either a DownloadsTableModelSimple or a DownloadsTableModelComplex, fixed when the table is
	 * created; its getRowItem maps a row index to the DownloadItem that every action works on.
	 */
	public static MyTableModel downloadsTableModel=null;
	private JPopupMenu jPopupMenu = null;
	private JMenuItem jMenuItemPause = null;
	private JMenuItem jMenuItemResume = null;
	private JMenuItem jMenuItemRestart = null;
	private JMenuItem jMenuItemRemove = null;
	private JMenuItem jMenuItemRemoveCompleted = null;
	private JMenuItem jMenuItemSettings = null;
	private JMenuItem jMenuItemPlayFile = null;
	private JMenuItem jMenuItemPlay = null;
	private JMenuItem jMenuItemOpenDirectory = null;
	private JMenu jMenuSaveAs = null;
	private JMenuItem jMenuItemAdvConvert = null;
	private JMenuItem jMenuItemConvertFile = null;
	private JMenu menuInfo = null;
	private JMenuItem jMenuItemAbout = null;
	private JMenuItem jMenuItemOriginalFile = null;
	private JMenuItem jMenuItemRename = null;

	
	/**
	 * This method initializes jTableDownload	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getJTableDownload() {
		// The static field doubles as the "already built" flag, so a second call, even through
		// another MainFrame instance, returns the existing table untouched.
		if (jTableDownload == null) {
			
			simpleTableModel = mainWindowProperties.getStringPropertyValue("SIMPLE_TABLE_MODEL");
			DescriptionCellRenderer dcr=null;
			// The renderers go on different column indexes per model: in the simple model,
			// progress is column 2 and a check box is column 5; in the complex model, description,
			// progress and buttons are columns 0, 1 and 2.
			if (simpleTableModel.equalsIgnoreCase("yes"))
			{
				//ide u jednostavan model
				downloadsTableModel = new DownloadsTableModelSimple();
				jTableDownload = new JTable(downloadsTableModel);
				jTableDownload.setRowHeight(20);
				
				//download progress
				jTableDownload.getColumnModel().getColumn(2).setCellRenderer(new SimpleProgressCellRenderer(0, 100));
				jTableDownload.getColumnModel().getColumn(5).setCellRenderer(new CheckBoxRenderer());
				
				jTableDownload.setShowVerticalLines(true);
				
				// The stored width array must hold at least as many entries as the table has
				// columns, because niz[i] is read for every column; each double is rounded, so
				// 87.5 becomes a preferred width of 88.
				double[]niz = mainWindowProperties.getDoublePropertyValue("TABLE_SIMPLE_WIDTH");
				TableColumn column=null;
				for (int i = 0; i < jTableDownload.getColumnCount(); i++) {
					column = jTableDownload.getColumnModel().getColumn(i);
					column.setPreferredWidth((int) Math.round(niz[i]));
				}
			}
			else
			{//ide u komplikovan model
				downloadsTableModel = new DownloadsTableModelComplex();
				jTableDownload = new JTable(downloadsTableModel);
				jTableDownload.setSelectionBackground(new Color(191, 224, 243));
				// Rows are taller here than the simple model's 20 pixels; the componentResized
				// listener below may later adjust individual row heights through the description
				// renderer.
				jTableDownload.setRowHeight(60);
				
				dcr = new DescriptionCellRenderer();				
				jTableDownload.getColumnModel().getColumn(0).setCellRenderer(dcr);
				//download progress
				jTableDownload.getColumnModel().getColumn(1).setCellRenderer(new ProgressCellRenderer());
				// The same component class is set as both renderer and editor for column 2,
				// because a Swing renderer only paints a cell, while an editor is what receives
				// mouse clicks on the buttons.
				jTableDownload.getColumnModel().getColumn(2).setCellRenderer(new ButtonsCellComponent());
				jTableDownload.getColumnModel().getColumn(2).setCellEditor(new ButtonsCellComponent());			
				
				jTableDownload.setShowVerticalLines(false);   
				
								
				double[]niz = mainWindowProperties.getDoublePropertyValue("TABLE_COMPLEX_WIDTH");
				TableColumn column=null;
				for (int i = 0; i < jTableDownload.getColumnCount(); i++) {
					column = jTableDownload.getColumnModel().getColumn(i);
					column.setPreferredWidth((int) Math.round(niz[i]));
				}
			}
						
			
			
			jTableDownload.setSelectionForeground(Color.WHITE);
			// With reordering disabled, view column i stays model column i, which keeps the stored
			// width array and the renderer indexes matched to the right columns.
			jTableDownload.getTableHeader().setReorderingAllowed(false);
			// Single selection matters because every action reads exactly one index from
			// getSelectedRow.
			jTableDownload.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);				
			// With automatic resizing off, the preferred widths set above are kept as given rather
			// than being stretched or shrunk to fit the table's width.
			jTableDownload.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			jTableDownload.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent e){
					// Button 3 is MouseEvent.BUTTON3, the right button on a standard mouse. The
					// row is selected before the menu is fetched because getJPopupMenu reads the
					// selected row to decide which items are enabled.
					if(3==e.getButton())
					{
						int rowIndex=jTableDownload.rowAtPoint(e.getPoint());
						// rowAtPoint returns -1 when the click lands outside any row. No menu is
						// shown in that case, so getJPopupMenu never runs without a selected row
						// from this path.
						if(rowIndex == -1) {return;}
						jTableDownload.setRowSelectionInterval(rowIndex, rowIndex);						
						JPopupMenu popup = getJPopupMenu();
						popup.show(jTableDownload, e.getX(), e.getY());
					}
				}
			});
			
			
			// dcr is copied into a final local so the anonymous listener can capture it; it stays
			// null in the simple model, so the resize handler then does nothing.
			final DescriptionCellRenderer dcr2=dcr;
			jTableDownload.addComponentListener(new ComponentAdapter(){
				@Override
				public void componentResized(final ComponentEvent e) {
					System.out.println("Prva kolona downloads tabele: componentResized()");
					if (dcr2!=null)
					{
						// On every resize, each row's height is recomputed by the description
						// renderer, passing true only for the row that is currently selected.
						for (int i = 0; i < MainFrame.downloadsTableModel.getRowCount(); i++)
						{
							boolean selected=false;
							
							//ako je tekuci row selektovan, selektuj ga i u rendereru
							if (jTableDownload.getSelectedRow()==i) {selected=true;}
							dcr2.updateRowHeight(MainFrame.downloadsTableModel.getRowItem(i),selected,MainFrame.jTableDownload);
						}
						return;
					}
				}
			});
			
		}
		return jTableDownload;
	}

	/**
	 * This method initializes jPopupMenu	
	 * 	
	 * @return javax.swing.JPopupMenu	
	 */
	private JPopupMenu getJPopupMenu() {
		// Items are created and added only the first time; the order here is the on-screen order,
		// with separators grouping the open/rename/save items, the pause/resume/restart items and
		// the two remove items.
		if (jPopupMenu == null) {
			jPopupMenu = new JPopupMenu();
			jPopupMenu.add(getJMenuItemPlay());
			jPopupMenu.add(getJMenuItemOpenDirectory());
			jPopupMenu.add(getJMenuItemOpenWebpage());
			
			
			jPopupMenu.add(getJMenuItemRename());
			jPopupMenu.add(getJMenuSaveAs());
			jPopupMenu.addSeparator();
			
			jPopupMenu.add(getJMenuItemPause());
			jPopupMenu.add(getJMenuItemResume());
			jPopupMenu.add(getJMenuItemRestart());			
			jPopupMenu.addSeparator();
			jPopupMenu.add(getJMenuItemRemove());
			jPopupMenu.add(getJMenuItemRemoveCompleted());
		}
		// Runs on every call, so the enabled states always reflect the row selected at that
		// moment; the caller must make sure a row is selected, since the index is passed straight
		// to getRowItem.
		int row=MainFrame.jTableDownload.getSelectedRow();
		DownloadItem item=MainFrame.downloadsTableModel.getRowItem(row);
		DownloadStatus status=item.getStatus();
		
		jMenuItemPlay.setEnabled(status.canPlay(item));		
		jMenuItemOpenDirectory.setEnabled(true);		
		// Rename and Save As are offered only for a completed download that is not converting; an
		// item in CONVERTING that counts as completed still has both disabled.
		if(status.isDownloadCompleted(item) && status!=DownloadStatus.CONVERTING) {jMenuItemRename.setEnabled(true);} else {jMenuItemRename.setEnabled(false);}
		
		if(status.isDownloadCompleted(item) && status!=DownloadStatus.CONVERTING) {jMenuSaveAs.setEnabled(true);} else {jMenuSaveAs.setEnabled(false);}            

		jMenuItemPause.setEnabled(status.canPause());
		jMenuItemResume.setEnabled(status.canResume());
		// Restart follows the opposite test: it is available while the download is unfinished and
		// disabled once isDownloadCompleted holds.
		jMenuItemRestart.setEnabled(!status.isDownloadCompleted(item));
		
		jMenuItemRemove.setEnabled(true);
		jMenuItemRemoveCompleted.setEnabled(true);
		return jPopupMenu;
	}

	/**
	 * This method initializes jMenuItemPause	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemPause() {
		if (jMenuItemPause == null) {
			jMenuItemPause = new JMenuItem();
			jMenuItemPause.setText(ControlerLanguage.popup1Pause);
			jMenuItemPause.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {   
					// Acts on whichever row is selected when the item is clicked, which the
					// right-click handler set just before showing the menu.
					int index = jTableDownload.getSelectedRow();
					downloadsTableModel.getRowItem(index).pause();
				}
			});
		}
		return jMenuItemPause;
	}

	/**
	 * This method initializes jMenuItemResume	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemResume() {
		if (jMenuItemResume == null) {
			jMenuItemResume = new JMenuItem();
			jMenuItemResume.setText(ControlerLanguage.popup1Resume);
			jMenuItemResume.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int index = jTableDownload.getSelectedRow();
					downloadsTableModel.getRowItem(index).resume();
				}
			});
		}
		return jMenuItemResume;
	}

	/**
	 * This method initializes jMenuItemRestart	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemRestart() {
		if (jMenuItemRestart == null) {
			jMenuItemRestart = new JMenuItem();
			jMenuItemRestart.setText(ControlerLanguage.popup1Restart);
			jMenuItemRestart.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int index = jTableDownload.getSelectedRow();
					// showConfirmDialog returns 1 (JOptionPane.NO_OPTION) when the user picks No,
					// which cancels the restart; Yes returns 0 and the restart goes ahead.
					int pv = JOptionPane.showConfirmDialog(jContentPane, ControlerLanguage.downloadMsg1, ControlerLanguage.information, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
					if(pv==1) return;						
					downloadsTableModel.getRowItem(index).restart();
				}
			});
		}
		return jMenuItemRestart;
	}

	/**
	 * This method initializes jMenuItemRemove	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemRemove() {
		if (jMenuItemRemove == null) {
			jMenuItemRemove = new JMenuItem();
			jMenuItemRemove.setText(ControlerLanguage.popup1Remove);
			jMenuItemRemove.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					removeSelectedDownload();
				}
			});
		}
		return jMenuItemRemove;
	}
	
	/**
	 * This method initializes jMenuItemRemoveCompleted	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemRemoveCompleted() {
		if (jMenuItemRemoveCompleted == null) {
			jMenuItemRemoveCompleted = new JMenuItem();
			jMenuItemRemoveCompleted.setText(ControlerLanguage.popup1Remove2);
			jMenuItemRemoveCompleted.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					removeCompletedDownloads();
				}
			});
		}
		return jMenuItemRemoveCompleted;
	}
	
	/**
	 * This method initializes jMenuItemSettings	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemSettings() {
		if (jMenuItemSettings == null) {
			jMenuItemSettings = new JMenuItem();
			jMenuItemSettings.setText(ControlerLanguage.menuSettings);
			// The icon is loaded as a classpath resource, so the image has to be packaged under
			// /images/menu.
			jMenuItemSettings.setIcon(new ImageIcon(this.getClass().getResource("/images/menu/edit.png")));
			jMenuItemSettings.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {   
					// A new Settings_GUI owned by the main frame is built each time the item is
					// chosen.
					new Settings_GUI(jFrame).setVisible(true);
				}
			});
		}
		return jMenuItemSettings;
	}    
	
	/**
	 * This method initializes jMenuItemPlayFile	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemPlayFile() {
		if (jMenuItemPlayFile == null) {
			jMenuItemPlayFile = new JMenuItem();
			jMenuItemPlayFile.setText(ControlerLanguage.menuPlayFile);
			jMenuItemPlayFile.setIcon(new ImageIcon(this.getClass().getResource("/images/menu/play.png")));
			jMenuItemPlayFile.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {   
					try {
						JFileChooser fc = new JFileChooser();
						// A fresh JApplet serves only as the parent component for the dialog, so
						// the chooser is not owned by jFrame.
						JApplet ap=new JApplet();
						fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
						// FILES_ONLY means a directory cannot be returned as the selection, while
						// FilesFilter decides which files are listed.
						fc.setFileFilter(new FilesFilter());
						
						int povratnaVrednost = fc.showOpenDialog(ap);
						
						//ako je filechooser zatvoren sa open vratice 0
						if(povratnaVrednost == JFileChooser.APPROVE_OPTION)
						{
							File f = fc.getSelectedFile();							
							//play file
							activePlayerModels.playFileInNewPlayer(f.getAbsolutePath(),null);
						}
					}	
										

					catch (Exception e2) {
						// Any exception from the chooser or the player ends here and is reported
						// through prikaziPoruku with 0, the same code the other failure paths
						// pass.
						prikaziPoruku(0,ControlerLanguage.playerMsg1);
					}
				}
			});
		}
		return jMenuItemPlayFile;
	}
	
	/**
	 * This method initializes jMenuItemPlay	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemPlay() {
		if (jMenuItemPlay == null) {
			jMenuItemPlay = new JMenuItem();
			jMenuItemPlay.setText(ControlerLanguage.popup1Play);
			jMenuItemPlay.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {  		  
					int index = jTableDownload.getSelectedRow();  						
					DownloadItem item=downloadsTableModel.getRowItem(index);
					// Both the item and its output path are handed to the player, so playback is
					// tied to that download.
					String filePath=downloadsTableModel.getRowItem(index).getFileOut().getAbsolutePath();
					//play file
					activePlayerModels.playFileInNewPlayer(filePath,item);  					

				}
			});
		}
		return jMenuItemPlay;
	}    
	
	/**
	 * This method initializes jMenuItemOpenDirectory	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemOpenDirectory() {
		if (jMenuItemOpenDirectory == null) {
			jMenuItemOpenDirectory = new JMenuItem();
			jMenuItemOpenDirectory.setText(ControlerLanguage.popup1OpenDir);
			jMenuItemOpenDirectory.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try				{
						int index = jTableDownload.getSelectedRow();
						String parent = downloadsTableModel.getRowItem(index).getSaveTo();
						// Builds a single command string that runs explorer.exe with the item's
						// save folder; if exec throws, for example when explorer.exe cannot be
						// started, the convertMsg4 message is shown instead.
						String command = "explorer.exe \"" + parent + "\\ \" ";
						
			            Runtime.getRuntime().exec(command);
					}catch(Exception e2)
					{
						prikaziPoruku(0,ControlerLanguage.convertMsg4);
					}
				}
			});
		}
		return jMenuItemOpenDirectory;
	}
	
	/**
	 * This method initializes jMenuSaveAs	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getJMenuSaveAs() {
		if (jMenuSaveAs == null) {
			jMenuSaveAs = new JMenu();
			jMenuSaveAs.setText(ControlerLanguage.popup1SaveAs);
			// The submenu lists, in order, saving the original file, whatever getJMenuSC returns,
			// and the advanced conversion dialog.
			jMenuSaveAs.add(getJMenuItemOriginalFile());
			jMenuSaveAs.add(getJMenuSC());
			jMenuSaveAs.add(getJMenuItemAdvConvert());
		}
		return jMenuSaveAs;
	}
	
	/**
	 * This method initializes jMenuItemAdvConvert	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemAdvConvert() {
		if (jMenuItemAdvConvert == null) {
			jMenuItemAdvConvert = new JMenuItem();
			jMenuItemAdvConvert.setText(ControlerLanguage.popup1SaveAs3);
			jMenuItemAdvConvert.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					int row = jTableDownload.getSelectedRow();
					DownloadItem item=downloadsTableModel.getRowItem(row);					
					// Opens the conversion dialog with the selected download's output path, while
					// the main menu's Convert File item uses the constructor without a path.
					new ConvertFile_GUI(jFrame,item.getFileOut().getAbsolutePath()).setVisible(true);
				}
			});
		}
		return jMenuItemAdvConvert;
	}
	
	/**
	 * This method initializes jMenuItemConvertFile	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemConvertFile() {
		if (jMenuItemConvertFile == null) {
			jMenuItemConvertFile = new JMenuItem();
			jMenuItemConvertFile.setText(ControlerLanguage.menuConvertFile);
			jMenuItemConvertFile.setIcon(new ImageIcon(this.getClass().getResource("/images/menu/convert.png")));
			jMenuItemConvertFile.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {     
					new ConvertFile_GUI(jFrame).setVisible(true);
				}
			});
		}
		return jMenuItemConvertFile;
	} 
	

	/**
	 * This method initializes menuInfo	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getMenuInfo() {
		if (menuInfo == null) {
			menuInfo = new JMenu();
			menuInfo.setText(ControlerLanguage.menuInfo);
			menuInfo.setMargin(new Insets(2, 2, 2, 2));
			menuInfo.add(getJMenuItemHelp());
			
			menuInfo.add(getJMenuItemTutorial());
			menuInfo.add(getJMenuItemHosters());
			menuInfo.addSeparator();
			
			menuInfo.add(getJMenuItemSendFeedback());
			menuInfo.add(getJMenuItemFacebook());
			menuInfo.add(getJMenuItemBuy());
			menuInfo.add(getJMenuItemRegister());
			menuInfo.add(getJMenuItemFreeRestrictions());
			menuInfo.addSeparator();
			menuInfo.add(getJMenuItemAbout());
		}
		return menuInfo;
	}

	/**
	 * This method initializes jMenuItemAbout	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemAbout() {
		if (jMenuItemAbout == null) {
			jMenuItemAbout = new JMenuItem();
			jMenuItemAbout.setText(ControlerLanguage.menuAbout);
			jMenuItemAbout.setIcon(new ImageIcon(this.getClass().getResource("/images/menu/about.png")));
			jMenuItemAbout.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Each click builds a new About_GUI owned by the main frame.
					new About_GUI(jFrame).setVisible(true);
				}
			});
		}
		return jMenuItemAbout;
	}

	
	/**
	 * This method initializes jMenuItemOriginalFile	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemOriginalFile() {
		if (jMenuItemOriginalFile == null) {
			jMenuItemOriginalFile = new JMenuItem();
			jMenuItemOriginalFile.setText(ControlerLanguage.popup1SaveAs1);
			jMenuItemOriginalFile.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {   
					int row = jTableDownload.getSelectedRow();
					DownloadItem item=downloadsTableModel.getRowItem(row);
					
					// The warning appears only while the original still exists; it shows the full
					// output path, and choosing No (returned as 1) aborts before any chooser
					// opens.
					if(item.isOriginalDeleted()==false) {
						int pv = JOptionPane.showConfirmDialog(jContentPane, ControlerLanguage.convertMsg31+"\n"+ControlerLanguage.convertMsg32+" "+downloadsTableModel.getRowItem(row).getFileOut().getAbsolutePath()+".\n"+ControlerLanguage.convertMsg33, ControlerLanguage.information, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
						if(pv==1) return;						
					}	
					
					JFileChooser jfc=null;
					int returnValue = 0;
					jfc=new JFileChooser();
					jfc.setDialogTitle("Save file as");
					
					try {
						// Only the file name, without its folder, is preselected, so the chooser
						// keeps its default directory and fills in that name; any failure here is
						// ignored and the chooser opens with no name.
						File f = new File(item.getFileOut().getName());
						jfc.setSelectedFile(f);
					} catch (Exception e1) {
					}
					returnValue = jfc.showSaveDialog(jFrame);
					if (returnValue == JFileChooser.APPROVE_OPTION) {								
						String strFileDest = jfc.getSelectedFile().getPath(); 
						String sourceName=item.getFileOut().getName();
						// The suffix is everything from the first dot of the source name: for
						// "clip.part1.mp4" it is ".part1.mp4", so a destination "D:\out\video"
						// becomes "D:\out\video.part1.mp4". A destination already ending in that
						// suffix is left unchanged, and a name without a dot uses the whole name
						// as the suffix.
						if(sourceName.indexOf(".")!=-1) sourceName=sourceName.substring(sourceName.indexOf("."));
						if(!strFileDest.endsWith(sourceName)) strFileDest=strFileDest+sourceName;
						FileInputStream in=null;
						FileOutputStream out=null;
						try
						{
							in = new FileInputStream(item.getFileOut());
							out = new FileOutputStream(new File(strFileDest));

							// Copies in 1024-byte chunks; read returns -1 at end of file, and
							// writing only readBytes bytes keeps the last, shorter chunk from
							// carrying stale bytes left in the buffer.
							byte[] buffer = new byte[1024];
							int readBytes;
							while((readBytes = in.read(buffer)) != -1) 
							{
								out.write(buffer,0, readBytes);
							}
							out.close();
							in.close();
							// Success is reported through prikaziPoruku with 1 and the handler
							// returns, so the failure message is reached only through the catch.
							prikaziPoruku(1,ControlerLanguage.convertMsg1);		
							return;
						}catch(Exception e1)
						{
							e1.printStackTrace();

							// Each stream is closed in its own try, and any exception from closing
							// is swallowed, so a stream that failed or was never opened does not
							// stop the other from closing before the error message.
							try{out.close();}catch(Exception e11){}
							try{in.close();}catch(Exception e12){}
							prikaziPoruku(0,ControlerLanguage.convertMsg2);
						}
					}
				}
			});
		}
		return jMenuItemOriginalFile;
	}
}
