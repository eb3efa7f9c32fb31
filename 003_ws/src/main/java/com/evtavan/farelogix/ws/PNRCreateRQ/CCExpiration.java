/*
 * Holds a month and a year as BigInteger values and maps them to and from two child elements,
 * Month then Year, through the JiBX runtime. Unmarshalling reads both elements in that fixed order
 * into the given instance, and marshalling writes them in the same order, so both directions agree
 * on the layout.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Credit Card Expiration
 */
public class CCExpiration implements Serializable, IUnmarshallable, IMarshallable
{
    private BigInteger month;
    private BigInteger year;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";

    public BigInteger getMonth() {
        return month;
    }

    public void setMonth(BigInteger month) {
        this.month = month;
    }

    public BigInteger getYear() {
        return year;
    }

    public void setYear(BigInteger year) {
        this.year = year;
    }

    /**
     * Reuses the supplied instance when it is non-null so existing objects are filled in place;
     * otherwise it creates a new one.
     */
    public static com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration
        JiBX_binding_PNRCreateRQ_newinstance_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration a_,
        UnmarshallingContext ctx) throws JiBXException {
        com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration obj_ = a_;
        if (obj_ == null) {
            obj_ = new com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration();
        }
        return obj_;
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration
        JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration obj_,
        UnmarshallingContext ctx) throws JiBXException {
        String s_;

        ctx.pushTrackedObject(obj_);
        // The element text is trimmed and parsed as a decimal BigInteger, so "03" becomes 3, and
        // non-numeric text makes the constructor throw NumberFormatException.
        if ((s_ = WhitespaceConversions.trim(
            ctx.parseElementText(null, "Month"))) == null)
            obj_.setMonth(null);
        else
            obj_.setMonth(new BigInteger(s_));
        // Year is read only after Month, so the input must present the elements in that order.
        if ((s_ = WhitespaceConversions.trim(
            ctx.parseElementText(null, "Year"))) == null)
            obj_.setYear(null);
        else
            obj_.setYear(new BigInteger(s_));
        ctx.popObject();
        return obj_;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration").unmarshal(this, ictx);
    }

    public String
        JiBX_getName() {

        return "com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration";
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration obj_,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj_);
        // toString writes the plain decimal form, so a month parsed from "03" is written back as
        // "3"; both fields must be non-null here because they are dereferenced without a check.
        ctx.element(0, "Month", obj_.getMonth().toString());
        ctx.element(0, "Year", obj_.getYear().toString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller(
            "com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration").marshal(this, ictx);
    }
}
