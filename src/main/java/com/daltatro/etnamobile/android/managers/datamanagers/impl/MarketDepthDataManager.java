/*
 * Holds the market depth order book as separate bid and ask lists, plus a buffer of trade quotes.
 * Both are fed by MARKET_DEPTH_UPDATE and MARKET_DEPTH_TRADE responses through processEvent. Depth
 * commands add or replace entries, a recovery command empties everything, and each depth entry is
 * tagged with the quote built from earlier trades. Readers get a side's live list with getDataFor
 * and drain new trades with getTradesDataPatch.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.MarketDepthUpdateEntity;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.datamanagers.MarketDepthData;

import java.util.ArrayList;
import java.util.List;

public class MarketDepthDataManager implements MarketDepthData {

    @Override
    public void initResources(Context context) {

    }

    private List<MarketDepthUpdateEntity> bidArray = new ArrayList<>();
    private List<MarketDepthUpdateEntity> askArray = new ArrayList<>();
    /**
     * Trade quotes not yet handed out, newest first; getTradesDataPatch empties it.
     */
    private List<Quote> lastBufferArray = new ArrayList<>();
    /**
     * quote is what gets buffered and attached to depth entries; quoteCached is the last raw trade
     * received.
     */
    private Quote quote;
    private Quote quoteCached;

    @Override
    public void clearData() {
        bidArray.clear();
        askArray.clear();
        lastBufferArray.clear();
        quoteCached = null;
        quote = null;
    }

    @Override
    public void processEvent(Response response) {
        MarketDepthUpdateEntity entity;
        List<MarketDepthUpdateEntity> dataArray;
        switch (response.getResponseType()) {
            case MARKET_DEPTH_UPDATE:
                entity =  (MarketDepthUpdateEntity)response.getResult();
                // Entries are tagged with the quote as it stands before this update, which is null
                // until the first trade.
                entity.setQuote(quote);
                dataArray = getArrayFor(entity.getSide());
                switch (entity.getCommand()) {
                    case BeginRecovery:
                        // Recovery wipes both sides, the trade buffer and both quotes; the
                        // recovery entry itself is not stored. Commands other than these three are
                        // ignored.
                        processRecovery(entity);
                        break;
                    case Add:
                        processAdd(dataArray, entity);
                        break;
                    case Replace:
                        processReplace(dataArray, entity);
                        break;
                }
                break;
            // Trace: the first trade T1 buffers a copy of T1 and caches T1. Trade T2 then updates
            // the T1 object with T2, buffers that object ahead of the copy and caches T2. So every
            // buffered quote after the first is the previous trade object, updated in place.
            case MARKET_DEPTH_TRADE:      // Trade

                Quote currentTrade = (Quote)response.getResult();
                Quote previousTrade = quoteCached;
                quote = previousTrade;
                quoteCached = currentTrade;

                if(previousTrade == null) {
                    quote = new Quote(quoteCached);
                } else {
                    previousTrade.updateQuote(currentTrade);
                }

                lastBufferArray.add(0, quote);
                break;
        }
    }

    private void processRecovery(MarketDepthUpdateEntity entity) {
        clearData();
    }

    private void processAdd(List<MarketDepthUpdateEntity> dataArray, MarketDepthUpdateEntity entity) {
        dataArray.add(entity);
    }

    private void processReplace(List<MarketDepthUpdateEntity> dataArray, MarketDepthUpdateEntity entity)
    {
        // Matching uses the entity's equals. With no match the entry is appended, so Replace also
        // works as Add.
        int index =  dataArray.indexOf(entity);
        if(index > -1) {
            dataArray.set(index, entity);
        } else {
            processAdd(dataArray, entity);
        }
    }

    private List<MarketDepthUpdateEntity> getArrayFor(MarketDepthUpdateEntity.SideType side) {
        // Any side other than Bid, including null, maps to the ask list.
        return MarketDepthUpdateEntity.SideType.Bid.equals(side) ? bidArray : askArray;
    }

    @Override
    public List<Quote> getTradesDataPatch() {
        List<Quote> quotes = new ArrayList<>(lastBufferArray.size());
        quotes.addAll(lastBufferArray);
        // The buffer is copied and then cleared, so each buffered trade is returned by only one
        // call.
        lastBufferArray.clear();
        return quotes;
    }

    @Override
    public List<MarketDepthUpdateEntity> getDataFor(MarketDepthUpdateEntity.SideType side) {
        // Returns the live list, so later updates show up in it and changes by the caller alter
        // the book.
        return getArrayFor(side);
    }
}
