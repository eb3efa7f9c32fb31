package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX direct-access class.
 */
public class JiBX_binding_CommonTicketingTypesTaxes_access implements
    IUnmarshaller, IMarshaller
{
    
    /**
     * Access method for the isPresent() method.
     * @param ictx unmarshalling context
     * @return flag for presence of instance data at current point
     * @throws JiBXException on error in unmarshalling
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Taxes");
    }
    
    /**
     * Access method for the unmarshal() method.
     * @param obj instance to be unmarshalled
     * @param ictx unmarshalling context
     * @return object unmarshalled
     * @throws JiBXException on error in unmarshalling
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        // unmarshalling microcode
        if (obj == null) {obj = Taxes.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);}
        Taxes value1;
        // A null obj gets a fresh instance from the factory; otherwise the given object is filled
        // in.
        value1 = (Taxes)(obj);
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Taxes");
        // Attributes are read while the parser is still on the Taxes start tag; this must come
        // before parsePastStartTag.
        value1 = Taxes.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(value1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Taxes");
        // Child content, possibly nested Tax elements, is read before the end tag of Taxes.
        value1 = Taxes.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(value1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Taxes");
        return value1;
    }
    
    /**
     * Access method for the marshal() method.
     * @param obj instance to be marshalled
     * @param mctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        // Balanced by popNamespaces at the end; skipped if marshalling throws.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        Taxes value1 = (Taxes)obj;
        
        // marshalling microcode
        ((MarshallingContext)mctx).startTagAttributes(0, "Taxes");
        // Attributes go between startTagAttributes and closeStartContent; nothing attribute-like
        // can follow closeStartContent.
        Taxes.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value1, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).closeStartContent();
        // Content is written after the start tag is closed and before the Taxes end tag.
        Taxes.JiBX_binding_CommonTicketingTypes_marshal_1_0(value1, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "Taxes");
        mctx.popNamespaces();
    }
    
    /**
     * Access method to test if name matches mapped extension class.
     * @param cname class name to be tested
     * @return <code>true</code> if name matches mapped extension class,
     * <code>false</code> if not
     */
    public final boolean isExtension(String cname) {
        // Exact full-name match only; a null cname throws.
        if (!cname.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes")) {
            
            return false;
        }
        return true;
    }
    
}
