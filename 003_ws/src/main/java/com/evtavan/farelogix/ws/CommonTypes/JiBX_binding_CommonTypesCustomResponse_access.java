/*
 * Reads and writes the unqualified CustomResponse element, which has both attributes and content,
 * through JiBX and static helpers on CustomResponse. During unmarshalling the parser first lands
 * on the start tag for the attribute helper, then steps inside for the content helper and finishes
 * by consuming the end tag. Marshalling opens the start tag in attribute mode, writes the
 * attributes, closes the start tag for content, writes the body and ends the tag. The CommonTypes
 * factory's namespace set is pushed for the duration of marshal and popped at its end.
 */
package com.evtavan.farelogix.ws.CommonTypes;

public class JiBX_binding_CommonTypesCustomResponse_access
    implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    /**
     * Only a CustomResponse element with no namespace counts as present.
     */
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "CustomResponse");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.CustomResponse inst;
        
        // A null argument triggers creation through CustomResponse's factory helper; a supplied
        // object must be a CustomResponse or the cast throws.
        if (obj == null) {
            obj = CustomResponse.JiBX_binding_CommonTypes_newinstance_1_0(null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        inst = (com.evtavan.farelogix.ws.CommonTypes.CustomResponse)obj;
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parseToStartTag(null, "CustomResponse");
        
        // trying attribute unmarshalling
        
        inst = CustomResponse.JiBX_binding_CommonTypes_unmarshalAttr_1_0(inst, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastStartTag(null, "CustomResponse");
        
        // Attributes are already read by this point, so the content helper works on the children,
        // and the end tag that follows must close this same element.
        inst = CustomResponse.JiBX_binding_CommonTypes_unmarshal_1_0(inst, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "CustomResponse");
        
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.CustomResponse inst;
        
        // The namespaces of the CommonTypes binding factory are active from here until
        // popNamespaces after the end tag.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        inst = (com.evtavan.farelogix.ws.CommonTypes.CustomResponse)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).startTagAttributes(0,
            "CustomResponse");
        
        // start attribute marshalling
        
        CustomResponse.JiBX_binding_CommonTypes_marshalAttr_1_0(inst, (org.jibx.runtime.impl.MarshallingContext)mctx);
        ((org.jibx.runtime.impl.MarshallingContext)mctx).closeStartContent();
        
        // start marshalling CustomResponse
        CustomResponse.JiBX_binding_CommonTypes_marshal_1_0(inst, (org.jibx.runtime.impl.MarshallingContext)mctx);
        
        // end marshalling CustomResponse
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).endTag(0, "CustomResponse");
        mctx.popNamespaces();
    }
    
    /**
     * Returns true only for the CustomResponse mapping name.
     */
    public final boolean isExtension(String mapname) {
        return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.CustomResponse");
    }
}
