/*
 * Wraps a single Remarks value and reads or writes it through the JiBX runtime. Neither direction
 * handles Remarks content itself. Both look up the handler registered for
 * com.evtavan.farelogix.ndc.Remarks and delegate to it, and this type only pushes and pops its own
 * object around that call. The instance marshal and unmarshal methods go through handlers
 * registered under this class's fully qualified name.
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

public class Other implements Serializable, IUnmarshallable, IMarshallable {
    private Remarks remarks;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public Remarks getRemarks() {
        return this.remarks;
    }

    public void setRemarks(Remarks remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the passed instance, or a new one when it is null.
     */
    public static Other JiBX_farelogix_ndc_newinstance_1_0(Other a_instance, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_instance == null) {
            a_instance = new Other();
        }
        return a_instance;
    }

    public static Other JiBX_farelogix_ndc_unmarshal_1_0(Other a_instance, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        // The current Remarks, possibly null, goes to the Remarks unmarshaller so an existing
        // object can be filled, and whatever it returns replaces the field.
        Remarks tmp_remarks = a_instance.getRemarks();
        a_instance.setRemarks((Remarks)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").unmarshal(tmp_remarks,ctx));
        ctx.popObject();
        return a_instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Other").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Other";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(Other a_instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(a_instance);
        // The Remarks value goes to its marshaller as it stands, with no null check here.
        Remarks tmp_remarks = a_instance.getRemarks();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(tmp_remarks,ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.Other").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Other";
    }
}
