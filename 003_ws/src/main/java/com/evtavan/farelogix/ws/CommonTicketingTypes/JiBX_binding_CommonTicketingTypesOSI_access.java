/*
 * Reads and writes OSI objects as an OSI XML element for the JiBX runtime, serving as both
 * marshaller and unmarshaller. This class frames the element with start and end tags, and static
 * helpers on OSI handle the content.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesOSI_access implements IUnmarshaller,
    IMarshaller
{
    
    //~ Methods --------------------------------------------------------------------------------------------------------
    
    public final boolean isExtension(
        String mapped)
    {
        // True only for the exact fully qualified name of OSI. A null argument throws
        // NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.OSI");
    }
    
    public final boolean isPresent(
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Tests whether the parser is at an OSI start tag with no namespace URI.
        return ictx.isAt(null, "OSI");
    }
    
    public final void marshal(
        Object obj,
        IMarshallingContext ictx) throws JiBXException
    {
        // Pushes the factory's namespace set. It is popped only after the end tag is written.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        OSI                 objt = (OSI)obj;
        MarshallingContext  ctx = (MarshallingContext)ictx;
        // Writes a plain start tag at namespace index 0, with no attributes.
        ctx.startTag(0, "OSI");
        OSI.JiBX_binding_CommonTicketingTypes_marshal_1_0(objt, ctx);
        ctx.endTag(0, "OSI");
        ictx.popNamespaces();
    }
    
    public final Object unmarshal(
        Object old,
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Reuses old when supplied and otherwise creates a new OSI. If old is another type, the
        // cast throws ClassCastException.
        OSI                 object = (OSI)((old == null) ? OSI.JiBX_binding_CommonTicketingTypes_newinstance_1_0((OSI) old,
                    (UnmarshallingContext)ictx) : old);
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Consumes the start tag and throws JiBXException if the parser is elsewhere. The helper's
        // returned object is the result.
        ctx.parsePastStartTag(null, "OSI");
        object = OSI.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        // Consumes the end tag, leaving the parser after the element.
        ctx.parsePastCurrentEndTag(null, "OSI");
        return object;
    }
}
