/*
 * Carries a uid string and a type reference for export, readable and writable either through typed
 * accessors or by member id through getValue and setValue, which pass any other id to
 * BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class FinanceFopExport extends BaseEntityExport {


    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    private String uid;


    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        type = value;
    }

    private ObjectReferenceExport type;


    @Override
    public Object getValue(String memberId) {
        if ("uid".equals(memberId))
            return uid;
        if ("type".equals(memberId))
            return type;
        return super.getValue(memberId);
    }

    /**
     * A non-String value for "uid" or a non-ObjectReferenceExport value for "type" fails the cast
     * with ClassCastException, while null clears the member.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId)) {
            uid = (String) value;
        } else if ("type".equals(memberId)) {
            type = (ObjectReferenceExport) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
