package hoster;

import hoster.text.TextPattern;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.Vector;

public class MegaVideoHoster extends AbstractHoster
{
    private String htmlPage;

    public MegaVideoHoster(String userUrl)
    {
        super("megavideo", "megavideo.com", true, true, true, false);

        // Keeps the text after "?v=" and drops any "&width" suffix: "...?v=ABC123&width=640" gives
        // v "ABC123"; without "?v=" v stays empty and the address ends in "v=".
        String v = "";
        if(userUrl.indexOf("?v=") != -1)
            v = userUrl.substring(userUrl.indexOf("?v=")+3);

        if(v.indexOf("&width") != -1)
            v = v.substring(0, v.indexOf("&width"));

        this.userUrl = "http://www.megavideo.com/xml/videolink.php?v=" + v;
    }

    public String getMovieName()
    {
        try
        {
            // A failed fetch leaves htmlPage null, so the next query fetches again.
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            String pattern = " title=\"(.*?)\"";
            String name = TextPattern.getMatch(pattern, htmlPage);
            // The title attribute is URL-decoded as UTF-8, turning "%20" or '+' into spaces.
            name = URLDecoder.decode(name, "UTF-8");
            return name;
        }
        catch (Exception e)
        {
        }

        return super.getMovieName();
    }

    public double getMovieDuration()
    {
        double duration = 0;

        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            String pattern = " runtime=\"(.*?)\"";
            String dur = TextPattern.getMatch(pattern, htmlPage);
            duration = Double.parseDouble(dur);
            // Scaled by 1000: runtime "95" gives 95000; a missing or non-numeric runtime leaves 0.
            duration *= 1000;
        }
        catch (Exception e)
        {
        }

        return duration;
    }

    public Vector<String> getDownloadUrls()
    {
        Vector<String> urlArray = new Vector<String>();

        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            // The leading space in the check and the patterns keeps " s=" from matching inside
            // "hd_s=", so a page with the HD fields alone skips this block.
            if(htmlPage.indexOf(" s=") != -1)
            {
                String newUrl = "";
                String prviDeo = "http://www";

                String pattern = " s=\"(.*?)\"";
                String drugiDeo = TextPattern.getMatch(pattern, htmlPage);

                String treciDeo = ".megavideo.com/files/";

                pattern = " un=\"(.*?)\"";
                String un = TextPattern.getMatch(pattern, htmlPage);
                pattern = " k1=\"(.*?)\"";
                // k1 and k2 must parse as integers; a failure here jumps to the outer catch and
                // also skips the HD block, since both blocks share one try.
                int k1 = Integer.parseInt(TextPattern.getMatch(pattern, htmlPage));
                pattern = " k2=\"(.*?)\"";
                int k2 = Integer.parseInt(TextPattern.getMatch(pattern, htmlPage));

                // decrypt receives the un value and both keys; the returned hex path gets the
                // fixed "/video.flv" file name.
                String cetvrtiDeo = decrypt(un, k1, k2) + "/video.flv";

                newUrl = prviDeo + drugiDeo + treciDeo + cetvrtiDeo;

                urlArray.addElement(newUrl);
            }

            // Checked independently of the standard block, so a page with only standard fields
            // yields one address and a page with both yields two, standard first.
            if(htmlPage.indexOf("hd_s=") != -1)
            {
                String newUrl = "";
                String prviDeo = "http://www";

                String pattern = " hd_s=\"(.*?)\"";
                String drugiDeo = TextPattern.getMatch(pattern, htmlPage);

                String treciDeo = ".megavideo.com/files/";

                pattern = " hd_un=\"(.*?)\"";
                String un = TextPattern.getMatch(pattern, htmlPage);
                pattern = " hd_k1=\"(.*?)\"";
                int k1 = Integer.parseInt(TextPattern.getMatch(pattern, htmlPage));
                pattern = " hd_k2=\"(.*?)\"";
                int k2 = Integer.parseInt(TextPattern.getMatch(pattern, htmlPage));

                String cetvrtiDeo = decrypt(un, k1, k2) + "/video.flv";

                newUrl = prviDeo + drugiDeo + treciDeo + cetvrtiDeo;

                urlArray.addElement(newUrl);
            }
        }
        catch (Exception e)
        {
            // Any failure prints the trace and returns whatever addresses were added before it,
            // possibly none.
            e.printStackTrace();
        }

        return urlArray;
    }






    // Unscrambles the hex-encoded value using the two keys from the video link page
    private String decrypt(String input, int k1, int k2)
    {
        // Each hex digit 0-9 or lowercase a-f becomes four bits, most significant first, so "a3"
        // adds 1,0,1,0,0,0,1,1; any other character, uppercase included, adds nothing.
        LinkedList<Integer> bits = new LinkedList<Integer>();
        int i;
        for(i = 0; i < input.length(); i++)
        {
            char c = input.charAt(i);

            switch (c)
            {
                case '0':
                    bits.add(0);
                    bits.add(0);
                    bits.add(0);
                    bits.add(0);
                    break;
                case '1':
                    bits.add(0);
                    bits.add(0);
                    bits.add(0);
                    bits.add(1);
                    break;
                case '2':
                    bits.add(0);
                    bits.add(0);
                    bits.add(1);
                    bits.add(0);
                    break;
                case '3':
                    bits.add(0);
                    bits.add(0);
                    bits.add(1);
                    bits.add(1);
                    break;
                case '4':
                    bits.add(0);
                    bits.add(1);
                    bits.add(0);
                    bits.add(0);
                    break;
                case '5':
                    bits.add(0);
                    bits.add(1);
                    bits.add(0);
                    bits.add(1);
                    break;
                case '6':
                    bits.add(0);
                    bits.add(1);
                    bits.add(1);
                    bits.add(0);
                    break;
                case '7':
                    bits.add(0);
                    bits.add(1);
                    bits.add(1);
                    bits.add(1);
                    break;
                case '8':
                    bits.add(1);
                    bits.add(0);
                    bits.add(0);
                    bits.add(0);
                    break;
                case '9':
                    bits.add(1);
                    bits.add(0);
                    bits.add(0);
                    bits.add(1);
                    break;
                case 'a':
                    bits.add(1);
                    bits.add(0);
                    bits.add(1);
                    bits.add(0);
                    break;
                case 'b':
                    bits.add(1);
                    bits.add(0);
                    bits.add(1);
                    bits.add(1);
                    break;
                case 'c':
                    bits.add(1);
                    bits.add(1);
                    bits.add(0);
                    bits.add(0);
                    break;
                case 'd':
                    bits.add(1);
                    bits.add(1);
                    bits.add(0);
                    bits.add(1);
                    break;
                case 'e':
                    bits.add(1);
                    bits.add(1);
                    bits.add(1);
                    bits.add(0);
                    break;
                case 'f':
                    bits.add(1);
                    bits.add(1);
                    bits.add(1);
                    bits.add(1);
                    break;
            }
        }

        LinkedList<Integer> keys = new LinkedList<Integer>();
        // Steps both key states 384 (0x180) times through their own multiply-add-modulo formulas
        // and records their sum mod 128, so every key lies in 0..127 for non-negative k1 and k2; a
        // negative starting key can make an entry negative and the later get throw.
        for(i = 0; i < 0x180; i++)
        {
            k1 = (k1 * 0xb + 0x12d9d) % 0x13ddb;
            k2 = (k2 * 0x11 + 0x16a2d) % 0x2f12b;
            keys.add((k1 + k2) % 0x80);
        }

        // Runs 257 swaps from i = 256 down to 0, each exchanging bit keys[i] with bit i % 128, so
        // only the first 128 bits move. Running upward would apply the swaps in another order and
        // give a different result. An input shorter than 32 hex digits makes get throw, which
        // getDownloadUrls catches.
        for(i = 0x100; i >= 0; i--)
        {
            int keyIndex = keys.get(i);
            int swapIndex = i % 0x80;

            int swapValue = bits.get(keyIndex);
            bits.set(keyIndex, bits.get(swapIndex));
            bits.set(swapIndex,  swapValue);
        }

        for(i = 0; i < 0x80; i++)
        {
            // Since & binds tighter than ^, each of the first 128 bits is flipped by the low bit
            // of keys[256 + i], using keys[256] through keys[383].
            bits.set(i, bits.get(i) ^ keys.get(i+0x100) & 1);
        }

        String out = "";
        // Regroups the bits four at a time into lowercase hex, so the output has one digit per
        // accepted input digit and any bits past the 128th come out unchanged.
        for(i = 0; i < bits.size(); i += 4)
        {
            int tmp = bits.get(i) * 8;
            tmp += bits.get(i+1) * 4;
            tmp += bits.get(i+2) * 2;
            tmp += bits.get(i+3);
            
            switch (tmp)
            {
                case 0x0:
                    out += "0";
                    break;
                case 0x1:
                    out += "1";
                    break;
                case 0x2:
                    out += "2";
                    break;
                case 0x3:
                    out += "3";
                    break;
                case 0x4:
                    out += "4";
                    break;
                case 0x5:
                    out += "5";
                    break;
                case 0x6:
                    out += "6";
                    break;
                case 0x7:
                    out += "7";
                    break;
                case 0x8:
                    out += "8";
                    break;
                case 0x9:
                    out += "9";
                    break;
                case 0xA:
                    out += "a";
                    break;
                case 0xB:
                    out += "b";
                    break;
                case 0xC:
                    out += "c";
                    break;
                case 0xD:
                    out += "d";
                    break;
                case 0xE:
                    out += "e";
                    break;
                case 0xF:
                    out += "f";
                    break;
            }
        }

        return out;
    }
}
