package com.daltatro.etnamobile.android.entities;

/**
 * One streamed market depth row: its side of the book, what to do with it, and the exchange's
 * price and quantity. A row replaces the row of the same side and exchange.
 */
public class MarketDepthUpdateEntity {

    public enum SideType {
        Bid,
        Ask
    }

    /**
     * BeginRecovery starts the book over; Add appends a row; Replace swaps the matching row.
     */
    public enum CommandType {
        BeginRecovery,
        Add,
        Replace
    }

    private SideType Side;
    private CommandType Command;
    private String Exchange;
    private Double Price;
    private Double Quantity;

    /**
     * The latest trade at the time the row arrived; set locally, never streamed.
     */
    private transient Quote quote;

    public SideType getSide() {
        return Side;
    }

    public CommandType getCommand() {
        return Command;
    }

    public String getExchange() {
        return Exchange;
    }

    public Double getPrice() {
        return Price;
    }

    public Double getQuantity() {
        return Quantity;
    }

    public void setQuote(Quote quote) {
        this.quote = quote;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarketDepthUpdateEntity)) {
            return false;
        }
        MarketDepthUpdateEntity that = (MarketDepthUpdateEntity) o;
        return Side == that.Side && (Exchange != null ? Exchange.equals(that.Exchange) : that.Exchange == null);
    }

    @Override
    public int hashCode() {
        return 31 * (Side != null ? Side.hashCode() : 0) + (Exchange != null ? Exchange.hashCode() : 0);
    }
}
