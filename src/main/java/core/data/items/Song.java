/*
 * Holds one song with fixed id, title, url and description, while its three rating strings can be
 * replaced through the setters.
 */
package core.data.items;

/**
 * A song; its ratings are numbers as text.
 */
public class Song {
  public final String id, title, url, description;
  /**
   * The ratings stay as text: the server's "average_rating", "total_rate" and "user_rating" fields
   * go in unparsed.
   */
  String averageRating, totalRate, userRating;

  /**
   * The argument order matches ServerTask's parsing; for example ("1","B","b","B!","3","0","0")
   * gives average "3", no raters and a user rating of "0".
   */
  public Song(String id, String title, String url, String description, String averageRating, String totalRate, String userRating) {
    this.id = id;
    this.title = title;
    this.url = url;
    this.description = description;
    this.averageRating = averageRating;
    this.totalRate = totalRate;
    this.userRating = userRating;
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

  /**
   * Lists that render items through toString show only the title.
   */
  @Override
  public String toString() {
    return title;
  }
}
