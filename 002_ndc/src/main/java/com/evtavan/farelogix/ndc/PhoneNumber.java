/*
 * Carries the same data as PhoneType and adds nothing of its own. Its routines exist so the
 * element is bound to the PhoneNumber type. Creation happens here, and every read and write step
 * is passed to the matching PhoneType routine. Each routine pushes the object before delegating
 * and pops it after, so the attribute and content routines can be called one after the other on
 * the same context.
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

public class PhoneNumber extends PhoneType implements Serializable, IUnmarshallable, IMarshallable {

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory" +
        "|";

    /**
     * Returns the object given, or a new PhoneNumber when it is null, so the inherited routines
     * fill an instance of this subclass.
     */
    public static PhoneNumber JiBX_farelogix_ndc_newinstance_2_0(PhoneNumber obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) obj = new PhoneNumber();
        return obj;
    }

    /**
     * Attributes first, while the parser is on the start tag; only refs is read, through
     * PhoneType.
     */
    public static PhoneNumber JiBX_farelogix_ndc_unmarshalAttr_2_0(PhoneNumber obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);

        PhoneType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);

        ctx.popObject();
        return obj;
    }

    /**
     * Content second: the Application text and the Number list, through PhoneType.
     */
    public static PhoneNumber JiBX_farelogix_ndc_unmarshal_2_0(PhoneNumber obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        PhoneType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);

        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        org.jibx.runtime.IUnmarshaller mu = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PhoneNumber");
        mu.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PhoneNumber";
    }

    /**
     * Writes refs only when it is set, through PhoneType; this must happen before the start tag is
     * closed.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(PhoneNumber obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        PhoneType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);

        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(PhoneNumber obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        PhoneType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

        ctx.popObject();
    }

    /**
     * The lookup by class name must agree with JiBX_getName, or no marshaller is found.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        org.jibx.runtime.IMarshaller mu = ctx.getMarshaller("com.evtavan.farelogix.ndc.PhoneNumber");
        mu.marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PhoneNumber";
    }
}
