/*
 * Holds one communication entry of a booking as an export record: a type reference, a sense
 * string, a country code, a city code and an internal number. Each field can be read and set by
 * its typed accessor or by member ID through getValue and setValue. Any other ID goes to
 * BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class BookingCommunicationExport extends BaseEntityExport {

    private ObjectReferenceExport type;
    private String sense;
    /**
     * countryCode, cityCode and internalNumber are kept as separate strings with no format or
     * length check, so they are stored as passed, empty or null included.
     */
    private String countryCode;
    private String cityCode;
    private String internalNumber;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    public String getSense() {
        return sense;
    }

    public void setSense(String value) {
        this.sense = value;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String value) {
        this.cityCode = value;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public void setInternalNumber(String value) {
        this.internalNumber = value;
    }

    /**
     * Returns the field whose name equals memberId. A null or unknown ID matches none of the five
     * names and is resolved by the superclass.
     */
    @Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId)) {
            return type;
        }
        if ("sense".equals(memberId)) {
            return sense;
        }
        if ("countryCode".equals(memberId)) {
            return countryCode;
        }
        if ("cityCode".equals(memberId)) {
            return cityCode;
        }
        if ("internalNumber".equals(memberId)) {
            return internalNumber;
        }
        return super.getValue(memberId);
    }

    /**
     * A null value passes each cast and clears the matched field. Any non-null value of another
     * type throws ClassCastException before the assignment runs.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("type".equals(memberId)) {
            this.type = (ObjectReferenceExport) value;
            return;
        }
        if ("sense".equals(memberId)) {
            this.sense = (String) value;
            return;
        }
        if ("countryCode".equals(memberId)) {
            this.countryCode = (String) value;
            return;
        }
        if ("cityCode".equals(memberId)) {
            this.cityCode = (String) value;
            return;
        }
        if ("internalNumber".equals(memberId)) {
            this.internalNumber = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }

}
