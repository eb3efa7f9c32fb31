/*
 * Adds no fields to PhoneType. It is a bound type of its own: its routines create a PhoneContact
 * and then hand every attribute and content step to the matching PhoneType routine. As a result,
 * the refs attribute, the Application element and the Number list are read and written exactly as
 * for PhoneType. Each routine pushes the object, delegates and pops, so the context stack is
 * balanced on return.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PhoneContact extends PhoneType implements Serializable, IUnmarshallable, IMarshallable {

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory" +
        "|";

    /**
     * Creating the object here rather than in PhoneType is what makes the result a PhoneContact.
     * An existing object passed in is kept.
     */
    public static PhoneContact JiBX_farelogix_ndc_newinstance_2_0(PhoneContact obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) obj = new PhoneContact();
        return obj;
    }

    /**
     * Reads the inherited refs attribute. It has to run while the parser is still on the start
     * tag, before the content routine.
     */
    public static PhoneContact JiBX_farelogix_ndc_unmarshalAttr_2_0(PhoneContact obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);

        PhoneType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);

        ctx.popObject();
        return obj;
    }

    /**
     * Fills the inherited Application text and Number list into this object.
     */
    public static PhoneContact JiBX_farelogix_ndc_unmarshal_2_0(PhoneContact obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        PhoneType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);

        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key must match the name returned by JiBX_getName and JiBX_className, or no
        // unmarshaller is found.
        org.jibx.runtime.IUnmarshaller mu = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PhoneContact");
        mu.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PhoneContact";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0(PhoneContact obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        PhoneType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);

        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(PhoneContact obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        PhoneType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        org.jibx.runtime.IMarshaller mu = ctx.getMarshaller("com.evtavan.farelogix.ndc.PhoneContact");
        mu.marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PhoneContact";
    }
}
