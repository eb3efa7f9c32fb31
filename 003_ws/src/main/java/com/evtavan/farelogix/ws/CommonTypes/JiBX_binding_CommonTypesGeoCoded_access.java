/*
 * Binds the GeoCoded XML element, with attributes, to the GeoCoded class through the JiBX runtime.
 * Reading pauses on the start tag so GeoCoded can take the attributes, then steps in for the
 * content and past the end tag. Writing leaves the start tag open for the attributes, closes it
 * and then writes the content and end tag, all inside the factory's namespace scope.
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
 * Direct-access mapping class for element &quot;GeoCoded&quot;.
 */
 public class JiBX_binding_CommonTypesGeoCoded_access
    implements IUnmarshaller, IMarshaller
{


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks for a GeoCoded start tag in no namespace, without moving the parser.
        return ictx.isAt(null, "GeoCoded");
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
        
        // Throws ClassCastException unless the context is the runtime's UnmarshallingContext.
        UnmarshallingContext ctxu = (UnmarshallingContext)ictx;
        if (obj == null) {
            // Fills a passed GeoCoded, or builds a new one only when the argument is null.
            obj = com.evtavan.farelogix.ws.CommonTypes.GeoCoded.JiBX_binding_CommonTypes_newinstance_1_0(null, ctxu);
        }
        // Positions on the start tag without passing it, because the attributes are read from
        // there.
        ctxu.parseToStartTag(null, "GeoCoded");
        // Reads attributes now, since they are unavailable once the parser moves past the start
        // tag.
        obj = com.evtavan.farelogix.ws.CommonTypes.GeoCoded.JiBX_binding_CommonTypes_unmarshalAttr_1_0((com.evtavan.farelogix.ws.CommonTypes.GeoCoded)obj, ctxu);
        // Steps into the content after the attributes have been read.
        ctxu.parsePastStartTag(null, "GeoCoded");
        obj = com.evtavan.farelogix.ws.CommonTypes.GeoCoded.JiBX_binding_CommonTypes_unmarshal_1_0((com.evtavan.farelogix.ws.CommonTypes.GeoCoded)obj, ctxu);
        // Leaves the parser just after the GeoCoded end tag.
        ctxu.parsePastCurrentEndTag(null, "GeoCoded");
        return obj;
    }

    // direct marshal method
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Puts the factory's namespaces in effect for this element, and they are undone by
        // popNamespaces after the end tag.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        MarshallingContext ctxu = (MarshallingContext)ictx;
        // The start tag stays open under namespace index 0 so attributes can be written into it.
        ctxu.startTagAttributes(0, "GeoCoded");
        com.evtavan.farelogix.ws.CommonTypes.GeoCoded.JiBX_binding_CommonTypes_marshalAttr_1_0((com.evtavan.farelogix.ws.CommonTypes.GeoCoded)obj, ctxu);
        // Closes the start tag, so reordering this before the attribute writer would leave no
        // place for the attributes.
        ctxu.closeStartContent();
        com.evtavan.farelogix.ws.CommonTypes.GeoCoded.JiBX_binding_CommonTypes_marshal_1_0((com.evtavan.farelogix.ws.CommonTypes.GeoCoded)obj, ctxu);
        ctxu.endTag(0, "GeoCoded");
        ictx.popNamespaces();
    }

    // method to check for required extension interface
    public final boolean isExtension(String uri) {
        // Matches only the GeoCoded class name, and a null uri throws NullPointerException.
        return uri.equals("com.evtavan.farelogix.ws.CommonTypes.GeoCoded");
    }
}
