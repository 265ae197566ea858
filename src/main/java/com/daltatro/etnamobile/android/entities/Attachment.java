/*
 * Serializable holder for a named attachment with a type and its data, all kept as strings and
 * replaceable through setters.
 */
package com.daltatro.etnamobile.android.entities;

import java.io.Serializable;

public class Attachment implements Serializable {
    private String Name;
    private String Type;
    private String Data;

    public Attachment(String name, String type, String data) {
        Name = name;
        Type = type;
        Data = data;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
