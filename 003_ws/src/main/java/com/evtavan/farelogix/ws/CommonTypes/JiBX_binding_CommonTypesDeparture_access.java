/*
 * Converts between Departure objects and an unqualified Departure element through JiBX; only
 * element content is handled, never attributes. unmarshal moves past the start tag, lets
 * Departure's static helper read the children and consumes the end tag. marshal writes the start
 * tag, the helper's content and the end tag inside the CommonTypes factory's namespace set.
 */
package com.evtavan.farelogix.ws.CommonTypes;

public class JiBX_binding_CommonTypesDeparture_access
    implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "Departure");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.Departure inst;
        
        // The factory helper is used only when the caller has no Departure to fill.
        if (obj == null) {
            obj = Departure.JiBX_binding_CommonTypes_newinstance_1_0(null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        inst = (com.evtavan.farelogix.ws.CommonTypes.Departure)obj;
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastStartTag(null, "Departure");
        
        // The helper must leave the parser at Departure's own end tag, because the next step
        // consumes exactly that end tag.
        inst = Departure.JiBX_binding_CommonTypes_unmarshal_1_0(inst, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Departure");
        
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.Departure inst;
        
        // This push is undone by popNamespaces once the element is closed.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        inst = (com.evtavan.farelogix.ws.CommonTypes.Departure)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).startTag(0, "Departure");
        
        // start marshalling Departure
        Departure.JiBX_binding_CommonTypes_marshal_1_0(inst, (org.jibx.runtime.impl.MarshallingContext)mctx);
        
        // end marshalling Departure
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).endTag(0, "Departure");
        mctx.popNamespaces();
    }
    
    /**
     * Compares against the Departure mapping name only.
     */
    public final boolean isExtension(String mapname) {
        return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.Departure");
    }
}
