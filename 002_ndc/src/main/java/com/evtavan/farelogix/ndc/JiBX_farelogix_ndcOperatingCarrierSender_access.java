/*
 * Binds the OperatingCarrierSender XML element to an OperatingCarrierSender object for both
 * reading and writing. unmarshal and marshal each bracket the type's attribute helper and content
 * helper between opening and closing the element, with attributes always handled first. marshal
 * also declares a prefixed namespace on the element and keeps a namespace scope open only while it
 * writes.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOperatingCarrierSender_access
        implements
            IUnmarshaller,
            IMarshaller {

    public final boolean isExtension(String mapperName) {
        return mapperName.equals("com.evtavan.farelogix.ndc.OperatingCarrierSender") ? true
            : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "OperatingCarrierSender");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {
            obj = OperatingCarrierSender
                    .JiBX_farelogix_ndc_newinstance_6_0(null,
                            (UnmarshallingContext) ictx);
        }
        OperatingCarrierSender target = (OperatingCarrierSender) obj;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        // The parser moves forward in a fixed order: to the start tag, through its attributes,
        // past the start tag, through the content and past the end tag. Reordering these steps
        // would read from the wrong position.
        ctx.parseToStartTag(null, "OperatingCarrierSender");
        target = OperatingCarrierSender.JiBX_farelogix_ndc_unmarshalAttr_6_0(
                target, ctx);
        ctx.parsePastStartTag(null, "OperatingCarrierSender");
        target = OperatingCarrierSender.JiBX_farelogix_ndc_unmarshal_6_0(target,
                ctx);
        ctx.parsePastCurrentEndTag(null, "OperatingCarrierSender");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ctx)
            throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OperatingCarrierSender target = (OperatingCarrierSender) obj;
        MarshallingContext mctx = (MarshallingContext) ctx;
        // Opens the start tag in namespace index 0 and declares prefix ns1 for namespace entry 3
        // on it, which puts that prefix in scope for the nested content.
        mctx.startTagNamespaces(0, "OperatingCarrierSender", new int[] { 3 },
                new String[] { "ns1" });
        OperatingCarrierSender.JiBX_farelogix_ndc_marshalAttr_6_0(target, mctx);
        mctx.closeStartContent();
        OperatingCarrierSender.JiBX_farelogix_ndc_marshal_6_0(target, mctx);
        mctx.endTag(0, "OperatingCarrierSender");
        // Balances the pushNamespaces call at the top, so the caller's namespace set is back in
        // place after this element.
        ctx.popNamespaces();
    }
}
