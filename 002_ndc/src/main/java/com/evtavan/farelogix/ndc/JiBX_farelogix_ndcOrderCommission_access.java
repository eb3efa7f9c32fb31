/*
 * Binds OrderCommission objects to an OrderCommission element that, unlike most of its neighbours,
 * must carry a specific namespace URI when read. Every parse call names that same URI, so an
 * unqualified OrderCommission element is not matched. On output, the element is written with
 * namespace index 3 and the attribute and content helpers fill it between the start and end tags.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOrderCommission_access implements IUnmarshaller,
        IMarshaller {

    public final boolean isExtension(String mapperName) {
        return mapperName.equals("com.evtavan.farelogix.ndc.OrderCommission") ? true
            : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches on both namespace URI and local name, so an OrderCommission element in any other
        // namespace, or with none, gives false.
        return ictx.isAt("http://ndc.farelogix.com/aug", "OrderCommission");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {
            obj = OrderCommission.JiBX_farelogix_ndc_newinstance_1_0(
                    null, (UnmarshallingContext) ictx);
        }
        OrderCommission target = (OrderCommission) obj;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        ctx.parseToStartTag("http://ndc.farelogix.com/aug", "OrderCommission");
        target = OrderCommission.JiBX_farelogix_ndc_unmarshalAttr_1_0(target,
                ctx);
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "OrderCommission");
        target = OrderCommission.JiBX_farelogix_ndc_unmarshal_1_0(target, ctx);
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug",
                "OrderCommission");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ctx)
            throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OrderCommission target = (OrderCommission) obj;
        MarshallingContext mctx = (MarshallingContext) ctx;
        // The element itself uses namespace entry 3, the same entry it declares with prefix ns1.
        // endTag below must repeat that index.
        mctx.startTagNamespaces(3, "OrderCommission", new int[] { 3 },
                new String[] { "ns1" });
        OrderCommission.JiBX_farelogix_ndc_marshalAttr_1_0(target, mctx);
        mctx.closeStartContent();
        OrderCommission.JiBX_farelogix_ndc_marshal_1_0(target, mctx);
        mctx.endTag(3, "OrderCommission");
        // Restores the namespace set pushed at the start of marshal.
        ctx.popNamespaces();
    }
}
