package com.daltatro.etnamobile.android.entities;

/**
 * Streamed signal (ScannerAlert) of a strategy session; the ids come as text.
 */
public class SignalUpdateEntity {
    private String Id;
    private String ScannerSessionId;
    private Long SecurityId;
    private String Symbol;
    private String Date;

    public String getId() {
        return Id;
    }

    public String getScannerSessionId() {
        return ScannerSessionId;
    }

    public Long getSecurityId() {
        return SecurityId;
    }

    public String getSymbol() {
        return Symbol;
    }

    public String getDate() {
        return Date;
    }
}
