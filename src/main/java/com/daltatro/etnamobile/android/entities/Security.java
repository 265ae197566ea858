/*
 * Holds one tradable instrument, identified by a numeric id and a string signature, with display
 * text derived lazily from the symbol. getSymbolDisplay and getName cache their derived values
 * into fields on first use, so toString, getName and later calls see the same text until a setter
 * replaces it. Equality matches on either the id or the signature, while hashCode uses only the
 * id. getSubscriptionString chooses which of the two identifiers to send, based on the
 * configurator's subscription type.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;

import java.io.Serializable;

public class Security implements Serializable {
    private Long Id;

    private String Signature;
    private String Symbol;
    private String Description;
    private String SymbolDisplay;
    private String Name;
    /**
     * Public and mutable. The five-argument constructor stores -1 here, and the no-argument
     * constructor leaves it at 0.
     */
    public int Precision;
    private boolean isNew = true;

    public Security() {
        super();
    }

    private Security(Long id, String signature, String symbol, String name, String description, int precision) {
        this();
        Id = id;
        Signature = signature;
        Symbol = symbol;
        Description = description;
        Precision = precision;
        Name = name;

    }

    public Security(Long id, String signature, String symbol, String name, String description) {
        this(id, signature, symbol, name, description, -1);
    }

    /**
     * Uses the signature as the symbol, name and description as well, so all display and name text
     * comes from the signature.
     */
    public Security(Long id, String signature) {
        this(id, signature, signature, signature, signature);
    }

    @Override
    public String toString() {
        // Called for its side effect: it fills SymbolDisplay from Symbol if unset, and the return
        // then reads that field. When both are null the result is null.
        String symbolDisplay = getSymbolDisplay();
        return symbolDisplay != null ? SymbolDisplay : Symbol;
    }

    public String getDescription() {
        // Only text with a leading space is trimmed, and the trimmed value is written back, so
        // later calls skip the work.
        if (Description != null && Description.startsWith(" ")) {
            Description = Description.trim();
        }
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        this.Id = id;
    }

    public String getSymbol() {
        return Symbol;
    }

    public void setSymbol(String symbol) {
        this.Symbol = symbol;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getSignature() {
        return Signature;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || !(o instanceof Security))
            return false;

        Security item = (Security) o;

        // Two securities are equal if their non-null ids match or their non-null signatures match.
        // For example, id 5 with signature "A" equals id 7 with signature "A".
        boolean equalById = (getId() != null && getId().equals(item.getId()));
        boolean equalBySignature = (getSignature() != null && getSignature().equals(item.getSignature()));


        return equalById || equalBySignature;
    }

    @Override
    public int hashCode() {
        // Only the id feeds the hash, so every instance without an id hashes to 0.
        return Id != null ? Id.hashCode() : 0;
    }

    private String getSymbolDisplay() {
        if (SymbolDisplay != null)
            return SymbolDisplay;

        if (Symbol != null)
            SymbolDisplay = Symbol.replace(".FXCM", "");

        return SymbolDisplay;
    }

    public void setSymbolDisplay(String symbolDisplay) {
        SymbolDisplay = symbolDisplay;
    }

    public String getSubscriptionString(ApplicationConfigurator applicationConfigurator) {
        // subscription type 1 means subscribing by signature, otherwise by id
        boolean isSignatureUsage = applicationConfigurator.getSecuritySubscriptionType() == ApplicationConfigurator.SUBSCRIPTION_TYPE_NAME;
        return isSignatureUsage ? getSignature() : String.valueOf(getId());
    }


    public void setSignature(String signature) {
        this.Signature = signature;
    }

    public void setPrecision(int precision) {
        Precision = precision;
    }


    public String getName() {
        // A null name falls back to the display symbol and is cached, so a later setSymbol does
        // not change it.
        if (Name == null)
            Name = getSymbolDisplay();

        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public EtnaSecurityType getSecurityType() {
        return null;
    }
}
