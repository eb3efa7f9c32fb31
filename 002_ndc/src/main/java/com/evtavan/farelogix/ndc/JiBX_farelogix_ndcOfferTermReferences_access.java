/*
 * Handles the OfferTermReferences element for the OfferTermReferences class under the JiBX
 * runtime, both reading it into an object and writing an object out. Each side wraps one static
 * content method on OfferTermReferences with tag handling, and no attributes are read or written
 * for this element.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOfferTermReferences_access implements IUnmarshaller, IMarshaller
{
    public JiBX_farelogix_ndcOfferTermReferences_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext uctx) throws JiBXException {
        // The runtime calls this before unmarshal to see whether the current element is
        // OfferTermReferences.
        return uctx.isAt(null, "OfferTermReferences");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        
        OfferTermReferences inst;
        if (obj != null) {
            inst = (OfferTermReferences)obj;
        } else {
            inst = OfferTermReferences.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
        }
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "OfferTermReferences");
        // The returned instance replaces inst, so the object handed back is the one this method
        // produced.
        inst = OfferTermReferences.JiBX_farelogix_ndc_unmarshal_1_0(inst, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "OfferTermReferences");
        return inst;
    }
    
    public final boolean isExtension(String type) {
        if(!type.equals("com.evtavan.farelogix.ndc.OfferTermReferences")) { return false; }
        return true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OfferTermReferences inst = (OfferTermReferences)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "OfferTermReferences", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        // Writes child content between the closed start tag and the end tag named
        // OfferTermReferences with namespace index 0.
        OfferTermReferences.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "OfferTermReferences");
        mctx.popNamespaces();
    }
}
