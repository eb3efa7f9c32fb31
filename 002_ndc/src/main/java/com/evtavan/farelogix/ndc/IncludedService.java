/*
 * Binds an element whose attributes and content are entirely those of ServiceInfoAssocType and
 * adds no fields of its own. Its static unmarshal and marshal methods push this instance on the
 * context and hand the work to the parent's corresponding methods.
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

public class IncludedService extends ServiceInfoAssocType implements Serializable, IUnmarshallable, IMarshallable {

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Creates a new object only when null is passed; otherwise the caller's instance is reused.
     */
    public static IncludedService JiBX_farelogix_ndc_newinstance_2_0(IncludedService instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new IncludedService();
        }

        return instance;
    }

    /**
     * Pushes this subtype as the tracked object, then lets the parent's unmarshal method fill the
     * inherited fields.
     */
    public static IncludedService JiBX_farelogix_ndc_unmarshal_2_0(IncludedService instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        ServiceInfoAssocType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    /**
     * Delegates to the unmarshaller registered under this class name, not the parent's.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.IncludedService").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.IncludedService";
    }

    /**
     * Writes the inherited content through the parent's marshal method; no extra elements are
     * added.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(IncludedService instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        ServiceInfoAssocType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered under this class name.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.IncludedService").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.IncludedService";
    }
}
