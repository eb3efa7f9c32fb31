/*
 * Reads and writes an OperatingCarrierParticipant XML element for an
 * OperatingCarrierParticipantType object, handing attribute and content work to static helpers on
 * that type. Unmarshalling moves the parser from the start tag, through attributes and body, to
 * the end tag. Marshalling follows the same order inside a pushed namespace scope, and both
 * directions cast the runtime interfaces to JiBX's concrete context classes.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOperatingCarrierParticipantType_access implements IUnmarshaller, IMarshaller {

    /**
     * True only for an exact, case-sensitive match with the fully qualified
     * OperatingCarrierParticipantType class name; a null name throws NullPointerException.
     */
    public final boolean isExtension(String mapperName) {
        return mapperName.equals("com.evtavan.farelogix.ndc.OperatingCarrierParticipantType") ? true
            : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "OperatingCarrierParticipant");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        // A caller may pass an existing instance to fill, and only when none is given does the
        // type's factory build a new one.
        if (obj == null) {
            obj = OperatingCarrierParticipantType
                    .JiBX_farelogix_ndc_newinstance_6_0(null,
                            (UnmarshallingContext) ictx);
        }
        OperatingCarrierParticipantType target = (OperatingCarrierParticipantType) obj;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        ctx.parseToStartTag(null, "OperatingCarrierParticipant");
        // Attributes belong to the start tag, so they must be read here, before parsePastStartTag
        // moves the parser into the element body.
        target = OperatingCarrierParticipantType
                .JiBX_farelogix_ndc_unmarshalAttr_6_0(target, ctx);
        ctx.parsePastStartTag(null, "OperatingCarrierParticipant");
        target = OperatingCarrierParticipantType
                .JiBX_farelogix_ndc_unmarshal_6_0(target, ctx);
        ctx.parsePastCurrentEndTag(null, "OperatingCarrierParticipant");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ctx)
            throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OperatingCarrierParticipantType target = (OperatingCarrierParticipantType) obj;
        MarshallingContext mctx = (MarshallingContext) ctx;
        mctx.startTagNamespaces(0, "OperatingCarrierParticipant", new int[] { 3 },
                new String[] { "ns1" });
        OperatingCarrierParticipantType
                .JiBX_farelogix_ndc_marshalAttr_6_0(target, mctx);
        mctx.closeStartContent();
        OperatingCarrierParticipantType
                .JiBX_farelogix_ndc_marshal_6_0(target, mctx);
        mctx.endTag(0, "OperatingCarrierParticipant");
        ctx.popNamespaces();
    }
}
