/*
 * Reads and writes the OfferTermsMetadata element for the OfferTermsMetadata class through the
 * JiBX runtime, as its unmarshaller and marshaller. Each direction has an attribute step: static
 * methods on OfferTermsMetadata read or write attributes while the start tag is open, and then
 * handle child content before the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOfferTermsMetadata_access implements IUnmarshaller, IMarshaller
{
    public JiBX_farelogix_ndcOfferTermsMetadata_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext uctx) throws JiBXException {
        return uctx.isAt(null, "OfferTermsMetadata");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        
        OfferTermsMetadata inst;
        if (obj != null) {
            inst = (OfferTermsMetadata)obj;
        } else {
            inst = OfferTermsMetadata.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext)uctx);
        }
        ((UnmarshallingContext)uctx).parseToStartTag(null, "OfferTermsMetadata");
        // Attributes are read while the parser sits on the start tag that parseToStartTag reached;
        // parsePastStartTag then moves into the content.
        inst = OfferTermsMetadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "OfferTermsMetadata");
        inst = OfferTermsMetadata.JiBX_farelogix_ndc_unmarshal_2_0(inst, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "OfferTermsMetadata");
        return inst;
    }
    
    public final boolean isExtension(String type) {
        if(!type.equals("com.evtavan.farelogix.ndc.OfferTermsMetadata")) { return false; }
        return true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        
        // Makes the factory's namespace table current so index 3 below resolves; popNamespaces
        // restores the previous table afterward.
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OfferTermsMetadata inst = (OfferTermsMetadata)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "OfferTermsMetadata", new int[] { 3 }, new String[] { "ns1" });
        // Must stay between startTagNamespaces and closeStartContent, since attributes can only be
        // added to an open start tag.
        OfferTermsMetadata.JiBX_farelogix_ndc_marshalAttr_2_0(inst, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).closeStartContent();
        OfferTermsMetadata.JiBX_farelogix_ndc_marshal_2_0(inst, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "OfferTermsMetadata");
        mctx.popNamespaces();
    }
}
