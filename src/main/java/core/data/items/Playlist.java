package core.data.items;

/**
 * A playlist of the server or an offline one.
 */
public class Playlist {
  final String id, name;

  public Playlist(String id, String name) {
    this.id = id;
    this.name = name;
  }

  public String getId() {
    return id;
  }

  /**
   * Default list adapters call toString, so they display the name.
   */
  @Override
  public String toString() {
    return name;
  }
}
