/*
 * Moves the parser or writer through an Other element in a fixed order: start tag, PartialAmount
 * attribute, text content, end tag. Other's static steps are called at each stage. The
 * pushNamespaces and popNamespaces pair brackets the whole write, so the factory's namespace
 * definitions apply only inside this element.
 */
package com.evtavan.farelogix.ws.PNRChangeRQ;

public class JiBX_binding_PNRChangeRQOther_access
        implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    //~ Methods --------------------------------------------------------------

    // Access methods for element mappings

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Lets a caller check for an Other element before committing to unmarshal it.
        return ictx.isAt(null, "Other");
    }

    // Unmarshalling factory method

    public final Object unmarshal(Object obj,
                                  org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Given null, a new Other is created; given an instance, that instance is refilled.
        if (obj == null) {
            obj = Other.JiBX_binding_PNRChangeRQ_newinstance_1_0(null,
                    (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        Other other = (Other)obj;
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parseToStartTag(null, "Other");
        other = Other.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(other,
                (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parsePastStartTag(null, "Other");
        // The content step may run only after parsePastStartTag; parsePastCurrentEndTag then
        // consumes the closing tag and fails if it is not Other's.
        other = Other.JiBX_binding_PNRChangeRQ_unmarshal_1_0(other,
                (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parsePastCurrentEndTag(null, "Other");
        return other;
    }

    public final void marshal(Object obj,
                              org.jibx.runtime.IMarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRChangeRQ.JiBX_binding_PNRChangeRQFactory");
        Other other = (Other)obj;
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                startTagAttributes(0, "Other");
        // An absent PartialAmount writes nothing here, but startTagAttributes must still come
        // before this call and closeStartContent after it.
        Other.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(other,
                (org.jibx.runtime.impl.MarshallingContext)ictx);
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                closeStartContent();
        Other.JiBX_binding_PNRChangeRQ_marshal_1_0(other,
                (org.jibx.runtime.impl.MarshallingContext)ictx);
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                endTag(0, "Other");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapname) {
        // Matches only the exact mapping name for Other.
        return mapname.equals("com.evtavan.farelogix.ws.PNRChangeRQ.Other")
               ? true : false;
    }
}
