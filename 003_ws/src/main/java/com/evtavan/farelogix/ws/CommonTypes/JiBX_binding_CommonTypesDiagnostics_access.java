/*
 * Reads and writes an unqualified Diagnostics element that carries attributes only, through JiBX
 * and static helpers on Diagnostics. unmarshal stops on the start tag so the attribute helper can
 * read it, then steps past the start tag and straight past the end tag without any content pass.
 * marshal opens the tag in attribute mode, writes the attributes and closes it as an empty
 * element, so it never writes a separate end tag.
 */
package com.evtavan.farelogix.ws.CommonTypes;

public class JiBX_binding_CommonTypesDiagnostics_access
    implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "Diagnostics");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.Diagnostics inst;
        
        // A null argument gets a new Diagnostics from the factory helper; a supplied object has
        // its attributes set in place.
        if (obj == null) {
            obj = Diagnostics.JiBX_binding_CommonTypes_newinstance_1_0(null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        inst = (com.evtavan.farelogix.ws.CommonTypes.Diagnostics)obj;
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parseToStartTag(null, "Diagnostics");
        
        // trying attribute unmarshalling
        
        inst = Diagnostics.JiBX_binding_CommonTypes_unmarshalAttr_1_0(inst, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastStartTag(null, "Diagnostics");
        
        // the element has no content, only attributes
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Diagnostics");
        
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.Diagnostics inst;
        
        // The namespace set stays pushed only while the attributes and the empty-element close are
        // written.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        inst = (com.evtavan.farelogix.ws.CommonTypes.Diagnostics)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).startTagAttributes(0,
            "Diagnostics");
        
        // start attribute marshalling
        
        Diagnostics.JiBX_binding_CommonTypes_marshalAttr_1_0(inst, (org.jibx.runtime.impl.MarshallingContext)mctx);
        ((org.jibx.runtime.impl.MarshallingContext)mctx).closeStartEmpty();
        // No endTag call comes before this pop, because closeStartEmpty has already closed the
        // element.
        mctx.popNamespaces();
    }
    
    /**
     * Only the Diagnostics mapping name counts as an extension here.
     */
    public final boolean isExtension(String mapname) {
        return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.Diagnostics");
    }
}
