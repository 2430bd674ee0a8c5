package hoster;

import java.net.URL;
import java.util.Vector;

public class ControllerHoster {

    /**
     * List order matters, because getHosterFromUrl returns the first hoster whose name matches.
     */
    public static Vector<AbstractHoster> getHostersList(String userUrl) {
        Vector<AbstractHoster> hostersList = new Vector<AbstractHoster>();

        // dodajemo hosterove u listu
        hostersList.addElement(new BingVideoHoster(userUrl));
        hostersList.addElement(new BliptvHoster(userUrl));
        hostersList.addElement(new BreakHoster(userUrl));
        hostersList.addElement(new DailymotionHoster(userUrl));
        hostersList.addElement(new FumgaHoster(userUrl));
        hostersList.addElement(new GodTubeHoster(userUrl));
        hostersList.addElement(new GoogleVideoHoster(userUrl));
        hostersList.addElement(new MegaVideoHoster(userUrl));
        hostersList.addElement(new MetacafeHoster(userUrl));
        hostersList.addElement(new MojVideoHoster(userUrl));
        hostersList.addElement(new MyVideoDeHoster(userUrl));
        hostersList.addElement(new RuTubeHoster(userUrl));
        hostersList.addElement(new TeacherTubeHoster(userUrl));
        hostersList.addElement(new VideoLecturesHoster(userUrl));
        hostersList.addElement(new VimeoHoster(userUrl));
        hostersList.addElement(new YouTubeHoster(userUrl));
        // porno hosteri
        hostersList.addElement(new PornHubHoster(userUrl));
        hostersList.addElement(new RedTubeHoster(userUrl));
        hostersList.addElement(new XnxxHoster(userUrl));
        hostersList.addElement(new XVideosHoster(userUrl));
        hostersList.addElement(new XVideoHostHoster(userUrl));
        hostersList.addElement(new YouJizzHoster(userUrl));

        return hostersList;
    }

    public static AbstractHoster getHosterFromUrl(String userUrl) {
        Vector<AbstractHoster> hostersList = getHostersList(userUrl);

        // iz vektora hostera, uzimamo hostera koji ga zanima url
        // prvo, na osnovu HoserName
        // drugo, provarama da li je host u host-u url-a a ne samo u url-u (po logici).
        // da se ne desi da ako link neko stavi sa youtube.com, a da je prebacen na neki torent hosting (host.link/youtube.com/linkSnimka.avi)
        // ili da pise bio sam na youtube.com (host=daj-torent.com, url=daj-torrent/neki/link/youtube.html)
        try {
            for (int i=0; i<hostersList.size();i++) {
                String hostName = hostersList.elementAt(i).getHostName().toLowerCase();
                // The name must appear in the URL's host, not just anywhere in the URL. A path
                // like "x.net/youtube.com/a" falls through to the default hoster.
                if (userUrl.indexOf(hostName)!=-1) {
                    if (new URL(userUrl).getHost().indexOf(hostName)!=-1)
                        return hostersList.elementAt(i);
                }
            }
        } catch(Exception e){}

        return new DefaultHoster(userUrl);
    }
}
