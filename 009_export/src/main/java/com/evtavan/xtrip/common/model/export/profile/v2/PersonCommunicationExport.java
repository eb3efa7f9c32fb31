/*
 * Pairs a CommunicationExport with an organization reference, both reachable through typed
 * accessors and by name through getValue and setValue. Any other name falls back to
 * BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class PersonCommunicationExport
        extends BaseEntityExport {

    private ObjectReferenceExport organization;

    public ObjectReferenceExport getOrganization() {
        return organization;
    }

    public void setOrganization(ObjectReferenceExport value) {
        this.organization = value;
    }

    private CommunicationExport communication;

    public CommunicationExport getCommunication() {
        return communication;
    }

    public void setCommunication(CommunicationExport value) {
        this.communication = value;
    }

    /**
     * Names match exactly and case-sensitively; getValue("communication") returns the stored
     * CommunicationExport instance itself.
     */
    @Override
    public Object getValue(String memberId) {
        if ("organization".equals(memberId)) {
            return organization;
        }
        if ("communication".equals(memberId)) {
            return communication;
        }
        return super.getValue(memberId);
    }

    /**
     * Casts to the member's declared type, so a value of another type throws ClassCastException
     * and null clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("organization".equals(memberId)) {
            this.organization = (ObjectReferenceExport) value;
            return;
        }
        if ("communication".equals(memberId)) {
            this.communication = (CommunicationExport) value;
            return;
        }
        super.setValue(memberId, value);
    }


}
