/*
 * Binds the package's own Date type, not a JDK date class, to an unqualified Date element through
 * JiBX. Reading enters the start tag, lets Date's static helper parse the body and consumes the
 * end tag; no attributes are handled. Writing emits the start tag, the content and the end tag
 * within the CommonTypes factory's namespace set.
 */
package com.evtavan.farelogix.ws.CommonTypes;

public class JiBX_binding_CommonTypesDate_access
    implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "Date");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        
        // The fully qualified type makes clear that this is the CommonTypes Date class; the simple
        // name Date used below resolves to the same class within this package.
        com.evtavan.farelogix.ws.CommonTypes.Date inst;
        
        // A null argument is replaced by a new Date from the factory helper; a non-null one is
        // filled in place.
        if (obj == null) {
            obj = Date.JiBX_binding_CommonTypes_newinstance_1_0(null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        inst = (com.evtavan.farelogix.ws.CommonTypes.Date)obj;
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastStartTag(null, "Date");
        
        inst = Date.JiBX_binding_CommonTypes_unmarshal_1_0(inst, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Date");
        
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.Date inst;
        
        // The CommonTypes namespaces are in effect only between this push and the pop at the end.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        inst = (com.evtavan.farelogix.ws.CommonTypes.Date)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).startTag(0, "Date");
        
        // start marshalling Date
        Date.JiBX_binding_CommonTypes_marshal_1_0(inst, (org.jibx.runtime.impl.MarshallingContext)mctx);
        
        // end marshalling Date
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).endTag(0, "Date");
        mctx.popNamespaces();
    }
    
    /**
     * True only for the CommonTypes Date mapping name.
     */
    public final boolean isExtension(String mapname) {
        return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.Date");
    }
}
