// Stand-in for the app's servers (which cannot be reached from here): the stub server's in-memory store,
// seeded from /stubdata.json (stubs/server-data). reset() reloads the seed.
package com.fenretor.yygo.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every stub API keeps its state in these static maps, shared by the whole class loader and
 * rebuilt from the seed by reset(), so nothing persists from one JVM run to the next; seed dates
 * written as "today-N" are resolved against clock at load time, so moving clock later does not
 * shift them.
 */
public final class StubData {
    /** The server's clock; tests may replace it (reset() does not touch it). */
    public static volatile Clock clock = Clock.systemDefaultZone();

    private static final Map<String, JSONObject> USERS = new LinkedHashMap<>();
    private static final Map<String, List<String>> SIGNINS = new LinkedHashMap<>();
    private static final Map<String, List<JSONObject>> TABLES = new LinkedHashMap<>();

    static {
        reset();
    }

    private StubData() {
    }

    public static LocalDate today() {
        return LocalDate.now(clock);
    }

    /** Reloads the seed file, dropping every change. */
    public static synchronized void reset() {
        JSONObject seed;
        try (InputStream in = StubData.class.getResourceAsStream("/stubdata.json")) {
            if (in == null) {
                throw new IllegalStateException("/stubdata.json is not on the class path");
            }
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        USERS.clear();
        SIGNINS.clear();
        TABLES.clear();
        for (String name : seed.keySet()) {
            Object value = seed.get(name);
            if (!name.equals("users") && value instanceof JSONArray) {
                table(name).addAll(((JSONArray) value).toJavaList(JSONObject.class));
            }
        }
        JSONArray users = seed.getJSONArray("users");
        for (int i = 0; users != null && i < users.size(); i++) {
            JSONObject user = users.getJSONObject(i);
            USERS.put(user.getString("username"), user);
        }
        JSONObject signins = seed.getJSONObject("signins");
        for (String username : signins == null ? List.<String>of() : signins.keySet()) {
            List<String> dates = new ArrayList<>();
            for (Object d : signins.getJSONArray(username)) {
                dates.add(seedDate(String.valueOf(d)));
            }
            SIGNINS.put(username, dates);
        }
    }

    /** A seed date is yyyy-MM-dd, or "today" / "today-N" (N days ago) so the seed stays current. */
    private static String seedDate(String d) {
        if (d.startsWith("today")) {
            String back = d.substring(5).replace("-", "").trim();
            return today().minusDays(back.isEmpty() ? 0 : Long.parseLong(back)).toString();
        }
        return LocalDate.parse(d).toString();
    }

    /** The user's fields (username, password, nickname, age, sex, usermotto, userbusiness, photo...), or null. */
    public static synchronized JSONObject getUser(String username) {
        return username == null ? null : USERS.get(username);
    }

    /** username -> user; live and mutable. */
    public static Map<String, JSONObject> users() {
        return USERS;
    }

    /** The seed's array of that name (shops, ebikes, ...), or a new empty one; live and mutable. */
    public static synchronized List<JSONObject> table(String name) {
        return TABLES.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** username -> sign-in dates (yyyy-MM-dd); live and mutable. */
    public static Map<String, List<String>> signins() {
        return SIGNINS;
    }
}
