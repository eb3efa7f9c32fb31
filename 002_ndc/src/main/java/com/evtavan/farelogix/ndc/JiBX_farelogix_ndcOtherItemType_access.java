package com.evtavan.farelogix.ndc;

/**
 * JiBX marshalling class for com.evtavan.farelogix.ndc.OtherItemType.
 */
public class JiBX_farelogix_ndcOtherItemType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {
    
    /** Construct unmarshaller instance. */
    public JiBX_farelogix_ndcOtherItemType_access() {
        super();
    }
    
    /**
     * Test if the element is present at the current parsing location.
     *
     * @param ictx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if not
     */
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "OtherItem");
    }
    
    /**
     * Unmarshal instance of com.evtavan.farelogix.ndc.OtherItemType.  A new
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
            obj = com.evtavan.farelogix.ndc.OtherItemType.JiBX_farelogix_ndc_newinstance_1_0((OtherItemType) obj, ictx);
        }
        com.evtavan.farelogix.ndc.OtherItemType value = (com.evtavan.farelogix.ndc.OtherItemType)obj;
        
        // Stop at the start tag without consuming it, so the attribute reader below can still see
        // this element's attributes.
        ictx.parseToStartTag(null, "OtherItem");
        // Attributes must be read before parsePastStartTag moves into the child content, where
        // they are no longer reachable.
        value = com.evtavan.farelogix.ndc.OtherItemType
            .JiBX_farelogix_ndc_unmarshalAttr_1_0(value, ictx);
        // Throws if the current element is not "OtherItem" in no namespace.
        ictx.parsePastStartTag(null, "OtherItem");
        // The helper may return a different instance, so its result is what gets returned.
        value = com.evtavan.farelogix.ndc.OtherItemType.JiBX_farelogix_ndc_unmarshal_1_0(value, ictx);
    
        // Consumes the matching end tag; unread child content makes this fail.
        ictx.parsePastCurrentEndTag(null, "OtherItem");
        
        return value;
    }
    
    /**
     * Marshal instance of com.evtavan.farelogix.ndc.OtherItemType.
     *
     * @param obj instance to marshal
     * @param mctx marshalling context
     */
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ictx = (org.jibx.runtime.impl.MarshallingContext)mctx;
        
        // Must stay paired with popNamespaces below so outer elements keep their own namespace
        // table.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OtherItemType value = (com.evtavan.farelogix.ndc.OtherItemType)obj;
        // Index 0 gives the tag no namespace; namespace 3 is declared here with prefix "ns1" for
        // nested content.
        ictx.startTagNamespaces(0, "OtherItem", new int[] { 3 }, new String[] { "ns1" });
        com.evtavan.farelogix.ndc.OtherItemType.JiBX_farelogix_ndc_marshalAttr_1_0(value, ictx);
        // Attributes can be written only while the start tag is open, so this comes after
        // marshalAttr.
        ictx.closeStartContent();
        com.evtavan.farelogix.ndc.OtherItemType.JiBX_farelogix_ndc_marshal_1_0(value, ictx);
        ictx.endTag(0, "OtherItem");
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
        if (!uid.equals("com.evtavan.farelogix.ndc.OtherItemType")) {
            return false;
        }
        return true;
    }
}
