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
 * "com.evtavan.farelogix.ws.PNRViewRS.Tax". 
 */
public class JiBX_binding_PNRViewRSTax_access implements
    IUnmarshaller, IMarshaller
{
    /**
     * Check if at expected start element. 
     * @param ictx unmarshalling context
     * @return <code>true</code> if at start tag for object, <code>false</code> if not
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws
        JiBXException {
        // Matches the local name Tax only with no namespace; a namespaced Tax element returns
        // false.
        return ictx.isAt(null, "Tax");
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
            // The factory gets null as its parent object, so a created Tax has no enclosing
            // instance passed in.
            obj = Tax.JiBX_binding_PNRViewRS_newinstance_1_0
                 (null, (UnmarshallingContext)ictx);
        }

        // unmarshal attributes, content and end tag
        Tax inst = (Tax) obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Tax");
        // Attributes are read before parsePastStartTag; once past the start tag they cannot be
        // read.
        inst = Tax.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Tax");
        // The content step may return a different instance, which is why inst is reassigned before
        // being returned.
        inst = Tax.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Tax");
        return inst;
    }
    
    /**
     * Test for marshalling implementation.
     * 
     * @param mapped class name
     * @return <code>true</code> if supported class, <code>false</code> if not
     */
    public final boolean isExtension(String mapped) {
        // Exact match on the fully qualified Tax class name, so Taxes and TaxInfo do not match
        // here.
        return mapped.equals("com.evtavan.farelogix.ws.PNRViewRS.Tax");
    }
    
    /**
     * Marshal object to XML.
     * @param obj object to be marshalled
     * @param ictx marshalling context
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws
        JiBXException {
        // Namespaces pushed here are popped after the end tag, keeping the marshalling stack
        // balanced.
        ictx.pushNamespaces(
            "com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        Tax inst = (Tax)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "Tax");
        // Attributes must be written before closeStartContent; the start tag cannot be reopened
        // afterwards.
        Tax.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        Tax.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "Tax");
        ictx.popNamespaces();
    }
}
