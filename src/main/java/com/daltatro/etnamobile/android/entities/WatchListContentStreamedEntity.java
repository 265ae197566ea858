/*
 * Holds one streamed watch-list change: a key plus added and removed securities that arrive as raw
 * strings. Each getter parses its pair of strings on its first call and caches the list. Parsing
 * first reads the items string as a JSON list of securities. If that throws, it falls back to the
 * matching symbols string of bracketed, comma-separated ids and builds securities that carry only
 * an id.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.utils.JsonUtils;
import com.daltatro.etnamobile.android.utils.Logger;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WatchListContentStreamedEntity {

    private String AddedSymbols;
    private String AddedItems;
    private String RemovedSymbols;
    private String RemovedItems;
    private String Key;

    private List<Security> added;
    private List<Security> removed;

    /**
     * @return the Key
     */
    public String getKey() {
        return Key;
    }

    public List<Security> getAddedSecurities() {
        // parseSecurities never returns null, so this parse runs at most once per instance.
        if (added == null){
            added = parseSecurities(AddedItems, AddedSymbols);
        }
        return added;
    }

    public List<Security> getRemovedSecurities() {
        if (removed == null){
            removed = parseSecurities(RemovedItems, RemovedSymbols);
        }
        return removed;
    }


    @Deprecated
    private List<Long> parseSymbols(String symbols){

        if ("null".equals(symbols)) return new ArrayList<Long>();

        List<Long> result = new ArrayList<Long>();
        // Strips every bracket and splits on commas, so "[12,34]" gives 12 and 34. Long.parseLong
        // does not trim, so an entry like " 34" throws; it is logged and skipped, and the rest of
        // the list is still kept.
        String[] ids = symbols.replace("[", "").replace("]", "").split(",");

        for (String id : ids) {

            try {
                result.add(Long.parseLong(id));
            } catch (Exception e) {
                Logger.printToLog(e);
            }

        }
        return result;
    }

    private List<Security> parseSecurities(String securities, String symbolIds) {

        if ("null".equals(securities)) {
            return new ArrayList<Security>();
        }

        List<Security> result = new ArrayList<Security>();
        try {

            // The anonymous TypeToken subclass keeps the List<Security> element type past erasure,
            // so Gson can build Security objects.
            result.addAll(JsonUtils.readObject(securities, new TypeToken<List<Security>>() {
            }));
        } catch (Exception e) {
            Logger.printToLog("Error converting streamed securities format2");
            Logger.printToLog(e);

            List<Long> ids = parseSymbols(symbolIds);

            //create security object with only ids
            if (result.isEmpty()) {
                // Each fallback security gets only its id, with an empty string as the second
                // constructor argument.
                for (Long id : ids) {
                    result.add(new Security(id, ""));
                }
                Logger.printToLog("converted streamed securities format1");
            } else {
                Logger.printToLog("securities not empty");
            }
        }

        return result;
    }

    @Override
    public String toString() {
        return "WatchListContentStreamedEntity{" +
                "AddedSymbols='" + AddedSymbols + '\'' +
                ", RemovedSymbols='" + RemovedSymbols + '\'' +
                ", Key='" + Key + '\'' +
                '}';
    }
}
