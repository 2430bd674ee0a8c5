/*
 * Modal dialog that runs ffmpeg -i on one media file and shows the parsed result as an expanded
 * tree. The file is queried while the tree is built inside initialize(), so all of the work
 * happens in the constructor. Each stream line of the output becomes a Video or Audio node, with
 * child entries cut out of its comma-separated fields. Any field that cannot be found shows "-".
 */
package player.gui;

import convert.ControllerConvert;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import language.ControlerLanguage;

public class Info_GUI extends JDialog {

	private static final long serialVersionUID = 1L;
	
	private String filePath;		// putanja fajla koji treba proveriti

	private JPanel jContentPane = null;
	private JScrollPane jScrollPane = null;
	private JButton jButton = null;
	private JTree jTree = null;

	
	
	/**
	 * The location step must run after initialize(), because centering reads this dialog's width
	 * and height, which setSize gives it. The constructor does not make the dialog visible.
	 */
	public Info_GUI(Frame owner, String filePath) {
		super(owner);
		this.filePath = filePath;
		initialize();
		postaviLokacijuDijaloga(owner);
	}
	
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		setTitle(ControlerLanguage.information);
		setModal(true);
		
		setSize(323, 381);
		setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// The null layout means both children are placed only by the absolute bounds set in
			// their getters.
			jContentPane.setLayout(null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(4, 8, 305, 305));
			jScrollPane.setViewportView(getJTree());
			jScrollPane.setEnabled(false);
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(108, 320, 97, 21));
			jButton.setText(ControlerLanguage.buttonClose);
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
					dispose();
				}
			});
		}
		return jButton;
	}

	private void ucitajPodatke(DefaultMutableTreeNode top, String filePath) {
		
		/* provera fajla */
		String output = ""; // izlaz ffmpeg -i
		
		// A quote in the path would end the quoted argument early, so such paths, and null, leave
		// the tree with only its hidden root.
		if (filePath == null || filePath.indexOf('"') != -1) {		// navodnik ne moze biti deo imena fajla
			return;
		}
		
		int brojac = 0;
		// The command is run up to three times, stopping at the first non-empty answer; if all
		// three come back empty, nothing is added.
		while (output.equals("") && brojac < 3) {
			output = ControllerConvert.getResponseForCommand("ffmpeg -i \"" + filePath + "\"", 2);
			brojac++;
		}
		
		if (output.equals("")) {
			return;
		}
		
		/*-- informacije vezane za celokupni media fajl --*/
		
		DefaultMutableTreeNode fileDetails = new DefaultMutableTreeNode("File details");
		top.add(fileDetails);
		
		/* podadci vezani za file */
		
		fileDetails.add(new DefaultMutableTreeNode("Path: " + filePath));

		/* podadci vezani za streamove */

        String[] linije = output.split("\n");
        // The lines are trimmed because ffmpeg indents the Duration and Stream lines of its
        // report.
        for (int i = 0; i < linije.length; i++) {
            linije[i] = linije[i].trim();

            if (linije[i].startsWith("Duration:")) {
            	fileDetails.add(new DefaultMutableTreeNode("Duration: " + getDuration(linije[i])));
            	
            } else if (linije[i].startsWith("Stream ")) {
                if (linije[i].indexOf("Video: ") != -1) {      // video stream
                	
                	DefaultMutableTreeNode videoNode = new DefaultMutableTreeNode("Video");
                	top.add(videoNode);
                	
                	// Everything up to and including "Video: " is cut off, so field 0 of the
                	// remainder is the codec. For example "Stream #0:0: Video: h264, yuv420p,
                	// 1280x720, 1500 kb/s" leaves "h264, yuv420p, 1280x720, 1500 kb/s".
                	linije[i] = linije[i].substring(linije[i].indexOf("Video: ") + 7);

                	videoNode.add(new DefaultMutableTreeNode("Codec: " + getVCodec(linije[i])));
                	videoNode.add(new DefaultMutableTreeNode("Resolution: " + getVResolution(linije[i])));
                	videoNode.add(new DefaultMutableTreeNode("Bitrate: " + getVBitrate(linije[i])));
                	
                } else if (linije[i].indexOf("Audio:") != -1) {	// audio stream
                	
                	DefaultMutableTreeNode audioNode = new DefaultMutableTreeNode("Audio");
                	top.add(audioNode);
                	
                	// The audio remainder is cut after "Audio: " the same way, so field 0 is again
                	// the codec.
                	linije[i] = linije[i].substring(linije[i].indexOf("Audio: ") + 7);

                	audioNode.add(new DefaultMutableTreeNode("Codec: " + getACodec(linije[i])));
                	audioNode.add(new DefaultMutableTreeNode("Frequency: " + getAFrequency(linije[i])));
                	audioNode.add(new DefaultMutableTreeNode("Channels: " + getAChannels(linije[i])));
                	audioNode.add(new DefaultMutableTreeNode("Bitrate: " + getABitrate(linije[i])));
                }
            }
        }
	}

    /** geter - informacija o video trajanju media-a */
    private String getDuration(String line) {
        try {
            // The value runs from the first ": " to the first comma. "Duration: 00:01:30.00,
            // start: 0.0" gives "00:01:30.00". A line without a comma throws, which is caught, and
            // "-" is returned.
            return line.substring(line.indexOf(": ") + 2, line.indexOf(","));
        } catch (Exception e) {
        }
        return "-";
    }

    /** geterai za informacije o video streamu */
    private String getVCodec(String line) {
	    try {
	        // split always yields at least one element, so this returns the whole remainder when
	        // it has no comma.
	        String[] niz = line.split(",");
	        return niz[0];
	    } catch(Exception e) {}
	    return "-";
    }

    /** geterai za informacije o video streamu */
    private String getVResolution(String line) {
	    try {
	        String[] niz = line.split(",");
	        for(int i=0; i < niz.length; i++) {
	        	// The first field holding PAL or DAR is taken as the resolution, with any
	        	// bracketed suffix removed. " 720x576 [PAR 16:15 DAR 4:3]" becomes "720x576".
	        	if((niz[i].indexOf("PAL") != -1) || (niz[i].indexOf("DAR") != -1)) {
	        		if(niz[i].indexOf("[") != -1) {		// odsecanje dela u uglastim zagradama ako postoji na kraju
	        			niz[i] = niz[i].substring(0, niz[i].indexOf("["));
	        			niz[i] = niz[i].trim();
	        		}
	        		return niz[i];
	        	}
	        }
	        
	    } catch(Exception e) {}
	    return "-";
    }

    /** geterai za informacije o video streamu */
    private String getVBitrate(String line) {
	    try {
	        String[] niz = line.split(",");
	        for(int i=0; i < niz.length; i++) {
	        	// The first field that contains "kb/s" is returned trimmed, so "1500 kb/s" is
	        	// found in "h264, 1280x720, 1500 kb/s".
	        	if(niz[i].indexOf("kb/s") != -1) {
	        		niz[i] = niz[i].trim();
	        		return niz[i];
	        	}
	        }
	        
	    } catch(Exception e) {}
	    return "-";
    }

    /** geterai za informacije o audio streamu */
    private String getACodec(String line) {
	    try {
	        String[] niz = line.split(",");
	        return niz[0];
	        
	    } catch(Exception e) {}
	    return "-";
    }

    /** geterai za informacije o audio streamu */
    private String getABitrate(String line) {
	    try {
	        String[] niz = line.split(",");
	        for(int i=0; i < niz.length; i++) {
	        	if(niz[i].indexOf("kb/s") != -1) {
	        		niz[i] = niz[i].trim();
	        		return niz[i];
	        	}
	        }
	        
	    } catch(Exception e) {}
	    return "-";
    }

    /** geterai za informacije o audio streamu */
    private String getAFrequency(String line) {
	    try {
	        String[] niz = line.split(",");
	        for(int i=0; i < niz.length; i++) {
	        	if(niz[i].indexOf("Hz") != -1) {
	        		niz[i] = niz[i].trim();
	        		return niz[i];
	        	}
	        }
	        
	    } catch(Exception e) {}
	    return "-";
    }

    /** geterai za informacije o audio streamu */
    private String getAChannels(String line) {
	    try {
	        String[] niz = line.split(",");
	        for(int i=0; i < niz.length; i++) {
	        	
	        	// mono
	        	if(niz[i].indexOf("mono") != -1) {
	        		return "1 (mono)";
	        	}
	        	
	        	// stereo
	        	if(niz[i].indexOf("stereo") != -1) {
	        		return "2 (stereo)";
	        	}
	        	
	        	// Fields are checked in order, so a "mono" or "stereo" field that comes before a
	        	// channels field wins. "6 channels" parses to 6 and gives "6". A prefix that is
	        	// not a number throws NumberFormatException, which is caught, and "-" is returned.
	        	if(niz[i].indexOf("channels") != -1) {
	        		niz[i] = niz[i].substring(0, niz[i].indexOf("channels"));
	        		niz[i] = niz[i].trim();
	        		
	        		int broj = Integer.parseInt(niz[i]);
	        		if(broj == 1) {
	        			return "1 (mono)";
	        		} else if(broj == 2) {
	        			return "2 (stereo)";
	        		} else {
	        			return Integer.toString(broj);
	        		}
	        	}
	        	
	        }
	        
	    } catch(Exception e) {}
	    return "-";
    }

	
	/**
	 * This method initializes jTree	
	 * 	
	 * @return javax.swing.JTree	
	 */
	private JTree getJTree() {
		if (jTree == null) {
			DefaultMutableTreeNode top = new DefaultMutableTreeNode("Streams");
			// The nodes are filled before the JTree is built, so the model holds the full result
			// from the start.
			ucitajPodatke(top, filePath);
			jTree = new JTree(top);
			jTree.setRootVisible(false);
			// getRowCount() is read on each pass, and it grows as rows expand, so rows revealed by
			// an expansion are expanded too.
			for (int i = 0; i < jTree.getRowCount(); i++) {
				jTree.expandRow(i);
			}
		}
		return jTree;
	}
	
	/** postavlja dijalog na sredinu vlasnika, ali ne van gornje leve ivice ekrana */
	public void postaviLokacijuDijaloga(Frame owner) {
		int sirina1 = owner.getWidth(); 
		int visina1 = owner.getHeight();
		double x1 = owner.getLocation().getX();
		double y1 = owner.getLocation().getY();
		
		int sirina2 = this.getWidth(); 
		int visina2 = this.getHeight();
		double x2, y2;
		
		// sirina1 / 2 and sirina2 / 2 use integer division. An owner at x 100 with width 800 and
		// this 323-wide dialog give 100 + 400 - 161 = 339.
		x2 = x1; x2 = x2 + sirina1 / 2;
		x2 = x2 - sirina2 / 2;
		if(x2 < 0)
			x2 = 0;
		y2 = y1; y2 = y2 + visina1 / 2;
		y2 = y2 - visina2 / 2;
		// Only negative values are clamped to 0. A dialog can still extend past the right or
		// bottom edge of the screen.
		if(y2 < 0)
			y2 = 0;
		
		this.setLocation((int)x2, (int)y2);
	}

}
