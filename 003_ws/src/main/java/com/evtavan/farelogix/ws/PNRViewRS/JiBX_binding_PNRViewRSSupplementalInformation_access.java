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
 * "com.evtavan.farelogix.ws.PNRViewRS.SupplementalInformation". 
 */
public class JiBX_binding_PNRViewRSSupplementalInformation_access implements
    IUnmarshaller, IMarshaller
{
    /**
     * Check if at expected start element. 
     * @param ictx unmarshalling context
     * @return <code>true</code> if at start tag for object, <code>false</code> if not
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws
        JiBXException {
        // Matches only a SupplementalInformation element with no namespace; any other element name
        // returns false.
        return ictx.isAt(null, "SupplementalInformation");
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
            // The factory method is passed a null parent object, so a new instance created here
            // has no enclosing object supplied.
            obj = SupplementalInformation.JiBX_binding_PNRViewRS_newinstance_2_0
                 (null, (UnmarshallingContext)ictx);
        }

        // unmarshal content and end tag
        SupplementalInformation inst = (SupplementalInformation) obj;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "SupplementalInformation");
        // SupplementalInformation has no attribute step, so any attributes on its start tag are
        // skipped rather than read.
        inst = SupplementalInformation.JiBX_binding_PNRViewRS_unmarshal_2_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "SupplementalInformation");
        return inst;
    }
    
    /**
     * Test for marshalling implementation.
     * 
     * @param mapped class name
     * @return <code>true</code> if supported class, <code>false</code> if not
     */
    public final boolean isExtension(String mapped) {
        // Only the exact fully qualified SupplementalInformation class name matches; subclasses
        // are not treated as supported.
        return mapped.equals("com.evtavan.farelogix.ws.PNRViewRS.SupplementalInformation");
    }
    
    /**
     * Marshal object to XML.
     * @param obj object to be marshalled
     * @param ictx marshalling context
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws
        JiBXException {
        // The push here must be paired with the pop at the end, or later elements would resolve
        // namespaces against a stale stack.
        ictx.pushNamespaces(
            "com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        SupplementalInformation inst = (SupplementalInformation)obj;
        ((MarshallingContext)ictx).startTag(0, "SupplementalInformation");
        // startTag closes the start tag at once, so this type cannot write attributes; only child
        // content is marshalled.
        SupplementalInformation.JiBX_binding_PNRViewRS_marshal_2_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "SupplementalInformation");
        ictx.popNamespaces();
    }
}
