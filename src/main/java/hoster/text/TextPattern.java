/*
 * Small static helpers that run a regular expression over page text and return capture group 1, or
 * "" when anything fails. The array form tries several patterns in order and returns the first
 * non-empty result, which is how the scrapers fall back between page layouts. Because failures,
 * empty captures and missing groups all come back as "", callers only ever check for the empty
 * string.
 */
package hoster.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextPattern {

    /**
     * Starts the search at character offset index; an out-of-range index or a pattern without a
     * group throws, and that is silently turned into "".
     */
    public static String getMatch(int index, String pattern, String htmlPage){
        try{
            Pattern p = Pattern.compile(pattern);
            Matcher m=p.matcher(htmlPage);
            if(!m.find(index)) return "";
            return m.group(1) == null ? "" : m.group(1);
        }catch(Exception e){
        
        }
        return "";
    }
    
    public static String getMatch(String pattern, String htmlPage){

        try{
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(htmlPage);

            if(!m.find())
                return "";

            // Group 1 may itself be empty, or take no part in the match, which callers cannot tell
            // apart from no match.
            return m.group(1) == null ? "" : m.group(1);
        }catch(Exception e){e.printStackTrace();}
        
        return "";
    }
    
    /**
     * Returns "" for an empty array or when every pattern yields "", so a pattern that matches
     * with an empty group counts as a miss.
     */
    public static String getMatch(String[] pattern, String htmlPage){
        String t="";
        
        for(int i=0; i<pattern.length;i++){
            t=getMatch(pattern[i], htmlPage);
            if(!t.equals(""))
                return t;
        }
        
        return "";
    }
}
