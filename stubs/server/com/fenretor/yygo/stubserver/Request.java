// Stand-in for the app's servers (which cannot be reached from here): one request as the local stub server saw it.
package com.fenretor.yygo.stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {
    public final String method;
    public final String host;
    /** Raw path, without the query. */
    public final String path;
    /** Raw query string, or "" when there is none. */
    public final String query;
    /** Header names are lower case. */
    public final Map<String, String> headers;
    public final byte[] body;
    /** Decoded path segments after the matched route prefix. */
    public final List<String> segments;

    private Map<String, String> form;
    private Map<String, Part> parts;

    Request(String method, String host, String path, String query, Map<String, String> headers, byte[] body, List<String> segments) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query;
        this.headers = Collections.unmodifiableMap(headers);
        this.body = body;
        this.segments = Collections.unmodifiableList(segments);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String contentType() {
        String type = header("content-type");
        return type == null ? "" : type.toLowerCase();
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public String segment(int index) {
        return index < segments.size() ? segments.get(index) : null;
    }

    /** Query parameters, overlaid by the fields of an x-www-form-urlencoded (or untyped) body; decoded as UTF-8. */
    public synchronized Map<String, String> form() {
        if (form == null) {
            form = new LinkedHashMap<>();
            decodeForm(query, form);
            String type = contentType();
            if (type.isEmpty() || type.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(new String(body, StandardCharsets.UTF_8), form);
            }
        }
        return form;
    }

    /** A form/query field, else a text field of a multipart body; null when absent. */
    public String param(String name) {
        String value = form().get(name);
        if (value == null) {
            Part part = multipart().get(name);
            value = part == null || part.filename != null ? null : part.text();
        }
        return value;
    }

    /** Parts of a multipart/form-data body by field name (empty for other bodies). */
    public synchronized Map<String, Part> multipart() {
        if (parts == null) {
            parts = new LinkedHashMap<>();
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(header("content-type") == null ? "" : header("content-type"));
            if (contentType().startsWith("multipart/") && m.find()) {
                parseMultipart(m.group(1));
            }
        }
        return parts;
    }

    private void parseMultipart(String boundary) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int next = indexOf(b, delim, start);
            if (next < 0 || (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-')) {
                break;
            }
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            String name = headerParam(head, "\\bname=\"([^\"]*)\"");
            if (name != null) {
                parts.put(name, new Part(name, headerParam(head, "\\bfilename=\"([^\"]*)\""),
                        headerParam(head, "(?i)content-type:\\s*([^\\r\\n]+)"), Arrays.copyOfRange(b, headEnd + 4, next)));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void decodeForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static List<String> decodeSegments(String rest) {
        List<String> out = new ArrayList<>();
        for (String s : rest.split("/")) {
            if (!s.isEmpty()) {
                out.add(decode(s.replace("+", "%2B")));
            }
        }
        return out;
    }

    /** One part of a multipart body; filename is null for a plain field. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }
}
