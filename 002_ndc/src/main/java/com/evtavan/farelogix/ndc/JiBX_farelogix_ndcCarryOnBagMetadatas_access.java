/*
 * Reads and writes the CarryOnBagMetadatas element as CarryOnBagMetadatas objects via the JiBX
 * runtime, with no attribute handling on either side. Unmarshal makes or reuses an instance,
 * passes the start tag, lets the type's static content hook fill it and then passes the end tag.
 * Marshal writes an attribute-free start tag, the content and the end tag inside a namespace push
 * and pop.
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
 * JiBX generated unmarshaller class.
 */
public class JiBX_farelogix_ndcCarryOnBagMetadatas_access implements
        IUnmarshaller, IMarshaller {
    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.
     * IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Tests for a CarryOnBagMetadatas start tag with no namespace; the position is unchanged.
        return ictx.isAt(null, "CarryOnBagMetadatas");
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IUnmarshaller#unmarshal(Object,org.jibx.runtime.IUnmarshallingContext
     * )
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        CarryOnBagMetadatas obj0, obj1;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        // set up object for unmarshalling
        obj0 = obj == null ? CarryOnBagMetadatas
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
                : (CarryOnBagMetadatas) obj;
        // Steps past the start tag in one go, because this element has no attribute hook.
        ctx.parsePastStartTag(null, "CarryOnBagMetadatas");

        // now do actual unmarshalling
        obj1 = CarryOnBagMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(obj0,
                ctx);

        // close off unmarshalling of element content
        ctx.parsePastCurrentEndTag(null, "CarryOnBagMetadatas");
        // The content hook's return value is the result, and it can be a different object from the
        // argument.
        return obj1;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IMarshaller#marshal(Object,org.jibx.runtime.IMarshallingContext
     * )
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext) ictx;

        // start of element output
        CarryOnBagMetadatas inst = (CarryOnBagMetadatas) obj;
        // The start tag is closed in the same chain, so it holds only the ns1 declaration for
        // namespace index 3.
        ctx.startTagNamespaces(0, "CarryOnBagMetadatas",
                new int[]{3},
                new String[]{"ns1"}).closeStartContent();

        // marshal element content
        CarryOnBagMetadatas.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        // Comes after the content hook so that the nested output is enclosed.
        ctx.endTag(0, "CarryOnBagMetadatas");
        ctx.popNamespaces();
    }

    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Recognises only the exact class name string.
        return uri
                .equals("com.evtavan.farelogix.ndc.CarryOnBagMetadatas");
    }
}
