// Stand-in for the app's song server: users, ratings and reports in memory, songs from songs.txt.
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
  List<String[]> rows, users = new ArrayList<>(); // user: id,name,email,password,phone
  List<Object> reports = new ArrayList<>();
  Map<String, Map<String, Integer>> rates = new HashMap<>(); // song -> user -> rate
  Map<String, String> f;

  public static HttpServer start(int port) throws IOException {
    var a = new ApiServer();
    a.rows = Files.readAllLines(Path.of("stubs/server/songs.txt")).stream().map(l -> l.split("\\|", -1)).toList();
    var s = HttpServer.create(new InetSocketAddress(port), 0);
    s.createContext("/", a::handle);
    s.start();
    return s;
  }

  synchronized void handle(HttpExchange x) throws IOException {
    f = new HashMap<>();
    for (var p : new String(x.getRequestBody().readAllBytes(), UTF_8).split("&"))
      f.put(URLDecoder.decode(p.replaceAll("=.*", ""), UTF_8), URLDecoder.decode(p.replaceFirst("[^=]*=?", ""), UTF_8));
    var b = (g("package_name").equals("com.ghassanjaam.anashidmp3")
        ? reply(x.getRequestURI().getPath().substring(1)) : r("-1", "Unauthorized access")).getBytes(UTF_8);
    x.sendResponseHeaders(200, b.length);
    x.getResponseBody().write(b);
    x.close();
  }

  String reply(String m) {
    String[] u = user(0, "user_id"), e = user(2, "email");
    int p = n("page") - 1, v = n("rate");
    return switch (m) {
      case "about" -> r("1", "", "app_name", "Anashid", "app_version", "1.0", "app_email", "app@example.com", "app_description", "Nasheeds.");
      case "playlists" -> r("1", "", "playlists", rows("P").map(l -> o("id", l[1], "name", l[2])).toList());
      case "songs" -> r("1", "", "songs", rows("S").filter(s -> s[2].equals(g("playlist_id")))
          .skip(Math.max(0, p) * 10L).limit(p < 0 ? 0 : 10).map(this::song).toList());
      case "register" -> !g("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? r("0", "Invalid email format")
          : e != null ? r("0", "Email address already used") : put(new String[5], "Registered");
      case "login" -> e != null && e[3].equals(g("password"))
          ? r("1", "Logged in", "user_id", e[0], "name", e[1]) : r("0", "Invalid email or password");
      case "profile" -> u == null ? r("0", "Invalid user") : r("1", "", "name", u[1], "email", u[2], "phone", u[4]);
      case "profile_edit" -> u == null ? r("0", "Invalid user")
          : e != null && e != u ? r("0", "Email address already used") : put(u, "Profile updated");
      case "report" -> { reports.add(f); yield r("1", "Report sent"); }
      case "rating" -> { if (v < 1 || v > 5 || u == null || rows("S").noneMatch(s -> s[1].equals(g("song_id"))))
          yield r("0", "Rating failed");
        rates.computeIfAbsent(g("song_id"), k -> new HashMap<>()).put(g("user_id"), v);
        yield r("1", "Thanks for rating", "rate", "" + v); }
      default -> r("0", "Unknown");
    };
  }

  String put(String[] u, String msg) {
    if (u[0] == null) { users.add(u); u[0] = "" + users.size(); }
    if (u[3] == null || !g("password").isEmpty()) u[3] = g("password");
    u[1] = g("name"); u[2] = g("email"); u[4] = g("phone");
    return r("1", msg);
  }

  String song(String[] s) {
    var m = rates.getOrDefault(s[1], Map.of());
    return o("id", s[1], "title", s[3], "url", "http://localhost:8787/audio/" + s[1] + ".mp3", "description", s[4], "average_rating",
        String.format(Locale.ROOT, "%.1f", m.values().stream().mapToInt(i -> i).average().orElse(0)),
        "total_rate", "" + m.size(), "user_rating", "" + m.getOrDefault(g("user_id"), 0));
  }

  Stream<String[]> rows(String t) { return rows.stream().filter(r -> r[0].equals(t)); }
  String[] user(int i, String k) { return users.stream().filter(u -> u[i].equalsIgnoreCase(g(k))).findFirst().orElse(null); }
  String g(String k) { return f.getOrDefault(k, ""); }
  int n(String k) { return g(k).matches("\\d{1,9}") ? Integer.parseInt(g(k)) : 0; }
  String r(String s, String m, Object... kv) { return o(Stream.concat(Stream.of("success", s, "msg", m), Stream.of(kv)).toArray()); }

  String o(Object... kv) { // List.toString gives a JSON array
    var j = new StringJoiner(",", "{", "}");
    for (int i = 0; i < kv.length; i += 2) j.add(q("" + kv[i]) + ":" + (kv[i + 1] instanceof String t ? q(t) : kv[i + 1]));
    return j.toString();
  }

  String q(String s) {
    return s.chars().mapToObj(c -> c < 32 || c == '"' || c == '\\' ? String.format("\\u%04x", c) : "" + (char) c)
        .collect(Collectors.joining("", "\"", "\""));
  }
}
