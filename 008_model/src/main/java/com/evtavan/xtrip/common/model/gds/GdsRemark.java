package com.evtavan.xtrip.common.model.gds;

import java.io.Serializable;

/**
 * Remark to add to a reservation in a GDS: its text and its type as the GDS names it (none for
 * a general remark).
 */
public class GdsRemark implements Serializable {

    private static final long serialVersionUID = 1853530129787532546L;

    /**
     * Free text. Nothing here checks it against a list of types, and it may be left null.
     */
    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
