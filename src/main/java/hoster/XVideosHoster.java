/*
 * Scrapes one video page for its title, running time in milliseconds and a single download link,
 * using regular expressions through TextPattern. The page is fetched lazily with getHtmlPage and
 * kept in htmlPage, so whichever public method runs first loads it and the others reuse it once it
 * is non-null. Title and duration failures fall back to the parent's name or to zero instead of
 * throwing.
 */
package hoster;

import hoster.text.TextPattern;

import java.net.URLDecoder;
import java.util.Vector;

public class XVideosHoster extends AbstractHoster{
    private String htmlPage;
    public XVideosHoster(String userUrl){
        super("xvideos","xvideos.com",true,true,false,true);
        this.userUrl=userUrl;
    }
    @Override public String getMovieName(){
        try{
            if (htmlPage==null) htmlPage=getHtmlPage();

            String pattern="<title>(.*?)</title>";
            String name=TextPattern.getMatch(pattern, htmlPage);
            // The suffix is 15 characters long (two spaces, a dash, a space and 11 more), so
            // exactly that tail is cut.
            if(name.endsWith("  - XVIDEOS.COM"))
                name=name.substring(0, name.length()-15);
            return name;
        }catch(Exception e){
            return super.getMovieName();
        }
    } 
     @Override public double getMovieDuration(){
        double duration=0;
        try{//<font color="#999999"><strong> - </strong>3 seconds - <a
            
            if (htmlPage==null) htmlPage=getHtmlPage();
//            <font color="#999999"><strong> - </strong>17 min 
//            <font color="#999999"><strong> - </strong>03 sec 
//            <font color="#999999"><strong> - </strong>1h 35 min 
//            <font color="#999999"><strong> - </strong>2 min
            String pattern="<strong> - </strong>(.*?)- <a";
            // The capture is the text between the dash marker and the next "- <a", for example "17
            // min " or "1h 35 min ".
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
                // The cut keeps "min" in front, leaving for example "min 03 sec", which is why the
                // seconds step below skips to the first space.
                dur=dur.substring(dur.indexOf("min"));
            }
            int sec=0;
            if(dur.indexOf(" sec")!=-1){
                String s=dur.substring(0, dur.indexOf(" sec"));
                // From "min 03 sec" the part before " sec" is "min 03", and cutting at its first
                // space gives " 03", which trims to 3; a bare "03 sec" has no space and parses
                // directly.
                if(s.indexOf(" ")!=-1)
                    s=s.substring(s.indexOf(" "));
                s=s.trim();
                sec=Integer.parseInt(s);
            }
            h*=3600; min*=60;
            // For "1h 35 min" this is 3600 + 2100 + 0 = 5700 seconds, returned as 5,700,000
            // milliseconds.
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
            // When no flv_url value is found, getMatch gives "" and the list still ends up holding
            // one empty string.
            newUrl=URLDecoder.decode(newUrl,"UTF-8");                
            urlArray.addElement(newUrl);
        }catch(Exception e){e.printStackTrace();}
        return urlArray;
    }
    
}
