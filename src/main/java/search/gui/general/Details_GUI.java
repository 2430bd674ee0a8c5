/*
 * Shows a modal dialog that lists details of one video and of its uploader's profile as an
 * expanded tree with two branches, author and video. The content is built lazily through the
 * getter chain during initialize, and the dialog is then centred over its owner. Each field is
 * read in its own try block and passed to dodajCvor, which drops blank values, so any field that
 * is absent or throws simply leaves no row. Keyword, duration, thumbnail and content lists are
 * flattened into labelled text rows.
 */
package search.gui.general;

import com.google.gdata.data.media.mediarss.MediaKeywords;
import com.google.gdata.data.media.mediarss.MediaThumbnail;
import com.google.gdata.data.youtube.UserProfileEntry;
import com.google.gdata.data.youtube.VideoEntry;
import com.google.gdata.data.youtube.YouTubeMediaContent;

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

public class Details_GUI extends JDialog {
	private static final long serialVersionUID = 1L;
	
	private VideoEntry entry;
	private UserProfileEntry user;

	private JPanel jContentPane = null;
	private JScrollPane jScrollPane = null;
	private JButton jButton = null;
	private JTree jTree = null;

	public Details_GUI(Frame owner, VideoEntry entry, UserProfileEntry user) {
		super(owner);
		
		this.entry = entry;
		this.user = user;
		
		// initialize must run first, because centring reads this dialog's width and height, which
		// setSize sets there.
		initialize();
		postaviLokacijuDijaloga(owner);
	}

	private void initialize() {
		this.setTitle(ControlerLanguage.information);
		this.setModal(true);
		this.setSize(445, 381);
		this.setContentPane(getJContentPane());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout, each child is placed by the fixed bounds given in its getter.
			jContentPane.setLayout(null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(4, 8, 429, 305));
			jScrollPane.setViewportView(getJTree());
			jScrollPane.setEnabled(false);
		}
		return jScrollPane;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(168, 320, 97, 21));
			jButton.setText(ControlerLanguage.buttonClose);
			jButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Hides the dialog and then disposes it, releasing its native resources.
					Details_GUI.this.setVisible(false);
					Details_GUI.this.dispose();
				}
			});
		}
		return jButton;
	}
	
	private JTree getJTree() {
		if ( jTree == null) {
			
			// root
			DefaultMutableTreeNode root = new DefaultMutableTreeNode("Details");//root se zbog JTree-a ne prikazuje
			
			// author details
			DefaultMutableTreeNode authorDetails = new DefaultMutableTreeNode(ControlerLanguage.searchADTitle);
			ucitajDetaljeOAutoru(authorDetails);
			root.add(authorDetails);
			
			// movie details
			DefaultMutableTreeNode videoDetails = new DefaultMutableTreeNode(ControlerLanguage.searchMDTitle);
			ucitajDetaljeOVideu(videoDetails);
			root.add(videoDetails);
			
			// sve skupa je na jTree
			jTree = new JTree(root);
			// With the root hidden, the two branches become the top rows.
			jTree.setRootVisible(false);
			// getRowCount grows as each row is expanded, so the loop also reaches rows revealed by
			// earlier expansions and leaves the whole tree open.
			for (int i = 0; i < jTree.getRowCount(); i++) {
				jTree.expandRow(i);
			}
		}
		return jTree;
	}
	
	public void postaviLokacijuDijaloga(Frame owner) {//centraliziraj dijalog
		int sirina1, visina1;
		double x1, y1;
		int sirina2, visina2;
		double x2, y2;
		
		sirina1 = owner.getWidth();
		visina1 = owner.getHeight();
		x1 = owner.getLocation().getX();
		y1 = owner.getLocation().getY();
		sirina2 = this.getWidth();
		visina2 = this.getHeight();
		
		// Matches the two centre points using integer halves. For example, an owner at (100, 50)
		// sized 800x600 and a 445x381 dialog give x = 100 + 400 - 222 = 278 and y = 50 + 300 - 190
		// = 160.
		x2 = x1;
		x2 += (sirina1/2);
		x2 -= (sirina2/2);
		// Clamped so that an owner smaller than the dialog, placed near the top-left corner,
		// cannot give a negative position.
		if (x2 < 0) {
			x2 = 0;
		}

		y2 = y1;
		y2 += (visina1/2);
		y2 -= (visina2/2);
		if (y2 < 0) {
			y2 = 0;
		}
		
		this.setLocation((int)x2, (int)y2);
	}
	
	/**
	 * Each field gets its own try, so a null profile part, which makes toString or intValue throw,
	 * skips only that row; a null user leaves the branch empty.
	 */
	private void ucitajDetaljeOAutoru(DefaultMutableTreeNode node) {
		// username
		try {
			dodajCvor(node, ControlerLanguage.searchADUsername, user.getUsername());
		} catch (Exception e) {}
		
		// name
		try {
			// First and last name are joined with one space; if either is null, no row is added.
			dodajCvor(node, ControlerLanguage.searchADName, user.getFirstName().toString() + " " + user.getLastName().toString());
		} catch (Exception e) {}
		
		// age
		try {
			dodajCvor(node, ControlerLanguage.searchADAge, Integer.toString(user.getAge().intValue()));
		} catch (Exception e) {}
		
		// gender
		try {
			dodajCvor(node, ControlerLanguage.searchADGender, user.getGender().toString().toLowerCase());
		} catch (Exception e) {}
		
		// relationship (single?)
		try {
			dodajCvor(node, ControlerLanguage.searchADSingle, user.getRelationship().toString().toLowerCase());
		} catch (Exception e) {}
		
		// books
		try {
			dodajCvor(node, ControlerLanguage.searchADBooks, user.getBooks().toString());
		} catch (Exception e) {}
		
		// company
		try {
			dodajCvor(node, ControlerLanguage.searchADCompany, user.getCompany().toString());
		} catch (Exception e) {}
		
		// about me
		try {
			dodajCvor(node, ControlerLanguage.searchADDescribe, user.getAboutMe().toString());
		} catch (Exception e) {}
		
		// hobbies
		try {
			dodajCvor(node, ControlerLanguage.searchADHobbies, user.getHobbies().toString());
		} catch (Exception e) {}
		
		// hometown
		try {
			dodajCvor(node, ControlerLanguage.searchADHometown, user.getHometown().toString());
		} catch (Exception e) {}
		
		// location
		try {
			dodajCvor(node, ControlerLanguage.searchADLocation, user.getLocation().toString());
		} catch (Exception e) {}
		
		// movies
		try {
			dodajCvor(node, ControlerLanguage.searchADMovies, user.getMovies().toString());
		} catch (Exception e) {}
		
		// music
		try {
			dodajCvor(node, ControlerLanguage.searchADMusic, user.getMusic().toString());
		} catch (Exception e) {}
		
		// job
		try {
			dodajCvor(node, ControlerLanguage.searchADJob, user.getOccupation().toString());
		} catch (Exception e) {}
		
		// school
		try {
			dodajCvor(node, ControlerLanguage.searchADSchool, user.getSchool().toString());
		} catch (Exception e) {}
	}
	
	private void ucitajDetaljeOVideu(DefaultMutableTreeNode node) {
		// title
		try {
			dodajCvor(node, ControlerLanguage.searchMDTitle2, entry.getTitle().getPlainText());
		} catch (Exception e) {}
		
		// summary
		try {
			dodajCvor(node, ControlerLanguage.searchMDSummary, entry.getSummary().getPlainText());
		} catch (Exception e) {}
		
		// web url
		try {
			dodajCvor(node, ControlerLanguage.searchMDWebUrl, entry.getMediaGroup().getPlayer().getUrl());
		} catch (Exception e) {}
		
		// keywords
		try {
			// Joins keywords with bare commas, so x, y, z give "x,y,z". An empty list makes
			// get(-1) throw, and no keyword row is added.
			String keyWords = "";
			MediaKeywords kw = entry.getMediaGroup().getKeywords();
			int i = 0;
			for (i = 0; i < kw.getKeywords().size() - 1; i++) {
				keyWords += kw.getKeywords().get(i) + ",";
			}
			keyWords += kw.getKeywords().get(kw.getKeywords().size() - 1);
			dodajCvor(node, ControlerLanguage.searchMDKeywords, keyWords);
		} catch (Exception e) {}
		
		// duration
		try {
			// Same layout as in the table item: hh:mm:ss from one hour up, mm:ss below that.
			long duration = entry.getMediaGroup().getDuration();
			int min = (int) duration / 60;
			String s = "";
			
			if (min >= 60) {
				int hour = min / 60;
				min = min % 60;
				int sec = (int) duration % 60;
				
				String h = Integer.toString(hour);
				if (hour < 10) {
					h = "0" + h;
				}
				
				String m = Integer.toString(min);
				if (min < 10) {
					m = "0" + m;
				}
				
				String se = Integer.toString(sec);
				if (sec < 10) {
					se = "0" + se;
				}
				
				s += h + ":" + m + ":" + se;
			} else {
				int sec = (int) duration % 60;
				
				String m = Integer.toString(min);
				if (min < 10) {
					m = "0" + m;
				}
				
				String se = Integer.toString(sec);
				if (sec < 10) {
					se = "0" + se;
				}
				
				s += m + ":" + se;
			}
			dodajCvor(node, ControlerLanguage.searchMDDuration, s);
		} catch (Exception e) {}
		
		// thumbnails
		try {
			Object mt[] = entry.getMediaGroup().getThumbnails().toArray();
			for (int i = 0; i < mt.length; i++) {
				MediaThumbnail k = ((MediaThumbnail) mt[i]);
				// Each thumbnail has its own try: if reading the time fails, the URL row already
				// added stays and the loop moves on. Labels carry the index, for example "[0] ".
				try {
					dodajCvor(node, "[" + i + "] " + ControlerLanguage.searchMDText1, k.getUrl());
					dodajCvor(node, "[" + i + "] " + ControlerLanguage.searchMDText2, k.getTime().toString());
				} catch (Exception e) {}
			}		
		} catch (Exception e) {}
		
		// videos
		try {
			Object ytmc[] = entry.getMediaGroup().getContents().toArray();
			for (int i = 0; i < ytmc.length; i++) {
				try {
					dodajCvor(node, "[" + i + "] " + ControlerLanguage.searchMDText3, ((YouTubeMediaContent)ytmc[i]).getUrl());
					dodajCvor(node, "[" + i + "] " + ControlerLanguage.searchMDText4, ((YouTubeMediaContent)ytmc[i]).getType());
				} catch (Exception e) {}
			}
		} catch (Exception e2) {}	
	}
	
	private void dodajCvor(DefaultMutableTreeNode parent, String title, String text) {//pravi novi Node i dodaje ih common parentu
		// Newlines become spaces so each value fits on one tree row; for example, "a\nb " ends up
		// as "a b". A null text throws here, and the caller's try drops it.
		if (text.indexOf("\n") != -1) {//ucitano je s novim redom
			text = text.replaceAll("\n", " ");
		}
		text = text.trim();
		// Blank or whitespace-only values add no node.
		if (text.equals("")) {
			return;
		}
		parent.add(new DefaultMutableTreeNode(title + " " + text));
	}
}
