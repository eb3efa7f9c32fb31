/*
 * Adds a SystemID child to IntermediaryCoreRepType and supplies the static JiBX hooks that
 * subclasses such as EnabledSysParticipantType call for inherited data. Each hook pushes the
 * object, runs the IntermediaryCoreRepType hook of the same kind first, then handles SystemID
 * where it applies, and pops. It adds no attributes; SystemID is an element, so it appears only in
 * the content hooks and in the content test.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class EnabledSystemType
    extends IntermediaryCoreRepType
    implements Serializable
{
    /**
     * Child element value, read and written through the SystemID binding rather than field by
     * field.
     */
    private SystemID systemID;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public SystemID getSystemID() {
        return systemID;
    }

    public void setSystemID(SystemID _systemID) {
        systemID = _systemID;
    }

    public static EnabledSystemType JiBX_farelogix_ndc_unmarshalAttr_4_0(EnabledSystemType obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        IntermediaryCoreRepType.JiBX_farelogix_ndc_unmarshalAttr_3_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public static EnabledSystemType JiBX_farelogix_ndc_unmarshal_4_0(EnabledSystemType obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        IntermediaryCoreRepType.JiBX_farelogix_ndc_unmarshal_3_0(obj, ctx);

        // start unmarshalling child element SystemID

        {
            // The current value is passed in so the SystemID unmarshaller can fill it in place or
            // return a new object; the result replaces the field either way.
            com.evtavan.farelogix.ndc.SystemID tmp_systemID = obj.getSystemID();
            IUnmarshaller iu = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SystemID");
            tmp_systemID = (SystemID)iu.unmarshal(tmp_systemID, ctx);
            obj.setSystemID(tmp_systemID);
        }

        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_4_0(EnabledSystemType obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        IntermediaryCoreRepType.JiBX_farelogix_ndc_marshalAttr_3_0(obj, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_4_0(EnabledSystemType obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        IntermediaryCoreRepType.JiBX_farelogix_ndc_marshal_3_0(obj, ctx);

        // start marshalling child element SystemID

        {
            // Written after the parent content, so SystemID follows the inherited elements in the
            // output.
            com.evtavan.farelogix.ndc.SystemID tmp_systemID = obj.getSystemID();
            IMarshaller im = ctx.getMarshaller("com.evtavan.farelogix.ndc.SystemID");
            im.marshal(tmp_systemID, ctx);
        }

        ctx.popObject();
    }

    /**
     * Creates a plain EnabledSystemType only when no instance is supplied.
     */
    public static EnabledSystemType JiBX_farelogix_ndc_newinstance_4_0(EnabledSystemType obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new EnabledSystemType();
        }
        return obj;
    }

    public static boolean JiBX_farelogix_ndc_attrTest_4_0(UnmarshallingContext ctx) throws JiBXException {
        return IntermediaryCoreRepType.JiBX_farelogix_ndc_attrTest_3_0(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_4_0(UnmarshallingContext ctx) throws JiBXException {
        boolean match = IntermediaryCoreRepType.JiBX_farelogix_ndc_test_3_0(ctx);
        // Matches if the parent content matches or the current element is a SystemID; once the
        // parent test is true, the short-circuit skips the unmarshaller lookup.
        match = match || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SystemID").isPresent(ctx);
        return match;
    }
}
