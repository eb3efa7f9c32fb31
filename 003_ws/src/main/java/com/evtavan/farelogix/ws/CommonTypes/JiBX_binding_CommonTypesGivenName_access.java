/*
 * Binds the GivenName XML element to the GivenName class through the JiBX runtime. Unmarshal
 * confirms the start tag, delegates the content to GivenName and consumes the end tag. Marshal
 * writes start tag, content and end tag while the binding factory's namespaces are pushed.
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
 * Direct-access mapping class for element &quot;GivenName&quot;.
 */
 public class JiBX_binding_CommonTypesGivenName_access
    implements IUnmarshaller, IMarshaller
{


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // True only when the parser is on a GivenName start tag in no namespace, and nothing is
        // consumed.
        return ictx.isAt(null, "GivenName");
    }

    /**
     * Unmarshals the element, creating a new instance when none is supplied.
     * 
     * @return the object containing the unmarshalled element data
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        
        // Requires the runtime's concrete context, and any other implementation throws
        // ClassCastException.
        UnmarshallingContext ctxu = (UnmarshallingContext)ictx;
        if (obj == null) {
            // A null argument creates a new GivenName, and a given instance is filled as it is.
            obj = com.evtavan.farelogix.ws.CommonTypes.GivenName.JiBX_binding_CommonTypes_newinstance_1_0(null, ctxu);
        }
        // Throws JiBXException for any other element, otherwise it steps into the GivenName
        // content.
        ctxu.parsePastStartTag(null, "GivenName");
        // Keeps the body reader's returned object as the result.
        obj = com.evtavan.farelogix.ws.CommonTypes.GivenName.JiBX_binding_CommonTypes_unmarshal_1_0((com.evtavan.farelogix.ws.CommonTypes.GivenName)obj, ctxu);
        // Consumes the closing tag so the enclosing reader resumes after GivenName.
        ctxu.parsePastCurrentEndTag(null, "GivenName");
        return obj;
    }

    // direct marshal method
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The factory's namespaces cover the start tag, content and end tag, and are popped
        // afterwards.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        MarshallingContext ctxu = (MarshallingContext)ictx;
        // The start tag is closed immediately under namespace index 0, as this element gets no
        // attributes.
        ctxu.startTag(0, "GivenName");
        com.evtavan.farelogix.ws.CommonTypes.GivenName.JiBX_binding_CommonTypes_marshal_1_0((com.evtavan.farelogix.ws.CommonTypes.GivenName)obj, ctxu);
        ctxu.endTag(0, "GivenName");
        ictx.popNamespaces();
    }

    // method to check for required extension interface
    public final boolean isExtension(String uri) {
        // Only the exact GivenName class name matches, and a null uri throws NullPointerException.
        return uri.equals("com.evtavan.farelogix.ws.CommonTypes.GivenName");
    }
}
