/*
 * Connects the OfferTermsMetadatas class to an XML element of the same name for the JiBX runtime,
 * implementing both unmarshalling and marshalling. Tags are handled here and child content by
 * static methods on OfferTermsMetadatas. The element carries no attributes, so each side goes
 * straight from start tag to content to end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOfferTermsMetadatas_access implements IUnmarshaller, IMarshaller
{
    public JiBX_farelogix_ndcOfferTermsMetadatas_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext uctx) throws JiBXException {
        return uctx.isAt(null, "OfferTermsMetadatas");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        
        OfferTermsMetadatas inst;
        if (obj != null) {
            // Fills a caller-supplied object in place; a null obj gets a new one from the factory
            // method.
            inst = (OfferTermsMetadatas)obj;
        } else {
            inst = OfferTermsMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
        }
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "OfferTermsMetadatas");
        inst = OfferTermsMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(inst, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "OfferTermsMetadatas");
        return inst;
    }
    
    public final boolean isExtension(String type) {
        // Accepts only the exact class name OfferTermsMetadatas; any other name returns false.
        if(!type.equals("com.evtavan.farelogix.ndc.OfferTermsMetadatas")) { return false; }
        return true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OfferTermsMetadatas inst = (OfferTermsMetadatas)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "OfferTermsMetadatas", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        // Child content is written after the start tag is closed and before endTag.
        OfferTermsMetadatas.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "OfferTermsMetadatas");
        mctx.popNamespaces();
    }
}
