/*
 * Holds a list of byte arrays to save during migration. The field is final and has no setter, so
 * callers fill the list returned by getObjects.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class MigrationSaveObjectRequest extends BaseRestEntity {
    private static final long serialVersionUID = 8639283745685145109L;

    private final ArrayList<byte[]> objects = new ArrayList<>();

    public List<byte[]> getObjects() {
        return objects;
    }

    @Override
    public Object getValue(String memberId) {
        if("objects".equals(memberId)) {
            return this.objects;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // No member is handled here, so even "objects" goes to the base class and the final list
        // is never reassigned.
        super.setValue(memberId, value);
    }

}
