/*
 * Maps an AircraftSummaryType object to and from an Equipment XML element through the JiBX runtime
 * contexts. The element name differs from the class name, so isPresent and every tag call must use
 * Equipment. Each direction handles attributes first and then child content, using static helpers
 * on AircraftSummaryType.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAircraftSummaryType_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String mapping) {
        // Returns true only for the exact name AircraftSummaryType; a null mapping throws
        // NullPointerException.
        return mapping.equals("com.evtavan.farelogix.ndc.AircraftSummaryType");
    }
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AircraftSummaryType typedobj = (AircraftSummaryType)obj;
        ctx.startTagNamespaces(0, "Equipment", new int[] { 3 }, new String[] { "ns1" });
        // Attributes must be written before closeStartContent ends the start tag; after that only
        // content can follow.
        AircraftSummaryType.JiBX_farelogix_ndc_marshalAttr_2_0(typedobj, ctx);
        ctx.closeStartContent();
        AircraftSummaryType.JiBX_farelogix_ndc_marshal_2_0(typedobj, ctx);
        ctx.endTag(0, "Equipment");
        ictx.popNamespaces();
        
    }
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException { return ictx.isAt(null, "Equipment"); }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AircraftSummaryType typedinst;
        if (obj == null) typedinst = AircraftSummaryType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx); 
        else typedinst = (AircraftSummaryType)obj;
        // Positions the parser on the start tag without consuming it, so the attribute helper can
        // still read its attributes before parsePastStartTag moves into the content.
        ctx.parseToStartTag(null, "Equipment");
        typedinst = AircraftSummaryType.JiBX_farelogix_ndc_unmarshalAttr_2_0(typedinst, ctx);
        ctx.parsePastStartTag(null, "Equipment");
        typedinst = AircraftSummaryType.JiBX_farelogix_ndc_unmarshal_2_0(typedinst, ctx);
        ctx.parsePastCurrentEndTag(null, "Equipment");
        return typedinst;
        
    }
    public JiBX_farelogix_ndcAircraftSummaryType_access() {}
}
