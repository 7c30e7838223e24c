/*
 * Parses one weather JSON document, downloaded from the source given at construction or read from
 * a cached file, and turns its sections into result beans. loadContent must succeed first: it
 * keeps the raw text in content and the parsed tree in rootJson, and every recognize method reads
 * rootJson, so calling one before a successful load dereferences a null rootJson and throws
 * NullPointerException. dailyRecognizeFilter, hourRecognizeFilter and minuteRecognizeFilter each
 * descend into result.daily, result.hourly or result.minutely and keep that subtree in a field.
 * weatherRecognizeFilter reads the top-level keys instead. Each method turns every JSON array it
 * reads into one list of beans and hands the lists to a fresh result object.
 */
package com.fenretor.yygo.bussiness.weather.recognize;

import android.util.Log;

import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.bean.TShopItemInfoFilterResult;
import com.fenretor.yygo.buffer.BufferedInput;
import com.fenretor.yygo.buffer.DataFetcher;
import com.fenretor.yygo.bussiness.weather.AQIItem;
import com.fenretor.yygo.bussiness.weather.AstroItem;
import com.fenretor.yygo.bussiness.weather.CloudrateItem;
import com.fenretor.yygo.bussiness.weather.ColdRiskItem;
import com.fenretor.yygo.bussiness.weather.DDValueItem;
import com.fenretor.yygo.bussiness.weather.DressingItem;
import com.fenretor.yygo.bussiness.weather.HumiItem;
import com.fenretor.yygo.bussiness.weather.PMItem;
import com.fenretor.yygo.bussiness.weather.PrecipitaItem;
import com.fenretor.yygo.bussiness.weather.SkyItem;
import com.fenretor.yygo.bussiness.weather.TempItem;
import com.fenretor.yygo.bussiness.weather.UltravioletItem;
import com.fenretor.yygo.bussiness.weather.ValueItem;
import com.fenretor.yygo.bussiness.weather.WindItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the weather hooks of RecognizeFilter over a single loaded document; a later
 * successful loadContent replaces rootJson, so results built afterwards come from the new
 * document.
 */
public final class WeatherRecognizeFilter extends RecognizeFilter {
    /**
     * Passed to getJsonContent only when loadContent downloads; cached reads use cachePath
     * instead, and the value never changes after construction.
     */
    private String source;
    /**
     * The next three fields each hold the subtree last read by the matching recognize method;
     * every call overwrites its field, and nothing else in this class reads them.
     */
    private JSONObject dailyJson;
    private JSONObject hourlyJson;
    private JSONObject minutelyJson;
    /**
     * Stays null until a parse succeeds, and a failed parse leaves the previous tree in place, so
     * recognize methods keep reading the older document after a failure.
     */
    private JSONObject rootJson = null;
    /**
     * Raw text of the last download or file read; it is replaced before parsing, so after a failed
     * parse it holds the new unparsable text while rootJson still holds the older tree.
     */
    private String content = null;

    public WeatherRecognizeFilter(String source) {
        this.source = source;
    }

    // sourceType 1: download the JSON from source, 2: read it from the file at cachePath
    public String loadContent(int sourceType, String cachePath) {

        // With a sourceType other than 1 or 2 neither branch runs, and the parse below reuses
        // whatever content already holds from an earlier call.
        if (sourceType == 1) {
            content = getJsonContent(source);
        } else if (sourceType == 2) {
            // The fetcher is built on the application instance, so this path needs no Activity
            // context.
            DataFetcher df = new DataFetcher(TravelApplication.getInstance());
            BufferedInput buff = null;
            try {
                buff = df.fetch(cachePath);
                // The whole cached file is read into memory at once before parsing.
                content = new String(buff.readAll());
            } catch (IOException e) {
                // A failed read is reported as "fail"; content and the parsed document stay as
                // they were.
                e.printStackTrace();
                return "fail";
            }
        }
        // Parsing happens on both paths, so a download and a cached read are checked the same way
        // before anything is returned.
        try {
            // rootJson is assigned only when the constructor returns without throwing, so a
            // partial tree is never stored.
            rootJson = new JSONObject(content);
            Log.d("RecognizeFilter","WeatherRecognizeFilter success");
        } catch (JSONException e) {
            Log.d("RecognizeFilter","WeatherRecognizeFilter fail" );
            e.printStackTrace();
            return "fail";
        }

        // On success the caller gets the same text held in content, and a failure is told apart
        // only by the returned "fail" string.
        return content;
    }
    @Override
    public DailyFilterResult dailyRecognizeFilter()
            throws JSONException {
        Log.d("RecognizeFilter","dailyRecognizeFilter()");
        DailyFilterResult result = new DailyFilterResult();
        // A missing result or daily object makes getJSONObject throw JSONException, which leaves
        // this method, so the caller receives no partly filled result.
        dailyJson = rootJson.getJSONObject("result").getJSONObject("daily");
        String status = dailyJson.getString("status");
        result.setStatus(status);
        Log.d("RecognizeFilter", "stauts = " + status);

        // Each astro element must carry date, sunrise.time and sunset.time; any missing key throws
        // and abandons the whole daily result.
        JSONArray astroArray = dailyJson.getJSONArray("astro");
        List<AstroItem> astroList = new ArrayList<AstroItem>();
        // the sunrise and sunset lists are shared by all days
        List<DDValueItem> sunriseList = new ArrayList<DDValueItem>();
        List<DDValueItem> sunsetList = new ArrayList<DDValueItem>();
        for (int i = 0; i < astroArray.length(); i++) {
            AstroItem aItem = new AstroItem();
            DDValueItem sunriseItem = new DDValueItem();
            DDValueItem sunsetItem = new DDValueItem();
            String date= astroArray.getJSONObject(i).getString("date");
            aItem.setDate(date);
            String sunriseTime = astroArray.getJSONObject(i)
                    .getJSONObject("sunrise").getString("time");
            sunriseItem.setTime(sunriseTime);
            sunriseList.add(sunriseItem);
            // Example: with three astro entries, all three AstroItems point at one sunrise list of
            // three items, and day i finds its own sunrise time at index i of that list.
            aItem.setSunriseList(sunriseList);
            String sunsetTime = astroArray.getJSONObject(i)
                    .getJSONObject("sunset").getString("time");
            sunsetItem.setTime(sunsetTime);
            sunsetList.add(sunsetItem);
            // The same holds for sunset: each AstroItem sees the complete list, filled in day
            // order.
            aItem.setSunsetList(sunsetList);
            astroList.add(aItem);
            Log.d("RecognizeFilter", "data = " + date);
            Log.d("RecognizeFilter", "sunriseTime = " + sunriseTime);
            Log.d("RecognizeFilter", "sunsetTime = " + sunsetTime);
        }
        result.setAstroList(astroList);

        // Each skycon element needs date and value, and the value is stored on the SkyItem as its
        // icon.
        JSONArray skyconArray = dailyJson.getJSONArray("skycon");
        List<SkyItem> skyconList = new ArrayList<SkyItem>();
        for (int i = 0; i < skyconArray.length(); i++) {
            SkyItem item = new SkyItem();
            String date= skyconArray.getJSONObject(i).getString("date");
            String value = skyconArray.getJSONObject(i).getString("value");
            item.setDate(date);
            item.setIcon(value);
            skyconList.add(item);
            Log.d("RecognizeFilter", "date = " + date);
            Log.d("RecognizeFilter", "value = " + value);
        }
            result.setSkyconList(skyconList);

        // Precipitation, temperature, humidity, cloudrate, aqi and pm25 all share the shape date,
        // max, min, avg; getString turns a numeric value into text, so a max of 25.3 arrives as
        // "25.3".
        JSONArray precipitaArray = dailyJson.getJSONArray("precipitation");
        List<PrecipitaItem> precipitaList = new ArrayList<PrecipitaItem>();
        for (int i = 0; i < precipitaArray.length(); i++) {
            PrecipitaItem item = new PrecipitaItem();
            String date= precipitaArray.getJSONObject(i).getString("date");
            String max = precipitaArray.getJSONObject(i).getString("max");
            String min = precipitaArray.getJSONObject(i).getString("min");
            String avg = precipitaArray.getJSONObject(i).getString("avg");
            item.setDate(date);
            item.setMax(max);
            item.setMin(min);
            item.setAvg(avg);
            precipitaList.add(item);
            Log.d("RecognizeFilter", "date = " + date);
            Log.d("RecognizeFilter", "max = " + max);
            Log.d("RecognizeFilter", "min = " + min);
            Log.d("RecognizeFilter", "avg = " + avg);
        }
        result.setPrecipitationList(precipitaList);

        // Temperature values are copied as text exactly as getString returns them; nothing is
        // converted or rounded here.
        JSONArray tempArray = dailyJson.getJSONArray("temperature");
        List<TempItem> tempList = new ArrayList<TempItem>();
        for (int i = 0; i < tempArray.length(); i++) {
            TempItem item = new TempItem();
            String date= tempArray.getJSONObject(i).getString("date");
            String max = tempArray.getJSONObject(i).getString("max");
            String min = tempArray.getJSONObject(i).getString("min");
            String avg = tempArray.getJSONObject(i).getString("avg");
            item.setDate(date);
            item.setMax(max);
            item.setMin(min);
            item.setAvg(avg);
            tempList.add(item);
            Log.d("RecognizeFilter", "date = " + date);
            Log.d("RecognizeFilter", "max = " + max);
            Log.d("RecognizeFilter", "min = " + min);
            Log.d("RecognizeFilter", "avg = " + avg);
        }
            result.setTemperatureList(tempList);

        // Each wind element needs a date plus max, min and avg objects that each carry speed and
        // direction.
        JSONArray windArray = dailyJson.getJSONArray("wind");
        List<WindItem> windList = new ArrayList<WindItem>();
        // the max, min and avg lists are shared by all days
        List<DDValueItem> windMaxList = new ArrayList<DDValueItem>();
        List<DDValueItem> windAvgList = new ArrayList<DDValueItem>();
        List<DDValueItem> windMinList = new ArrayList<DDValueItem>();
        for (int i = 0; i < windArray.length(); i++) {
            WindItem item = new WindItem();
            DDValueItem maxItem = new DDValueItem();
            DDValueItem avgItem = new DDValueItem();
            DDValueItem minItem = new DDValueItem();
            String date= windArray.getJSONObject(i).getString("date");
            item.setDate(date);
            JSONObject maxJson = windArray.getJSONObject(i).getJSONObject("max");
            String speedMax = maxJson.getString("speed");
            String directMax = maxJson.getString("direction");
            maxItem.setSpeed(speedMax);
            maxItem.setDirection(directMax);
            windMaxList.add(maxItem);
            // Example: after two days, both WindItems reference one max list of two DDValueItems,
            // with day 0's maximum at index 0 and day 1's at index 1; the min and avg lists follow
            // the same pattern.
            item.setMaxList(windMaxList);
            Log.d("RecognizeFilter", "speedMax = " + speedMax);
            Log.d("RecognizeFilter", "directMax = " + directMax);

            JSONObject minJson = windArray.getJSONObject(i).getJSONObject("min");
            String speedMin = minJson.getString("speed");
            String directMin = minJson.getString("direction");
            minItem.setSpeed(speedMin);
            minItem.setDirection(directMin);
            windMinList.add(minItem);
            item.setMinList(windMinList);
            Log.d("RecognizeFilter", "speedMin = " + speedMin);
            Log.d("RecognizeFilter", "directMin = " + directMin);

            JSONObject avgJson = windArray.getJSONObject(i).getJSONObject("avg");
            String speedAvg = avgJson.getString("speed");
            String directAvg = avgJson.getString("direction");
            avgItem.setSpeed(speedAvg);
            avgItem.setDirection(directAvg);
            windAvgList.add(avgItem);
            item.setAvgList(windAvgList);
            Log.d("RecognizeFilter", "speedAvg = " + speedAvg);
            Log.d("RecognizeFilter", "directAvg = " + directAvg);
            windList.add(item);
        }
            result.setWindList(windList);

        // Humidity uses the same four keys; an element without avg throws before the item is
        // added.
        JSONArray humiArray = dailyJson.getJSONArray("humidity");
        List<HumiItem> humiList = new ArrayList<HumiItem>();
        for (int i = 0; i < humiArray.length(); i++) {
            HumiItem item = new HumiItem();
            String date= humiArray.getJSONObject(i).getString("date");
            String max = humiArray.getJSONObject(i).getString("max");
            String min = humiArray.getJSONObject(i).getString("min");
            String avg = humiArray.getJSONObject(i).getString("avg");
            item.setDate(date);
            item.setMax(max);
            item.setMin(min);
            item.setAvg(avg);
            humiList.add(item);
            Log.d("RecognizeFilter", "date = " + date);
            Log.d("RecognizeFilter", "max = " + max);
            Log.d("RecognizeFilter", "min = " + min);
            Log.d("RecognizeFilter", "avg = " + avg);
        }
            result.setHumidityList(humiList);

        // Cloudrate follows the same pattern, and its list is built independently of the others.
        JSONArray cloudrateArray = dailyJson.getJSONArray("cloudrate");
        List<CloudrateItem> cloudrateList = new ArrayList<CloudrateItem>();
        for (int i = 0; i < cloudrateArray.length(); i++) {
            CloudrateItem item = new CloudrateItem();
            String date= cloudrateArray.getJSONObject(i).getString("date");
            String max = cloudrateArray.getJSONObject(i).getString("max");
            String min = cloudrateArray.getJSONObject(i).getString("min");
            String avg = cloudrateArray.getJSONObject(i).getString("avg");
            item.setDate(date);
            item.setMax(max);
            item.setMin(min);
            item.setAvg(avg);
            cloudrateList.add(item);
            Log.d("RecognizeFilter", "date = " + date);
            Log.d("RecognizeFilter", "max = " + max);
            Log.d("RecognizeFilter", "min = " + min);
            Log.d("RecognizeFilter", "avg = " + avg);
        }
            result.setCloudrateList(cloudrateList);

        // The aqi array is read from daily with the same date, max, min, avg keys.
        JSONArray aqiArray = dailyJson.getJSONArray("aqi");
        List<AQIItem> aqiList = new ArrayList<AQIItem>();
        for (int i = 0; i < aqiArray.length(); i++) {
            AQIItem item = new AQIItem();
            String date= aqiArray.getJSONObject(i).getString("date");
            String max = aqiArray.getJSONObject(i).getString("max");
            String min = aqiArray.getJSONObject(i).getString("min");
            String avg = aqiArray.getJSONObject(i).getString("avg");
            item.setDate(date);
            item.setMax(max);
            item.setMin(min);
            item.setAvg(avg);
            aqiList.add(item);
            Log.d("RecognizeFilter", "date = " + date);
            Log.d("RecognizeFilter", "max = " + max);
            Log.d("RecognizeFilter", "min = " + min);
            Log.d("RecognizeFilter", "avg = " + avg);
        }
            result.setAqiList(aqiList);

        // PM2.5 values are read from the pm25 key.
        JSONArray pmArray = dailyJson.getJSONArray("pm25");
        List<PMItem> pmList = new ArrayList<PMItem>();
        for (int i = 0; i < pmArray.length(); i++) {
            PMItem item = new PMItem();
            String date= pmArray.getJSONObject(i).getString("date");
            String max = pmArray.getJSONObject(i).getString("max");
            String min = pmArray.getJSONObject(i).getString("min");
            String avg = pmArray.getJSONObject(i).getString("avg");
            item.setDate(date);
            item.setMax(max);
            item.setMin(min);
            item.setAvg(avg);
            pmList.add(item);
            Log.d("RecognizeFilter", "date = " + date);
            Log.d("RecognizeFilter", "max = " + max);
            Log.d("RecognizeFilter", "min = " + min);
            Log.d("RecognizeFilter", "avg = " + avg);
        }
            result.setPm25List(pmList);

        // Dressing, coldRisk and ultraviolet entries use the key datetime rather than date, plus
        // an index and a text desc.
        JSONArray dressingArray = dailyJson.getJSONArray("dressing");
        List<DressingItem> dressingList = new ArrayList<DressingItem>();
        for (int i = 0; i < dressingArray.length(); i++) {
            DressingItem item = new DressingItem();
            String datetime= dressingArray.getJSONObject(i).getString("datetime");
            String index = dressingArray.getJSONObject(i).getString("index");
            String desc = dressingArray.getJSONObject(i).getString("desc");
            item.setDatetime(datetime);
            item.setIndex(index);
            item.setDesc(desc);
            dressingList.add(item);
            Log.d("RecognizeFilter", "datetime = " + datetime);
            Log.d("RecognizeFilter", "index = " + index);
            Log.d("RecognizeFilter", "desc = " + desc);
        }
            result.setDressingList(dressingList);

        // The cold-risk array is read under the exact key coldRisk, in camel case.
        JSONArray coldArray = dailyJson.getJSONArray("coldRisk");
        List<ColdRiskItem> coldList = new ArrayList<ColdRiskItem>();
        for (int i = 0; i < coldArray.length(); i++) {
            ColdRiskItem item = new ColdRiskItem();
            String datetime= coldArray.getJSONObject(i).getString("datetime");
            String index = coldArray.getJSONObject(i).getString("index");
            String desc = coldArray.getJSONObject(i).getString("desc");
            item.setDatetime(datetime);
            item.setIndex(index);
            item.setDesc(desc);
            coldList.add(item);
            Log.d("RecognizeFilter", "datetime = " + datetime);
            Log.d("RecognizeFilter", "index = " + index);
            Log.d("RecognizeFilter", "desc = " + desc);
        }
            result.setColdRiskList(coldList);

        // The ultraviolet array follows the same datetime, index, desc shape.
        JSONArray ultravioletArray = dailyJson.getJSONArray("ultraviolet");
        List<UltravioletItem> ultravioletList = new ArrayList<UltravioletItem>();
        for (int i = 0; i < ultravioletArray.length(); i++) {
            UltravioletItem item = new UltravioletItem();
            String datetime= ultravioletArray.getJSONObject(i).getString("datetime");
            String index = ultravioletArray.getJSONObject(i).getString("index");
            String desc = ultravioletArray.getJSONObject(i).getString("desc");
            item.setDatetime(datetime);
            item.setIndex(index);
            item.setDesc(desc);
            ultravioletList.add(item);
            Log.d("RecognizeFilter", "datetime = " + datetime);
            Log.d("RecognizeFilter", "index = " + index);
            Log.d("RecognizeFilter", "desc = " + desc);
        }
            result.setUltravioletList(ultravioletList);

        Log.d("RecognizeFilter", "dailyRecognizeFilter()");
        // Each list keeps the order of its own JSON array; the lists are not matched by date, so
        // their lengths can differ if the arrays do.
        return result;
            }

    @Override
    public HourFilterResult hourRecognizeFilter()
            throws JSONException {
        Log.d("RecognizeFilter","hourRecognizeFilter()");
        HourFilterResult result = new HourFilterResult();
        // Requires result.hourly; a missing object or a missing key below throws JSONException and
        // no hourly result is returned.
        hourlyJson = rootJson.getJSONObject("result").getJSONObject("hourly");
        String status = hourlyJson.getString("status");
        result.setStatus(status);
        Log.d("RecognizeFilter", "status = " + status);

        // The description string is required here; its absence throws like any other missing key.
        String description = hourlyJson.getString("description");
        result.setDescription(description);
        Log.d("RecognizeFilter", "description = " + description);

        // Hourly entries all become ValueItem with datetime and value, unlike the per-kind beans
        // of the daily section.
        List<ValueItem> skyconList = new ArrayList<ValueItem>();
        JSONArray skyconArray = hourlyJson.getJSONArray("skycon");
        for (int i = 0; i < skyconArray.length(); i++) {
            ValueItem item = new ValueItem();
            String datetime= skyconArray.getJSONObject(i).getString("datetime");
            String value = skyconArray.getJSONObject(i).getString("value");
            item.setDatetime(datetime);
            item.setValue(value);
            skyconList.add(item);
            Log.d("RecognizeFilter", "datetime = " + datetime);
            Log.d("RecognizeFilter", "value = " + value);
        }
        result.setSkyconList(skyconList);

        List<ValueItem> precipitaList = new ArrayList<ValueItem>();
        JSONArray precipitaArray = hourlyJson.getJSONArray("precipitation");
        for (int i = 0; i < precipitaArray.length(); i++) {
            ValueItem item = new ValueItem();
            String datetime= precipitaArray.getJSONObject(i).getString("datetime");
            String value = precipitaArray.getJSONObject(i).getString("value");
            item.setDatetime(datetime);
            item.setValue(value);
            precipitaList.add(item);
            Log.d("RecognizeFilter", "datetime = " + datetime);
            Log.d("RecognizeFilter", "value = " + value);
        }
        result.setPrecipitationList(precipitaList);

        List<ValueItem> tempList = new ArrayList<ValueItem>();
        JSONArray tempArray = hourlyJson.getJSONArray("temperature");
        for (int i = 0; i < tempArray.length(); i++) {
            ValueItem item = new ValueItem();
            String datetime= tempArray.getJSONObject(i).getString("datetime");
            String value = tempArray.getJSONObject(i).getString("value");
            item.setDatetime(datetime);
            item.setValue(value);
            tempList.add(item);
            Log.d("RecognizeFilter", "datetime = " + datetime);
            Log.d("RecognizeFilter", "value = " + value);
        }
        result.setTemperatureList(tempList);

        List<ValueItem> windList = new ArrayList<ValueItem>();
        // Wind entries fill speed and direction instead of value, so a wind ValueItem leaves value
        // unset.
        JSONArray windArray = hourlyJson.getJSONArray("wind");
        for (int i = 0; i < windArray.length(); i++) {
            ValueItem item = new ValueItem();
            String datetime= windArray.getJSONObject(i).getString("datetime");
            String speed = windArray.getJSONObject(i).getString("speed");
            String direction = windArray.getJSONObject(i).getString("direction");
            item.setDatetime(datetime);
            item.setSpeed(speed);
            item.setDirection(direction);
            windList.add(item);
            Log.d("RecognizeFilter", "datetime = " + datetime);
            Log.d("RecognizeFilter", "speed = " + speed);
            Log.d("RecognizeFilter", "direction = " + direction);
        }
        result.setWindList(windList);

        // Humidity, cloudrate, aqi and pm25 below repeat the datetime and value pattern used for
        // skycon.
        List<ValueItem> humiList = new ArrayList<ValueItem>();
        JSONArray humiArray = hourlyJson.getJSONArray("humidity");
        for (int i = 0; i < humiArray.length(); i++) {
            ValueItem item = new ValueItem();
            String datetime= humiArray.getJSONObject(i).getString("datetime");
            String value = humiArray.getJSONObject(i).getString("value");
            item.setDatetime(datetime);
            item.setValue(value);
            humiList.add(item);
            Log.d("RecognizeFilter", "datetime = " + datetime);
            Log.d("RecognizeFilter", "value = " + value);
        }
        result.setHumidityList(humiList);

        List<ValueItem> cloudrateList = new ArrayList<ValueItem>();
        JSONArray cloudrateArray = hourlyJson.getJSONArray("cloudrate");
        for (int i = 0; i < cloudrateArray.length(); i++) {
            ValueItem item = new ValueItem();
            String datetime= cloudrateArray.getJSONObject(i).getString("datetime");
            String value = cloudrateArray.getJSONObject(i).getString("value");
            item.setDatetime(datetime);
            item.setValue(value);
            cloudrateList.add(item);
            Log.d("RecognizeFilter", "datetime = " + datetime);
            Log.d("RecognizeFilter", "value = " + value);
        }
        result.setCloudrateList(cloudrateList);

        List<ValueItem> aqiList = new ArrayList<ValueItem>();
        JSONArray aqiArray = hourlyJson.getJSONArray("aqi");
        for (int i = 0; i < aqiArray.length(); i++) {
            ValueItem item = new ValueItem();
            String datetime= aqiArray.getJSONObject(i).getString("datetime");
            String value = aqiArray.getJSONObject(i).getString("value");
            item.setDatetime(datetime);
            item.setValue(value);
            aqiList.add(item);
            Log.d("RecognizeFilter", "datetime = " + datetime);
            Log.d("RecognizeFilter", "value = " + value);
        }
        result.setAqiList(aqiList);

        List<ValueItem> pmList = new ArrayList<ValueItem>();
        JSONArray pmArray = hourlyJson.getJSONArray("pm25");
        for (int i = 0; i < pmArray.length(); i++) {
            ValueItem item = new ValueItem();
            String datetime= pmArray.getJSONObject(i).getString("datetime");
            String value = pmArray.getJSONObject(i).getString("value");
            item.setDatetime(datetime);
            item.setValue(value);
            pmList.add(item);
            Log.d("RecognizeFilter", "datetime = " + datetime);
            Log.d("RecognizeFilter", "value = " + value);
        }
        // The lists are independent; their lengths follow their JSON arrays.
        result.setPm25List(pmList);
        Log.d("RecognizeFilter", "hourRecognizeFilter()\n");
        return result;
    }

    @Override
    public MinuteFilterResult minuteRecognizeFilter()
            throws JSONException {
        Log.d("RecognizeFilter", "minuteRecognizeFilter()");
        MinuteFilterResult result = new MinuteFilterResult();
        // Requires result.minutely; a missing object throws JSONException out of this method.
        minutelyJson = rootJson.getJSONObject("result").getJSONObject(
                "minutely");
        String status = minutelyJson.getString("status");
        result.setStatus(status);
        Log.d("RecognizeFilter", "status = " + status);

        // datasource is a required string in the minutely section.
        String datasource = minutelyJson.getString("datasource");
        result.setDatasource(datasource);
        Log.d("RecognizeFilter", "datasourse = " + datasource);

        String description = minutelyJson.getString("description");
        result.setDescription(description);
        Log.d("RecognizeFilter", "description = " + description);

        // The minutely precipitation array holds bare numbers rather than objects, so elements are
        // read by index.
        List<String> precipitaList = new ArrayList<String>();
        JSONArray precipitaArray = minutelyJson.getJSONArray("precipitation");

        for (int i = 0; i < precipitaArray.length(); i++) {
            // getDouble throws JSONException for an element that cannot be read as a number. The
            // result is kept as decimal text, so 0.25 is stored as "0.25" and 3 as "3.0".
            String precipitation = precipitaArray.getDouble(i) + "";
            precipitaList.add(precipitation);
        }
        result.setPrecipitationList(precipitaList);
        // Logs the whole list in one line, for example [0.0, 0.25].
        Log.d("RecognizeFilter", "precipitaList = " + precipitaList.toString());
        Log.d("RecognizeFilter", "minuteRecognizeFilter()");
        return result;
    }

    @Override
    public WeatherFilterResult weatherRecognizeFilter()
            throws JSONException {
        Log.d("RecognizeFilter", "WeatherRecognizeFilter()");
        WeatherFilterResult result = new WeatherFilterResult();
        // These keys sit at the document root, outside result, so this method works even when the
        // result subtree is absent.
        String status = rootJson.getString("status");
        result.setStatus(status);
        Log.d("RecognizeFilter", "stauts = " + status);

        // tzshift is kept as text; a numeric value is turned into its string form by getString.
        String tzshift = rootJson.getString("tzshift");
        result.setTzshift(tzshift);
        Log.d("RecognizeFilter", "tzshift = " + tzshift);

        // The root key is server_time, with an underscore, though the setter name omits it.
        String servertime = rootJson.getString("server_time");
        result.setServerTime(servertime);
        Log.d("RecognizeFilter", "servertime = " + servertime);

        List<String> locationList = new ArrayList<String>();
        // location is an array of numbers read by index, each of which must be readable as a
        // double.
        JSONArray locationArray = rootJson.getJSONArray("location");

        for (int i = 0; i < locationArray.length(); i++) {
            // Each coordinate becomes decimal text, so [39.9, 116.4] yields "39.9" and "116.4",
            // and an integer 40 becomes "40.0".
            String location = locationArray.getDouble(i) + "";
            locationList.add(location);
        }
        result.setLocationList(locationList);
        Log.d("RecognizeFilter", "locationList = " + locationList.toString());
        Log.d("RecognizeFilter", "weatherRecognizeFilter()");
        return result;
    }

    @Override
    public TShopItemInfoFilterResult tShopItemInfoRecognizeFilter() {
        // No shop item data comes from a weather document, so this always returns null and callers
        // must handle a null result.
        return null;
    }
}
