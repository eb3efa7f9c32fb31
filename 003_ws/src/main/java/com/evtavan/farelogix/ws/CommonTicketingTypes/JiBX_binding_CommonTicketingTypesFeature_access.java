/*
 * Converts a Feature object to and from a Feature XML element without attributes. unmarshal
 * consumes the start tag, the content and the end tag in sequence. marshal writes the same three
 * parts, and static methods on Feature handle the content. isPresent tells the runtime whether the
 * parser is at a Feature element.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesFeature_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Feature");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        Feature feature;
        // Fills a supplied Feature, or creates one through the static factory when none is
        // supplied.
        if (obj == null) {
            feature = Feature.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        } else {
            feature = (Feature) obj;
        }
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "Feature");
        // The start tag is already consumed, so this step reads only child content, and
        // parsePastCurrentEndTag then closes the element.
        feature = Feature.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(feature, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "Feature");
        return feature;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // initialize namespace management
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        Feature feature = (Feature) obj;
        ((MarshallingContext)ctx).startTag(0, "Feature");
        // Content is written between startTag and endTag. pushNamespaces and popNamespaces bracket
        // the whole element.
        Feature.JiBX_binding_CommonTicketingTypes_marshal_1_0(feature, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).endTag(0, "Feature");
        // clean up namespace management
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // Matches only the exact Feature class name.
        return !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Feature") ? false : true;
    }

}
