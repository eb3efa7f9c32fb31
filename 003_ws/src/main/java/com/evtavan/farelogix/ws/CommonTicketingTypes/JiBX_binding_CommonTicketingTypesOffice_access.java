/*
 * Reads and writes Office objects as an Office XML element for the JiBX runtime, serving as both
 * marshaller and unmarshaller. Attributes and child content are handled in two separate passes,
 * always attributes first, through static helpers on Office. This class fixes the tag handling and
 * the call order between those passes.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesOffice_access implements IUnmarshaller,
    IMarshaller
{
    
    //~ Methods --------------------------------------------------------------------------------------------------------
    
    public final boolean isExtension(
        String mapped)
    {
        // True only for the exact fully qualified name of Office. A null argument throws
        // NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Office");
    }
    
    public final boolean isPresent(
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Tests whether the parser is at an Office start tag with no namespace URI.
        return ictx.isAt(null, "Office");
    }
    
    public final void marshal(
        Object obj,
        IMarshallingContext ictx) throws JiBXException
    {
        // Pushes the factory's namespace set, which is popped after the end tag.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        Office              objt = (Office)obj;
        MarshallingContext  ctx = (MarshallingContext)ictx;
        // Opens the start tag but keeps it open, so the attribute helper can append to it.
        ctx.startTagAttributes(0, "Office");
        Office.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(objt, ctx);
        // Closes the start tag. Any attribute written after this point would no longer belong to
        // it, so the order matters.
        ctx.closeStartContent();
        Office.JiBX_binding_CommonTicketingTypes_marshal_1_0(objt, ctx);
        ctx.endTag(0, "Office");
        ictx.popNamespaces();
    }
    
    public final Object unmarshal(
        Object old,
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Reuses old if one is passed and otherwise creates a new Office. If old is another type,
        // the cast throws ClassCastException.
        Office              object = (Office)((old == null) ? Office.JiBX_binding_CommonTicketingTypes_newinstance_1_0((Office) old,
                    (UnmarshallingContext)ictx) : old);
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Positions at the start tag without consuming it, because attributes can only be read
        // while the parser is still on it.
        ctx.parseToStartTag(null, "Office");
        object = Office.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(object, ctx);
        // Consumes the start tag once the attributes are taken, then parses the child content.
        ctx.parsePastStartTag(null, "Office");
        object = Office.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        ctx.parsePastCurrentEndTag(null, "Office");
        return object;
    }
}
