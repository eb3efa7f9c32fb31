/*
 * Maps an AirportMetadataType object to and from an AirportMetadata element using the JiBX
 * runtime. marshal writes the start tag, attributes, content and end tag in that order, and
 * unmarshal reads them back in the same order. Static helpers on AirportMetadataType do the
 * attribute and content work. The class carries no fields.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAirportMetadataType_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.AirportMetadataType");
    }
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AirportMetadataType typedobj = (AirportMetadataType)obj;
        ctx.startTagNamespaces(0, "AirportMetadata", new int[] { 3 }, new String[] { "ns1" });
        // Must stay before closeStartContent, since attributes belong to the still-open start tag.
        AirportMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(typedobj, ctx);
        ctx.closeStartContent();
        AirportMetadataType.JiBX_farelogix_ndc_marshal_2_0(typedobj, ctx);
        ctx.endTag(0, "AirportMetadata");
        ictx.popNamespaces();
        
    }
    /**
     * Tests for the element name AirportMetadata, not the class name AirportMetadataType.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException { return ictx.isAt(null, "AirportMetadata"); }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AirportMetadataType typedinst;
        if (obj == null) typedinst = AirportMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx); 
        else typedinst = (AirportMetadataType)obj;
        // Leaves the parser on the start tag so its attributes are available to the attribute
        // helper before parsePastStartTag enters the content.
        ctx.parseToStartTag(null, "AirportMetadata");
        typedinst = AirportMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(typedinst, ctx);
        ctx.parsePastStartTag(null, "AirportMetadata");
        typedinst = AirportMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(typedinst, ctx);
        ctx.parsePastCurrentEndTag(null, "AirportMetadata");
        return typedinst;
        
    }
    public JiBX_farelogix_ndcAirportMetadataType_access() {}
}
