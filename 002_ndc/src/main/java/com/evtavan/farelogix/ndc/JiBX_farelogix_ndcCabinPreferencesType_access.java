/*
 * Maps the CabinPreferences XML element to and from CabinPreferencesType objects for the JiBX
 * runtime. The runtime uses isPresent to test the reader position, unmarshal to build or fill an
 * object, and marshal to write one out. In both directions the element's attributes and content go
 * to static hooks on CabinPreferencesType, and only the surrounding tags are handled here.
 * Marshalling pushes the factory's namespace table at the start and pops it at the end, so those
 * two calls must stay paired around the output.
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
public class JiBX_farelogix_ndcCabinPreferencesType_access implements
        IUnmarshaller, IMarshaller {
    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.
     * IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // True only when the reader sits on a CabinPreferences start tag with no namespace; the
        // tag is not consumed.
        return ictx.isAt(null, "CabinPreferences");
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IUnmarshaller#unmarshal(Object,org.jibx.runtime.IUnmarshallingContext
     * )
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        CabinPreferencesType obj0, obj1;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        // set up object for unmarshalling
        obj0 = obj == null ? CabinPreferencesType
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
                : (CabinPreferencesType) obj;
        // Stops on the start tag without consuming it, so its attributes are still readable by the
        // hook below.
        ctx.parseToStartTag(null, "CabinPreferences");

        // unmarshal attributes
        obj1 = CabinPreferencesType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                obj0, ctx);
        // Moving past the start tag must come after the attribute hook, because the attributes can
        // no longer be read once the reader moves on.
        ctx.parsePastStartTag(null, "CabinPreferences");

        // now do actual unmarshalling
        obj1 = CabinPreferencesType.JiBX_farelogix_ndc_unmarshal_1_0(
                obj1, ctx);

        // close off unmarshalling of element content
        ctx.parsePastCurrentEndTag(null, "CabinPreferences");
        // Returns the hook's result, which callers should use in place of the passed-in object.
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
        CabinPreferencesType inst = (CabinPreferencesType) obj;
        // The element name uses namespace index 0, while prefix ns1 is declared for index 3 of the
        // table pushed above.
        ctx.startTagNamespaces(0, "CabinPreferences",
                new int[]{3},
                new String[]{"ns1"});

        // marshal attributes
        CabinPreferencesType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        // Attributes can only be added before this call ends the start tag.
        ctx.closeStartContent();

        // marshal element content
        CabinPreferencesType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "CabinPreferences");
        ctx.popNamespaces();
    }

    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Matches the bound class's full name exactly, not the element name.
        return uri.equals("com.evtavan.farelogix.ndc.CabinPreferencesType");
    }
}
