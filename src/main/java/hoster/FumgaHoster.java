/*
 * Resolves a page that only embeds a video from another host, then hands every name, duration and
 * download-URL query to the hoster built for that embedded address. The page is fetched once into
 * htmlPage and scanned first for an iframe, whose source is rewritten to a YouTube watch link.
 * Failing that, it is scanned for a centred anchor, and ControllerHoster picks the hoster for
 * whichever address was found.
 */
package hoster;

import hoster.text.TextPattern;

import java.util.Vector;

public class FumgaHoster extends AbstractHoster
{
    private String htmlPage;
    private AbstractHoster directHoster;


    public FumgaHoster(String userUrl)
    {
        super("fumga", "fumga.com", true, true, false, false);
        this.userUrl = userUrl;
        this.directHoster = null;
    }



    public String getMovieName()
    {
        return getDirectHoster().getMovieName();
    }

    
    public double getMovieDuration()
    {
        return getDirectHoster().getMovieDuration();
    }


    public Vector<String> getDownloadUrls()
    {
        return getDirectHoster().getDownloadUrls();
    }



    /**
     * Cached after the first success. If fetching or resolving throws, the stack trace is printed
     * and the hoster of an empty URL answers, as when the page links no video: no name, no
     * duration and no links.
     */
    private AbstractHoster getDirectHoster()
    {
        // htmlPage and directHoster are cached separately, so when resolving throws after a
        // successful fetch, the next call retries the lookup without downloading the page again.
        if(directHoster != null)
            return directHoster;
        
        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            String direktanUrl = findYoutubeUrl();

            // An empty string means the iframe pattern found nothing; only then is the anchor
            // pattern tried.
            if(direktanUrl.equals(""))
                direktanUrl = findBreakUrl();

            directHoster = ControllerHoster.getHosterFromUrl(direktanUrl);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return new DefaultHoster("");
        }

        return directHoster;
    }


    private String findYoutubeUrl()
    {

        String pattern = "<iframe.*?src=\"(.*?)\".*?></iframe>";
        String url = TextPattern.getMatch(pattern, htmlPage);

        if(!url.equals(""))
        {
            String videoId = "";
            if(url.indexOf("/") != -1)
                videoId = url.substring(url.lastIndexOf("/") +1);

            url = "http://www.youtube.com/watch?v=" + videoId;
        }
        return url;
    }
    private String findBreakUrl()
    {
        String pattern = "<CENTER><A TARGET=\"_blank\" HREF=\"(.*?)\" STYLE=\"font-size:14px;\"><B>";
        String url = TextPattern.getMatch(pattern, htmlPage);
        return url;
    }

}
