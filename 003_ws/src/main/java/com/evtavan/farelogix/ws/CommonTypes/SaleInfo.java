/*
 * Maps a ticket sales location record to and from XML through the JiBX runtime. Unmarshalling
 * reads up to five optional children in a fixed order (city code, country code, CurrencyCode,
 * identification, Channel) into the fields through their setters. Marshalling writes the same
 * children in the same order and skips any field that is null. City code, country code and
 * identification go through marshallers and unmarshallers looked up by class name, while
 * CurrencyCode is parsed and written inline through CurrencyCodeType's static attribute and body
 * methods. Both directions push this object on the context's object stack before touching children
 * and pop it afterwards.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Sales location for the issuance of passenger tickets
 */
public class SaleInfo implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Set from whatever the CityCode unmarshaller reads when it reports its element as present;
     * otherwise set to null during unmarshalling.
     */
    private com.evtavan.farelogix.ws.CommonTypes.CityCode cityCode;

    private com.evtavan.farelogix.ws.CommonTypes.CountryCode countryCode;

    private com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType currencyCode; // Identifies a unit of money exchange

    /**
     * Идентификатор, используемый для данного запроса
     */
    private com.evtavan.farelogix.ws.CommonTypes.Identification identification;

    /**
     * Text of the Channel element; unmarshalling sets null when that element is absent, and
     * marshalling writes no element while it is null.
     */
    private String channel;

    /**
     * Pipe-delimited list of binding factory class names that the JiBX runtime uses to find the
     * binding for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    /**
     * Constructor
     */
    public SaleInfo() {

    }

    /**
     * Access method for cityCode
     *
     * @return current value of cityCode
     */
    public com.evtavan.farelogix.ws.CommonTypes.CityCode getCityCode() {
        return cityCode;
    }

    /**
     * Setting method for cityCode
     *
     * @param cityCode new value for cityCode
     */
    public void setCityCode(com.evtavan.farelogix.ws.CommonTypes.CityCode cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Access method for countryCode
     *
     * @return current value of countryCode
     */
    public com.evtavan.farelogix.ws.CommonTypes.CountryCode getCountryCode() {
        return countryCode;
    }

    /**
     * Setting method for countryCode
     *
     * @param countryCode new value for countryCode
     */
    public void setCountryCode(
            com.evtavan.farelogix.ws.CommonTypes.CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Access method for currencyCode
     *
     * @return current value of currencyCode
     */
    public com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Setting method for currencyCode
     *
     * @param currencyCode new value for currencyCode
     */
    public void setCurrencyCode(
            com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Access method for identification
     *
     * @return current value of identification
     */
    public com.evtavan.farelogix.ws.CommonTypes.Identification getIdentification() {
        return identification;
    }

    /**
     * Setting method for identification
     *
     * @param identification new value for identification
     */
    public void setIdentification(
            com.evtavan.farelogix.ws.CommonTypes.Identification identification) {
        this.identification = identification;
    }

    /**
     * Access method for channel
     *
     * @return current value of channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * Setting method for channel
     *
     * @param channel new value for channel
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Factory method for instances of class SaleInfo
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static SaleInfo JiBX_binding_CommonTypes_newinstance_1_0(
            SaleInfo obj, UnmarshallingContext ictx) throws JiBXException {

        // An instance passed in is reused and returned as is, so a caller can unmarshal into an
        // existing object; a new SaleInfo is created only when obj is null.
        if (obj == null) {
            obj = new SaleInfo();
        }
        return obj;
    }

    /**
     * Body method for instances of class SaleInfo
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static SaleInfo JiBX_binding_CommonTypes_unmarshal_1_0(
            SaleInfo obj, UnmarshallingContext ictx) throws JiBXException {

        // Puts obj on the context's object stack so nested unmarshallers can reach their parent;
        // it must be balanced by the popObject call before the return.
        ictx.pushTrackedObject(obj);

        // deal with child objects and/or processed content using field setters
        Object value = null;
        // isPresent tests whether the current element is one the CityCode unmarshaller handles;
        // when it is not, value becomes null and the setter below clears any earlier city code on
        // a reused instance.
        if (((IUnmarshallingContext) ictx)
                .getUnmarshaller(
                        "com.evtavan.farelogix.ws.CommonTypes.CityCode")
                .isPresent(ictx)) {
            // The current child object is handed to the unmarshaller so it can be filled in place
            // instead of replaced.
            com.evtavan.farelogix.ws.CommonTypes.CityCode inst = obj
                    .getCityCode();
            value = (com.evtavan.farelogix.ws.CommonTypes.CityCode) ((IUnmarshallingContext) ictx)
                    .getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.CityCode")
                    .unmarshal(inst, ictx);
        } else {
            value = null;
        }
        obj.setCityCode((com.evtavan.farelogix.ws.CommonTypes.CityCode) value);
        if (((IUnmarshallingContext) ictx)
                .getUnmarshaller(
                        "com.evtavan.farelogix.ws.CommonTypes.CountryCode")
                .isPresent(ictx)) {
            com.evtavan.farelogix.ws.CommonTypes.CountryCode inst = obj
                    .getCountryCode();
            value = (com.evtavan.farelogix.ws.CommonTypes.CountryCode) ((IUnmarshallingContext) ictx)
                    .getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.CountryCode")
                    .unmarshal(inst, ictx);
        } else {
            value = null;
        }
        obj.setCountryCode((com.evtavan.farelogix.ws.CommonTypes.CountryCode) value);
        // isAt only checks the name of the current start tag. The steps below must run in this
        // order: move to the start tag, read its attributes, step past the start tag, read the
        // body, then step past the end tag; reading attributes after parsePastStartTag would leave
        // the parser past the tag that holds them.
        if (((IUnmarshallingContext) ictx).isAt(null, "CurrencyCode")) {
            ictx.parseToStartTag(null, "CurrencyCode");
            obj.setCurrencyCode(com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(
                    com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType.JiBX_binding_CommonTypes_newinstance_1_0(
                            obj.getCurrencyCode(), ictx), ictx));
            ictx.parsePastStartTag(null, "CurrencyCode");
            // The object built from the attributes is fetched again and passed to the body method,
            // so attribute and body values end up on one instance.
            obj.setCurrencyCode(com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType.JiBX_binding_CommonTypes_unmarshal_1_0(
                    obj.getCurrencyCode(),
                    ictx));
            ictx.parsePastCurrentEndTag(null, "CurrencyCode");
        } else {
            // A missing CurrencyCode element clears the field, as the other children do.
            obj.setCurrencyCode(null);
        }
        if (((IUnmarshallingContext) ictx)
                .getUnmarshaller(
                        "com.evtavan.farelogix.ws.CommonTypes.Identification")
                .isPresent(ictx)) {
            com.evtavan.farelogix.ws.CommonTypes.Identification inst = obj
                    .getIdentification();
            value = (com.evtavan.farelogix.ws.CommonTypes.Identification) ((IUnmarshallingContext) ictx)
                    .getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.Identification")
                    .unmarshal(inst, ictx);
        } else {
            value = null;
        }
        obj.setIdentification((com.evtavan.farelogix.ws.CommonTypes.Identification) value);
        // Channel is read last because the children are matched in sequence; a Channel element
        // placed before the others would not be matched here.
        obj.setChannel(ictx.parseElementText(null, "Channel", null));

        // Balances the push above; leaving obj on the stack would give later unmarshallers the
        // wrong parent.
        ictx.popObject();

        return obj;
    }

    /**
     * Looks up the unmarshaller registered under this class name and fills this instance rather
     * than a new one.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx
                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo")
                .unmarshal(this, ctx);
    }

    /**
     * This name and the one from JiBX_className are the same string used as the lookup key in
     * marshal and unmarshal.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.SaleInfo";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.SaleInfo";
    }

    /**
     * Body marshalling method for instances of class SaleInfo
     *
     * @param ictx marshalling context to use
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(SaleInfo obj,
                                                            MarshallingContext ictx) throws JiBXException {

        // Null fields are skipped below, so no element is written for them; reading the output
        // back sets those same fields to null, which keeps a round trip consistent.
        ictx.pushObject(obj);

        if (obj.getCityCode() != null) {
            com.evtavan.farelogix.ws.CommonTypes.CityCode value = obj
                    .getCityCode();
            ((IMarshallingContext) ictx)
                    .getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode")
                    .marshal(value, ictx);
        }
        if (obj.getCountryCode() != null) {
            com.evtavan.farelogix.ws.CommonTypes.CountryCode value = obj
                    .getCountryCode();
            ((IMarshallingContext) ictx)
                    .getMarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.CountryCode")
                    .marshal(value, ictx);
        }
        if (obj.getCurrencyCode() != null) {
            com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType value = obj
                    .getCurrencyCode();
            // startTagAttributes leaves the start tag open so CurrencyCodeType can add attributes;
            // closeStartContent must come before any body content, and endTag closes the element.
            ictx.startTagAttributes(0, "CurrencyCode");
            com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType.JiBX_binding_CommonTypes_marshalAttr_1_0(
                    value, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType.JiBX_binding_CommonTypes_marshal_1_0(
                    value, ictx);
            ictx.endTag(0, "CurrencyCode");
        }
        if (obj.getIdentification() != null) {
            com.evtavan.farelogix.ws.CommonTypes.Identification value = obj
                    .getIdentification();
            ((IMarshallingContext) ictx)
                    .getMarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.Identification")
                    .marshal(value, ictx);
        }
        // Channel is written as a plain text element, matching the parseElementText call used when
        // reading.
        if (obj.getChannel() != null) {
            ictx.element(0, "Channel", obj.getChannel());
        }

        // Balances the pushObject at the start of this method.
        ictx.popObject();
    }

    /**
     * Delegates to the marshaller registered under this class name, which writes the enclosing
     * element around the body written above.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx
                .getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo")
                .marshal(this, ctx);
    }
}
