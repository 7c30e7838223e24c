// Stand-in for the app's servers (which cannot be reached from here): the daily sign-in API,
// computed from the sign-in dates in StubData; userSignIn records today's sign-in.
package com.fenretor.yygo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/**
 * Sign-ins live only in StubData's in-memory map, so they last until StubData.reset() or the end
 * of the JVM, and every date, "today" included, follows StubData.clock, which tests can move,
 * rather than a server's own time.
 */
public final class SignInApi {
    /** Points for each day signed in. */
    public static final int POINTS_PER_DAY = 1;
    /** Extra points for each full week (7 consecutive days) inside a run of sign-ins. */
    public static final int POINTS_PER_FULL_WEEK = 5;

    private SignInApi() {
    }

    public static void register(StubServer server) {
        server.route("/ourebike/index.php/Api/getSignInInfo", SignInApi::getSignInInfo);
        server.route("/ourebike/index.php/Api/userSignIn", SignInApi::userSignIn);
    }

    static Response getSignInInfo(Request request) {
        String username = request.param("username");
        if (StubData.getUser(username) == null) {
            return Response.json("{\"code\":-201,\"message\":\"用户不存在\",\"result\":[]}");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("code", 201);
        answer.put("result", new JSONArray(List.of(counts(username))));
        return Response.json(answer);
    }

    /** Records today's sign-in and answers the new counts; a second one the same day is refused and changes nothing. */
    static Response userSignIn(Request request) {
        String username = request.param("username");
        if (StubData.getUser(username) == null) {
            return Response.json("{\"code\":-201,\"message\":\"用户不存在\",\"result\":[]}");
        }
        List<String> dates = StubData.signins().computeIfAbsent(username, u -> new ArrayList<>());
        if (dates.contains(StubData.today().toString())) {
            return Response.json("{\"code\":-202,\"message\":\"今天已经签过了，明天再来吧\",\"result\":[]}");
        }
        dates.add(StubData.today().toString());
        JSONObject answer = new JSONObject(true);
        answer.put("code", 201);
        answer.put("message", "签到成功");
        answer.put("result", new JSONArray(List.of(counts(username))));
        return Response.json(answer);
    }

    /** The user's counts from the stored sign-ins, and whether today is still open. */
    static JSONObject counts(String username) {
        TreeSet<LocalDate> days = days(StubData.signins().getOrDefault(username, List.of()));
        LocalDate today = StubData.today();
        JSONObject info = new JSONObject(true);
        info.put("cumulativetimes", String.valueOf(days.size()));
        info.put("signintimes", String.valueOf(runEndingAt(days, days.contains(today) ? today : today.minusDays(1))));
        info.put("awardamount", String.valueOf(award(days)));
        info.put("newuser", days.isEmpty() ? "1" : "0");
        info.put("alreadysignin", days.contains(today) ? "1" : "0");
        return info;
    }

    static TreeSet<LocalDate> days(Collection<String> dates) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (String d : dates) {
            days.add(LocalDate.parse(d));
        }
        return days;
    }

    /** Length of the run of consecutive signed days that ends on the given day (0 if that day is not signed). */
    static int runEndingAt(TreeSet<LocalDate> days, LocalDate last) {
        int run = 0;
        while (days.contains(last.minusDays(run))) {
            run++;
        }
        return run;
    }

    /** Total award: POINTS_PER_DAY per signed day, plus POINTS_PER_FULL_WEEK per full 7 days of each consecutive run. */
    public static int award(Collection<LocalDate> signedDays) {
        TreeSet<LocalDate> days = new TreeSet<>(signedDays);
        int total = 0;
        int run = 0;
        LocalDate previous = null;
        for (LocalDate d : days) {
            run = previous != null && previous.plusDays(1).equals(d) ? run + 1 : 1;
            total += POINTS_PER_DAY + (run % 7 == 0 ? POINTS_PER_FULL_WEEK : 0);
            previous = d;
        }
        return total;
    }
}
