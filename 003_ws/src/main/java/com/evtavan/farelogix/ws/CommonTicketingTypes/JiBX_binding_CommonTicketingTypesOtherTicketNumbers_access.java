/*
 * Reads and writes OtherTicketNumbers objects as an OtherTicketNumbers XML element for the JiBX
 * runtime, serving as both marshaller and unmarshaller. This class writes or consumes the
 * enclosing tags, and static helpers on OtherTicketNumbers handle the element's content.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesOtherTicketNumbers_access implements IUnmarshaller,
    IMarshaller
{
    
    //~ Methods --------------------------------------------------------------------------------------------------------
    
    public final boolean isExtension(
        String mapped)
    {
        // True only for the exact fully qualified name of OtherTicketNumbers. A null argument
        // throws NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.OtherTicketNumbers");
    }
    
    public final boolean isPresent(
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Tests whether the parser is at an OtherTicketNumbers start tag with no namespace URI.
        return ictx.isAt(null, "OtherTicketNumbers");
    }
    
    public final void marshal(
        Object obj,
        IMarshallingContext ictx) throws JiBXException
    {
        // Pushes the factory's namespace set, which stays balanced by popNamespaces after the end
        // tag.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        OtherTicketNumbers  objt = (OtherTicketNumbers)obj;
        MarshallingContext  ctx = (MarshallingContext)ictx;
        // Writes a start tag with no attributes at namespace index 0.
        ctx.startTag(0, "OtherTicketNumbers");
        OtherTicketNumbers.JiBX_binding_CommonTicketingTypes_marshal_1_0(objt, ctx);
        ctx.endTag(0, "OtherTicketNumbers");
        ictx.popNamespaces();
    }
    
    public final Object unmarshal(
        Object old,
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Reuses old when supplied and otherwise creates a new OtherTicketNumbers. If old is
        // another type, the cast throws ClassCastException.
        OtherTicketNumbers  object = (OtherTicketNumbers)((old == null) ? OtherTicketNumbers.JiBX_binding_CommonTicketingTypes_newinstance_1_0((OtherTicketNumbers) old,
                    (UnmarshallingContext)ictx) : old);
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Consumes the start tag, throwing JiBXException if the parser is elsewhere. The helper's
        // returned object is what this method returns.
        ctx.parsePastStartTag(null, "OtherTicketNumbers");
        object = OtherTicketNumbers.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        // Consumes the end tag, leaving the parser after this element.
        ctx.parsePastCurrentEndTag(null, "OtherTicketNumbers");
        return object;
    }
}
