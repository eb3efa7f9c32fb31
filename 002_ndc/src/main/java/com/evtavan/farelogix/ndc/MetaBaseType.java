/*
 * Binds an element that carries no attributes or child content. Unmarshal and marshal only push
 * and pop the object on the context's stack, and newinstance reuses or creates the instance.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class MetaBaseType implements Serializable {

    public MetaBaseType() {
    }

    public static MetaBaseType JiBX_farelogix_ndc_newinstance_1_0(MetaBaseType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        if (obj == null) { obj = new MetaBaseType(); }

        return obj;
    }

    public static MetaBaseType JiBX_farelogix_ndc_unmarshal_1_0(MetaBaseType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushTrackedObject(obj);


        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(MetaBaseType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);


        ctx.popObject();
    }

    /**
     * Always returns true, so a caller testing for this type's content never finds it absent.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        return true;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
