/*
 * Builds candidate video URLs for a break.com page from the file names assigned in a
 * sGlobalFileName script and a token found in the page; getMovieDuration returns 0.
 */
package hoster;

import hoster.text.TextPattern;

import java.util.Vector;

public class BreakHoster extends AbstractHoster {
    private String htmlPage;

    public BreakHoster(String userUrl) {
        super("break", "break.com", true, true, true, false);
        this.userUrl = userUrl;
    }

    // metoda koja vraca naziv snimka iz html strane
    public String getMovieName() {
        try {
            if (htmlPage == null)
                htmlPage = this.getHtmlPage();

            String pattern = "<meta name=\"title\" content=\"(.*?)\">";
            String name = TextPattern.getMatch(pattern, htmlPage);

            return name;

        } catch (Exception e) {
            return super.getMovieName(); // ako ne moze da nadje naziv
        }
    }

    // metoda koja vraca trajanje snimka u milisekundama
    public double getMovieDuration() {
        return 0;
    }

    // metoda koja na osnovu svoje logike otkriva linkove za download snimka
    public Vector<String> getDownloadUrls() {
        Vector<String> urlArray = new Vector<String>();
        try {

            if (htmlPage == null)
                htmlPage = this.getHtmlPage();

            String pattern = "flashVars.icon.=.\"(.*?)\";";
            String id = TextPattern.getMatch(pattern, htmlPage);

            // If no flashVars icon value matches, the sGlobalToken value is used as the token
            // instead.
            if (id.equals("")) {
                pattern = "sGlobalToken='(.*?)';";
                id = TextPattern.getMatch(pattern, htmlPage);
            }
            
            pattern = "<script type=\"text/javascript\" language=\"javascript\">(sGlobalFileName.*?)</script>";
            String line = TextPattern.getMatch(pattern, htmlPage);
            // Each pass moves line past the current sGlobalFileName to its http address, so the
            // loop ends when no further assignment follows.
            while(line.indexOf("sGlobalFileName") != -1) {
                line = line.substring(line.indexOf("sGlobalFileName"));
                line = line.substring(line.indexOf("http"));
                // The address runs from http to the character before ';', which drops the closing
                // quote.
                String adresa = line.substring(0, line.indexOf(";")-1);
                // Stripping a trailing .flv?, .mp4?, .flv or .mp4 leaves the bare name, so both
                // extensions can be tried.
                if (adresa.endsWith(".flv?") || adresa.endsWith(".mp4?"))
                    adresa = adresa.substring(0, adresa.length()-5);
                else if (adresa.endsWith(".flv") || adresa.endsWith(".mp4"))
                    adresa = adresa.substring(0, adresa.length()-4);

                urlArray.addElement(adresa + ".flv?" + id);
                urlArray.addElement(adresa + ".mp4?" + id);
            }
            return urlArray;
        } catch (Exception e){
            e.printStackTrace();
        }

        return urlArray;
    }
}
