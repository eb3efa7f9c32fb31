/*
 * Converts Associations objects to and from an "Associations" element with the JiBX runtime,
 * handling both attributes and child content. Reading stops on the start tag to pull its
 * attributes, then consumes the tag and the body up to the matching end tag. Writing opens the
 * tag, emits the attributes, closes the start tag and writes the body, all inside a namespace
 * scope pushed from the factory class and popped at the end.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAssociations_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcAssociations_access() {
    }

    public final boolean isExtension(String type) {
        if (!type.equals("com.evtavan.farelogix.ndc.Associations")) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Associations");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Associations inst_ = obj == null ? Associations.JiBX_farelogix_ndc_newinstance_2_0(null, ctx) : (Associations)obj;
        // The parser only reaches the start tag here and does not consume it, because the
        // attributes can be read only while it still sits on that tag.
        ctx.parseToStartTag(null, "Associations");
        inst_ = Associations.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst_, ctx);
        ctx.parsePastStartTag(null, "Associations");
        inst_ = Associations.JiBX_farelogix_ndc_unmarshal_2_0(inst_, ctx);
        ctx.parsePastCurrentEndTag(null, "Associations");
        return inst_;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        Associations inst_ = (Associations)obj;

        ctx.startTagNamespaces(0, "Associations", new int[] { 3 }, new String[] { "ns1" });
        // Attributes must be written before closeStartContent, since nothing can be added to the
        // start tag once it is closed.
        Associations.JiBX_farelogix_ndc_marshalAttr_2_0(inst_, ctx);
        ctx.closeStartContent();
        Associations.JiBX_farelogix_ndc_marshal_2_0(inst_, ctx);
        ctx.endTag(0, "Associations");
        ctx.popNamespaces();
    }
}
