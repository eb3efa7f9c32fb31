package com.evtavan.farelogix.ndc;

/**
 * Use this simple type to indicate a reference number associated with the value of the element in which it is contained.
 */
public class ReferenceNumber
    implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{

    /*
     * fields
     */
    private String referenceNumber;

    /**
     * Use this simple type to indicate a reference number associated with the value of the element in which it is contained.
     */
    public String getReferenceNumber() {
        return referenceNumber;
    }
    public void setReferenceNumber(String value) {
        this.referenceNumber = value;
    }

    /**
     * Factory method for an instance of this class.
     */
    public static ReferenceNumber JiBX_farelogix_ndc_newinstance_1_0
     (ReferenceNumber instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (instance == null) {
            instance = new ReferenceNumber();
        }
        return instance;
    }

    /**
     * Unmarshal element content for this class.
     */
    public static ReferenceNumber JiBX_farelogix_ndc_unmarshal_1_0
     (ReferenceNumber instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(instance);
        // The whole element text becomes the reference number, which is kept as a String, so
        // leading zeros and non-digit characters survive.
        instance.setReferenceNumber(ctx.parseContentText());
        ctx.popObject();
        return instance;
    }

    /**
     * Unmarshal the bound Java class from an XML document.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // The unmarshaller is looked up by mapping name, so renaming the class without updating
        // the binding breaks this lookup.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ReferenceNumber").unmarshal(this, ctx);
    }

    /**
     * Get mapping name for the bound Java class.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ReferenceNumber";
    }

    /**
     * Marshal element content for this class.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (ReferenceNumber instance,
      org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(instance);
        // The number is written as element content only. The caller owns the surrounding tag.
        ctx.content(instance.getReferenceNumber());
        ctx.popObject();
    }

    /**
     * Marshal the bound Java class to an XML document.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ReferenceNumber").marshal(this, ctx);
    }

    /**
     * JiBX factory class, supporting versioned binding.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ReferenceNumber";
    }
}
