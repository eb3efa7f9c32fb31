/*
 * Converts a FeeApplies object to and from a FeeApplies element carrying attributes. Static
 * methods on FeeApplies handle attributes and child content separately. Both directions process
 * the attributes first, because they belong to the start tag. isPresent lets the runtime check for
 * the element before unmarshal is called.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesFeeApplies_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FeeApplies");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        FeeApplies feeApplies;
        // Creates a new FeeApplies through the static factory only when the argument is null.
        // Otherwise the given object is cast and reused.
        if (obj == null) {
            feeApplies = FeeApplies.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        } else {
            feeApplies = (FeeApplies) obj;
        }
        ((UnmarshallingContext)ctx).parseToStartTag(null, "FeeApplies");
        // The parser is positioned on the start tag but has not passed it, which is the only point
        // where these attributes can be read.
        feeApplies = FeeApplies.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(feeApplies, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "FeeApplies");
        feeApplies = FeeApplies.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(feeApplies, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "FeeApplies");
        return feeApplies;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // initialize namespace management
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        FeeApplies feeApplies = (FeeApplies) obj;
        ((MarshallingContext)ctx).startTagAttributes(0, "FeeApplies");
        // Adds attributes to the still-open start tag. closeStartContent must follow before any
        // child content is written.
        FeeApplies.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(feeApplies, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).closeStartContent();
        FeeApplies.JiBX_binding_CommonTicketingTypes_marshal_1_0(feeApplies, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).endTag(0, "FeeApplies");
        // clean up namespace management
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // True only when mapped equals the FlightDuration-free FeeApplies class name exactly.
        return !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.FeeApplies") ? false : true;
    }

}
