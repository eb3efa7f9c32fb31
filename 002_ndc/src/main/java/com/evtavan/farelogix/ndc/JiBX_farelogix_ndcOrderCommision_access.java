/*
 * Reads and writes the OrderCommision XML element for an OrderCommision object, matched with no
 * namespace, unlike the OrderCommission binding, which uses a namespace URI. Parsing steps from
 * the start tag through the attributes and the body to the end tag. Writing emits the same parts
 * in the same order inside a pushed namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOrderCommision_access implements IUnmarshaller,
        IMarshaller {

    public final boolean isExtension(String mapperName) {
        // Compares against the OrderCommision class name exactly as spelled there. A name spelled
        // differently does not match.
        return mapperName.equals("com.evtavan.farelogix.ndc.OrderCommision") ? true
            : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "OrderCommision");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {
            obj = OrderCommision.JiBX_farelogix_ndc_newinstance_2_0(
                    null, (UnmarshallingContext) ictx);
        }
        OrderCommision target = (OrderCommision) obj;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        ctx.parseToStartTag(null, "OrderCommision");
        // The helper returns the target, which is reassigned so the content step and the final
        // return work on that returned object.
        target = OrderCommision.JiBX_farelogix_ndc_unmarshalAttr_2_0(target,
                ctx);
        ctx.parsePastStartTag(null, "OrderCommision");
        target = OrderCommision.JiBX_farelogix_ndc_unmarshal_2_0(target, ctx);
        ctx.parsePastCurrentEndTag(null, "OrderCommision");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ctx)
            throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OrderCommision target = (OrderCommision) obj;
        MarshallingContext mctx = (MarshallingContext) ctx;
        // Starts the element in namespace index 0 and declares ns1 for namespace entry 3; the
        // attributes that follow go onto this open start tag.
        mctx.startTagNamespaces(0, "OrderCommision", new int[] { 3 },
                new String[] { "ns1" });
        OrderCommision.JiBX_farelogix_ndc_marshalAttr_2_0(target, mctx);
        mctx.closeStartContent();
        OrderCommision.JiBX_farelogix_ndc_marshal_2_0(target, mctx);
        mctx.endTag(0, "OrderCommision");
        ctx.popNamespaces();
    }
}
