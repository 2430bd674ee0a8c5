/*
 * Scrapes one MyVideo page for the title, the duration and a video address. The page is fetched
 * once into htmlPage, and all three methods reuse it. The duration is parsed from a
 * colon-separated clock or from a bare minute count. The video address is derived from the
 * thumbnail link.
 */
package hoster;

import hoster.text.TextPattern;

import java.util.Vector;

public class MyVideoDeHoster extends AbstractHoster {
  /**
   * Cached page HTML. It stays null until the first successful fetch, so a failed fetch is retried
   * on the next call.
   */
  private String htmlPage;
  
  public MyVideoDeHoster(String userUrl) {
    super("myvideo", "myvideo.de", true, true, false,false);
    this.userUrl=userUrl;
  }
  
  public String getMovieName() {
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      String pattern="<title>(.*?)</title>";
      String name=TextPattern.getMatch(pattern,htmlPage);
      // The suffix " - MyVideo" is 10 characters, so it is cut off only when the title ends with
      // it.
      if(name.endsWith(" - MyVideo")) name=name.substring(0,name.length()-10);
      return name;
    } catch(Exception e) {
      return super.getMovieName();
    }
  }

  public double getMovieDuration() {  
    double duration=0;
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      // The "." in "L.nge" matches any single character, so the label is found regardless of how
      // that letter is encoded.
      String[] pattern={"> L.nge.(.*?)</span>","title=' L.nge '.*?\"/>(.*?)</span>"};
      String time=TextPattern.getMatch(pattern,htmlPage);
      if(time.indexOf(":")!=-1) {//vreme u obliku h:m:s
        String[] niz=time.split(":");
        int vreme=0;
        int mnozilac=1;
        // Parts are read from the right, and the multiplier grows by 60 each step: "1:02:03" gives
        // 3 + 2·60 + 1·3600 = 3723 s, which is 3723000 ms.
        for(int i=niz.length-1;i>=0;i--) {
          int g=Integer.parseInt(niz[i]);
          g*=mnozilac;
          vreme+=g;
          mnozilac*=60;          
        }
        duration=vreme;
        duration*=1000;
        return duration;
      } else {//samo minuti
        String t="";
        // Non-digits are dropped, so "12 Min." becomes "12", which gives 720000 ms. Text with no
        // digits makes parseInt throw, and the method returns 0.
        for(int i=0;i<time.length();i++) {
          if(Character.isDigit(time.charAt(i))) t+=time.charAt(i);
        }
        duration=Integer.parseInt(t);
        duration*=60;
        duration*=1000;
        return duration;
      }
    } catch(Exception e) {}
    return duration;
  }

  public Vector<String> getDownloadUrls() {
    Vector<String> urlArray=new Vector<String>();
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      String pattern="<link rel='image_src' href='(.*?)' />";
      //adresa videa se dobija iz adrese slicice
      String u=TextPattern.getMatch(1,pattern,htmlPage);
      // The thumbnail ".../thumbs/123_1.jpg" becomes ".../123_1.jpg", then ".../123" after the cut
      // at the last "_", then ".../123.flv". An address without "_" throws here, and the vector is
      // returned empty.
      u=u.replaceAll("thumbs/","");
      u=u.substring(0,u.lastIndexOf("_"));
      u=u+".flv";
      urlArray.addElement(u);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return urlArray;
  }
}
