package com.evtavan.farelogix.ndc;

/**
 * Like the other time-limit holder, but it adds a zoned Timestamp attribute that is converted
 * through the Joda-Time support.
 */
public class PriceGuaranteeTimeLimitType implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
   
   private String refs;
   
   private org.joda.time.DateTime timestamp;
   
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
     * Get the 'Timestamp' attribute value.
     * 
     * @return value
     */
    public org.joda.time.DateTime getTimestamp() {
        return timestamp;
    }
    
    /**
     * Set the 'Timestamp' attribute value.
     * 
     * @param timestamp
     */
    public void setTimestamp(org.joda.time.DateTime timestamp) {
        this.timestamp = timestamp;
    }
    
        /**
         * JiBX binding <code>factory</code> method implementation.
         * @param obj
         * @param ctx
         * @return object
         * @throws JiBXException
         */
        public static PriceGuaranteeTimeLimitType JiBX_farelogix_ndc_newinstance_1_0(PriceGuaranteeTimeLimitType obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) obj = new PriceGuaranteeTimeLimitType();
            return obj;
        }
        
        /**
         * JiBX binding <code>unmarshalAttr</code> method implementation.
         * @param obj
         * @param ctx
         * @return object
         * @throws JiBXException
         */
        public static PriceGuaranteeTimeLimitType JiBX_farelogix_ndc_unmarshalAttr_1_0(PriceGuaranteeTimeLimitType obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setRefs(
                ctx.attributeText(null, "refs", null)
            );
            java.lang.String s0;
            // Whitespace is trimmed before parsing; a missing attribute leaves the timestamp null,
            // while malformed text makes the conversion fail.
            s0 = org.jibx.runtime.WhitespaceConversions.trim(
                ctx.attributeText(null, "Timestamp", null)
            );
            obj.setTimestamp(
                s0 == null ? null : org.jibx.runtime.JodaConvert.deserializeZonedDateTime(s0));
            ctx.popObject();
            return obj;
        }
        
        /**
         * JiBX binding <i>value</i> method for <code>IUnmarshallable</code> interface.
         * @param ctx
         * @throws JiBXException
         */
        public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType").unmarshal(this, ctx);
        }
        
        /**
         * JiBX binding <code>getBoundName</code> method for <code>IUnmarshallable</code> interface.
         * @return name
         */
        public String JiBX_getName() {
            return "com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType";
        }
        
        /**
         * JiBX binding <code>marshalAttr</code> method implementation.
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PriceGuaranteeTimeLimitType obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            if (obj.getRefs() != null) {ctx.attribute(0, "refs", obj.getRefs());}
            if (obj.getTimestamp() != null) {
                // Serialised in the matching zoned form, so what is written can be parsed back by
                // the read above.
                ctx.attribute(0, "Timestamp", org.jibx.runtime.JodaConvert.serializeZonedDateTime(obj.getTimestamp()));
            }
            ctx.popObject();
        }
        
        /** {@inheritDoc} */
        public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType").marshal(this, ctx);
        }
        
        /**
         * JiBX binding <code>attributeTest</code> method implementation.
         * @param ctx
         * @return flag for presence of required data
         * @throws JiBXException
         */
        public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
             throws org.jibx.runtime.JiBXException {
            // Either attribute alone is enough to count the element as present.
            return ctx.hasAttribute(null, "refs") ||
                ctx.hasAttribute(null, "Timestamp");
        }
        public String JiBX_className() {
            return "com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType";
        }
}
