/*
 * Handles the "PieceAllowance" element for BagAllowancePieceType objects through the JiBX runtime,
 * in both directions and with attributes as well as child content. Unmarshalling reaches the start
 * tag, reads its attributes, consumes the tag, reads the content, and then requires the end tag.
 * Marshalling opens the tag with its namespace declaration, writes the attributes, closes the
 * start tag, writes the content and closes the element, inside a pushed namespace scope that is
 * popped at the end.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBagAllowancePieceType_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcBagAllowancePieceType_access() {
    }

    public final boolean isExtension(String type) {
        // Only the exact name of BagAllowancePieceType returns true; every other type string
        // returns false.
        if (!type.equals("com.evtavan.farelogix.ndc.BagAllowancePieceType")) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PieceAllowance");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        BagAllowancePieceType inst_ = obj == null ? BagAllowancePieceType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
            : (BagAllowancePieceType)obj;
        // The parser stops on the start tag instead of passing it, so the attributes can be read
        // on the next line.
        ctx.parseToStartTag(null, "PieceAllowance");
        inst_ = BagAllowancePieceType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst_, ctx);
        ctx.parsePastStartTag(null, "PieceAllowance");
        inst_ = BagAllowancePieceType.JiBX_farelogix_ndc_unmarshal_1_0(inst_, ctx);
        ctx.parsePastCurrentEndTag(null, "PieceAllowance");
        return inst_;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BagAllowancePieceType inst_ = (BagAllowancePieceType)obj;

        ctx.startTagNamespaces(0, "PieceAllowance", new int[] { 3 }, new String[] { "ns1" });
        // The attributes go onto the still-open start tag, which closeStartContent then closes
        // before any child content is written.
        BagAllowancePieceType.JiBX_farelogix_ndc_marshalAttr_1_0(inst_, ctx);
        ctx.closeStartContent();
        BagAllowancePieceType.JiBX_farelogix_ndc_marshal_1_0(inst_, ctx);
        ctx.endTag(0, "PieceAllowance");
        ctx.popNamespaces();
    }
}
