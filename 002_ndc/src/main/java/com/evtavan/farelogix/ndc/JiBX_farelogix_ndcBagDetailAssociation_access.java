/*
 * Maps BagDetailAssociation objects to and from a "BagDetailAssociation" element through the JiBX
 * runtime; the element's attributes are neither read nor written. Reading builds or reuses the
 * instance, passes the start tag, fills the instance from the body and consumes the end tag.
 * Writing pushes the factory's namespaces, opens the tag with an "ns1" declaration and closes it
 * at once, writes the body, then ends the element and pops the namespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBagDetailAssociation_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcBagDetailAssociation_access() {
    }

    public final boolean isExtension(String type) {
        if (!type.equals("com.evtavan.farelogix.ndc.BagDetailAssociation")) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "BagDetailAssociation");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A null obj means a new instance from the static factory; otherwise the given object is
        // filled in place after a cast to BagDetailAssociation.
        BagDetailAssociation inst_ = obj == null ? BagDetailAssociation.JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
            : (BagDetailAssociation)obj;
        ctx.parsePastStartTag(null, "BagDetailAssociation");
        inst_ = BagDetailAssociation.JiBX_farelogix_ndc_unmarshal_1_0(inst_, ctx);
        ctx.parsePastCurrentEndTag(null, "BagDetailAssociation");
        return inst_;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BagDetailAssociation inst_ = (BagDetailAssociation)obj;

        ctx.startTagNamespaces(0, "BagDetailAssociation", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        BagDetailAssociation.JiBX_farelogix_ndc_marshal_1_0(inst_, ctx);
        ctx.endTag(0, "BagDetailAssociation");
        // This pop must pair with the push at the top of marshal, so that the caller's namespace
        // scope applies again to whatever follows.
        ctx.popNamespaces();
    }
}
