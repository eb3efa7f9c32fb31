package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * <p>Binding <i>PostalCode</i> type.</p>
 */

public class PostalCode implements Serializable, IUnmarshallable, IMarshallable {

    /* Object value */
    private String postalCode;

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * Default constructor.
     */
    public PostalCode() {

    }

    /**
     * Get <i>PostalCode</i> value.
     *
     * @return field value
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Set <i>PostalCode</i> value.
     *
     * @param postalCode field value
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Create instance.
     *
     * @param obj partially constructed object to use to hold unmarshalled info (used only when constructor requires arguments)
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error during unmarshalling
     */
    public static PostalCode JiBX_binding_CommonTicketingTypes_newinstance_1_0
            (PostalCode obj, UnmarshallingContext ctx) throws JiBXException {

        // A supplied instance is reused, so unmarshalling into it replaces its current value.
        if (obj == null) {
            obj = new PostalCode();
        }
        return obj;
    }

    /**
     * Unmarshal type contents.
     *
     * @param obj partially constructed object to use to hold unmarshalled info (used only when constructor requires arguments)
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error during unmarshalling
     */
    public static PostalCode JiBX_binding_CommonTicketingTypes_unmarshal_1_0
            (PostalCode obj, UnmarshallingContext ctx) throws JiBXException {

        // Must be balanced by the popObject below before returning.
        ctx.pushTrackedObject(obj);

        // The whole text content of the element becomes the value. Unlike the enum attributes
        // elsewhere, it is not trimmed.
        obj.setPostalCode(ctx.parseContentText());

        ctx.popObject();
        return obj;
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshallable#unmarshal(org.jibx.runtime.IUnmarshallingContext)
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode").unmarshal(this, ctx);
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshallable#JiBX_getName()
     */
    public String JiBX_getName() {

        // This key must match the name used for the unmarshaller and marshaller lookups in this
        // class.
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode";
    }

    /**
     * Marshal element contents.
     *
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error during marshalling
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
            (PostalCode obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);

        // The value is written as the element's text with no trimming, so it round-trips exactly
        // as parseContentText read it.
        ctx.content(obj.getPostalCode());

        ctx.popObject();
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode").marshal(this, ctx);
    }
}
