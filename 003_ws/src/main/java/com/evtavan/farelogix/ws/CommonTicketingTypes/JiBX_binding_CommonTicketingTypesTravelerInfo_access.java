/*
 * Reads and writes TravelerInfo objects as a TravelerInfo XML element that carries attributes as
 * well as content. Both directions run in two phases: attributes through TravelerInfo's
 * marshalAttr and unmarshalAttr methods, then child content through its marshal and unmarshal
 * methods. This class handles only the tags and namespace scope around those calls.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTravelerInfo_access implements
        IUnmarshaller, IMarshaller {

    /**
     * True only when arg0 equals the TravelerInfo class name exactly.
     */
    public final boolean isExtension(String arg0) {
        return ((!(arg0.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo")))) ? (false)
                : (true);
    }

    public final void marshal(Object arg0, IMarshallingContext arg1)
            throws JiBXException {
        arg1.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        int mapped0 = 0;
        final TravelerInfo obj = (TravelerInfo) arg0;
        final MarshallingContext ctx = (MarshallingContext) arg1;
        // The start tag is left open so the attribute method can add to it; closeStartContent must
        // come before the content call, since attributes can only be written while the start tag
        // is still open.
        ctx.startTagAttributes(mapped0, "TravelerInfo");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(
                obj, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo.JiBX_binding_CommonTicketingTypes_marshal_1_0(
                obj, ctx);
        ctx.endTag(mapped0, "TravelerInfo");
        arg1.popNamespaces();
    }

    public final boolean isPresent(IUnmarshallingContext arg0) throws JiBXException {
        return arg0.isAt(null, "TravelerInfo");
    }

    public final Object unmarshal(Object arg0, IUnmarshallingContext arg1)
            throws JiBXException {
        TravelerInfo value0 = null;
        if (arg0 == null) {
            value0 = TravelerInfo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    value0, (UnmarshallingContext) arg1);
        } else {
            value0 = (TravelerInfo) arg0;
        }
        TravelerInfo value1 = value0;
        final UnmarshallingContext ctx = (UnmarshallingContext) arg1;
        // parseToStartTag stops at the start tag without consuming it, so its attributes are still
        // readable. Only after unmarshalAttr has run does parsePastStartTag move on into the
        // content.
        ctx.parseToStartTag(null, "TravelerInfo");
        value1 = com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
                value1, ctx);
        ctx.parsePastStartTag(null, "TravelerInfo");
        TravelerInfo obj = value1;
        // The content method may return a different instance, so obj is reassigned and that result
        // is what the caller receives.
        obj = com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                obj, ctx);
        ctx.parsePastCurrentEndTag(null, "TravelerInfo");
        return obj;
    }
}
