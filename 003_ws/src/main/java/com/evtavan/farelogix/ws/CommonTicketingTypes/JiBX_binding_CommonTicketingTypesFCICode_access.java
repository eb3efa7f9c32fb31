/*
 * Converts an FCICode object to and from an FCICode XML element that has no attributes. isPresent
 * lets the runtime check for the element. unmarshal then consumes the start tag, the content and
 * the end tag in that order, and marshal writes them in the same order. Static methods on FCICode
 * read and write the element's content.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesFCICode_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FCICode");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        FCICode fciCode;
        // A supplied FCICode is filled in place. Only a null argument makes the static factory
        // create a new instance.
        if (obj == null) {
            fciCode = FCICode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        } else {
            fciCode = (FCICode) obj;
        }
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "FCICode");
        fciCode = FCICode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(fciCode, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "FCICode");
        return fciCode;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // initialize namespace management
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        FCICode fciCode = (FCICode) obj;
        ((MarshallingContext)ctx).startTag(0, "FCICode");
        // Writes only the child content between the tags. The earlier pushNamespaces must be
        // matched by the popNamespaces below.
        FCICode.JiBX_binding_CommonTicketingTypes_marshal_1_0(fciCode, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).endTag(0, "FCICode");
        // clean up namespace management
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // True only for the exact FCICode class name. A null argument throws NullPointerException
        // from equals.
        return !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode") ? false : true;
    }

}
