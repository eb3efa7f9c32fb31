/*
 * Reads and writes an AirportCode object as an AirportCode XML element through the JiBX runtime
 * contexts. The tag calls live here, and attributes and content are handled between them by static
 * helpers on AirportCode. No state is kept between calls.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAirportCode_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.AirportCode");
    }
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // These casts assume the JiBX runtime's implementation classes; any other context
        // implementation fails with ClassCastException.
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AirportCode typedobj = (AirportCode)obj;
        ctx.startTagNamespaces(0, "AirportCode", new int[] { 3 }, new String[] { "ns1" });
        AirportCode.JiBX_farelogix_ndc_marshalAttr_1_0(typedobj, ctx);
        ctx.closeStartContent();
        AirportCode.JiBX_farelogix_ndc_marshal_1_0(typedobj, ctx);
        ctx.endTag(0, "AirportCode");
        ictx.popNamespaces();
        
    }
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException { return ictx.isAt(null, "AirportCode"); }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AirportCode typedinst;
        // A null obj means a new AirportCode is built by the type's factory helper; a non-null obj
        // is reused and must be an AirportCode.
        if (obj == null) typedinst = AirportCode.JiBX_farelogix_ndc_newinstance_1_0(null, ctx); 
        else typedinst = (AirportCode)obj;
        ctx.parseToStartTag(null, "AirportCode");
        typedinst = AirportCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(typedinst, ctx);
        ctx.parsePastStartTag(null, "AirportCode");
        typedinst = AirportCode.JiBX_farelogix_ndc_unmarshal_1_0(typedinst, ctx);
        // Moves past the closing AirportCode tag so the caller's parsing resumes after this
        // element.
        ctx.parsePastCurrentEndTag(null, "AirportCode");
        return typedinst;
        
    }
    public JiBX_farelogix_ndcAirportCode_access() {}
}
