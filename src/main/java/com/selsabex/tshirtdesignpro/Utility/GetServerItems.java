/*
 * Fetches one JSON document from AppConstants.WEB_URL on a new thread as soon as it is
 * constructed. It then parses the document and calls the listener back on the main thread: a
 * network or parse failure ends in OnServerError, and success ends in OnConnected, after which the
 * getters return the parsed lists. The listener must be set before that main-thread callback runs;
 * with no listener set, the result is dropped without notice.
 */
package com.selsabex.tshirtdesignpro.Utility;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Loads the server lists (shirt and logo categories, ideas, promoted apps) from WEB_URL in the
 * background and answers on the main thread. Every list is null (lengths 0) until a load succeeds.
 */
public class GetServerItems {
    public interface ServerListener {
        void OnServerError();
        void OnConnected();
    }

    /**
     * Parallel arrays: name i and length i describe the same entry of the source JSON array.
     */
    private String[] categoryNameList, emosNameList;
    private int[] categoryLengthList, emosLengthList;
    private String ideasNameList;
    private int ideasLengthList;
    /**
     * One row of strings per entry of the ads array; rows can have different lengths.
     */
    private String[][] mAdsData;
    private ServerListener serverListener;

    /** retry shows the connecting dialog until the answer comes. */
    public GetServerItems(Context context, boolean retry) {
        // The dialog exists only when retry is true, and it is dismissed on the main thread
        // whatever the outcome.
        Dialog dialog = retry ? new ADialogs.ServerConnectionDialog(context) : null;
        if (dialog != null)
            dialog.show();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String json = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.WEB_URL).openConnection();
                // Connecting and reading may each wait up to 15000 ms (15 s) before throwing,
                // which leads to OnServerError.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    // The \\A delimiter matches only at the start of the input, so next() returns
                    // the whole body as one token; an empty body makes next() throw
                    // NoSuchElementException, which is caught below.
                    json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                }
            } catch (Exception e) {
                // Any failure, including an HTTP error status that makes getInputStream throw,
                // leaves json null.
                e.printStackTrace();
            }
            // A final copy, so the main-thread lambda can capture it.
            String answer = json;
            handler.post(() -> {
                if (dialog != null)
                    dialog.dismiss();
                boolean loaded = false;
                try {
                    if (answer != null) {
                        // A JSONException partway through can leave earlier fields filled while
                        // loaded stays false.
                        parse(new JSONObject(answer));
                        loaded = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (serverListener != null) {
                    if (loaded)
                        serverListener.OnConnected();
                    else
                        serverListener.OnServerError();
                }
            });
        }).start();
    }

    // The category lists are set last: callers take them being null as "nothing loaded".
    private void parse(JSONObject json) throws JSONException {
        // getJSONArray and the other typed getters throw JSONException on a missing key or a wrong
        // type, which stops parsing at that point.
        JSONArray ads = json.getJSONArray("ads");
        mAdsData = new String[ads.length()][];
        for (int i = 0; i < mAdsData.length; i++) {
            JSONArray row = ads.getJSONArray(i);
            mAdsData[i] = new String[row.length()];
            for (int j = 0; j < row.length(); j++)
                mAdsData[i][j] = row.getString(j);
        }
        JSONObject ideas = json.getJSONObject("ideas");
        ideasNameList = ideas.getString("name");
        ideasLengthList = ideas.getInt("length");
        // The emos array is read twice, once for names and once for lengths, so both arrays follow
        // its order.
        emosNameList = names(json.getJSONArray("emos"));
        emosLengthList = lengths(json.getJSONArray("emos"));
        JSONArray shirts = json.getJSONArray("shirts");
        // The lengths go into a local first, so the two category fields are assigned only after
        // the names have also parsed.
        int[] shirtLengths = lengths(shirts);
        categoryNameList = names(shirts);
        categoryLengthList = shirtLengths;
    }

    /**
     * Collects each object's name field, in array order.
     */
    private static String[] names(JSONArray list) throws JSONException {
        String[] names = new String[list.length()];
        for (int i = 0; i < names.length; i++)
            names[i] = list.getJSONObject(i).getString("name");
        return names;
    }

    /**
     * Collects each object's integer length field, in array order.
     */
    private static int[] lengths(JSONArray list) throws JSONException {
        int[] lengths = new int[list.length()];
        for (int i = 0; i < lengths.length; i++)
            lengths[i] = list.getJSONObject(i).getInt("length");
        return lengths;
    }

    public void setServerListener(ServerListener serverListener) {
        this.serverListener = serverListener;
    }

    public String[] getCategoryNameList() {
        return categoryNameList;
    }

    public int[] getCategoryLengthList() {
        return categoryLengthList;
    }

    public String[] getEmosNameList() {
        return emosNameList;
    }

    public int[] getEmosLengthList() {
        return emosLengthList;
    }

    public String getIdeasNameList() {
        return ideasNameList;
    }

    public int getIdeasLengthList() {
        return ideasLengthList;
    }

    public String[][] getmAdsData() {
        return mAdsData;
    }
}
