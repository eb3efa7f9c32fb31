/*
 * Binds AttributesType objects to an XML element named "Attributes", not to the class name,
 * through the JiBX runtime. unmarshal reaches the start tag, reads its attributes, consumes the
 * tag, fills the child content and then requires the end tag. marshal writes the start tag with
 * its namespace declaration, then the attributes, then the body, between a paired push and pop of
 * the factory's namespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAttributesType_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcAttributesType_access() {
    }

    public final boolean isExtension(String type) {
        if (!type.equals("com.evtavan.farelogix.ndc.AttributesType")) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // This check looks for the element name "Attributes", which is the same name that
        // unmarshal and marshal use for the tag.
        return ctx.isAt(null, "Attributes");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AttributesType inst_ = obj == null ? AttributesType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
            : (AttributesType)obj;
        // The parser stops on the tag without passing it, so the attribute reader on the next line
        // can still see the attributes.
        ctx.parseToStartTag(null, "Attributes");
        inst_ = AttributesType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst_, ctx);
        ctx.parsePastStartTag(null, "Attributes");
        inst_ = AttributesType.JiBX_farelogix_ndc_unmarshal_1_0(inst_, ctx);
        ctx.parsePastCurrentEndTag(null, "Attributes");
        return inst_;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AttributesType inst_ = (AttributesType)obj;

        ctx.startTagNamespaces(0, "Attributes", new int[] { 3 }, new String[] { "ns1" });
        AttributesType.JiBX_farelogix_ndc_marshalAttr_1_0(inst_, ctx);
        ctx.closeStartContent();
        AttributesType.JiBX_farelogix_ndc_marshal_1_0(inst_, ctx);
        ctx.endTag(0, "Attributes");
        // This pop pairs with the push at the top of marshal and has to come after endTag, so that
        // the caller's namespace scope applies again to whatever follows.
        ctx.popNamespaces();
    }
}
