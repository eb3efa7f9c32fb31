/*
 * Reads and writes the unqualified RetailerID element for RetailerID objects through the JiBX
 * runtime. Unmarshalling reads the start tag's attributes before moving into the content and
 * consuming the end tag. Marshalling emits the attributes, closes the start tag, writes the
 * content and ends the element, between a namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcRetailerID_access implements IUnmarshaller,
        IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx)
            throws JiBXException {
        return ctx.isAt(null, "RetailerID");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        RetailerID inst;
        if (obj == null) {
            // Creates a RetailerID through its factory method when the caller passes null;
            // otherwise the caller's object is reused.
            inst = RetailerID.JiBX_farelogix_ndc_newinstance_2_0(null,
                    ctx);
        } else {
            inst = (RetailerID) obj;
        }
        ctx.parseToStartTag(null, "RetailerID");
        // Attributes are only available while the parser is on the start tag, so this must precede
        // parsePastStartTag.
        inst = RetailerID.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "RetailerID");
        inst = RetailerID.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "RetailerID");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        RetailerID inst = (RetailerID) obj;
        // Namespace index 0 corresponds to the null namespace that isPresent checks, and prefix
        // ns1 is declared for index 3.
        ctx.startTagNamespaces(0, "RetailerID", new int[] { 3 },
                new String[] { "ns1" });
        // Attributes have to be written before closeStartContent closes the start tag.
        RetailerID.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        RetailerID.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "RetailerID");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String uri) {
        // Returns true only for this exact mapping name.
        return uri.equals("com.evtavan.farelogix.ndc.RetailerID");
    }
}
