/*
 * Reads and writes the Control element, in no namespace, for the JiBX binding, and hands all field
 * work to static helpers on Control. unmarshal stops on the start tag so Control can read its
 * attributes, then steps inside for the child content and finally consumes the end tag. marshal
 * follows the same order: it opens the tag, writes the attributes, closes the start tag, writes
 * the content and ends the element, all within the CommonTypes binding factory's namespace set.
 */
package com.evtavan.farelogix.ws.CommonTypes;

public class JiBX_binding_CommonTypesControl_access
    implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    /**
     * The null namespace means only an unqualified Control element matches, so a Control element
     * in any namespace is reported as absent.
     */
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "Control");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.Control inst;
        
        // With no target object, Control's factory helper makes a new one; otherwise the caller's
        // object is filled in place. An argument that is not a Control fails at the cast.
        if (obj == null) {
            obj = Control.JiBX_binding_CommonTypes_newinstance_1_0(null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        inst = (com.evtavan.farelogix.ws.CommonTypes.Control)obj;
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parseToStartTag(null, "Control");
        
        // trying attribute unmarshalling
        
        inst = Control.JiBX_binding_CommonTypes_unmarshalAttr_1_0(inst, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastStartTag(null, "Control");
        
        inst = Control.JiBX_binding_CommonTypes_unmarshal_1_0(inst, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Control");
        
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.Control inst;
        
        // The CommonTypes factory supplies the namespace declarations for this element;
        // popNamespaces at the end restores the caller's set, so the two calls must stay paired.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        inst = (com.evtavan.farelogix.ws.CommonTypes.Control)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).startTagAttributes(0,
            "Control");
        
        // start attribute marshalling
        
        Control.JiBX_binding_CommonTypes_marshalAttr_1_0(inst, (org.jibx.runtime.impl.MarshallingContext)mctx);
        ((org.jibx.runtime.impl.MarshallingContext)mctx).closeStartContent();
        
        // start marshalling Control
        Control.JiBX_binding_CommonTypes_marshal_1_0(inst, (org.jibx.runtime.impl.MarshallingContext)mctx);
        
        // end marshalling Control
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).endTag(0, "Control");
        mctx.popNamespaces();
    }
    
    /**
     * Matches only the exact mapping name of Control, so no other mapping is treated as an
     * extension handled by this class.
     */
    public final boolean isExtension(String mapname) {
        return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.Control");
    }
}
