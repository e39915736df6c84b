package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (test code, no part of the app): the API under B + "v1/", the web
 * pages, images and the splash config, all computed from data.json; state kept in memory.
 */
public class AppServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Charset UTF8 = Charset.forName("UTF-8"), LATIN1 = Charset.forName("ISO-8859-1");
    private static AppServer instance;

    // state the tests may set or read
    public volatile int newestVersionCode, showWeb;
    public volatile String newestVersionName, webUrl;
    public final Map<String, String> tokens = new ConcurrentHashMap<>(); // devid -> token
    public final Map<String, Set<String>> collections = new ConcurrentHashMap<>(); // token -> nids, in the order added
    // each feedback's fields, "files" = its file names comma joined; the files' bytes in arrival order
    public final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    public final List<byte[]> feedbackFiles = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> records = Collections.synchronizedList(new ArrayList<>()); // data/upload

    private final Data data;
    private final List<News> newest; // all news, newest first
    private HttpServer server;
    private ExecutorService pool;
    private int port;

    static class Data {
        JsonObject version, config;
        List<Category> categories;
        List<String> slider;
        List<News> news;
    }

    static class Category { String cid, name; }

    static class News {
        String nid, cid, title, author_name, body;
        int type;
        long release_time;
        List<String> imgs;
    }

    public static synchronized AppServer get() {
        if (instance == null) instance = new AppServer();
        return instance;
    }

    private AppServer() {
        try (Reader r = new InputStreamReader(AppServer.class.getResourceAsStream("data.json"), UTF8)) {
            data = GSON.fromJson(r, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        newest = new ArrayList<>(data.news);
        newest.sort((a, b) -> Long.compare(b.release_time, a.release_time));
        start();
        newestVersionCode = data.version.get("code").getAsInt();
        newestVersionName = data.version.get("name").getAsString();
        showWeb = data.config.get("ShowWeb").getAsInt();
        webUrl = data.config.get("Url").getAsString();
        if (!webUrl.startsWith("http")) webUrl = url() + webUrl; // relative to B
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Binds again to the same port (a free one the first time). */
    public synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        port = server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.setExecutor(pool = Executors.newCachedThreadPool());
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public Set<String> collection(String token) {
        return collections.computeIfAbsent(token, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    private void handle(HttpExchange ex) throws IOException {
        Object[] reply; // {status, content type, bytes}
        try {
            Map<String, String> p = new LinkedHashMap<>();
            List<String> names = new ArrayList<>();
            List<byte[]> files = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String body = new String(ex.getRequestBody().readAllBytes(), LATIN1); // bytes kept as chars
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (ct.startsWith("multipart/form-data") && m.find()) {
                parseMultipart(body, m.group(1), p, names, files);
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, p);
            }
            synchronized (data) { // one request at a time changes the state
                reply = route(ex.getRequestURI().getPath().substring(1), p, names, files);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Object[]{500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8)};
        }
        byte[] bytes = (byte[]) reply[2];
        ex.getResponseHeaders().set("Content-Type", (String) reply[1]);
        ex.sendResponseHeaders((Integer) reply[0], bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object[] route(String path, Map<String, String> p, List<String> names, List<byte[]> files) {
        String token = p.get("token");
        boolean tokenOk = token != null && tokens.containsValue(token);
        Object[] denied = json(401, "token invalid", null);
        Map<String, Object> d = new LinkedHashMap<>();
        switch (path) {
            case "v1/user/reg/devid":
                String devid = p.get("devid");
                if (devid == null || devid.isEmpty()) return json(400, "devid empty", null);
                d.put("token", tokens.computeIfAbsent(devid, k -> "t" + UUID.randomUUID().toString().replace("-", "")));
                return json(200, "ok", d);
            case "v1/news/category":
                return tokenOk ? json(200, "ok", data.categories) : denied;
            case "v1/news/feed":
                return tokenOk ? feed(token, p) : denied;
            case "v1/news/like":
                if (!tokenOk) return denied;
                String like = p.get("like");
                if (!"1".equals(like) && !"-1".equals(like)) return json(400, "like must be 1 or -1", null);
                for (String nid : String.valueOf(p.get("nids")).split(",")) {
                    if (news(nid) == null) continue;
                    collection(token).remove(nid); // adding again makes it the most recent
                    if ("1".equals(like)) collection(token).add(nid);
                }
                return json(200, "ok", null);
            case "v1/app/feedback":
                if (!tokenOk) return denied;
                Map<String, String> f = new LinkedHashMap<>(p);
                f.put("files", String.join(",", names));
                feedbacks.add(f);
                feedbackFiles.addAll(files);
                return json(200, "ok", null);
            case "v1/app/data/upload":
                records.add(p);
                return json(200, "ok", null);
            case "v1/app/launch":
                d.put("versionCode", newestVersionCode);
                d.put("versionName", newestVersionName);
                d.put("url", url() + "apk/app.apk");
                return json(200, "ok", d);
            case "web/app/help":
                return html("帮助中心", "<p>下拉刷新资讯，点开文章查看详情，点赞即可收藏。有问题请在意见反馈中留言。</p>");
            case "web/app/agreement":
                return html("服务协议", "<p>使用本应用即表示您同意本协议。本应用提供游戏攻略资讯浏览，内容版权归原作者所有。</p>");
            case "getAppConfig.php":
                d.put("ShowWeb", showWeb);
                d.put("Url", webUrl);
                return new Object[]{200, "application/json; charset=utf-8", (GSON.toJson(d) + "\n").getBytes(UTF8)};
        }
        News n = path.startsWith("web/news/") ? news(path.substring(9)) : null;
        if (n != null) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(n.release_time * 1000));
            return html(n.title, "<p>" + esc(n.author_name + " · " + category(n.cid).name + " · " + time) + "</p><img src=\"../../img/"
                    + esc(n.imgs.get(0)) + ".png\"><p>" + esc(n.body) + "</p>");
        }
        if (path.matches("img/[^/]+\\.png")) {
            return new Object[]{200, "image/png", png(path.substring(4, path.length() - 4))};
        }
        return new Object[]{404, "text/plain; charset=utf-8", "not found".getBytes(UTF8)};
    }

    /** One page of news: by cid ("chosen" = all) or this token's collection (collect=1). */
    private Object[] feed(String token, Map<String, String> p) {
        String pg = p.getOrDefault("page", "1");
        if (!pg.matches("\\d{1,6}")) return json(400, "bad page", null);
        int page = Math.max(1, Integer.parseInt(pg));
        boolean collect = "1".equals(p.get("collect"));
        String cid = p.getOrDefault("cid", "chosen");
        Set<String> mine = collection(token);
        List<News> list = new ArrayList<>();
        if (collect) {
            for (String nid : mine) list.add(0, news(nid)); // most recent first
        } else if ("chosen".equals(cid) || category(cid) != null) {
            for (News n : newest) {
                if ("chosen".equals(cid) || n.cid.equals(cid)) list.add(n);
            }
        } else {
            return json(400, "unknown cid", null);
        }
        List<Object> items = new ArrayList<>(), slider = new ArrayList<>();
        for (int i = (page - 1) * 10; i < Math.min(list.size(), page * 10); i++) {
            items.add(item(list.get(i), mine));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("nUrl", url() + "web/news/");
        d.put("iUrl", url() + "img/");
        d.put("imgStyle", Collections.singletonMap("t", ".png"));
        d.put("news", items);
        if (!collect && page == 1) {
            for (String nid : data.slider) slider.add(item(news(nid), mine));
            d.put("slider", slider);
        }
        return json(200, "ok", d);
    }

    /** A news item as the app gets it: no cid/body, plus has_liked and its category. */
    private JsonObject item(News n, Set<String> mine) {
        JsonObject o = GSON.toJsonTree(n).getAsJsonObject();
        o.remove("cid");
        o.remove("body");
        o.addProperty("has_liked", mine.contains(n.nid) ? 1 : 0);
        o.add("category", GSON.toJsonTree(category(n.cid)));
        return o;
    }

    private News news(String nid) {
        for (News n : data.news) {
            if (n.nid.equals(nid)) return n;
        }
        return null;
    }

    private Category category(String cid) {
        for (Category c : data.categories) {
            if (c.cid.equals(cid)) return c;
        }
        return null;
    }

    private static Object[] json(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return new Object[]{200, "application/json; charset=utf-8", GSON.toJson(m).getBytes(UTF8)};
    }

    private static Object[] html(String title, String body) {
        String s = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return new Object[]{200, "text/html; charset=utf-8", s.getBytes(UTF8)};
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** 64x64 PNG of one colour taken from the name. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[64 * 64];
        Arrays.fill(px, name.hashCode() & 0xFFFFFF);
        img.setRGB(0, 0, 64, 64, px, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** a=1&b=2 (URL encoded, UTF-8) into p. */
    private static void parseForm(String s, Map<String, String> p) {
        if (s == null) return;
        try {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (!kv.isEmpty()) p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** multipart/form-data (body as Latin-1 chars): fields into p, "files" parts with a file name into names/files. */
    private static void parseMultipart(String body, String boundary, Map<String, String> p, List<String> names, List<byte[]> files) {
        String delim = "\r\n--" + boundary;
        body = "\r\n" + body; // every delimiter now starts with CRLF
        for (int pos = body.indexOf(delim); pos >= 0 && !body.startsWith("--", pos + delim.length()); ) {
            int start = pos + delim.length() + 2, end = body.indexOf(delim, start), head = body.indexOf("\r\n\r\n", start - 2);
            if (end < 0 || head < 0 || head > end) break;
            String headers = new String(body.substring(start - 2, head).getBytes(LATIN1), UTF8);
            byte[] content = body.substring(head + 4, end).getBytes(LATIN1);
            String name = headerParam(headers, "name"), fileName = headerParam(headers, "filename");
            if (fileName != null && "files".equals(name)) {
                names.add(fileName);
                files.add(content);
            } else if (name != null) {
                p.put(name, new String(content, UTF8));
            }
            pos = end;
        }
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
