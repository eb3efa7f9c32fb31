/*
 * Converts DepartureCode objects to and from the DepartureCode element for the JiBX runtime,
 * handling both attributes and child content through static helpers on DepartureCode. Reading
 * peeks at the start tag for attributes before consuming it; writing emits attributes before
 * closing the start tag, so each direction splits the work into an attribute step and a content
 * step.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDepartureCode_access
    implements IUnmarshaller, IMarshaller
{
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = DepartureCode.JiBX_farelogix_ndc_newinstance_1_0((DepartureCode) obj,
                (UnmarshallingContext)ictx);
        }
        
        DepartureCode instance = (DepartureCode)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // The parser must stay on the start tag for the attribute helper, which is why
        // parseToStartTag is used here instead of parsePastStartTag.
        ctx.parseToStartTag(null, "DepartureCode");
        instance = DepartureCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "DepartureCode");
        instance = DepartureCode.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "DepartureCode");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "DepartureCode");
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DepartureCode instance = (DepartureCode)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        int[] idx = new int[] {
            0x3,
        };
        ctx.startTagNamespaces(0, "DepartureCode", idx, new String[] {
            "ns1",
        });
        // Must come between startTagNamespaces and closeStartContent, the only window in which
        // attributes can be added.
        DepartureCode.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.closeStartContent();
        DepartureCode.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "DepartureCode");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        return (((((((false
            || mapping.equals("com.evtavan.farelogix.ndc.DepartureCode"))
            ))))));
    }
}
