/*
 * Holds a fare basis code as the element's text, with PriceClass and Code as attributes of the
 * same element.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * The converter writes value as text and every other field as an attribute, so PriceClass and Code
 * need no XStreamAsAttribute; for example, text ABC with Code="Y1" gives value ABC and code Y1.
 */
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class FareBasisCode {
    private String value;

    @XStreamAlias("PriceClass")
    private String priceClass;

    @XStreamAlias("Code")
    private String code;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPriceClass() {
        return priceClass;
    }

    public void setPriceClass(String priceClass) {
        this.priceClass = priceClass;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
