/*
 * Builds the main window's Swing pieces for a download manager: an add button that normalizes a
 * typed or clipboard URL before opening the add dialog, a paste/clear popup for the URL field, the
 * toolbar, several menu items and a nested convert menu built from the loaded convert profiles.
 * Most getters create their component on the first call and return the same instance afterwards,
 * so each listener is attached only once. State is shared through static fields (frame, URL field,
 * download table and model, clipboard monitor, player registry), which listeners read only when
 * they fire. These fields must therefore be set before any action runs. Row actions resolve the
 * selected table row through downloadsTableModel.getRowItem and change that DownloadItem in place.
 */
package program;

import about.About_GUI;
import about.SupportedSites_GUI;

import convert.ControllerConvert;
import convert.gui.ConvertFile_GUI;
import convert.profile.Category;
import convert.profile.ConvertProfile;

import download.ClipboardMonitorThread;
import download.ControllerDownload;
import download.DownloadItem;
import download.DownloadStatus;
import download.gui.AddDownload_GUI;
import download.gui.AddUrl_GUI;
import download.gui.JIconTextField;
import download.gui.MyTableModel;
import download.gui.automode.AutoMode_GUI;
import hoster.ControllerHoster;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import language.ControlerLanguage;

import settings.DataBaseProperties;
import settings.gui.Settings_GUI;

/**
 * The static fields are shared by every instance, while the lazily built components are per
 * instance.
 */
public class MainFrame {
    /**
     * Assigned the first time getJJToolBarBar builds the toolbar and null until then; it is static
     * so code outside this instance can reach the auto mode button.
     */
    public static JButton button10 = null;
    /**
     * Read by the add button: while false, a URL whose hoster reports no demo availability is
     * refused before any dialog opens.
     */
    public static boolean isFullVersion = false; // default
    /**
     * Created once when the class loads; the buy button reads its PRICE property from it.
     */
    public static DataBaseProperties databaseProperties = new DataBaseProperties("Core1.raf");
    /**
     * Not assigned here; rename calls stopPlayerWithFile on it, so it must be set before a rename
     * with an existing output file runs.
     */
    public static Players activePlayerModels;
    
    /**
     * Both popup items call setAllowChange(false) on it, so it must be non-null before either item
     * fires.
     */
    public static ClipboardMonitorThread clipboardMonitor = null;
    // GUI
    public static JFrame jFrame = null;
    private JButton jButtonAdd2 = null;
    /**
     * Keeps a clip URL and clip name apart from its visible text; the add button prefers the clip
     * URL and falls back to the text.
     */
    public static JIconTextField jTextFieldURL = null;
    /**
     * Selected row indices from this table are passed unchanged to downloadsTableModel.getRowItem,
     * so every row action here takes view order to match model order.
     */
    public static JTable jTableDownload = null;
    public static MyTableModel downloadsTableModel = null;
    
    private JMenuItem jMenuItemHosters = null;
    private JMenuItem jMenuItemRename = null;
    private JToolBar jJToolBarBar = null;
    /**
     * The buy and register items and the buy button start hidden, and nothing in this class makes
     * them visible; they are public so other code can reach them.
     */
    public JMenuItem jMenuItemBuy = null;
    public JMenuItem jMenuItemRegister = null;
    private JMenuItem jMenuItemSendFeedback = null;
    private JMenuItem jMenuItemHelp = null;
    public JButton jButtonBuySoftware = null;
    private JMenu jMenuSC = null;
    private JMenuItem jMenuItemOpenWebpage = null;
    
    /**
     * The button is created once; its listener validates and normalizes the URL, then hands it
     * with the clip name to AddDownload_GUI.
     */
    private JButton getJButtonAdd2() {
	if (jButtonAdd2 == null) {
	    jButtonAdd2 = new JButton();
	    jButtonAdd2.setText(ControlerLanguage.downloadAdd);
	    jButtonAdd2.setFont(new Font("Tahoma", Font.BOLD, 11));
	    jButtonAdd2.setPreferredSize(new Dimension(68, 21));
	    jButtonAdd2.setToolTipText(ControlerLanguage.downloadAddTooltip);
	    jButtonAdd2.addActionListener(new ActionListener() {  
		public void actionPerformed(ActionEvent e) {
		    try{
			String clipURL = jTextFieldURL.getClipURL();
			String clipName = jTextFieldURL.getClipName();
			// An empty clip URL means nothing came from the clipboard, so the typed text is used
			// instead.
			if (clipURL.equals("")) clipURL = jTextFieldURL.getText();
			// Empty input or the untouched placeholder text ends the action silently, with no
			// message.
			if (clipURL.equals("") || clipURL.equalsIgnoreCase(ControlerLanguage.downloadUrlTextFieldDefault)) return;
			
			// add http://www to url start
			clipURL = clipURL.trim();
			if (!clipURL.startsWith("http") && !clipURL.startsWith("HTTP")){
			    if (!clipURL.startsWith("www.") && !clipURL.startsWith("WWW.")) clipURL = "http://www."+clipURL;
			    else  clipURL = "http://"+clipURL;
			}
			
			// The demo check runs before the duplicate check, so in the limited version a URL from
			// a hoster without a demo is refused even when it is already in the list.
			if (!MainFrame.isFullVersion && !ControllerHoster.getHosterFromUrl(clipURL).isDemoAvailable()){
			    prikaziPoruku(0, ControlerLanguage.downloadAddMsg3);
			    return;
			}
			
			// A URL that is already listed shows message type 1 and opens no dialog.
			if (isLinkAlreadyInserted(clipURL)){
			    prikaziPoruku(1, ControlerLanguage.downloadAddMsg2);
			    return;
			}
			new AddDownload_GUI(jFrame, clipURL, clipName).setVisible(true);
		    }catch(Exception ex){
			ex.printStackTrace();
			prikaziPoruku(0, ControlerLanguage.downloadAddMsg1);
		    }
		    
		}  
	    });
	}
	return jButtonAdd2;
    }
    /**
     * Unlike the other getters, this builds a new popup on every call, so each caller gets its own
     * menu and listeners.
     */
    private JPopupMenu getPopupPaste() {
	JPopupMenu copyPaste = new JPopupMenu();
	JMenuItem itemPaste = new JMenuItem();
	itemPaste.setText(ControlerLanguage.popup2Paste);
	itemPaste.addActionListener(new ActionListener() {  
	    public void actionPerformed(ActionEvent e) {
		// Both items reset the field the same way: no icon, black text, empty clip name and clip
		// URL. Because the clip URL is empty, the add button then reads the visible text.
		clipboardMonitor.setAllowChange(false);
		jTextFieldURL.setText(getClipboardText());
		jTextFieldURL.setIcon(null);
		jTextFieldURL.setForeground(Color.black);
		jTextFieldURL.setClipName("");
		jTextFieldURL.setClipURL("");
	    }  
	});
	copyPaste.add(itemPaste);
	
	JMenuItem itemClear = new JMenuItem();
	itemClear.setText(ControlerLanguage.popup2Clear);
	itemClear.addActionListener(new ActionListener() {  
	    public void actionPerformed(ActionEvent e) {
		clipboardMonitor.setAllowChange(false);
		jTextFieldURL.setText("");
		jTextFieldURL.setIcon(null);
		jTextFieldURL.setForeground(Color.black);
		jTextFieldURL.setClipName("");
		jTextFieldURL.setClipURL("");
	    }  
	});
	copyPaste.add(itemClear);
	
	return copyPaste;
    }
    private JMenuItem getJMenuItemHosters() {
	if (jMenuItemHosters == null) {
	    jMenuItemHosters = new JMenuItem();
	    jMenuItemHosters.setText(ControlerLanguage.menuSupportedSites);
	    jMenuItemHosters.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    new SupportedSites_GUI(jFrame).setVisible(true);
		}
	    });
	}
	return jMenuItemHosters;
    }
    /**
     * Renames the selected download's output file on disk and, only on success, updates the item's
     * name and output file.
     */
    private JMenuItem getJMenuItemRename() {
	if (jMenuItemRename == null) {
	    jMenuItemRename = new JMenuItem();
	    jMenuItemRename.setText(ControlerLanguage.popup1Rename);
	    jMenuItemRename.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    
		    // get selected item
		    int index = jTableDownload.getSelectedRow();
		    DownloadItem item = downloadsTableModel.getRowItem(index);
		    
		    // get new name from user
		    String oldName = item.getFileName();
		    // Only the text after the last dot is stripped for the dialog: "clip.flv" shows "clip"
		    // and "a.b.mp4" shows "a.b".
		    if (oldName.indexOf(".")!=-1) oldName = oldName.substring(0, oldName.lastIndexOf("."));
		    String newName = JOptionPane.showInputDialog(jFrame, "Rename file", oldName);
		    // Cancel returns null and an empty entry is rejected; both leave the file untouched.
		    if (newName==null || newName.length()<=0) return;
		    
		    // replace special characters
		    newName = ControllerDownload.removeLocalCaharacters(newName);
		    newName = ControllerDownload.removeSpecialCharacters(newName);
		    
		    // if player open - stop it
		    File flvFile = item.getFileOut();
		    // A player showing the current output path is stopped before the file is moved.
		    if (flvFile!=null){
			String filePath = item.getFileOut().getAbsolutePath();
			activePlayerModels.stopPlayerWithFile(filePath);
		    }
		    
		    // get old data
		    File file1 = item.getFileOut();
		    String extension = "";
		    // The extension comes from the real output file, not from the dialog text; with output
		    // "video.mp4" and input "My Clip", the target is "My Clip.mp4" in the same directory
		    // after sanitizing.
		    if (file1.getName().indexOf(".")!=-1)  extension = file1.getName().substring(file1.getName().lastIndexOf(".")+1);
		    newName = newName+"."+extension;
		    String dir = file1.getParentFile().getPath();
		    File file2 = new File(dir+File.separator+newName);
		    
		    // renameTo reports failure by returning false, with no message; the item then keeps
		    // its old name and file.
		    boolean success = file1.renameTo(file2);
		    if (success){
			item.setFileName(newName);
			item.setFileOut(new File(file2.getPath()));
		    }
		}
	    });
	}
	return jMenuItemRename;
    }
    
    /**
     * Built once; buttons are added in display order, with separators grouping
     * add/clean/downloads, convert, auto mode/settings/tray and help/buy/about, followed by the
     * checks panel.
     */
    private JToolBar getJJToolBarBar() {
	    if(jJToolBarBar == null) {
		    jJToolBarBar = new JToolBar();
		    jJToolBarBar.setFloatable(false);
		    jJToolBarBar.setOrientation(SwingConstants.HORIZONTAL);
		    {
			JButton button1 = new JButton();
			button1.setToolTipText(ControlerLanguage.toolbarAddUrlTooltip);
			button1.setHorizontalTextPosition(SwingConstants.CENTER);
			button1.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/1.png")));
			button1.setText(ControlerLanguage.toolbarAddUrl);
			button1.setVerticalTextPosition(SwingConstants.BOTTOM);
			button1.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {  
				new AddUrl_GUI(jFrame).setVisible(true);
			    }  
			});
			jJToolBarBar.add(button1);
			jJToolBarBar.addSeparator();
		    }
		    {
			JButton button2 = new JButton();
			button2.setToolTipText(ControlerLanguage.toolbarCleanAllTooltip);
			button2.setHorizontalTextPosition(SwingConstants.CENTER);
			button2.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/2.png")));
			button2.setText(ControlerLanguage.toolbarCleanAll);
			button2.setVerticalTextPosition(SwingConstants.BOTTOM);
			button2.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {  
				removeCompletedDownloads();
			    }  
			});
			jJToolBarBar.add(button2);
		    }
		    {
			JButton button3 = new JButton();
			button3.setToolTipText(ControlerLanguage.toolbarDownloadsTooltip);
			button3.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/3.png")));
			button3.setText(ControlerLanguage.toolbarDownloads);
			button3.setHorizontalTextPosition(SwingConstants.CENTER);
			button3.setVerticalTextPosition(SwingConstants.BOTTOM);
			button3.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {  
				openDownloadsDirectory();
			    }  
			});
			jJToolBarBar.add(button3);
		    }
		    {
			jJToolBarBar.addSeparator();
			JButton button4 = new JButton();
			button4.setToolTipText(ControlerLanguage.toolbarConvertTooltip);
			button4.setHorizontalTextPosition(SwingConstants.CENTER);
			button4.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/4.png")));
			button4.setText(ControlerLanguage.toolbarConvert);
			button4.setVerticalTextPosition(SwingConstants.BOTTOM);
			button4.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {
				// With no selection, or with a selected row that is not COMPLETED, the convert
				// dialog opens empty; only a completed row passes its output file path.
				int row = jTableDownload.getSelectedRow();
				if (row==-1) new ConvertFile_GUI(jFrame).setVisible(true);
				else {
				    DownloadItem item = downloadsTableModel.getRowItem(row);
				    if (item.getStatus()==DownloadStatus.COMPLETED) new ConvertFile_GUI(jFrame, item.getFileOut().getAbsolutePath()).setVisible(true);
				    else new ConvertFile_GUI(jFrame).setVisible(true);
				}
			    }  
			});
			jJToolBarBar.add(button4);
		    }
		
		    jJToolBarBar.addSeparator();
			
			// auto mode button
			{
				// Stored in the static field rather than a local, unlike the other toolbar
				// buttons.
				button10 = new JButton();
				button10.setToolTipText(ControlerLanguage.toolbarAutoModeTooltip);
				button10.setHorizontalTextPosition(SwingConstants.CENTER);
				button10.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/10.png")));
				button10.setText(ControlerLanguage.autoModeTitle);
				button10.setVerticalTextPosition(SwingConstants.BOTTOM);
				button10.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						new AutoMode_GUI(jFrame).setVisible(true);
					}
				});
				jJToolBarBar.add(button10);
			}
			
		    {
			JButton button5 = new JButton();
			button5.setToolTipText(ControlerLanguage.toolbarSettingsTooltip);
			button5.setHorizontalTextPosition(SwingConstants.CENTER);
			button5.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/5.png")));
			button5.setText(ControlerLanguage.toolbarSettings);
			button5.setVerticalTextPosition(SwingConstants.BOTTOM);
			button5.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {  
				new Settings_GUI(jFrame).setVisible(true);
			    }  
			});
			jJToolBarBar.add(button5);
		    }
		    {
			JButton button6 = new JButton();
			button6.setToolTipText(ControlerLanguage.toolbarTrayTooltip);
			button6.setHorizontalTextPosition(SwingConstants.CENTER);
			button6.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/6.png")));
			button6.setText(ControlerLanguage.toolbarTray);
			button6.setVerticalTextPosition(SwingConstants.BOTTOM);
			button6.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {  
				// Minimizes the frame through its state and does not hide or dispose it.
				jFrame.setState(Frame.ICONIFIED);
			    }  
			});
			jJToolBarBar.add(button6);
		    }
		    {
			jJToolBarBar.addSeparator();
			JButton button7 = new JButton();
			button7.setToolTipText(ControlerLanguage.toolbarHelpTooltip);
			button7.setHorizontalTextPosition(SwingConstants.CENTER);
			button7.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/7.png")));
			button7.setText(ControlerLanguage.toolbarHelp);
			button7.setVerticalTextPosition(SwingConstants.BOTTOM);
			button7.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {
					openUrlInInternetBrowser("http://www.videotool.example/faq");
			    }  
			});
			jJToolBarBar.add(button7);
		    }
		    {
			// Added hidden, because getJButtonBuySoftware creates it invisible.
			jJToolBarBar.add(getJButtonBuySoftware());
		    }
		    {
			JButton button8 = new JButton();
			button8.setToolTipText(ControlerLanguage.toolbarAboutTooltip);
			button8.setHorizontalTextPosition(SwingConstants.CENTER);
			button8.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/9.png")));
			button8.setText(ControlerLanguage.toolbarAbout);
			button8.setVerticalTextPosition(SwingConstants.BOTTOM);
			button8.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {
				new About_GUI(jFrame).setVisible(true);
			    }  
			});
			jJToolBarBar.add(button8);
		    }
		    {
			// The checks panel is the last toolbar component, after the about button.
			jJToolBarBar.add(getJPanelChecks());
		    }
	    }
	    return jJToolBarBar;
    }

    /**
     * Created hidden with an upgrade link; it shows only if other code sets it visible.
     */
    private JMenuItem getJMenuItemBuy() {
	if (jMenuItemBuy == null) {
	    jMenuItemBuy = new JMenuItem();
	    jMenuItemBuy.setText(ControlerLanguage.menuBuy);
	    jMenuItemBuy.setIcon(new ImageIcon(getClass().getResource("/images/menu/money.png")));
	    jMenuItemBuy.setVisible(false);
	    jMenuItemBuy.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    openUrlInInternetBrowser("http://www.videotool.example/upgrade");
		}
	    });
	}
	return jMenuItemBuy;
    }
    /**
     * Created hidden; choosing it calls openRegisterDialog.
     */
    private JMenuItem getJMenuItemRegister() {
	if (jMenuItemRegister == null) {
	    jMenuItemRegister = new JMenuItem();
	    jMenuItemRegister.setText(ControlerLanguage.menuRegister);
	    jMenuItemRegister.setIcon(new ImageIcon(getClass().getResource("/images/menu/key.png")));
	    jMenuItemRegister.setVisible(false);
	    jMenuItemRegister.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    openRegisterDialog();
		}
	    });
	}
	return jMenuItemRegister;
    }
    private JMenuItem getJMenuItemSendFeedback() {
	if (jMenuItemSendFeedback == null) {
	    jMenuItemSendFeedback = new JMenuItem();
	    jMenuItemSendFeedback.setText(ControlerLanguage.menuSendFeedback);
	    jMenuItemSendFeedback.setIcon(new ImageIcon(getClass().getResource("/images/menu/feedback.png")));
	    jMenuItemSendFeedback.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   openUrlInInternetBrowser("http://www.videotool.example/feedback");
		}
	    });
	}
	return jMenuItemSendFeedback;
    }
    private JMenuItem getJMenuItemHelp() {
	if (jMenuItemHelp == null) {
	    jMenuItemHelp = new JMenuItem();
	    jMenuItemHelp.setText(ControlerLanguage.menuHelp);
	    jMenuItemHelp.setIcon(new ImageIcon(getClass().getResource("/images/menu/help.png")));
	    jMenuItemHelp.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			openUrlInInternetBrowser("http://www.videotool.example/faq");
		}
	    });
	}
	return jMenuItemHelp;
    }
    
    /**
     * The button is created once and its tooltip price is fixed at that moment; a later change to
     * PRICE is not reflected.
     */
    private JButton getJButtonBuySoftware() {
	if (jButtonBuySoftware == null) {
	    jButtonBuySoftware = new JButton();
	    jButtonBuySoftware.setVisible(false);
	    String price = MainFrame.databaseProperties.getStringPropertyValue("PRICE");
	    // An empty PRICE falls back to a fixed default, so the tooltip always ends with a price
	    // followed by "$".
	    if (price.equalsIgnoreCase("")) price = "9.95";
	    jButtonBuySoftware.setToolTipText(ControlerLanguage.toolbarBuyTooltip + " " + price + "$");
	    jButtonBuySoftware.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/8.png")));
	    jButtonBuySoftware.setText(ControlerLanguage.toolbarBuy);
	    jButtonBuySoftware.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jButtonBuySoftware.setHorizontalTextPosition(SwingConstants.CENTER);
	    // A mnemonic of 0 sets no keyboard shortcut.
	    jButtonBuySoftware.setMnemonic(0);
	    jButtonBuySoftware.addActionListener(new ActionListener() {  
					public void actionPerformed(ActionEvent e) {
					  openUrlInInternetBrowser("http://www.videotool.example/upgrade");
					}  
				});
	}
	return jButtonBuySoftware;
    }
    
    /**
     * Built once from ucitajKonvertProfile: one submenu per category, with one item per convert
     * profile inside it, in list order.
     */
    private JMenu getJMenuSC() {
	if (jMenuSC == null) {
	    jMenuSC = new JMenu();
	    jMenuSC.setText(ControlerLanguage.popup1SaveAs2);
	    Vector<Category> categories = ucitajKonvertProfile();
	    for (int i = 0; i < categories.size(); i++) {
		Category category = categories.elementAt(i);
		JMenu menuCategory = new JMenu();
		menuCategory.setText(category.getCategoryName());
		menuCategory.setSize(new Dimension(64, 31));
		// getResource returns null for a missing icon file, and the resulting exception is caught,
		// so the category still appears without an icon.
		try {
		    menuCategory.setIcon(new ImageIcon(getClass().getResource("/images/extensions/" + category.getIconName() + ".png")));
		} catch (Exception e1) {
		    // category icon is optional
		}
		
		// one item per convert profile of the category
		for (int j = 0; j < category.getConvertProfiles().size(); j++) {
		    ConvertProfile extension = (ConvertProfile) category.getConvertProfiles().elementAt(j);
		    JMenuItem menuItemExtension = new JMenuItem();
		    menuItemExtension.setText(extension.getDescriptionWithExtension());
		    if (extension.isVideo()) menuItemExtension.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-video.png")));
		    else menuItemExtension.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-audio.png")));
		    menuItemExtension.setFont(new Font("Tahoma", Font.PLAIN, 12));
		    menuItemExtension.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			    // The profile is found again from the item's displayed text, so two profiles with
			    // the same description and extension text map to the same lookup result; a null
			    // lookup does nothing.
			    String text = ((JMenuItem) e.getSource()).getText();
			    ConvertProfile extension = ControllerConvert.getExtensionFromDescription(text);
			    if (extension == null) return;
			    
			    // queue selected download for converting
			    int row = jTableDownload.getSelectedRow();
			    // The chosen profile, status and stopped step are set on the item before
			    // tryStartingNewConvert(-1) is asked to start the queued work.
			    DownloadItem item = downloadsTableModel.getRowItem(row);
			    item.setExtension(extension);
			    item.setStatus(DownloadStatus.WAITING_FOR_CONVERTING);
			    item.setStepStoped(DownloadStatus.WAITING_FOR_CONVERTING);
			    ControllerDownload.tryStartingNewConvert(-1);
			}
		    });
		    menuCategory.add(menuItemExtension);
		}
		jMenuSC.add(menuCategory);
	    }
	}
	return jMenuSC;
    }
    
    /**
     * Opens the page the download was added from, using the item's user URL rather than a resolved
     * file URL.
     */
    private JMenuItem getJMenuItemOpenWebpage() {
	if (jMenuItemOpenWebpage == null) {
	    jMenuItemOpenWebpage = new JMenuItem();
	    jMenuItemOpenWebpage.setText(ControlerLanguage.popup1OpenWebpage);
	    jMenuItemOpenWebpage.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // Any failure in finding the row, reading the URL or opening the browser is caught and
		    // reported with convertMsg4.
		    try{
			int index = jTableDownload.getSelectedRow();
			String url = downloadsTableModel.getRowItem(index).getUserUrl();
			openUrlInInternetBrowser(url);
		    }catch(Exception ex){
			prikaziPoruku(0, ControlerLanguage.convertMsg4);
		    }
		}
	    });
	}
	return jMenuItemOpenWebpage;
    }

}
