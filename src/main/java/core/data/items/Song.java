package core.data.items;

/**
 * A song with its ratings; the ratings are numbers held as text.
 */
public class Song {
    final String id, title, url, description;
    String averageRating, totalRate, userRating;

    public Song(String id, String title, String url, String description, String averageRating, String totalRate, String userRating) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.description = description;
        this.averageRating = averageRating;
        this.totalRate = totalRate;
        this.userRating = userRating;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(String averageRating) {
        this.averageRating = averageRating;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(String totalRate) {
        this.totalRate = totalRate;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    // List rows show the title.
    @Override
    public String toString() {
        return title;
    }
}
