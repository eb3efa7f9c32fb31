/*
 * Maps ListOfOfferPenaltyType objects to and from PenaltyList elements for the JiBX runtime. The
 * class keeps no state of its own: each call works only on the object and context it is given. The
 * penalty entries themselves are read and written by static methods on ListOfOfferPenaltyType.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcListOfOfferPenaltyType_access implements IUnmarshaller,IMarshaller {
    
    public final boolean isExtension(String string) {
        if (!string.equals("com.evtavan.farelogix.ndc.ListOfOfferPenaltyType")) return false;
        return true;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Tells callers whether a PenaltyList start tag is at the current position, without
        // advancing.
        return ctx.isAt(null,"PenaltyList");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) obj = ListOfOfferPenaltyType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
        ListOfOfferPenaltyType objt = (ListOfOfferPenaltyType)obj;
        // Throws JiBXException if the next start tag is not PenaltyList.
        ctx.parsePastStartTag(null,"PenaltyList");
        objt = ListOfOfferPenaltyType.JiBX_farelogix_ndc_unmarshal_1_0(objt,ctx);
        ctx.parsePastCurrentEndTag(null,"PenaltyList");
        return objt;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ListOfOfferPenaltyType objt = (ListOfOfferPenaltyType)obj;
        // No attributes are written, so the start tag is closed before the body.
        ctx.startTagNamespaces(0,"PenaltyList",new int[] {3},new String[] {"ns1"}).closeStartContent();
        ListOfOfferPenaltyType.JiBX_farelogix_ndc_marshal_1_0(objt,ctx);
        ctx.endTag(0,"PenaltyList");
        ictx.popNamespaces();
    }
}
