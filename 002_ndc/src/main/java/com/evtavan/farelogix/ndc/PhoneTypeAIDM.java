/*
 * Maps a phone entry made of up to five optional child elements in fixed order: Label,
 * CountryDialingCode, AreaCode, PhoneNumber and Extension. The first two stay text; the last three
 * are trimmed and parsed into BigDecimal. Reading and writing walk the elements in the same order,
 * and any value left null is simply absent from the XML. The static test routine reports whether
 * any of the five elements starts at the current position.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PhoneTypeAIDM implements Serializable {

    private java.lang.String label;
    /**
     * Kept as text, so the country dialing code keeps whatever form it arrives in.
     */
    private java.lang.String countryDialingCode;
    /**
     * Held as a number, so leading zeros are not kept: the text 020 becomes 20.
     */
    private java.math.BigDecimal areaCode;
    private java.math.BigDecimal phoneNumber;
    private java.math.BigDecimal extension;

    public java.lang.String getLabel() {
        return label;
    }

    public void setLabel(java.lang.String label) {
        this.label = label;
    }

    public java.lang.String getCountryDialingCode() {
        return countryDialingCode;
    }

    public void setCountryDialingCode(java.lang.String countryDialingCode) {
        this.countryDialingCode = countryDialingCode;
    }

    public java.math.BigDecimal getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(java.math.BigDecimal areaCode) {
        this.areaCode = areaCode;
    }

    public java.math.BigDecimal getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(java.math.BigDecimal phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public java.math.BigDecimal getExtension() {
        return extension;
    }

    public void setExtension(java.math.BigDecimal extension) {
        this.extension = extension;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory" +
        "|";

    public static PhoneTypeAIDM JiBX_farelogix_ndc_newinstance_1_0(PhoneTypeAIDM obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) obj = new PhoneTypeAIDM();
        return obj;
    }

    /**
     * Each parseElementText call looks only at the next element and yields null when that element
     * is not the named one. Elements must therefore appear in this order; a missing one leaves its
     * field null, and reading moves on to the next.
     */
    public static PhoneTypeAIDM JiBX_farelogix_ndc_unmarshal_1_0(PhoneTypeAIDM obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        String s;

        obj.setLabel(ctx.parseElementText((String)null, "Label", null));
        obj.setCountryDialingCode(ctx.parseElementText((String)null, "CountryDialingCode", null));
        s = ctx.parseElementText((String)null, "AreaCode", null);
        // Trimming first lets whitespace around a number parse. Text that is not a decimal makes
        // BigDecimal throw NumberFormatException, which is not wrapped as a JiBXException.
        s = WhitespaceConversions.trim(s);
        obj.setAreaCode(s == null ? null : new BigDecimal(s));
        s = ctx.parseElementText((String)null, "PhoneNumber", null);
        s = WhitespaceConversions.trim(s);
        // The phone number is parsed the same way, so it also loses leading zeros; 0123 is held as
        // 123.
        obj.setPhoneNumber(s == null ? null : new BigDecimal(s));
        s = ctx.parseElementText((String)null, "Extension", null);
        s = WhitespaceConversions.trim(s);
        obj.setExtension(s == null ? null : new BigDecimal(s));

        ctx.popObject();
        return obj;
    }

    /**
     * All five elements are optional, so the presence of any one of them is enough to tell that
     * this content starts here.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt((String)null, "Label")
            || ctx.isAt((String)null, "CountryDialingCode")
            || ctx.isAt((String)null, "AreaCode")
            || ctx.isAt((String)null, "PhoneNumber")
            || ctx.isAt((String)null, "Extension");
    }

    /**
     * Writes only the non-null fields, in the same order that unmarshal expects to read them.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(PhoneTypeAIDM obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        if (obj.getLabel() != null) {
            ctx.element(0, "Label", obj.getLabel());
        }
        if (obj.getCountryDialingCode() != null) {
            ctx.element(0, "CountryDialingCode", obj.getCountryDialingCode());
        }
        if (obj.getAreaCode() != null) {
            // The decimal is turned back into text for the element; the zeros dropped on reading
            // are not restored.
            ctx.element(0, "AreaCode", Java5DecimalConvert.serializeDecimal( obj.getAreaCode()));
        }
        if (obj.getPhoneNumber() != null) {
            ctx.element(0, "PhoneNumber", Java5DecimalConvert.serializeDecimal( obj.getPhoneNumber()));
        }
        if (obj.getExtension() != null) {
            ctx.element(0, "Extension", Java5DecimalConvert.serializeDecimal( obj.getExtension()));
        }

        ctx.popObject();
    }
}
