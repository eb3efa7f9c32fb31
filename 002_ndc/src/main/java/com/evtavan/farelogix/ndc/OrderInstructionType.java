package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("ALL")
public class OrderInstructionType implements Serializable {

    private String refs;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Get refs attribute.
     *
     * @return refs
     */
    public String getRefs() {
        return refs;
    }

    /**
     * Set refs attribute.
     *
     * @param refs refs
     */
    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * @param obj Object
     * @param ctx UnmarshallingContext
     * @return Object
     * @throws org.jibx.runtime.JiBXException
     */
    public static com.evtavan.farelogix.ndc.OrderInstructionType JiBX_farelogix_ndc_unmarshalAttr_1_0(
            com.evtavan.farelogix.ndc.OrderInstructionType obj, UnmarshallingContext ctx)
            throws JiBXException {


        ctx.pushTrackedObject(obj);
        // refs is optional; a missing attribute gives null, and marshalling then leaves it out.
        obj.setRefs(ctx.attributeText((String) null, "refs", null));
        ctx.popObject();
        return obj;
    }

    /**
     * @param obj Object
     * @param ctx MarshallingContext
     * @throws org.jibx.runtime.JiBXException
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.OrderInstructionType obj,
                                                          MarshallingContext ctx) throws JiBXException {


        ctx.pushObject(obj);
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }

    /**
     * Create a new instance if none is given.
     *
     * @param obj Object
     * @param ctx UnmarshallingContext
     * @return Object
     * @throws org.jibx.runtime.JiBXException
     */
    public static com.evtavan.farelogix.ndc.OrderInstructionType JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.OrderInstructionType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.OrderInstructionType();
        }
        return obj;
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        // This type is treated as present only when its single refs attribute appears.
        return ctx.hasAttribute((String) null, "refs");
    }

}
