/*
 * Reads a Dailymotion page once, caching it in htmlPage, and extracts the title, the duration and
 * up to three quality URLs from URL-encoded JSON embedded in the page, decoding each match as
 * UTF-8.
 */
package hoster;

import hoster.text.TextPattern;

import java.net.URLDecoder;
import java.util.Vector;

public class DailymotionHoster extends AbstractHoster {
    private String htmlPage;

    public DailymotionHoster(String userUrl) {
        super("dailymotion", "dailymotion.com", true, true, true, false);
        this.userUrl = userUrl;
    }

    // metoda koja vraca naziv snimka iz html strane
    public String getMovieName() {
        try {
            if (htmlPage == null)
                htmlPage = this.getHtmlPage();
            
            // %22 and %3A are the encoded quote and colon, so the match is the value of the
            // videoTitle field.
            String pattern = "%22videoTitle%22%3A%22(.*?)%22%2C%22videoDescription";
            String name = TextPattern.getMatch(pattern, htmlPage);
            name = URLDecoder.decode(name, "UTF-8");

            return name;
        } catch (Exception e) {
            return super.getMovieName(); // ako ne moze da nadje naziv
        }
    }

    // metoda koja vraca trajanje snimka u milisekundama
    public double getMovieDuration() {
        double duration = 0;

        try {
            if (htmlPage == null)
                htmlPage = this.getHtmlPage();

            String pattern = "%22videoDuration%22%3A(.*?)%2C";
            String t = TextPattern.getMatch(pattern, htmlPage);
            t = URLDecoder.decode(t, "UTF-8");
            // The duration is in seconds and runs up to the encoded comma %2C, so 212 becomes
            // 212000 ms; any failure leaves 0.
            duration = Double.parseDouble(t);
            duration = duration * 1000; // prevodimo u milisekunde
        } catch (Exception e) {}

        return duration;
    }

    // metoda koja na osnovu svoje logike otkriva linkove za download snimka
    public Vector<String> getDownloadUrls() {
        Vector<String> urlArray = new Vector<String>();
        try {
            if (htmlPage == null)
                htmlPage = this.getHtmlPage();

            String pattern = ".addVariable.\"sequence\",(.*?);";
            String urls = TextPattern.getMatch(pattern, htmlPage);
            urls = URLDecoder.decode(urls, "UTF-8");
            
            String u = ""; // ovde su linkovi za download
            // Links are added in sd, hq, hd order, each one only if its key appears in the decoded
            // sequence.
            if (urls.indexOf("sdURL")!=-1) {
                u = urls.substring(urls.indexOf("sdURL"));
                // Skips past ':' and the opening quote, then cuts before the quote that comes
                // ahead of the next comma, so sdURL":"http:\/\/a\/v", keeps http:\/\/a\/v.
                u = u.substring(u.indexOf(":")+2);
                u = u.substring(0, u.indexOf(",")-1);
                u = u.replaceAll("\\\\", "");
                urlArray.addElement(u);
            }

            if (urls.indexOf("hqURL")!=-1) {
                u = urls.substring(urls.indexOf("hqURL"));
                u = u.substring(u.indexOf(":")+2);
                u = u.substring(0, u.indexOf(",")-1);
                u = u.replaceAll("\\\\", "");
                urlArray.addElement(u);
            }

            if (urls.indexOf("hdURL")!=-1) {
                u = urls.substring(urls.indexOf("hdURL"));
                u = u.substring(u.indexOf(":")+2);
                u = u.substring(0, u.indexOf(",")-1);
                u = u.replaceAll("\\\\", "");
                urlArray.addElement(u);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return urlArray;
    }
}
