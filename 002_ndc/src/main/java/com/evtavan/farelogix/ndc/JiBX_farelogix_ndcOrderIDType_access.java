/*
 * Converts between the OrderID XML element and an OrderIDType object, so the element name differs
 * from the class name. unmarshal fills a supplied or newly created object from the start-tag
 * attributes and then the body. marshal writes the element with an ns1 declaration, then the
 * attributes and the body, inside a temporary namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOrderIDType_access implements IUnmarshaller,
        IMarshaller {

    public final boolean isExtension(String mapperName) {
        return mapperName.equals("com.evtavan.farelogix.ndc.OrderIDType") ? true
            : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Looks for an OrderID start tag with no namespace and does not move the parser.
        return ictx.isAt(null, "OrderID");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {
            // The factory receives null as its first argument and the concrete unmarshalling
            // context. Its result becomes the object that the later steps fill.
            obj = OrderIDType.JiBX_farelogix_ndc_newinstance_1_0(
                    null, (UnmarshallingContext) ictx);
        }
        OrderIDType target = (OrderIDType) obj;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        ctx.parseToStartTag(null, "OrderID");
        target = OrderIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(target, ctx);
        ctx.parsePastStartTag(null, "OrderID");
        target = OrderIDType.JiBX_farelogix_ndc_unmarshal_1_0(target, ctx);
        ctx.parsePastCurrentEndTag(null, "OrderID");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ctx)
            throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OrderIDType target = (OrderIDType) obj;
        MarshallingContext mctx = (MarshallingContext) ctx;
        mctx.startTagNamespaces(0, "OrderID",
                new int[] { 3 }, new String[] { "ns1" });
        OrderIDType.JiBX_farelogix_ndc_marshalAttr_1_0(target, mctx);
        // Closing the start tag here separates attribute output from the child content written by
        // the next helper.
        mctx.closeStartContent();
        OrderIDType.JiBX_farelogix_ndc_marshal_1_0(target, mctx);
        mctx.endTag(0, "OrderID");
        ctx.popNamespaces();
    }
}
