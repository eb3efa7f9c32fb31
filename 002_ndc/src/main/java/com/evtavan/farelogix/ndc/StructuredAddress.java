/*
 * Makes StructuredAddrType a top-level JiBX-bindable type under its own name without adding
 * fields. Each static helper pushes this object on the context, delegates to the matching
 * StructuredAddrType helper (which pushes it again), and then pops, so the XML shape is the
 * parent's. The instance marshal and unmarshal methods look up the handler registered under this
 * class's fully qualified name.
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

public  class StructuredAddress  extends StructuredAddrType  implements Serializable, IUnmarshallable, IMarshallable {


    public StructuredAddress() {
    }

    /**
     * Creates a StructuredAddress rather than the parent type, so the parent's unmarshal helper
     * fills an object of this class.
     */
    public static StructuredAddress JiBX_farelogix_ndc_newinstance_2_0 (StructuredAddress obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new StructuredAddress();
        }
        return obj;
    }

    public static StructuredAddress JiBX_farelogix_ndc_unmarshalAttr_2_0 (StructuredAddress obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        com.evtavan.farelogix.ndc.StructuredAddrType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public static StructuredAddress JiBX_farelogix_ndc_unmarshal_2_0 (StructuredAddress obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.StructuredAddrType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key matches the names returned by JiBX_getName and JiBX_className.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").unmarshal(this, ctx);
    }

    public String JiBX_getName () {
        return "com.evtavan.farelogix.ndc.StructuredAddress";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0 (StructuredAddress obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.StructuredAddrType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0 (StructuredAddress obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.StructuredAddrType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.StructuredAddress").marshal(this, ctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.StructuredAddress";
    }
}
