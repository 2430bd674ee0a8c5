/*
 * Scrapes a video page for its title, duration and up to two download addresses, caching the
 * fetched page in htmlPage for all three queries. Each query swallows its own failures and falls
 * back to the inherited name, a duration of 0, or whatever addresses were collected before the
 * error.
 */
package hoster;

import hoster.text.TextPattern;

import java.net.URLDecoder;
import java.util.Vector;

public class GoogleVideoHoster extends AbstractHoster
{
    private String htmlPage;

    public GoogleVideoHoster(String userUrl)
    {
        super("google", "video.google.com", true, true, true, false);

        if(userUrl.indexOf("#docid=") != -1)
        {
            String id = userUrl.substring(userUrl.indexOf("#docid=")+1);
            userUrl = "http://video.google.com/videoplay?" + id;
        }
        this.userUrl = userUrl;
    }

    public String getMovieName()
    {
        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            String titlePattern = "<title>(.*?)</title>";
            String name = TextPattern.getMatch(titlePattern, htmlPage);
            return name;
        }
        catch (Exception e)
        {
        }

        return super.getMovieName();
    }

    public double getMovieDuration()
    {
        double duration = 0;

        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            String durationPattern = "duration:\'(.*?)\'";
            duration = Double.parseDouble(TextPattern.getMatch(durationPattern, htmlPage));
            // The matched value is scaled by 1000, so "12.5" gives 12500; an unparsable value
            // leaves 0.
            duration *= 1000;
        }
        catch (Exception e)
        {
        }

        return duration;
    }

    public Vector<String> getDownloadUrls()
    {
        Vector<String> urlArray = new Vector<String>();

        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            String previewPattern = "preview_url:'.*?(http:.*?)thumbnailUrl";
            String urls = TextPattern.getMatch(previewPattern, htmlPage);
            if(!urls.equals(""))
            {
                // Each source has its own try, so a failure decoding the preview address still
                // lets the download address through.
                try
                {
                    urls = URLDecoder.decode(urls, "ASCII");
                    // Cuts at the last backslash; with none, lastIndexOf returns -1, substring
                    // throws and the preview address is dropped.
                    urls = urls.substring(0, urls.lastIndexOf("\\"));
                    urlArray.addElement(urls);
                }
                catch (Exception e){}
            }

            String downloadPattern = "download_url:'(.*?)'";
            String urls2 = TextPattern.getMatch(downloadPattern, htmlPage);
            if(!urls2.equals(""))
            {
                try
                {
                    urls2 = URLDecoder.decode(urls2, "ASCII");
                    urls2 = urls2.replaceAll(" ", "%20");
                    // These replace the literal escape text \x3d and \x26 left after decoding with
                    // = and &.
                    urls2 = urls2.replaceAll("\\\\x3d", "=");
                    urls2 = urls2.replaceAll("\\\\x26", "&");
                    urlArray.addElement(urls2);
                }
                catch (Exception e){}
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return urlArray;
    }
}
