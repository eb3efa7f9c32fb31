/*
 * Converts OfferReferences objects to and from the OfferReferences XML element for the JiBX
 * runtime. isPresent lets the runtime test for the element before calling unmarshal, which wraps a
 * static content reader on OfferReferences between the start and end tags. marshal writes the same
 * shape back out.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOfferReferences_access implements IUnmarshaller, IMarshaller
{
    public JiBX_farelogix_ndcOfferReferences_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext uctx) throws JiBXException {
        return uctx.isAt(null, "OfferReferences");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        
        OfferReferences inst;
        // Reuses the given object so data is read into it; otherwise a new OfferReferences is
        // made.
        if (obj != null) {
            inst = (OfferReferences)obj;
        } else {
            inst = OfferReferences.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
        }
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "OfferReferences");
        // Child content is read before parsePastCurrentEndTag, which then expects the
        // OfferReferences end tag.
        inst = OfferReferences.JiBX_farelogix_ndc_unmarshal_1_0(inst, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "OfferReferences");
        return inst;
    }
    
    public final boolean isExtension(String type) {
        if(!type.equals("com.evtavan.farelogix.ndc.OfferReferences")) { return false; }
        return true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OfferReferences inst = (OfferReferences)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "OfferReferences", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        // Content is written only after closeStartContent has closed the start tag.
        OfferReferences.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "OfferReferences");
        mctx.popNamespaces();
    }
}
