/*
 * Carries one byte array named objects as a REST entity. It can be read and written through typed
 * accessors or by member name, and any other name is passed to the base class.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class MigrationDeleteObjectRequest extends BaseRestEntity {
    private static final long serialVersionUID = 1765406974132186807L;

    private byte[] objects;

    public byte[] getObjects() {
        return objects;
    }

    public void setObjects(byte[] value) {
        objects = value;
    }

    @Override
    public Object getValue(String memberId) {
        if("objects".equals(memberId)) {
            return objects;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if("objects".equals(memberId)) {
            // A null value is stored as null. Any value that is not a byte[] throws
            // ClassCastException.
            objects = (byte[])value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
