/*
 * Reads and writes a complete AgencyData element, tags included, by placing AgencyData's static
 * content helpers between start and end tag handling.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSAgencyData_access implements IUnmarshaller, IMarshaller {
    
    final public boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return (ctx.isAt(null, "AgencyData"));
    }
    
    /**
     * Creates an AgencyData only when the caller passes null. The start tag must be consumed
     * before the content reader runs and the matching end tag after it, or the parser is left
     * misaligned for the next sibling.
     */
    final public Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        
        if (obj == null) obj = AgencyData.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
        AgencyData userObj = (AgencyData)obj;
        
        ctx.parsePastStartTag(null, "AgencyData");
        obj = AgencyData.JiBX_binding_PNRViewRS_unmarshal_1_0(userObj, ctx);
        ctx.parsePastCurrentEndTag(null, "AgencyData");
        return obj;
    }
    
    final public void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Opens the factory's namespace scope before any tag is written; the popNamespaces at the
        // end must run to restore the outer scope.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        
        AgencyData userObj = (AgencyData)obj;
        ctx.startTag(0, "AgencyData");
        AgencyData.JiBX_binding_PNRViewRS_marshal_1_0(userObj, ctx);
        ctx.endTag(0, "AgencyData");
        
        ictx.popNamespaces();
    }
    
    /**
     * Returns true only for an exact match on AgencyData's full class name; every other mapping
     * name returns false.
     */
    final public boolean isExtension(String mapping) {
        return (mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.AgencyData"));
    }
    
}
