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
 * com.evtavan.farelogix.ndc.SrvcLocationAirportType (generated).
 */
public class JiBX_farelogix_ndcSrvcLocationAirportType_access
 implements IUnmarshaller, IMarshaller
{
    
    /**
     * Returns true only for the exact mapping name; a null mapping throws.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.SrvcLocationAirportType") ? false : true;
    }
    
    /**
     * Checks the current element name only; it does not consume any input.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "AirportFulfillmentLocation");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
     throws JiBXException {
        
        // validate and convert parameters for use, create new object as needed
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        SrvcLocationAirportType inst;
        // A supplied obj must be a SrvcLocationAirportType, or the cast throws ClassCastException.
        if (obj == null) {
            inst = SrvcLocationAirportType.JiBX_farelogix_ndc_newinstance_1_0
                (null, ctx);
        } else {
            inst = (SrvcLocationAirportType)obj;
        }
        
        // unmarshal attributes defined in this class and superclasses
        ctx.parseToStartTag(null, "AirportFulfillmentLocation");
        // Attributes are read while the parser is still on the start tag; moving this after
        // parsePastStartTag would lose them.
        inst = SrvcLocationAirportType.JiBX_farelogix_ndc_unmarshalAttr_1_0
            (inst, ctx);
        // unmarshal contents defined in this class and superclasses
        ctx.parsePastStartTag(null, "AirportFulfillmentLocation");
        inst = SrvcLocationAirportType.JiBX_farelogix_ndc_unmarshal_1_0
            (inst, ctx);
        // Consumes the end tag so the caller resumes at the next sibling.
        ctx.parsePastCurrentEndTag(null, "AirportFulfillmentLocation");
        
        // return the completed object
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx)
     throws JiBXException {
        ictx.pushNamespaces
         ("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // validate and convert parameters for use
        MarshallingContext ctx = (MarshallingContext)ictx;
        SrvcLocationAirportType inst = (SrvcLocationAirportType)obj;
        
        // marshal attributes defined in this class and superclasses
        // marshal open start tag if required
        ctx.startTagNamespaces
         (0, "AirportFulfillmentLocation", new int[] {3}, new String[]
         {"ns1"});
        // Attributes must be written after startTagNamespaces and before closeStartContent, since
        // the start tag is still open only in that window.
        SrvcLocationAirportType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        // marshal contents defined in this class and superclasses
        SrvcLocationAirportType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "AirportFulfillmentLocation");
        // Balances the pushNamespaces at the top of marshal.
        ictx.popNamespaces();
        
    }
}
