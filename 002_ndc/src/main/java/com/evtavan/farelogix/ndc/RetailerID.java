/*
 * Binds a retailer identifier element to XML as a UniqueIDContextType with no fields of its own.
 * Its attribute and content steps delegate to the level-1 steps of that parent, each wrapped in a
 * push and pop of this instance on the context stack. RetailerType reads and writes its required
 * identifier through the handler registered under this class name.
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

public class RetailerID extends UniqueIDContextType implements Serializable, IUnmarshallable, IMarshallable {
    public RetailerID() {
    }

    /**
     * A new RetailerID is made only when the caller passes null, so unmarshalling can refill an
     * identifier that already exists.
     */
    public static RetailerID JiBX_farelogix_ndc_newinstance_2_0(RetailerID instance, UnmarshallingContext ctx)
            throws JiBXException {
        if (instance == null) {
            instance = new RetailerID();
        }
        return instance;
    }

    public static RetailerID JiBX_farelogix_ndc_unmarshalAttr_2_0(RetailerID instance, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(instance);
        com.evtavan.farelogix.ndc.UniqueIDContextType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    public static RetailerID JiBX_farelogix_ndc_unmarshal_2_0(RetailerID instance, UnmarshallingContext ctx)
            throws JiBXException {
        // Push and pop bracket the parent's content step so nested readers see this object as the
        // current one; if the parent step throws, the pop is skipped and the exception propagates
        // to the caller.
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.UniqueIDContextType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RetailerID").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.RetailerID";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0(RetailerID instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.UniqueIDContextType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(RetailerID instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.UniqueIDContextType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.RetailerID").marshal(this, ctx);
    }

    /**
     * Lists the one binding factory, framed by bars, that supplies handlers for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.RetailerID";
    }
}
