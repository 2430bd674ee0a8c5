/*
 * Converts between characters and HTML entities using one table that maps each known named entity
 * to its character. Decoding scans the text for entity-shaped tokens, replaces named ones from the
 * table and numeric ones from their decimal value, and leaves unknown ones untouched. Encoding
 * goes the other way, one character at a time, searching the table for a key with that character
 * as its value. Each instance builds its own table in the constructor, and both directions read
 * it.
 */
package hoster.text;

import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HTMLDecoder {
    /**
     * Keys are the full entity text including '&' and ';', so lookups must pass the whole token.
     */
    private HashMap <String,Character> map;
    
    public HTMLDecoder(){
        map=new HashMap <>();
                
        map.put("&quot;",'\"');
        // Both &#039; and &#39; map to the apostrophe, so encoding may yield either form.
        map.put("&amp;",'\u0026');
        map.put("&#039;",'\'');
        map.put("&#39;",'\'');
        map.put("&lt;",'\u003C');
        map.put("&gt;",'\u003E');

        map.put("&nbsp;",'\u00A0');
        map.put("&iexcl;",'\u00A1');
        map.put("&cent;",'\u00A2');
        map.put("&pound;",'\u00A3');
        map.put("&curren;",'\u00A4');
        map.put("&yen;",'\u00A5');
        map.put("&brvbar;",'\u00A6');
        map.put("&sect;",'\u00A7');
        map.put("&uml;",'\u00A8');
        map.put("&copy;",'\u00A9');
        map.put("&ordf;",'\u00AA');
        map.put("&laquo;",'\u00AB');
        map.put("&not;",'\u00AC');
        map.put("&shy;",'\u00AD');
        map.put("&reg;",'\u00AE');
        map.put("&macr;",'\u00AF');
        map.put("&deg;",'\u00B0');
        map.put("&plusmn;",'\u00B1');
        map.put("&sup2;",'\u00B2');
        map.put("&sup3;",'\u00B3');
        map.put("&acute;",'\u00B4');
        map.put("&micro;",'\u00B5');
        map.put("&para;",'\u00B6');
        map.put("&middot;",'\u00B7');
        map.put("&cedil;",'\u00B8');
        map.put("&sup1;",'\u00B9');
        map.put("&ordm;",'\u00BA');
        map.put("&raquo;",'\u00BB');
        map.put("&frac14;",'\u00BC');
        map.put("&frac12;",'\u00BD');
        map.put("&frac34;",'\u00BE');
        map.put("&iquest;",'\u00BF');
        map.put("&times;",'\u00D7');
        map.put("&divide;",'\u00F7');
        map.put("&Agrave;",'\u00C0');
        map.put("&Aacute;",'\u00C1');
        map.put("&Acirc;",'\u00C2');
        map.put("&Atilde;",'\u00C3');
        map.put("&Auml;",'\u00C4');
        map.put("&Aring;",'\u00C5');
        map.put("&AElig;",'\u00C6');
        map.put("&Ccedil;",'\u00C7');
        map.put("&Egrave;",'\u00C8');
        map.put("&Eacute;",'\u00C9');
        map.put("&Ecirc;",'\u00CA');
        map.put("&Euml;",'\u00CB');
        map.put("&Igrave;",'\u00CC');
        map.put("&Iacute;",'\u00CD');
        map.put("&Icirc;",'\u00CE');
        map.put("&Iuml;",'\u00CF');
        map.put("&ETH;",'\u00D0');
        map.put("&Ntilde;",'\u00D1');
        map.put("&Ograve;",'\u00D2');
        map.put("&Oacute;",'\u00D3');
        map.put("&Ocirc;",'\u00D4');
        map.put("&Otilde;",'\u00D5');
        map.put("&Ouml;",'\u00D6');
        map.put("&Oslash;",'\u00D8');
        map.put("&Ugrave;",'\u00D9');
        map.put("&Uacute;",'\u00DA');
        map.put("&Ucirc;",'\u00DB');
        map.put("&Uuml;",'\u00DC');
        map.put("&Yacute;",'\u00DD');
        map.put("&THORN;",'\u00DE');
        map.put("&szlig;",'\u00DF');
        map.put("&agrave;",'\u00E0');
        map.put("&aacute;",'\u00E1');
        map.put("&acirc;",'\u00E2');
        map.put("&atilde;",'\u00E3');
        map.put("&auml;",'\u00E4');
        map.put("&aring;",'\u00E5');
        map.put("&aelig;",'\u00E6');
        map.put("&ccedil;",'\u00E7');
        map.put("&egrave;",'\u00E8');
        map.put("&eacute;",'\u00E9');
        map.put("&ecirc;",'\u00EA');
        map.put("&euml;",'\u00EB');
        map.put("&igrave;",'\u00EC');
        map.put("&iacute;",'\u00ED');
        map.put("&icirc;",'\u00EE');
        map.put("&iuml;",'\u00EF');
        map.put("&eth;",'\u00F0');
        map.put("&ntilde;",'\u00F1');
        map.put("&ograve;",'\u00F2');
        map.put("&oacute;",'\u00F3');
        map.put("&ocirc;",'\u00F4');
        map.put("&otilde;",'\u00F5');
        map.put("&ouml;",'\u00F6');
        map.put("&oslash;",'\u00F8');
        map.put("&ugrave;",'\u00F9');
        map.put("&uacute;",'\u00FA');
        map.put("&ucirc;",'\u00FB');
        map.put("&uuml;",'\u00FC');
        map.put("&yacute;",'\u00FD');
        map.put("&thorn;",'\u00FE');
        map.put("&yuml;",'\u00FF');
    }
    private char fromHtmlEntity(String str){
        try{
            // An unknown key makes get return null, and unboxing that to char throws, which sends
            // the code into the numeric branch.
            return map.get(str);
        }catch(Exception e){
            // not a named entity, try a numeric one like &#123;
            try{
                // Strips "&#" and ";", so "&#65;" gives 65 and thus 'A'. Hex forms like "&#x41;"
                // fail and return the marker.
                str=str.substring(2, str.length()-1);
                return (char)Integer.parseInt(str);
            }catch(NumberFormatException E){
                // A name that is not a number, such as "&foo;", yields "oo" here; that fails to
                // parse and returns this marker, which decode treats as "leave unchanged".
                return (char)0xFFFF;
            }
        }
    }
    /**
     * Returns the first key found whose character equals value, or null if there is none. The add
     * flag stops later matches from replacing the first one, but the loop still visits every key,
     * so each call costs a full pass over the table.
     */
    private String findValue(char value){
        Iterator<String> i=map.keySet().iterator();
        String s;
        boolean add=false;
        String result=null;
        
        while(i.hasNext()){
            s=i.next();
            if(!add){
                // The Character from the map is unboxed here, so this compares character values,
                // not object identity.
                if(map.get(s)==value){
                    add=true;
                    result=s;
                }
            }
        }
        return result;
    }
    /**
     * Replaces each character that has an entry with its entity, for example "a<b" becomes
     * "a&lt;b". Since '&' is in the table, existing ampersands become "&amp;" too.
     */
    public String encode(String encode){
        StringBuilder str=new StringBuilder(encode);
        int i=0;
        while(i<str.length()){
            String key=findValue(str.charAt(i));
            if(key!=null){
                str.replace(i, i+1, key);
                // Jumping past the inserted entity keeps its own '&' from being encoded again.
                i+=key.length();
            }else
                ++i;
        }
        return str.toString();
    }
    
    public String decode(String decode){
        StringBuilder str=new StringBuilder(decode);
        // The token must start with '&', end with ';', and contain at least one letter, digit or
        // '#', so a lone "&" or "&;" is never touched.
        Pattern p = Pattern.compile("&[A-Za-z0-9#]+;");
        Matcher m=p.matcher(str);
        int matchPointer=0;
        
        // find(int) resets the matcher, so each search sees the builder's current length after
        // earlier replacements.
        while(m.find(matchPointer)){
            char c=fromHtmlEntity(m.group());
            if(c!=(char)0xFFFF){
                str.replace(m.start(), m.end(), ""+c);
                // The search resumes after the replaced character, so "&amp;lt;" becomes "&lt;"
                // and stays so.
                matchPointer=m.start()+1;
            }else{
                // Skipping one character past the '&' leaves the unknown entity as it is and lets
                // the search go on after it.
                matchPointer=m.start()+1;
            }
        }
        return str.toString();
    }
}
