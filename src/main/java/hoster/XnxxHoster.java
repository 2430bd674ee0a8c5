/*
 * Scrapes one video page for its title, its length in milliseconds and a download link, all read
 * from the page HTML with TextPattern regular expressions. The HTML is loaded lazily by whichever
 * method runs first and then reused through htmlPage. Title and duration errors are caught and
 * turned into the parent's name or zero.
 */
package hoster;

import hoster.text.TextPattern;

import java.net.URLDecoder;
import java.util.Vector;

public class XnxxHoster extends AbstractHoster{
    private String htmlPage;
    public XnxxHoster(String userUrl){
        super("xnxx","xnxx.com",true,true,false,true);
        this.userUrl=userUrl;
    }
    @Override public String getMovieName(){
        try{
            if (htmlPage==null) htmlPage=getHtmlPage();

            String pattern="<title>(.*?)</title>";
            String name=TextPattern.getMatch(pattern, htmlPage);
            // The suffix "  - XNXX.COM" is 12 characters long, which is the amount removed.
            if(name.endsWith("  - XNXX.COM")) name=name.substring(0, name.length()-12);
            return name;
        }catch(Exception e){
            return super.getMovieName();
        }
    }
    
     @Override public double getMovieDuration(){
        double duration=0;
        try{
            if (htmlPage==null) htmlPage=getHtmlPage();

            String pattern="<u>Length:</u>.*?>(.*?)</font>";
            // The capture skips the Length label, any markup up to the next '>', and takes the
            // text before </font>.
            String dur=TextPattern.getMatch(pattern, htmlPage);
            
            String t;
            int h=0;
            if(dur.indexOf("h")!=-1){
                t=dur.substring(0, dur.indexOf("h"));
                t=t.trim();
                h=Integer.parseInt(t);
                dur=dur.substring(dur.indexOf("h")+1);
            }
            int min=0;
            if(dur.indexOf("min")!=-1){
                t=dur.substring(0, dur.indexOf("min"));
                t=t.trim();
                min=Integer.parseInt(t);
                // Keeping "min" leaves for example "min 10 sec", so the seconds step takes the
                // text after the first space.
                dur=dur.substring(dur.indexOf("min"));
            }
            int sec=0;
            if(dur.indexOf(" sec")!=-1){
                String s=dur.substring(0, dur.indexOf(" sec"));
                if(s.indexOf(" ")!=-1)
                    s=s.substring(s.indexOf(" "));
                s=s.trim();
                sec=Integer.parseInt(s);
             }
            h*=3600; min*=60;
            // For "2 min 10 sec", min is 2, seconds come from "min 10" and become 10, and the
            // result is 130 seconds, or 130,000 milliseconds.
            duration=(double)h+min+sec;
            duration*=1000;

        }catch(Exception e){
            return 0;
        }
        return duration;

    }
        @Override
     public Vector<String> getDownloadUrls(){
        Vector <String> urlArray=new Vector<String>();           
        try{
            if (htmlPage==null) htmlPage=getHtmlPage();

            String pattern="flv_url=(.*?)&amp;";
            String newUrl=TextPattern.getMatch(pattern,htmlPage);
            // When no match is found, the empty string decodes to "" and is still added as the
            // only entry.
            newUrl=URLDecoder.decode(newUrl,"UTF-8");                
            urlArray.addElement(newUrl);
        }catch(Exception e){e.printStackTrace();}
        return urlArray;
    }
    
}
