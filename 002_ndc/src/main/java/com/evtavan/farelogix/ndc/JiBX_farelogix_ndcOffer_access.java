/*
 * Reads and writes the Offer element for the Offer class through the JiBX runtime, as both
 * unmarshaller and marshaller. The element has no attributes here; unmarshal and marshal each
 * frame one static content method on Offer with the start and end tags. marshal holds the
 * factory's namespace table in place for the whole element.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOffer_access implements IUnmarshaller, IMarshaller
{
    public JiBX_farelogix_ndcOffer_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext uctx) throws JiBXException {
        // Checks for an element named Offer, with null given as the namespace.
        return uctx.isAt(null, "Offer");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        
        Offer inst;
        if (obj != null) {
            inst = (Offer)obj;
        } else {
            inst = Offer.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
        }
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "Offer");
        // Takes inst from the return value, so the result is whatever this method returns.
        inst = Offer.JiBX_farelogix_ndc_unmarshal_1_0(inst, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "Offer");
        return inst;
    }
    
    public final boolean isExtension(String type) {
        if(!type.equals("com.evtavan.farelogix.ndc.Offer")) { return false; }
        return true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        Offer inst = (Offer)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "Offer", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        Offer.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "Offer");
        mctx.popNamespaces();
    }
}
