/*
 * Wraps a list of PriceMetadata entries for JiBX binding. Unmarshalling hands the current list to
 * the adapter's factory, passes the result to an adapter method that fills it, and stores what
 * comes back. Marshalling passes the stored list to a matching adapter method. The instance
 * marshal and unmarshal methods look up the registered binding for this class by name and run it
 * on this object.
 */
package com.evtavan.farelogix.ndc;

public class PriceMetadatas implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
   
   /**
    * The constructor sets this to an empty list. The setter accepts any list, null included, and
    * both binding directions use whatever is stored.
    */
   private java.util.List<PriceMetadata> priceMetadataList;
   
    public PriceMetadatas() {
        priceMetadataList = new java.util.ArrayList<PriceMetadata>();
    }    public java.util.List<PriceMetadata> getPriceMetadataList() {
		return priceMetadataList;
	}
	public void setPriceMetadataList(
			java.util.List<PriceMetadata> priceMetadataList) {
		this.priceMetadataList = priceMetadataList;
	}

        /**
         * JiBX binding <code>factory</code> method implementation.
         * @param obj
         * @param ctx
         * @return object
         * @throws JiBXException
         */
        public static PriceMetadatas JiBX_farelogix_ndc_newinstance_1_0(PriceMetadatas obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            // Creates an instance only when none is passed, so the runtime can unmarshal into an
            // existing wrapper.
            if (obj == null) obj = new PriceMetadatas();
            return obj;
        }
        
        /**
         * JiBX binding <code>unmarshal</code> method implementation.
         * @param obj
         * @param ctx
         * @return object
         * @throws JiBXException
         */
        public static PriceMetadatas JiBX_farelogix_ndc_unmarshal_1_0(PriceMetadatas obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            // Unlike PriceClassType's class-of-service list, no presence test runs first, so the
            // list field is always replaced by the adapter's result.
            obj.setPriceMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_316(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceMetadataList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }
        
        /**
         * JiBX binding <i>value</i> method for <code>IUnmarshallable</code> interface.
         * @param ctx
         * @throws JiBXException
         */
        public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceMetadatas").unmarshal(this, ctx);
        }
        
        /**
         * JiBX binding <code>getBoundName</code> method for <code>IUnmarshallable</code> interface.
         * @return name
         */
        public String JiBX_getName() {
            return "com.evtavan.farelogix.ndc.PriceMetadatas";
        }
        
        /**
         * JiBX binding <code>marshal</code> method implementation.
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(PriceMetadatas obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            // The list goes to the adapter with no null check here, unlike the guarded call in
            // PriceClassType.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_317(obj.getPriceMetadataList(), ctx);
            ctx.popObject();
        }
        
        /** {@inheritDoc} */
        public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            // Uses the marshaller registered under this class-name string, the same one
            // JiBX_className returns.
            ctx.getMarshaller("com.evtavan.farelogix.ndc.PriceMetadatas").marshal(this, ctx);
        }
    
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
        public String JiBX_className() {
            return "com.evtavan.farelogix.ndc.PriceMetadatas";
        }
}
