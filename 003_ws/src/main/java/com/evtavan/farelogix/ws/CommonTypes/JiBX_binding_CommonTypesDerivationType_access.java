/*
 * Maps DerivationType objects to an unqualified XML element named Derivation, not DerivationType,
 * through JiBX. unmarshal passes the Derivation start tag, has DerivationType's static helper read
 * the body and consumes the end tag. marshal writes the Derivation start tag, the content and the
 * end tag within the CommonTypes factory's namespace set. Only the extension check uses the type's
 * mapping name.
 */
package com.evtavan.farelogix.ws.CommonTypes;

public class JiBX_binding_CommonTypesDerivationType_access
    implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Presence is tested by the element name Derivation, so an element spelled DerivationType
        // would not match.
        return ictx.isAt(null, "Derivation");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.DerivationType inst;
        
        if (obj == null) {
            // Without a target object, DerivationType's factory helper makes one; otherwise the
            // given object is filled.
            obj = DerivationType.JiBX_binding_CommonTypes_newinstance_1_0(null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        inst = (com.evtavan.farelogix.ws.CommonTypes.DerivationType)obj;
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastStartTag(null, "Derivation");
        
        inst = DerivationType.JiBX_binding_CommonTypes_unmarshal_1_0(inst, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Derivation");
        
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.DerivationType inst;
        
        // The namespace push and the pop that follows the end tag bracket the whole Derivation
        // element.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        inst = (com.evtavan.farelogix.ws.CommonTypes.DerivationType)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).startTag(0, "Derivation");
        
        // start marshalling DerivationType
        DerivationType.JiBX_binding_CommonTypes_marshal_1_0(inst, (org.jibx.runtime.impl.MarshallingContext)mctx);
        
        // end marshalling DerivationType
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).endTag(0, "Derivation");
        mctx.popNamespaces();
    }
    
    /**
     * Here the check uses the class's mapping name, DerivationType, not the element name
     * Derivation.
     */
    public final boolean isExtension(String mapname) {
        return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.DerivationType");
    }
}
