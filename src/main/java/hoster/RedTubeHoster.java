/*
 * Gathers the title and up to three video addresses from the page's flashvars. The page is fetched
 * once into htmlPage. A page-fetching overload that sends a browser User-Agent is also defined
 * here. The file extension is reported as mp4 for generic binary responses. The duration is always
 * 0.
 */
package hoster;

import hoster.text.TextPattern;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Vector;

public class RedTubeHoster extends AbstractHoster { 
  private String htmlPage;
  
  public RedTubeHoster(String userUrl) {
    super("redtube", "redtube.com", true, true, true,true);
    this.userUrl=userUrl;
  }
  
  public String getMovieName() {
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      String[] pattern={"<title>(.*?)</title>","<h1 class=\"videoTitle\">(.*?)</h1>"};
      String name=TextPattern.getMatch(pattern,htmlPage);
      // The title is cut at the first occurrence of the site suffix, so the suffix is removed
      // wherever it appears.
      if(name.indexOf(" - RedTube - Free Big Tits Porn Videos")!=-1) name=name.substring(0,name.indexOf(" - RedTube - Free Big Tits Porn Videos"));
      return name;
    } catch(Exception e) {
      return super.getMovieName();
    }
  }

  public double getMovieDuration() {
    //ne postoji ovaj podatak
    double duration=0;
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
    } catch(Exception e) {}
    return duration;
  }

  public Vector<String> getDownloadUrls() {
    Vector<String> urlArray=new Vector<String>();
    try {
      if(htmlPage==null) htmlPage=getHtmlPage();
      String pattern="so.addParam.\"flashvars\",(.*?)fileType";
      String urls=TextPattern.getMatch(pattern,htmlPage);
      // After this single decode, keys such as "&flv_url=" appear literally and can be searched
      // for.
      urls=URLDecoder.decode(urls,"UTF-8");//dekodiramo je jednom
      if(urls.indexOf("&flv_url=")!=-1) {
        String u=urls.substring(urls.indexOf("&flv_url="));
        if(u.indexOf("http")!=-1) u=u.substring(u.indexOf("http"));
        if(u.indexOf("&")!=-1) u=u.substring(0,u.indexOf("&"));
        if(u.indexOf("\n")!=-1) u=u.substring(0,u.indexOf("\n"));
        urlArray.addElement(u);
      }
      if(urls.indexOf("&mp4_url=")!=-1) {
        String u=urls.substring(urls.indexOf("&mp4_url="));
        if(u.indexOf("http")!=-1) u=u.substring(u.indexOf("http"));
        if(u.indexOf("&")!=-1) u=u.substring(0,u.indexOf("&"));
        if(u.indexOf("\n")!=-1) u=u.substring(0,u.indexOf("\n"));
        urlArray.addElement(u);
      }
      if(urls.indexOf("&flv_h264_url=")!=-1) {
        String u=urls.substring(urls.indexOf("&flv_h264_url="));
        if(u.indexOf("http")!=-1) u=u.substring(u.indexOf("http"));
        if(u.indexOf("&")!=-1) u=u.substring(0,u.indexOf("&"));
        if(u.indexOf("\n")!=-1) u=u.substring(0,u.indexOf("\n"));
        urlArray.addElement(u);
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
    return urlArray;
  }
  
  /**
   * Reads the whole response into memory in 1 KB chunks and builds a String with the platform
   * default charset. Any failure is printed and turned into "".
   */
  public String getHtmlPage(String specificUrl){
    try{
      System.out.println("koristim \"custom\" getHtmlPage() metodu!");
      byte[] b=null;
      URL url=new URL(specificUrl);
      HttpURLConnection huc=(HttpURLConnection)url.openConnection();
                huc.setRequestProperty("User-Agent","Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.9.2.13) Gecko/20101203 Firefox/3.6.13");
      InputStream in=huc.getInputStream();
      byte[] buffer=new byte[1024];
      ByteArrayOutputStream bufferOut=new ByteArrayOutputStream();
      int bytesRead;
      while((bytesRead=in.read(buffer))!=-1) {
        bufferOut.write(buffer,0,bytesRead);
      }
      b=bufferOut.toByteArray();
      huc.disconnect();
      return new String(b);
    }catch(Exception e){
      e.printStackTrace();
      return "";
    }
  }
  
  public String getExtension(URLConnection urlc) {
    try {
      String extension=urlc.getContentType();
      // A null content type throws, is caught, and falls through to the superclass result, as does
      // any other type.
      if(extension.equals("application/octet-stream")) return "mp4";
    } catch(Exception e) {}
    return super.getExtension(urlc);
  }
}
