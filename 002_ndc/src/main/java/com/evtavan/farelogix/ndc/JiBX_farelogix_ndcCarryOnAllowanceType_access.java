/*
 * Maps CarryOnAllowanceType objects to the XML element CarryOnBags for the JiBX runtime; the
 * element and class names differ. Neither direction has an attribute step. Reading goes start tag,
 * content hook, end tag, and writing goes start tag closed at once, content hook, end tag. The
 * namespace table pushed at the start of marshal is popped after the end tag.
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
public class JiBX_farelogix_ndcCarryOnAllowanceType_access implements
        IUnmarshaller, IMarshaller {
    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.
     * IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Checks for the element name CarryOnBags with no namespace; the reader does not move.
        return ictx.isAt(null, "CarryOnBags");
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IUnmarshaller#unmarshal(Object,org.jibx.runtime.IUnmarshallingContext
     * )
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        CarryOnAllowanceType obj0, obj1;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        // set up object for unmarshalling
        obj0 = obj == null ? CarryOnAllowanceType
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
                : (CarryOnAllowanceType) obj;
        // No attributes are read, so the start tag is consumed straight away.
        ctx.parsePastStartTag(null, "CarryOnBags");

        // now do actual unmarshalling
        obj1 = CarryOnAllowanceType.JiBX_farelogix_ndc_unmarshal_1_0(obj0,
                ctx);

        // close off unmarshalling of element content
        ctx.parsePastCurrentEndTag(null, "CarryOnBags");
        // Hands back the object from the content hook rather than obj0.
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
        // The factory's namespace table must be in place before any tag is started.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext) ictx;

        // start of element output
        CarryOnAllowanceType inst = (CarryOnAllowanceType) obj;
        // Declares ns1 for namespace index 3 on the element and closes the start tag, which leaves
        // no point at which attributes could be added.
        ctx.startTagNamespaces(0, "CarryOnBags",
                new int[]{3},
                new String[]{"ns1"}).closeStartContent();

        // marshal element content
        CarryOnAllowanceType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "CarryOnBags");
        // Balances the push at the top of marshal.
        ctx.popNamespaces();
    }

    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Matches the class name, not CarryOnBags.
        return uri
                .equals("com.evtavan.farelogix.ndc.CarryOnAllowanceType");
    }
}
