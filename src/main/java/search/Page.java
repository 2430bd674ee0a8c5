/*
 * Which results page SearchThread fetches: first, next or previous.
 */
package search;

public enum Page
{
    FIRST, NEXT, PREVIOUS;
}
