/*
 * Reads and writes the unqualified Remarks element for Remarks objects through the JiBX runtime.
 * Unmarshalling positions on the start tag, reads its attributes, steps past it, reads the content
 * and consumes the end tag. Marshalling mirrors that order inside a namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcRemarks_access implements IUnmarshaller,
        IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx)
            throws JiBXException {
        return ctx.isAt(null, "Remarks");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        Remarks inst;
        // Uses Remarks' factory method when no object is supplied; a supplied object is cast and
        // filled in place.
        if (obj == null) {
            inst = Remarks.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        } else {
            inst = (Remarks) obj;
        }
        ctx.parseToStartTag(null, "Remarks");
        // This must run before parsePastStartTag, because attributes are only reachable while the
        // parser is on the start tag.
        inst = Remarks.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "Remarks");
        inst = Remarks.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "Remarks");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        Remarks inst = (Remarks) obj;
        ctx.startTagNamespaces(0, "Remarks", new int[] { 3 },
                new String[] { "ns1" });
        // Attributes go out before closeStartContent; once the start tag is closed, only child
        // content can be written.
        Remarks.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        Remarks.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "Remarks");
        ctx.popNamespaces();
    }

    /**
     * Returns true only for the exact string of this mapping name.
     */
    public final boolean isExtension(String uri) {
        return uri.equals("com.evtavan.farelogix.ndc.Remarks");
    }
}
