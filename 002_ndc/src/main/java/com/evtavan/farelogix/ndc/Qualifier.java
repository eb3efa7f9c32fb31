/*
 * Carries ten optional child objects and one list, each with a plain getter and setter, and reads
 * and writes them as XML through the JiBX runtime. The static unmarshal method fills an instance
 * in a fixed child order, asks each child's registered unmarshaller whether that child's element
 * comes next, and stores null when it does not. The static marshal method writes the non-null
 * children in that same order, so what it writes can be read back by the unmarshal method. The
 * instance methods unmarshal and marshal hand the work to whatever unmarshaller or marshaller the
 * context has registered under this class's full name.
 */
package com.evtavan.farelogix.ndc;

public  class Qualifier implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable{
 
	private com.evtavan.farelogix.ndc.BaggagePricingQualifierType baggagePricingQualifier;
	private com.evtavan.farelogix.ndc.ExistingOrderQualifier existingOrderQualifier;
	/**
	 * Starts as an empty list, but unmarshalling replaces it with null when no card qualifiers are
	 * present, so code reading it after a parse must allow for null.
	 */
	private java.util.List<com.evtavan.farelogix.ndc.CardQualifierType> paymentCardQualifierList = new java.util.ArrayList<>();
	private com.evtavan.farelogix.ndc.ProgramQualifiers programQualifiers;
	private com.evtavan.farelogix.ndc.PromotionQualifiers promotionQualifiers;
	private com.evtavan.farelogix.ndc.SeatQualifier seatQualifier;
	private com.evtavan.farelogix.ndc.ServiceQualifierPriceType serviceQualifier;
	private com.evtavan.farelogix.ndc.SocialMediaQualifierType socialMediaQualifiers;
	private com.evtavan.farelogix.ndc.FareQualifierType specialFareQualifiers;
	private com.evtavan.farelogix.ndc.SpecialType specialNeedQualifiers;
	private com.evtavan.farelogix.ndc.TripPurposeQualifier tripPurposeQualifier;

	
	public com.evtavan.farelogix.ndc.BaggagePricingQualifierType getBaggagePricingQualifier(){
		return baggagePricingQualifier;
	}
	 
	public void setBaggagePricingQualifier(com.evtavan.farelogix.ndc.BaggagePricingQualifierType value){
		this.baggagePricingQualifier = value;
	}

	
	public com.evtavan.farelogix.ndc.ExistingOrderQualifier getExistingOrderQualifier(){
		return existingOrderQualifier;
	}
	 
	public void setExistingOrderQualifier(com.evtavan.farelogix.ndc.ExistingOrderQualifier value){
		this.existingOrderQualifier = value;
	}

	
	public java.util.List<com.evtavan.farelogix.ndc.CardQualifierType> getPaymentCardQualifierList(){
		return paymentCardQualifierList;
	}
	 
	public void setPaymentCardQualifierList(java.util.List<com.evtavan.farelogix.ndc.CardQualifierType> value){
		this.paymentCardQualifierList = value;
	}

	
	public com.evtavan.farelogix.ndc.ProgramQualifiers getProgramQualifiers(){
		return programQualifiers;
	}
	 
	public void setProgramQualifiers(com.evtavan.farelogix.ndc.ProgramQualifiers value){
		this.programQualifiers = value;
	}

	
	public com.evtavan.farelogix.ndc.PromotionQualifiers getPromotionQualifiers(){
		return promotionQualifiers;
	}
	 
	public void setPromotionQualifiers(com.evtavan.farelogix.ndc.PromotionQualifiers value){
		this.promotionQualifiers = value;
	}

	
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

	
	public com.evtavan.farelogix.ndc.SocialMediaQualifierType getSocialMediaQualifiers(){
		return socialMediaQualifiers;
	}
	 
	public void setSocialMediaQualifiers(com.evtavan.farelogix.ndc.SocialMediaQualifierType value){
		this.socialMediaQualifiers = value;
	}

	
	public com.evtavan.farelogix.ndc.FareQualifierType getSpecialFareQualifiers(){
		return specialFareQualifiers;
	}
	 
	public void setSpecialFareQualifiers(com.evtavan.farelogix.ndc.FareQualifierType value){
		this.specialFareQualifiers = value;
	}

	
	public com.evtavan.farelogix.ndc.SpecialType getSpecialNeedQualifiers(){
		return specialNeedQualifiers;
	}
	 
	public void setSpecialNeedQualifiers(com.evtavan.farelogix.ndc.SpecialType value){
		this.specialNeedQualifiers = value;
	}

	
	public com.evtavan.farelogix.ndc.TripPurposeQualifier getTripPurposeQualifier(){
		return tripPurposeQualifier;
	}
	 
	public void setTripPurposeQualifier(com.evtavan.farelogix.ndc.TripPurposeQualifier value){
		this.tripPurposeQualifier = value;
	}

 
    /**
     * Reuses the object passed in, or creates a fresh one when it is null, so unmarshalling can
     * fill an existing instance in place instead of always allocating.
     */
    public static com.evtavan.farelogix.ndc.Qualifier JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.Qualifier a_obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (a_obj == null) {
            a_obj = new com.evtavan.farelogix.ndc.Qualifier();
        }
        return a_obj;
    }
    
    /**
     * Reads the children in the fixed sequence below, and the order matters because each isPresent
     * test checks only the element at the current parse position. Every setter is called, so a
     * child missing from the input overwrites any value the instance already held with null.
     */
    public static com.evtavan.farelogix.ndc.Qualifier JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.Qualifier instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Puts the instance on the context's object stack while its children are read; the
        // popObject at the end must stay paired with this push.
        ctx.pushTrackedObject(instance);
    
        // The current value is passed as the target so the child unmarshaller can fill it; for
        // example, when the next element is not a baggage pricing qualifier, isPresent is false
        // and the field becomes null.
        instance.setBaggagePricingQualifier((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaggagePricingQualifierType") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.BaggagePricingQualifierType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaggagePricingQualifierType").unmarshal
        (instance.getBaggagePricingQualifier(), ctx)) : null);  
        instance.setExistingOrderQualifier((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ExistingOrderQualifier") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.ExistingOrderQualifier)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ExistingOrderQualifier").unmarshal
        (instance.getExistingOrderQualifier(), ctx)) : null);  
        // The list goes through the shared adapter helpers: the test decides presence, newinstance
        // supplies the list to fill given the current one, and unmarshal populates it. If the test
        // fails, the field is set to null rather than left as an empty list.
        instance.setPaymentCardQualifierList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_11(ctx) ?
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_12(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getPaymentCardQualifierList(), ctx), ctx) : null);
        instance.setProgramQualifiers((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ProgramQualifiers") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.ProgramQualifiers)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ProgramQualifiers").unmarshal
        (instance.getProgramQualifiers(), ctx)) : null);  
        instance.setPromotionQualifiers((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PromotionQualifiers") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.PromotionQualifiers)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PromotionQualifiers").unmarshal
        (instance.getPromotionQualifiers(), ctx)) : null);  
        instance.setSeatQualifier((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatQualifier") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.SeatQualifier)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatQualifier").unmarshal
        (instance.getSeatQualifier(), ctx)) : null);  
        instance.setServiceQualifier((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceQualifierPriceType") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.ServiceQualifierPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceQualifierPriceType").unmarshal
        (instance.getServiceQualifier(), ctx)) : null);  
        instance.setSocialMediaQualifiers((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SocialMediaQualifierType") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.SocialMediaQualifierType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SocialMediaQualifierType").unmarshal
        (instance.getSocialMediaQualifiers(), ctx)) : null);  
        instance.setSpecialFareQualifiers((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareQualifierType") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.FareQualifierType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareQualifierType").unmarshal
        (instance.getSpecialFareQualifiers(), ctx)) : null);  
        instance.setSpecialNeedQualifiers((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SpecialType") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.SpecialType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SpecialType").unmarshal
        (instance.getSpecialNeedQualifiers(), ctx)) : null);  
        instance.setTripPurposeQualifier((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TripPurposeQualifier") .isPresent(ctx)) ? ((com.evtavan.farelogix.ndc.TripPurposeQualifier)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TripPurposeQualifier").unmarshal
        (instance.getTripPurposeQualifier(), ctx)) : null);  
        
        // Pops the object pushed at entry, so the context is back on the parent for its remaining
        // children.
        ctx.popObject();
        return instance;
    }
    
    /**
     * Delegates to the unmarshaller the context has registered under this class's name, so what
     * actually runs depends on the binding setup rather than on code in this class.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Qualifier").unmarshal(this, ctx);
    }
    
    /**
     * Returns the fully qualified class name, the same string used as the lookup key in marshal
     * and unmarshal.
     */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Qualifier";
    }
    
    /**
     * Writes only the non-null children, in the same order the unmarshal method expects them. A
     * null child produces no element at all, which reading turns back into null.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (com.evtavan.farelogix.ndc.Qualifier instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Pushed for the length of the child writes and popped at the end, mirroring the unmarshal
        // method.
        ctx.pushObject(instance);
        
        if (instance.getBaggagePricingQualifier() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.BaggagePricingQualifierType").marshal(instance.getBaggagePricingQualifier(), ctx);
        }
        if (instance.getExistingOrderQualifier() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.ExistingOrderQualifier").marshal(instance.getExistingOrderQualifier(), ctx);
        }
        // The list is handed to the adapter helper only when it is non-null; an empty list is
        // still handed over, and what that produces is left to the helper.
        java.util.List<com.evtavan.farelogix.ndc.CardQualifierType> paymentCardQualifierList = instance.getPaymentCardQualifierList();
        if (paymentCardQualifierList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_45(paymentCardQualifierList, ctx);
        }
        if (instance.getProgramQualifiers() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.ProgramQualifiers").marshal(instance.getProgramQualifiers(), ctx);
        }
        if (instance.getPromotionQualifiers() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.PromotionQualifiers").marshal(instance.getPromotionQualifiers(), ctx);
        }
        if (instance.getSeatQualifier() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatQualifier").marshal(instance.getSeatQualifier(), ctx);
        }
        if (instance.getServiceQualifier() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.ServiceQualifierPriceType").marshal(instance.getServiceQualifier(), ctx);
        }
        if (instance.getSocialMediaQualifiers() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.SocialMediaQualifierType").marshal(instance.getSocialMediaQualifiers(), ctx);
        }
        if (instance.getSpecialFareQualifiers() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.FareQualifierType").marshal(instance.getSpecialFareQualifiers(), ctx);
        }
        if (instance.getSpecialNeedQualifiers() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.SpecialType").marshal(instance.getSpecialNeedQualifiers(), ctx);
        }
        if (instance.getTripPurposeQualifier() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.TripPurposeQualifier").marshal(instance.getTripPurposeQualifier(), ctx);
        }
        
        ctx.popObject();
    }
    
    /**
     * Delegates to the marshaller registered under this class's name, the counterpart of the
     * instance unmarshal method.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.Qualifier").marshal(this, ctx);
    }
            
    /**
     * Names the binding factory class between pipe delimiters, a constant the JiBX runtime can
     * read to find the binding for this class.
     */
    public static final java.lang.String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	/**
	 * Returns the same class-name string as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.Qualifier";
	}
}
