/*
 * Maps the OrderAssociations XML element to an OrderAssociations object and back. unmarshal reuses
 * a supplied object or creates one, then fills it from the start-tag attributes and the element
 * body. marshal writes the start tag with an ns1 namespace declaration, then the attributes and
 * the body, then closes the element inside a temporary namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOrderAssociations_access implements
        IUnmarshaller, IMarshaller {

    public final boolean isExtension(String mapperName) {
        return mapperName.equals("com.evtavan.farelogix.ndc.OrderAssociations") ? true
            : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // True when the parser is at an OrderAssociations start tag with no namespace, which tells
        // a caller whether the optional element is there.
        return ictx.isAt(null, "OrderAssociations");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {
            obj = OrderAssociations.JiBX_farelogix_ndc_newinstance_2_0(
                    null, (UnmarshallingContext) ictx);
        }
        OrderAssociations target = (OrderAssociations) obj;
        // The cast ties this class to JiBX's own UnmarshallingContext. Any other
        // IUnmarshallingContext implementation fails here with ClassCastException.
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        ctx.parseToStartTag(null, "OrderAssociations");
        target = OrderAssociations.JiBX_farelogix_ndc_unmarshalAttr_2_0(target,
                ctx);
        ctx.parsePastStartTag(null, "OrderAssociations");
        target = OrderAssociations.JiBX_farelogix_ndc_unmarshal_2_0(target, ctx);
        ctx.parsePastCurrentEndTag(null, "OrderAssociations");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ctx)
            throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OrderAssociations target = (OrderAssociations) obj;
        MarshallingContext mctx = (MarshallingContext) ctx;
        mctx.startTagNamespaces(0, "OrderAssociations", new int[] { 3 },
                new String[] { "ns1" });
        OrderAssociations.JiBX_farelogix_ndc_marshalAttr_2_0(target, mctx);
        mctx.closeStartContent();
        OrderAssociations.JiBX_farelogix_ndc_marshal_2_0(target, mctx);
        // Must use the same index and name as the startTagNamespaces call so the closing tag
        // matches the opening one.
        mctx.endTag(0, "OrderAssociations");
        ctx.popNamespaces();
    }
}
