/*
 * Builds a timestamp name, parses the clock-style duration, and resolves the video address in two
 * fetches. The file parameter on the page is turned into an XML address, and the CDATA text of
 * that second document is taken as the video address.
 */
package hoster;

import hoster.text.TextPattern;

import java.net.URLDecoder;
import java.util.Vector;

public class RuTubeHoster extends AbstractHoster {
  private String htmlPage;
  
  public RuTubeHoster(String userUrl) {
    super("rutube", "rutube.ru", true, true, false,false);
    this.userUrl=userUrl;
  }
  
  public String getMovieName() {
    // The name comes from the host name and the current time, never from the page, for example
    // "RUTUBE " followed by the milliseconds.
    return this.getHostName().toUpperCase()+" "+System.currentTimeMillis();
  }

  public double getMovieDuration() {
    double duration=0;
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      String pattern="<span class=\"icn-duration\">(.*?)</span>";
      String time=TextPattern.getMatch(pattern,htmlPage);
      String[] niz=time.split(":");
      int vreme=0;
      int mnozilac=1;
      // "1:05" gives 5 + 1·60 = 65 s, which is 65000 ms. Any non-numeric part throws, and the
      // method returns 0.
      for(int i=niz.length-1;i>=0;i--) {
        int g=Integer.parseInt(niz[i]);
        g*=mnozilac;
        vreme+=g;
        mnozilac*=60;          
      }
      duration=vreme;
      duration*=1000;
    } catch(Exception e) {}
    return duration;
  }

  public Vector<String> getDownloadUrls() {
    Vector<String> urlArray=new Vector<String>();
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      String pattern="playMovie.*?&file=(.*?)&xurl=";
      String newUrl=TextPattern.getMatch(pattern,htmlPage);
      newUrl=URLDecoder.decode(newUrl,"UTF-8");
      newUrl=newUrl.replaceFirst(newUrl.substring(newUrl.lastIndexOf(".")+1),"xml");
      System.out.println("nova strana: ~"+newUrl+"~");
      String page2=getHtmlPage(newUrl);
      // The address is the text between "CDATA[" and the next "]" in the second document.
      String url=page2.substring(page2.indexOf("CDATA[")+6);
      url=url.substring(0,url.indexOf("]"));
      urlArray.addElement(url);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return urlArray;
  }
}
