/*
 * STAND-IN for the outside web servers the program talks to (video sites, the vendor's site with
 * its update and licence server, the video search service), none of which can be reached here.
 * It listens on 127.0.0.1 and is used as the program's HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT). A request for http://HOST/PATH?QUERY is
 * answered with the file FOLDER/HOST/PATH?QUERY (FOLDER/HOST/PATH without a query, index.html for
 * a path ending in /), with its Content-Length and a 206 part for a Range request, or 404. The
 * vendor's licence check is refused for every key, always. setRate slows the files down;
 * setProxyCredentials makes it a proxy that answers 407 without those credentials. A file that
 * shrinks while it is sent cuts its response off.
 *
 * Start: java -cp target/classes standin.WebStandIn PORT FOLDER
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebStandIn {

    /** The host of the vendor's site (program.MainFrame.SITE_ROOT) and its licence check. */
    static final String VENDOR_HOST = "www.vendor-site.example";
    static final String LICENSE_PATH = "/license";

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final File root;
    private HttpServer server;
    /** How many bytes a second each file is sent at; 0 sends at once. */
    private volatile long rate;
    /** The Proxy-Authorization a request must carry, or null when none is asked for. */
    private volatile String proxyAuthorization;

    public WebStandIn(File root) {
        this.root = root;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java standin.WebStandIn PORT FOLDER");
            System.exit(2);
        }
        int port = new WebStandIn(new File(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("Web stand-in listening on 127.0.0.1:" + port + ", serving " + args[1]);
    }

    /** Starts serving on port (0 takes a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (UncheckedIOException e) {
                // the server drops the connection
                throw e.getCause();
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Sends files at bytesPerSecond from now on, as a slow site does; 0 sends them at once. */
    public void setRate(long bytesPerSecond) {
        rate = bytesPerSecond;
    }

    /** Asks every request for these proxy credentials, as a proxy with a user name and password does. */
    public void setProxyCredentials(String username, String password) {
        proxyAuthorization = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost();
        if (host == null) host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) host = "";
        host = host.replaceFirst(":\\d+$", "").toLowerCase();
        String path = uri.getPath() == null || uri.getPath().equals("") ? "/" : uri.getPath();
        System.out.println(exchange.getRequestMethod() + " http://" + host + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        if (proxyAuthorization != null && !proxyAuthorization.equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"))) {
            exchange.getResponseHeaders().set("Proxy-Authenticate", "Basic realm=\"proxy\"");
            send(exchange, 407, "text/plain", "proxy credentials needed\n".getBytes(StandardCharsets.UTF_8));
            return;
        }

        if (host.equals(VENDOR_HOST) && path.equals(LICENSE_PATH)) {
            send(exchange, 200, "text/plain", "invalid\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (SearchFeeds.serves(host, path)) {
            SearchFeeds.Answer answer = new SearchFeeds(new File(root, host)).answer(path, uri.getRawPath(), uri.getRawQuery());
            if (answer == null) send(exchange, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
            else send(exchange, 200, answer.contentType, answer.body);
            return;
        }
        File file = new File(new File(root, host), path.endsWith("/") ? path + "index.html" : path);
        if (uri.getRawQuery() != null) file = new File(file.getPath() + "?" + uri.getRawQuery());
        if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
            send(exchange, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendFile(exchange, file);
    }

    private void sendFile(HttpExchange exchange, File file) throws IOException {
        long length = file.length();
        long start = 0, end = length - 1;
        int code = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                start = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                start = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) end = Math.min(end, Long.parseLong(m.group(2)));
            }
            if (start >= length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                send(exchange, 416, "text/plain", new byte[0]);
                return;
            }
            code = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        String type = Files.probeContentType(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = end - start + 1;
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(code, head ? -1 : (count == 0 ? -1 : count));
        if (head || count == 0) return;
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[rate > 0 ? (int) Math.max(1, Math.min(64 * 1024, rate / 10)) : 64 * 1024];
            while (count > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                // A file that shrank under way cuts the response off, as a site that loses it does.
                if (read == -1) throw new UncheckedIOException(new IOException(file + " cut short"));
                out.write(buffer, 0, read);
                count -= read;
                if (rate > 0) Thread.sleep(read * 1000L / rate);
            }
        } catch (IOException | InterruptedException e) {
            // the client closed the connection before the end, as a paused download does
        }
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
