/*
 * Reads a Bing video page once, caching it in htmlPage on the first call of any of the three
 * methods, and pulls the title, duration and media URLs out of it with text patterns.
 */
package hoster;

import hoster.text.TextPattern;

import java.util.Vector;

public class BingVideoHoster extends AbstractHoster {
    private String htmlPage;

    public BingVideoHoster(String userUrl) {
        super("bing", "bing.com", true, true, false, false);
        this.userUrl = userUrl;
    }

    // metoda koja vraca naziv snimka iz html strane
    public String getMovieName() {
        try {
            if (htmlPage == null)
                htmlPage = this.getHtmlPage();

            String[] pattern = {"<title>(.*?)</title>", "title: '(.*?)',"};
            String name = TextPattern.getMatch(pattern, htmlPage);
            
            // The suffix is 13 characters long, so "Clip - Bing Videos" becomes "Clip " and then
            // "Clip" after trim.
            if (name.endsWith("- Bing Videos"))
                name = name.substring(0, name.length()-13);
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

            String[] patterns = {"durationSecs: (.*?),", "StreamLength: (.*?)," };
            duration = Double.parseDouble(TextPattern.getMatch(patterns, htmlPage));
            // The page gives seconds, so 95 becomes 95000; a missing or non-numeric value leaves
            // 0.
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

            String pattern = "MediaFiles: .(.*?)],";
            String urls = TextPattern.getMatch(pattern, htmlPage);
            System.out.println("URLS: ~" + urls + "~");
            // Splitting on commas handles each quoted entry of the MediaFiles list on its own.
            String[] niz = urls.split(",");
            for (int i=0; i<niz.length; i++) {
                String u = niz[i];
                System.out.println("#" + u + "#");
                // Keeps only entries with two distinct quotes around a non-empty value; the text
                // between the first and the last quote is taken as the URL.
                if (!u.equals("''") && u.indexOf("'")!=-1 && u.indexOf("'")!=u.lastIndexOf("'")) {
                    u = u.substring(u.indexOf("'")+1, u.lastIndexOf("'"));
                    u = u.replaceAll("\\\\x3a", ":");
                    u = u.replaceAll("\\\\x2f", "/");
                    u = u.trim();
                    u = u.replaceAll(" ", "%20");
                    System.out.println("otkriven je url[" + i + "]: ~" + u + "~");
                    urlArray.addElement(u);
                }
            }

            return urlArray;
        } catch (Exception e){
            e.printStackTrace();
        }
        
        return urlArray;
    }
}
