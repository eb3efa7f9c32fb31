package com.evtavan.farelogix.ndc;

/**
 * JiBX marshalling class for com.evtavan.farelogix.ndc.PINAuthTravelerType.
 */
public class JiBX_farelogix_ndcPINAuthTravelerType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {
    
    /** Construct unmarshaller instance. */
    public JiBX_farelogix_ndcPINAuthTravelerType_access() {
        super();
    }
    
    /**
     * Test if the element is present at the current parsing location.
     *
     * @param ictx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if not
     */
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "PIN_AuthenticationAlert");
    }
    
    /**
     * Unmarshal instance of com.evtavan.farelogix.ndc.PINAuthTravelerType.  A new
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
        // a new one built by the factory method, which here uses the _2_0 variant matching the
        // other helpers below.
        if (obj == null) {
            obj = com.evtavan.farelogix.ndc.PINAuthTravelerType.JiBX_farelogix_ndc_newinstance_2_0((PINAuthTravelerType) obj, ictx);
        }
        com.evtavan.farelogix.ndc.PINAuthTravelerType value = (com.evtavan.farelogix.ndc.PINAuthTravelerType)obj;
        
        // Stop at the start tag without consuming it, so the attribute reader can still see this
        // element's attributes.
        ictx.parseToStartTag(null, "PIN_AuthenticationAlert");
        // Attributes must be read before parsePastStartTag moves into the child content; the _2_0
        // attribute and content helpers belong together.
        value = com.evtavan.farelogix.ndc.PINAuthTravelerType
            .JiBX_farelogix_ndc_unmarshalAttr_2_0(value, ictx);
        // Throws if the current element is not "PIN_AuthenticationAlert" in no namespace.
        ictx.parsePastStartTag(null, "PIN_AuthenticationAlert");
        // The helper may return a different instance, so its result replaces the local value.
        value = com.evtavan.farelogix.ndc.PINAuthTravelerType.JiBX_farelogix_ndc_unmarshal_2_0(value, ictx);
    
        // Consumes the matching end tag; unread child content makes this fail.
        ictx.parsePastCurrentEndTag(null, "PIN_AuthenticationAlert");
        
        return value;
    }
    
    /**
     * Marshal instance of com.evtavan.farelogix.ndc.PINAuthTravelerType.
     *
     * @param obj instance to marshal
     * @param mctx marshalling context
     */
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ictx = (org.jibx.runtime.impl.MarshallingContext)mctx;
        
        // Paired with popNamespaces below; a missing pop would leak this namespace table to later
        // output.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.PINAuthTravelerType value = (com.evtavan.farelogix.ndc.PINAuthTravelerType)obj;
        // Index 0 gives the tag no namespace; namespace 3 is declared with prefix "ns1" for nested
        // content.
        ictx.startTagNamespaces(0, "PIN_AuthenticationAlert", new int[] { 3 }, new String[] { "ns1" });
        com.evtavan.farelogix.ndc.PINAuthTravelerType.JiBX_farelogix_ndc_marshalAttr_2_0(value, ictx);
        // The start tag closes only after its attributes are written.
        ictx.closeStartContent();
        com.evtavan.farelogix.ndc.PINAuthTravelerType.JiBX_farelogix_ndc_marshal_2_0(value, ictx);
        ictx.endTag(0, "PIN_AuthenticationAlert");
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
        if (!uid.equals("com.evtavan.farelogix.ndc.PINAuthTravelerType")) {
            return false;
        }
        return true;
    }
}
