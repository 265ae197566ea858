package com.daltatro.etnamobile.android.entities.enums;

/**
 * Streamed entity types. The names go on the wire as they are, both in subscriptions and in the
 * EntityType of pushed data.
 */
public enum SubscribeEntity {
    Quote,
    MarketDepth,
    Trade,
    Candle,
    AccountBalance,
    Order,
    Position,
    Watchlist,
    WatchlistContent,
    ExchangeStatus,
    ActiveSession,
    PriceAlerts,
    MarketScannerSessions,
    ScannerAlert,
    StrategyProfitLoss
}
