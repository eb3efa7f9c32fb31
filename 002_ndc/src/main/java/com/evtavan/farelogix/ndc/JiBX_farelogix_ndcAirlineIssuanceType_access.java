/*
 * Turns an AirlineIssuanceType object into an IssuingAirlineInfo element and back through the JiBX
 * runtime contexts. Only the surrounding tags are handled here; child content goes through static
 * helpers on AirlineIssuanceType, and the start tag carries no attributes.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAirlineIssuanceType_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.AirlineIssuanceType");
    }
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AirlineIssuanceType typedobj = (AirlineIssuanceType)obj;
        ctx.startTagNamespaces(0, "IssuingAirlineInfo", new int[] { 3 }, new String[] { "ns1" });
        // Nothing is written onto the start tag, so it is closed straight away, before the content
        // helper runs.
        ctx.closeStartContent();
        AirlineIssuanceType.JiBX_farelogix_ndc_marshal_1_0(typedobj, ctx);
        ctx.endTag(0, "IssuingAirlineInfo");
        ictx.popNamespaces();
        
    }
    /**
     * Lets a caller test whether the parser is at an IssuingAirlineInfo element before calling
     * unmarshal.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException { return ictx.isAt(null, "IssuingAirlineInfo"); }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AirlineIssuanceType typedinst;
        if (obj == null) typedinst = AirlineIssuanceType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx); 
        else typedinst = (AirlineIssuanceType)obj;
        // With no attributes to read, the start tag is consumed in one step instead of first being
        // parsed up to.
        ctx.parsePastStartTag(null, "IssuingAirlineInfo");
        typedinst = AirlineIssuanceType.JiBX_farelogix_ndc_unmarshal_1_0(typedinst, ctx);
        ctx.parsePastCurrentEndTag(null, "IssuingAirlineInfo");
        return typedinst;
        
    }
    public JiBX_farelogix_ndcAirlineIssuanceType_access() {}
}
