package hoster;

import download.DownloadItem;
import download.DownloadLink;
import download.DownloadStatus;
import download.protocol.AbstractProtocol;
import download.protocol.ControllerProtocol;
import download.proxy.ProxySite;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import program.MainFrame;

import java.util.Base64;

/**
 * Base class for each video site. Subclasses supply the duration and the candidate media URLs;
 * this class fetches pages and filters the links.
 */
public abstract class AbstractHoster {
    // id servisa, npr. "youtube"
    protected String hostName;
    // adresa servisa, npr. "youtube.com"
    protected String webAddress;
    // boolean da li je snimak lociran na ovom serveru i moze da se pusti na ekran
    protected boolean canPlay;
    // boolean da li je snimak lociran na ovom serveru i moze da se konvertuje aplikacijom ffmpeg
    protected boolean canConvert;
    // boolean da li hoster ima demo snimke (trejler)
    protected boolean isDemoAvailable;
    // boolean da li je host pogodan za odrasle (porno)
    protected boolean adultWebsite;

    // url koji je korisnik uneo u aplikaciju
    protected String userUrl;

    // proksi koji je koriscen za download
    protected ProxySite proxy;

    public AbstractHoster(String hostName, String webAddress, boolean canPlay, boolean canConvert, boolean isDemoAvailable, boolean adultWebsite) {
        this.hostName = hostName;
        this.webAddress = webAddress;
        this.canPlay = canPlay;
        this.canConvert = canConvert;
        this.isDemoAvailable = isDemoAvailable;
        this.adultWebsite = adultWebsite;
        proxy = null;
    }

    public void setUserUrl(String url) {
        userUrl = url;
    }

    public String getHostName() {
        return hostName;
    }

    public String getWebAddress() {
        return webAddress;
    }

    public boolean canPlay() {
        return canPlay;
    }

    public boolean canConvert() {
        return canConvert;
    }

    public boolean isDemoAvailable() {
        return isDemoAvailable;
    }

    public boolean isAdultWebsite() {
        return adultWebsite;
    }
    public void setAdultWebsite(boolean adultWebsite) {
        this.adultWebsite = adultWebsite;
    }

    public String getUserUrl() {
        return userUrl;
    }
    
    public ProxySite getProxy() {
        return proxy;
    }

    // metoda koja vraca naziv snimka, za default vraca "unknown name"
    public String getMovieName() {
        return "unknown name";
    }

    // metoda koja vraca trajanje snimka u milisekundama
    public abstract double getMovieDuration();
    // metoda koja na osnovu svoje logike otkriva linkove za download snimka
    public abstract Vector<String> getDownloadUrls();

    // metoda koja u vecini slucajeva vraca stranicu koja je ucitana na osnovu getHtmlPage(this.userUrl);
    public String getHtmlPage() {
        return getHtmlPage(userUrl);
    }

    // metoda koja "skida" html stranicu, a ako ne uspe direktno pokusava preko proksija
    public String getHtmlPage(String specificUrl) {
        URL url = null;
        InputStream in = null;

        try {
            MainFrame.downloadsTableModel.changeStatusInRowWithUrl(specificUrl, DownloadStatus.CONNECTING, "[trying to get source from url]");

            url = new URL(specificUrl);
            in = url.openStream();
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bufferOut = new ByteArrayOutputStream();
            int bytesRead;

            while ((bytesRead = in.read(buffer)) != -1) {
                bufferOut.write(buffer, 0, bytesRead);
            }
            byte[] b = bufferOut.toByteArray();

            // zatvaramo konekciju
            in.close();

            return new String(b);
        } catch (FileNotFoundException fnfe) { 
            System.err.println("FileNotFound exception! Pokusavam da skinem html stranu preko proksija.");
            
            // Only a FileNotFoundException from the direct fetch leads here. Any other failure
            // skips the proxies and ends with "".
            if (MainFrame.mainWindowProperties.getStringPropertyValue("USE_PROXIES").equalsIgnoreCase("no")) {
                System.out.println("U podesavanjima je ugaseno koriscenje proksija. Iskacem iz getHtmpPage() metode.");
                return "";
            }

            Vector<ProxySite> proxies = MainFrame.controllerProxies.getProxies();
            // The row is looked up by userUrl, not specificUrl, so this item is the user's
            // download even when a different page is fetched.
            DownloadItem item = MainFrame.downloadsTableModel.getRowItem(MainFrame.downloadsTableModel.getRowIndex(userUrl));
            String html = null;

            // Proxies are tried in list order until one returns usable HTML. The first success
            // ends the method.
            for (int i=0;html==null && i<proxies.size();i++) {
                try {
                    // If the row has entered an error state, the method stops trying proxies and
                    // returns null instead of "".
                    if (item.checkIfError())
                        return null; // ako je bio problem iskacem

                    ProxySite myProxy = proxies.elementAt(i);

                    System.out.println("Pokusavam da ucitam html kroz proksi: " + myProxy.getName() + "-" + myProxy.getIp());
                    MainFrame.downloadsTableModel.changeStatusInRowWithUrl(specificUrl, DownloadStatus.CONNECTING, "[proxy: " + myProxy.getName() + "] [trying to get source from url]");
                    Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(myProxy.getIp(), myProxy.getPort()));

                    url = new URL(specificUrl);
                    HttpURLConnection httpConnection = (HttpURLConnection)url.openConnection(proxy);
                    // This switch is static, so it changes redirect handling for every
                    // HttpURLConnection in the process, not just this one.
                    HttpURLConnection.setFollowRedirects(true);

                    // Basic authentication is sent only when a non-empty username is configured.
                    // The header value is base64 of "user:password".
                    if (myProxy.getUsername()!=null && !myProxy.getUsername().equals("")) { // proksi zahteva username i pass
                        Base64.Encoder enc = Base64.getEncoder();
                        String userpassword = myProxy.getUsername() + ":" + myProxy.getPassword();
                        String encodedAuthorization = enc.encodeToString(userpassword.getBytes());
                        httpConnection.setRequestProperty ("Proxy-Authorization", "Basic " + encodedAuthorization);
                    }

                    httpConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.9.2.13) Gecko/20101203 Firefox/3.6.13");

                    int timeOut = 10; // podrazumevana vrednost za istek vremena konekcije preko proksija je 10 sekundi
                    try {
                        // PROXY_READTIMEOUT is in seconds. A value that cannot be parsed leaves
                        // the 10-second default, giving 10000 ms.
                        timeOut = Integer.parseInt(MainFrame.mainWindowProperties.getStringPropertyValue("PROXY_READTIMEOUT"));
                    } catch (NumberFormatException nfe) {}
                    httpConnection.setReadTimeout(timeOut*1000); // podrazumevana vrednost za istek vremena konekcije

                    in = httpConnection.getInputStream();
                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream bufferOut = new ByteArrayOutputStream();
                    int bytesRead;

                    while ((bytesRead = in.read(buffer)) != -1) {
                        bufferOut.write(buffer, 0, bytesRead);
                    }
                    byte[] b = bufferOut.toByteArray();

                    // zatvaramo konekciju
                    httpConnection.disconnect();

                    html = new String(b);

                    // A page containing this marker is treated as the proxy refusing the request,
                    // so the loop moves on to the next proxy.
                    if (html.indexOf("CoDeeN")==-1) {
                        // Remembers which proxy worked, so later status messages can show its
                        // name.
                        this.proxy = myProxy;
                        return html;
                    }
                    else {
                        System.out.println("Proxy zaustavlja CoDeen ... sranje!");
                        html = null;
                    }
                } catch (Exception e) {
                    System.out.println("Proxy vratio gresku: " + e.toString());
                }
            } // kraj for petlje - isprobavanja svih proxy-a
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            in.close();
        } catch (Exception e) {}

        // Every failure path ends here with an empty string, apart from the error-state return
        // above.
        return "";
    }

    /* dajemo vrednost u zavisnosti od vrednosti koju je pronasao HttpURLConnection
     * vraca ekstenziju za multimedijalne fajlove
    */
    public String getExtension(URLConnection urlc) {
        try {
            String extension = urlc.getContentType();
            if (extension.indexOf('/')!=-1)
                extension = extension.substring(extension.indexOf('/')+1);
            if (extension.indexOf('-')!=-1)
                extension = extension.substring(extension.indexOf('-')+1);
            if (extension.equalsIgnoreCase("stream"))
                extension="flv";
            if (extension.equalsIgnoreCase("quicktime"))
                extension="mov";

            return extension;
        } catch (Exception e) {
            e.printStackTrace();
            return "flv";
        }
            
    }

    // metoda proverava sve dobijene linkove preko AbstractProtocol.testUrl()
    public Vector<DownloadLink> getDownloadLinks() {
        Vector<DownloadLink> links = new Vector<DownloadLink>();

        Vector<String> urlArray = getDownloadUrls();
        System.out.println("Hoster \"" + getHostName() + "\" je vratio urlova: " + urlArray.size());

        // Each candidate is checked by the protocol chosen from its URL scheme. Only candidates
        // whose check returns a link are kept.
        for (int i=0;i<urlArray.size();i++) {
            String url = urlArray.elementAt(i);
            System.out.println("Proveravam url[" + i + "].");
            AbstractProtocol ap = ControllerProtocol.getProtocolFromUrl(url);
            DownloadLink dl = ap.testUrl(this);
            if (dl != null) {
                links.addElement(dl);
                // The status text includes the proxy name only when the page was fetched through a
                // proxy.
                if (proxy == null)
                    MainFrame.downloadsTableModel.changeStatusInRowWithUrl(userUrl, DownloadStatus.CONNECTING, "[found links: " + links.size() + "]");
                else
                    MainFrame.downloadsTableModel.changeStatusInRowWithUrl(userUrl, DownloadStatus.CONNECTING, "[proxy: " + proxy.getName() + "] [found links: " + links.size() + "]");
            }
        }

        return links;
    }

    // metoda koja daje RTMP komandu, za default prazan string
    public String getRtmpCommand() {
        return "";
    }
}
