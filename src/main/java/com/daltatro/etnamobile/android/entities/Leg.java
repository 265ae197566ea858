/*
 * Describes one leg of an order: a side, a quantity held as Double, and a security whose name and
 * description are copied at construction. equals and hashCode use only quantity and security, so
 * legs that differ in side, id or option flag still compare equal.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.Side;

import java.io.Serializable;

public class Leg implements Serializable {
    private Long Id;

    private Double Quantity;

    private String SecurityName;

    private String SecurityDescription;

    private Side side;

    /**
     * Name and description are copied once, and a later setSecurity does not refresh them. A null
     * security throws NullPointerException here.
     */
    protected Leg(Security security) {
        Security = security;
        SecurityName = security.getName();
        SecurityDescription = Security.getDescription();
    }

    /**
     * Any Number is accepted and stored through doubleValue, e.g. Integer 5 becomes 5.0. A null
     * quantity throws NullPointerException.
     */
    public Leg(Side side, Number quantity, Security security) {
        this(security);
        this.side = side;
        Quantity = quantity.doubleValue();
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public Double getQuantity() {
        return Quantity;
    }

    public void setQuantity(Number quantity) {
        Quantity = quantity.doubleValue();
    }

    public String getSecurityName() {
        return SecurityName;
    }

    public void setSecurityName(String securityName) {
        SecurityName = securityName;
    }

    public String getSecurityDescription() {
        return SecurityDescription;
    }

    public void setSecurityDescription(String securityDescription) {
        SecurityDescription = securityDescription;
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    private boolean option;

    public boolean isOption() {
        return option;
    }

    public void setOption(boolean option) {
        this.option = option;
    }

    private Security Security;

    public Security getSecurity() {
        return Security;
    }

    public void setSecurity(Security security) {
        Security = security;
    }

    public String getFullNameString() {
        return SecurityName;
    }

    /**
     * Because it uses instanceof, a subclass instance can equal a Leg. Double.equals compares bit
     * patterns, so quantities 0.0 and -0.0 are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Leg)) return false;

        Leg leg = (Leg) o;

        if (Quantity != null ? !Quantity.equals(leg.Quantity) : leg.Quantity != null)
            return false;
        if (Security != null ? !Security.equals(leg.Security) : leg.Security != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Quantity != null ? Quantity.hashCode() : 0;
        result = 31 * result + (Security != null ? Security.hashCode() : 0);
        return result;
    }
}
