/*
 * Reads and writes OperatingCarrier objects as an OperatingCarrier XML element for the JiBX
 * runtime, serving as both marshaller and unmarshaller. This class writes or consumes the
 * surrounding tags, and the content goes through the _3_0 family of static helpers on
 * OperatingCarrier in both directions.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesOperatingCarrier_access implements IUnmarshaller,
    IMarshaller
{
    
    //~ Methods --------------------------------------------------------------------------------------------------------
    
    public final boolean isExtension(
        String mapped)
    {
        // True only for the exact fully qualified name of OperatingCarrier. A null argument throws
        // NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier");
    }
    
    public final boolean isPresent(
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Tests whether the parser is at an OperatingCarrier start tag with no namespace URI.
        return ictx.isAt(null, "OperatingCarrier");
    }
    
    public final void marshal(
        Object obj,
        IMarshallingContext ictx) throws JiBXException
    {
        // Pushes the factory's namespace set. It stays in effect until popNamespaces, after the
        // end tag.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        OperatingCarrier    objt = (OperatingCarrier)obj;
        MarshallingContext  ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "OperatingCarrier");
        // The content is written by the _3_0 marshal helper, which pairs with the _3_0 newinstance
        // and unmarshal helpers used in unmarshal.
        OperatingCarrier.JiBX_binding_CommonTicketingTypes_marshal_3_0(objt, ctx);
        ctx.endTag(0, "OperatingCarrier");
        ictx.popNamespaces();
    }
    
    public final Object unmarshal(
        Object old,
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Reuses old when given and otherwise creates an instance through the _3_0 factory helper.
        // If old is another type, the cast throws ClassCastException.
        OperatingCarrier    object = (OperatingCarrier)((old == null) ? OperatingCarrier.JiBX_binding_CommonTicketingTypes_newinstance_3_0((OperatingCarrier) old,
                    (UnmarshallingContext)ictx) : old);
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Consumes the start tag and throws JiBXException if the parser is not at
        // OperatingCarrier.
        ctx.parsePastStartTag(null, "OperatingCarrier");
        object = OperatingCarrier.JiBX_binding_CommonTicketingTypes_unmarshal_3_0(object, ctx);
        // Consumes the end tag, so the caller continues after this element.
        ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
        return object;
    }
}
