/*
 * Converts a FareBasisCode object to and from a FareBasisCode element whose attributes and child
 * content are handled in separate steps. Unmarshalling positions on the start tag, reads the
 * attributes, moves past the tag, reads the content and consumes the end tag. Marshalling mirrors
 * that order with an open start tag. Static methods on FareBasisCode do the per-field work.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesFareBasisCode_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FareBasisCode");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        FareBasisCode fareBasisCode;
        // With a null argument the static factory supplies a new FareBasisCode. Otherwise the
        // given object is cast and filled.
        if (obj == null) {
            fareBasisCode = FareBasisCode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        } else {
            fareBasisCode = (FareBasisCode) obj;
        }
        ((UnmarshallingContext)ctx).parseToStartTag(null, "FareBasisCode");
        // Must run between parseToStartTag and parsePastStartTag, because only then are the start
        // tag's attributes available. Each step's returned reference replaces the local one.
        fareBasisCode = FareBasisCode.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(fareBasisCode, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "FareBasisCode");
        fareBasisCode = FareBasisCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(fareBasisCode, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "FareBasisCode");
        return fareBasisCode;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // initialize namespace management
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        FareBasisCode fareBasisCode = (FareBasisCode) obj;
        ((MarshallingContext)ctx).startTagAttributes(0, "FareBasisCode");
        // Attributes can only be added while the start tag is still open. Writing them after
        // closeStartContent would place them outside the tag.
        FareBasisCode.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fareBasisCode, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).closeStartContent();
        FareBasisCode.JiBX_binding_CommonTicketingTypes_marshal_1_0(fareBasisCode, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).endTag(0, "FareBasisCode");
        // clean up namespace management
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // Returns the same result as mapped.equals with the FareBasisCode class name.
        return !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.FareBasisCode") ? false : true;
    }

}
