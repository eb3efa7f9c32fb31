/*
 * Maps an AgencyType object to and from an AgencyType element that carries both attributes and
 * content. unmarshal stops at the start tag so that unmarshalAttr_1_0 can read the attributes,
 * then moves past the tag so that unmarshal_1_0 can read the content, and finally consumes the end
 * tag. marshal likewise opens the start tag, writes the attributes, closes the tag, and then
 * writes the content. isPresent tests for the start tag.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAgencyType_access implements IUnmarshaller, IMarshaller
{
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "AgencyType");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // Creates an AgencyType only when none is given, so the caller's object is reused.
        if (obj == null) obj = AgencyType.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,
                (UnmarshallingContext)ictx);
        AgencyType type = (AgencyType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // parseToStartTag stops at the tag without consuming it, so its attributes can still be
        // read. Swapping it with parsePastStartTag would move past them first.
        ctx.parseToStartTag(null, "AgencyType");
        // The attribute reader may return a different object, so its result replaces type before
        // the content is read into it.
        type = AgencyType.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(type, ctx);
        ctx.parsePastStartTag(null, "AgencyType");
        obj = AgencyType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(type, ctx);
        ctx.parsePastCurrentEndTag(null, "AgencyType");
        return obj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        AgencyType type = (AgencyType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Attributes can be written only while the start tag is still open. closeStartContent ends
        // the tag, and the content must come after that call.
        ctx.startTagAttributes(0, "AgencyType");
        AgencyType.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(type, ctx);
        ctx.closeStartContent();
        AgencyType.JiBX_binding_CommonTicketingTypes_marshal_1_0(type, ctx);
        ctx.endTag(0, "AgencyType");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        // True only for AgencyType's exact mapping name.
        return !(mapping.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType")) ? false : true;
    }
    
}
