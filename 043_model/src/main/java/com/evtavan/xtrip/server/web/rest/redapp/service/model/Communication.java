/*
 * Entity for one communication entry: a RestCommunicationType, a country code, a city code and a
 * value string. getValue and setValue reach these four fields by member name and pass other names
 * to RestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class Communication
        extends RestEntity {

    private static final long serialVersionUID = 6215673777332011159L;
    private RestCommunicationType type;
    private String countryCode;
    private String cityCode;
    private String value;

    public RestCommunicationType getType() {
        return type;
    }

    public void setType(RestCommunicationType value) {
        this.type = value;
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

    /**
     * This no-argument overload returns the value field. getValue(String memberId) below is the
     * by-name lookup, so calling with or without an argument does different things.
     */
    public String getValue() {
        return value;
    }

    /**
     * This one-argument setter writes the value field directly. The two-argument setValue below
     * looks up a member by name instead.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId)) {
            return this.type;
        }
        if ("countryCode".equals(memberId)) {
            return this.countryCode;
        }
        if ("cityCode".equals(memberId)) {
            return this.cityCode;
        }
        // For the name "value" the method returns the field, the same as getValue() with no
        // argument.
        if ("value".equals(memberId)) {
            return this.value;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("type".equals(memberId)) {
            this.type = (RestCommunicationType) value;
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
        if ("value".equals(memberId)) {
            // The parameter named value shadows the field, so this.value is needed to write the
            // field. The cast throws ClassCastException unless the argument is a String or null.
            this.value = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
