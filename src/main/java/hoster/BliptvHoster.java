/*
 * Reads a blip.tv page once, caching it in htmlPage, and takes the title from its og:title meta
 * tag, the runtime from a Runtime heading, and the media URLs from the player call and the ATOf
 * script object.
 */
package hoster;

import hoster.text.TextPattern;

import java.util.Vector;

public class BliptvHoster extends AbstractHoster {
    private String htmlPage;

    public BliptvHoster(String userUrl) {
        super("blip", "blip.tv", true, true, false, false);
        this.userUrl = userUrl;
    }

    // metoda koja vraca naziv snimka iz html strane
    public String getMovieName() {
        try {
            if (htmlPage == null)
                htmlPage = this.getHtmlPage();

            String pattern = "<meta property=\"og:title\".*?content=\"(.*?)\"/>";
            String name = TextPattern.getMatch(pattern, htmlPage);
            
            // "on blip.tv" is 10 characters long, so "Talk on blip.tv" is cut to "Talk " and
            // trimmed to "Talk".
            if (name.endsWith("on blip.tv"))
                name = name.substring(0, name.length()-10);
            name = name.trim();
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

            if (htmlPage.indexOf("<h3>Runtime</h3>")!=-1) {
                String dur = htmlPage.substring(htmlPage.indexOf("<h3>Runtime</h3>"));
                // The runtime is the text between the first <h6> and </h6> after the Runtime
                // heading.
                dur = dur.substring(dur.indexOf("<h6>")+4, dur.indexOf("</h6>"));
                if (dur.indexOf(":")!=-1) {
                    String[] niz = dur.split(":");
                    int vreme = 0;
                    int mnozilac = 1;
                    // Parts are read right to left with multipliers 1, 60 and 3600, so "1:02:05"
                    // gives 5 + 120 + 3600 = 3725 seconds, then 3725000 ms; a runtime without ':'
                    // leaves 0.
                    for (int i=niz.length-1;i>=0;i--) {
                        int g = Integer.parseInt(niz[i]);
                        g *= mnozilac;
                        vreme += g;
                        mnozilac *= 60;
                    }
                    duration = vreme;
                    duration = duration * 1000; // prevodimo u milisekunde

                    return duration;
                }
                
            }

        } catch (Exception e) {}

        return duration;
    }

    // metoda koja na osnovu svoje logike otkriva linkove za download snimka
    public Vector<String> getDownloadUrls() {
        Vector<String> urlArray = new Vector<String>();
        try {
            if (htmlPage == null)
                htmlPage = this.getHtmlPage();

            String pattern = "player.setPrimaryMediaUrl.\"(.*?)\"";
            String prviUrl = TextPattern.getMatch(pattern, htmlPage);
            
            // The primary media URL goes first in the list.
            urlArray.addElement(prviUrl);

            int br = htmlPage.indexOf("var ATOf = {");
            String url = "";
            if (br != -1) {
                String t = htmlPage.substring(br);
                // Only the text up to the end of the ATOf object is scanned.
                t = t.substring(0, t.indexOf("]};") );
                br = t.indexOf("link\" : \"http:");
                while (br != -1) {
                    // Skipping the 9 characters of link" : " leaves t starting at the http URL.
                    t = t.substring(br+9);
                    url = t;
                    // The URL ends at the next quote; only .m4v, .mov or .flv links are added, and
                    // any link already contained in the primary URL is skipped.
                    url = url.substring(0, url.indexOf("\""));

                    // da ne bude dupliranih url-ova
                    if ((url.toLowerCase().endsWith("m4v") || url.toLowerCase().endsWith("mov") || url.toLowerCase().endsWith("flv")) && prviUrl.indexOf(url)==-1)
                        urlArray.addElement(url);

                    br = t.indexOf("link\" : \"http:");
                }
                return urlArray;
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        return urlArray;
    }
}
