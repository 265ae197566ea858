/*
 * Parses a JSON configuration of the main screen's tabs into one ordered list that mixes built-in
 * tab enum values with web-content tab descriptors. The constructor runs the whole parse. The
 * source must be a JSON object whose "screens" value holds a JSON array of tab names. Any name
 * that is not an enum constant is resolved through a top-level key of the same name, whose value
 * is read as a WebInfoTab. getAllTabs returns null when "screens" is absent or the top-level
 * object could not be read.
 */
package com.daltatro.etnamobile.android;

import com.daltatro.etnamobile.android.utils.JsonUtils;
import com.daltatro.etnamobile.android.utils.Logger;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainTabsConfig {

    /**
     * A JSONException is logged and swallowed rather than thrown, so construction does not fail on
     * it. When it comes from reading the top-level object, tabs stays null.
     */
    public MainTabsConfig(String source) {
        try {
            process(source);
        }catch (JSONException ex) {
            Logger.printToLog(ex);
        }
    }

    public enum MainTabType{
        Quotes,
        Positions,
        Orders,
        Rebates,
        Strategies,
        Alerts,
        Account
    }

    /**
     * Describes a web-content tab read from JSON. name is not taken from the JSON body; it is set
     * afterwards from the tab's key.
     */
    public static class WebInfoTab implements Serializable{
        public String name;
        public String link;
        public String htmlText;
        Map<String, String> formatters;

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public String getHtmlText() {
            return htmlText;
        }

        public String getName() {
            return name;
        }

        /**
         * Creates an empty map on first call when the JSON gave none, so callers never receive
         * null.
         */
        public Map<String, String> getFormatters() {
            if (formatters == null)
                formatters = new HashMap<>();
            return formatters;
        }
    }


    private static final String tabs_key = "screens";

    /**
     * Holds MainTabType values and WebInfoTab objects in the order listed under "screens".
     */
    private List<Object> tabs;

    private void process(String config) throws JSONException{
        Map<String, String> jsonMap = jsonToMap(config);
        Logger.printToLog("MainTabsConfig","map=" + jsonMap);
        if (jsonMap.containsKey(tabs_key)) {
            final String json = jsonMap.get(tabs_key);
            List<String> tabsStrings = JsonUtils.readObject(json, new TypeToken<List<String>>(){});

            tabs = new ArrayList<>();

            for (String tab : tabsStrings) {
                try {
                    // valueOf is case-sensitive. "quotes" does not match Quotes and falls through
                    // to the web-tab lookup.
                    MainTabType regularTab = MainTabType.valueOf(tab);
                    tabs.add(regularTab);

                } catch (IllegalArgumentException e) {
                    // A name that is neither an enum constant nor a top-level key is dropped
                    // without logging. For example, screens ["Quotes","Help"] with a top-level
                    // Help key gives [Quotes, WebInfoTab named Help].
                    if (jsonMap.containsKey(tab)) {
                        WebInfoTab webInfoTab = JsonUtils.readObject(jsonMap.get(tab), WebInfoTab.class);
                        webInfoTab.setName(tab);
                        tabs.add(webInfoTab);
                    }
                } catch (NullPointerException ex) {
                    Logger.printToLog(new Exception("unsupported tab: " + tab));
                    Logger.printToLog(ex);
                }
            }
        }
    }

    public List<Object> getAllTabs() {
        return tabs;
    }

    /**
     * Returns false both when parsing left tabs null and when Alerts is not among the configured
     * tabs.
     */
    public boolean isEnablePriceAlerts() {
        return tabs != null && tabs.contains(MainTabType.Alerts);
    }

    /**
     * Reads only the top level. Each value is kept as a string, so nested objects and arrays are
     * parsed later by JsonUtils.
     */
    private HashMap<String, String> jsonToMap(String json) throws JSONException {
        HashMap<String, String> map = new HashMap<>();

        JSONObject jObject = new JSONObject(json);
        Iterator<?> keys = jObject.keys();

        while( keys.hasNext() ){
            String key = (String)keys.next();
            String value = jObject.getString(key);
            map.put(key, value);
        }
        return map;

    }
}
