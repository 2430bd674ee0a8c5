package search.profile;

import com.google.gdata.client.youtube.YouTubeQuery;

import java.io.Serializable;

import search.Duration;

/**
 * Searching profile is a class that depending on its instance states applies 
 * an adequate setting to search engine. 
 * 
 * A SearchProfile basically shows how to customize search or, more precisely,
 * what parameters are used to filter the suitable videos.
 * 
 */
public class SearchProfile implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	
	private Duration duration;
	private YouTubeQuery.Time uploaded;
    private int minResults;
	private YouTubeQuery.OrderBy sortBy;
	
	private boolean allCategories;
	/**
	 * Consulted together with allCategories. The default profiles use 15 entries, indexed by
	 * category position.
	 */
	private int[] categories;          // 1 - item is available, 0 - item isn't available, it is filtered out

	/**
	 * @param name Name of the profile.
	 * @param duration Limit the results to videos of this duration.
	 * @param uploaded Limit the results to videos uploaded within this time period.
	 * @param minResults Minimum number of results.
	 * @param sortBy Sort order of the results.
	 * @param allCategories True if all categories are included.
	 * @param categories Array of filtered categories.
	 */
	public SearchProfile(String name, Duration duration, YouTubeQuery.Time uploaded, int minResults, YouTubeQuery.OrderBy sortBy, boolean allCategories, int[] categories) {
		this.name = name;
		this.duration = duration;
		this.uploaded = uploaded;
		this.minResults = minResults;
		this.sortBy = sortBy;
		this.allCategories = allCategories;
		// Stores the caller's array itself, so later changes to that array show through this
		// profile.
		this.categories = categories;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Duration getDuration() {
		return duration;
	}

	public void setDuration(Duration duration) {
		this.duration = duration;
	}

	public YouTubeQuery.Time getUploaded() {
		return uploaded;
	}

	public void setUploaded(YouTubeQuery.Time uploaded) {
		this.uploaded = uploaded;
	}

	public int getMinResults() {
		return minResults;
	}

	public void setMinResults(int minResults) {
		this.minResults = minResults;
	}

	public YouTubeQuery.OrderBy getSortBy() {
		return sortBy;
	}
	
	public void setSortBy(YouTubeQuery.OrderBy sortBy) {
		this.sortBy = sortBy;
	}
	
	public boolean isAllCategories() {
		return allCategories;
	}

	public void setAllCategories(boolean allCategories) {
		this.allCategories = allCategories;
	}

	/**
	 * Returns the stored array itself, so changes the caller makes to it alter this profile.
	 */
	public int[] getCategories() {
		return categories;
	}

	public void setCategories(int[] categories) {
		this.categories = categories;
	}
}
