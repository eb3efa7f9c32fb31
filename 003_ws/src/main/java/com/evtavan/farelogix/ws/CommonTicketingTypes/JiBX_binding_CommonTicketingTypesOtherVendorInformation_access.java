/*
 * Reads and writes an OtherVendorInformation object as an OtherVendorInformation XML element with
 * no attributes, acting as both the JiBX marshaller and the JiBX unmarshaller for that class. Each
 * direction handles only the element's opening and closing tags. The element body goes to static
 * methods on OtherVendorInformation, which read or write between those tags. The reader must
 * therefore be positioned at the element, and the writer works inside a namespace set pushed from
 * the binding factory.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesOtherVendorInformation_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "OtherVendorInformation");
    }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // A caller may pass an existing instance to be filled in. A fresh one is built by the
        // class's own factory method only when obj is null, and an object of any other type fails
        // the cast with ClassCastException.
        if (obj == null) obj = OtherVendorInformation.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx); OtherVendorInformation object = (OtherVendorInformation)obj;
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "OtherVendorInformation");
         OtherVendorInformation retobj = OtherVendorInformation.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        ctx.parsePastCurrentEndTag(null, "OtherVendorInformation");
        
        return retobj;
    } 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
         OtherVendorInformation object = (OtherVendorInformation)obj;
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "OtherVendorInformation");
        
        OtherVendorInformation.JiBX_binding_CommonTicketingTypes_marshal_1_0(object, ctx);
        ctx.endTag(0, "OtherVendorInformation");        
        ictx.popNamespaces();
    }  
    
    public final boolean isExtension(String mapped) {
        if (false
        ||  !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.OtherVendorInformation")
            ) return false; else return true;
    }
    
}
