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
 * "com.evtavan.farelogix.ws.PNRViewRS.Taxes". 
 */
public class JiBX_binding_PNRViewRSTaxes_access implements
    IUnmarshaller, IMarshaller
{
    /**
     * Check if at expected start element. 
     * @param ictx unmarshalling context
     * @return <code>true</code> if at start tag for object, <code>false</code> if not
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws
        JiBXException {
        // Only a Taxes element with no namespace matches; Tax and TaxInfo elements return false.
        return ictx.isAt(null, "Taxes");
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
            // A null parent object is passed to the factory, so a created Taxes has no enclosing
            // instance from here.
            obj = Taxes.JiBX_binding_PNRViewRS_newinstance_1_0
                 (null, (UnmarshallingContext)ictx);
        }

        // unmarshal attributes, content and end tag
        Taxes inst = (Taxes) obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Taxes");
        // Attributes must be read before parsePastStartTag moves the parser past the start tag.
        inst = Taxes.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Taxes");
        // Child elements are unmarshalled next; the returned object replaces inst and is the one
        // returned.
        inst = Taxes.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Taxes");
        return inst;
    }
    
    /**
     * Test for marshalling implementation.
     * 
     * @param mapped class name
     * @return <code>true</code> if supported class, <code>false</code> if not
     */
    public final boolean isExtension(String mapped) {
        // An exact, case-sensitive comparison, so the Tax class name does not match this Taxes
        // marshaller.
        return mapped.equals("com.evtavan.farelogix.ws.PNRViewRS.Taxes");
    }
    
    /**
     * Marshal object to XML.
     * @param obj object to be marshalled
     * @param ictx marshalling context
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws
        JiBXException {
        // This push is paired with the pop after the end tag; an exception in between leaves it
        // unpopped.
        ictx.pushNamespaces(
            "com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        Taxes inst = (Taxes)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "Taxes");
        // Attributes go between startTagAttributes and closeStartContent, before any child content
        // is written.
        Taxes.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        Taxes.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "Taxes");
        ictx.popNamespaces();
    }
}
