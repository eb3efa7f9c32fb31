/*
 * Reads and writes the OfferPenaltyMetadata element for the OfferPenaltyMetadata class through the
 * JiBX runtime, which calls isPresent and unmarshal on input and marshal on output. Tag handling
 * stays here, while attributes and child content go to static methods on OfferPenaltyMetadata.
 * Both directions follow the fixed order start tag, attributes, content, end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOfferPenaltyMetadata_access implements IUnmarshaller, IMarshaller
{
    public JiBX_farelogix_ndcOfferPenaltyMetadata_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext uctx) throws JiBXException {
        return uctx.isAt(null, "OfferPenaltyMetadata");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        
        OfferPenaltyMetadata inst;
        // A caller-supplied object is filled in place; a new one is made only when obj is null.
        if (obj != null) {
            inst = (OfferPenaltyMetadata)obj;
        } else {
            inst = OfferPenaltyMetadata.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext)uctx);
        }
        ((UnmarshallingContext)uctx).parseToStartTag(null, "OfferPenaltyMetadata");
        // Runs between parseToStartTag and parsePastStartTag because attributes can only be read
        // while the parser still sits on the start tag.
        inst = OfferPenaltyMetadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "OfferPenaltyMetadata");
        inst = OfferPenaltyMetadata.JiBX_farelogix_ndc_unmarshal_2_0(inst, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "OfferPenaltyMetadata");
        return inst;
    }
    
    public final boolean isExtension(String type) {
        if(!type.equals("com.evtavan.farelogix.ndc.OfferPenaltyMetadata")) { return false; }
        return true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OfferPenaltyMetadata inst = (OfferPenaltyMetadata)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "OfferPenaltyMetadata", new int[] { 3 }, new String[] { "ns1" });
        // Attributes go out while the start tag is still open, so this call must stay before
        // closeStartContent.
        OfferPenaltyMetadata.JiBX_farelogix_ndc_marshalAttr_2_0(inst, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).closeStartContent();
        OfferPenaltyMetadata.JiBX_farelogix_ndc_marshal_2_0(inst, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "OfferPenaltyMetadata");
        mctx.popNamespaces();
    }
}
