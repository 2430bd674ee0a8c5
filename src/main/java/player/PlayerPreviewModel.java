/*
 * Builds a preview player panel with a video area on top, a row holding the seek slider, time
 * label, mute box and volume slider, and a second row holding a stop button and a status line. A
 * Player is created on the video panel and this object observes it; each notification runs
 * updateGui. updateGui redraws the position and time and moves the player between buffering and
 * playing by comparing the downloaded fraction with the played fraction. playVideoTableItem stops
 * playback, ends the download held in the shared static field and starts a new one. The mute box
 * and the volume slider keep each other in step through their listeners.
 */
package player;

import convert.profile.ConvertProfile;

import download.DownloadItem;
import download.DownloadLink;
import download.DownloadQuality;
import download.FileCleaningThread;

import hoster.AbstractHoster;
import hoster.ControllerHoster;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicSliderUI;
import javax.swing.plaf.basic.BasicSliderUI.TrackListener;

import language.ControlerLanguage;

import search.gui.VideosTableItem;

public class PlayerPreviewModel implements Observer{

	// Global variables:
	public static DownloadItem download;
	
	// Private fields:
	private Player player;
	private JPanel panelParent = null;	
	private JPanel panelPlayer = null;	
	private JPanel panelControls = null;
		private JPanel panelControls1 = null;		
			private JSlider sliderTime = null;
			private JLabel labelTime = null;
			private JCheckBox checkBoxMute = null;
			private JSlider sliderVolume = null;
		private JPanel panelControls2 = null;	
			private JLabel labelPlayerStop = null;
			private JLabel labelPlayerText = null;
			private UpdatePlayerTextThread updatePlayerTextThread;
				
	
	// Constructor:
	public PlayerPreviewModel(JPanel panel) {
		System.out.println("PlayerModel.konstruktor: pocetak");
		this.panelParent = panel;
		// makeGui has to run first, because it creates panelPlayer, which the Player constructor
		// below receives; with the order swapped the Player would get null.
		makeGui();
		player = new Player(panelPlayer);
		// From here on, each notification from the player runs updateGui.
		player.addObserver(this);
		System.out.println("PlayerModel.konstruktor: kraj");
	}
	// End constructor.
	
	
	
	// Private methods:
	private void makeGui() {		
		System.out.println("PlayerModel.makeGui(): pocetak");
		panelParent.setLayout(new GridBagLayout());
		
		GridBagConstraints gbc1 = new GridBagConstraints();		
		gbc1.gridx = 0;
		gbc1.fill = GridBagConstraints.BOTH;		
		gbc1.weightx = 1.0;
		// weighty 1.0 gives the video area all spare vertical space, while the controls row below
		// only stretches horizontally.
		gbc1.weighty = 1.0;
		gbc1.gridy = 0;
		panelParent.add(getJPanelPlayer(), gbc1);
		
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.gridy = 1;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		gbc2.weightx = 1.0;
		gbc2.gridx = 0;
		panelParent.add(getJPanelPlayerControls(), gbc2);		
		
		System.out.println("PlayerModel.makeGui(): kraj");
	}	
	
	private JPanel getJPanelPlayer(){
		if(panelPlayer == null){
			panelPlayer = new JPanel();
		}
		return panelPlayer;
	}	
	
	private JPanel getJPanelPlayerControls() {
		if (panelControls == null) {
			panelControls = new JPanel();
			panelControls.setLayout(new GridBagLayout());				
			
			GridBagConstraints gbc1 = new GridBagConstraints();
			gbc1.fill = GridBagConstraints.HORIZONTAL;
			gbc1.gridy = 0;
			gbc1.weightx = 1.0;
			gbc1.gridx = 0;
			panelControls.add(getJPanelPlayerControls1(), gbc1);
			
			GridBagConstraints gbc2 = new GridBagConstraints();
			gbc2.fill = GridBagConstraints.HORIZONTAL;
			gbc2.gridy = 1;
			gbc2.weightx = 1.0;
			gbc2.gridx = 0;
			panelControls.add(getJPanelPlayerControls2(), gbc2);			
		}
		return panelControls;
	}
	
	private JPanel getJPanelPlayerControls1() {
		if (panelControls1 == null) {
			panelControls1 = new JPanel();
			panelControls1.setLayout(new GridBagLayout());			
			
			GridBagConstraints gbc1 = new GridBagConstraints();
			gbc1.gridx = 0;
			gbc1.gridy = 0;
			labelTime = new JLabel();
			labelTime.setToolTipText(ControlerLanguage.playerPositionDurationTooltip);
			labelTime.setPreferredSize(new Dimension(68, 13));
			labelTime.setFont(new Font("Arial", Font.BOLD, 12));
			labelTime.setText("00:00/00:00");
			panelControls1.add(labelTime, gbc1);
			
			GridBagConstraints gbc2 = new GridBagConstraints();
			gbc2.fill = GridBagConstraints.HORIZONTAL;
			gbc2.gridx = 1;
			gbc2.gridy = 0;
			gbc2.weightx = 1.0;
			sliderTime = new JSlider();
			sliderTime.setValue(0);
			// The slider covers 0..1000, so its value is the played position in thousandths of the
			// duration; updateGui scales by getMaximum rather than by this constant.
			sliderTime.setMaximum(1000);			

			BasicSliderUI ui = (BasicSliderUI) sliderTime.getUI();
			TrackListener tl = ui.new TrackListener(){
				public boolean shouldScroll(int dir){ return false; }
				
				public void mouseReleased(MouseEvent e)
				{					
					Point pt = e.getPoint();
					// The release point's x pixel is turned into a slider value in 0..1000 by the
					// slider's UI, and that value goes to the player together with the slider.
					int wantToJumpOnValue = ((BasicSliderUI) sliderTime.getUI()).valueForXPosition(pt.x);
					
					// Poziv metode kojoj se salje sliderTime i vrednost na koju zelimo da skocimo
					player.jumpToLocation(sliderTime, wantToJumpOnValue);
				}
			};			
			sliderTime.addMouseListener(tl);
			panelControls1.add(sliderTime, gbc2);

			GridBagConstraints gbc3 = new GridBagConstraints();
			gbc3.gridy = 0;
			gbc3.gridx = 2;
			panelControls1.add(getJCheckBoxMute(), gbc3);
			
			GridBagConstraints gbc4 = new GridBagConstraints();
			gbc4.gridx = 3;
			gbc4.gridy = 0;
			panelControls1.add(getJSliderVolume(), gbc4);	
		}
		return panelControls1;
	}
	
	private JPanel getJPanelPlayerControls2() {
		if (panelControls2 == null) {
			panelControls2 = new JPanel();
			panelControls2.setLayout(new GridBagLayout());

			GridBagConstraints gbc1 = new GridBagConstraints();
			gbc1.gridx = 0;
			gbc1.gridy = 0;
			gbc1.insets = new Insets(0, 2, 0, 0);
			labelPlayerStop = new JLabel();
			labelPlayerStop.setToolTipText(ControlerLanguage.playerStop);
			labelPlayerStop.setIcon(new ImageIcon(getClass().getResource("/images/player/stop2.png")));
			labelPlayerStop.setCursor(new Cursor(Cursor.HAND_CURSOR));
			labelPlayerStop.addMouseListener(new MouseAdapter() {
				public void mouseExited(MouseEvent e) {
					labelPlayerStop.setIcon(new ImageIcon(getClass().getResource("/images/player/stop2.png")));
				}					
				public void mouseEntered(MouseEvent e) {
					labelPlayerStop.setIcon(new ImageIcon(getClass().getResource("/images/player/stop2_over.png")));
				}
				public void mouseReleased(MouseEvent e) {
					System.out.println("###Pritisnuto je dugme Stop u Preview player-u");
					player.stop();
					// Stopping also ends the current preview download in three steps: error(),
					// then waitUntilFinished(), then passing its output file to a
					// FileCleaningThread. This runs on the event thread.
					if(download != null){										
						download.error();
						download.waitUntilFinished();
						new FileCleaningThread(download.getFileOut());
					}
				}								
			});			
			panelControls2.add(labelPlayerStop, gbc1);

			GridBagConstraints gbc2 = new GridBagConstraints();
			gbc2.gridx = 1;
			gbc2.gridy = 0;
			gbc2.weightx = 1.0;
			gbc2.fill = GridBagConstraints.HORIZONTAL;
			gbc2.insets = new Insets(0, 5, 0, 2);
			labelPlayerText = new JLabel();
			labelPlayerText.setText("-");
			labelPlayerText.setToolTipText(ControlerLanguage.playerTextTooltip);
			labelPlayerText.setHorizontalAlignment(SwingConstants.CENTER);
			labelPlayerText.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			labelPlayerText.setMinimumSize(new Dimension(0, 23));
			// Width 0 keeps long status text from widening the row; weightx 1.0 still gives the
			// label whatever width is left.
			labelPlayerText.setPreferredSize(new Dimension(0, 23));
			labelPlayerText.setFont(new Font("Arial", Font.PLAIN, 12));
			panelControls2.add(labelPlayerText, gbc2);
		}
		return panelControls2;
	}	
	
	
	private JCheckBox getJCheckBoxMute() {
		if(checkBoxMute == null){
			checkBoxMute = new JCheckBox();
			checkBoxMute.setIcon(new ImageIcon(getClass().getResource("/images/player/volume_level2.png")));
			checkBoxMute.setPreferredSize(new Dimension(24, 16));
			checkBoxMute.setMaximumSize(new Dimension(24, 16));
			checkBoxMute.setMinimumSize(new Dimension(24, 16));
			checkBoxMute.setHorizontalAlignment(SwingConstants.LEFT);
			checkBoxMute.setMargin(new Insets(0, 0, 0, 0));
			checkBoxMute.setToolTipText(ControlerLanguage.playerMuteTooltip);
			checkBoxMute.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Checking mute sets the volume slider to 0, which runs the slider listener;
					// that listener calls player.setVolume(0) and returns at once because the box
					// is already checked. Unchecking sets the slider to 50, and that slider change
					// can overwrite the mute-off message with the volume text.
					if(checkBoxMute.isSelected()){	
						checkBoxMute.setIcon(new ImageIcon(getClass().getResource("/images/player/volume_level0.png")));
						player.setMute(true);
						sliderVolume.setValue(0);
						sliderVolume.setToolTipText(ControlerLanguage.playerVolumeTooltip+" 0%");
						updatePlayerText(ControlerLanguage.playerMuteOn);								
					}
					else{
						checkBoxMute.setIcon(new ImageIcon(getClass().getResource("/images/player/volume_level2.png")));
						player.setMute(false);
						sliderVolume.setValue(50);
						sliderVolume.setToolTipText(ControlerLanguage.playerVolumeTooltip+" 50%");
						updatePlayerText(ControlerLanguage.playerMuteOff);
					}
				}				
			});
		}
		return checkBoxMute;
	}
	
	private JSlider getJSliderVolume() {
		if(sliderVolume == null){
			// A default model ranges 0..100, so the slider value is read directly as a volume
			// percentage.
			DefaultBoundedRangeModel defaultBoundedRangeModel = new DefaultBoundedRangeModel();
			defaultBoundedRangeModel.setValue(50);
			sliderVolume = new JSlider();
			sliderVolume.setToolTipText(ControlerLanguage.playerVolumeTooltip+" 50%");
			sliderVolume.setMinimumSize(new Dimension(75, 25));
			sliderVolume.setMaximumSize(new Dimension(75, 25));		
			sliderVolume.setPreferredSize(new Dimension(75, 25));
			sliderVolume.setModel(defaultBoundedRangeModel);
			sliderVolume.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {

					int newVolume = sliderVolume.getValue();					
					player.setVolume(newVolume);

					if(newVolume == 0){	
						// The early return stops a checked box from being set again. When the box
						// is not yet checked, setSelected(true) runs the mute listener, whose
						// setValue(0) does not change the value and so fires nothing further.
						if(checkBoxMute.isSelected()) return;
						checkBoxMute.setSelected(true);
					}
					else{
						if(checkBoxMute.isSelected()){
							checkBoxMute.setSelected(false);
							checkBoxMute.setIcon(new ImageIcon(getClass().getResource("/images/player/volume_level1.png")));
						}
						else{

							// Icon thresholds: 1–33 gives level1, 34–66 gives level2, 67–100 gives
							// level3; for example, 40 shows level2.
							if(newVolume <= 33){
								checkBoxMute.setIcon(new ImageIcon(getClass().getResource("/images/player/volume_level1.png")));
							}
							else if(newVolume <= 66){
								checkBoxMute.setIcon(new ImageIcon(getClass().getResource("/images/player/volume_level2.png")));
							}
							else{
								checkBoxMute.setIcon(new ImageIcon(getClass().getResource("/images/player/volume_level3.png")));
							}

							updatePlayerText(ControlerLanguage.playerVolumeTooltip.toUpperCase()+" "+newVolume+"%");								
							sliderVolume.setToolTipText(ControlerLanguage.playerVolumeTooltip+" "+newVolume+"%");
						}						
					}
				}
			});
		}
		return sliderVolume;
	}
		
	
	
	
	// Public methods:
	public Player getPlayer(){
		return player;
	}
	
	
	
	
	// Methods from 'Observer' interface:
	@Override
	public void update(Observable o, Object arg) {
		updateGui();			
	}
	
	/**
	 * Synchronized so that overlapping notifications update the controls one at a time.
	 */
	private synchronized void updateGui(){

		// When stopped, the controls are reset and no buffering logic runs.
		if(player.getStatus() == PlayerStatus.STOPPED){
			resetGuiControls();						
			return;
		}
		
		double currentTime = player.getCurrentTime();	
		double durationTime = player.getDuration();		
		double played = currentTime;
		
		// Times are in milliseconds. For example, current 30000 and duration 120000 give
		// 30000/120000*1000 = 250 on the slider. A non-positive duration leaves the slider
		// unmoved.
		if(durationTime > 0){

			if(currentTime < durationTime){
				played /= durationTime;
				played *= sliderTime.getMaximum();
			}
			else{
				played = sliderTime.getMaximum();
			}
			sliderTime.setValue((int)played);			
		}
		
		// Turns played back into a fraction for comparison with percentDownloaded; for example,
		// 250/1000 = 0.25.
		played /= sliderTime.getMaximum();
		int currentSeconds = (int)currentTime / 1000;
		int durationSeconds = (int)durationTime / 1000;

		// The shown current time never exceeds the duration, so the label cannot read past the
		// end.
		if(currentSeconds < durationSeconds){
			labelTime.setText(getMyTimeFormat(currentSeconds, durationSeconds));					
		}
		else{
			labelTime.setText(getMyTimeFormat(durationSeconds, durationSeconds));
		}
				
		double percentDownloaded = player.getPercentDownloaded();

		// The status line is rewritten only when no temporary message thread is running, so mute
		// and volume messages stay visible until that thread finishes.
		if(updatePlayerTextThread == null || updatePlayerTextThread.isFinished()){
			
			if(player.getStatus() == PlayerStatus.BUFFERING){
				labelPlayerText.setIcon(new ImageIcon(getClass().getResource("/images/player/loading.gif")));
				labelPlayerText.setText(player.getStatus()+" | "+player.getFileName());
			}
			else{
				labelPlayerText.setIcon(null);
				labelPlayerText.setText(player.getStatus()+" | "+player.getFileName());
			}
		}		

		// Once the file is fully downloaded there is nothing left to wait for, so a buffering
		// player resumes.
		if(percentDownloaded == 1.0){			

			if(player.getStatus() == PlayerStatus.BUFFERING){				
				player.unbuffer();
			}
		}		
		else{
			
			if(player.getStatus() == PlayerStatus.PLAYING){
				// The lead is the downloaded fraction minus the played fraction. For example, 0.40
				// downloaded minus 0.25 played leaves 0.15; with a difference of 0.2 the player
				// starts buffering. A difference of -1 means buffering starts at once.
				percentDownloaded -= played;							
				if(player.getDifference() == -1 || percentDownloaded < player.getDifference()){
					player.buffer();
				}				
			}
			else if(player.getStatus() == PlayerStatus.BUFFERING){

				System.out.println(percentDownloaded+" / "+played);
				percentDownloaded -= played;
				
				System.out.println("trenutno downloaded-played="+percentDownloaded+" , min razlika="+player.getDifference());
				
				// Buffering ends only when the lead reaches the difference. With a difference of
				// -1 it continues until the download is complete and the branch above resumes
				// play.
				if(player.getDifference() != -1 && percentDownloaded >= player.getDifference())
					player.unbuffer();				
			}					
		}	
	}
	
	/**
	 * Formats two second counts as mm:ss/mm:ss; for example, 75 and 200 give 01:15/03:20. The "00"
	 * pattern pads to two digits, and minutes above 99 print with more digits.
	 */
	private String getMyTimeFormat(int brojSekundi1, int brojSekundi2){
		int min1, sek1, min2, sek2;			
	
		// Prvo vreme:
		min1 = 0;
		sek1 = brojSekundi1;
		
		if(brojSekundi1 >= 60){
			
			sek1 = brojSekundi1 % 60;		
			brojSekundi1 -= sek1;		
			brojSekundi1 /= 60;
			min1 = brojSekundi1;
		}
		
		// Drugo vreme:
		min2 = 0;
		sek2 = brojSekundi2;
		
		if(brojSekundi2 >= 60){
			
			sek2 = brojSekundi2 %60;			
			brojSekundi2 -= sek2;			
			brojSekundi2 /= 60;
			min2 = brojSekundi2;
		}		

		DecimalFormat df = new DecimalFormat("00");		
		StringBuilder s = new StringBuilder("");
		s.append(df.format(min1)).append(":").append(df.format(sek1)).append("/").append(df.format(min2)).append(":").append(df.format(sek2));
		return s.toString();	
	}
	
	/**
	 * A running message thread is reused by replacing its text; otherwise a new thread is started
	 * for the label.
	 */
	private void updatePlayerText(String newText){

		if(updatePlayerTextThread == null) {
			updatePlayerTextThread = new UpdatePlayerTextThread(labelPlayerText, newText);
		}		
		else {
			if(!updatePlayerTextThread.isFinished()) {
				updatePlayerTextThread.setNewText(newText);
			}
			else {
				updatePlayerTextThread = new UpdatePlayerTextThread(labelPlayerText, newText);
			}							
		}
	}
	
	private void resetGuiControls(){
		sliderTime.setValue(0);
		labelTime.setText("00:00/00:00");
		labelPlayerText.setIcon(null);
		labelPlayerText.setText("-");			
	}

	
	// Public methods:
	public void setPlayerText(String text){
		labelPlayerText.setText(text);
	}
	
	public void playVideoTableItem(VideosTableItem item){
		
		// Ends any playback and earlier download in the same order as the stop button before the
		// new video's download starts.
		player.stop();

		if(download != null){										
			download.error();
			download.waitUntilFinished();
			new FileCleaningThread(download.getFileOut());
		}
		
		String source = item.getVideoEntry().getMediaGroup().getPlayer().getUrl();	
		
		setPlayerText(ControlerLanguage.statusConnecting+"...");
				
		// The hoster is chosen from the video's player URL and supplies the file name.
		AbstractHoster hoster = ControllerHoster.getHosterFromUrl(source);
		String fileName = hoster.getMovieName();		
		ConvertProfile extension = null;
		// The preview downloads to the process's working directory at low quality, with no convert
		// profile and no download link.
		String saveTo = System.getProperty("user.dir");
		DownloadQuality qualityLevel = DownloadQuality.LOW;
		
		
		DownloadLink dl = null;
		// Kept in the static field so that the stop button and the next call to this method can
		// end it.
		download = new DownloadItem(hoster, fileName, extension, saveTo, qualityLevel, dl, true, true);				
	}	
}
