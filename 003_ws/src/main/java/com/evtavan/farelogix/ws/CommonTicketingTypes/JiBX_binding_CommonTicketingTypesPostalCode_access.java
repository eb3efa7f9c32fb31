/*
 * Maps a PostalCode object to and from a PostalCode XML element with no attributes, for the JiBX
 * runtime in both directions. Unmarshal steps past the start tag, lets PostalCode's static content
 * method read the body, and then consumes the end tag. Marshal writes the tags around PostalCode's
 * static content writer.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesPostalCode_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PostalCode");
    }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // If obj is null, a new PostalCode is created through its factory method; otherwise the
        // given object is reused and must be a PostalCode.
        if (obj == null) obj = PostalCode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx); PostalCode object = (PostalCode)obj;
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "PostalCode");
         PostalCode retobj = PostalCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        ctx.parsePastCurrentEndTag(null, "PostalCode");
        
        return retobj;
    } 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
         PostalCode object = (PostalCode)obj;
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "PostalCode");
        
        PostalCode.JiBX_binding_CommonTicketingTypes_marshal_1_0(object, ctx);
        ctx.endTag(0, "PostalCode");        
        ictx.popNamespaces();
    }  
    
    /**
     * Matches only the exact name of the PostalCode class, so any other mapped name yields false.
     */
    public final boolean isExtension(String mapped) {
        if (false
        ||  !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode")
            ) return false; else return true;
    }
    
}
