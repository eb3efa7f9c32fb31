/*
 * Reads and writes USDOT objects as a USDOT XML element with attributes and content, implementing
 * both JiBX marshaller and unmarshaller. USDOT's own static methods do the field-level work in two
 * steps: an attribute method first, then a content method. This class opens and closes the element
 * around those steps and keeps the namespace push and pop paired.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesUSDOT_access implements
        IUnmarshaller, IMarshaller {

    /**
     * Exact match against the USDOT class name; a null arg0 throws NullPointerException.
     */
    public final boolean isExtension(String arg0) {
        return ((!(arg0.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT")))) ? (false)
                : (true);
    }

    public final void marshal(Object arg0, IMarshallingContext arg1)
            throws JiBXException {
        arg1.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        int mapped0 = 0;
        final USDOT obj = (USDOT) arg0;
        final MarshallingContext ctx = (MarshallingContext) arg1;
        // Opens the tag in attribute mode; the following marshalAttr call must come before
        // closeStartContent, which ends the start tag so content can follow.
        ctx.startTagAttributes(mapped0, "USDOT");
        com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(
                obj, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT.JiBX_binding_CommonTicketingTypes_marshal_1_0(
                obj, ctx);
        ctx.endTag(mapped0, "USDOT");
        arg1.popNamespaces();
    }

    public final boolean isPresent(IUnmarshallingContext arg0) throws JiBXException {
        return arg0.isAt(null, "USDOT");
    }

    public final Object unmarshal(Object arg0, IUnmarshallingContext arg1)
            throws JiBXException {
        USDOT value0 = null;
        // A new USDOT is created only when no instance is passed in; otherwise the caller's object
        // is cast and filled.
        if (arg0 == null) {
            value0 = USDOT.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    value0, (UnmarshallingContext) arg1);
        } else {
            value0 = (USDOT) arg0;
        }
        USDOT value1 = value0;
        final UnmarshallingContext ctx = (UnmarshallingContext) arg1;
        // Stops at the start tag, leaving its attributes readable for unmarshalAttr;
        // parsePastStartTag afterwards enters the content.
        ctx.parseToStartTag(null, "USDOT");
        value1 = com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
                value1, ctx);
        ctx.parsePastStartTag(null, "USDOT");
        USDOT obj = value1;
        // The content method's return value replaces obj and becomes the result of unmarshal.
        obj = com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                obj, ctx);
        ctx.parsePastCurrentEndTag(null, "USDOT");
        return obj;
    }
}
