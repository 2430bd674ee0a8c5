/*
 * Extracts the title from the Vimeo page, then reads the duration and the play addresses from a
 * second XML document. The address of that document is built from a clip id and a user context
 * found on the first page. Every method rewrites a "vimeo.com/hd#" address to "vimeo.com/" before
 * the first fetch, and htmlPage caches that first page.
 */
package hoster;

import hoster.text.TextPattern;

import java.net.URLDecoder;
import java.util.Vector;

public class VimeoHoster extends AbstractHoster {
  private String htmlPage;
  
  public VimeoHoster(String userUrl) {
    super("vimeo", "vimeo.com", true, true, true,false);
    this.userUrl=userUrl;
  }
  
  public String getMovieName() {
    try {
      // The rewrite comes before the fetch, so the cached page is the one for the plain clip
      // address. It also changes userUrl itself for later calls.
      if(userUrl.indexOf("vimeo.com/hd#")!=-1) userUrl=userUrl.replaceAll("vimeo.com/hd#","vimeo.com/");
      if(htmlPage==null) htmlPage=getHtmlPage();
      String pattern="<title>(.*?)</title>";
      String name=TextPattern.getMatch(pattern,htmlPage);
      // The title is percent-decoded, so "%20" becomes a space. The " on Vimeo" suffix is 9
      // characters.
      name=URLDecoder.decode(name,"UTF-8");
      if(name.endsWith(" on Vimeo")) name=name.substring(0,name.length()-9);
      return name;
    } catch(Exception e) {
      return super.getMovieName();
    }
  }

  public double getMovieDuration() {
    double duration=0;
    try {
      if(userUrl.indexOf("vimeo.com/hd#")!=-1) userUrl=userUrl.replaceAll("vimeo.com/hd#","vimeo.com/");
      if(htmlPage==null) htmlPage=getHtmlPage();
      //html page ne sadrzi duzinu, cita se iz xml-a kao i za download urls
      String clipId=TextPattern.getMatch("clip_id:   (.*?),",htmlPage);
      if(clipId.equals("")) clipId=TextPattern.getMatch("value=\"(.*?)\" id=\"clip_id\"",htmlPage);
      String clipContext=TextPattern.getMatch("context:.*?'user:(.*?)'",htmlPage);
      if(clipContext.equals("")) clipContext=TextPattern.getMatch(", user_id:(.*?),",htmlPage);
      // This address is rebuilt identically in getDownloadUrls, so a change to its parameters must
      // be made in both places.
      String newUrl="http://www.vimeo.com/moogaloop/load/clip:"+clipId+"/local?param_force_embed=0&param_clip_id="+clipId+"&param_show_portrait=0&param_multimoog=&param_server=vimeo.com&param_show_title=0&param_autoplay=0&param_show_byline=0&param_color=00ADEF&param_fullscreen=1&param_context="+clipContext+"&param_md5=0&param_context_id=&context="+clipContext;
      String htmlPage2=getHtmlPage(newUrl);
      String pattern="<duration>(.*?)</duration>";
      String time=TextPattern.getMatch(pattern,htmlPage2);
      // The XML gives whole seconds, so "125" becomes 125000 ms. A missing or non-integer value
      // throws, and the method returns 0.
      duration=Integer.parseInt(time);
      duration*=1000;
    } catch(Exception e) {}
    return duration;
  }

  public Vector<String> getDownloadUrls() {
    Vector<String> urlArray=new Vector<String>();
    try {
      if(userUrl.indexOf("vimeo.com/hd#")!=-1) userUrl=userUrl.replaceAll("vimeo.com/hd#","vimeo.com/");
      if(htmlPage==null) htmlPage=getHtmlPage();
      String clipId=TextPattern.getMatch("clip_id:   (.*?),",htmlPage);
      if(clipId.equals("")) clipId=TextPattern.getMatch("value=\"(.*?)\" id=\"clip_id\"",htmlPage);
      String clipContext=TextPattern.getMatch("context:.*?'user:(.*?)'",htmlPage);
      if(clipContext.equals("")) clipContext=TextPattern.getMatch(", user_id:(.*?),",htmlPage);
      String newUrl="http://www.vimeo.com/moogaloop/load/clip:"+clipId+"/local?param_force_embed=0&param_clip_id="+clipId+"&param_show_portrait=0&param_multimoog=&param_server=vimeo.com&param_show_title=0&param_autoplay=0&param_show_byline=0&param_color=00ADEF&param_fullscreen=1&param_context="+clipContext+"&param_md5=0&param_context_id=&context="+clipContext;
      System.out.println("url novog htmla: ~"+newUrl+"~");
      String htmlPage2=getHtmlPage(newUrl);
      // The clip id comes from nodeId, or from clip_id when nodeId is absent. It is joined with
      // the signature and the expiry into the play path.
      String p1=TextPattern.getMatch(new String[]{"<nodeId>(.*?)</nodeId>","<clip_id>(.*?)</clip_id>"},htmlPage2);
      String p2=TextPattern.getMatch("<request_signature>(.*?)</request_signature>",htmlPage2);
      String p3=TextPattern.getMatch("<request_signature_expires>(.*?)</request_signature_expires>",htmlPage2);
      String p4=TextPattern.getMatch("<isHD>(.*?)</isHD>",htmlPage2);//ako ima
      // The sd address is always added first.
      String link="http://www.vimeo.com/moogaloop/play/clip:"+p1+"/"+p2+"/"+p3+"/?q="+"sd";
      urlArray.addElement(link);
      // A second, hd address is added only when isHD reads exactly "1", so the vector holds one or
      // two entries.
      if(p4.equals("1")){
        link="http://www.vimeo.com/moogaloop/play/clip:"+p1+"/"+p2+"/"+p3+"/?q="+"hd";
        urlArray.addElement(link);
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
    return urlArray;
  }
}
