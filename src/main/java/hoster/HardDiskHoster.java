/*
 * Fetches nothing: every query answers at once with an empty name, zero duration and a null rather
 * than empty URL list.
 */
package hoster;

import java.util.Vector;

public class HardDiskHoster extends AbstractHoster
{
    public HardDiskHoster(String userUrl)
    {
        super("hard-disk", "", true, true, true, false);
        this.userUrl = userUrl;
    }

    public String getMovieName()
    {
        return "";
    }

    public double getMovieDuration()
    {
        return 0;
    }

    public Vector<String> getDownloadUrls()
    {
        return null;
    }
}
