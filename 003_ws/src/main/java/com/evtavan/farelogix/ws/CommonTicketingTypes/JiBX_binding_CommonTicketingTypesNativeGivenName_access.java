/*
 * Reads and writes NativeGivenName objects as a NativeGivenName XML element for the JiBX runtime,
 * serving as both marshaller and unmarshaller. This class only writes or consumes the start and
 * end tags; the element's content is handled by static helpers on NativeGivenName.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesNativeGivenName_access implements IUnmarshaller,
    IMarshaller
{
    
    //~ Methods --------------------------------------------------------------------------------------------------------
    
    public final boolean isExtension(
        String mapped)
    {
        // True only for the exact fully qualified name of NativeGivenName. A null argument throws
        // NullPointerException, since equals is called on it.
        return mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.NativeGivenName");
    }
    
    public final boolean isPresent(
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Tests whether the parser is at a NativeGivenName start tag with no namespace URI, so a
        // caller can check before calling unmarshal.
        return ictx.isAt(null, "NativeGivenName");
    }
    
    public final void marshal(
        Object obj,
        IMarshallingContext ictx) throws JiBXException
    {
        // Pushes the namespace set named by the factory class. The popNamespaces call at the end
        // has to come after endTag, so that both tags are written under this set.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        NativeGivenName     objt = (NativeGivenName)obj;
        MarshallingContext  ctx = (MarshallingContext)ictx;
        // Both tags use namespace index 0. The helper writes only what lies between them.
        ctx.startTag(0, "NativeGivenName");
        NativeGivenName.JiBX_binding_CommonTicketingTypes_marshal_1_0(objt, ctx);
        ctx.endTag(0, "NativeGivenName");
        ictx.popNamespaces();
    }
    
    public final Object unmarshal(
        Object old,
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Reuses old when the caller passes one and otherwise asks NativeGivenName for a fresh
        // instance. If old is another type, the cast throws ClassCastException.
        NativeGivenName object = (NativeGivenName)((old == null) ? NativeGivenName.JiBX_binding_CommonTicketingTypes_newinstance_1_0((NativeGivenName) old,
                    (UnmarshallingContext)ictx) : old);
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Consumes the start tag and throws JiBXException if the parser is not at NativeGivenName.
        // The helper's return value replaces object and is what this method returns.
        ctx.parsePastStartTag(null, "NativeGivenName");
        object = NativeGivenName.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        // Consumes the matching end tag, leaving the parser just after this element.
        ctx.parsePastCurrentEndTag(null, "NativeGivenName");
        return object;
    }
}
