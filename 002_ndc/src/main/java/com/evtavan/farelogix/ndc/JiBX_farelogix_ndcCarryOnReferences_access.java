/*
 * Maps the CarryOnReferences XML element to CarryOnReferences objects and back through the JiBX
 * runtime. The element has no attribute step. Each direction therefore runs start tag, then
 * content delegated to a static hook on CarryOnReferences, then end tag. Marshalling runs between
 * a push and a pop of the factory's namespace table.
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
public class JiBX_farelogix_ndcCarryOnReferences_access implements
        IUnmarshaller, IMarshaller {
    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.
     * IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Reports whether the reader is at a CarryOnReferences start tag with no namespace,
        // without advancing.
        return ictx.isAt(null, "CarryOnReferences");
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IUnmarshaller#unmarshal(Object,org.jibx.runtime.IUnmarshallingContext
     * )
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        CarryOnReferences obj0, obj1;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        // set up object for unmarshalling
        obj0 = obj == null ? CarryOnReferences
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
                : (CarryOnReferences) obj;
        // The start tag is consumed at once; no attribute hook runs for this element.
        ctx.parsePastStartTag(null, "CarryOnReferences");

        // now do actual unmarshalling
        obj1 = CarryOnReferences.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ctx);

        // close off unmarshalling of element content
        ctx.parsePastCurrentEndTag(null, "CarryOnReferences");
        // Returns the content hook's object, which is not necessarily obj0.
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
        // Must come before the start tag so the namespace indexes used below resolve against the
        // factory's table.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext) ictx;

        // start of element output
        CarryOnReferences inst = (CarryOnReferences) obj;
        // Declares ns1 for namespace index 3, names the element with index 0, and closes the start
        // tag without attributes.
        ctx.startTagNamespaces(0, "CarryOnReferences",
                new int[]{3},
                new String[]{"ns1"}).closeStartContent();

        // marshal element content
        CarryOnReferences.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "CarryOnReferences");
        // Pairs with the push at the top; leaving it out would keep the factory's table in place
        // for later output.
        ctx.popNamespaces();
    }

    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Only the exact class name gives true.
        return uri.equals("com.evtavan.farelogix.ndc.CarryOnReferences");
    }
}
