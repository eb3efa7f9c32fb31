package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * profile of a client at a provider, its fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelVendorProfile {

    private Provider provider;
    private Fields fields;

    public void setProvider(Provider value) {
        provider = value;
    }

    public Fields getFields() {
        return fields;
    }

    public void setFields(Fields value) {
        fields = value;
    }

    /**
     * The fields of a profile.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Fields {

        private List<ParameterField> field = new ArrayList<>();

        public List<ParameterField> getField() {
            return field;
        }
    }
}
