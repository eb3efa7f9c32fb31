/*
 * Binds DatePeriodRepType objects to a DatePeriod element for the JiBX runtime, with static
 * helpers on DatePeriodRepType reading and writing the element's content. Element name and type
 * name differ, so the element name DatePeriod is what unmarshal, isPresent and marshal must all
 * use.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDatePeriodRepType_access
    implements IUnmarshaller, IMarshaller
{
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            // A caller-supplied object is filled in place; only a null one triggers the factory
            // method.
            obj = DatePeriodRepType.JiBX_farelogix_ndc_newinstance_1_0((DatePeriodRepType) obj,
                (UnmarshallingContext)ictx);
        }
        
        DatePeriodRepType instance = (DatePeriodRepType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "DatePeriod");
        instance = DatePeriodRepType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        // Runs only after the content helper, so the parser has moved through the children to the
        // closing tag it consumes here.
        ctx.parsePastCurrentEndTag(null, "DatePeriod");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "DatePeriod");
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DatePeriodRepType instance = (DatePeriodRepType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        int[] idx = new int[] {
            0x3,
        };
        ctx.startTagNamespaces(0, "DatePeriod", idx, new String[] {
            "ns1",
        }).closeStartContent();
        DatePeriodRepType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "DatePeriod");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        // Matches only the DatePeriodRepType mapping name, not the element name DatePeriod.
        return (((((((false
            || mapping.equals("com.evtavan.farelogix.ndc.DatePeriodRepType"))
            ))))));
    }
}
