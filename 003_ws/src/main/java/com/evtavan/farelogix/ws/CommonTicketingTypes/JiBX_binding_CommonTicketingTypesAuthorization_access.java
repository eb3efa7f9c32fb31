/*
 * Reads and writes the Authorization element, including its attributes, as an Authorization object
 * for the JiBX runtime. Attributes and content are handled by separate static methods on
 * Authorization, so unmarshal and marshal each run two passes in a fixed order. Unmarshal reads
 * the attributes on the start tag, then the body, then consumes the end tag. Marshal writes the
 * attributes into an open start tag, closes it, and then writes the body. isPresent and
 * isExtension let the runtime choose this handler by element name and by class name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX access class for factory-based binding <b>JiBX_binding_CommonTicketingTypesFactory</b>.
 */

public class JiBX_binding_CommonTicketingTypesAuthorization_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Checks the name of the current start tag without consuming it.
        return ctx.isAt(null, "Authorization");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
    
        // create instance if not passed in
        if (obj == null) {
            // With no object passed in, one is created through the class's factory method;
            // otherwise the given object receives the parsed values.
            obj = Authorization.JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (null, ctx);
        }
        
        // unmarshal contents and attributes
        Authorization instance = (Authorization)obj;
        // Moves to the start tag without passing it, so the element's attributes are still
        // readable by the next call.
        ctx.parseToStartTag(null, "Authorization");
        instance = Authorization.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(instance, ctx);
        // The parser moves past the start tag only after the attributes are read; swapping these
        // two steps would leave the attributes out of reach.
        ctx.parsePastStartTag(null, "Authorization");
        instance = Authorization.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "Authorization");
        
        // return unmarshalled object
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
    
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
    
        // output start tag, attributes, and content
        Authorization instance = (Authorization)obj;
        // Opens the start tag but leaves it unterminated, so the attribute writer can append to
        // it.
        ctx.startTagAttributes(0, "Authorization");
        Authorization.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(instance, ctx);
        // Terminates the start tag, so every attribute must already be written; anything written
        // after this becomes element content.
        ctx.closeStartContent();
        Authorization.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
        
        // close start tag if still open, and output end tag
        ctx.endTag(0, "Authorization");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // For example, the fully qualified Authorization class name returns true, and any other
        // name, including a subclass, returns false.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization"))
        { return false; }
        return true;
    }

}
