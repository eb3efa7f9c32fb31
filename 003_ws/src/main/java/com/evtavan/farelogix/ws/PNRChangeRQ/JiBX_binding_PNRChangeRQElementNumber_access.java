/*
 * Drives reading and writing of an ElementNumber element, moving the parser or writer through its
 * start tag, RefType attribute window, text content and end tag while ElementNumber's static steps
 * fill or emit the values. Unmarshalling accepts an existing object to refill, or creates one when
 * given null. Marshalling pushes the binding factory's namespaces for the element and pops them
 * afterwards, so nesting stays consistent.
 */
package com.evtavan.farelogix.ws.PNRChangeRQ;

public class JiBX_binding_PNRChangeRQElementNumber_access
        implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    //~ Methods --------------------------------------------------------------

    // Access methods for element mappings

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // True only when the current start tag is ElementNumber with a null namespace.
        return ictx.isAt(null, "ElementNumber");
    }

    // Unmarshalling factory method

    public final Object unmarshal(Object obj,
                                  org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = ElementNumber.JiBX_binding_PNRChangeRQ_newinstance_1_0(null,
                    (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        // The cast assumes any supplied object is an ElementNumber; any other type throws
        // ClassCastException.
        ElementNumber number = (ElementNumber)obj;
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parseToStartTag(null, "ElementNumber");
        // Attributes must be read here, between reaching the start tag and parsing past it,
        // because after that point they are no longer current.
        number = ElementNumber.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(number,
                (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parsePastStartTag(null, "ElementNumber");
        number = ElementNumber.JiBX_binding_PNRChangeRQ_unmarshal_1_0(number,
                (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parsePastCurrentEndTag(null, "ElementNumber");
        return number;
    }

    public final void marshal(Object obj,
                              org.jibx.runtime.IMarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRChangeRQ.JiBX_binding_PNRChangeRQFactory");
        ElementNumber number = (ElementNumber)obj;
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                startTagAttributes(0, "ElementNumber");
        ElementNumber.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(number,
                (org.jibx.runtime.impl.MarshallingContext)ictx);
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                closeStartContent();
        // closeStartContent has ended the start tag, so only content can follow; endTag then
        // closes the element.
        ElementNumber.JiBX_binding_PNRChangeRQ_marshal_1_0(number,
                (org.jibx.runtime.impl.MarshallingContext)ictx);
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                endTag(0, "ElementNumber");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapname) {
        return mapname.equals("com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber")
               ? true : false;
    }
}
