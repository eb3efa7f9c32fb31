/*
 * Serializes BagAllowanceDimensionType objects to a "DimensionAllowance" element and parses them
 * back through the JiBX runtime, with both attributes and child content. Parsing moves onto the
 * start tag, reads its attributes, consumes the tag, fills the body, and then expects the end tag.
 * Writing pushes the factory namespaces, opens the tag with an "ns1" declaration, adds the
 * attributes, closes the start tag, writes the body, ends the element and restores the namespace
 * scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBagAllowanceDimensionType_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcBagAllowanceDimensionType_access() {
    }

    public final boolean isExtension(String type) {
        if (!type.equals("com.evtavan.farelogix.ndc.BagAllowanceDimensionType")) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The tag name "DimensionAllowance" is not the class name, so this check and the parse and
        // write calls below all depend on the same literal.
        return ctx.isAt(null, "DimensionAllowance");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        BagAllowanceDimensionType inst_ = obj == null ? BagAllowanceDimensionType.JiBX_farelogix_ndc_newinstance_1_0(
            null, ctx) : (BagAllowanceDimensionType)obj;
        // The parser is left on the start tag, not past it, so the attribute reader on the next
        // line can still see the tag's attributes.
        ctx.parseToStartTag(null, "DimensionAllowance");
        inst_ = BagAllowanceDimensionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst_, ctx);
        ctx.parsePastStartTag(null, "DimensionAllowance");
        inst_ = BagAllowanceDimensionType.JiBX_farelogix_ndc_unmarshal_1_0(inst_, ctx);
        ctx.parsePastCurrentEndTag(null, "DimensionAllowance");
        return inst_;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BagAllowanceDimensionType inst_ = (BagAllowanceDimensionType)obj;

        ctx.startTagNamespaces(0, "DimensionAllowance", new int[] { 3 }, new String[] { "ns1" });
        BagAllowanceDimensionType.JiBX_farelogix_ndc_marshalAttr_1_0(inst_, ctx);
        // Any attribute written after this call could no longer be placed on the start tag, so the
        // attribute writer has to run first.
        ctx.closeStartContent();
        BagAllowanceDimensionType.JiBX_farelogix_ndc_marshal_1_0(inst_, ctx);
        ctx.endTag(0, "DimensionAllowance");
        ctx.popNamespaces();
    }
}
