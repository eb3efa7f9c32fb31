/*
 * Reads and writes DayPeriodRepType objects as DayPeriod elements through the JiBX runtime, with
 * no attribute handling; the element content is delegated to static helpers on DayPeriodRepType in
 * both directions.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDayPeriodRepType_access
    implements IUnmarshaller, IMarshaller
{
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = DayPeriodRepType.JiBX_farelogix_ndc_newinstance_1_0((DayPeriodRepType) obj,
                (UnmarshallingContext)ictx);
        }
        
        // The cast requires obj to be a DayPeriodRepType, and the next one requires the runtime's
        // UnmarshallingContext implementation, or ClassCastException results.
        DayPeriodRepType instance = (DayPeriodRepType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "DayPeriod");
        instance = DayPeriodRepType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "DayPeriod");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Returns false without moving the parser, so a caller can test before calling unmarshal.
        return ictx.isAt(null, "DayPeriod");
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DayPeriodRepType instance = (DayPeriodRepType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        int[] idx = new int[] {
            0x3,
        };
        ctx.startTagNamespaces(0, "DayPeriod", idx, new String[] {
            "ns1",
        }).closeStartContent();
        // Writes DayPeriod's children between the closed start tag and the matching endTag, both
        // using namespace index 0.
        DayPeriodRepType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "DayPeriod");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        // Only the DayPeriodRepType mapping name counts as an extension here.
        return (((((((false
            || mapping.equals("com.evtavan.farelogix.ndc.DayPeriodRepType"))
            ))))));
    }
}
