package com.evtavan.farelogix.ndc;

public class ProcessingResultType implements java.io.Serializable
{
    private com.evtavan.farelogix.ndc.MarketingInfoType marketing;

    private String refs;

    /**
     * Default constructor.
     */
    public ProcessingResultType() {
        super();
    }

    /**
     * Gets the marketing value.
     * @see com.evtavan.farelogix.ndc.MarketingInfoType
     */
    public com.evtavan.farelogix.ndc.MarketingInfoType getMarketing() {
        return marketing;
    }

    /**
     * Sets the marketing value.
     * @param marketing to set.
     */
    public void setMarketing(com.evtavan.farelogix.ndc.MarketingInfoType marketing) {
        this.marketing = marketing;
    }

    /**
     * Gets the refs value.
     */
    public String getRefs() {
        return refs;
    }

    /**
     * Sets the refs value.
     * @param refs to set.
     */
    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * List of the JiBX binding definition names.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * <p>Construct instance if not already present.<p>
     * 
     * @param obj instance to be used
     * @param ctx unmarshalling context
     * @return instance (created if original was null)
     * @throws org.jibx.runtime.JiBXException on error in unmarshalling
     */
    public static ProcessingResultType JiBX_farelogix_ndc_newinstance_1_0(ProcessingResultType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = new ProcessingResultType();
        }
        return obj;
    }

    /**
     * <p>Test for presence of all attributes associated with object.<p>
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws org.jibx.runtime.JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        // Only the refs attribute marks the attributes as present, so an element without refs
        // reports false.
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * <p>Set object attributes from XML.<p>
     * 
     * @param obj instance to be used
     * @param ctx unmarshalling context
     * @return object that was unmarshalled
     * @throws org.jibx.runtime.JiBXException on error within binding
     */
    public static ProcessingResultType JiBX_farelogix_ndc_unmarshalAttr_1_0(ProcessingResultType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    /**
     * <p>Write attributes associated with object to XML.<p>
     * 
     * @param obj instance to be used
     * @param ctx marshalling context
     * @throws org.jibx.runtime.JiBXException on error within binding
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ProcessingResultType obj,
        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }

    /**
     * <p>Test for presence of all elements associated with object.<p>
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws org.jibx.runtime.JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        // Presence of a ProcessingResultType's content is decided by whether the parser is at a
        // Marketing element.
        return ((org.jibx.runtime.IUnmarshallingContext) ctx).isAt(null, "Marketing");
    }

    /**
     * <p>Set object based on content from XML.<p>
     * 
     * @param obj instance to be used
     * @param ctx unmarshalling context
     * @return object that was unmarshalled
     * @throws org.jibx.runtime.JiBXException on error within binding
     */
    public static ProcessingResultType JiBX_farelogix_ndc_unmarshal_1_0(ProcessingResultType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // Marketing is optional; when absent, the field is explicitly set to null, so an instance
        // reused for unmarshalling loses any earlier value.
        if (((org.jibx.runtime.IUnmarshallingContext) ctx).isAt(null, "Marketing")) {
            // Attributes are read while on the start tag and content only after moving past it;
            // both calls reuse the same instance, the second getMarketing() returning the one
            // created by the first.
            ctx.parseToStartTag(null, "Marketing");
            (obj)
                .setMarketing(com.evtavan.farelogix.ndc.MarketingInfoType
                    .JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.MarketingInfoType
                        .JiBX_farelogix_ndc_newinstance_1_0(obj.getMarketing(), ctx), ctx));
            ctx.parsePastStartTag(null, "Marketing");
            (obj)
                .setMarketing(com.evtavan.farelogix.ndc.MarketingInfoType
                    .JiBX_farelogix_ndc_unmarshal_1_0(obj.getMarketing(), ctx));
            ctx.parsePastCurrentEndTag(null, "Marketing");
        } else {
            obj.setMarketing((MarketingInfoType) null);
        }
        ctx.popObject();
        return obj;
    }

    /**
     * <p>Write object content to XML.<p>
     * 
     * @param obj instance to be used
     * @param ctx marshalling context
     * @throws org.jibx.runtime.JiBXException on error within binding
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(ProcessingResultType obj,
        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // The Marketing element is written only when marketing is non-null, with its attributes
        // before closeStartContent() and its content before the end tag, in that order.
        if (obj.getMarketing() != null) {
            com.evtavan.farelogix.ndc.MarketingInfoType marketing = (obj)
                .getMarketing();
            ctx.startTagAttributes(0, "Marketing");
            com.evtavan.farelogix.ndc.MarketingInfoType.JiBX_farelogix_ndc_marshalAttr_1_0(marketing, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.MarketingInfoType.JiBX_farelogix_ndc_marshal_1_0(marketing, ctx);
            ctx.endTag(0, "Marketing");
        }
        ctx.popObject();
    }
}
