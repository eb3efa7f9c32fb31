package com.evtavan.xtrip.common.parsers.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A file received from a supplier (posted, uploaded by the desktop client or read from a folder)
 * before it is registered as exchange documents: its type, name, date and content.
 */
public class ExchangeFile implements Serializable {

    private static final long serialVersionUID = 4151839516430117219L;

    /**
     * The kind of file as given by the source; it is copied as text.
     */
    private String type;
    private String location;
    private Date created;
    /**
     * The raw bytes as received. The getter and setter hand over the same array, not a copy.
     */
    private byte[] content;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        location = value;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        content = value;
    }
}
