/*
 * Marks success with an empty element: its binding helpers read and write no attributes or
 * content, only pushing and popping the object on the context.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public  class SuccessType  implements Serializable {


    public SuccessType() {
    }

    public static SuccessType JiBX_farelogix_ndc_newinstance_1_0 (SuccessType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new SuccessType();
        }
        return obj;
    }

    public static SuccessType JiBX_farelogix_ndc_unmarshal_1_0 (SuccessType obj, UnmarshallingContext ctx) throws JiBXException {
        // Records the object for tracking and pops it at once, since there are no fields to fill.
        ctx.pushTrackedObject(obj);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0 (SuccessType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
        // Always true, so content counts as present wherever the parser is positioned.
        return true;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
