/*
 * Groups the API's option contracts into strike rows, each holding at most one call and one put,
 * and makes the rows sortable by strike through Comparable. convertFromModels builds rows from one
 * list of OptionResource, and convertFromModel(OptionResource) turns a single contract into an
 * OptionType. The OptionChainResource overload joins the rows of every expiration into one list.
 */
package com.daltatro.etnamobile.android.entities;

import io.swagger.client.model.OptionChainExpirationResource;
import io.swagger.client.model.OptionChainResource;
import io.swagger.client.model.OptionResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Option implements Comparable<Option> {
    private OptionType Call;
    private OptionType Put;
    private double Strike;

    public Option(double strike) {
        Strike = strike;
    }

    public double getStrike() {
        return Strike;
    }

    public OptionType getCall() {
        return Call;
    }

    public OptionType getPut() {
        return Put;
    }

    /**
     * Sorts ascending by strike; equal strikes compare as 0 even when their calls or puts differ.
     */
    @Override
    public int compareTo(Option o) {
        if (Strike > o.Strike) {
            return 1;
        } else if (Strike < o.Strike) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(getStrike());
    }

    public void setStrike(double strike) {
        Strike = strike;
    }

    public void setCall(OptionType call) {
        Call = call;
    }

    public void setPut(OptionType put) {
        Put = put;
    }

    /**
     * Keys rows by strike price in a HashMap, so the returned list has no set order and must be
     * sorted if order matters. A call and a put at the same strike share one row; for example,
     * CALL 50 and PUT 50 give one Option(50) with both set. A second call at the same strike
     * replaces the first, and a contract that is neither CALL nor PUT creates a row but fills
     * neither side.
     */
    public static List<Option> convertFromModels(List<OptionResource> options) {
        Map<Double, Option> optionMap = new HashMap<>(options.size());
        for (OptionResource option : options) {
            if (!optionMap.containsKey(option.getStrikePrice())) {
                optionMap.put(option.getStrikePrice(), new Option(option.getStrikePrice()));
            }

            Option option2 = optionMap.get(option.getStrikePrice());
            OptionType optionType = convertFromModel(option);
            if (OptionResource.OptionTypeEnum.CALL.equals(optionType.optionTypeEnum)) {
                option2.setCall(optionType);
            } else if (OptionResource.OptionTypeEnum.PUT.equals(optionType.optionTypeEnum)) {
                option2.setPut(optionType);
            }
        }
        return new ArrayList<>(optionMap.values());
    }

    public static OptionType convertFromModel(OptionResource o) {

        OptionType ret = new OptionType();

        ret.setOptionTypeEnum(o.getOptionType());
        ret.setId((long) o.getId().intValue());
        ret.setName(o.getSymbol());
        ret.setSignature(o.getSymbol());
        ret.setStrike(o.getStrikePrice());
        // The Expiration gets the expiration date in epoch seconds and the ordinal of the
        // OptionExpirationType whose value matches the model's expiration type.
        ret.setExpiration(new Expiration(o.getExpirationDate().toEpochSecond(),
                Expiration.OptionExpirationType.fromValue(o.getExpirationType().getValue()).ordinal()));

        return ret;
    }

    /**
     * Rows are built per expiration and appended, so a strike listed under two expirations appears
     * as two separate Option objects.
     */
    public static List<Option> convertFromModel(OptionChainResource response) {

        List<Option> options = new ArrayList<>();
        for (OptionChainExpirationResource e : response.getExpirations()) {
            options.addAll(convertFromModels(e.getOptions()));
        }

        return options;
    }

    /**
     * One contract, either a call or a put, at a given strike and expiration, with a quote that
     * can be attached later.
     */
    public static class OptionType {
        private Long Id;
        private String Name;
        private String Signature;
        private double strike;
        private Expiration expiration;
        private Quote quote;
        private Security security;
        private OptionResource.OptionTypeEnum optionTypeEnum;

        public OptionResource.OptionTypeEnum getOptionTypeEnum() {
            return optionTypeEnum;
        }

        public void setOptionTypeEnum(OptionResource.OptionTypeEnum optionTypeEnum) {
            this.optionTypeEnum = optionTypeEnum;
        }

        public Long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getSignature() {
            return Signature;
        }

        /**
         * Built lazily from Id, Signature and Name on the first call and then cached; a Security
         * given through setSecurity is returned instead.
         */
        public Security getSecurity() {
            if (security == null) {
                security = new Security(Id, Signature, Name, Name, "");
            }

            return security;
        }

        public Quote getQuote() {
            return quote;
        }

        public void setQuote(Quote quote) {
            this.quote = quote;
        }

        public void setId(Long id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setSignature(String signature) {
            Signature = signature;
        }

        public void setSecurity(Security security) {
            this.security = security;
        }

        public double getStrike() {
            return strike;
        }

        /**
         * A null strike keeps the previous value, which is 0 on a new object.
         */
        public void setStrike(Double strike) {
            if (strike != null) {
                this.strike = strike;
            }
        }

        public void setExpiration(Expiration expiration) {
            this.expiration = expiration;
        }

        public Expiration getExpiration() {
            return expiration;
        }
    }
}
