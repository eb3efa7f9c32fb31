/*
 * Binds the FiledCurrencyCode XML element, including its attributes, to the FiledCurrencyCode
 * class through the JiBX runtime. Reading stops on the start tag so FiledCurrencyCode can take the
 * attributes, then steps inside for the body and past the end tag. Writing keeps the start tag
 * open while the attributes are emitted, closes it, writes the body and ends the element, all
 * within the factory's namespace scope.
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
 * Direct-access mapping class for element &quot;FiledCurrencyCode&quot;.
 */
 public class JiBX_binding_CommonTypesFiledCurrencyCode_access
    implements IUnmarshaller, IMarshaller
{


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Tells whether the parser is on a FiledCurrencyCode start tag in no namespace, and leaves
        // the parser where it is.
        return ictx.isAt(null, "FiledCurrencyCode");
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
        
        // Requires the concrete runtime context, and any other implementation throws
        // ClassCastException.
        UnmarshallingContext ctxu = (UnmarshallingContext)ictx;
        if (obj == null) {
            // Fills a caller-supplied instance or, for null, creates one through the 2_0 factory
            // method that pairs with the 2_0 readers below.
            obj = com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode.JiBX_binding_CommonTypes_newinstance_2_0(null, ctxu);
        }
        // Positions on the start tag without passing it, since the attributes can only be read
        // while the parser is still on that tag.
        ctxu.parseToStartTag(null, "FiledCurrencyCode");
        // The attributes must be read at this point, because once the parser moves past the start
        // tag they are no longer available.
        obj = com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode.JiBX_binding_CommonTypes_unmarshalAttr_2_0((com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode)obj, ctxu);
        // Steps into the element content after the attributes have been taken.
        ctxu.parsePastStartTag(null, "FiledCurrencyCode");
        obj = com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode.JiBX_binding_CommonTypes_unmarshal_2_0((com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode)obj, ctxu);
        // Consumes the end tag so the parser is left on what follows FiledCurrencyCode.
        ctxu.parsePastCurrentEndTag(null, "FiledCurrencyCode");
        return obj;
    }

    // direct marshal method
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The factory namespaces pushed here stay active for the tag, attributes and body, and are
        // popped after the end tag.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        MarshallingContext ctxu = (MarshallingContext)ictx;
        // Opens the start tag under namespace index 0 but leaves it unclosed so attributes can
        // still be added.
        ctxu.startTagAttributes(0, "FiledCurrencyCode");
        com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode.JiBX_binding_CommonTypes_marshalAttr_2_0((com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode)obj, ctxu);
        // Closes the start tag, so every attribute has to be written before this call and body
        // content only after it.
        ctxu.closeStartContent();
        com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode.JiBX_binding_CommonTypes_marshal_2_0((com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode)obj, ctxu);
        ctxu.endTag(0, "FiledCurrencyCode");
        // Restores the namespace context to the state it had before this element.
        ictx.popNamespaces();
    }

    // method to check for required extension interface
    public final boolean isExtension(String uri) {
        // Matches only the exact FiledCurrencyCode class name, and a null uri throws
        // NullPointerException.
        return uri.equals("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode");
    }
}
