/*
 * Checks TextPattern.getMatch. Given an array, the first pattern whose capture group matches
 * non-empty text wins, and "" comes back when none does. Given a start index, the search begins
 * there, and an index past the end of the text gives "".
 */
package hoster.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextPatternTest {

    private static final String PAGE = "<a href=\"http://a/1.flv\">x</a> <a href=\"http://a/2.flv\">y</a>";

    @Test
    public void firstPatternWithNonEmptyMatchWins() {
        String[] patterns = {"src=\"(.*?)\"", "href=\"(.*?)\""};
        assertEquals("http://a/1.flv", TextPattern.getMatch(patterns, PAGE));
        assertEquals("", TextPattern.getMatch(new String[]{"src=\"(.*?)\""}, PAGE));
    }

    @Test
    public void indexStartsTheSearchAndOutOfRangeGivesEmpty() {
        // Index 10 lies inside the first href value, so the search from there finds the second
        // one.
        assertEquals("http://a/2.flv", TextPattern.getMatch(10, "href=\"(.*?)\"", PAGE));
        assertEquals("", TextPattern.getMatch(PAGE.length() + 1, "href=\"(.*?)\"", PAGE));
    }

    @Test
    public void groupThatTakesNoPartGivesEmpty() {
        // The optional group takes no part in the match, so "" comes back, and the array form
        // moves on to the next pattern.
        assertEquals("", TextPattern.getMatch(0, "<a (title)?href", PAGE));
        assertEquals("http://a/1.flv", TextPattern.getMatch(new String[]{"<a (title)?href", "href=\"(.*?)\""}, PAGE));
    }
}
