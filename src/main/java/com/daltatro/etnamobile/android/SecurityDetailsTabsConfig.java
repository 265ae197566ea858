/*
 * Parses a JSON configuration of security-details tabs into two lists: built-in TabType values and
 * web-content tab descriptors, each in configured order. The input shape matches the main-tabs
 * config. A top-level "screens" value holds a JSON array of names, and each non-enum name is
 * resolved through a top-level key of the same name. Because the two kinds are stored apart, their
 * relative order in "screens" is not kept. Both getters return null when "screens" is absent or
 * the top-level object could not be read.
 */
package com.daltatro.etnamobile.android;

import com.daltatro.etnamobile.android.utils.JsonUtils;
import com.daltatro.etnamobile.android.utils.Logger;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityDetailsTabsConfig {

    /**
     * Only JSONException is caught and logged here. Any other exception raised during parsing
     * propagates to the caller.
     */
    public SecurityDetailsTabsConfig(String source) {
        try {
            process(source);
        }catch (JSONException ex) {
            Logger.printToLog(ex);
        }
    }

    public enum TabType{
        Chart,
        News,
        Options,
        MarketDepth,
    }

    /**
     * Describes a web tab read from JSON. name is filled afterwards from the tab's key, not from
     * the JSON body.
     */
    public class WebInfoTab {
        String name;
        String link;
        String htmlText;
        List<String> SecurityTypes;

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public String getHtmlText() {
            return htmlText;
        }

        /**
         * Returns null when the tab's JSON gives no SecurityTypes list.
         */
        public List<String> getAllowedSecurityTypes() {
            return SecurityTypes;
        }

        public String getName() {
            return name;
        }
    }


    private static final String tabs_key = "screens";

    private List<TabType> regularTabs;
    private List<WebInfoTab> customTabs;

    private void process(String config) throws JSONException{
        Map<String, String> jsonMap = jsonToMap(config);
        Logger.printToLog("SecurityDetailsTabsConfig","map=" + jsonMap);
        if (jsonMap.containsKey(tabs_key)) {
                final String json = jsonMap.get(tabs_key);
                List<String> tabsStrings = JsonUtils.readObject(json, new TypeToken<List<String>>(){});

                regularTabs = new ArrayList<>();
                customTabs = new ArrayList<>();

                for (String tab : tabsStrings) {
                    try {
                        // valueOf is case-sensitive. A null entry makes it throw
                        // NullPointerException, which this loop does not catch.
                        TabType regularTab = TabType.valueOf(tab);
                        regularTabs.add(regularTab);

                    } catch (IllegalArgumentException e) {
                        // Names that match neither an enum constant nor a top-level key are
                        // skipped silently.
                        if (jsonMap.containsKey(tab)) {
                            WebInfoTab webInfoTab = JsonUtils.readObject(jsonMap.get(tab), WebInfoTab.class);
                            webInfoTab.setName(tab);
                            customTabs.add(webInfoTab);
                        }
                    }
                }
            }
    }

    public List<TabType> getRegularTabs() {
        return regularTabs;
    }

    public List<WebInfoTab> getCustomTabs() {
        return customTabs;
    }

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
