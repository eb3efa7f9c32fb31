/*
 * Maps an Address object to and from an Address element for the JiBX runtime. isPresent checks
 * whether the parser is at an Address start tag. unmarshal moves past that tag, lets Address read
 * its fields, and then moves past the end tag. marshal wraps Address's own content writer in the
 * start and end tags.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAddress_access implements IUnmarshaller, IMarshaller
{
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Address");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // Creates an Address only when the caller passes null; otherwise the caller's object is
        // filled.
        if (obj == null) obj = Address.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,
                (UnmarshallingContext)ictx);
        Address address = (Address)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // The start tag must be consumed before Address reads its children, and the end tag is
        // consumed only after they are read.
        ctx.parsePastStartTag(null, "Address");
        obj = Address.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(address, ctx);
        ctx.parsePastCurrentEndTag(null, "Address");
        return obj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The binding's namespaces stay active from here until popNamespaces, which covers both
        // tags and the content.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        Address address = (Address)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "Address");
        Address.JiBX_binding_CommonTicketingTypes_marshal_1_0(address, ctx);
        ctx.endTag(0, "Address");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        // True only when the mapping name is exactly that of Address.
        return !(mapping.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Address")) ? false : true;
    }
    
}
