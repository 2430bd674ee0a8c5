package player;

import download.DownloadItem;
import download.DownloadStatus;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import language.ControlerLanguage;

import player.gui.ResizablePanel;
import program.MainFrame;

import uk.co.caprica.vlcj.factory.MediaPlayerFactory;
import uk.co.caprica.vlcj.player.base.MediaPlayer;
import uk.co.caprica.vlcj.player.base.MediaPlayerEventAdapter;
import uk.co.caprica.vlcj.player.embedded.EmbeddedMediaPlayer;
import uk.co.caprica.vlcj.player.embedded.fullscreen.adaptive.AdaptiveFullScreenStrategy;

/**
 * Plays a media file into a panel through libVLC. Observers are notified every REFRESH_TIME ms
 * while a file is loaded, and on every change of status. A file that is still downloading is
 * played as far as it has arrived; the models call buffer when playback catches up with the
 * download and unbuffer when enough has arrived again.
 */
public class Player extends Observable {

	private static final int REFRESH_TIME = 200;
	/**
	 * How much playback, in milliseconds, must be downloaded ahead of the played position.
	 */
	private static final double BUFFER_TIME = 5000;
	/** How near its length, in milliseconds, playback counts as having reached the end. */
	private static final long END_MARGIN = 1500;

	/** One libVLC instance serves every player of the program. */
	private static MediaPlayerFactory factory;

	private JPanel panel;
	private Canvas canvas;
	private EmbeddedMediaPlayer mediaPlayer;
	private Timer notifier;
	private NameLoaderThread nameLoader;

	private PlayerStatus status = PlayerStatus.STOPPED;
	private RepeatMode repeatMode = RepeatMode.NONE;
	private String filePath = "";
	private String fileName = "";
	private DownloadItem item;
	private int volume = 50;
	private boolean mute = false;
	/** Where a partly downloaded file stopped when playback reached its end, -1 if it did not. */
	private long resumeTime = -1;
	/** The last played position and length seen, in milliseconds. */
	private long lastTime = 0;
	private long lastDuration = 0;
	/** How long the file was when libVLC last started it. */
	private long startedLength = 0;

	/** The files played in this player, for playPrevious and playNext. */
	private Vector<String> playedFiles = new Vector<String>();
	private Vector<DownloadItem> playedItems = new Vector<DownloadItem>();
	private int playedIndex = -1;

	public Player(JPanel panel) {
		this.panel = panel;
		canvas = new Canvas();
		canvas.setBackground(Color.BLACK);
		ResizablePanel surface = new ResizablePanel(canvas);
		surface.setToolTipText(ControlerLanguage.playerFullscreenTooltip);
		panel.setLayout(new BorderLayout());
		panel.add(surface, BorderLayout.CENTER);

		try {
			if (factory == null) factory = new MediaPlayerFactory();
			mediaPlayer = factory.mediaPlayers().newEmbeddedMediaPlayer();
			mediaPlayer.videoSurface().set(factory.videoSurfaces().newVideoSurface(canvas));
			mediaPlayer.events().addMediaPlayerEventListener(new MediaPlayerEventAdapter() {
				@Override
				public void playing(MediaPlayer mp) {
					mp.submit(new Runnable() {
						public void run() {
							mediaPlayer.audio().setVolume(volume);
							mediaPlayer.audio().setMute(mute);
						}
					});
					if (status != PlayerStatus.BUFFERING) setStatus(PlayerStatus.PLAYING);
				}

				@Override
				public void finished(MediaPlayer mp) {
					mp.submit(new Runnable() {
						public void run() {
							playbackFinished();
						}
					});
				}

				@Override
				public void error(MediaPlayer mp) {
					cannotPlay();
				}
			});
		} catch (Throwable t) {
			// libVLC is missing or can't start: the panel stays empty and play says so.
			t.printStackTrace();
			mediaPlayer = null;
		}

		canvas.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && mediaPlayer != null) {
					mediaPlayer.fullScreen().strategy(new AdaptiveFullScreenStrategy(SwingUtilities.getWindowAncestor(Player.this.panel)));
					mediaPlayer.fullScreen().toggle();
				}
			}
		});

		notifier = new Timer(REFRESH_TIME, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (status != PlayerStatus.STOPPED) changed();
			}
		});
		notifier.start();
	}

	/**
	 * Plays filePath; item is the download it comes from, or null for a plain file.
	 */
	public void play(String filePath, DownloadItem item) {
		if (mediaPlayer == null) {
			MainFrame.prikaziPoruku(0, ControlerLanguage.playerMsg2);
			return;
		}
		playedFiles.add(filePath);
		playedItems.add(item);
		playedIndex = playedFiles.size() - 1;
		start(filePath, item);
	}

	private void start(String filePath, DownloadItem item) {
		if (nameLoader != null) nameLoader.stopThread();
		mediaPlayer.controls().stop();
		this.filePath = filePath;
		this.fileName = "";
		this.item = item;
		resumeTime = -1;
		lastTime = 0;
		lastDuration = 0;
		// STARTING before the name loader, whose name would otherwise reach the models while the
		// player still shows STOPPED.
		setStatus(PlayerStatus.STARTING);
		nameLoader = new NameLoaderThread(this);
		startedLength = new File(filePath).length();
		if (!mediaPlayer.media().play(filePath)) {
			setStatus(PlayerStatus.STOPPED);
			MainFrame.prikaziPoruku(0, ControlerLanguage.playerMsg1);
		}
	}

	/**
	 * At the end of the media: a partly downloaded file waits for more data and then goes on where
	 * it stopped, otherwise the repeat mode decides what follows.
	 */
	private void playbackFinished() {
		// libVLC ends a file that grows while it plays where its data ran out, which may be before
		// the end that the download has since reached.
		// Its length then is that of the data it had, which the file has outgrown if it arrived since.
		boolean endReached = lastDuration <= 0 || lastTime >= lastDuration - END_MARGIN;
		boolean grown = new File(filePath).length() > startedLength;
		if (getPercentDownloaded() < 1 || (item != null && (!endReached || grown))) {
			resumeTime = lastTime;
			setStatus(PlayerStatus.BUFFERING);
			return;
		}
		// libVLC ends a file it can't decode with no error: nothing of it was played.
		if (getDuration() <= 0 && lastTime <= 0) {
			cannotPlay();
			return;
		}
		switch (repeatMode) {
		case LOOP:
			start(filePath, item);
			break;
		case PLAY_NEXT:
			if (playedIndex + 1 < playedFiles.size()) playNext();
			else setStatus(PlayerStatus.STOPPED);
			break;
		default:
			setStatus(PlayerStatus.STOPPED);
		}
	}

	private void cannotPlay() {
		setStatus(PlayerStatus.STOPPED);
		// The message waits on the Swing thread, not on libVLC's.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				MainFrame.prikaziPoruku(0, ControlerLanguage.playerMsg1);
			}
		});
	}

	/** Pauses, or goes on after a pause. */
	public void pause() {
		if (mediaPlayer == null) return;
		if (status == PlayerStatus.PLAYING) {
			mediaPlayer.controls().setPause(true);
			setStatus(PlayerStatus.PAUSED);
		} else if (status == PlayerStatus.PAUSED) {
			mediaPlayer.controls().setPause(false);
			setStatus(PlayerStatus.PLAYING);
		}
	}

	/** Stops playback and waits until libVLC has stopped. */
	public void stop() {
		if (nameLoader != null) nameLoader.stopThread();
		if (mediaPlayer != null) mediaPlayer.controls().stop();
		resumeTime = -1;
		setStatus(PlayerStatus.STOPPED);
	}

	public void stopWithoutWaiting() {
		new Thread() {
			public void run() {
				Player.this.stop();
			}
		}.start();
	}

	public void playPrevious() {
		if (mediaPlayer == null || playedIndex <= 0) return;
		playedIndex--;
		start(playedFiles.elementAt(playedIndex), playedItems.elementAt(playedIndex));
	}

	public void playNext() {
		if (mediaPlayer == null || playedIndex + 1 >= playedFiles.size()) return;
		playedIndex++;
		start(playedFiles.elementAt(playedIndex), playedItems.elementAt(playedIndex));
	}

	/**
	 * Jumps to value of the slider's 0..1000 range.
	 */
	public void jumpToLocation(JSlider slider, int value) {
		if (mediaPlayer == null || status == PlayerStatus.STOPPED) return;
		float position = (float) value / slider.getMaximum();
		if (resumeTime != -1) {
			resumeTime = (long) (position * getDuration());
			return;
		}
		mediaPlayer.controls().setPosition(position);
	}

	/** Volume from 0 to 100. */
	public void setVolume(int volume) {
		this.volume = volume;
		if (mediaPlayer != null) mediaPlayer.audio().setVolume(volume);
	}

	public void setMute(boolean mute) {
		this.mute = mute;
		if (mediaPlayer != null) mediaPlayer.audio().setMute(mute);
	}

	public RepeatMode getRepeatMode() {
		return repeatMode;
	}

	public void setRepeatMode(RepeatMode repeatMode) {
		this.repeatMode = repeatMode;
	}

	public PlayerStatus getStatus() {
		return status;
	}

	/** The played position in milliseconds. */
	public double getCurrentTime() {
		if (resumeTime != -1) return resumeTime;
		if (mediaPlayer == null || status == PlayerStatus.STOPPED) return 0;
		long time = mediaPlayer.status().time();
		if (time > 0) lastTime = time;
		return Math.max(0, time);
	}

	/**
	 * The media's length in milliseconds, 0 while unknown; the last one known while playback
	 * waits at the end of a partly downloaded file.
	 */
	public double getDuration() {
		if (mediaPlayer == null || status == PlayerStatus.STOPPED) return 0;
		long length = mediaPlayer.status().length();
		if (length > 0) lastDuration = length;
		return lastDuration;
	}

	/**
	 * The downloaded share of the file, from 0 to 1; 1 for a plain file and a completed download.
	 */
	public double getPercentDownloaded() {
		if (item == null || item.getStatus() == DownloadStatus.COMPLETED) return 1;
		if (item.getSize() <= 0) return 0;
		return Math.min(1, (double) item.getDownloaded() / item.getSize());
	}

	/**
	 * The least share of the file that must be downloaded ahead of the played position, or -1
	 * while the length is unknown.
	 */
	public double getDifference() {
		double duration = getDuration();
		if (duration <= 0) return -1;
		return Math.min(1, BUFFER_TIME / duration);
	}

	/** Waits for the download: playback pauses. */
	public void buffer() {
		if (mediaPlayer == null || status != PlayerStatus.PLAYING) return;
		mediaPlayer.controls().setPause(true);
		setStatus(PlayerStatus.BUFFERING);
	}

	/** Enough has arrived: playback goes on, from where it stopped if it reached the end. */
	public void unbuffer() {
		if (mediaPlayer == null || status != PlayerStatus.BUFFERING) return;
		setStatus(PlayerStatus.PLAYING);
		if (resumeTime != -1) {
			final long time = resumeTime;
			resumeTime = -1;
			final String path = filePath;
			startedLength = new File(path).length();
			// libVLC's start waits for the playing event, whose observers wait for the lock that a
			// caller of unbuffer may hold: it runs on libVLC's thread once the caller has returned.
			mediaPlayer.submit(new Runnable() {
				public void run() {
					if (mediaPlayer == null || !path.equals(filePath)) return;
					mediaPlayer.media().start(path);
					mediaPlayer.controls().setTime(time);
				}
			});
		} else {
			mediaPlayer.controls().setPause(false);
		}
	}

	public String getFilePath() {
		return filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
		changed();
	}

	/** Frees libVLC's player; this Player plays nothing after it. */
	public void clearResources() {
		notifier.stop();
		if (nameLoader != null) nameLoader.stopThread();
		if (mediaPlayer != null) {
			mediaPlayer.controls().stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		status = PlayerStatus.STOPPED;
	}

	private void setStatus(PlayerStatus status) {
		this.status = status;
		changed();
	}

	private void changed() {
		setChanged();
		notifyObservers();
	}
}
