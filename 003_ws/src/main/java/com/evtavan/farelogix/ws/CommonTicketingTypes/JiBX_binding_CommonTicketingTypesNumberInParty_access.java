/*
 * Reads and writes NumberInParty objects as a NumberInParty XML element for the JiBX runtime,
 * serving as both marshaller and unmarshaller. This class writes or consumes the start and end
 * tags around content that static helpers on NumberInParty produce or read.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesNumberInParty_access implements IUnmarshaller,
    IMarshaller
{
    
    //~ Methods --------------------------------------------------------------------------------------------------------
    
    public final boolean isExtension(
        String mapped)
    {
        // True only when mapped is exactly the fully qualified name of NumberInParty. A null
        // argument throws NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty");
    }
    
    public final boolean isPresent(
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Tests whether the parser is at a NumberInParty start tag with no namespace URI.
        return ictx.isAt(null, "NumberInParty");
    }
    
    public final void marshal(
        Object obj,
        IMarshallingContext ictx) throws JiBXException
    {
        // Pushes the factory's namespace set, which stays paired with popNamespaces after the end
        // tag.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        NumberInParty       objt = (NumberInParty)obj;
        MarshallingContext  ctx = (MarshallingContext)ictx;
        // Writes the start tag with no attributes at namespace index 0. The helper then writes the
        // content.
        ctx.startTag(0, "NumberInParty");
        NumberInParty.JiBX_binding_CommonTicketingTypes_marshal_1_0(objt, ctx);
        ctx.endTag(0, "NumberInParty");
        ictx.popNamespaces();
    }
    
    public final Object unmarshal(
        Object old,
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Reuses old if given and otherwise creates a new NumberInParty. If old is another type,
        // the cast throws ClassCastException.
        NumberInParty       object = (NumberInParty)((old == null) ? NumberInParty.JiBX_binding_CommonTicketingTypes_newinstance_1_0((NumberInParty) old,
                    (UnmarshallingContext)ictx) : old);
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Throws JiBXException unless the parser is at NumberInParty. The start tag is consumed
        // first so the helper sees only the content.
        ctx.parsePastStartTag(null, "NumberInParty");
        object = NumberInParty.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        // Consumes the end tag, so the caller resumes after this element.
        ctx.parsePastCurrentEndTag(null, "NumberInParty");
        return object;
    }
}
