package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX access class for type 
 * "com.evtavan.farelogix.ws.PNRViewRS.Service". 
 */
public class JiBX_binding_PNRViewRSService_access implements
    IUnmarshaller, IMarshaller
{
    /**
     * Check if at expected start element. 
     * @param ictx unmarshalling context
     * @return <code>true</code> if at start tag for object, <code>false</code> if not
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws
        JiBXException {
        // Only the local name is checked; the null namespace argument means the element must carry
        // no namespace for this to match.
        return ictx.isAt(null, "Service");
    }
    
    /**
     * Unmarshal element. 
     * @param obj object to populate, or <code>null</code> to create one
     * @param ictx unmarshalling context
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws
        JiBXException {
        
        // create the object if none was supplied
        if (obj == null) {
            // The factory method receives null as its parent object, so a freshly created Service
            // has no enclosing instance passed in here.
            obj = Service.JiBX_binding_PNRViewRS_newinstance_1_0
                 (null, (UnmarshallingContext)ictx);
        }

        // unmarshal attributes, content and end tag
        Service inst = (Service) obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Service");
        // Attributes must be read while the parser sits on the start tag; after parsePastStartTag
        // they are no longer available.
        inst = Service.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Service");
        // The returned instance replaces inst, so the content step may hand back a different
        // object than the one passed in.
        inst = Service.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Service");
        return inst;
    }
    
    /**
     * Test for marshalling implementation.
     * 
     * @param mapped class name
     * @return <code>true</code> if supported class, <code>false</code> if not
     */
    public final boolean isExtension(String mapped) {
        // An exact, case-sensitive match on the fully qualified class name; subclasses or renamed
        // classes return false.
        return mapped.equals("com.evtavan.farelogix.ws.PNRViewRS.Service");
    }
    
    /**
     * Marshal object to XML.
     * @param obj object to be marshalled
     * @param ictx marshalling context
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws
        JiBXException {
        // Namespaces are pushed before any tag is written and popped only after the end tag,
        // keeping the marshalling context's namespace stack balanced.
        ictx.pushNamespaces(
            "com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        Service inst = (Service)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "Service");
        // Attributes go out between startTagAttributes and closeStartContent; writing them after
        // the start tag is closed would fail.
        Service.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        Service.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "Service");
        ictx.popNamespaces();
    }
}
