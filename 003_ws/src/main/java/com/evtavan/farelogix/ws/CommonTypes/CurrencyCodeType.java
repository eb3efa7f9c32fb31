/*
 * Holds a currency code string as element text with four optional attributes: a number of decimals
 * parsed as a BigInteger, and three raw text fields for a rate, an ROE value and a table. The
 * static hooks split the work into an attribute pair and a content pair, and CurrencyCode calls
 * them between its own pushes and pops. The attrTest hook reports whether any of the four
 * attributes is present, while the content test always succeeds.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CurrencyCodeType implements Serializable {
    public String getString() {
        return this.string;
    }

    public void setString(String source) {
        this.string = source;
    }

    private String string;
    public BigInteger getNumberOfDecimals() {
        return this.numberOfDecimals;
    }

    public void setNumberOfDecimals(BigInteger source) {
        this.numberOfDecimals = source;
    }

    /**
     * Null when the attribute was absent; otherwise the whole number read from it.
     */
    private BigInteger numberOfDecimals;
    public String getRate() {
        return this.rate;
    }

    public void setRate(String source) {
        this.rate = source;
    }

    private String rate;
    public String getROE() {
        return this.ROE;
    }

    public void setROE(String source) {
        this.ROE = source;
    }

    private String ROE;
    public String getTable() {
        return this.table;
    }

    public void setTable(String source) {
        this.table = source;
    }

    private String table;

    public static CurrencyCodeType JiBX_binding_CommonTypes_unmarshalAttr_1_0(CurrencyCodeType instance, UnmarshallingContext context) throws JiBXException {
        String text = null;
        context.pushTrackedObject(instance);
        // Trimmed before parsing, so " 2 " becomes 2. A missing attribute yields null through the
        // default, and text that is not an integer, such as "2.5", makes the BigInteger
        // constructor throw NumberFormatException.
        text = WhitespaceConversions.trim(context.attributeText(null,"NumberOfDecimals",null));
        BigInteger numberOfDecimals = text == null?null:new BigInteger(text);
        instance.setNumberOfDecimals(numberOfDecimals);
        // Rate, ROE and Table are kept as untrimmed text, and are null when absent.
        text = context.attributeText(null,"Rate",null);
        instance.setRate(text);
        text = context.attributeText(null,"ROE",null);
        instance.setROE(text);
        text = context.attributeText(null,"Table",null);
        instance.setTable(text);
        context.popObject();
        return instance;
    }

    public static CurrencyCodeType JiBX_binding_CommonTypes_unmarshal_1_0(CurrencyCodeType instance, UnmarshallingContext context) throws JiBXException {
        String text = null;
        context.pushObject(instance);
        text = context.parseContentText();
        instance.setString(text);
        context.popObject();
        return instance;
    }

    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(CurrencyCodeType instance, MarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        // Starts from the context itself so the chain still works when NumberOfDecimals is null
        // and skipped; each later attribute chains on whatever the previous call returned.
        MarshallingContext attributes = context;
        if(instance.getNumberOfDecimals() != null) {
            // BigInteger's toString gives plain digits, the same form the parser above accepts.
            attributes = context.attribute(0,"NumberOfDecimals",instance.getNumberOfDecimals().toString());
        }

        if(instance.getRate() != null) {
            attributes = attributes.attribute(0,"Rate",instance.getRate());
        }

        if(instance.getROE() != null) {
            attributes = attributes.attribute(0,"ROE",instance.getROE());
        }

        if(instance.getTable() != null) {
            // The return value is not kept because Table is the last attribute written.
            attributes.attribute(0,"Table",instance.getTable());
        }

        context.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_0(CurrencyCodeType instance, MarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        // Writes the currency string as element text, unchanged from what was read.
        context.content(instance.getString());
        context.popObject();
    }

    public static CurrencyCodeType JiBX_binding_CommonTypes_newinstance_1_0(CurrencyCodeType instance, UnmarshallingContext context) throws JiBXException {
        if(instance==null) instance = new CurrencyCodeType();
        return instance;
    }

    public static boolean JiBX_binding_CommonTypes_attrTest_1_0(UnmarshallingContext context) throws JiBXException {
        // Checks the four attributes in order and returns true at the first one present. For an
        // element with only Table, the first three checks fail and the result comes from the Table
        // check, which is true; with none of the four present it is false.
        return !context.hasAttribute(null,"NumberOfDecimals")?(!context.hasAttribute(null,"Rate")?(!context.hasAttribute(null,"ROE")?context.hasAttribute(null,"Table"):true):true):true;
    }

    public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext context) throws JiBXException {
        // Always true, so the content step is never skipped by this test.
        return true;
    }

    /**
     * Names, between vertical bars, the binding factory class shared by this type and
     * CurrencyCode.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

}
