package com.evtavan.farelogix.ndc;

/**
 * JiBX marshalling class for com.evtavan.farelogix.ndc.OtherOfferAssocType.
 */
public class JiBX_farelogix_ndcOtherOfferAssocType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {
    
    /** Construct unmarshaller instance. */
    public JiBX_farelogix_ndcOtherOfferAssocType_access() {
        super();
    }
    
    /**
     * Test if the element is present at the current parsing location.
     *
     * @param ictx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if not
     */
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "OtherAssociation");
    }
    
    /**
     * Unmarshal instance of com.evtavan.farelogix.ndc.OtherOfferAssocType.  A new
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
        // a new one built by the factory method.
        if (obj == null) {
            obj = com.evtavan.farelogix.ndc.OtherOfferAssocType.JiBX_farelogix_ndc_newinstance_1_0((OtherOfferAssocType) obj, ictx);
        }
        com.evtavan.farelogix.ndc.OtherOfferAssocType value = (com.evtavan.farelogix.ndc.OtherOfferAssocType)obj;
        
        // This type has no attribute reader, so the start tag is consumed at once; it throws if
        // the current element is not "OtherAssociation" in no namespace.
        ictx.parsePastStartTag(null, "OtherAssociation");
        // The helper may return a different instance, so its result is the one returned.
        value = com.evtavan.farelogix.ndc.OtherOfferAssocType.JiBX_farelogix_ndc_unmarshal_1_0(value, ictx);
    
        // Consumes the matching end tag; unread child content makes this fail.
        ictx.parsePastCurrentEndTag(null, "OtherAssociation");
        
        return value;
    }
    
    /**
     * Marshal instance of com.evtavan.farelogix.ndc.OtherOfferAssocType.
     *
     * @param obj instance to marshal
     * @param mctx marshalling context
     */
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ictx = (org.jibx.runtime.impl.MarshallingContext)mctx;
        
        // Paired with popNamespaces below so later elements are not written with this namespace
        // table.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OtherOfferAssocType value = (com.evtavan.farelogix.ndc.OtherOfferAssocType)obj;
        // With no attributes to write, the start tag is closed in the same chained call; index 0
        // means no namespace on the tag, with namespace 3 declared as "ns1".
        ictx.startTagNamespaces(0, "OtherAssociation", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        com.evtavan.farelogix.ndc.OtherOfferAssocType.JiBX_farelogix_ndc_marshal_1_0(value, ictx);
        ictx.endTag(0, "OtherAssociation");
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
        if (!uid.equals("com.evtavan.farelogix.ndc.OtherOfferAssocType")) {
            return false;
        }
        return true;
    }
}
