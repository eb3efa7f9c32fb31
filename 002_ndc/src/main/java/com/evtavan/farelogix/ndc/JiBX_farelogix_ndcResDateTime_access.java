/*
 * Maps ResDateTime objects to and from an unqualified ResDateTime element with the JiBX runtime.
 * It has no attribute step, so unmarshal passes the start tag directly, reads the content and
 * consumes the end tag, and marshal closes the start tag immediately before writing content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcResDateTime_access implements IUnmarshaller,
        IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx)
            throws JiBXException {
        return ctx.isAt(null, "ResDateTime");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        ResDateTime inst;
        // When no target is passed, ResDateTime's factory method creates the instance. Otherwise
        // the passed object is reused.
        if (obj == null) {
            inst = ResDateTime.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx);
        } else {
            inst = (ResDateTime) obj;
        }
        // Throws JiBXException unless the parser is at a ResDateTime start tag with no namespace,
        // the same test that isPresent makes.
        ctx.parsePastStartTag(null, "ResDateTime");
        inst = ResDateTime.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "ResDateTime");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ResDateTime inst = (ResDateTime) obj;
        // Index 0 matches the null namespace that isPresent checks; the ns1 prefix for index 3 is
        // still declared on this element.
        ctx.startTagNamespaces(0, "ResDateTime", new int[] { 3 },
                new String[] { "ns1" });
        ctx.closeStartContent();
        ResDateTime.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "ResDateTime");
        ctx.popNamespaces();
    }

    /**
     * Only the exact fully qualified ResDateTime mapping name matches.
     */
    public final boolean isExtension(String uri) {
        return uri.equals("com.evtavan.farelogix.ndc.ResDateTime");
    }
}
