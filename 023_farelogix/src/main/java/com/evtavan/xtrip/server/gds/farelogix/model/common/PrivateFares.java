package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * The private fares a pricing asks for: those of the office (a PCC) of a provider.
 */
public class PrivateFares {

    @XStreamAlias("Office")
    private Office office;

    public Office getOffice() {
        return office;
    }

    public void setOffice(Office office) {
        this.office = office;
    }

    /**
     * The office code is the element's text, the provider its attribute.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
    public static class Office {
        // The office code is the Office element's text. The converter finds it by the name value,
        // so renaming the field needs the annotation changed.
        private String value;

        // Provider is an attribute. Under ToAttributedValueConverter it would be one even without
        // @XStreamAsAttribute.
        @XStreamAsAttribute
        @XStreamAlias("Provider")
        private String provider;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }
    }
}
