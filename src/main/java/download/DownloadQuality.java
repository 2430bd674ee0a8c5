/*
 * Ways for connect() to choose among links ordered by size.
 */
package download;

public enum DownloadQuality {
	LOW,
	MEDIUM1,
	MEDIUM2,
	BEST,
	MANUALLY;
}
