/*
 * Maps a QuarterPeriodRepType object to and from an XML element named QuarterPeriod, not after the
 * class, through the class's static JiBX methods. Because the element name and class name differ,
 * isPresent, unmarshal and marshal test and write QuarterPeriod, while isExtension matches the
 * class name.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcQuarterPeriodRepType_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcQuarterPeriodRepType_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "QuarterPeriod");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) {
            // Null input gets a new QuarterPeriodRepType; otherwise the given object is reused and
            // filled.
            obj = QuarterPeriodRepType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        QuarterPeriodRepType inst = (QuarterPeriodRepType)obj;
        
        ctx.parsePastStartTag(null, "QuarterPeriod");
        inst = QuarterPeriodRepType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "QuarterPeriod");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        QuarterPeriodRepType inst = (QuarterPeriodRepType)obj;
        // The tag name QuarterPeriod must match the one checked in isPresent and unmarshal, or
        // output written here could not be read back by this class.
        ctx.startTagNamespaces(0, "QuarterPeriod", 
                                      new int[] { 3 },
                                      new String[] { "ns1" });
                ctx.closeStartContent();
        QuarterPeriodRepType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "QuarterPeriod");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        boolean match = false;
        // Compares against the class name, not the element name QuarterPeriod.
        if (uri.equals("com.evtavan.farelogix.ndc.QuarterPeriodRepType")) {
            match = true;
        }
        return match;
    }
}
