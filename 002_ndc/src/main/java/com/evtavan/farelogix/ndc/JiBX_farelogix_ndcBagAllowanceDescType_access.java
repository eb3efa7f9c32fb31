/*
 * Reads and writes BagAllowanceDescType objects as an "AllowanceDescription" element with the JiBX
 * runtime, covering both attributes and child content. On input, the parser stops on the start tag
 * so the attribute reader runs first, then consumes the tag, reads the body and requires the end
 * tag. On output, the start tag gets its namespace declaration and attributes before it is closed,
 * the body follows, and the namespace scope pushed at the top is popped last.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBagAllowanceDescType_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcBagAllowanceDescType_access() {
    }

    public final boolean isExtension(String type) {
        if (!type.equals("com.evtavan.farelogix.ndc.BagAllowanceDescType")) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "AllowanceDescription");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A null obj gets a new instance from the static factory; a supplied obj is reused and has
        // to be a BagAllowanceDescType.
        BagAllowanceDescType inst_ = obj == null ? BagAllowanceDescType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
            : (BagAllowanceDescType)obj;
        ctx.parseToStartTag(null, "AllowanceDescription");
        // Attributes are read between parseToStartTag and parsePastStartTag; once the tag has been
        // consumed they can no longer be reached.
        inst_ = BagAllowanceDescType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst_, ctx);
        ctx.parsePastStartTag(null, "AllowanceDescription");
        inst_ = BagAllowanceDescType.JiBX_farelogix_ndc_unmarshal_1_0(inst_, ctx);
        ctx.parsePastCurrentEndTag(null, "AllowanceDescription");
        return inst_;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BagAllowanceDescType inst_ = (BagAllowanceDescType)obj;

        ctx.startTagNamespaces(0, "AllowanceDescription", new int[] { 3 }, new String[] { "ns1" });
        BagAllowanceDescType.JiBX_farelogix_ndc_marshalAttr_1_0(inst_, ctx);
        // Closing the start tag here, after the attributes, is what lets the body method write
        // child content.
        ctx.closeStartContent();
        BagAllowanceDescType.JiBX_farelogix_ndc_marshal_1_0(inst_, ctx);
        ctx.endTag(0, "AllowanceDescription");
        ctx.popNamespaces();
    }
}
