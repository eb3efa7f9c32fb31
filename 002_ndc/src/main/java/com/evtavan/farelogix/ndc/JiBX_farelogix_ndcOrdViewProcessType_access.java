/*
 * OrdViewProcessType objects are bound to an XML element named AirShoppingProcessing, not to one
 * named after the class. isPresent and unmarshal look for that name, and marshal writes it.
 * Reading builds an instance if none is supplied, then fills it from the start tag's attributes
 * and from the element body through the type's static helpers.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOrdViewProcessType_access implements IUnmarshaller,
        IMarshaller {

    public final boolean isExtension(String mapperName) {
        return mapperName.equals("com.evtavan.farelogix.ndc.OrdViewProcessType") ? true
            : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks only whether the parser is at an AirShoppingProcessing element with no namespace
        // and does not advance it, so calling it has no effect on a later unmarshal.
        return ictx.isAt(null, "AirShoppingProcessing");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {
            obj = OrdViewProcessType.JiBX_farelogix_ndc_newinstance_2_0(
                    null, (UnmarshallingContext) ictx);
        }
        OrdViewProcessType target = (OrdViewProcessType) obj;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        ctx.parseToStartTag(null, "AirShoppingProcessing");
        target = OrdViewProcessType.JiBX_farelogix_ndc_unmarshalAttr_2_0(target,
                ctx);
        ctx.parsePastStartTag(null, "AirShoppingProcessing");
        target = OrdViewProcessType.JiBX_farelogix_ndc_unmarshal_2_0(target,
                ctx);
        // Consumes the end tag of the element the parser is currently in, leaving the parser just
        // after AirShoppingProcessing for the enclosing content.
        ctx.parsePastCurrentEndTag(null, "AirShoppingProcessing");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ctx)
            throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OrdViewProcessType target = (OrdViewProcessType) obj;
        MarshallingContext mctx = (MarshallingContext) ctx;
        mctx.startTagNamespaces(0, "AirShoppingProcessing", new int[] { 3 },
                new String[] { "ns1" });
        OrdViewProcessType.JiBX_farelogix_ndc_marshalAttr_2_0(target, mctx);
        // Ends the start tag. Attributes can only be written before this call and child content
        // only after it, which is why it sits between the two helper calls.
        mctx.closeStartContent();
        OrdViewProcessType.JiBX_farelogix_ndc_marshal_2_0(target, mctx);
        mctx.endTag(0, "AirShoppingProcessing");
        ctx.popNamespaces();
    }
}
