/*
 * Describes a contact phone entry: several string parts, a reference-typed type and a Boolean
 * primary flag. The fields are reachable through typed accessors and through getValue and
 * setValue, which dispatch on an exact member identifier and fall back to the superclass for any
 * identifier not listed.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class SabreContactPhoneExport extends BaseEntityExport {
    private String sense;
    /**
     * Held as a reference object rather than a string, so setValue expects an
     * ObjectReferenceExport for the id "type".
     */
    private ObjectReferenceExport type;
    private String countryCode;
    private String cityCode;
    private String internalNumber;
    private String contactName;
    /**
     * A Boolean wrapper, so it can also hold null besides true and false.
     */
    private Boolean primaryContact;

    public String getSense() {
        return sense;
    }

    public void setSense(String sense) {
        this.sense = sense;
    }

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport type) {
        this.type = type;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Boolean getPrimaryContact() {
        return primaryContact;
    }

    public void setPrimaryContact(Boolean primaryContact) {
        this.primaryContact = primaryContact;
    }

    @Override
    public Object getValue(String memberId) {
        if ("sense".equals(memberId))
            return sense;
        if ("type".equals(memberId))
            return type;
        if ("countryCode".equals(memberId))
            return countryCode;
        if ("cityCode".equals(memberId))
            return cityCode;
        if ("internalNumber".equals(memberId))
            return internalNumber;
        if ("contactName".equals(memberId))
            return contactName;
        if ("primaryContact".equals(memberId))
            return primaryContact;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("sense".equals(memberId)) {
            sense = (String) value;
            return;
        }
        if ("type".equals(memberId)) {
            type = (ObjectReferenceExport) value;
            return;
        }
        if ("countryCode".equals(memberId)) {
            countryCode = (String) value;
            return;
        }
        if ("cityCode".equals(memberId)) {
            cityCode = (String) value;
            return;
        }
        if ("internalNumber".equals(memberId)) {
            internalNumber = (String) value;
            return;
        }
        if ("contactName".equals(memberId)) {
            contactName = (String) value;
            return;
        }
        if ("primaryContact".equals(memberId)) {
            // Example: setValue("primaryContact", Boolean.TRUE) stores true and returns without
            // calling the superclass.
            primaryContact = (Boolean) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
