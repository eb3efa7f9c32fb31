package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX extension handling class for
 * com.evtavan.farelogix.ndc.StayPeriodDateRangeType (generated).
 */
public class JiBX_farelogix_ndcStayPeriodDateRangeType_access
 implements IUnmarshaller, IMarshaller
{
    
    /**
     * Exact match only; any other mapping name returns false.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.StayPeriodDateRangeType") ? false : true;
    }
    
    /**
     * Tests the current element name without moving the parser.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "StayPeriodDateRange");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
     throws JiBXException {
        
        // validate and convert parameters for use, create new object as needed
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A null obj yields a fresh instance; a non-null one is reused and filled in place.
        StayPeriodDateRangeType inst;
        if (obj == null) {
            inst = StayPeriodDateRangeType.JiBX_farelogix_ndc_newinstance_1_0
                (null, ctx);
        } else {
            inst = (StayPeriodDateRangeType)obj;
        }
        
        // unmarshal attributes defined in this class and superclasses
        ctx.parseToStartTag(null, "StayPeriodDateRange");
        // Attributes must be read before the parser moves past the start tag.
        inst = StayPeriodDateRangeType.JiBX_farelogix_ndc_unmarshalAttr_1_0
            (inst, ctx);
        // unmarshal contents defined in this class and superclasses
        ctx.parsePastStartTag(null, "StayPeriodDateRange");
        inst = StayPeriodDateRangeType.JiBX_farelogix_ndc_unmarshal_1_0
            (inst, ctx);
        // Moves the parser past this element's end tag for the caller.
        ctx.parsePastCurrentEndTag(null, "StayPeriodDateRange");
        
        // return the completed object
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx)
     throws JiBXException {
        ictx.pushNamespaces
         ("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // validate and convert parameters for use
        MarshallingContext ctx = (MarshallingContext)ictx;
        StayPeriodDateRangeType inst = (StayPeriodDateRangeType)obj;
        
        // marshal attributes defined in this class and superclasses
        // marshal open start tag if required
        ctx.startTagNamespaces
         (0, "StayPeriodDateRange", new int[] {3}, new String[]
         {"ns1"});
        // Attribute output is valid only while the start tag is still open, that is, before
        // closeStartContent.
        StayPeriodDateRangeType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        // marshal contents defined in this class and superclasses
        StayPeriodDateRangeType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "StayPeriodDateRange");
        // Pops the namespaces pushed on entry; a JiBXException thrown before this leaves them
        // pushed.
        ictx.popNamespaces();
        
    }
}
