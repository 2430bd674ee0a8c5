/*
 * STAND-IN for the video search service (the YouTube GData v2 feeds at gdata.youtube.com), part
 * of WebStandIn. It computes Atom feeds from a catalogue in the folder FOLDER/gdata.youtube.com:
 *
 *   videos.tsv  one video a line, tab-separated: id, title, author, published (ISO 8601, UTC),
 *               duration in seconds, category term (Music, Comedy, ...), views, rating (1 to 5),
 *               keywords, description
 *   users.tsv   one user a line: username, first name, last name, age, gender (m or f),
 *               relationship (single or taken), about me, company, hometown, location,
 *               hobbies, books, movies, music, occupation, school
 *
 * Lines starting with # are comments. A video's page is http://www.youtube.com/watch?v=ID and
 * its thumbnails are the files in FOLDER/i.ytimg.com/vi/ID/, both served by WebStandIn.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SearchFeeds {

    static final String HOST = "gdata.youtube.com";
    private static final String VIDEOS = "/feeds/api/videos";
    private static final String USERS = "/feeds/api/users/";
    private static final String CATEGORIES = "http://gdata.youtube.com/schemas/2007/categories.cat";
    private static final String ATOM = "application/atom+xml; charset=UTF-8";

    static class Answer {
        final String contentType;
        final byte[] body;

        Answer(String contentType, String body) {
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    private final File folder;

    SearchFeeds(File folder) {
        this.folder = folder;
    }

    static boolean serves(String host, String path) {
        return host.equals(HOST) && (path.startsWith(VIDEOS) || path.startsWith(USERS));
    }

    /**
     * The feed or entry for path (rawPath as the request wrote it) and query, or null where
     * there is none.
     */
    Answer answer(String path, String rawPath, String rawQuery) throws IOException {
        Map<String, String> query = parse(rawQuery);
        if (path.startsWith(USERS)) return user(path.substring(USERS.length()));
        List<String> categories = new ArrayList<>();
        if (path.startsWith(VIDEOS + "/-/")) {
            for (String term : path.substring((VIDEOS + "/-/").length()).split("\\|")) {
                categories.add(term.replace("{" + CATEGORIES + "}", ""));
            }
        } else if (!path.equals(VIDEOS)) {
            return null;
        }
        return videos(query, categories, rawPath);
    }

    private Answer videos(Map<String, String> query, List<String> categories, String rawPath) throws IOException {
        String[] words = query.getOrDefault("q", "").toLowerCase().trim().split("\\s+");
        Instant since = since(query.getOrDefault("time", "all_time"));
        List<String[]> found = new ArrayList<>();
        for (String[] video : rows("videos.tsv", 10)) {
            String text = (video[1] + " " + video[2] + " " + video[8] + " " + video[9]).toLowerCase();
            boolean matches = Arrays.stream(words).allMatch(w -> w.isEmpty() || text.contains(w));
            boolean inCategory = categories.isEmpty() || categories.contains(video[5]);
            if (matches && inCategory && !Instant.parse(video[3]).isBefore(since)) found.add(video);
        }
        Comparator<String[]> order = null;
        switch (query.getOrDefault("orderby", "relevance")) {
            case "published": order = Comparator.comparing((String[] v) -> Instant.parse(v[3])).reversed(); break;
            case "viewCount": order = Comparator.comparingLong((String[] v) -> Long.parseLong(v[6])).reversed(); break;
            case "rating": order = Comparator.comparingDouble((String[] v) -> Double.parseDouble(v[7])).reversed(); break;
            // In this stub, "relevance" keeps the catalogue's file order, while the real feeds
            // rank results by search relevance.
            default: break;
        }
        if (order != null) found.sort(order);

        int max = Integer.parseInt(query.getOrDefault("max-results", "25"));
        int start = Integer.parseInt(query.getOrDefault("start-index", "1"));
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version='1.0' encoding='UTF-8'?>\n<feed xmlns='http://www.w3.org/2005/Atom'"
                + " xmlns:openSearch='http://a9.com/-/spec/opensearchrss/1.0/' xmlns:media='http://search.yahoo.com/mrss/'"
                + " xmlns:yt='http://gdata.youtube.com/schemas/2007' xmlns:gd='http://schemas.google.com/g/2005'>\n");
        xml.append("<id>http://").append(HOST).append(VIDEOS).append("</id>\n<updated>").append(Instant.now()).append("</updated>\n");
        xml.append("<title type='text'>Videos</title>\n");
        if (start + max <= found.size()) link(xml, "next", rawPath, query, start + max);
        if (start > 1) link(xml, "previous", rawPath, query, Math.max(1, start - max));
        xml.append("<openSearch:totalResults>").append(found.size()).append("</openSearch:totalResults>\n");
        xml.append("<openSearch:startIndex>").append(start).append("</openSearch:startIndex>\n");
        xml.append("<openSearch:itemsPerPage>").append(max).append("</openSearch:itemsPerPage>\n");
        for (int i = start - 1; i < Math.min(found.size(), start - 1 + max); i++) entry(xml, found.get(i));
        xml.append("</feed>\n");
        return new Answer(ATOM, xml.toString());
    }

    private void link(StringBuilder xml, String rel, String rawPath, Map<String, String> query, int startIndex) {
        StringBuilder href = new StringBuilder("http://" + HOST + rawPath + "?start-index=" + startIndex);
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!e.getKey().equals("start-index")) href.append("&amp;").append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        xml.append("<link rel='").append(rel).append("' type='application/atom+xml' href='").append(href).append("'/>\n");
    }

    private void entry(StringBuilder xml, String[] v) {
        String page = "http://www.youtube.com/watch?v=" + v[0];
        xml.append("<entry>\n<id>http://").append(HOST).append(VIDEOS).append('/').append(esc(v[0])).append("</id>\n");
        xml.append("<published>").append(v[3]).append("</published>\n<updated>").append(v[3]).append("</updated>\n");
        xml.append("<category scheme='http://schemas.google.com/g/2005#kind' term='http://gdata.youtube.com/schemas/2007#video'/>\n");
        xml.append("<category scheme='").append(CATEGORIES).append("' term='").append(esc(v[5])).append("' label='").append(esc(v[5])).append("'/>\n");
        xml.append("<title type='text'>").append(esc(v[1])).append("</title>\n");
        xml.append("<content type='text'>").append(esc(v[9])).append("</content>\n");
        xml.append("<link rel='alternate' type='text/html' href='").append(esc(page)).append("'/>\n");
        xml.append("<author><name>").append(esc(v[2])).append("</name><uri>http://").append(HOST).append(USERS).append(esc(v[2])).append("</uri></author>\n");
        xml.append("<media:group>\n<media:title type='plain'>").append(esc(v[1])).append("</media:title>\n");
        xml.append("<media:description type='plain'>").append(esc(v[9])).append("</media:description>\n");
        xml.append("<media:keywords>").append(esc(v[8])).append("</media:keywords>\n");
        xml.append("<media:player url='").append(esc(page)).append("'/>\n");
        String[] thumbnails = new File(new File(folder.getParentFile(), "i.ytimg.com/vi"), v[0]).list();
        if (thumbnails != null) {
            Arrays.sort(thumbnails);
            for (String t : thumbnails) {
                // In this stub, every thumbnail is listed as 120 by 90 whatever its file holds,
                // while the real feeds give each thumbnail its own size.
                xml.append("<media:thumbnail url='http://i.ytimg.com/vi/").append(esc(v[0])).append('/').append(esc(t))
                   .append("' height='90' width='120'/>\n");
            }
        }
        xml.append("<yt:duration seconds='").append(Long.parseLong(v[4])).append("'/>\n</media:group>\n");
        // In this stub, numRaters is always 1, unlike the real feeds, which report the number of
        // raters.
        xml.append("<gd:rating average='").append(Double.parseDouble(v[7])).append("' max='5' min='1' numRaters='1' rel='http://schemas.google.com/g/2005#overall'/>\n");
        // In this stub, favoriteCount is always 0, while the real feeds give the video's count.
        xml.append("<yt:statistics favoriteCount='0' viewCount='").append(Long.parseLong(v[6])).append("'/>\n</entry>\n");
    }

    private Answer user(String name) throws IOException {
        for (String[] u : rows("users.tsv", 16)) {
            if (!u[0].equals(name)) continue;
            StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?>\n<entry xmlns='http://www.w3.org/2005/Atom'"
                    + " xmlns:yt='http://gdata.youtube.com/schemas/2007' xmlns:gd='http://schemas.google.com/g/2005'>\n");
            xml.append("<id>http://").append(HOST).append(USERS).append(esc(u[0])).append("</id>\n<updated>").append(Instant.now()).append("</updated>\n");
            xml.append("<category scheme='http://schemas.google.com/g/2005#kind' term='http://gdata.youtube.com/schemas/2007#userProfile'/>\n");
            xml.append("<title type='text'>").append(esc(u[0])).append("</title>\n");
            xml.append("<author><name>").append(esc(u[0])).append("</name></author>\n");
            String[] tags = {"username", "firstName", "lastName", "age", "gender", "relationship", "aboutMe", "company",
                    "hometown", "location", "hobbies", "books", "movies", "music", "occupation", "school"};
            for (int i = 0; i < tags.length; i++) {
                xml.append("<yt:").append(tags[i]).append('>').append(esc(u[i])).append("</yt:").append(tags[i]).append(">\n");
            }
            xml.append("</entry>\n");
            return new Answer(ATOM, xml.toString());
        }
        return null;
    }

    private List<String[]> rows(String name, int columns) throws IOException {
        List<String[]> rows = new ArrayList<>();
        File file = new File(folder, name);
        if (!file.isFile()) return rows;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] row = Arrays.copyOf(line.split("\t", -1), columns);
            for (int i = 0; i < columns; i++) if (row[i] == null) row[i] = "";
            rows.add(row);
        }
        return rows;
    }

    private static Instant since(String time) {
        switch (time) {
            case "today": return Instant.now().minus(1, ChronoUnit.DAYS);
            case "this_week": return Instant.now().minus(7, ChronoUnit.DAYS);
            case "this_month": return Instant.now().minus(30, ChronoUnit.DAYS);
            default: return Instant.EPOCH;
        }
    }

    private static Map<String, String> parse(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static String encode(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }
}
