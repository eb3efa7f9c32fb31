package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcReferenceKey_access implements IUnmarshaller,
        IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx)
            throws JiBXException {
        return ctx.isAt("http://ndc.farelogix.com/aug", "ReferenceKey");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        ReferenceKey inst;
        // The caller's object is reused when one is given. Otherwise a fresh one is created
        // through ReferenceKey's factory method.
        if (obj == null) {
            inst = ReferenceKey.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx);
        } else {
            inst = (ReferenceKey) obj;
        }
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "ReferenceKey");
        inst = ReferenceKey.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "ReferenceKey");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ReferenceKey inst = (ReferenceKey) obj;
        // The unqualified elements use index 0, but this element is written under namespace index
        // 3, the same index this call declares with the ns1 prefix.
        ctx.startTagNamespaces(3, "ReferenceKey", new int[] { 3 },
                new String[] { "ns1" });
        ctx.closeStartContent();
        ReferenceKey.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(3, "ReferenceKey");
        // Restores the namespace table pushed at the start of marshal, so the two calls must stay
        // paired around all writing.
        ctx.popNamespaces();
    }

    public final boolean isExtension(String uri) {
        return uri.equals("com.evtavan.farelogix.ndc.ReferenceKey");
    }
}
