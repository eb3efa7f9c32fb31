package com.evtavan.farelogix.ndc;

/**
 * Holds only attributes; each Boolean indicator is null when its attribute is absent, and stays
 * distinct from false.
 */
public class PriceCoreType implements java.io.Serializable {
   
   private String refs;
   
   private Boolean approxInd;
   
   private Boolean refundAllInd;
   
   private Boolean taxIncludedInd;
   
   private Boolean otherChargeInd;
   
   private Boolean autoExchangeInd;
   
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
       /**
        * Get the 'refs' attribute value.
        * 
        * @return value
        */
    public String getRefs() {
        return refs;
    }
    
    /**
     * Set the 'refs' attribute value.
     * 
     * @param refs
     */
    public void setRefs(String refs) {
        this.refs = refs;
    }
    
    /**
     * Get the 'ApproxInd' attribute value.
     * 
     * @return value
     */
    public Boolean getApproxInd() {
        return approxInd;
    }
    
    /**
     * Set the 'ApproxInd' attribute value.
     * 
     * @param approxInd
     */
    public void setApproxInd(Boolean approxInd) {
        this.approxInd = approxInd;
    }
    
    /**
     * Get the 'RefundAllInd' attribute value.
     * 
     * @return value
     */
    public Boolean getRefundAllInd() {
        return refundAllInd;
    }
    
    /**
     * Set the 'RefundAllInd' attribute value.
     * 
     * @param refundAllInd
     */
    public void setRefundAllInd(Boolean refundAllInd) {
        this.refundAllInd = refundAllInd;
    }
    
    /**
     * Get the 'TaxIncludedInd' attribute value.
     * 
     * @return value
     */
    public Boolean getTaxIncludedInd() {
        return taxIncludedInd;
    }
    
    /**
     * Set the 'TaxIncludedInd' attribute value.
     * 
     * @param taxIncludedInd
     */
    public void setTaxIncludedInd(Boolean taxIncludedInd) {
        this.taxIncludedInd = taxIncludedInd;
    }
    
    /**
     * Get the 'OtherChargeInd' attribute value.
     * 
     * @return value
     */
    public Boolean getOtherChargeInd() {
        return otherChargeInd;
    }
    
    /**
     * Set the 'OtherChargeInd' attribute value.
     * 
     * @param otherChargeInd
     */
    public void setOtherChargeInd(Boolean otherChargeInd) {
        this.otherChargeInd = otherChargeInd;
    }
    
    /**
     * Get the 'AutoExchangeInd' attribute value.
     * 
     * @return value
     */
    public Boolean getAutoExchangeInd() {
        return autoExchangeInd;
    }
    
    /**
     * Set the 'AutoExchangeInd' attribute value.
     * 
     * @param autoExchangeInd
     */
    public void setAutoExchangeInd(Boolean autoExchangeInd) {
        this.autoExchangeInd = autoExchangeInd;
    }
    
        /**
         * JiBX binding <code>unmarshalAttr</code> method implementation.
         * @param obj
         * @param ctx
         * @return object
         * @throws JiBXException
         */
        public static PriceCoreType JiBX_farelogix_ndc_unmarshalAttr_1_0(PriceCoreType obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setRefs(
                ctx.attributeText(null, "refs", null)
            );
            // Whitespace is trimmed before the boolean is parsed, so padded values like " true "
            // are still accepted.
            java.lang.String s0;
            s0 = org.jibx.runtime.WhitespaceConversions.trim(
                ctx.attributeText(null, "ApproxInd", null)
            );
            // A missing attribute gives null, not false, and the marshal step then leaves it out
            // again.
            obj.setApproxInd(
                s0 == null ? null : java.lang.Boolean.valueOf(org.jibx.runtime.Utility.deserializeBoolean(s0)));
            java.lang.String s1;
            s1 = org.jibx.runtime.WhitespaceConversions.trim(
                ctx.attributeText(null, "RefundAllInd", null)
            );
            obj.setRefundAllInd(
                s1 == null ? null : java.lang.Boolean.valueOf(org.jibx.runtime.Utility.deserializeBoolean(s1)));
            java.lang.String s2;
            s2 = org.jibx.runtime.WhitespaceConversions.trim(
                ctx.attributeText(null, "TaxIncludedInd", null)
            );
            obj.setTaxIncludedInd(
                s2 == null ? null : java.lang.Boolean.valueOf(org.jibx.runtime.Utility.deserializeBoolean(s2)));
            java.lang.String s3;
            s3 = org.jibx.runtime.WhitespaceConversions.trim(
                ctx.attributeText(null, "OtherChargeInd", null)
            );
            obj.setOtherChargeInd(
                s3 == null ? null : java.lang.Boolean.valueOf(org.jibx.runtime.Utility.deserializeBoolean(s3)));
            java.lang.String s4;
            s4 = org.jibx.runtime.WhitespaceConversions.trim(
                ctx.attributeText(null, "AutoExchangeInd", null)
            );
            obj.setAutoExchangeInd(
                s4 == null ? null : java.lang.Boolean.valueOf(org.jibx.runtime.Utility.deserializeBoolean(s4)));
            ctx.popObject();
            return obj;
        }
        
        /**
         * JiBX binding <code>marshalAttr</code> method implementation.
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PriceCoreType obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            // Each attribute is written only when it is non-null, so a null read in stays absent
            // when written back out.
            if (obj.getRefs() != null) {ctx.attribute(0, "refs", obj.getRefs());}
            if (obj.getApproxInd() != null) {
                ctx.attribute(0, "ApproxInd", org.jibx.runtime.Utility.serializeBoolean(obj.getApproxInd().booleanValue()));
            }
            if (obj.getRefundAllInd() != null) {
                ctx.attribute(0, "RefundAllInd", org.jibx.runtime.Utility.serializeBoolean(obj.getRefundAllInd().booleanValue()));
            }
            if (obj.getTaxIncludedInd() != null) {
                ctx.attribute(0, "TaxIncludedInd", org.jibx.runtime.Utility.serializeBoolean(obj.getTaxIncludedInd().booleanValue()));
            }
            if (obj.getOtherChargeInd() != null) {
                ctx.attribute(0, "OtherChargeInd", org.jibx.runtime.Utility.serializeBoolean(obj.getOtherChargeInd().booleanValue()));
            }
            if (obj.getAutoExchangeInd() != null) {
                ctx.attribute(0, "AutoExchangeInd", org.jibx.runtime.Utility.serializeBoolean(obj.getAutoExchangeInd().booleanValue()));
            }
            ctx.popObject();
        }
        
        /**
         * JiBX binding <code>factory</code> method implementation.
         * @param obj
         * @param ctx
         * @return object
         * @throws JiBXException
         */
        public static PriceCoreType JiBX_farelogix_ndc_newinstance_1_0(PriceCoreType obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) obj = new PriceCoreType();
            return obj;
        }
        
        /**
         * JiBX binding <code>attributeTest</code> method implementation.
         * @param ctx
         * @return flag for presence of required data
         * @throws JiBXException
         */
        public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
             throws org.jibx.runtime.JiBXException {
            // True if any one of the six attributes is present; no single attribute is required.
            return ctx.hasAttribute(null, "refs") ||
                ctx.hasAttribute(null, "ApproxInd") ||
                ctx.hasAttribute(null, "RefundAllInd") ||
                ctx.hasAttribute(null, "TaxIncludedInd") ||
                ctx.hasAttribute(null, "OtherChargeInd") ||
                ctx.hasAttribute(null, "AutoExchangeInd");
        }
}
