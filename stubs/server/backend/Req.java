/**
 * Backend replacement for this project (the app's own HTTP backend can't be had): one call's form fields, from the
 * query string, an application/x-www-form-urlencoded body or a multipart/form-data body; "", "null" and absent are alike.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private final Store store;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, Part> parts = new HashMap<>();

    Req(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        form(ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) multipart(body, m.group(1));
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The field's value, null when absent, "" or "null". */
    public String param(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    public String need(String name) throws ApiException {
        String v = param(name);
        if (v == null) throw new ApiException(0, "内容不能为空");
        return v;
    }

    public int intParam(String name, int dflt) {
        try {
            String v = param(name);
            return v == null ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The caller's account id from the field sessionId; a missing or unknown session answers code -1. */
    public long userId() throws ApiException {
        String s = param("sessionId");
        Long id = s == null ? null : store.sessions.get(s);
        if (id == null) throw new ApiException(-1, "登录已过期");
        return id;
    }

    /** The uploaded part (stored under the files folder), null when absent. */
    public File file(String name) {
        String path = save(name);
        return path == null ? null : new File(store.files, path);
    }

    /** Stores the uploaded part once and returns its path "/upload/...", null when absent. */
    public String save(String name) {
        Part p = parts.get(name);
        if (p == null) return null;
        if (p.path == null) {
            int dot = p.filename.lastIndexOf('.');
            String ext = dot >= 0 ? p.filename.substring(dot + 1).toLowerCase() : "jpg";
            if (!ext.matches("[a-z0-9]{1,5}")) ext = "bin";
            boolean image = ext.matches("jpe?g|png|gif|webp|bmp");
            p.path = store.saveFile(image ? "image" : "file", ext, p.data);
        }
        return p.path;
    }

    private void form(String s) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!k.isEmpty()) params.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int after = pos + delim.length;
            if (after + 1 >= body.length || body[after] == '-') break;
            int start = after + 2;
            int headEnd = indexOf(body, blank, start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head), filename = FILENAME.matcher(head);
            if (name.find()) {
                if (!filename.find()) params.putIfAbsent(name.group(1), new String(data, StandardCharsets.UTF_8));
                else if (data.length > 0) parts.putIfAbsent(name.group(1), new Part(filename.group(1), data));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static final class Part {
        final String filename;
        final byte[] data;
        String path;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }
}
