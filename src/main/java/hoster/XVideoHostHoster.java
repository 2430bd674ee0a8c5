/*
 * Reads the title, a clock-style duration and an embedded video address from an XVideoHost page
 * that is fetched once and cached.
 */
package hoster;

import hoster.text.TextPattern;

import java.net.URLDecoder;
import java.util.Vector;

public class XVideoHostHoster extends AbstractHoster {
  
  private String htmlPage;
  
  public XVideoHostHoster(String userUrl) {
    super("xvideohost", "xvideohost.com", true, true, false,true);
    this.userUrl=userUrl;
  }
  
  public String getMovieName() {
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      String pattern="<title>(.*?)</title>";
      String name=TextPattern.getMatch(pattern,htmlPage);
      // The prefix "Xvideohost Play Video --" is 24 characters, and the remainder is trimmed.
      if(name.startsWith("Xvideohost Play Video --")) name=name.substring(24);
      name=name.trim();
      return name;
    } catch(Exception e) {
      return super.getMovieName();
    }
  }

  public double getMovieDuration() {
    double duration=0;
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      String pattern=">Duration:(.*?)</td>";
      String time=TextPattern.getMatch(pattern,htmlPage);
      time=time.trim();
      // "2:30" gives 30 + 2·60 = 150 s, which is 150000 ms. Empty or non-numeric text throws, and
      // the method returns 0.
      String[] niz=time.split(":");
      int vreme=0;
      int mnozilac=1;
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
      // The address is the url= parameter in the iframe source. It is percent-decoded once and
      // returned as the only entry.
      String pattern="<iframe src=\".*?&url=(.*?)\"";
      String newUrl=TextPattern.getMatch(pattern,htmlPage);
      System.out.println("~"+newUrl+"~");
      newUrl=URLDecoder.decode(newUrl,"UTF-8");
      System.out.println("~"+newUrl+"~");
      urlArray.addElement(newUrl);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return urlArray;
  }
}
