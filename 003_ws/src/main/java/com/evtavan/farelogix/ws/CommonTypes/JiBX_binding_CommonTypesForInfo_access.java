/*
 * Binds the ForInfo XML element, with its attributes, to the ForInfo class through the JiBX
 * runtime. Unmarshal reads attributes while parked on the start tag, then the content, then the
 * end tag. Marshal opens the start tag, writes the attributes, closes it and writes the content
 * and end tag inside the factory's namespace scope.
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
 * Direct-access mapping class for element &quot;ForInfo&quot;.
 */
 public class JiBX_binding_CommonTypesForInfo_access
    implements IUnmarshaller, IMarshaller
{


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Returns true only on a ForInfo start tag in no namespace, and the parser position is
        // unchanged.
        return ictx.isAt(null, "ForInfo");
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
        
        // The concrete runtime context is required, and another implementation gives
        // ClassCastException.
        UnmarshallingContext ctxu = (UnmarshallingContext)ictx;
        if (obj == null) {
            // Only a null argument creates a new ForInfo, and an existing one is filled in place.
            obj = com.evtavan.farelogix.ws.CommonTypes.ForInfo.JiBX_binding_CommonTypes_newinstance_1_0(null, ctxu);
        }
        // Moves to the ForInfo start tag without consuming it, which is required before its
        // attributes can be read.
        ctxu.parseToStartTag(null, "ForInfo");
        // Attribute reading has to happen here, before the start tag is passed.
        obj = com.evtavan.farelogix.ws.CommonTypes.ForInfo.JiBX_binding_CommonTypes_unmarshalAttr_1_0((com.evtavan.farelogix.ws.CommonTypes.ForInfo)obj, ctxu);
        // Moves past the start tag into the element content.
        ctxu.parsePastStartTag(null, "ForInfo");
        obj = com.evtavan.farelogix.ws.CommonTypes.ForInfo.JiBX_binding_CommonTypes_unmarshal_1_0((com.evtavan.farelogix.ws.CommonTypes.ForInfo)obj, ctxu);
        // Consumes the end tag so the caller continues after ForInfo.
        ctxu.parsePastCurrentEndTag(null, "ForInfo");
        return obj;
    }

    // direct marshal method
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Namespaces are pushed before any output and popped at the end, so ForInfo is written in
        // the factory's namespace context.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        MarshallingContext ctxu = (MarshallingContext)ictx;
        // Writes an unclosed start tag under namespace index 0, ready to take attributes.
        ctxu.startTagAttributes(0, "ForInfo");
        com.evtavan.farelogix.ws.CommonTypes.ForInfo.JiBX_binding_CommonTypes_marshalAttr_1_0((com.evtavan.farelogix.ws.CommonTypes.ForInfo)obj, ctxu);
        // Completes the start tag, and after it only content can be written, not attributes.
        ctxu.closeStartContent();
        com.evtavan.farelogix.ws.CommonTypes.ForInfo.JiBX_binding_CommonTypes_marshal_1_0((com.evtavan.farelogix.ws.CommonTypes.ForInfo)obj, ctxu);
        ctxu.endTag(0, "ForInfo");
        ictx.popNamespaces();
    }

    // method to check for required extension interface
    public final boolean isExtension(String uri) {
        // Matches only the exact ForInfo class name, and a null uri throws NullPointerException.
        return uri.equals("com.evtavan.farelogix.ws.CommonTypes.ForInfo");
    }
}
