package com.belnotia.zxysdq.mypresenter;

import android.os.Handler;
import android.os.Looper;

import com.belnotia.zxysdq.mymodel.vo.CommonVideoVo;
import com.lib.common.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The video API's list ({@code api.php/provide/vod/?ac=detail} filtered by {@code wd}, {@code ids} or {@code t}),
 * asked off the main thread and answered on it.
 */
final class VideoApi {

    private VideoApi() {
    }

    static void list(String filter, String value, Consumer<ArrayList<CommonVideoVo>> done, Runnable error) {
        // Built on the calling thread but bound to the main looper, so done and error can touch
        // views.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                ArrayList<CommonVideoVo> videos = fetch(filter, value);
                // Any failure ends in error, never in done: network trouble, an HTTP error status
                // (getInputStream throws) or a malformed body.
                main.post(() -> done.accept(videos));
            } catch (Exception e) {
                main.post(error);
            }
        }).start();
    }

    private static ArrayList<CommonVideoVo> fetch(String filter, String value) throws Exception {
        // Example: filter ids and value 5 give BaseUrl + "api.php/provide/vod/?ac=detail&ids=5";
        // BaseUrl must end in a slash.
        URL url = new URL(AppUtils.BaseUrl + "api.php/provide/vod/?ac=detail&" + filter + "="
                + URLEncoder.encode(value, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // In milliseconds: 5 s to connect and 10 s of silence while reading.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            // Line breaks are dropped when the lines are joined; the JSON parser does not need
            // them.
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line);
            }
        } finally {
            connection.disconnect();
        }
        // A body without a list array throws here and so reaches error.
        JSONArray list = new JSONObject(body.toString()).getJSONArray("list");
        ArrayList<CommonVideoVo> videos = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            videos.add(new CommonVideoVo(list.getJSONObject(i)));
        }
        return videos;
    }
}
