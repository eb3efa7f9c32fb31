/*
 * Search index entry for common connection settings, created under a uid. It holds the name and
 * the connection type, each with a plain getter and setter.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of BaseCommonConnectionSettings.
 */
public class BasicCommonConnectionSettingsIndex extends EntityIndex<BaseCommonConnectionSettings> {

    private static final long serialVersionUID = -107621688052185634L;

    /**
     * The constant names equal the field names, so each constant can name a property of this index
     * as text.
     */
    public enum Property {
        name, connectionType
    }

    private String name;
    private ConnectionType connectionType;

    public BasicCommonConnectionSettingsIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(ConnectionType value) {
        connectionType = value;
    }
}
