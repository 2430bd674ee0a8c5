/*
 * Collects the title, the playing time and the video address from a TeacherTube page that is
 * fetched once and cached. The video address needs a second request: the page names a media
 * document, and the media:content url is read from that document.
 */
package hoster;

import hoster.text.TextPattern;

import java.util.Vector;

public class TeacherTubeHoster extends AbstractHoster {
  private String htmlPage;
  
  public TeacherTubeHoster(String userUrl) {
    super("teachertube", "teachertube.com", true, true, true,false);
    this.userUrl=userUrl;
  }
  
  public String getMovieName() {
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      String[] pattern={"<meta name=\"title\" content=\"(.*?)\" >","<Attribute name=\"title\">(.*?)</Attribute>"};
      String name=TextPattern.getMatch(pattern,htmlPage);
      // Trimmed because the captured title may carry surrounding whitespace.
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
      //ako ne postoji Playing Time: onda nema naglasenog trajanja
      String time="";
      if(htmlPage.indexOf("Playing Time:")!=-1){//ima playing time
        // The offset 13 is the length of "Playing Time:". The value is then the text between
        // "nbsp;" and "</p>".
        time=htmlPage.substring(htmlPage.indexOf("Playing Time:")+13);
        time=time.substring(time.indexOf("nbsp;")+5,time.indexOf("</p>"));
        time=time.trim();
        try{
        // A plain number such as "95" gives 95000 ms. A clock value such as "1:35" fails this
        // parse and is summed by the loop below to the same 95 s.
        duration=Double.parseDouble(time);
        }catch(NumberFormatException nfe){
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
        }
      }
      // When the label is absent, duration stays 0, so the result is 0 ms.
      duration*=1000;
    } catch(Exception e) {}
    return duration;
  }

  public Vector<String> getDownloadUrls() {
    Vector<String> urlArray=new Vector<String>();
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      // The captured file= value is used directly as the address of the second request, without
      // decoding.
      String pattern="<link rel=\"video_src\" href=\".*?file=(.*?)\">";
      String newUrl=TextPattern.getMatch(pattern,htmlPage);
      String htmlPage2=getHtmlPage(newUrl);
      String pattern2="<media:content.url=\"(.*?)\"";
      String url=TextPattern.getMatch(pattern2,htmlPage2);
      urlArray.addElement(url);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return urlArray;
  }
}
