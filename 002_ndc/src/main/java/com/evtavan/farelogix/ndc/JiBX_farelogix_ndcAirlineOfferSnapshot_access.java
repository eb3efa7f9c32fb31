/*
 * Serializes an AirlineOfferSnapshot object as an AirlineOfferSnapshot element and parses it back
 * through the JiBX runtime. Both marshal and unmarshal follow the same order: start tag,
 * attributes, content, end tag. Each middle step is handed to a static helper on
 * AirlineOfferSnapshot. The class keeps no fields.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAirlineOfferSnapshot_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.AirlineOfferSnapshot");
    }
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The namespaces pushed here stay in effect until popNamespaces runs after the end tag;
        // removing either call leaves the context's namespace stack unbalanced for later elements.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AirlineOfferSnapshot typedobj = (AirlineOfferSnapshot)obj;
        ctx.startTagNamespaces(0, "AirlineOfferSnapshot", new int[] { 3 }, new String[] { "ns1" });
        AirlineOfferSnapshot.JiBX_farelogix_ndc_marshalAttr_2_0(typedobj, ctx);
        ctx.closeStartContent();
        AirlineOfferSnapshot.JiBX_farelogix_ndc_marshal_2_0(typedobj, ctx);
        ctx.endTag(0, "AirlineOfferSnapshot");
        ictx.popNamespaces();
        
    }
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException { return ictx.isAt(null, "AirlineOfferSnapshot"); }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AirlineOfferSnapshot typedinst;
        if (obj == null) typedinst = AirlineOfferSnapshot.JiBX_farelogix_ndc_newinstance_2_0(null, ctx); 
        else typedinst = (AirlineOfferSnapshot)obj;
        ctx.parseToStartTag(null, "AirlineOfferSnapshot");
        // The helper returns the instance it filled, and the result is reassigned rather than
        // assumed to be the same object.
        typedinst = AirlineOfferSnapshot.JiBX_farelogix_ndc_unmarshalAttr_2_0(typedinst, ctx);
        ctx.parsePastStartTag(null, "AirlineOfferSnapshot");
        typedinst = AirlineOfferSnapshot.JiBX_farelogix_ndc_unmarshal_2_0(typedinst, ctx);
        ctx.parsePastCurrentEndTag(null, "AirlineOfferSnapshot");
        // Returns the filled object, which is the caller's obj when one was passed.
        return typedinst;
        
    }
    public JiBX_farelogix_ndcAirlineOfferSnapshot_access() {}
}
