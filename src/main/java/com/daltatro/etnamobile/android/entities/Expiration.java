/*
 * Represents an option expiration as an epoch-second date plus an int index into expirationTypes,
 * and each type maps to a string resource for display. compareTo orders by date only, while equals
 * and hashCode use both date and type. Instances are built directly or from
 * OptionExpirationResource, whose type name is resolved through the nested enum.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.R;

import io.swagger.client.model.OptionExpirationResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Expiration implements Comparable, Serializable {

    public Expiration() {
    }

    /**
     * The int must be a valid index into expirationTypes, or getTypeNameCode later throws.
     */
    public Expiration(long expirationDate, int expirationType) {
        ExpirationDate = expirationDate;
        ExpirationType = expirationType;
    }

    /**
     * Field initializers run before this body, so indexOf searches the default list, where each
     * index equals the enum ordinal, e.g. Weekly gives 2.
     */
    public Expiration(long expirationDate, OptionExpirationType expirationType) {
        ExpirationDate = expirationDate;
        ExpirationType = expirationTypes.indexOf(expirationType);
    }

    public Expiration(long expirationDate) {
        this(expirationDate, OptionExpirationType.Regular);
    }

    /**
     * The order matches the enum declaration order, so an index equals ordinal(), which
     * convertFromModel relies on. Replacing the list through setExpirationTypes changes what
     * stored indices resolve to.
     */
    public List<OptionExpirationType> expirationTypes = Arrays.asList(OptionExpirationType.Regular,
            OptionExpirationType.Quarterly, OptionExpirationType.Weekly, OptionExpirationType.Flex,
            OptionExpirationType.Undefined, OptionExpirationType.Mini, OptionExpirationType.NonStandard);
    private long ExpirationDate;
    private int ExpirationType;

    public long getDate() {
        return ExpirationDate * 1000;
    }

    public int getType() {
        return ExpirationType;
    }

    /**
     * An index outside the list, including -1, throws IndexOutOfBoundsException.
     */
    public int getTypeNameCode() {
        return expirationTypes.get(ExpirationType).getNameCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Expiration that = (Expiration) obj;

        if (ExpirationDate != that.ExpirationDate) return false;
        return ExpirationType == that.ExpirationType;

    }

    @Override
    public int hashCode() {
        int result = (int) (ExpirationDate ^ (ExpirationDate >>> 32));
        result = 31 * result + ExpirationType;
        return result;
    }

    /**
     * Only dates are compared, so two expirations with the same date and different types compare
     * as 0 although equals is false. Null or a non-Expiration argument also gives 0.
     */
    @Override
    public int compareTo(Object another) {
        if (another != null && another instanceof Expiration) {
            Expiration expiration = (Expiration) another;
            int result = 0;
            if (ExpirationDate > expiration.ExpirationDate)
                result = 1;
            else if (ExpirationDate < expiration.ExpirationDate)
                result = -1;

            return result;
        } else
            return 0;
    }

    public void setExpirationDate(long expirationDate) {
        ExpirationDate = expirationDate;
    }

    public void setExpirationType(int expirationType) {
        ExpirationType = expirationType;
    }

    public void setExpirationTypes(List<OptionExpirationType> expirationTypes) {
        this.expirationTypes = expirationTypes;
    }

    public static List<Expiration> convertFromModels(List<OptionExpirationResource> models) {
        List<Expiration> result = new ArrayList<>(models.size());
        for (OptionExpirationResource resource : models) {
            result.add(convertFromModel(resource));
        }
        return result;
    }

    /**
     * The date is stored as epoch seconds. If the type name matches no constant, fromValue returns
     * null and the ordinal call throws NullPointerException.
     */
    public static Expiration convertFromModel(OptionExpirationResource model) {
        Expiration result = new Expiration();
        result.setExpirationDate(model.getExpirationDate().toEpochSecond());
        result.setExpirationType(OptionExpirationType.fromValue(model.getExpirationType().getValue()).ordinal());
        return result;
    }

    public static enum OptionExpirationType {
        Regular(R.string.regularMobile),
        Quarterly(R.string.quarterlyMobile),
        Weekly(R.string.weeklyMobile),
        Flex(R.string.flexMobile),
        Undefined(R.string.undefinedMobile),
        Mini(R.string.miniMobile),
        NonStandard(R.string.nonStandardMobile);

        private final int nameCode;

        OptionExpirationType(int nameCode) {
            this.nameCode = nameCode;
        }

        public int getNameCode() {
            return nameCode;
        }

        /**
         * Returns the first constant in declaration order whose name starts with the prefix, e.g.
         * "M" gives Mini and "N" gives NonStandard. With no match it returns Regular.
         */
        public static OptionExpirationType getByFirstLetter(String firstLetter) {
            for (OptionExpirationType type : values()) {
                if (type.name().startsWith(firstLetter))
                    return type;
            }
            return Regular;
        }

        /**
         * Matching is exact and case-sensitive on the constant name, with null when nothing
         * matches.
         */
        public static OptionExpirationType fromValue(String value) {
            for (OptionExpirationType type : values()) {
                if (String.valueOf(type.name()).equals(value))
                    return type;
            }
            return null;
        }
    }
}
