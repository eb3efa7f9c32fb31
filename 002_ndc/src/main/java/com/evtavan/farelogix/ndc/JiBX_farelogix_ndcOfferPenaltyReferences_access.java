/*
 * Maps the OfferPenaltyReferences class to an XML element of the same name for the JiBX runtime,
 * serving as both unmarshaller and marshaller. Unmarshalling steps past the start tag, lets
 * OfferPenaltyReferences read the child content, then steps past the matching end tag. Marshalling
 * mirrors that, with no attribute step.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOfferPenaltyReferences_access implements IUnmarshaller, IMarshaller
{
    public JiBX_farelogix_ndcOfferPenaltyReferences_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext uctx) throws JiBXException {
        return uctx.isAt(null, "OfferPenaltyReferences");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        
        OfferPenaltyReferences inst;
        // When obj is null a fresh instance comes from the class's factory method, with null as
        // its first argument.
        if (obj != null) {
            inst = (OfferPenaltyReferences)obj;
        } else {
            inst = OfferPenaltyReferences.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
        }
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "OfferPenaltyReferences");
        inst = OfferPenaltyReferences.JiBX_farelogix_ndc_unmarshal_1_0(inst, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "OfferPenaltyReferences");
        return inst;
    }
    
    public final boolean isExtension(String type) {
        // True only for this exact class name; a null type would throw, since equals is called on
        // it.
        if(!type.equals("com.evtavan.farelogix.ndc.OfferPenaltyReferences")) { return false; }
        return true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        
        // Pushed before the start tag and popped after the end tag, so the enclosing element's
        // namespaces return once this one is done.
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OfferPenaltyReferences inst = (OfferPenaltyReferences)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "OfferPenaltyReferences", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        OfferPenaltyReferences.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "OfferPenaltyReferences");
        mctx.popNamespaces();
    }
}
