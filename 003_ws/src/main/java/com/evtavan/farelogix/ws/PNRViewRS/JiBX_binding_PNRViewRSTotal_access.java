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
 * "com.evtavan.farelogix.ws.PNRViewRS.Total". 
 */
public class JiBX_binding_PNRViewRSTotal_access implements
    IUnmarshaller, IMarshaller
{
    /**
     * Check if at expected start element. 
     * @param ictx unmarshalling context
     * @return <code>true</code> if at start tag for object, <code>false</code> if not
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws
        JiBXException {
        // Only a Total element with no namespace is recognised.
        return ictx.isAt(null, "Total");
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
            // The factory is passed a null parent object, so a new Total gets no enclosing
            // instance from here.
            obj = Total.JiBX_binding_PNRViewRS_newinstance_1_0
                 (null, (UnmarshallingContext)ictx);
        }

        // unmarshal content and end tag
        Total inst = (Total) obj;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Total");
        // No attribute step precedes this, so attributes on the Total start tag are skipped.
        inst = Total.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Total");
        return inst;
    }
    
    /**
     * Test for marshalling implementation.
     * 
     * @param mapped class name
     * @return <code>true</code> if supported class, <code>false</code> if not
     */
    public final boolean isExtension(String mapped) {
        // Exact match on the Total class name; subclasses return false.
        return mapped.equals("com.evtavan.farelogix.ws.PNRViewRS.Total");
    }
    
    /**
     * Marshal object to XML.
     * @param obj object to be marshalled
     * @param ictx marshalling context
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws
        JiBXException {
        // The push must match the pop after the end tag to keep the namespace stack balanced.
        ictx.pushNamespaces(
            "com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        Total inst = (Total)obj;
        ((MarshallingContext)ictx).startTag(0, "Total");
        // startTag already closed the start tag, so Total writes child content only, with no
        // attributes.
        Total.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "Total");
        ictx.popNamespaces();
    }
}
