package search.gui.mp3;

import convert.AudioAttributes;
import convert.ControllerConvert;
import convert.profile.ConvertProfile;

import download.DownloadQuality;
import download.profile.DownloadProfile;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import language.ControlerLanguage;

import program.MainFrame;

import search.gui.VideosTableItem;

//Dodavanje u downloadere
public class SongButtonsCellComponent extends AbstractCellEditor implements TableCellEditor,TableCellRenderer {

	/**
	 * Serves as both renderer and editor so the buttons in this cell can be clicked; the editor
	 * produces no value.
	 */
	private static final long serialVersionUID = 1L;

	private VideosTableItem item;
	
	private JPanel panel = new JPanel();
	
	private JButton buttonDownload;
	private JButton buttonPlay;
			
	public SongButtonsCellComponent() {
		panel.setOpaque(true);
		
		buttonDownload = new JButton();
		buttonDownload.setIcon(new ImageIcon(getClass().getResource("/images/search/add2.png")));
		buttonDownload.setMargin(new Insets(0, 0, 0, 0));
		buttonDownload.setBorderPainted(false);
		buttonDownload.setRolloverEnabled(false);
		
		buttonDownload.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				// item is the row last passed to updateData, whether by rendering or by editing.
				if(item != null) {
					//Provera da li je vec u download-u
					String videoUrl = item.getVideoEntry().getMediaGroup().getPlayer().getUrl();
					// A video already in the downloads table is not added twice; the user gets a
					// message instead.
					if(MainFrame.downloadsTableModel.getRowIndex(videoUrl) != -1) {
						MainFrame.prikaziPoruku(1,ControlerLanguage.downloadAddMsg2);
						return;
					} 
					
					// Only the exact value "no", in any case, opens the dialog; every other value
					// downloads at once with stored settings.
					if(MainFrame.mainWindowProperties.getStringPropertyValue("MP3_AUTO").equalsIgnoreCase("no")) {
						//Sad upali dijalog za mp3 convert
						new DownloadSong_GUI(MainFrame.jFrame,videoUrl).setVisible(true);
					} else {
						//Skini odmah
						
						//Uzmi kvalitet
						//Select audio quality
						int qualityIndex = 1;
						
						// Same fallback as the dialog: a non-numeric value keeps index 1, which
						// maps to MEDIUM1.
						try {
							//Kad samo pokrene program, ovdje ce da pukne javi NumberFormatException kad pokusa da pretvori string u broj
							qualityIndex = Integer.parseInt(MainFrame.mainWindowProperties.getStringPropertyValue("MP3_AUDIOQUALITY"));
						} catch (NumberFormatException e1 ) {}
						
							DownloadQuality quality;
							
							// This mapping must match the one in DownloadSong_GUI so both paths
							// pick the same quality.
							if(qualityIndex == 0) {
								quality = DownloadQuality.LOW;
							} else if(qualityIndex == 2) {
								quality = DownloadQuality.BEST;
							} else {
								quality = DownloadQuality.MEDIUM1;
							}
						
						//Uzmi save to 
							String saveTo = MainFrame.mainWindowProperties.getStringPropertyValue("MP3_SAVETO");
							
						//Uzmi convert profil
							String outputFormatValue = MainFrame.mainWindowProperties.getStringPropertyValue("MP3_OUTPUTFORMAT");
							//DISCLAIMER: output format property je sledeca linija za convert audio dijalog, pa ovde moze da pukne prvi put kad se program pokrene

							String parametri[] = outputFormatValue.split(",");
							
							//Slicno kao kod dijaloga, nabavi convert profile
							String description = parametri[0];
							// Parses MP3_OUTPUTFORMAT like the dialog does, so a value with fewer
							// than five fields throws here.
							// A copy takes the bitrate and the rest, so the shared profile keeps its own.
							ConvertProfile convertProfile = ControllerConvert.newCopy(ControllerConvert.getExtensionFromDescription(description));
							
							//AUDIO bitrate
							String bitrate = null;
							
							//Select bitrate
							if(parametri[2].equals("-")) {
								bitrate = null;
							} else {
								// Stored values keep their "k", as ffmpeg's -ab reads them.
								bitrate =  parametri[2];
							}
							
							//AUDIO frekvencija
							String frequency = null;
							
							//Select frekvencija
							if(parametri[3].equals("-")) {
								frequency = null;
							} else {
								frequency = parametri[3];
								frequency = frequency.substring(0, frequency.indexOf(" Hz"));
							}
							
							//AUDIO kanali
							String channels = null;
							
							//Select kanal
							if(parametri[4].equals("-")) {
								channels = null;
							} else {
								channels = parametri[4];
								channels = channels.substring(0, channels.indexOf(" "));
							}
							
							//Namestam convertProfile da se slaze sa drugim parametrima
							AudioAttributes aa =  convertProfile.getAudioAttributes();
							
							aa.setBitrate(bitrate);
							aa.setFrequency(frequency);
							aa.setChannels(channels);
							
							convertProfile.setAudioAttributes(aa);
							
						
							
							//Dodam u download
							System.out.println("MP3 downloader pocinje skidanje pomocu convert profila: ~" + convertProfile + "~");
							
							DownloadProfile downloadProfile = new DownloadProfile("mp3 downloader profile", quality, convertProfile, saveTo);
							
							MainFrame.addDownloadFromStringDirectly(videoUrl, "", downloadProfile);
					}
					
				}
				
				// Editing is stopped on every click, even when nothing was added, so the table
				// goes back to the renderer.
				SongButtonsCellComponent.this.fireEditingStopped();
			}
		});
		
		buttonPlay = new JButton();
		buttonPlay.setIcon(new ImageIcon(getClass().getResource("/images/search/play.png")));
		buttonPlay.setMargin(new Insets(0, 0, 0, 0));
		buttonPlay.setBorderPainted(false);
		buttonPlay.setRolloverEnabled(false);
		
		buttonPlay.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				if(item != null) {
					// Preview plays the row currently held in item.
					MainFrame.previewPlayer.playVideoTableItem(item);
				}
				
				SongButtonsCellComponent.this.fireEditingStopped();
			}
		});
		
		GridLayout gd = new GridLayout();
		
		gd.setColumns(2);
		gd.setRows(1);
		
		
		
		panel.setLayout(gd);
		
		panel.add(buttonDownload);
		
		panel.add(buttonPlay);
		
		
		
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		VideosTableItem item = (VideosTableItem)value;

		updateData(item,isSelected,table);

		if(isSelected) {
			panel.setBackground(table.getSelectionBackground());
		} else {
		
			// Even rows use the table's selection foreground as background and odd rows use the
			// shared stripe color, giving alternating stripes.
			if(row % 2 == 0) {
				panel.setBackground(table.getSelectionForeground());
			} else {
				panel.setBackground(SongInfoCellComponent.stripeColor);
			}
			
		}
		
		return panel;
		
	}
	
	//Kad se nesto unosi
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) {

		VideosTableItem item = (VideosTableItem)value;

		updateData(item,true,table);

		return panel;

	}

	/**
	 * Editing changes no table data, so null is returned.
	 */
	public Object getCellEditorValue() {
        return null;
    }

	
	public void updateData(VideosTableItem item,boolean isSelected,JTable table) {
		this.item = item;
		
		if (isSelected) {
			panel.setBackground(table.getSelectionBackground());
		} else {
			// Render calls overwrite this background right after with the striped color; edit
			// calls always pass true.
			panel.setBackground(table.getSelectionForeground());
		}
	
	}
	
}
