package com.evtavan.farelogix.ndc;

/**
 * JiBX marshalling class for com.evtavan.farelogix.ndc.OtherContactMethodType.
 */
public class JiBX_farelogix_ndcOtherContactMethodType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {
    
    /** Construct unmarshaller instance. */
    public JiBX_farelogix_ndcOtherContactMethodType_access() {
        super();
    }
    
    /**
     * Test if the element is present at the current parsing location.
     *
     * @param ictx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if not
     */
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "OtherContactMethod");
    }
    
    /**
     * Unmarshal instance of com.evtavan.farelogix.ndc.OtherContactMethodType.  A new
     * instance is created if none is supplied.
     *
     * @param obj existing object to initialize, or <code>null</code>
     * @param mctx unmarshalling context
     * @return object instance
     */
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.UnmarshallingContext ictx = (org.jibx.runtime.impl.UnmarshallingContext)mctx;
        
        // A caller may pass an existing instance to be filled in place; only when none is given is
        // a new one built by the factory method on the bound class.
        if (obj == null) {
            obj = com.evtavan.farelogix.ndc.OtherContactMethodType.JiBX_farelogix_ndc_newinstance_2_0((OtherContactMethodType) obj, ictx);
        }
        com.evtavan.farelogix.ndc.OtherContactMethodType value = (com.evtavan.farelogix.ndc.OtherContactMethodType)obj;
        
        // Stop at the start tag without consuming it, so the attribute reader below can still see
        // this element's attributes.
        ictx.parseToStartTag(null, "OtherContactMethod");
        // Attributes must be read before parsePastStartTag moves the parser into the child
        // content, where they are no longer reachable.
        value = com.evtavan.farelogix.ndc.OtherContactMethodType
            .JiBX_farelogix_ndc_unmarshalAttr_2_0(value, ictx);
        // Throws if the element found is not "OtherContactMethod" in no namespace, so a mismatched
        // document fails here rather than filling the object wrongly.
        ictx.parsePastStartTag(null, "OtherContactMethod");
        // The helper may return a different instance than it was given, so the result is
        // reassigned and returned instead of obj.
        value = com.evtavan.farelogix.ndc.OtherContactMethodType.JiBX_farelogix_ndc_unmarshal_2_0(value, ictx);
    
        // Consumes the matching end tag; any child content the helper left unread makes this fail.
        ictx.parsePastCurrentEndTag(null, "OtherContactMethod");
        
        return value;
    }
    
    /**
     * Marshal instance of com.evtavan.farelogix.ndc.OtherContactMethodType.
     *
     * @param obj instance to marshal
     * @param mctx marshalling context
     */
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ictx = (org.jibx.runtime.impl.MarshallingContext)mctx;
        
        // Each push must be matched by popNamespaces before returning, or later elements would be
        // written with this binding's namespace table.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OtherContactMethodType value = (com.evtavan.farelogix.ndc.OtherContactMethodType)obj;
        // Element index 0 writes the tag with no namespace, while namespace 3 is declared on it
        // with the prefix "ns1" for use by nested content.
        ictx.startTagNamespaces(0, "OtherContactMethod", new int[] { 3 }, new String[] { "ns1" });
        com.evtavan.farelogix.ndc.OtherContactMethodType.JiBX_farelogix_ndc_marshalAttr_2_0(value, ictx);
        // Attributes may be added only while the start tag is still open, so they are written
        // before closeStartContent.
        ictx.closeStartContent();
        com.evtavan.farelogix.ndc.OtherContactMethodType.JiBX_farelogix_ndc_marshal_2_0(value, ictx);
        ictx.endTag(0, "OtherContactMethod");
        ictx.popNamespaces();
        return;
    }
    
    /**
     * Check whether class can be handled as an extension by this binding.
     *
     * @param uid name of the extension class being checked
     * @return <code>true</code> if extension can be handled by binding,
     * <code>false</code> if not
     */
    public final boolean isExtension(String uid) {
        // Matches only this exact class name, so subclasses are not handled by this marshaller.
        if (!uid.equals("com.evtavan.farelogix.ndc.OtherContactMethodType")) {
            return false;
        }
        return true;
    }
}
