/*
 * Reads the title and the flash video_url variable from a page that is fetched once and cached.
 * The duration is not parsed and is always 0.
 */
package hoster;

import hoster.text.TextPattern;

import java.net.URLDecoder;
import java.util.Vector;

public class PornHubHoster extends AbstractHoster {
  private String htmlPage;
  
  public PornHubHoster(String userUrl) {
    super("pornhub", "pornhub.com", true, true, false,true);
    this.userUrl=userUrl;
  }
  
  public String getMovieName() {
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      String pattern="<title>(.*?)</title>";
      String name=TextPattern.getMatch(pattern,htmlPage);
      // The title is cut at the first " - Pornhub.com", so any text after that suffix is dropped
      // as well.
      if(name.indexOf(" - Pornhub.com")!=-1) name=name.substring(0,name.indexOf(" - Pornhub.com"));
      return name;
    } catch(Exception e) {
      return super.getMovieName();
    }
  }

  public double getMovieDuration() {  
    double duration=0;
    try {
      // The fetch here only fills the cache for the other methods; the result stays 0.
      if(htmlPage==null) htmlPage=getHtmlPage();
    } catch(Exception e) {}
    return duration;
  }

  public Vector<String> getDownloadUrls() {
    Vector<String> urlArray=new Vector<String>();
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      String pattern="to.addVariable.\"video_url\",\"(.*?)\"";
      String urls=TextPattern.getMatch(pattern,htmlPage);
      System.out.println("~"+urls+"~");
      // The captured value is percent-encoded inside the page, so it is decoded exactly once
      // before it is returned as the single address.
      urls=URLDecoder.decode(urls,"UTF-8");
      System.out.println("~"+urls+"~");
      urlArray.addElement(urls);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return urlArray;
  }
}
