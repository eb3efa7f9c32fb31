package com.evtavan.farelogix.ndc;

/**
 * JiBX marshalling class for com.evtavan.farelogix.ndc.POAAirlineParticipantType.
 */
public class JiBX_farelogix_ndcPOAAirlineParticipantType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {
    
    /** Construct unmarshaller instance. */
    public JiBX_farelogix_ndcPOAAirlineParticipantType_access() {
        super();
    }
    
    /**
     * Test if the element is present at the current parsing location.
     *
     * @param ictx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if not
     */
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "POA_Participant");
    }
    
    /**
     * Unmarshal instance of com.evtavan.farelogix.ndc.POAAirlineParticipantType.  A new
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
        // a new one built by the factory method, using the _6_0 variant that matches the helpers
        // below.
        if (obj == null) {
            obj = com.evtavan.farelogix.ndc.POAAirlineParticipantType.JiBX_farelogix_ndc_newinstance_6_0((POAAirlineParticipantType) obj, ictx);
        }
        com.evtavan.farelogix.ndc.POAAirlineParticipantType value = (com.evtavan.farelogix.ndc.POAAirlineParticipantType)obj;
        
        // Stop at the start tag without consuming it, so the attribute reader can still see this
        // element's attributes.
        ictx.parseToStartTag(null, "POA_Participant");
        // Attributes must be read before parsePastStartTag moves into the child content; the _6_0
        // attribute and content helpers are used as a set.
        value = com.evtavan.farelogix.ndc.POAAirlineParticipantType
            .JiBX_farelogix_ndc_unmarshalAttr_6_0(value, ictx);
        // Throws if the current element is not "POA_Participant" in no namespace.
        ictx.parsePastStartTag(null, "POA_Participant");
        // The helper may return a different instance, so its result replaces the local value.
        value = com.evtavan.farelogix.ndc.POAAirlineParticipantType.JiBX_farelogix_ndc_unmarshal_6_0(value, ictx);
    
        // Consumes the matching end tag; unread child content makes this fail.
        ictx.parsePastCurrentEndTag(null, "POA_Participant");
        
        return value;
    }
    
    /**
     * Marshal instance of com.evtavan.farelogix.ndc.POAAirlineParticipantType.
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
        com.evtavan.farelogix.ndc.POAAirlineParticipantType value = (com.evtavan.farelogix.ndc.POAAirlineParticipantType)obj;
        // Index 0 gives the tag no namespace; namespace 3 is declared with prefix "ns1" for nested
        // content.
        ictx.startTagNamespaces(0, "POA_Participant", new int[] { 3 }, new String[] { "ns1" });
        com.evtavan.farelogix.ndc.POAAirlineParticipantType.JiBX_farelogix_ndc_marshalAttr_6_0(value, ictx);
        // The start tag closes only after its attributes are written, since none can be added
        // afterwards.
        ictx.closeStartContent();
        com.evtavan.farelogix.ndc.POAAirlineParticipantType.JiBX_farelogix_ndc_marshal_6_0(value, ictx);
        ictx.endTag(0, "POA_Participant");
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
        if (!uid.equals("com.evtavan.farelogix.ndc.POAAirlineParticipantType")) {
            return false;
        }
        return true;
    }
}
