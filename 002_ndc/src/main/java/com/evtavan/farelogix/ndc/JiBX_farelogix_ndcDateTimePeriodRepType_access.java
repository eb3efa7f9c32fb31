/*
 * Converts between DateTimePeriodRepType objects and the DateTimePeriod element for the JiBX
 * runtime. unmarshal and marshal mirror each other, wrapping a call to the type's static content
 * helper in start- and end-tag handling, and isPresent lets a caller check for the element first.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDateTimePeriodRepType_access
    implements IUnmarshaller, IMarshaller
{
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = DateTimePeriodRepType.
                JiBX_farelogix_ndc_newinstance_1_0((DateTimePeriodRepType) obj, (UnmarshallingContext)ictx);
        }
        
        DateTimePeriodRepType instance = (DateTimePeriodRepType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Passes the start tag in one step since no attributes are read; the content helper then
        // starts at the first child.
        ctx.parsePastStartTag(null, "DateTimePeriod");
        instance = DateTimePeriodRepType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "DateTimePeriod");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "DateTimePeriod");
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DateTimePeriodRepType instance = (DateTimePeriodRepType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        int[] idx = new int[] {
            0x3,
        };
        // With no attributes to emit, the start tag is closed right after the namespace
        // declaration for prefix ns1.
        ctx.startTagNamespaces(0, "DateTimePeriod", idx, new String[] {
            "ns1",
        }).closeStartContent();
        DateTimePeriodRepType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "DateTimePeriod");
        // Pops the namespace set pushed at the start of marshal; without it the factory's set
        // would stay on the context's stack for the caller.
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        return (((((((false
            || mapping.equals("com.evtavan.farelogix.ndc.DateTimePeriodRepType"))
            ))))));
    }
}
