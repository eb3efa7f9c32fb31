package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcReferenceNumber_access implements IUnmarshaller,
        IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx)
            throws JiBXException {
        return ctx.isAt("http://ndc.farelogix.com/aug", "ReferenceNumber");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        ReferenceNumber inst;
        // With no target object, a new ReferenceNumber comes from its factory method. A non-null
        // target is filled in place instead.
        if (obj == null) {
            inst = ReferenceNumber.JiBX_farelogix_ndc_newinstance_1_0(
                    null, ctx);
        } else {
            inst = (ReferenceNumber) obj;
        }
        // Moves the parser past the start tag onto the content that the next call reads. If the
        // parser is at another element, JiBX raises JiBXException.
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "ReferenceNumber");
        inst = ReferenceNumber.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "ReferenceNumber");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ReferenceNumber inst = (ReferenceNumber) obj;
        // Written under namespace index 3, the index declared here with prefix ns1, and not under
        // the index 0 that the unqualified elements use.
        ctx.startTagNamespaces(3, "ReferenceNumber", new int[] { 3 },
                new String[] { "ns1" });
        ctx.closeStartContent();
        ReferenceNumber.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(3, "ReferenceNumber");
        ctx.popNamespaces();
    }

    /**
     * Matches only this fully qualified mapping name, compared exactly with equals.
     */
    public final boolean isExtension(String uri) {
        return uri.equals("com.evtavan.farelogix.ndc.ReferenceNumber");
    }
}
