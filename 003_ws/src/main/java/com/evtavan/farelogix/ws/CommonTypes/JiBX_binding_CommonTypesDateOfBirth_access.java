/*
 * Maps DateOfBirth objects to and from an unqualified DateOfBirth element through JiBX, with no
 * attribute handling. unmarshal passes the start tag, has DateOfBirth's static helper read the
 * body and consumes the end tag. marshal writes the start tag, the helper's content and the end
 * tag with the CommonTypes factory's namespaces pushed around them.
 */
package com.evtavan.farelogix.ws.CommonTypes;

public class JiBX_binding_CommonTypesDateOfBirth_access
    implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "DateOfBirth");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.DateOfBirth inst;
        
        // When no object is supplied, DateOfBirth's factory helper builds one; otherwise the
        // supplied object is filled.
        if (obj == null) {
            obj = DateOfBirth.JiBX_binding_CommonTypes_newinstance_1_0(null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        inst = (com.evtavan.farelogix.ws.CommonTypes.DateOfBirth)obj;
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastStartTag(null, "DateOfBirth");
        
        // The result of the helper replaces inst, so unmarshal returns whatever instance the
        // helper hands back.
        inst = DateOfBirth.JiBX_binding_CommonTypes_unmarshal_1_0(inst, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "DateOfBirth");
        
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.DateOfBirth inst;
        
        // Namespaces pushed here are popped after the end tag, so the push and the pop must stay
        // paired.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        inst = (com.evtavan.farelogix.ws.CommonTypes.DateOfBirth)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).startTag(0, "DateOfBirth");
        
        // start marshalling DateOfBirth
        DateOfBirth.JiBX_binding_CommonTypes_marshal_1_0(inst, (org.jibx.runtime.impl.MarshallingContext)mctx);
        
        // end marshalling DateOfBirth
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).endTag(0, "DateOfBirth");
        mctx.popNamespaces();
    }
    
    /**
     * Matches only DateOfBirth's own mapping name.
     */
    public final boolean isExtension(String mapname) {
        return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth");
    }
}
