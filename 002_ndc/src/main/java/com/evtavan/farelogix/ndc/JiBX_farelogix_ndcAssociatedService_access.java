/*
 * Reads and writes an AssociatedService object as an "AssociatedService" XML element through the
 * JiBX runtime, with no attributes handled. unmarshal creates or reuses the object, steps past the
 * start tag, lets AssociatedService's static method fill it from the child content, and then
 * requires the matching end tag. marshal mirrors this inside a namespace scope that it pushes at
 * the start and pops at the end.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAssociatedService_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcAssociatedService_access() {
    }

    public final boolean isExtension(String type) {
        // Only the exact fully qualified name of AssociatedService matches; any other type name, a
        // subclass included, gives false.
        if (!type.equals("com.evtavan.farelogix.ndc.AssociatedService")) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "AssociatedService");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A null obj creates a fresh instance through the class's static factory; otherwise the
        // caller's object is filled in place and must be an AssociatedService, or the cast throws.
        AssociatedService inst_ = obj == null ? AssociatedService.JiBX_farelogix_ndc_newinstance_2_0(null, ctx)
            : (AssociatedService)obj;
        ctx.parsePastStartTag(null, "AssociatedService");
        inst_ = AssociatedService.JiBX_farelogix_ndc_unmarshal_2_0(inst_, ctx);
        ctx.parsePastCurrentEndTag(null, "AssociatedService");
        return inst_;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AssociatedService inst_ = (AssociatedService)obj;

        ctx.startTagNamespaces(0, "AssociatedService", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        AssociatedService.JiBX_farelogix_ndc_marshal_2_0(inst_, ctx);
        ctx.endTag(0, "AssociatedService");
        ctx.popNamespaces();
    }
}
