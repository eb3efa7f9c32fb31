/*
 * Binds the FareRefKey XML element to the FareRefKey class through the JiBX runtime. Reading
 * checks the tag, has FareRefKey fill an instance from the element body and then consumes the end
 * tag. Writing pushes the factory namespaces, emits the start tag, body and end tag, and then pops
 * the namespaces.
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
 * Direct-access mapping class for element &quot;FareRefKey&quot;.
 */
 public class JiBX_binding_CommonTypesFareRefKey_access
    implements IUnmarshaller, IMarshaller
{


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Reports whether the parser is on a FareRefKey start tag with no namespace, and does not
        // advance the parser.
        return ictx.isAt(null, "FareRefKey");
    }

    /**
     * Unmarshals the element, creating a new instance when none is supplied.
     * 
     * @return the object containing the unmarshalled element data
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        
        // Needs the concrete runtime context, and another IUnmarshallingContext implementation
        // throws ClassCastException here.
        UnmarshallingContext ctxu = (UnmarshallingContext)ictx;
        // An instance passed in is reused and filled, while null makes FareRefKey build a new one.
        if (obj == null) {
            obj = com.evtavan.farelogix.ws.CommonTypes.FareRefKey.JiBX_binding_CommonTypes_newinstance_1_0(null, ctxu);
        }
        // Fails with JiBXException if the parser is not on FareRefKey, otherwise it steps past the
        // start tag to the element content.
        ctxu.parsePastStartTag(null, "FareRefKey");
        // obj is reassigned from the body reader's result, which is the value this method returns.
        obj = com.evtavan.farelogix.ws.CommonTypes.FareRefKey.JiBX_binding_CommonTypes_unmarshal_1_0((com.evtavan.farelogix.ws.CommonTypes.FareRefKey)obj, ctxu);
        // Leaves the parser just after the FareRefKey end tag, ready for the next sibling.
        ctxu.parsePastCurrentEndTag(null, "FareRefKey");
        return obj;
    }

    // direct marshal method
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Pushing before any tag is written and popping after the end tag keeps the factory's
        // namespace set in force for the whole element.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        MarshallingContext ctxu = (MarshallingContext)ictx;
        // The start tag is completed immediately under namespace index 0, since this mapping
        // writes no attributes.
        ctxu.startTag(0, "FareRefKey");
        com.evtavan.farelogix.ws.CommonTypes.FareRefKey.JiBX_binding_CommonTypes_marshal_1_0((com.evtavan.farelogix.ws.CommonTypes.FareRefKey)obj, ctxu);
        ctxu.endTag(0, "FareRefKey");
        ictx.popNamespaces();
    }

    // method to check for required extension interface
    public final boolean isExtension(String uri) {
        // Only the exact FareRefKey class name matches, and a null uri throws
        // NullPointerException.
        return uri.equals("com.evtavan.farelogix.ws.CommonTypes.FareRefKey");
    }
}
