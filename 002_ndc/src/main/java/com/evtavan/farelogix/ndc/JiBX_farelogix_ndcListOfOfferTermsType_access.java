/*
 * Reads and writes a ListOfOfferTermsType as a TermsList element for JiBX. Because TermsList
 * carries attributes, both directions call into the type twice. The first call handles attributes
 * while the start tag is still open, and the second handles the child content, before the end tag
 * is dealt with.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcListOfOfferTermsType_access implements IUnmarshaller,IMarshaller {
    
    public final boolean isExtension(String string) {
        if (!string.equals("com.evtavan.farelogix.ndc.ListOfOfferTermsType")) return false;
        return true;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null,"TermsList");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) obj = ListOfOfferTermsType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
        ListOfOfferTermsType objt = (ListOfOfferTermsType)obj;
        // Positions at the TermsList start tag without consuming it, so its attributes can still
        // be read in the next step.
        ctx.parseToStartTag(null,"TermsList");
        objt = ListOfOfferTermsType.JiBX_farelogix_ndc_unmarshalAttr_1_0(objt,ctx);
        // Consumes the start tag only after the attributes are read; swapping these two steps
        // would skip the attributes.
        ctx.parsePastStartTag(null,"TermsList");
        objt = ListOfOfferTermsType.JiBX_farelogix_ndc_unmarshal_1_0(objt,ctx);
        ctx.parsePastCurrentEndTag(null,"TermsList");
        return objt;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ListOfOfferTermsType objt = (ListOfOfferTermsType)obj;
        // The start tag stays open here so the attribute call below can add to it.
        ctx.startTagNamespaces(0,"TermsList",new int[] {3},new String[] {"ns1"});
        ListOfOfferTermsType.JiBX_farelogix_ndc_marshalAttr_1_0(objt,ctx);
        // Closed only after the attributes are written, because no attribute can be added once
        // child content begins.
        ctx.closeStartContent();
        ListOfOfferTermsType.JiBX_farelogix_ndc_marshal_1_0(objt,ctx);
        ctx.endTag(0,"TermsList");
        ictx.popNamespaces();
    }
}
