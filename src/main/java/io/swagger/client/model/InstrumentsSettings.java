/*
 * Groups three nested settings objects, one each for stocks, options and forex, under the JSON
 * keys Stocks, Options and Forex. Each slot starts null and is filled either by a chained method
 * that returns this or by a void setter. equals and hashCode delegate to the nested objects' own
 * equals and hashCode, so two instances compare equal only as far as those types define equality.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.Objects;

public class InstrumentsSettings {

    @SerializedName("Stocks")
    private StocksInstrumentsSettings stocks = null;

    @SerializedName("Options")
    private OptionsInstrumentsSettings options = null;

    @SerializedName("Forex")
    private ForexInstrumentsSettings forex = null;

    public InstrumentsSettings stocks(StocksInstrumentsSettings stocks) {
        this.stocks = stocks;
        return this;
    }

    /**
     *
     * @return stocks
     */
    @ApiModelProperty()
    public StocksInstrumentsSettings getStocks() {
        return stocks;
    }

    public void setStocks(StocksInstrumentsSettings stocks) {
        this.stocks = stocks;
    }

    public InstrumentsSettings options(OptionsInstrumentsSettings options) {
        this.options = options;
        return this;
    }

    /**
     *
     * @return options
     */
    @ApiModelProperty()
    public OptionsInstrumentsSettings getOptions() {
        return options;
    }

    public void setOptions(OptionsInstrumentsSettings options) {
        this.options = options;
    }

    public InstrumentsSettings forex(ForexInstrumentsSettings forex) {
        this.forex = forex;
        return this;
    }

    /**
     *
     * @return forex
     */
    @ApiModelProperty()
    public ForexInstrumentsSettings getForex() {
        return forex;
    }

    public void setForex(ForexInstrumentsSettings forex) {
        this.forex = forex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InstrumentsSettings instrumentsSettings = (InstrumentsSettings) o;
        // Each nested object is compared with its own equals method, and null matches only null.
        return Objects.equals(stocks, instrumentsSettings.stocks) && Objects.equals(options, instrumentsSettings.options) && Objects.equals(forex, instrumentsSettings.forex);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{stocks, options, forex});
    }

    @Override
    public String toString() {
        // The nested objects' toString output goes through toIndentedString, so their inner lines
        // gain four extra spaces and sit inside this block.
        return "class InstrumentsSettings {\n" +
            "    stocks: " + toIndentedString(stocks) + "\n" +
            "    options: " + toIndentedString(options) + "\n" +
            "    forex: " + toIndentedString(forex) + "\n" +
            "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     *
     * @param o The value to format.
     * @return the formatted value.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // For example, a nested value that prints as "class A {\n    x: 1\n}" is returned as
        // "class A {\n        x: 1\n    }".
        return o.toString().replace("\n", "\n    ");
    }
}
