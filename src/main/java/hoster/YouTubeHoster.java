/*
 * Extracts the title, the length and a list of stream links from a YouTube watch page. Each value
 * is tried against several regular expressions in a fixed order, and the first non-empty capture
 * wins. The download path decodes the stream map, splits it at each "http", and rebuilds one link
 * per piece. The page is fetched once on first use and shared through htmlPage.
 */
package hoster;

import hoster.text.HTMLDecoder;
import hoster.text.TextPattern;

import java.net.URLDecoder;
import java.util.Vector;

public class YouTubeHoster extends AbstractHoster{
    private String htmlPage;
    public YouTubeHoster(String userUrl){
        super("youtube","youtube.com",true,true,true,false);
        this.userUrl=userUrl;
    }
    
    @Override public String getMovieName(){
        try{
        
            if (htmlPage==null) htmlPage=getHtmlPage();
             
            String[] patterns={
               "<meta name=\"title\" content=\"(.*?)\">",
               "<span class=.*?title=\"(.*?)\">",
               "'videotitle':.*?'(.*?)'",
               "'VIDEO_TITLE':.*?'(.*?)',\n",
            };
            // Patterns are tried top to bottom, so when both are present the meta title wins over
            // the later script forms.
            String name=TextPattern.getMatch(patterns,htmlPage);
            HTMLDecoder decoder=new HTMLDecoder();
            // Titles hold HTML entities such as &quot;, which are turned back into characters
            // here.
            name=decoder.decode(name);
            return name;
        }catch(Exception e){
            return super.getMovieName();
        }
    }
    
     @Override public double getMovieDuration(){
        double duration=0;
        try{
            if (htmlPage==null) htmlPage=getHtmlPage();
            
            String[] patterns={
               "\"length_seconds\":(.*?),",
               "swfHTML =.*?&length_seconds=(.*?)&",
               "'SWF_ARGS':.*?\"length_seconds\":.*?\"(.*?)\"",
               "'swfArgs':.*?\"length_seconds\":.*?\"(.*?)\"",
            };

            String dur=TextPattern.getMatch(patterns,htmlPage);
            // The captured text is a whole number of seconds, for example "212", which becomes
            // 212,000 milliseconds.
            duration=Double.parseDouble(dur);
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
             
                String[] pattern={
                "url_encoded_fmt_stream_map.(.*?)\",",
                "swfConfig =.*?\"fmt_url_map\": \"(.*?)\",",
                "swfHTML.*?&fmt_url_map=.*?(.*?)&rv..*?.url=",
                "'SWF_ARGS':.*?\"fmt_url_map\":.*?\"(.*?)\",",
                };
                

                String urls=TextPattern.getMatch(pattern,htmlPage);
                urls= URLDecoder.decode(urls,"ASCII");
                System.out.println("URLS: ~"+urls+"~");

                // URLDecoder turns '+' into a space, so this puts the plus signs back; replaceAll
                // takes a regex here, and a plain space is literal.
                urls=urls.replaceAll(" ", "+");
                
                urls=urls.replaceAll("\\\\","");
                // Once the backslashes are gone, the escaped ampersand sequence is left as
                // "u0026", which is turned back into '&'.
                urls=urls.replaceAll("u0026", "&");
                
                if(urls.indexOf("http")!=-1)
                    urls=urls.substring(urls.indexOf("http")+4);
                
                String[] niz=urls.split("http");
                for(int i=0; i<niz.length;i++){
                    String pattern2=".*?(v.*?lscache.*?)&fallback_host=.*?";
                    String t=TextPattern.getMatch(pattern2, niz[i]);
                    t="http://"+t;
                    
                    // A comma or bar in the last ten characters is treated as a separator trailing
                    // the link and is cut off along with what follows it.
                    if(t.length()>10 && t.lastIndexOf(",")>=t.length()-10)
                        t=t.substring(0, t.lastIndexOf(","));
                    if(t.length()>10 && t.lastIndexOf("|")>=t.length()-10)
                        t=t.substring(0, t.lastIndexOf("|"));

                    urlArray.addElement(t);
                }    
        
        }catch(Exception e){
            e.printStackTrace();
        }
        return urlArray;
    }
     
}
