/*
 * Carries an authorization made of two XML attributes, Amount and AirlineCode, plus the element's
 * text content, all kept as strings and mapped by JiBX. Attributes and content are handled by
 * separate static methods. On the reading side, unmarshalAttr_1_0 reads the two attributes and
 * unmarshal_1_0 reads the body text. On the writing side, marshalAttr_1_0 and marshal_1_0 mirror
 * them. Each of these methods pushes this object on the context stack before working on it and
 * pops it before returning; the instance methods marshal and unmarshal delegate to the handler
 * registered under the class name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class Authorization implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Binding factory name read by the JiBX runtime for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    /**
     * Amount is held as text, not a number, so no parsing or range check happens on read or write.
     */
    private String amount;
    private String airlineCode;
    /**
     * Holds the element's text content, as opposed to either attribute.
     */
    private String string;


    public String getAmount() {
        return this.amount;
    }


    public String getAirlineCode() {
        return this.airlineCode;
    }


    public String getString() {
        return this.string;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }


    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }


    public void setString(String string) {
        this.string = string;
    }


    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization
            JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // Reuses a non-null instance so reading fills it; only null creates a new object.
        if (instance == null)
            instance = new com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization();
        return instance;
    }

    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization
            JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // unmarshal to container object
        ctx.pushTrackedObject(instance);
        // extract value for field or property
        {
            // Passing null as the default means a missing Amount attribute leaves the field null
            // instead of raising an error.
            String amount = ctx.attributeText(null, "Amount", null);
            instance.setAmount(amount);
        }
        // extract value for field or property
        {
            // AirlineCode is read the same optional way, so an absent attribute gives null.
            String airlineCode = ctx.attributeText(null, "AirlineCode", null);
            instance.setAirlineCode(airlineCode);
        }
        ctx.popObject();
        return instance;
    }

    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization
            JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // unmarshal to container object
        ctx.pushObject(instance);
        // extract text for field or property
        {
            // The body text is stored as returned, without trimming.
            String value = ctx.parseContentText();
            instance.setString(value);
        }
        // Pops the object pushed above before the filled instance is returned.
        ctx.popObject();
        return instance;
    }

    // JiBX unmarshaller interface method
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Fills this object in place through the unmarshaller registered under the class name.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization").unmarshal(this, ctx);
    }

    // JiBX mapping name
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization";
    }

    // JiBX generated marshaller method
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization instance, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // Null fields are skipped rather than written as empty attributes. For example, an
        // Authorization read without an Amount attribute holds null and is written back without
        // one, so the attribute round trip stays symmetric.
        ctx.pushObject(instance);
        // marshal value for field or property
        if (instance.getAmount() != null)
            ctx = ctx.attribute(0, "Amount", instance.getAmount());
        // marshal value for field or property
        if (instance.getAirlineCode() != null)
            ctx.attribute(0, "AirlineCode", instance.getAirlineCode());
        ctx.popObject();
    }

    // JiBX generated marshaller method
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization instance, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // Writes only the stored text as element content; the attributes are written by the
        // separate method above.
        ctx.pushObject(instance);
        // write text for field or property
        ctx.content(instance.getString());
        ctx.popObject();
    }

    // JiBX marshaller interface method
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Writes this object through the marshaller registered under its class name.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization").marshal(this, ctx);
    }
}
