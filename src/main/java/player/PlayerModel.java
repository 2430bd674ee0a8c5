/*
 * Builds a Swing player view inside a caller-supplied parent panel: a video area on top, then two
 * rows of controls (clock, seek slider, mute, volume; transport buttons, status text, info, repeat
 * mode, played/downloaded percentage). Each control forwards its action to a Player that draws
 * into the video area. The Player must be created after the GUI, because it is handed the video
 * panel that makeGui creates. The model observes that Player, and every notification runs
 * updateGui. updateGui refreshes the slider, clock and percentages, and decides when to buffer or
 * unbuffer by comparing how far the download is ahead of playback. When playback stops, the
 * controls are reset, or a separate player window is closed, depending on the PLAYER_FRAME_CLOSE
 * property.
 */
package player;

import download.DownloadItem;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicSliderUI;

import language.ControlerLanguage;

import player.gui.ExternPlayer_GUI;
import player.gui.Info_GUI;

import program.MainFrame;

/**
 * Observer of its own Player; all widgets are kept in fields so listeners and updateGui can reach
 * them after construction.
 */
public class PlayerModel implements Observer {

	/**
	 * Created in the constructor only after makeGui; listeners read it when they fire, not when
	 * they are built, so it may still be null while the GUI is assembled.
	 */
	private Player player;	// object which is playing videos
	
	/**
	 * Drives the titled border, the outer insets, the owner of the info dialog and what happens on
	 * stop in updateGui.
	 */
	private boolean embed;	// true - if player is embeded (inside main window), false if player is displayed in a separate window
	
	/**
	 * Stays null when the two-argument constructor is used; updateGui checks for null before
	 * closing it.
	 */
	private ExternPlayer_GUI window;		// reference to the separate window
	
	private JPanel panelParent=null;			// panel container (parent)
	private JPanel panelPlayer=null;				// panel player
	private JPanel panelControls=null;				// panel with controls
	private JPanel panelControls1=null;					// panel with controls - upper
	private JPanel panelControls2=null;					// panel with controls - lower
	
	private JLabel labelTime=null;						// time clock
	private JSlider sliderTime=null;					// slider with time
	private JCheckBox checkBoxMute=null;				// checkbox mute
	private JSlider sliderVolume=null;					// slider regulator volume
	private JLabel labelPlayerPrevious=null;			// label previous		
	private JLabel labelPlayerPlay=null;				// label play		
	private JLabel labelPlayerPause=null;				// label pause		
	private JLabel labelPlayerStop=null;				// label stop		
	private JLabel labelPlayerNext=null;				// label next		
	private JLabel labelPlayerText=null;				// label read / written / loading	
	private JLabel labelInfo=null;						// label info	
	private JLabel labelRepeatMode=null;				// label loop mode				
	private JLabel labelPlayedDownloaded=null;		// label percent played / downloaded	
	
	/**
	 * Null until the first updatePlayerText call; while it is unfinished, updateGui does not
	 * overwrite the status label, so the temporary message stays visible.
	 */
	private UpdatePlayerTextThread updatePlayerTextThread;		// for efficient read / write to a running notification
	
	/////////////////////////////////////////////////////////////////////////////////////////////
	
	public PlayerModel(JPanel panelParent, boolean embed, ExternPlayer_GUI window) {
		System.out.println("PlayerModel.konstruktor: pocetak");
		
		this.panelParent=panelParent;
		this.embed=embed;
		this.window=window;
		
		// Must run first: it creates panelPlayer, which the next line passes to the Player as its
		// drawing surface.
		makeGui();
		
		player=new Player(panelPlayer);
		// Without this registration notifyObservers on the Player would never reach update, and
		// the controls would stay frozen.
		player.addObserver(this);
		
		System.out.println("PlayerModel.konstruktor: kraj");
	}
	
	/**
	 * Form used for the embedded player, where no separate window exists, so window is null.
	 */
	public PlayerModel(JPanel panelParent, boolean embed) {
		this(panelParent, embed, null);
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Components on the panel.
	 */
	private void makeGui() {
		System.out.println("PlayerModel.makeGui(): pocetak");
		
		// Set title border to the panel
		if(embed) {
			// Only the embedded player gets the titled border around the parent panel.
			panelParent.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.playerPanel, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
		}
		
		// Two rows in one column: the video panel (row 0) takes all extra space in both
		// directions, while the controls (row 1) stretch only horizontally and keep their
		// preferred height.
		panelParent.setLayout(new GridBagLayout());
		
		GridBagConstraints gbcPlayer=new GridBagConstraints();
		gbcPlayer.gridx=0;
		gbcPlayer.fill=GridBagConstraints.BOTH;
		gbcPlayer.weightx=1.0;
		gbcPlayer.weighty=1.0;
		gbcPlayer.gridy=0;
		if(embed == false) {
			// The 2-pixel margin applies only in the separate window.
			gbcPlayer.insets=new Insets(2,2,2,2);
		}
		panelParent.add(getJPanelPlayer(),gbcPlayer);
		
		GridBagConstraints gbcPlayerControls=new GridBagConstraints();
		gbcPlayerControls.gridy=1;
		gbcPlayerControls.fill=GridBagConstraints.HORIZONTAL;
		gbcPlayerControls.weightx=1.0;
		gbcPlayerControls.gridx=0;
		if(embed == false) {
			gbcPlayerControls.insets=new Insets(2,2,2,2);
		}
		panelParent.add(getJPanelPlayerControls(),gbcPlayerControls);
		
		System.out.println("PlayerModel.makeGui(): kraj");
	}
	
	/**
	 * Panel where image video  is displayed.
	 * @return
	 */
	private JPanel getJPanelPlayer() {
		// Lazy creation; every call returns the same panel, which the Player renders into.
		if(panelPlayer==null) {
			panelPlayer=new JPanel();
		}
		return panelPlayer;
	}
	
	/**
	 * Panel containing the control.
	 * @return
	 */
	private JPanel getJPanelPlayerControls() {
		// Stacks the two control rows vertically, each stretched to the full width.
		if(panelControls==null) {
			panelControls=new JPanel();
			panelControls.setLayout(new GridBagLayout());
			
			GridBagConstraints gbcControls1=new GridBagConstraints();
			gbcControls1.fill=GridBagConstraints.HORIZONTAL;
			gbcControls1.gridy=0;
			gbcControls1.weightx=1.0;
			gbcControls1.gridx=0;
		
			panelControls.add(getJPanelPlayerControls1(),gbcControls1);
			
			GridBagConstraints gbcControls2=new GridBagConstraints();
			gbcControls2.fill=GridBagConstraints.HORIZONTAL;
			gbcControls2.gridy=1;
			gbcControls2.weightx=1.0;
			gbcControls2.gridx=0;
			
			panelControls.add(getJPanelPlayerControls2(),gbcControls2);
		}
		return panelControls;
	}
	
	/**
	 * First row of controls.
	 * @return
	 */
	private JPanel getJPanelPlayerControls1() {
		if(panelControls1==null) {
			
			/**
			 * Panel first row.
			 */
			panelControls1=new JPanel();
			panelControls1.setLayout(new GridBagLayout());
			
			/**
			 * Clock.
			 */
			GridBagConstraints gbcTime=new GridBagConstraints();
			gbcTime.gridx=0;
			gbcTime.gridy=0;
			// Preferred width 68 is sized for the "mm:ss/mm:ss" text; resetGuiControls restores
			// the same initial string.
			labelTime = new JLabel();
			labelTime.setToolTipText(ControlerLanguage.playerPositionDurationTooltip);
			labelTime.setPreferredSize(new Dimension(68, 13));
			labelTime.setFont(new Font("Arial", Font.BOLD, 12));
			labelTime.setText("00:00/00:00");
			
			panelControls1.add(labelTime, gbcTime);
			
			/**
			 * Slider with clock.
			 */
			GridBagConstraints gbcSliderTime=new GridBagConstraints();
			gbcSliderTime.fill=GridBagConstraints.HORIZONTAL;
			gbcSliderTime.gridx=1;
			gbcSliderTime.gridy=0;
			gbcSliderTime.weightx=1.0;
			// The slider is a 0..1000 position scale, not a time scale; updateGui maps playback
			// onto it, e.g. 30 s of 120 s gives 250.
			sliderTime = new JSlider();
			sliderTime.setValue(0);
			sliderTime.setMaximum(1000);
			
			// The cast requires the installed slider UI to be a BasicSliderUI (or a subclass) so
			// that its inner TrackListener can be created.
			BasicSliderUI ui=(BasicSliderUI) sliderTime.getUI();
			// On release, the x coordinate of the pointer is converted to a slider value, so a
			// click jumps straight to the pointed spot; shouldScroll returning false stops this
			// listener from paging the thumb step by step while the mouse is held down.
			BasicSliderUI.TrackListener tl=ui.new TrackListener() {
				@Override
				public void mouseReleased(MouseEvent e) {
					// desired inserted value
					int wantToJumpOnValue=((BasicSliderUI) sliderTime.getUI()).valueForXPosition(e.getPoint().x);
					// Passes both the slider and the target value (0..1000); how that maps to a
					// time is up to the Player.
					player.jumpToLocation(sliderTime, wantToJumpOnValue);
				}
				@Override
				public boolean shouldScroll(int dir) {
					return false;
				}
			};
			// Added alongside the listeners the UI already installs, so normal dragging still
			// works.
			sliderTime.addMouseListener(tl);
			
			panelControls1.add(sliderTime, gbcSliderTime);
			
			
			/**
			 * Mute checkbox.
			 */
			GridBagConstraints gbcCheckboxMute=new GridBagConstraints();
			gbcCheckboxMute.gridy=0;
			gbcCheckboxMute.gridx=2;
			
			panelControls1.add(getJCheckBoxMute(), gbcCheckboxMute);
			
			/**
			 * Slider with volume regulator.
			 */
			GridBagConstraints gbcSliderVolume=new GridBagConstraints();
			gbcSliderVolume.gridx=3;
			gbcSliderVolume.gridy=0;
			
			// Volume sits in column 3, right of the mute checkbox whose icon it updates.
			panelControls1.add(getJSliderVolume(), gbcSliderVolume);
		}
		return panelControls1;
	}
	
	
	/**
	 * Second row of controls.
	 * @return
	 */
	private JPanel getJPanelPlayerControls2() {

		if(panelControls2==null) {
			panelControls2=new JPanel();
			panelControls2.setLayout(new GridBagLayout());
			
			/**
			 * Start making labels.
			 */
			// labels:
			// - previous song
			// - start playing
			// - pause
			// - stop
			// - next song
			makePlayerControlLabels();
			
			/**
			 * Status.
			 */
			GridBagConstraints gbcInfoText=new GridBagConstraints();
			// Columns 10–16 leave gaps after the transport buttons (1–6); GridBagLayout gives
			// empty columns no width, so only the order counts. weightx 1.0 lets the status text
			// take all leftover width.
			gbcInfoText.gridx=10;
			gbcInfoText.gridy=0;
			gbcInfoText.weightx=1.0;
			gbcInfoText.fill=GridBagConstraints.HORIZONTAL;
			gbcInfoText.insets=new Insets(0,5,0,2);
			labelPlayerText = new JLabel();
			// "-" is the idle text; resetGuiControls puts it back after stop.
			labelPlayerText.setText("-");
			labelPlayerText.setToolTipText(ControlerLanguage.playerTextTooltip);
			labelPlayerText.setHorizontalAlignment(SwingConstants.CENTER);
			labelPlayerText.setBorder(BorderFactory.createTitledBorder(null, "",TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			labelPlayerText.setMinimumSize(new Dimension(50, 30));
			labelPlayerText.setFont(new Font("Arial", Font.PLAIN, 12));
			panelControls2.add(labelPlayerText, gbcInfoText);
			
			/**
			 * Info file.
			 */
			GridBagConstraints gbcInfo=new GridBagConstraints();
			gbcInfo.gridx=12;
			gbcInfo.gridy=0;
			
			labelInfo = new JLabel();
			labelInfo.setToolTipText(ControlerLanguage.playerInfoTooltip);
			labelInfo.setIcon(new ImageIcon(this.getClass().getResource("/images/player/info.png")));
			labelInfo.setCursor(new Cursor(Cursor.HAND_CURSOR));
			labelInfo.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseReleased(MouseEvent e) {
					// The dialog is owned by the main frame when embedded, otherwise by the
					// player's own window, so it opens over the window the user clicked in.
					if(embed) {
						new Info_GUI(MainFrame.jFrame,player.getFilePath()).setVisible(true);
					}

					else {
						new Info_GUI(window,player.getFilePath()).setVisible(true);
					}
				}
				@Override
				public void mouseExited(MouseEvent e) {
					// Exit and enter swap between normal and "_over" icons as a hover effect; the
					// same pattern repeats for every clickable label.
					labelInfo.setIcon(new ImageIcon(this.getClass().getResource("/images/player/info.png")));
				}
				@Override
				public void mouseEntered(MouseEvent e) {
					labelInfo.setIcon(new ImageIcon(this.getClass().getResource("/images/player/info_over.png")));
				}
			});
			panelControls2.add(labelInfo, gbcInfo);
			
			
			/**
			 * Loop mode.
			 */
			GridBagConstraints gbcLoop=new GridBagConstraints();
			gbcLoop.gridx=14;
			gbcLoop.insets=new Insets(0,2,0,0);
			gbcLoop.gridy=0;
			
			panelControls2.add(getLabelRepeatMode(), gbcLoop);
			
			/**
			 * Percentage played / downloaded.
			 */
			GridBagConstraints gbcPlayedDownloaded=new GridBagConstraints();
			gbcPlayedDownloaded.gridy=0;
			gbcPlayedDownloaded.gridx=16;
			labelPlayedDownloaded = new JLabel();
			labelPlayedDownloaded.setToolTipText(ControlerLanguage.playerPlayedDownloadedTooltip);
			// Same initial text that resetGuiControls restores.
			labelPlayedDownloaded.setText("0%/0%");
			labelPlayedDownloaded.setPreferredSize(new Dimension(64, 13));
			labelPlayedDownloaded.setFont(new Font("Arial", Font.BOLD, 12));
			labelPlayedDownloaded.setHorizontalAlignment(SwingConstants.RIGHT);
			
			panelControls2.add(labelPlayedDownloaded,gbcPlayedDownloaded);
		}
		return panelControls2;
	}
	
	private void makePlayerControlLabels() {
		/**
		 * Previous song.
		 */
		GridBagConstraints gbcPlayerPrevious=new GridBagConstraints();
		gbcPlayerPrevious.gridx=1;
		gbcPlayerPrevious.gridy=0;
		gbcPlayerPrevious.insets=new Insets(0,0,0,0);
		labelPlayerPrevious = new JLabel();
		labelPlayerPrevious.setCursor(new Cursor(Cursor.HAND_CURSOR));
		labelPlayerPrevious.setIcon(new ImageIcon(this.getClass().getResource("/images/player/previous.png")));
		labelPlayerPrevious.setToolTipText(ControlerLanguage.playerPrevious);
		labelPlayerPrevious.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				// Selection logic for the previous and next items is handled entirely by the
				// Player.
				player.playPrevious();
			}
			@Override
			public void mouseExited(MouseEvent e) {
				labelPlayerPrevious.setIcon(new ImageIcon(this.getClass().getResource("/images/player/previous.png")));
			}
			@Override
			public void mouseEntered(MouseEvent e) {
				labelPlayerPrevious.setIcon(new ImageIcon(this.getClass().getResource("/images/player/previous_over.png")));
			}
		});
		panelControls2.add(labelPlayerPrevious, gbcPlayerPrevious);
		
		/**
		 * Starts playing.
		 */
		GridBagConstraints gbcPlayerPlay=new GridBagConstraints();
		gbcPlayerPlay.gridy=0;
		gbcPlayerPlay.gridx=2;
		labelPlayerPlay = new JLabel();
		labelPlayerPlay.setToolTipText(ControlerLanguage.playerPlay);
		labelPlayerPlay.setCursor(new Cursor(Cursor.HAND_CURSOR));
		labelPlayerPlay.setIcon(new ImageIcon(this.getClass().getResource("/images/player/play.png")));
		labelPlayerPlay.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				// Plays the row selected in the main downloads table; with no selection (-1)
				// nothing happens.
				int index=MainFrame.jTableDownload.getSelectedRow();
				if(index == -1) {
					return;
				}
				
				DownloadItem item=MainFrame.downloadsTableModel.getRowItem(index);
				String filePath=MainFrame.downloadsTableModel.getRowItem(index).getFileOut().getAbsolutePath();	
				
				// A status that cannot play the item makes the click a silent no-op; a hoster that
				// cannot play shows playerMsg3 through prikaziPoruku instead.
				if(item != null && item.getStatus().canPlay(item) == false) {
					return;
				}
				
				if(item != null && item.getHoster().canPlay() == false) {
					MainFrame.prikaziPoruku(0, ControlerLanguage.playerMsg3);
					return;
				}
				
				// The Player receives both the absolute output path and the DownloadItem.
				player.play(filePath, item);
			}
			@Override
			public void mouseExited(MouseEvent e) {
				labelPlayerPlay.setIcon(new ImageIcon(this.getClass().getResource("/images/player/play.png")));
			}
			@Override
			public void mouseEntered(MouseEvent e) {
				labelPlayerPlay.setIcon(new ImageIcon(this.getClass().getResource("/images/player/play_over.png")));
			}
		});
		panelControls2.add(labelPlayerPlay, gbcPlayerPlay);
		
		/**
		 * Pause.
		 */
		GridBagConstraints gbcPlayerPause=new GridBagConstraints();
		gbcPlayerPause.gridx=3;
		gbcPlayerPause.insets=new Insets(0,2,0,0);
		gbcPlayerPause.gridy=0;
		labelPlayerPause = new JLabel();
		labelPlayerPause.setCursor(new Cursor(Cursor.HAND_CURSOR));
		labelPlayerPause.setIcon(new ImageIcon(this.getClass().getResource("/images/player/pause.png")));
		labelPlayerPause.setToolTipText(ControlerLanguage.playerPause);
		labelPlayerPause.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				// Pause and stop only forward to the Player; the resulting status change returns
				// here through update.
				player.pause();
			}
			@Override
			public void mouseExited(MouseEvent e) {
				labelPlayerPause.setIcon(new ImageIcon(this.getClass().getResource("/images/player/pause.png")));
			}
			@Override
			public void mouseEntered(MouseEvent e) {
				labelPlayerPause.setIcon(new ImageIcon(this.getClass().getResource("/images/player/pause_over.png")));
			}
		});
		panelControls2.add(labelPlayerPause, gbcPlayerPause);
		
		/**
		 * Stop.
		 */
		GridBagConstraints gbcPlayerStop=new GridBagConstraints();
		gbcPlayerStop.gridx=4;
		gbcPlayerStop.insets=new Insets(0,2,0,0);
		gbcPlayerStop.gridy=0;
		labelPlayerStop = new JLabel();
		labelPlayerStop.setToolTipText(ControlerLanguage.playerStop);
		labelPlayerStop.setIcon(new ImageIcon(this.getClass().getResource("/images/player/stop.png")));
		labelPlayerStop.setCursor(new Cursor(Cursor.HAND_CURSOR));
		labelPlayerStop.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				player.stop();
			}
			@Override
			public void mouseExited(MouseEvent e) {
				labelPlayerStop.setIcon(new ImageIcon(this.getClass().getResource("/images/player/stop.png")));
			}
			@Override
			public void mouseEntered(MouseEvent e) {
				labelPlayerStop.setIcon(new ImageIcon(this.getClass().getResource("/images/player/stop_over.png")));
			}
		});
		panelControls2.add(labelPlayerStop, gbcPlayerStop);
		
		/**
		 * Next song.
		 */
		GridBagConstraints gbcPlayerNext=new GridBagConstraints();
		// Column 6 leaves column 5 empty, which takes no width.
		gbcPlayerNext.gridx=6;
		gbcPlayerNext.insets=new Insets(0,2,0,0);
		gbcPlayerNext.gridy=0;
		labelPlayerNext = new JLabel();
		labelPlayerNext.setCursor(new Cursor(Cursor.HAND_CURSOR));
		labelPlayerNext.setIcon(new ImageIcon(this.getClass().getResource("/images/player/next.png")));
		labelPlayerNext.setToolTipText(ControlerLanguage.playerNext);
		labelPlayerNext.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				player.playNext();
			}
			@Override
			public void mouseExited(MouseEvent e) {
				labelPlayerNext.setIcon(new ImageIcon(this.getClass().getResource("/images/player/next.png")));
			}
			@Override
			public void mouseEntered(MouseEvent e) {
				labelPlayerNext.setIcon(new ImageIcon(this.getClass().getResource("/images/player/next_over.png")));
			}
		});
		panelControls2.add(labelPlayerNext, gbcPlayerNext);
	}
	
	/**
	 * Checkbox Mute
	 * @return
	 */
	private JCheckBox getJCheckBoxMute() {
		// The checkbox icon doubles as the volume-level indicator that the slider listener
		// updates.
		if(checkBoxMute==null) {
			checkBoxMute=new JCheckBox();
			checkBoxMute.setIcon(new ImageIcon(this.getClass().getResource("/images/player/volume_level2.png")));
			checkBoxMute.setPreferredSize(new Dimension(24,16));
			checkBoxMute.setMaximumSize(new Dimension(24,16));
			checkBoxMute.setMinimumSize(new Dimension(24,16));
			checkBoxMute.setHorizontalAlignment(SwingConstants.LEFT);
			checkBoxMute.setMargin(new Insets(0,0,0,0));
			checkBoxMute.setToolTipText(ControlerLanguage.playerMuteTooltip);
			checkBoxMute.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// Muting sets the slider to 0, which synchronously runs the slider listener:
					// it sends volume 0 to the Player and, since the box is already ticked,
					// changes nothing else.
					if(checkBoxMute.isSelected()) {
						checkBoxMute.setIcon(new ImageIcon(this.getClass().getResource("/images/player/volume_level0.png")));
						player.setMute(true);
						sliderVolume.setValue(0);
						sliderVolume.setToolTipText(ControlerLanguage.playerVolumeTooltip + " "+0+"%");
						updatePlayerText(ControlerLanguage.playerMuteOn);
					}
					else {
						// Unmuting restores the slider to 50; that nested slider event sends 50 to
						// the Player and writes the volume text, after which the next lines
						// overwrite it with the unmute message.
						checkBoxMute.setIcon(new ImageIcon(this.getClass().getResource("/images/player/volume_level2.png")));
						player.setMute(false);
						sliderVolume.setValue(50);
						sliderVolume.setToolTipText(ControlerLanguage.playerVolumeTooltip + " "+50+"%");
						updatePlayerText(ControlerLanguage.playerMuteOff);
					}
				}
			});
		}
		return checkBoxMute;
	}
	
	/**
	 * Slider with volume regulator
	 * @return
	 */
	private JSlider getJSliderVolume() {
		if(sliderVolume==null) {
			// A default model's range is 0..100; starting at 50 matches the initial tooltip and
			// the value restored on unmute.
			DefaultBoundedRangeModel defaultBoundedRangeModel=new DefaultBoundedRangeModel();
			defaultBoundedRangeModel.setValue(50);
			sliderVolume=new JSlider();
			sliderVolume.setToolTipText(ControlerLanguage.playerVolumeTooltip + " "+50+"%");
			sliderVolume.setMinimumSize(new Dimension(100, 25));
			sliderVolume.setMaximumSize(new Dimension(100, 25));
			sliderVolume.setPreferredSize(new Dimension(100, 25));
			sliderVolume.setModel(defaultBoundedRangeModel);
			sliderVolume.addChangeListener(new ChangeListener() {
				@Override
				public void stateChanged(ChangeEvent e) {
					// Every change, including those set from code, pushes the new volume to the
					// Player before the mute state is synced.
					int newVolume=sliderVolume.getValue();
					player.setVolume(newVolume);
					if(newVolume == 0) {
						// Reaching 0 ticks mute; the checkbox listener then calls setValue(0)
						// again, which the model ignores because the value is unchanged, and it
						// shows the mute-on message.
						if(checkBoxMute.isSelected() == false) {
							checkBoxMute.setSelected(true);
						}
					}
					else {
						// Unticking runs the checkbox listener, which calls setValue(50) and
						// re-enters this listener before the icon line below runs.
						if(checkBoxMute.isSelected()) {
							checkBoxMute.setSelected(false);
							checkBoxMute.setIcon(new ImageIcon(this.getClass().getResource("/images/player/volume_level1.png")));
						}
						else {
							// Icon bands: 1–33 level1, 34–66 level2, 67–100 level3; e.g. 40 shows
							// level2.
							if(newVolume <= 33) {
								checkBoxMute.setIcon(new ImageIcon(this.getClass().getResource("/images/player/volume_level1.png")));
							}
							else if(newVolume <= 66) {
								checkBoxMute.setIcon(new ImageIcon(this.getClass().getResource("/images/player/volume_level2.png")));
							}
							else {
								checkBoxMute.setIcon(new ImageIcon(this.getClass().getResource("/images/player/volume_level3.png")));
							}
							// Status shows the upper-cased tooltip word plus the value, e.g.
							// volume 75 gives "... 75%".
							updatePlayerText(ControlerLanguage.playerVolumeTooltip.toUpperCase() + " "+newVolume+"%");
							sliderVolume.setToolTipText(ControlerLanguage.playerVolumeTooltip+ " "+newVolume+"%");
						}
					}
				}
			});
		}
		return sliderVolume;
	}
	
	/**
	 * Modes of Loop. 
	 * @return
	 */
	private JLabel getLabelRepeatMode() {
		// The label starts with the NONE icon and tooltip; each click advances the Player's mode
		// NONE → LOOP → PLAY_NEXT → NONE.
		if(labelRepeatMode==null) {
			labelRepeatMode=new JLabel();
			labelRepeatMode.setIcon(new ImageIcon(this.getClass().getResource("/images/player/repeat_no.png")));
			labelRepeatMode.setToolTipText(ControlerLanguage.playerRepeat1Tooltip);
			labelRepeatMode.setCursor(new Cursor(Cursor.HAND_CURSOR));
			labelRepeatMode.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseReleased(MouseEvent e) {
					// The current mode is read back from the Player on each click rather than
					// stored here, so the label always follows the Player's mode.
					RepeatMode mode=player.getRepeatMode();

					switch(mode) {
						case NONE:
							player.setRepeatMode(RepeatMode.LOOP);
							labelRepeatMode.setIcon(new ImageIcon(this.getClass().getResource("/images/player/repeat_loop.png")));
							labelRepeatMode.setToolTipText(ControlerLanguage.playerRepeat2Tooltip);
							updatePlayerText(ControlerLanguage.playerRepeat2);
							break;
						case LOOP:
							player.setRepeatMode(RepeatMode.PLAY_NEXT);
							labelRepeatMode.setIcon(new ImageIcon(this.getClass().getResource("/images/player/repeat_next.png")));
							labelRepeatMode.setToolTipText(ControlerLanguage.playerRepeat3Tooltip);
							updatePlayerText(ControlerLanguage.playerRepeat3);
							break;
						case PLAY_NEXT:
							player.setRepeatMode(RepeatMode.NONE);
							labelRepeatMode.setIcon(new ImageIcon(this.getClass().getResource("/images/player/repeat_no.png")));
							labelRepeatMode.setToolTipText(ControlerLanguage.playerRepeat1Tooltip);
							updatePlayerText(ControlerLanguage.playerRepeat1);
							break;
					}
				}
				@Override
				public void mouseExited(MouseEvent e) {
					// The hover icons are also chosen from the Player's current mode, so they stay
					// correct after a click changes it.
					RepeatMode mode=player.getRepeatMode();

					switch(mode) {
						case NONE:
							labelRepeatMode.setIcon(new ImageIcon(this.getClass().getResource("/images/player/repeat_no.png")));
							break;
						case LOOP:
							labelRepeatMode.setIcon(new ImageIcon(this.getClass().getResource("/images/player/repeat_loop.png")));
							break;
						case PLAY_NEXT:
							labelRepeatMode.setIcon(new ImageIcon(this.getClass().getResource("/images/player/repeat_next.png")));
							break;
					}
				}
				@Override
				public void mouseEntered(MouseEvent e) {
					RepeatMode mode=player.getRepeatMode();

					switch(mode) {
						case NONE:
							labelRepeatMode.setIcon(new ImageIcon(this.getClass().getResource("/images/player/repeat_no_over.png")));
							break;
						case LOOP:
							labelRepeatMode.setIcon(new ImageIcon(this.getClass().getResource("/images/player/repeat_loop_over.png")));
							break;
						case PLAY_NEXT:
							labelRepeatMode.setIcon(new ImageIcon(this.getClass().getResource("/images/player/repeat_next_over.png")));
							break;
					}
				}
			});
		}
		return labelRepeatMode;
	}
	/////////////////////////////////////////////////////////////////////////////
	
	
	/**
	 * Returns the separate window.
	 * @return
	 */
	public JFrame getWindow() {
		// Null for the embedded player built with the two-argument constructor.
		return window;
	}
	
	public Player getPlayer() {
		return player;
	}

	/**
	 * Observer observes Object Player. 
	 * When there is a change of it - setChanged()
	 * call method Observable -> notifyObservers() which calls method update().
	 */
	@Override
	public void update(Observable o,Object arg) {
		// The argument is ignored; any notification triggers a full refresh.
		updateGui();
	}
	
	/**
	 * Synchronized on this model, so two notifications cannot interleave their refreshes.
	 */
	private synchronized void updateGui() {
		// If Player zaustavio igranje...
		if(player.getStatus() == PlayerStatus.STOPPED) {

			// Ako je player ugradjen u glavni prozor...
			if(embed) {
				// responds on information whether the player to close on GUI upon stopping playing video
				if(MainFrame.mainWindowProperties.getStringPropertyValue("PLAYER_FRAME_CLOSE").equals("yes")) {
					// Reset GUI controls (return to initial state) all 'uncolored'
					resetGuiControls();
					// Embedded with close-on-stop: only the controls are reset, since the main
					// window must stay open.
					return;
				}
			}
			
			// Ako player nije ugradjen nego je zasebni prozor...  (window!=null)
			else if(window!=null) {
				// responds on information whether the player to close on GUI upon stopping playing video
				if(MainFrame.mainWindowProperties.getStringPropertyValue("PLAYER_FRAME_CLOSE").equals("yes")) {
					// remove from the active player list
					MainFrame.activePlayerModels.removePlayerFromList(player.getFilePath());
					
					// window closing and clean up associated objects
					window.zatvaranjeProzora();
					
					// close window
					window.setVisible(false);
					// Separate window with close-on-stop: it is removed from the active list by
					// file path, zatvaranjeProzora runs, and the window is hidden and disposed; no
					// reset is needed because the widgets go away with it.
					window.dispose();
					return;
				}
			}
			// Reset GUI controls (return to initial state) all 'uncolored'
			resetGuiControls();
			// Reached when close-on-stop is off, or when not embedded and window is null.
			return;
		}
		
		// Both times are divided by 1000 below to get whole seconds for the clock.
		double currentTime=player.getCurrentTime();
		double durationTime=player.getDuration();
		double played=currentTime;
		
		// With a duration of 0 or less, the slider is left unchanged; otherwise the position is
		// scaled to 0..1000 and clamped at the end, e.g. 30000 of 120000 gives 250, and any time
		// at or past the duration gives 1000.
		if(durationTime > 0) {
			if(currentTime < durationTime) {
				played=played / durationTime;
				played = played * sliderTime.getMaximum();
			}
			else {
				played=sliderTime.getMaximum();
			}
			
			sliderTime.setValue((int) played);
		}
		
		// The cast binds before the division, so the double is truncated and then integer-divided:
		// 61500.7 gives 61.
		int t1=(int)currentTime/1000;
		int t2=(int)durationTime/1000;
		// The clock never shows a position beyond the duration; at or past the end it shows
		// duration/duration.
		if(t1<t2) {
			labelTime.setText(getMyTimeFormat(t1,t2));
		}
		else {
			labelTime.setText(getMyTimeFormat(t2,t2));
		}
		
		// Percent played and downloaded
        played=played / (double) sliderTime.getMaximum();
        double percentDownloaded=player.getPercentDownloaded();			// 1.0 if fully downloaded
        // The played figure is capped at the downloaded one: played 0.6 with downloaded 0.4 shows
        // "40%/40%".
        if(played < percentDownloaded) {
        	labelPlayedDownloaded.setText(((int)(played*100)) +"%"+"/" + (int)(percentDownloaded*100) +"%");
        }
        else {
        	labelPlayedDownloaded.setText(((int)(percentDownloaded*100)) +"%"+"/" + (int)(percentDownloaded*100) +"%");
        }
        
        // read / writing to notification
        if(updatePlayerTextThread == null || updatePlayerTextThread.isFinished()) {
        	if(player.getStatus() == PlayerStatus.BUFFERING) {
        		labelPlayerText.setIcon(new ImageIcon(this.getClass().getResource("/images/player/loading.gif")));
				labelPlayerText.setText(player.getStatus() +" | " + player.getFileName());
        	}
        	else {
        		labelPlayerText.setIcon(null);
        		labelPlayerText.setText(player.getStatus() +" | " + player.getFileName());
        	}
        }
        
        // If the file is downloaded to the end, cancel buffering if it was buffered
        if(percentDownloaded == 1) {	
        	if(player.getStatus() == PlayerStatus.BUFFERING) {
        		player.unbuffer();
        	}
        }
        
        // If the file hasn't been downloaded, check whether we came to the point where you need to buffer (
        // buffer) or stop buffering (unbuffer).
        else {
        	// if playing set
        	if(player.getStatus() == PlayerStatus.PLAYING) {
        		// podaci
        		percentDownloaded = percentDownloaded - played;		// percentDownloaded-Played
        		
        		// konacna odluka
        		if(player.getDifference() == -1) {
        			player.buffer();
        		}
        		else if(percentDownloaded < player.getDifference()) {
        			player.buffer();
        		}
        	}
        	
        	// otherwise, if buffering, check whether buffering can be stopped
        	else if(player.getStatus() == PlayerStatus.BUFFERING) {
        		// podaci
        		percentDownloaded = percentDownloaded - played;		// percentDownloaded-Played
        		
        		// konacna odluka
        		if(player.getDifference() != -1) {
        			if(percentDownloaded >= player.getDifference()) {
        				player.unbuffer();
        			}
        		}
        	}
        } 
	}

		
	/**
	 * Formats two second counts as mm:ss/mm:ss with no hours field; e.g. 125 s gives "02:05", and
	 * 3725 s gives "62:05". The "00" pattern pads to at least two digits and lets larger minute
	 * values grow.
	 */
	private String getMyTimeFormat(int brojSekundi1,int brojSekundi2) {
		int sek1 = brojSekundi1;
		int min1 = 0;
		
		if ( brojSekundi1 >= 60 ){
			sek1 = brojSekundi1 % 60;
			brojSekundi1 = brojSekundi1 - sek1;
			brojSekundi1 = brojSekundi1 / 60;
			min1 = brojSekundi1;
		} 
		
		int sek2 = brojSekundi2;
		int min2 = 0;
		
		if ( brojSekundi2 >= 60 ){
			sek2 = brojSekundi2 % 60;
			brojSekundi2 = brojSekundi2 - sek2;
			brojSekundi2 = brojSekundi2 / 60;
			min2 = brojSekundi2;
		} 
		DecimalFormat df = new DecimalFormat ("00");
		return df.format ( min1 ) + ":" + df.format ( sek1 ) + "/" + df.format ( min2 ) + ":" + df.format ( sek2 );
	}

	/**
	 * Write text into the player controls
	 * @param newText
	 */
	private void updatePlayerText(String newText) {
		// if the thread is not created, it creates it
		if(updatePlayerTextThread == null) {
			// At most one UpdatePlayerTextThread exists per model: a running one is reused with
			// new text, and a finished one is replaced.
			updatePlayerTextThread=new UpdatePlayerTextThread(labelPlayerText, newText);
		}
		// it is created and still running ... pass it the new text
		else if(updatePlayerTextThread.isFinished() == false) {
			// Giving the running thread the new text avoids a second thread writing to the same
			// label.
			updatePlayerTextThread.setNewText(newText);			// parameterize it with a new text so it 'doesn't have' to be created anew
		}
		// it is created and successfully completed ... remove old and create a new one
		else {
			updatePlayerTextThread=new UpdatePlayerTextThread(labelPlayerText, newText);
		}
	}
	
	/**
	 * Returns the object controls in their default value.
	 */
	private void resetGuiControls() {
		// Restores the initial texts from getJPanelPlayerControls1/2; volume, mute and repeat mode
		// are left as they are.
		sliderTime.setValue(0);
		labelTime.setText("00:00/00:00");
		labelPlayedDownloaded.setText("0%/0%");
		labelPlayerText.setIcon(null);
		labelPlayerText.setText("-");
	}

}
