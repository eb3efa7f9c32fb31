/*
 * Binds the DispAmount XML element to the DispAmount class through the JiBX runtime. Unmarshal
 * checks the start tag, lets DispAmount fill an instance from the element body and then consumes
 * the end tag. Marshal wraps the DispAmount body writer in start and end tags inside a pushed
 * namespace scope.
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
 * Direct-access mapping class for element &quot;DispAmount&quot;.
 */
 public class JiBX_binding_CommonTypesDispAmount_access
    implements IUnmarshaller, IMarshaller
{


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // True only when the parser is on a DispAmount start tag with no namespace, so a caller
        // can test for an optional element before calling unmarshal.
        return ictx.isAt(null, "DispAmount");
    }

    /**
     * Unmarshals the element, creating a new instance when none is supplied.
     * 
     * @return the object containing the unmarshalled element data
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        
        // The cast needs the runtime's concrete context, so any other IUnmarshallingContext
        // implementation fails with ClassCastException.
        UnmarshallingContext ctxu = (UnmarshallingContext)ictx;
        // A caller may pass an existing DispAmount to fill in place, and only a null argument
        // leads to a new instance.
        if (obj == null) {
            obj = com.evtavan.farelogix.ws.CommonTypes.DispAmount.JiBX_binding_CommonTypes_newinstance_1_0(null, ctxu);
        }
        // Throws JiBXException unless the current element is DispAmount, then moves past its start
        // tag so the body reader sees the child content.
        ctxu.parsePastStartTag(null, "DispAmount");
        // The returned object replaces obj, so the caller receives whatever the body reader hands
        // back.
        obj = com.evtavan.farelogix.ws.CommonTypes.DispAmount.JiBX_binding_CommonTypes_unmarshal_1_0((com.evtavan.farelogix.ws.CommonTypes.DispAmount)obj, ctxu);
        ctxu.parsePastCurrentEndTag(null, "DispAmount");
        return obj;
    }

    // direct marshal method
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The binding factory's namespaces are pushed here and popped at the end, so the tags
        // written in between use that factory's namespace mapping.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        MarshallingContext ctxu = (MarshallingContext)ictx;
        // Writes and closes the start tag at once under namespace index 0, because no attributes
        // are written for this element.
        ctxu.startTag(0, "DispAmount");
        com.evtavan.farelogix.ws.CommonTypes.DispAmount.JiBX_binding_CommonTypes_marshal_1_0((com.evtavan.farelogix.ws.CommonTypes.DispAmount)obj, ctxu);
        ctxu.endTag(0, "DispAmount");
        ictx.popNamespaces();
    }

    // method to check for required extension interface
    public final boolean isExtension(String uri) {
        // A null uri throws NullPointerException, and any string other than the exact DispAmount
        // class name returns false.
        return uri.equals("com.evtavan.farelogix.ws.CommonTypes.DispAmount");
    }
}
