package search;

import com.google.gdata.data.media.mediarss.MediaThumbnail;

import java.net.URL;

import javax.swing.ImageIcon;

import search.gui.MySearchTableModel;
import search.gui.VideosTableItem;

/**
 * Loads an item's first thumbnail in the background and starts itself from the constructor.
 * indexInTable is passed on so the item's table model can place the image.
 */
public class LoadImageThread extends Thread
{
    private VideosTableItem item;
    private int indexInTable;
    private MySearchTableModel tableModel;
    public LoadImageThread(int indexInTable, VideosTableItem item, MySearchTableModel tableModel)
    {
        this.indexInTable = indexInTable;
        this.item = item;
        this.tableModel = tableModel;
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
            tableModel.changeImage(item, indexInTable, image);
        }
        catch(Exception e)
        {
            tableModel.changeImage(item, indexInTable, new ImageIcon(getClass().getResource("/images/search/no_picture.png")));
        }
    }
}
