package com.evtavan.farelogix.ndc;

/**
 * Use this simple type to indicate a reference key identifier for the value of the element in which it is contained.
 */
public class ReferenceKey
    implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{

    /*
     * fields
     */
    private String referenceKey;

    /**
     * Use this simple type to indicate a reference key identifier for the value of the element in which it is contained.
     */
    public String getReferenceKey() {
        return referenceKey;
    }
    public void setReferenceKey(String value) {
        this.referenceKey = value;
    }

    /**
     * Factory method for an instance of this class.
     */
    public static ReferenceKey JiBX_farelogix_ndc_newinstance_1_0
     (ReferenceKey instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (instance == null) {
            instance = new ReferenceKey();
        }
        return instance;
    }

    /**
     * Unmarshal element content for this class.
     */
    public static ReferenceKey JiBX_farelogix_ndc_unmarshal_1_0
     (ReferenceKey instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(instance);
        // The whole element text becomes the key. The tracked push lets the unmarshalling context
        // keep this object as the current one while the text is read.
        instance.setReferenceKey(ctx.parseContentText());
        ctx.popObject();
        return instance;
    }

    /**
     * Unmarshal the bound Java class from an XML document.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // The unmarshaller is looked up by the class mapping name, so it must match the name that
        // JiBX_getName returns.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ReferenceKey").unmarshal(this, ctx);
    }

    /**
     * Get mapping name for the bound Java class.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ReferenceKey";
    }

    /**
     * Marshal element content for this class.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (ReferenceKey instance,
      org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(instance);
        // The key is written as element content only. The caller writes the surrounding tag, and
        // this class has no attributes.
        ctx.content(instance.getReferenceKey());
        ctx.popObject();
    }

    /**
     * Marshal the bound Java class to an XML document.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ReferenceKey").marshal(this, ctx);
    }

    /**
     * JiBX factory class, supporting versioned binding.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ReferenceKey";
    }
}
