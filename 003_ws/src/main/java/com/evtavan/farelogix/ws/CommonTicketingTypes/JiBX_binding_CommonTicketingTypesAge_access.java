/*
 * Maps an Age object to and from an Age element for the JiBX runtime. isPresent tests for the Age
 * start tag. unmarshal moves past that tag, lets Age read its content, and then moves past the end
 * tag. marshal writes the start tag, Age's content and the end tag, all inside the binding's
 * namespaces.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAge_access implements IUnmarshaller, IMarshaller
{
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Age");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // Creates an Age only when none is given, so an object from the caller is reused.
        if (obj == null) obj = Age.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,
                (UnmarshallingContext)ictx);
        Age age = (Age)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "Age");
        // Age reads only the element's content, because this method has already consumed the start
        // tag.
        obj = Age.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(age, ctx);
        ctx.parsePastCurrentEndTag(null, "Age");
        return obj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The namespace push here is undone by popNamespaces once the end tag is written.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        Age age = (Age)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "Age");
        Age.JiBX_binding_CommonTicketingTypes_marshal_1_0(age, ctx);
        ctx.endTag(0, "Age");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        // True only for Age's exact mapping name.
        return !(mapping.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Age")) ? false : true;
    }
    
}
