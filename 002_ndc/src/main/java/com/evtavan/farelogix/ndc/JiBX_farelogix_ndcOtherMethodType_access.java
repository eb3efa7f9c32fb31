package com.evtavan.farelogix.ndc;

/**
 * JiBX marshalling class for com.evtavan.farelogix.ndc.OtherMethodType.
 */
public class JiBX_farelogix_ndcOtherMethodType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {
    
    /** Construct unmarshaller instance. */
    public JiBX_farelogix_ndcOtherMethodType_access() {
        super();
    }
    
    /**
     * Test if the element is present at the current parsing location.
     *
     * @param ictx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if not
     */
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "OtherMethod");
    }
    
    /**
     * Unmarshal instance of com.evtavan.farelogix.ndc.OtherMethodType.  A new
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
            obj = com.evtavan.farelogix.ndc.OtherMethodType.JiBX_farelogix_ndc_newinstance_1_0((OtherMethodType) obj, ictx);
        }
        com.evtavan.farelogix.ndc.OtherMethodType value = (com.evtavan.farelogix.ndc.OtherMethodType)obj;
        
        // Stop at the start tag without consuming it, so the attributes are still readable by the
        // next call.
        ictx.parseToStartTag(null, "OtherMethod");
        // Attributes must be read before parsePastStartTag moves the parser into child content.
        value = com.evtavan.farelogix.ndc.OtherMethodType
            .JiBX_farelogix_ndc_unmarshalAttr_1_0(value, ictx);
        // Throws if the current element is not "OtherMethod" in no namespace.
        ictx.parsePastStartTag(null, "OtherMethod");
        // The helper may return a different instance, so the returned value replaces the local
        // one.
        value = com.evtavan.farelogix.ndc.OtherMethodType.JiBX_farelogix_ndc_unmarshal_1_0(value, ictx);
    
        // Consumes the matching end tag; leftover child content makes this fail.
        ictx.parsePastCurrentEndTag(null, "OtherMethod");
        
        return value;
    }
    
    /**
     * Marshal instance of com.evtavan.farelogix.ndc.OtherMethodType.
     *
     * @param obj instance to marshal
     * @param mctx marshalling context
     */
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ictx = (org.jibx.runtime.impl.MarshallingContext)mctx;
        
        // Paired with popNamespaces below; skipping the pop would leak this namespace table into
        // later output.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OtherMethodType value = (com.evtavan.farelogix.ndc.OtherMethodType)obj;
        // Index 0 gives the tag no namespace; namespace 3 is declared with prefix "ns1" for nested
        // content.
        ictx.startTagNamespaces(0, "OtherMethod", new int[] { 3 }, new String[] { "ns1" });
        com.evtavan.farelogix.ndc.OtherMethodType.JiBX_farelogix_ndc_marshalAttr_1_0(value, ictx);
        // The start tag closes only after its attributes are written, since none can be added
        // afterwards.
        ictx.closeStartContent();
        com.evtavan.farelogix.ndc.OtherMethodType.JiBX_farelogix_ndc_marshal_1_0(value, ictx);
        ictx.endTag(0, "OtherMethod");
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
        // Exact class-name match only; subclasses are rejected.
        if (!uid.equals("com.evtavan.farelogix.ndc.OtherMethodType")) {
            return false;
        }
        return true;
    }
}
