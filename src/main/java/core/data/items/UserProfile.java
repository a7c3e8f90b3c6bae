/*
 * Holds the signed-in user's id, name, email and phone as strings that never change after
 * construction.
 */
package core.data.items;

/**
 * The logged-in user.
 */
public class UserProfile {
  public final String id, name, email, phone;

  public UserProfile(String id, String name, String email, String phone) {
    this.id = id;
    this.name = name;
    this.email = email;
    this.phone = phone;
  }
}
