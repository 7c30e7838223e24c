// Stand-in for the weather service (api.caiyunapp.com, forecast API v2), which cannot be reached from
// here: a forecast for any longitude,latitude, computed from the place and the server's date. The
// climate follows latitude and season, the sun's times follow the position, and each day's weather
// comes from a generator seeded by place and date, so one place and day always get one forecast.
package com.fenretor.yygo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Random;

/**
 * Any token in the path is accepted and only forecast.json is answered; the numbers are made up
 * from place and date rather than observed.
 */
public final class WeatherApi {
    /** Days and hours one forecast covers, from the current day and hour. */
    public static final int DAYS = 5, HOURS = 24;
    /** The service's places keep China's time (tzshift 28800 s). */
    static final ZoneOffset ZONE = ZoneOffset.ofHours(8);
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] DRESSING = {"炎热", "热", "温暖", "舒适", "凉爽", "冷", "寒冷"};
    private static final String[] ULTRAVIOLET = {"最弱", "弱", "中等", "强", "很强"};
    private static final String[] COLD_RISK = {"少发", "较易发", "易发", "极易发"};

    private WeatherApi() {
    }

    public static void register(StubServer server) {
        server.route("/v2/", WeatherApi::forecast);
    }

    /** One day's weather at a place. */
    private static final class Day {
        LocalDate date;
        double min, max, cloud, rain, wind, direction, humidity, sunrise, sunset, uv;
        int aqi;
    }

    /** Path: /v2/{token}/{lng},{lat}/forecast.json */
    static Response forecast(Request request) {
        String[] point = request.segments.size() == 3 ? request.segment(1).split(",") : new String[0];
        if (point.length != 2 || !"forecast.json".equals(request.segment(2))) {
            return Response.json("{\"status\":\"failed\",\"error\":\"no such api\"}").status(404);
        }
        double lng = Double.parseDouble(point[0]), lat = Double.parseDouble(point[1]);
        LocalDateTime now = LocalDateTime.now(StubData.clock.withZone(ZONE)).withMinute(0).withSecond(0).withNano(0);
        Day[] days = new Day[DAYS + 1];
        for (int i = 0; i < days.length; i++) {
            days[i] = day(lat, lng, now.toLocalDate().plusDays(i));
        }

        JSONObject daily = new JSONObject(true);
        daily.put("status", "ok");
        String[] dailyKeys = {"astro", "skycon", "precipitation", "temperature", "wind", "humidity", "cloudrate", "aqi", "pm25",
                "dressing", "coldRisk", "ultraviolet"};
        for (String key : dailyKeys) {
            daily.put(key, new JSONArray());
        }
        for (int i = 0; i < DAYS; i++) {
            Day d = days[i];
            String date = d.date.toString();
            daily.getJSONArray("astro").add(entry("date", date, "sunrise", entry("time", clock(d.sunrise)),
                    "sunset", entry("time", clock(d.sunset))));
            daily.getJSONArray("skycon").add(entry("date", date, "value", sky(d, true)));
            daily.getJSONArray("precipitation").add(range(date, 0, d.rain * 2, d.rain));
            daily.getJSONArray("temperature").add(range(date, d.min, d.max, (d.min + d.max) / 2));
            JSONObject wind = entry("date", date);
            wind.put("max", entry("speed", round(d.wind * 1.6), "direction", round(d.direction)));
            wind.put("min", entry("speed", round(d.wind * 0.4), "direction", round(d.direction)));
            wind.put("avg", entry("speed", round(d.wind), "direction", round(d.direction)));
            daily.getJSONArray("wind").add(wind);
            daily.getJSONArray("humidity").add(range(date, d.humidity - 0.1, d.humidity + 0.1, d.humidity));
            daily.getJSONArray("cloudrate").add(range(date, d.cloud / 2, d.cloud, d.cloud * 0.75));
            daily.getJSONArray("aqi").add(range(date, d.aqi / 2, d.aqi * 1.5, d.aqi));
            daily.getJSONArray("pm25").add(range(date, d.aqi / 3, d.aqi, d.aqi * 2 / 3));
            int dressing = index((d.min + d.max) / 2, 28, 23, 18, 13, 8, 0);
            daily.getJSONArray("dressing").add(entry("datetime", date, "index", String.valueOf(dressing + 1), "desc", DRESSING[dressing]));
            int cold = index(d.min, 15, 8, 0);
            daily.getJSONArray("coldRisk").add(entry("datetime", date, "index", String.valueOf(cold + 1), "desc", COLD_RISK[cold]));
            int uv = 4 - index(d.uv, 8, 6, 4, 2);
            daily.getJSONArray("ultraviolet").add(entry("datetime", date, "index", String.valueOf(uv + 1), "desc", ULTRAVIOLET[uv]));
        }

        JSONObject hourly = new JSONObject(true);
        hourly.put("status", "ok");
        String[] hourlyKeys = {"skycon", "precipitation", "temperature", "wind", "humidity", "cloudrate", "aqi", "pm25"};
        for (String key : hourlyKeys) {
            hourly.put(key, new JSONArray());
        }
        String description = null;
        for (int i = 0; i < HOURS; i++) {
            LocalDateTime time = now.plusHours(i);
            Day d = days[(int) (time.toLocalDate().toEpochDay() - now.toLocalDate().toEpochDay())];
            double hour = time.getHour();
            String at = time.format(HOUR);
            String sky = sky(d, hour > d.sunrise && hour < d.sunset);
            hourly.getJSONArray("skycon").add(entry("datetime", at, "value", sky));
            hourly.getJSONArray("precipitation").add(entry("datetime", at, "value", round(d.rain)));
            // Coldest at 3:00, warmest at 15:00.
            double temperature = (d.min + d.max) / 2 - (d.max - d.min) / 2 * Math.cos(2 * Math.PI * (hour - 3) / 24);
            hourly.getJSONArray("temperature").add(entry("datetime", at, "value", round(temperature)));
            hourly.getJSONArray("wind").add(entry("datetime", at, "speed", round(d.wind * (0.7 + 0.6 * hour / 24)),
                    "direction", round(d.direction)));
            hourly.getJSONArray("humidity").add(entry("datetime", at, "value", round(d.humidity)));
            hourly.getJSONArray("cloudrate").add(entry("datetime", at, "value", round(d.cloud)));
            hourly.getJSONArray("aqi").add(entry("datetime", at, "value", d.aqi));
            hourly.getJSONArray("pm25").add(entry("datetime", at, "value", d.aqi * 2 / 3));
            if (i == 0) {
                description = skyText(sky);
            } else if (!description.contains("，") && !skyText(sky).equals(description)) {
                description += "，" + (i + now.getHour() < 24 ? "今天" : "明天") + time.getHour() + "点钟后转" + skyText(sky);
            }
        }
        hourly.put("description", description.contains("，") ? description : description + "，未来24小时不会变天");

        JSONObject minutely = new JSONObject(true);
        minutely.put("status", "ok");
        minutely.put("datasource", "radar");
        minutely.put("description", days[0].rain > 0 ? "未来一小时有降水，出门记得带伞" : "未来一小时不会下雨，放心出门吧");
        JSONArray precipitation = new JSONArray();
        // All 60 minutely values repeat the first day's rain amount, so the minute series is flat
        // even though datasource says radar.
        for (int i = 0; i < 60; i++) {
            precipitation.add(round(days[0].rain));
        }
        minutely.put("precipitation", precipitation);

        JSONObject result = new JSONObject(true);
        result.put("minutely", minutely);
        result.put("hourly", hourly);
        result.put("daily", daily);
        JSONObject answer = new JSONObject(true);
        answer.put("status", "ok");
        answer.put("tzshift", ZONE.getTotalSeconds());
        answer.put("server_time", StubData.clock.millis() / 1000);
        JSONArray location = new JSONArray();
        location.add(lat);
        location.add(lng);
        answer.put("location", location);
        answer.put("result", result);
        return Response.json(answer);
    }

    private static Day day(double lat, double lng, LocalDate date) {
        // The seed uses latitude and longitude rounded to two decimals together with the epoch
        // day, so points within the same 0.01-degree step share one forecast, and a place and date
        // always give the same numbers.
        Random random = new Random(Math.round(lat * 100) * 1_000_003L + Math.round(lng * 100) * 10_007L + date.toEpochDay());
        Day d = new Day();
        d.date = date;
        int dayOfYear = date.getDayOfYear();
        // The yearly mean falls and the seasonal swing grows with latitude; coldest in mid-January
        // in the north, mid-July in the south.
        double latitude = Math.abs(lat);
        double winter = Math.cos(2 * Math.PI * (dayOfYear - 15) / 365.0) * Math.signum(lat);
        double mean = 28 - 0.6 * Math.max(0, latitude - 18) - (0.4 * latitude - 2) * winter + random.nextGaussian() * 2;
        double spread = 3 + random.nextDouble() * 3;
        d.min = mean - spread;
        d.max = mean + spread;
        d.cloud = random.nextDouble();
        d.rain = d.cloud > 0.75 ? (d.cloud - 0.75) * 20 * random.nextDouble() : 0;
        d.wind = 3 + random.nextDouble() * 25;
        d.direction = random.nextDouble() * 360;
        d.humidity = 0.35 + 0.6 * d.cloud;
        d.aqi = 30 + random.nextInt(120);
        // Sunrise and sunset from the sun's declination and the place's longitude in the zone.
        double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365.0);
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(declination);
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15;
        double noon = 12 + (ZONE.getTotalSeconds() / 240.0 - lng) / 15;
        d.sunrise = noon - halfDay;
        d.sunset = noon + halfDay;
        double noonElevation = 90 - Math.abs(lat - Math.toDegrees(declination));
        d.uv = (1 - d.cloud) * 11 * Math.max(0, Math.sin(Math.toRadians(noonElevation)));
        return d;
    }

    private static String sky(Day d, boolean daytime) {
        if (d.rain > 0) {
            return d.max < 2 ? "SNOW" : "RAIN";
        }
        if (d.cloud > 0.7) {
            return "CLOUDY";
        }
        return (d.cloud > 0.3 ? "PARTLY_CLOUDY_" : "CLEAR_") + (daytime ? "DAY" : "NIGHT");
    }

    private static String skyText(String sky) {
        return sky.startsWith("CLEAR") ? "晴" : sky.startsWith("PARTLY") ? "多云" : sky.equals("CLOUDY") ? "阴"
                : sky.equals("RAIN") ? "雨" : "雪";
    }

    /** The first threshold the value reaches, or the count of thresholds when it reaches none. */
    private static int index(double value, double... thresholds) {
        int i = 0;
        while (i < thresholds.length && value < thresholds[i]) {
            i++;
        }
        return i;
    }

    private static String clock(double hours) {
        int minutes = (int) Math.round(hours * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** One decimal, always written with a point (23.0, not 23). */
    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static JSONObject range(String date, double min, double max, double avg) {
        return entry("date", date, "max", round(max), "min", round(min), "avg", round(avg));
    }

    private static JSONObject entry(Object... keysAndValues) {
        JSONObject entry = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return entry;
    }
}
