/*
 * Reads and writes a SupplementalInformation element that has no attribute stage. Unmarshalling
 * passes straight over the start tag into the content step, and marshalling writes a complete
 * start tag at once. Otherwise it follows the same create-or-reuse, content and end-tag sequence,
 * with namespaces pushed for the element and popped afterwards.
 */
package com.evtavan.farelogix.ws.PNRChangeRQ;

public class JiBX_binding_PNRChangeRQSupplementalInformation_access
        implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    //~ Methods --------------------------------------------------------------

    // Access methods for element mappings

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // True only at a SupplementalInformation start tag.
        return ictx.isAt(null, "SupplementalInformation");
    }

    // Unmarshalling factory method

    public final Object unmarshal(Object obj,
                                  org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = SupplementalInformation.JiBX_binding_PNRChangeRQ_newinstance_1_0(null,
                    (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        // parsePastStartTag both requires and skips the start tag, so no attribute on it is read.
        SupplementalInformation information = (SupplementalInformation)obj;
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parsePastStartTag(null, "SupplementalInformation");
        information = SupplementalInformation.JiBX_binding_PNRChangeRQ_unmarshal_1_0(information,
                (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parsePastCurrentEndTag(null, "SupplementalInformation");
        return information;
    }

    public final void marshal(Object obj,
                              org.jibx.runtime.IMarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRChangeRQ.JiBX_binding_PNRChangeRQFactory");
        // startTag writes an already closed start tag, so no attribute can be added before the
        // content step.
        SupplementalInformation information = (SupplementalInformation)obj;
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                startTag(0, "SupplementalInformation");
        SupplementalInformation.JiBX_binding_PNRChangeRQ_marshal_1_0(information,
                (org.jibx.runtime.impl.MarshallingContext)ictx);
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                endTag(0, "SupplementalInformation");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapname) {
        // Only the exact SupplementalInformation mapping name matches.
        return mapname.equals("com.evtavan.farelogix.ws.PNRChangeRQ.SupplementalInformation")
               ? true : false;
    }
}
