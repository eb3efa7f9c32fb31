/*
 * Converts ItineraryMetadataType objects to and from an ItineraryMetadata element through the JiBX
 * runtime, calling the _2_0 attribute and content methods of ItineraryMetadataType. Both
 * directions handle attributes at the start tag before content. Marshalling is bracketed by
 * pushNamespaces and popNamespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX binding class
 */
public class JiBX_farelogix_ndcItineraryMetadataType_access implements IUnmarshaller,
    IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // True only for the exact class name ItineraryMetadataType.
        return !mapped.equals("com.evtavan.farelogix.ndc.ItineraryMetadataType") ? false : true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        // Rejects other types with ClassCastException; the ItineraryMetadata tag opened next
        // declares prefix ns1 for namespace index 3 and stays open for attributes.
        ItineraryMetadataType typ = (ItineraryMetadataType)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "ItineraryMetadata", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        // Has to precede closeStartContent, since attributes cannot be added once the start tag is
        // closed.
        ItineraryMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(typ,
            (MarshallingContext)mctx);
        ((MarshallingContext)mctx).closeStartContent();
        ItineraryMetadataType.JiBX_farelogix_ndc_marshal_2_0(typ, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "ItineraryMetadata");
        mctx.popNamespaces();
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Tests whether the current start tag is ItineraryMetadata, the same name that unmarshal
        // parses.
        return ctx.isAt(null, "ItineraryMetadata");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        ItineraryMetadataType typret;
        if (obj == null) {
            typret = ItineraryMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null,
                (UnmarshallingContext)uctx);
        } else {
            typret = (ItineraryMetadataType)obj;
        }
        ((UnmarshallingContext)uctx).parseToStartTag(null, "ItineraryMetadata");
        // Reads attributes while parseToStartTag has left the parser on the start tag;
        // parsePastStartTag afterwards moves into the content.
        typret = ItineraryMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(typret,
            (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "ItineraryMetadata");
        typret = ItineraryMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(typret,
            (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "ItineraryMetadata");
        return typret;
    }
}
