/*
 * Converts the CabinType XML element to and from CabinType objects under the JiBX runtime.
 * Unmarshal creates an instance or reuses the one passed in, then reads attributes while parked on
 * the start tag. It then reads the content and steps past the end tag, with each part handled by
 * static CabinType hooks. Marshal mirrors this order when writing, pushing namespaces before
 * output and popping them after it.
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
public class JiBX_farelogix_ndcCabinType_access implements
        IUnmarshaller, IMarshaller {
    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.
     * IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Tests the current start tag for the name CabinType with no namespace, without advancing
        // the reader.
        return ictx.isAt(null, "CabinType");
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IUnmarshaller#unmarshal(Object,org.jibx.runtime.IUnmarshallingContext
     * )
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        CabinType obj0, obj1;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        // set up object for unmarshalling
        obj0 = obj == null ? CabinType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx)
                : (CabinType) obj;
        // Parks on the start tag, because the attribute hook needs it unconsumed.
        ctx.parseToStartTag(null, "CabinType");

        // unmarshal attributes
        obj1 = CabinType.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj0, ctx);
        // Only after the attributes are read may the start tag be consumed and content parsing
        // begin.
        ctx.parsePastStartTag(null, "CabinType");

        // now do actual unmarshalling
        obj1 = CabinType.JiBX_farelogix_ndc_unmarshal_2_0(obj1, ctx);

        // close off unmarshalling of element content
        ctx.parsePastCurrentEndTag(null, "CabinType");
        // The object returned by the content hook may differ from obj0, so that object is what
        // goes back to the caller.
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
        CabinType inst = (CabinType) obj;
        // Opens the tag with namespace index 0 and binds prefix ns1 to index 3 of the pushed
        // table; the tag stays open for attributes.
        ctx.startTagNamespaces(0, "CabinType",
                new int[]{3}, new String[]{"ns1"});

        // marshal attributes
        CabinType.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();

        // marshal element content
        CabinType.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "CabinType");
        // Restores the namespace table that was active before this call.
        ctx.popNamespaces();
    }

    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Compares against the fully qualified CabinType class name; any other string gives false.
        return uri.equals("com.evtavan.farelogix.ndc.CabinType");
    }
}
