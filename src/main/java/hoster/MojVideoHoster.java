/*
 * Scrapes a video page for its title and derives one FLV address from the thumbnail link, caching
 * the page in htmlPage for every query. getExtension separately maps a connection's Content-Type
 * to a file extension, falling back to "flv".
 */
package hoster;

import hoster.text.TextPattern;

import java.net.URLConnection;
import java.util.Vector;

public class MojVideoHoster extends AbstractHoster
{
    private String htmlPage;

    public MojVideoHoster(String userUrl)
    {
        super("mojvideo", "mojvideo.com", true, true, false, false);
        this.userUrl = userUrl;
    }


    public String getMovieName()
    {
        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            String pattern = "<meta name=\"title\" content=\"(.*?)\"";
            String name = TextPattern.getMatch(pattern, htmlPage);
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

            //no duration yet?!
        }
        catch (Exception e)
        {
        }

        // Nothing is parsed after the fetch, so the duration is always 0.
        return duration;
    }


    public Vector<String> getDownloadUrls()
    {
        Vector<String> urlArray = new Vector<String>();

        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            String pattern = "<link rel=\"image_src\" href=\".*?/t/(.*?).jpg";
            String newUrl = TextPattern.getMatch(pattern, htmlPage);

            newUrl = "http://v" + newUrl.charAt(newUrl.length()-1) + ".mojvideo.com/" + newUrl + ".flv";
            urlArray.addElement(newUrl);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return urlArray;
    }


    public String getExtension(URLConnection urlc)
    {
        try
        {
            // "video/x-flv" becomes "x-flv" then "flv", while "application/octet-stream" becomes
            // "stream" and maps to "flv". The second pair of strips runs on that result again, and
            // a null content type throws and also yields "flv".
            String extension = urlc.getContentType();

            if(extension.indexOf('/') != -1)
                extension = extension.substring(extension.indexOf('/') +1);

            if(extension.indexOf('-') != -1)
                extension = extension.substring(extension.indexOf('-') +1);

            if(extension.equalsIgnoreCase("stream"))
                extension = "flv";

            if(extension.indexOf('/') != -1)
                extension = extension.substring(extension.indexOf('/') +1);

            if(extension.indexOf('-') != -1)
                extension = extension.substring(extension.indexOf('-') +1);

            return extension;
        }
        catch (Exception e)
        {
        }

        return "flv";
    }
}
