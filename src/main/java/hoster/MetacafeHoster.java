/*
 * Scrapes a video page whose flashVars parameter carries title, duration and media addresses,
 * caching the page in htmlPage across all three queries. getDownloadUrls walks every mediaURL
 * entry in that parameter, trims each to a bare address and URL-decodes it. It then rewrites the
 * key part into a __gda__ query parameter and keeps only distinct results in first-seen order.
 */
package hoster;

import hoster.text.TextPattern;

import java.net.URLDecoder;
import java.util.Vector;

public class MetacafeHoster extends AbstractHoster
{
    private String htmlPage;

    public MetacafeHoster(String userUrl)
    {
        super("metacafe", "metacafe.com", true, true, true, false);
        this.userUrl = userUrl;
    }


    public String getMovieName()
    {
        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            String pattern = "<param id=\"flashVars\".*?&title=(.*?)&";
            String name = TextPattern.getMatch(pattern, htmlPage);
            name = URLDecoder.decode(name, "UTF-8");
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

            String pattern = "<param id=\"flashVars\".*?&duration=(.*?)&";
            duration = Double.parseDouble(TextPattern.getMatch(pattern, htmlPage));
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

            String pattern = "<param id=\"flashVars\"(.*?)/>";
            String urlLine = TextPattern.getMatch(pattern, htmlPage);

            // Each pass moves urlLine to the first "http" after the current mediaURL, so the
            // consumed entry is gone and the loop ends when none remain; a mediaURL with no later
            // "http" makes substring(-1) throw and ends the walk.
            while(urlLine.indexOf("mediaURL") != -1)
            {
                urlLine = urlLine.substring(urlLine.indexOf("mediaURL"));
                urlLine = urlLine.substring(urlLine.indexOf("http"));

                String url = "";

                // The address ends at the next mediaURL if one comes no later than "&postRoll",
                // otherwise at "&postRoll"; with no "&postRoll" at all, the else branch cuts at -1
                // and throws.
                if (urlLine.indexOf("mediaURL") != -1 && urlLine.indexOf("mediaURL") <= urlLine.indexOf("&postRoll"))
                    url = urlLine.substring(0, urlLine.indexOf("mediaURL"));
                else
                    url = urlLine.substring(0, urlLine.indexOf("&postRoll"));

                if(url.charAt(url.length()-1) == '&')
                    url = url.substring(0, url.length()-1);

                // "%5C" is dropped before decoding so no backslashes reach the result.
                url = url.replaceAll("%5C", "");
                url = URLDecoder.decode(url, "UTF-8");
                url = url.substring(url.indexOf("http"));
                // A decoded tail like a.flv","key":"abc"} becomes a.flv?__gda__=abc"} and is then
                // cut at the first quote to a.flv?__gda__=abc.
                url = url.replaceFirst("\",\"key\":\"", "?__gda__=");
                url = url.replaceFirst("&gdaKey=", "?__gda__=");

                if(url.indexOf("\"") != -1)
                    url = url.substring(0, url.indexOf("\""));


                //da li postoji vec u vektoru
                boolean vecJeDodat = false;
                for (int i = 0; i < urlArray.size(); i++)
                {
                    String elm = urlArray.elementAt(i);
                    if(elm.equals(url))
                    {
                        vecJeDodat = true;
                    }
                }
                if(!vecJeDodat)
                    urlArray.addElement(url);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return urlArray;
    }
}
