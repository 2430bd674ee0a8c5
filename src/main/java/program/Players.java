/*
 * Keeps the PlayerModel of each open player in a Vector and routes playback requests to them,
 * matching file paths case-insensitively. When the PLAYER_EMBED property was yes at construction,
 * every file plays in element 0, which setEmbedPlayer must have added beforehand. Otherwise each
 * file opens a new ExternPlayer_GUI, unless PLAYER_FRAME_1INSTANCE is yes and exactly one player
 * is listed. removePlayerFromList drops an entry, while stopPlayerWithFile only tells matching
 * players to stop; other methods loop over the list to clear resources or toggle visibility.
 */
package program;

import download.DownloadItem;

import java.util.Vector;

import javax.swing.JFrame;

import language.ControlerLanguage;

import player.PlayerModel;
import player.gui.ExternPlayer_GUI;

public class Players
{
    private Vector<PlayerModel> playerModels = new Vector<PlayerModel>();
    /**
     * Read once when Players is constructed, so later property changes don't affect this instance.
     */
    private boolean oneEmbedPlayer = MainFrame.mainWindowProperties.getStringPropertyValue("PLAYER_EMBED").equalsIgnoreCase("yes");
    
    /**
     * Linear scan returning the first match, so with duplicate paths only the earliest index is
     * found; -1 when none match.
     */
    private int getPlayerIndex(String filePath)
    {
        for(int i=0;i<playerModels.size();i++)
            if(playerModels.elementAt(i).getPlayer().getFilePath().equalsIgnoreCase(filePath))
                return i;
        return -1;
    }
    
    private PlayerModel getPlayerModel(String filePath)
    {
        int index = getPlayerIndex(filePath);
        if(index==-1)
            return null;
        return playerModels.elementAt(index);
    }
    
    /**
     * In the non-embedded case the lookup goes through MainFrame.activePlayerModels, not this
     * instance's list.
     */
    public JFrame getWindow(String filePath)
    {
        if(oneEmbedPlayer)
            return MainFrame.jFrame;
        else
            return MainFrame.activePlayerModels.getPlayerModel(filePath).getWindow();
    }
    
    public boolean fileIsPlaying(String filePath)
    {
        if(getPlayerIndex(filePath)!=-1)
            return true;
        return false;
    }
    
    public boolean isEmbedPlayer()
    {
        return oneEmbedPlayer;
    }
    
    /**
     * Appends without a duplicate check; embedded playback uses element 0, so this must run before
     * any file is played.
     */
    public void setEmbedPlayer(PlayerModel pm)
    {
        System.out.println("DODAJEM EMBED PLEJER.");
        playerModels.addElement(pm);
        System.out.println("Broj aktivnih plejera="+playerModels.size());
    }
    
    public void playFileInNewPlayer(String filePath, DownloadItem item)
    {
        System.out.println("Korisnik je naredio pustanje fajla u plejeru: ~"+filePath+"~");
        // A null item skips both the status and the hoster checks, so a plain path is played
        // directly.
        if(item!=null&&!item.getStatus().canPlay(item))
            return;
        
        if(item!=null&&!item.getHoster().canPlay()) {
            MainFrame.prikaziPoruku(0, ControlerLanguage.playerMsg3);
            return;
        }
        
        // Embedded mode reuses the first model; with an empty list elementAt throws
        // ArrayIndexOutOfBoundsException.
        if(oneEmbedPlayer)
            playerModels.elementAt(0).getPlayer().play(filePath, item);
        else
        {
            // Reuse needs exactly one open player: with two or more open, a new window is created
            // even with the one-instance setting on.
            if(MainFrame.mainWindowProperties.getStringPropertyValue("PLAYER_FRAME_1INSTANCE").equalsIgnoreCase("yes")&&playerModels.size()==1)
            {
                System.out.println("PUSTAM U POSTOJECEM PLEJERU.");
                playerModels.elementAt(0).getPlayer().play(filePath, item);
            }
            else
            {
                ExternPlayer_GUI frame = new ExternPlayer_GUI(filePath, item);
                frame.setVisible(true);
                System.out.println("DODAJEM EXTERN PLEJER.");
                // The new window's model is recorded so later lookups by path find it.
                playerModels.addElement(frame.getPlayerModel());
            }
            System.out.println("Broj aktivnih plejera="+playerModels.size());
        }
    }
    
    public void stopPlayerWithFile(String filePath)
    {
        // Matches are copied to a separate list first, so the scan over playerModels ends before
        // any stop call runs; every player with that path is stopped, not just the first.
        Vector<PlayerModel> pms = new Vector<PlayerModel>();
        for(int i=0;i<playerModels.size();i++)
            if(playerModels.elementAt(i).getPlayer().getFilePath().equalsIgnoreCase(filePath))
                pms.addElement(playerModels.elementAt(i));
        for(int i=0;i<pms.size();i++)
            pms.elementAt(i).getPlayer().stopWithoutWaiting();
    }
    
    public void removePlayerFromList(String filePath)
    {
        // Removes only the first entry whose path matches; duplicates need further calls.
        int index = getPlayerIndex(filePath);
        if(index==-1)
            return;
        System.out.println("BRISEM EXTERNI PLEJER.");
        playerModels.removeElementAt(index);
        System.out.println("Broj aktivnih plejera="+playerModels.size());
    }
    
    public int getPlayersNumber()
    {
        return playerModels.size();
    }
    
    public void cleanResources()
    {
        // Models stay in the list after their resources are cleared.
        for(int i=0;i<playerModels.size();i++) {
            System.out.println("Cistim resurse plejera sa indeksom ["+i+"] u listi aktivnih plejera.");
            playerModels.elementAt(i).getPlayer().clearResources();
        }
    }
    
    public void hidePlayers() {
        for(int i=0;i<playerModels.size();i++)
            playerModels.elementAt(i).getWindow().setVisible(false);
    }
    
    public void showPlayers() {
        for(int i=0;i<playerModels.size();i++)
            playerModels.elementAt(i).getWindow().setVisible(true);
    }
}
