/*
 * Reads a video page's title, its runtime and one player file link out of the HTML with
 * TextPattern regular expressions. The page is fetched on first use through getHtmlPage and kept
 * in htmlPage for the other methods. Unlike the other scrapers, the runtime here is in colon form
 * and is parsed field by field.
 */
package hoster;

import hoster.text.TextPattern;

import java.util.Vector;

public class YouJizzHoster extends AbstractHoster{
    private String htmlPage;
    public YouJizzHoster(String userUrl){
        super("youjizz","youjizz.com",true,true,true,true);
        this.userUrl=userUrl;
    }
    
    @Override public String getMovieName(){
        try{
            if (htmlPage==null) htmlPage=getHtmlPage();

            String pattern="<title>(.*?)</title>";
            // The title is returned as matched, with no suffix trimmed and no entities decoded.
            String name=TextPattern.getMatch(pattern, htmlPage);
            return name;
        }catch(Exception e){
            return super.getMovieName();
        }
    }
    
     @Override public double getMovieDuration(){
        double duration=0;
        int totalSeconds;
        try{
            //<strong>Runtime:</strong> 10:04<br />
            if (htmlPage==null) htmlPage=getHtmlPage();

            String pattern="<strong>Runtime:</strong>(.*?)<br />";
            String time=TextPattern.getMatch(pattern, htmlPage);
            time=time.trim();
            // A missing runtime leaves time as "", which splits into one empty part; parseInt then
            // throws, and the method returns 0.
            String[] parts=time.split(":");
            
            totalSeconds=0;
            int multiplier=1;
            
            // Fields are read from the right, each weighted 60 times more: "10:04" gives 4 + 600 =
            // 604 seconds, and "1:02:03" gives 3 + 120 + 3600 = 3723.
            for(int i=parts.length-1; i>=0; i--){
                int part=Integer.parseInt(parts[i]);
                part*=multiplier;
                totalSeconds+=part;
                multiplier*=60;
            }

        }catch(Exception e){
            return 0;
        }
        duration=totalSeconds;
        duration*=1000;
        return duration;

    }
    
     @Override
     public Vector<String> getDownloadUrls(){
        Vector <String> urlArray=new Vector<String>();           
        try{
            
            if (htmlPage==null) htmlPage=getHtmlPage();
                // the player is given the video file via so.addVariable("file","...")
                String pattern="so.addVariable.\"file\",\"(.*)\"";
                // The capture group is greedy, so it runs to the last double quote on that line,
                // not the first one after the opening quote.
                String urls=TextPattern.getMatch(pattern,htmlPage);
                
                urlArray.addElement(urls);
                
        }catch(Exception e){e.printStackTrace();}
        
        return urlArray;
    }
     
}
