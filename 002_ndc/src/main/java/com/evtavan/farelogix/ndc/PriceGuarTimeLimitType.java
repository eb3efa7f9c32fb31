package com.evtavan.farelogix.ndc;

/**
 * Carries only the refs attribute; marshal and unmarshal go through the binding registered under
 * this class name.
 */
public class PriceGuarTimeLimitType implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
   
   private String refs;
   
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
         * JiBX binding <code>factory</code> method implementation.
         * @param obj
         * @param ctx
         * @return object
         * @throws JiBXException
         */
        public static PriceGuarTimeLimitType JiBX_farelogix_ndc_newinstance_1_0(PriceGuarTimeLimitType obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) obj = new PriceGuarTimeLimitType();
            return obj;
        }
        
        /**
         * JiBX binding <code>unmarshalAttr</code> method implementation.
         * @param obj
         * @param ctx
         * @return object
         * @throws JiBXException
         */
        public static PriceGuarTimeLimitType JiBX_farelogix_ndc_unmarshalAttr_1_0(PriceGuarTimeLimitType obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            // The object is pushed as tracked, which lets the context link it to an identifier
            // while its attributes are read.
            ctx.pushTrackedObject(obj);
            // refs is taken as raw text, with no trimming, and is null when absent.
            obj.setRefs(
                ctx.attributeText(null, "refs", null)
            );
            ctx.popObject();
            return obj;
        }
        
        /**
         * JiBX binding <i>value</i> method for <code>IUnmarshallable</code> interface.
         * @param ctx
         * @throws JiBXException
         */
        public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            // Looks up the unmarshaller by fully qualified class name, so renaming or moving the
            // class breaks this lookup.
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType").unmarshal(this, ctx);
        }
        
        /**
         * JiBX binding <code>getBoundName</code> method for <code>IUnmarshallable</code> interface.
         * @return name
         */
        public String JiBX_getName() {
            return "com.evtavan.farelogix.ndc.PriceGuarTimeLimitType";
        }
        
        /**
         * JiBX binding <code>marshalAttr</code> method implementation.
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PriceGuarTimeLimitType obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            // Absent refs produces no attribute.
            if (obj.getRefs() != null) {ctx.attribute(0, "refs", obj.getRefs());}
            ctx.popObject();
        }
        
        /** {@inheritDoc} */
        public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType").marshal(this, ctx);
        }
        
        /**
         * JiBX binding <code>attributeTest</code> method implementation.
         * @param ctx
         * @return flag for presence of required data
         * @throws JiBXException
         */
        public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
             throws org.jibx.runtime.JiBXException {
            // refs is the only attribute, so presence is decided by it alone.
            return ctx.hasAttribute(null, "refs");
        }
        public String JiBX_className() {
            return "com.evtavan.farelogix.ndc.PriceGuarTimeLimitType";
        }
}
