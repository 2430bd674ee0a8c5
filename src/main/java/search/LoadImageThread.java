package search;

import com.google.gdata.data.media.mediarss.MediaThumbnail;

import java.net.URL;

import javax.swing.ImageIcon;

import program.MainFrame;

import search.gui.VideosTableItem;

/**
 * Loads an item's first thumbnail in the background and starts itself from the constructor.
 * indexInTable is passed on so the model can place the image.
 */
public class LoadImageThread extends Thread
{
    private VideosTableItem item;
    private int indexInTable;
    public LoadImageThread(int indexInTable, VideosTableItem item)
    {
        this.indexInTable = indexInTable;
        this.item = item;
        start();
    }
    
    public void run()
    {
        try
        {
            // Any failure, such as no thumbnail or a bad URL, lands in the catch and sets the
            // placeholder image instead.
            MediaThumbnail mt = item.getVideoEntry().getMediaGroup().getThumbnails().get(0);
            ImageIcon image = new ImageIcon(new URL(mt.getUrl()));
            MainFrame.videosTableModel.changeImage(item, indexInTable, image);
        }
        catch(Exception e)
        {
            MainFrame.videosTableModel.changeImage(item, indexInTable, new ImageIcon(getClass().getResource("/images/search/no_picture.png")));
        }
    }
}
