/*
 * Length bands SearchThread uses to drop videos from fetched feeds.
 */
package search;

public enum Duration
{
    ANYTIME, SHORT, MEDIUM, LONG;
}
