// Stands in for the app's real server (APIService.kt): the work it hands on to Debian tools
// (espeak-ng, sox, tesseract, antiword/catdoc, docx2txt), web fetching, text extraction and placeholder files.
package com.dorrevex.stubs;

import com.google.gson.*;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.URI;
import java.net.http.*;
import java.nio.ByteBuffer;
import java.nio.charset.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import java.util.stream.IntStream;
import java.util.zip.*;

import static com.dorrevex.stubs.Main.*;
import static java.nio.charset.StandardCharsets.*;

class Tools {
    static final HttpClient HTTP = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL)
            .connectTimeout(Duration.ofSeconds(4)).build(); // a failed fetch answers 500 within the app's 10 s read timeout
    static final String CJK = "[\\p{IsHan}\\p{InCJKSymbolsAndPunctuation}\\p{InHalfwidthAndFullwidthForms}]";

    static String run(byte[] in, String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (OutputStream o = p.getOutputStream()) { if (in != null) o.write(in); }
            String out = new String(p.getInputStream().readAllBytes(), UTF_8);
            if (p.waitFor() != 0) throw new IOException(cmd[0] + " exited with " + p.exitValue());
            return out;
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("[^。！？；…!?;\\r\\n]*[。！？；…!?;]+[”’」』\"')）]*|[^\\r\\n]+").matcher(text);
        while (m.find()) {
            String s = m.group().strip();
            if (s.codePoints().anyMatch(Character::isLetterOrDigit)) out.add(s);
        }
        return out;
    }

    /** Speaks each sentence with espeak-ng, joins them with sox into out, and returns the timed segments. */
    static JsonArray speak(String text, String voice, File out) throws IOException {
        List<String> ss = sentences(text);
        if (ss.isEmpty()) throw new Fail(400, "没有可朗读的文字");
        JsonObject v = content.getAsJsonObject("voices").getAsJsonObject(voice == null ? "" : voice);
        String name = v == null ? "cmn" : v.get("voice").getAsString();
        String speed = v == null ? "175" : v.get("speed").getAsString(), pitch = v == null ? "50" : v.get("pitch").getAsString();
        File tmp = Files.createTempDirectory(dir.toPath(), "tts").toFile();
        try {
            File[] parts = new File[ss.size()];
            IntStream.range(0, parts.length).parallel().forEach(i -> {
                parts[i] = new File(tmp, i + ".wav");
                run(ss.get(i).getBytes(UTF_8), "espeak-ng", "-v", name, "-s", speed, "-p", pitch, "-b", "1", "-w", parts[i].getPath());
            });
            List<String> cmd = new ArrayList<>(List.of("sox"));
            for (File f : parts) cmd.add(f.getPath());
            out.getParentFile().mkdirs();
            File joined = new File(tmp, "all.wav");
            cmd.add(joined.getPath());
            run(null, cmd.toArray(new String[0]));
            long[] ms = new long[parts.length + 1];
            long bytes = 0;
            for (int i = 0; i < parts.length; i++) {
                long[] w = wav(parts[i]);
                bytes += w[0];
                ms[i + 1] = Math.round(bytes * 1000.0 / w[1]);
            }
            JsonArray segs = new JsonArray();
            for (int i = 0; i < parts.length; i++) {
                JsonObject s = new JsonObject();
                s.addProperty("begin_time", String.valueOf(ms[i]));
                s.addProperty("end_time", String.valueOf(i + 1 < parts.length ? Math.max(ms[i], ms[i + 1] - 1) : ms[i + 1]));
                s.addProperty("text", ss.get(i));
                segs.add(s);
            }
            Files.move(joined.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return segs;
        } finally {
            for (File f : Objects.requireNonNull(tmp.listFiles())) f.delete();
            tmp.delete();
        }
    }

    /** Data bytes and byte rate of a PCM WAV file, read from its header. */
    static long[] wav(File f) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(f.toPath())).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        long rate = 0;
        for (int i = 12; i + 8 <= b.limit(); ) {
            String id = new String(b.array(), i, 4, ISO_8859_1);
            long size = b.getInt(i + 4) & 0xffffffffL;
            if (id.equals("fmt ")) rate = b.getInt(i + 16) & 0xffffffffL;
            if (id.equals("data")) return new long[]{Math.min(size, b.limit() - i - 8), rate};
            i += 8 + size + (size & 1);
        }
        throw new IOException("not a WAV file: " + f);
    }

    static String ocr(File img) {
        String t = run(null, "tesseract", img.getPath(), "stdout", "-l", "chi_sim+eng");
        return t.replaceAll("(?<=" + CJK + ")[ \\t]+(?=" + CJK + ")", "").replaceAll("[ \\t]*\\n\\s*", "\n").strip();
    }

    static String decode(byte[] b) {
        if (b.length >= 2 && (b[0] == (byte) 0xFF && b[1] == (byte) 0xFE || b[0] == (byte) 0xFE && b[1] == (byte) 0xFF))
            return new String(b, UTF_16);
        try {
            return UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(b)).toString().replaceFirst("^\uFEFF", "");
        } catch (CharacterCodingException e) {
            return new String(b, Charset.forName("GB18030"));
        }
    }

    /** Text of an uploaded document: docx, doc, html or plain text in UTF-8/GB18030. */
    static String extract(File f) throws IOException {
        byte[] b = Files.readAllBytes(f.toPath());
        String n = f.getName().toLowerCase(), head = new String(b, 0, Math.min(8, b.length), ISO_8859_1);
        String t;
        if (head.startsWith("PK")) t = run(null, "docx2txt", f.getPath(), "-");
        else if (head.startsWith("\u00D0\u00CF\u0011\u00E0")) {
            try { t = run(null, "antiword", "-m", "UTF-8.txt", f.getPath()); }
            catch (RuntimeException e) { t = run(null, "catdoc", "-d", "utf-8", f.getPath()); }
        } else if (head.startsWith("%PDF")) throw new Fail(400, "不支持的文件格式");
        else {
            t = decode(b);
            if (n.endsWith(".html") || n.endsWith(".htm")) t = htmlText(t);
        }
        return t.replace("\r\n", "\n").strip();
    }

    static String web(String url) {
        try {
            HttpResponse<byte[]> res = HTTP.send(HttpRequest.newBuilder(URI.create(url.trim())).timeout(Duration.ofSeconds(20))
                    .header("User-Agent", "Mozilla/5.0 (Linux; Android) stand-in").build(), HttpResponse.BodyHandlers.ofByteArray());
            if (res.statusCode() / 100 != 2) throw new Fail(500, "网页读取失败：HTTP " + res.statusCode());
            byte[] b = res.body();
            Matcher m = Pattern.compile("(?i)charset=[\"']?([\\w.:-]+)").matcher(res.headers().firstValue("Content-Type").orElse(""));
            if (!m.find()) m = Pattern.compile("(?i)<meta[^>]*charset=[\"']?([\\w.:-]+)").matcher(new String(b, 0, Math.min(b.length, 4096), ISO_8859_1));
            String html = m.find(0) && Charset.isSupported(m.group(1)) ? new String(b, Charset.forName(m.group(1))) : decode(b);
            String t = htmlText(html);
            if (t.isBlank()) throw new Fail(500, "网页没有文字");
            return t;
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail(500, "网页读取失败：" + e.getMessage());
        }
    }

    static String htmlText(String html) {
        String s = html.replaceAll("(?is)<(script|style|noscript|head|template)\\b.*?</\\1\\s*>", " ").replaceAll("(?s)<!--.*?-->", " ")
                .replaceAll("(?i)<(br|/p|/div|/h[1-6]|/li|/tr|/article|/section)\\b[^>]*>", "\n").replaceAll("(?s)<[^>]*>", " ");
        s = Pattern.compile("&(#x[0-9a-fA-F]+|#\\d+|nbsp|amp|lt|gt|quot|apos);").matcher(s).replaceAll(r -> {
            String e = r.group(1);
            String c = switch (e) {
                case "nbsp" -> " "; case "amp" -> "&"; case "lt" -> "<"; case "gt" -> ">"; case "quot" -> "\""; case "apos" -> "'";
                default -> Character.toString(e.startsWith("#x") ? Integer.parseInt(e.substring(2), 16) : Integer.parseInt(e.substring(1)));
            };
            return Matcher.quoteReplacement(c);
        });
        StringBuilder out = new StringBuilder();
        for (String line : s.split("\n")) {
            line = line.replaceAll("[\\s\u00A0\u3000]+", " ").strip().replaceAll("(?<=" + CJK + ") (?=" + CJK + ")", "");
            if (!line.isEmpty()) out.append(line).append('\n');
        }
        return out.toString().strip();
    }

    /** Chapters as {name, text}: headings 第…章/回/节, else pieces of about 3000 characters. */
    static List<String[]> chapters(String text, String title) {
        List<String[]> out = new ArrayList<>();
        Matcher m = Pattern.compile("(?m)^[ \\t\u3000]*第[0-9０-９零〇一二三四五六七八九十百千万两]+[章回节][^\\n]{0,30}$").matcher(text);
        List<Integer> at = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (m.find()) { at.add(m.start()); names.add(m.group().strip()); }
        if (!at.isEmpty()) {
            if (!text.substring(0, at.get(0)).isBlank()) out.add(new String[]{"序", text.substring(0, at.get(0))});
            for (int i = 0; i < at.size(); i++)
                out.add(new String[]{names.get(i), text.substring(at.get(i), i + 1 < at.size() ? at.get(i + 1) : text.length())});
            return out;
        }
        for (int i = 0, e; i < text.length(); i = e) {
            e = Math.min(text.length(), i + 3000);
            int cut = e;
            while (e < text.length() && cut > i + 1 && "\n。！？；!?;".indexOf(text.charAt(cut - 1)) < 0) cut--;
            if (cut > i + 1) e = cut;
            if (!text.substring(i, e).isBlank()) out.add(new String[]{"第" + (out.size() + 1) + "部分", text.substring(i, e)});
        }
        if (out.size() == 1) out.get(0)[0] = title;
        return out;
    }

    /** Makes the pictures, tracks, auditions and packages that the data file names, if missing. */
    static void placeholders(String raw) throws IOException {
        Matcher m = Pattern.compile("\\{base}/files/((img|music|audition|apk)/([\\w-]+)\\.(png|wav|apk))").matcher(raw);
        while (m.find()) {
            File f = new File(files, m.group(1));
            if (f.exists()) continue;
            f.getParentFile().mkdirs();
            String name = m.group(3);
            switch (m.group(2)) {
                case "img" -> {
                    BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = img.createGraphics();
                    g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
                    g.fillRect(0, 0, 160, 160);
                    g.setColor(Color.BLACK);
                    g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
                    g.drawString(name, 80 - g.getFontMetrics().stringWidth(name) / 2, 86);
                    g.dispose();
                    ImageIO.write(img, "png", f);
                }
                case "music" -> {
                    JsonElement tone = content.getAsJsonObject("tones").get(name);
                    List<String> cmd = new ArrayList<>(List.of("sox", "-n", "-r", "22050", "-c", "1", "-b", "16", f.getPath(), "synth", "30"));
                    cmd.addAll(List.of((tone == null ? "sine 300" : tone.getAsString()).split(" ")));
                    cmd.addAll(List.of("vol", "0.2", "fade", "1", "30", "1"));
                    run(null, cmd.toArray(new String[0]));
                }
                case "audition" -> speak("你好，欢迎收听有声阅读。", name, f);
                default -> {
                    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
                        z.putNextEntry(new ZipEntry("README.txt"));
                        z.write(("Placeholder package " + name + " served by the stand-in server.\n").getBytes(UTF_8));
                    }
                }
            }
        }
    }
}
