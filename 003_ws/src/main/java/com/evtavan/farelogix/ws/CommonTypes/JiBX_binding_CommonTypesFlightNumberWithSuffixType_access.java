/*
 * Binds the XML element named FlightNumber, including its attributes, to the
 * FlightNumberWithSuffixType class through the JiBX runtime. The element name and the class name
 * differ, so the tag checks use FlightNumber while isExtension matches the class name. Reading
 * takes the attributes while still on the start tag, then reads the content and the end tag.
 * Writing emits the attributes into an open start tag, closes it and then writes the content.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Direct-access mapping class for element &quot;FlightNumber&quot;.
 */
 public class JiBX_binding_CommonTypesFlightNumberWithSuffixType_access
    implements IUnmarshaller, IMarshaller
{


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Tests for a FlightNumber start tag, not FlightNumberWithSuffixType, in no namespace
        // without advancing the parser.
        return ictx.isAt(null, "FlightNumber");
    }

    /**
     * Unmarshals the element with its attributes, creating a new instance when
     * none is supplied.
     * 
     * @return the object containing the unmarshalled element data
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        
        // Throws ClassCastException for any context other than the runtime's UnmarshallingContext.
        UnmarshallingContext ctxu = (UnmarshallingContext)ictx;
        if (obj == null) {
            // A null argument yields a new FlightNumberWithSuffixType, and a supplied instance is
            // filled instead.
            obj = com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType.JiBX_binding_CommonTypes_newinstance_1_0(null, ctxu);
        }
        // Stops on the start tag rather than passing it, so the next call can still read its
        // attributes.
        ctxu.parseToStartTag(null, "FlightNumber");
        // Reads the attributes before the parser leaves the start tag, because after that they
        // cannot be read.
        obj = com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType.JiBX_binding_CommonTypes_unmarshalAttr_1_0((com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType)obj, ctxu);
        // Only now moves inside the element, to the content read by the next call.
        ctxu.parsePastStartTag(null, "FlightNumber");
        obj = com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType.JiBX_binding_CommonTypes_unmarshal_1_0((com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType)obj, ctxu);
        // Consumes the FlightNumber end tag, leaving the parser on the next sibling.
        ctxu.parsePastCurrentEndTag(null, "FlightNumber");
        return obj;
    }

    // direct marshal method
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The factory's namespaces stay in force from here until popNamespaces after the end tag.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        MarshallingContext ctxu = (MarshallingContext)ictx;
        // Leaves the FlightNumber start tag open so the attribute writer can append to it.
        ctxu.startTagAttributes(0, "FlightNumber");
        com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType.JiBX_binding_CommonTypes_marshalAttr_1_0((com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType)obj, ctxu);
        // Finishes the start tag, so attributes must be written before this call and content after
        // it.
        ctxu.closeStartContent();
        com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType.JiBX_binding_CommonTypes_marshal_1_0((com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType)obj, ctxu);
        ctxu.endTag(0, "FlightNumber");
        ictx.popNamespaces();
    }

    // method to check for required extension interface
    public final boolean isExtension(String uri) {
        // Compares against the class name FlightNumberWithSuffixType rather than the element name,
        // and a null uri throws NullPointerException.
        return uri.equals("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType");
    }
}
