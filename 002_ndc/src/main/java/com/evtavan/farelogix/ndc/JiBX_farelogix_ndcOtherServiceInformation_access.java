package com.evtavan.farelogix.ndc;

/**
 * JiBX marshalling class for com.evtavan.farelogix.ndc.OtherServiceInformation.
 */
public class JiBX_farelogix_ndcOtherServiceInformation_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {
    
    /** Construct unmarshaller instance. */
    public JiBX_farelogix_ndcOtherServiceInformation_access() {
        super();
    }
    
    /**
     * Test if the element is present at the current parsing location.
     *
     * @param ictx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if not
     */
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt("http://ndc.farelogix.com/aug", "OtherServiceInformation");
    }
    
    /**
     * Unmarshal instance of com.evtavan.farelogix.ndc.OtherServiceInformation.  A new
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
            obj = com.evtavan.farelogix.ndc.OtherServiceInformation.JiBX_farelogix_ndc_newinstance_1_0((OtherServiceInformation) obj, ictx);
        }
        com.evtavan.farelogix.ndc.OtherServiceInformation value = (com.evtavan.farelogix.ndc.OtherServiceInformation)obj;
        
        // No attributes are bound, so the start tag is consumed directly; the namespace URI must
        // match the one in isPresent or parsing throws.
        ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "OtherServiceInformation");
        // The helper may return a different instance, so its result is the one returned.
        value = com.evtavan.farelogix.ndc.OtherServiceInformation.JiBX_farelogix_ndc_unmarshal_1_0(value, ictx);
    
        // The end tag is checked against the same namespace and name as the start tag.
        ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "OtherServiceInformation");
        
        return value;
    }
    
    /**
     * Marshal instance of com.evtavan.farelogix.ndc.OtherServiceInformation.
     *
     * @param obj instance to marshal
     * @param mctx marshalling context
     */
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ictx = (org.jibx.runtime.impl.MarshallingContext)mctx;
        
        // Paired with popNamespaces below so later elements keep their own namespace table.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OtherServiceInformation value = (com.evtavan.farelogix.ndc.OtherServiceInformation)obj;
        // The tag is written in namespace 3, the same index declared here as "ns1", so the output
        // element is prefixed and qualified to match what unmarshal expects.
        ictx.startTagNamespaces(3, "OtherServiceInformation", new int[] { 3 }, new String[] { "ns1" })
            .closeStartContent();
        com.evtavan.farelogix.ndc.OtherServiceInformation.JiBX_farelogix_ndc_marshal_1_0(value, ictx);
        // The end tag must use the same namespace index 3 as the start tag, or the written element
        // would not match.
        ictx.endTag(3, "OtherServiceInformation");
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
        if (!uid.equals("com.evtavan.farelogix.ndc.OtherServiceInformation")) {
            return false;
        }
        return true;
    }
}
