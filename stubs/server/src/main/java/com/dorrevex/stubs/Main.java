// Stands in for the app's real server (APIService.kt): HTTP plumbing, settings and the files it serves.
package com.dorrevex.stubs;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.*;

public class Main {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static String base;
    static File dir, files;
    static JsonObject content;

    public static void main(String[] a) throws Exception {
        System.setProperty("java.awt.headless", "true");
        File home = new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile().getParentFile();
        int port = Integer.getInteger("port", 18080);
        base = System.getProperty("base", "http://127.0.0.1:" + port).replaceAll("/+$", "");
        dir = new File(System.getProperty("data", new File(home, "work").getPath())).getAbsoluteFile();
        files = new File(dir, "files");
        files.mkdirs();
        String raw = Files.readString(Path.of(System.getProperty("content", new File(home, "content.json").getPath())));
        content = JsonParser.parseString(raw.replace("{base}", base)).getAsJsonObject();
        Api.load();
        Tools.placeholders(raw);
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        s.createContext("/", Main::handle);
        s.setExecutor(Executors.newCachedThreadPool());
        s.start();
        System.out.println("stand-in server at " + base + ", data in " + dir);
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    record Part(String name, String filename, byte[] data) {}

    static class Req {
        final HttpExchange x;
        final Map<String, String> q = new HashMap<>();
        final byte[] body;
        JsonObject json;

        Req(HttpExchange x) throws IOException {
            this.x = x;
            body = x.getRequestBody().readAllBytes();
            String qs = x.getRequestURI().getRawQuery();
            if (qs != null) for (String kv : qs.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        JsonObject json() {
            if (json == null) {
                JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, UTF_8));
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        String s(String k) {
            JsonElement e = json().get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (Exception e) { return def; }
        }

        String token() {
            String t = x.getRequestHeaders().getFirst("Authorization");
            return t == null ? null : t.replaceFirst("^Bearer\\s+", "").trim();
        }

        List<Part> parts() {
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct == null ? "" : ct);
            if (!m.find()) throw new Fail(400, "需要 multipart 上传");
            byte[] b = ("--" + m.group(1)).getBytes(ISO_8859_1), sep = "\r\n\r\n".getBytes(ISO_8859_1);
            List<Part> out = new ArrayList<>();
            for (int i = indexOf(body, b, 0); i >= 0; ) {
                int s = i + b.length + 2, he = indexOf(body, sep, s), next = he < 0 ? -1 : indexOf(body, b, he + 4);
                if (s - 2 >= body.length || body[s - 2] == '-' || next < 0) break;
                String head = new String(body, s, he - s, UTF_8);
                out.add(new Part(attr(head, "name"), attr(head, "filename"), Arrays.copyOfRange(body, he + 4, next - 2)));
                i = next;
            }
            return out;
        }
    }

    static String attr(String head, String k) {
        Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static JsonObject env(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", G.toJsonTree(data));
        return o;
    }

    static void handle(HttpExchange x) throws IOException {
        try (x) {
            String p = x.getRequestURI().getPath();
            if (p.startsWith("/files/")) { serveFile(x, new File(files, p.substring(7))); return; }
            if (p.startsWith("/h5/")) { page(x, p.substring(4)); return; }
            Api.Handler h = Api.ROUTES.get(p);
            if (h == null) { send(x, 404, "text/plain", "not found".getBytes(UTF_8)); return; }
            Req r = new Req(x);
            JsonElement out;
            synchronized (Api.class) {
                try {
                    Api.sync();
                    out = G.toJsonTree(h.run(r));
                } catch (Fail f) {
                    out = env(f.code, f.getMessage(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    out = env(500, "服务器错误：" + e.getMessage(), null);
                }
                Api.save();
            }
            send(x, 200, "application/json;charset=UTF-8", G.toJson(out).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        x.getResponseBody().write(b);
    }

    static void page(HttpExchange x, String name) throws IOException {
        JsonElement body = content.getAsJsonObject("pages").get(name);
        if (body == null) { send(x, 404, "text/plain", "not found".getBytes(UTF_8)); return; }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                + body.getAsString() + "</body></html>";
        send(x, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    static String type(String n) {
        String e = n.substring(n.lastIndexOf('.') + 1).toLowerCase();
        return switch (e) {
            case "wav" -> "audio/wav";
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "apk" -> "application/vnd.android.package-archive";
            case "txt" -> "text/plain; charset=utf-8";
            case "html", "htm" -> "text/html; charset=utf-8";
            default -> "application/octet-stream";
        };
    }

    static void serveFile(HttpExchange x, File f) throws IOException {
        if (!f.getCanonicalPath().startsWith(files.getCanonicalPath() + File.separator) || !f.isFile()) {
            send(x, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        Headers h = x.getResponseHeaders();
        long len = f.length(), from = 0, to = len - 1;
        int status = 200;
        String range = x.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range == null ? "" : range.trim());
        if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) from = Math.max(0, len - Long.parseLong(m.group(2)));
            else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from > to) {
                h.set("Content-Range", "bytes */" + len);
                send(x, 416, "text/plain", new byte[0]);
                return;
            }
            status = 206;
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        h.set("Accept-Ranges", "bytes");
        h.set("Content-Type", type(f.getName()));
        long n = to - from + 1;
        if (x.getRequestMethod().equals("HEAD") || n <= 0) {
            h.set("Content-Length", String.valueOf(Math.max(n, 0)));
            x.sendResponseHeaders(status, -1);
            return;
        }
        x.sendResponseHeaders(status, n);
        try (RandomAccessFile in = new RandomAccessFile(f, "r"); OutputStream out = x.getResponseBody()) {
            in.seek(from);
            byte[] buf = new byte[65536];
            for (int k; n > 0 && (k = in.read(buf, 0, (int) Math.min(buf.length, n))) > 0; n -= k) out.write(buf, 0, k);
        }
    }

    static String url(File f) throws IOException {
        String rel = files.getCanonicalFile().toPath().relativize(f.getCanonicalFile().toPath()).toString().replace('\\', '/');
        return base + "/files/" + rel;
    }

    static File local(String url) throws IOException {
        int i = url.indexOf("/files/");
        File f = i < 0 ? null : new File(files, URLDecoder.decode(url.substring(i + 7).trim(), UTF_8));
        return f != null && f.getCanonicalPath().startsWith(files.getCanonicalPath() + File.separator) && f.isFile() ? f : null;
    }
}
