/*
 * Maps an AgencyData object to and from an AgencyData element for the JiBX runtime. isPresent lets
 * a caller skip an absent optional element. unmarshal consumes the start tag, lets AgencyData fill
 * itself from the content, and consumes the end tag. marshal writes the same tags around
 * AgencyData's own content writer, inside the binding's namespaces.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAgencyData_access implements IUnmarshaller, IMarshaller
{
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "AgencyData");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // Creates AgencyData only when the caller passes null, so an existing object is filled in
        // place.
        if (obj == null) obj = AgencyData.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,
                (UnmarshallingContext)ictx);
        AgencyData data = (AgencyData)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "AgencyData");
        // The content between the tags is read entirely by AgencyData, and its return value
        // becomes this method's result.
        obj = AgencyData.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(data, ctx);
        ctx.parsePastCurrentEndTag(null, "AgencyData");
        return obj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The namespaces are pushed before startTag and popped after endTag, which keeps them
        // scoped to this element.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        AgencyData data = (AgencyData)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "AgencyData");
        AgencyData.JiBX_binding_CommonTicketingTypes_marshal_1_0(data, ctx);
        ctx.endTag(0, "AgencyData");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        // True only when the mapping name equals AgencyData's exactly; other names give false.
        return !(mapping.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyData")) ? false : true;
    }
    
}
