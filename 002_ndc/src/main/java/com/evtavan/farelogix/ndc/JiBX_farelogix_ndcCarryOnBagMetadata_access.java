/*
 * Turns the CarryOnBagMetadata XML element into CarryOnBagMetadata objects and back for the JiBX
 * runtime. The element carries attributes, so unmarshal parks on the start tag for the attribute
 * hook before consuming it, then runs the content hook and passes the end tag. Marshal writes the
 * start tag and its attributes, closes the tag, writes the content and ends the element. All
 * attribute and content handling sits in static hooks on CarryOnBagMetadata.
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
public class JiBX_farelogix_ndcCarryOnBagMetadata_access implements
        IUnmarshaller, IMarshaller {
    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.
     * IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Asks whether the current start tag is CarryOnBagMetadata in no namespace, without
        // consuming it.
        return ictx.isAt(null, "CarryOnBagMetadata");
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IUnmarshaller#unmarshal(Object,org.jibx.runtime.IUnmarshallingContext
     * )
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        CarryOnBagMetadata obj0, obj1;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        // set up object for unmarshalling
        obj0 = obj == null ? CarryOnBagMetadata
                .JiBX_farelogix_ndc_newinstance_2_0(null, ctx)
                : (CarryOnBagMetadata) obj;
        // The start tag is left unconsumed here so the attribute hook can still see its
        // attributes.
        ctx.parseToStartTag(null, "CarryOnBagMetadata");

        // unmarshal attributes
        obj1 = CarryOnBagMetadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj0,
                ctx);
        // Swapping this with the attribute call would lose the attributes.
        ctx.parsePastStartTag(null, "CarryOnBagMetadata");

        // now do actual unmarshalling
        obj1 = CarryOnBagMetadata.JiBX_farelogix_ndc_unmarshal_2_0(obj1, ctx);

        // close off unmarshalling of element content
        ctx.parsePastCurrentEndTag(null, "CarryOnBagMetadata");
        // This is the result of the content hook, which may replace the created or passed-in
        // instance.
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
        CarryOnBagMetadata inst = (CarryOnBagMetadata) obj;
        // The start tag uses namespace index 0 and declares prefix ns1 for index 3; it stays open
        // for the attribute hook.
        ctx.startTagNamespaces(0, "CarryOnBagMetadata",
                new int[]{3},
                new String[]{"ns1"});

        // marshal attributes
        CarryOnBagMetadata.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        // No attribute can be written after this point.
        ctx.closeStartContent();

        // marshal element content
        CarryOnBagMetadata.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "CarryOnBagMetadata");
        // Undoes the push made on entry.
        ctx.popNamespaces();
    }

    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Exact match on the class name only.
        return uri
                .equals("com.evtavan.farelogix.ndc.CarryOnBagMetadata");
    }
}
