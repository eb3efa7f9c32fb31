/*
 * Reads and writes the CurrentAirlineInfo element for the JiBX runtime, mapping it to a
 * CurrentAirlineInfo object whose static helpers handle attributes and child content. Both
 * directions keep the order start tag, attributes, content, end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcCurrentAirlineInfo_access
    implements IUnmarshaller, IMarshaller
{
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            // With no target supplied, the class's factory method makes one; obj is still null
            // here, so null is what the cast passes.
            obj = CurrentAirlineInfo.JiBX_farelogix_ndc_newinstance_2_0((CurrentAirlineInfo) obj, (UnmarshallingContext)ictx);
        }
        
        CurrentAirlineInfo instance = (CurrentAirlineInfo)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Positions on the start tag without consuming it, since attributes are readable only
        // there; the attribute helper must run before parsePastStartTag.
        ctx.parseToStartTag(null, "CurrentAirlineInfo");
        instance = CurrentAirlineInfo.JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
        ctx.parsePastStartTag(null, "CurrentAirlineInfo");
        instance = CurrentAirlineInfo.JiBX_farelogix_ndc_unmarshal_2_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "CurrentAirlineInfo");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "CurrentAirlineInfo");
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        CurrentAirlineInfo instance = (CurrentAirlineInfo)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        int[] idx = new int[] {
            0x3,
        };
        ctx.startTagNamespaces(0, "CurrentAirlineInfo", idx, new String[] {
            "ns1",
        });
        // Attributes go out before closeStartContent ends the start tag.
        CurrentAirlineInfo.JiBX_farelogix_ndc_marshalAttr_2_0(instance, ctx);
        ctx.closeStartContent();
        CurrentAirlineInfo.JiBX_farelogix_ndc_marshal_2_0(instance, ctx);
        ctx.endTag(0, "CurrentAirlineInfo");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        // True only for this class's exact mapping name; a null mapping throws
        // NullPointerException.
        return (((((((false
            || mapping.equals("com.evtavan.farelogix.ndc.CurrentAirlineInfo"))
            ))))));
    }
}
