/*
 * Maps a TktBillingAndDeliveryDataType object to and from an unqualified element named
 * BillingAndDeliveryData. The element name differs from the class name. isPresent, unmarshal and
 * marshal all use the element name, while isExtension compares against the class name. The element
 * has no attributes, so each direction handles just the tags, and the static helpers on the bound
 * class read or write the content between them.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTktBillingAndDeliveryDataType_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_binding_CommonTicketingTypesTktBillingAndDeliveryDataType_access() {
        super();
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The check is made against the element name BillingAndDeliveryData, not the class name.
        return ictx.isAt(null, "BillingAndDeliveryData");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType inst;
        // When the caller passes no object, a new instance comes from the bound class's factory
        // helper. A supplied object must be a TktBillingAndDeliveryDataType.
        if (obj == null) {
            inst = TktBillingAndDeliveryDataType.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType)obj;
        }
        ctx.parsePastStartTag(null, "BillingAndDeliveryData");
        inst = TktBillingAndDeliveryDataType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "BillingAndDeliveryData");
        return inst;
    }
    
    public final void marshal(Object o, IMarshallingContext ictx) throws JiBXException {
        // This push is balanced by popNamespaces after the end tag, so the namespace scope does
        // not leak past this element.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType)o;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "BillingAndDeliveryData");
        TktBillingAndDeliveryDataType.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
        ctx.endTag(0, "BillingAndDeliveryData");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        // Compares against the full class name, unlike the tag checks above.
        // BillingAndDeliveryData passed here gives false.
        if (uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType")) {
            return true;
        } else {
            return false;
        }
    }
}
