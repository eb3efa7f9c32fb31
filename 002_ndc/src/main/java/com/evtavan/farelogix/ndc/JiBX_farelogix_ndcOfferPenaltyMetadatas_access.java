/*
 * Reads and writes the OfferPenaltyMetadatas element for the OfferPenaltyMetadatas class through
 * the JiBX runtime, acting as both its unmarshaller and marshaller. The element has no attributes
 * here, so each direction only opens the tag, hands child content to a static method on
 * OfferPenaltyMetadatas, and closes the tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOfferPenaltyMetadatas_access implements IUnmarshaller, IMarshaller
{
    public JiBX_farelogix_ndcOfferPenaltyMetadatas_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext uctx) throws JiBXException {
        // Passes null as the namespace, so only the local name OfferPenaltyMetadatas is given for
        // the check.
        return uctx.isAt(null, "OfferPenaltyMetadatas");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        
        OfferPenaltyMetadatas inst;
        if (obj != null) {
            inst = (OfferPenaltyMetadatas)obj;
        } else {
            inst = OfferPenaltyMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
        }
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "OfferPenaltyMetadatas");
        // Keeps whatever instance the content reader returns rather than the one passed in.
        inst = OfferPenaltyMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(inst, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "OfferPenaltyMetadatas");
        return inst;
    }
    
    public final boolean isExtension(String type) {
        if(!type.equals("com.evtavan.farelogix.ndc.OfferPenaltyMetadatas")) { return false; }
        return true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OfferPenaltyMetadatas inst = (OfferPenaltyMetadatas)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "OfferPenaltyMetadatas", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        OfferPenaltyMetadatas.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "OfferPenaltyMetadatas");
        mctx.popNamespaces();
    }
}
