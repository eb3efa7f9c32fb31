/*
 * Wraps a list of nested Qualifier entries and reads and writes it as XML through the JiBX
 * runtime, handing the list itself to shared adapter helpers. Each nested entry holds a seat
 * qualifier, a service qualifier, associations and a refs string. Its refs value is handled by
 * separate attribute methods and its three child objects by content methods; absent children
 * become null on read and null ones are skipped on write. The static newinstance methods reuse a
 * passed-in object or create one, so parsing can fill existing instances.
 */
package com.evtavan.farelogix.ndc;

public  class QualifiersType implements java.io.Serializable{
 
	private java.util.List<com.evtavan.farelogix.ndc.QualifiersType.Qualifier> qualifierList = new java.util.ArrayList<>();

	
	public java.util.List<com.evtavan.farelogix.ndc.QualifiersType.Qualifier> getQualifierList(){
		return qualifierList;
	}
	 
	public void setQualifierList(java.util.List<com.evtavan.farelogix.ndc.QualifiersType.Qualifier> value){
		this.qualifierList = value;
	}

 
    public static com.evtavan.farelogix.ndc.QualifiersType JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.QualifiersType a_obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (a_obj == null) {
            a_obj = new com.evtavan.farelogix.ndc.QualifiersType();
        }
        return a_obj;
    }
    
    /**
     * Presence test for this type, delegated to the adapter's test for the qualifier list, so
     * whether this wrapper counts as present is decided by the same check used for its list.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
     (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_530(ctx);
    }
    
    public static com.evtavan.farelogix.ndc.QualifiersType JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.QualifiersType instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(instance);
    
        // Unlike the optional children in the top-level Qualifier, the list is always set here:
        // the adapter fills the list obtained from the current one, and its result replaces the
        // field with no separate presence check.
        instance.setQualifierList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_530(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getQualifierList(), ctx), ctx));
        
        ctx.popObject();
        return instance;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0
     (com.evtavan.farelogix.ndc.QualifiersType instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(instance);
        
        // Passes the current list straight to the adapter helper, leaving all per-entry output to
        // that helper.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_530(instance.getQualifierList(), ctx);
        
        ctx.popObject();
    }
    
    public static final java.lang.String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
 
	/**
	 * Entry type of the list. Its refs string maps to an attribute and its other three fields to
	 * child elements, so reading and writing each take an attribute step and a content step.
	 */
	public static class Qualifier implements java.io.Serializable{
	 
		private com.evtavan.farelogix.ndc.SeatQualifier seatQualifier;
		private com.evtavan.farelogix.ndc.ServiceQualifierPriceType serviceQualifier;
		private com.evtavan.farelogix.ndc.Associations associations;
		private java.lang.String refs;

		
		public com.evtavan.farelogix.ndc.SeatQualifier getSeatQualifier(){
			return seatQualifier;
		}
		 
		public void setSeatQualifier(com.evtavan.farelogix.ndc.SeatQualifier value){
			this.seatQualifier = value;
		}

		
		public com.evtavan.farelogix.ndc.ServiceQualifierPriceType getServiceQualifier(){
			return serviceQualifier;
		}
		 
		public void setServiceQualifier(com.evtavan.farelogix.ndc.ServiceQualifierPriceType value){
			this.serviceQualifier = value;
		}

		
		public com.evtavan.farelogix.ndc.Associations getAssociations(){
			return associations;
		}
		 
		public void setAssociations(com.evtavan.farelogix.ndc.Associations value){
			this.associations = value;
		}

		
		/**
		 * @binding.property path="attribute::refs" usage="optional"
		 */
		public java.lang.String getRefs(){
			return refs;
		}
		 
		/**
		 * @binding.property path="attribute::refs" usage="optional"
		 */
		public void setRefs(java.lang.String value){
			this.refs = value;
		}

 
	    public static com.evtavan.farelogix.ndc.QualifiersType.Qualifier JiBX_farelogix_ndc_newinstance_1_0
	     (com.evtavan.farelogix.ndc.QualifiersType.Qualifier a_obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
	        if (a_obj == null) {
	            a_obj = new com.evtavan.farelogix.ndc.QualifiersType.Qualifier();
	        }
	        return a_obj;
	    }
	    
	    /**
	     * Reads only the refs attribute. Because attributeText is given a null default, an absent
	     * refs yields null and clears any earlier value.
	     */
	    public static com.evtavan.farelogix.ndc.QualifiersType.Qualifier JiBX_farelogix_ndc_unmarshalAttr_1_0
	     (com.evtavan.farelogix.ndc.QualifiersType.Qualifier instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
	        ctx.pushTrackedObject(instance);
	        
	        
	        instance.setRefs(ctx.attributeText(null, "refs", null));
	        
	        ctx.popObject();
	        return instance;
	    }

	    /**
	     * Reads the three child objects in this order and stores null for each one whose element
	     * is not next. This step pushes the object with pushObject, while the attribute step above
	     * uses pushTrackedObject.
	     */
	    public static com.evtavan.farelogix.ndc.QualifiersType.Qualifier JiBX_farelogix_ndc_unmarshal_1_0
	     (com.evtavan.farelogix.ndc.QualifiersType.Qualifier instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
	        ctx.pushObject(instance);
	    
	        instance.setSeatQualifier((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatQualifier") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.SeatQualifier)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatQualifier").unmarshal
	        (instance.getSeatQualifier(), ctx)) : null);  
	        instance.setServiceQualifier((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceQualifierPriceType") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.ServiceQualifierPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceQualifierPriceType").unmarshal
	        (instance.getServiceQualifier(), ctx)) : null);  
	        instance.setAssociations((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Associations") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.Associations)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Associations").unmarshal
	        (instance.getAssociations(), ctx)) : null);  
	        
	        ctx.popObject();
	        return instance;
	    }

	    /**
	     * Emits refs only when it is set, with namespace index 0, so a null refs leaves no
	     * attribute rather than an empty one.
	     */
	    public static void JiBX_farelogix_ndc_marshalAttr_1_0
	     (com.evtavan.farelogix.ndc.QualifiersType.Qualifier instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
	        ctx.pushObject(instance);
	        
	        if (instance.getRefs() != null) {
	            ctx.attribute(0, "refs", instance.getRefs());
	        }
	        
	        ctx.popObject();
	    }

	    /**
	     * Writes the non-null children in the same order the content reader expects them, so
	     * output from here can be read back by that method.
	     */
	    public static void JiBX_farelogix_ndc_marshal_1_0
	     (com.evtavan.farelogix.ndc.QualifiersType.Qualifier instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
	        ctx.pushObject(instance);
	        
	        if (instance.getSeatQualifier() != null) {
	            ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatQualifier").marshal(instance.getSeatQualifier(), ctx);
	        }
	        if (instance.getServiceQualifier() != null) {
	            ctx.getMarshaller("com.evtavan.farelogix.ndc.ServiceQualifierPriceType").marshal(instance.getServiceQualifier(), ctx);
	        }
	        if (instance.getAssociations() != null) {
	            ctx.getMarshaller("com.evtavan.farelogix.ndc.Associations").marshal(instance.getAssociations(), ctx);
	        }
	        
	        ctx.popObject();
	    }
	}
	 
}
