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
 * "com.evtavan.farelogix.ws.PNRViewRS.TravelerName". 
 */
public class JiBX_binding_PNRViewRSTravelerName_access implements
    IUnmarshaller, IMarshaller
{
    /**
     * Check if at expected start element. 
     * @param ictx unmarshalling context
     * @return <code>true</code> if at start tag for object, <code>false</code> if not
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws
        JiBXException {
        // Only a TravelerName element with no namespace matches.
        return ictx.isAt(null, "TravelerName");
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
            // A null parent object is passed to the factory, so a new TravelerName has no
            // enclosing instance from here.
            obj = TravelerName.JiBX_binding_PNRViewRS_newinstance_1_0
                 (null, (UnmarshallingContext)ictx);
        }

        // unmarshal content and end tag
        TravelerName inst = (TravelerName) obj;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "TravelerName");
        // Attributes on the TravelerName start tag are not read; the parser has already moved past
        // it.
        inst = TravelerName.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "TravelerName");
        return inst;
    }
    
    /**
     * Test for marshalling implementation.
     * 
     * @param mapped class name
     * @return <code>true</code> if supported class, <code>false</code> if not
     */
    public final boolean isExtension(String mapped) {
        // Only the exact TravelerName class name is accepted.
        return mapped.equals("com.evtavan.farelogix.ws.PNRViewRS.TravelerName");
    }
    
    /**
     * Marshal object to XML.
     * @param obj object to be marshalled
     * @param ictx marshalling context
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws
        JiBXException {
        // Paired with the pop after the end tag so outer elements see their original namespace
        // state.
        ictx.pushNamespaces(
            "com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        TravelerName inst = (TravelerName)obj;
        ((MarshallingContext)ictx).startTag(0, "TravelerName");
        // Because startTag closes the start tag, only child content is written here, with no
        // attributes.
        TravelerName.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "TravelerName");
        ictx.popNamespaces();
    }
}
