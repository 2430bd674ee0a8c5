package hoster;

import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

// default hoster za slucajeve kad su url-ovi od nepoznatih hostera ili samih fajlova
public class DefaultHoster extends AbstractHoster {
    
    public DefaultHoster(String userUrl) {
        // An empty web address and hoster name. This class is used whenever no known site matches.
        super("default engine", "", false, false, true, false);
        this.userUrl = userUrl;
    }

    public String getMovieName() {
        try {
            URL url = new URL(userUrl);
            // The name is the last path segment, including any query. For example, "/a/b.mp4?x=1"
            // gives "b.mp4?x=1".
            String name = url.getFile();
            if (name.indexOf("/")!=-1)
                name = name.substring(name.lastIndexOf("/")+1);

            return name;
        }catch(Exception e) {}

        return super.getMovieName();
    }

    public double getMovieDuration() {
        return 0;
    }

    // metoda koja na osnovu svoje logike otkriva linkove za download snimka
    public Vector<String> getDownloadUrls() {
        Vector<String> urlArray = new Vector<String>();

        try {
            // The user's URL is treated as the direct media link.
            urlArray.addElement(userUrl);
        }catch(Exception e) {
            e.printStackTrace();
        }

        return urlArray;
    }

    /**
     * Returns an empty extension instead of guessing one from the content type.
     */
    public String getExtension(URLConnection urlc) {
        return "";
    }
}
