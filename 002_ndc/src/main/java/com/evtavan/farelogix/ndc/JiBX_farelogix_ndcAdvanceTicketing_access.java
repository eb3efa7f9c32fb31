/*
 * Moves AdvanceTicketing objects in and out of attribute-free AdvanceTicketing elements with the
 * JiBX contexts. AdvanceTicketing's static helpers handle the child content. Reading steps past
 * the start tag, fills the object and consumes the end tag. Writing opens a tag that declares the
 * ns1 prefix, writes the content, closes the tag and pops the namespaces it pushed.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Marshaller and unmarshaller for the AdvanceTicketing element.
 */
public class JiBX_farelogix_ndcAdvanceTicketing_access implements IUnmarshaller, IMarshaller {
    /**
     * Checks only the element name at the current position and consumes nothing.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "AdvanceTicketing");
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AdvanceTicketing instance;
        if (old == null) {
            instance = AdvanceTicketing.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            instance = (AdvanceTicketing)old;
        }
        ctx.parsePastStartTag(null, "AdvanceTicketing");
        instance = AdvanceTicketing.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "AdvanceTicketing");
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AdvanceTicketing instance = (AdvanceTicketing)obj;
        // Closes the start tag at once because no attributes are written. The content from
        // marshal_1_0 then goes inside it.
        ctx.startTagNamespaces(0, "AdvanceTicketing", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        AdvanceTicketing.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "AdvanceTicketing");
        ictx.popNamespaces();
    }

    /**
     * Returns true only for the exact fully qualified name of AdvanceTicketing.
     */
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.AdvanceTicketing");
    }
}
