package com.evtavan.xtrip.common.fx.rpc;

import java.io.Serializable;

/**
 * A column of a list the desktop client exports: the property shown, its caption and the class of
 * its values.
 */
public class ColumnSettings implements Serializable {

    /**
     * Changing serialVersionUID makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 838439860766785911L;

    private String id;
    private String displayName;
    /**
     * The class of the values is held as a name, not as a Class.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }
}
