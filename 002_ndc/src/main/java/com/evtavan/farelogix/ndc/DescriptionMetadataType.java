package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class DescriptionMetadataType extends MetadataObjectBaseType
 implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Each of these fields is null when its element is absent.
     */
    private String application;
    private String topic;
    private String hint;
    private String copyright;
    private String sequence;

    /**
     * Get the <b>Application</b> component of element.
     * 
     * @return content of component
     */
    public String getApplication() {
        return application;
    }

    /**
     * Set the <b>Application</b> component of element.
     * 
     * @param application content for component
     */
    public void setApplication(String application) {
        this.application = application;
    }

    /**
     * Get the <b>Topic</b> component of element.
     * 
     * @return content of component
     */
    public String getTopic() {
        return topic;
    }

    /**
     * Set the <b>Topic</b> component of element.
     * 
     * @param topic content for component
     */
    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Get the <b>Hint</b> component of element.
     * 
     * @return content of component
     */
    public String getHint() {
        return hint;
    }

    /**
     * Set the <b>Hint</b> component of element.
     * 
     * @param hint content for component
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Get the <b>Copyright</b> component of element.
     * 
     * @return content of component
     */
    public String getCopyright() {
        return copyright;
    }

    /**
     * Set the <b>Copyright</b> component of element.
     * 
     * @param copyright content for component
     */
    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    /**
     * Get the <b>Sequence</b> component of element.
     * 
     * @return content of component
     */
    public String getSequence() {
        return sequence;
    }

    /**
     * Set the <b>Sequence</b> component of element.
     * 
     * @param sequence content for component
     */
    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    //
    // Unmarshalling helper methods

    /**
     * Create object instance for unmarshalling.
     * 
     * @param obj existing object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DescriptionMetadataType JiBX_farelogix_ndc_newinstance_2_0
     (DescriptionMetadataType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new DescriptionMetadataType();
        }
        return obj;
    }

    /**
     * Unmarshal attributes for object.
     * 
     * @param obj object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DescriptionMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0
     (DescriptionMetadataType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Only base-class attributes are read; this type adds no attributes of its own.
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal object data.
     * 
     * @param obj object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DescriptionMetadataType JiBX_farelogix_ndc_unmarshal_2_0
     (DescriptionMetadataType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Base content is consumed first so that the parser sits at Application when the next
        // calls run.
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        // Each parseElementText call returns the given default, null, when the named element is
        // not next, so any subset may be present as long as the order holds.
        obj.setApplication(ctx.parseElementText(null, "Application", null));
        obj.setTopic(ctx.parseElementText(null, "Topic", null));
        obj.setHint(ctx.parseElementText(null, "Hint", null));
        obj.setCopyright(ctx.parseElementText(null, "Copyright", null));
        obj.setSequence(ctx.parseElementText(null, "Sequence", null));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal object from extended unmarshaller interface.
     * 
     * @param ctx unmarshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IUnmarshallable#unmarshal
     *  (org.jibx.runtime.IUnmarshallingContext)
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DescriptionMetadataType").unmarshal(this, ctx);
    }

    /**
     * Get formal literal name for object (used by extended marshaller/unmarshaller interface).
     * 
     * @return literal name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DescriptionMetadataType";
    }

    //
    // Marshalling helper methods

    /**
     * Marshal object attributes.
     * 
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0
     (DescriptionMetadataType obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal object.
     * 
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_2_0
     (DescriptionMetadataType obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        // Null fields are skipped, so absent elements stay absent on a round trip; the write order
        // mirrors the read order.
        if (obj.getApplication() != null) {
            ctx.element(0, "Application", obj.getApplication());
        }
        if (obj.getTopic() != null) {
            ctx.element(0, "Topic", obj.getTopic());
        }
        if (obj.getHint() != null) {
            ctx.element(0, "Hint", obj.getHint());
        }
        if (obj.getCopyright() != null) {
            ctx.element(0, "Copyright", obj.getCopyright());
        }
        if (obj.getSequence() != null) {
            ctx.element(0, "Sequence", obj.getSequence());
        }
        ctx.popObject();
    }

    /**
     * Marshal object from extended marshaller interface.
     * 
     * @param ctx marshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DescriptionMetadataType").marshal(this, ctx);
    }

    /**
     * Check presence of object attributes for unmarshalling.
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if object attributes present, 
     * <code>false</code> if not present
     * @throws JiBXException on error
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0
     (UnmarshallingContext ctx) throws JiBXException {
        // This type contributes no attributes, so the check defers to the base type.
        return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * Check presence of object data for unmarshalling.
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if object data present, 
     * <code>false</code> if not present
     * @throws JiBXException on error
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) 
     throws JiBXException {
        // True if the base content or any of the five child elements comes next; one optional
        // element is enough to treat the object as present.
        return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) ||
         ctx.isAt(null, "Application") || ctx.isAt(null, "Topic") ||
         ctx.isAt(null, "Hint") || ctx.isAt(null, "Copyright") ||
         ctx.isAt(null, "Sequence");
    }

    /**
     * The binding factories used by this class.
     */
    public static final String JiBX_bindingList
     = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DescriptionMetadataType";
    }
}
