/*
 * Reads and writes the OnTimePerformance element for the OnTimePerformance class through the JiBX
 * runtime. The element carries only attributes: unmarshal reads them on the start tag and then
 * skips to the end tag. marshal writes them and closes the tag as an empty element, with static
 * methods on OnTimePerformance doing the attribute work.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOnTimePerformance_access implements IUnmarshaller, IMarshaller
{
    public JiBX_farelogix_ndcOnTimePerformance_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext uctx) throws JiBXException {
        return uctx.isAt(null, "OnTimePerformance");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        
        OnTimePerformance inst;
        if (obj != null) {
            inst = (OnTimePerformance)obj;
        } else {
            inst = OnTimePerformance.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
        }
        ((UnmarshallingContext)uctx).parseToStartTag(null, "OnTimePerformance");
        // No content reader follows, so after the attributes the parser goes past the start tag
        // and straight to the end tag.
        inst = OnTimePerformance.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "OnTimePerformance");
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "OnTimePerformance");
        return inst;
    }
    
    public final boolean isExtension(String type) {
        if(!type.equals("com.evtavan.farelogix.ndc.OnTimePerformance")) { return false; }
        return true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OnTimePerformance inst = (OnTimePerformance)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "OnTimePerformance", new int[] { 3 }, new String[] { "ns1" });
        // closeStartEmpty ends the element in its start tag, so no endTag call follows.
        OnTimePerformance.JiBX_farelogix_ndc_marshalAttr_1_0(inst, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).closeStartEmpty();
        mctx.popNamespaces();
    }
}
