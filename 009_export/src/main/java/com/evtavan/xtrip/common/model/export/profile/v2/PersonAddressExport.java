/*
 * Pairs an AddressExport with an organization reference, both reachable through typed accessors
 * and by name through getValue and setValue. Any other name falls back to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class PersonAddressExport
        extends BaseEntityExport {

    private AddressExport address;

    public AddressExport getAddress() {
        return address;
    }

    public void setAddress(AddressExport value) {
        this.address = value;
    }

    private ObjectReferenceExport organization;

    public ObjectReferenceExport getOrganization() {
        return organization;
    }

    public void setOrganization(ObjectReferenceExport value) {
        this.organization = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("address".equals(memberId)) {
            return address;
        }
        if ("organization".equals(memberId)) {
            return organization;
        }
        return super.getValue(memberId);
    }

    /**
     * Casts to the member's declared type: null clears the member and a value of another type
     * throws ClassCastException. Each handled name returns before the superclass call.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("address".equals(memberId)) {
            this.address = (AddressExport) value;
            return;
        }
        if ("organization".equals(memberId)) {
            this.organization = (ObjectReferenceExport) value;
            return;
        }
        super.setValue(memberId, value);
    }


}
