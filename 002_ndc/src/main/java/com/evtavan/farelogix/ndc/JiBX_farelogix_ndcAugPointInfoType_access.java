/*
 * Maps AugPointInfoType objects to and from an "AugmentationPoint" element through the JiBX
 * runtime; no attributes are read or written. Reading creates the object or reuses the one passed
 * in, passes the start tag, fills the object from the body and then expects the end tag. Writing
 * declares the namespace on a start tag that is closed at once, writes the body, ends the element
 * and pops the namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAugPointInfoType_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcAugPointInfoType_access() {
    }

    public final boolean isExtension(String type) {
        if (!type.equals("com.evtavan.farelogix.ndc.AugPointInfoType")) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "AugmentationPoint");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A null obj means no target object was given, so the static factory builds a new one; a
        // non-null obj must be an AugPointInfoType.
        AugPointInfoType inst_ = obj == null ? AugPointInfoType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
            : (AugPointInfoType)obj;
        ctx.parsePastStartTag(null, "AugmentationPoint");
        inst_ = AugPointInfoType.JiBX_farelogix_ndc_unmarshal_1_0(inst_, ctx);
        ctx.parsePastCurrentEndTag(null, "AugmentationPoint");
        return inst_;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AugPointInfoType inst_ = (AugPointInfoType)obj;

        // With no attributes to emit, the start tag is closed in the same call chain, before the
        // body is written.
        ctx.startTagNamespaces(0, "AugmentationPoint", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        AugPointInfoType.JiBX_farelogix_ndc_marshal_1_0(inst_, ctx);
        ctx.endTag(0, "AugmentationPoint");
        ctx.popNamespaces();
    }
}
