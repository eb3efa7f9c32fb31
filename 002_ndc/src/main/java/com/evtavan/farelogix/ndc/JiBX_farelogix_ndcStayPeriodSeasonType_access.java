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
 * com.evtavan.farelogix.ndc.StayPeriodSeasonType (generated).
 */
public class JiBX_farelogix_ndcStayPeriodSeasonType_access
 implements IUnmarshaller, IMarshaller
{
    
    /**
     * Exact mapping name match only.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.StayPeriodSeasonType") ? false : true;
    }
    
    /**
     * Peeks only; the parser position is unchanged.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "StayPeriodSeason");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
     throws JiBXException {
        
        // validate and convert parameters for use, create new object as needed
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A supplied obj must already be a StayPeriodSeasonType, or the cast fails.
        StayPeriodSeasonType inst;
        if (obj == null) {
            inst = StayPeriodSeasonType.JiBX_farelogix_ndc_newinstance_1_0
                (null, ctx);
        } else {
            inst = (StayPeriodSeasonType)obj;
        }
        
        // unmarshal attributes defined in this class and superclasses
        ctx.parseToStartTag(null, "StayPeriodSeason");
        // Reads attributes while still on the start tag; after parsePastStartTag they are no
        // longer reachable.
        inst = StayPeriodSeasonType.JiBX_farelogix_ndc_unmarshalAttr_1_0
            (inst, ctx);
        // unmarshal contents defined in this class and superclasses
        ctx.parsePastStartTag(null, "StayPeriodSeason");
        inst = StayPeriodSeasonType.JiBX_farelogix_ndc_unmarshal_1_0
            (inst, ctx);
        // Ends just after the closing tag, which is where the enclosing unmarshaller expects to
        // resume.
        ctx.parsePastCurrentEndTag(null, "StayPeriodSeason");
        
        // return the completed object
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx)
     throws JiBXException {
        ictx.pushNamespaces
         ("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // validate and convert parameters for use
        MarshallingContext ctx = (MarshallingContext)ictx;
        StayPeriodSeasonType inst = (StayPeriodSeasonType)obj;
        
        // marshal attributes defined in this class and superclasses
        // marshal open start tag if required
        ctx.startTagNamespaces
         (0, "StayPeriodSeason", new int[] {3}, new String[]
         {"ns1"});
        // Must fall between startTagNamespaces and closeStartContent.
        StayPeriodSeasonType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        // marshal contents defined in this class and superclasses
        StayPeriodSeasonType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "StayPeriodSeason");
        // Balances the earlier pushNamespaces call.
        ictx.popNamespaces();
        
    }
}
