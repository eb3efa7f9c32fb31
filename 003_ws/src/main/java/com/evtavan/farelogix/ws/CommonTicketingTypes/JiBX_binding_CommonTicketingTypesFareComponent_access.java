/*
 * Converts a FareComponent object to and from a FareComponent element with attributes. The read
 * path is: locate the start tag, read its attributes, step past it, read the children, then
 * consume the end tag. The write path opens the tag, adds the attributes, closes the start
 * content, writes the children and ends the tag. Static methods on FareComponent handle each part.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesFareComponent_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FareComponent");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        FareComponent fareComponent;
        // Either fills the object handed in or, when it is null, takes a fresh one from the static
        // factory.
        if (obj == null) {
            fareComponent = FareComponent.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        } else {
            fareComponent = (FareComponent) obj;
        }
        ((UnmarshallingContext)ctx).parseToStartTag(null, "FareComponent");
        // parseToStartTag does not consume the tag, so its attributes remain readable here. Moving
        // past the tag first would lose them.
        fareComponent = FareComponent.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(fareComponent, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "FareComponent");
        fareComponent = FareComponent.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(fareComponent, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "FareComponent");
        // The result is whatever the content step returned, which may be a different reference
        // from the one passed in.
        return fareComponent;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // initialize namespace management
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        FareComponent fareComponent = (FareComponent) obj;
        ((MarshallingContext)ctx).startTagAttributes(0, "FareComponent");
        // Runs while the start tag is still open. closeStartContent below ends the tag so that
        // child elements can follow.
        FareComponent.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fareComponent, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).closeStartContent();
        FareComponent.JiBX_binding_CommonTicketingTypes_marshal_1_0(fareComponent, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).endTag(0, "FareComponent");
        // clean up namespace management
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // True only for the exact FareComponent class name.
        return !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.FareComponent") ? false : true;
    }

}
