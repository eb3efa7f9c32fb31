/*
 * Notices holds a list of Notice entries bound to XML through the JiBX runtime, and each Notice
 * carries one of six notice kinds, tracked by an int marker. Reading goes through the static
 * create hook, then the unmarshal hook, which sends the current list through
 * JiBX_farelogix_ndcMungeAdapter and stores whatever list comes back. Writing hands the list to
 * the same adapter. Within a Notice, setters lock the marker so a different kind cannot be set
 * until it is cleared. Unmarshalling reads the first kind found, in a fixed order, and marshalling
 * writes only the kind the marker names.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root bound type; noticeList starts as an empty ArrayList, so a fresh instance marshals with no
 * Notice entries rather than a null list.
 */
public class Notices
	implements Serializable, IUnmarshallable, IMarshallable
{

	//==================================================================
	//ATTRS...
	private java.util.List<Notice> noticeList
		= new java.util.ArrayList<Notice>();

	//==================================================================
	//CHILDREN ACCESSOR METHODS...
	/**
	* Get the 'Notice' element value.
	* 
	* @return value
	*/
	public java.util.List<Notice> getNoticeList(){
		// Returns the field itself, so adding or removing entries through it changes what the next
		// marshal call writes.
		return noticeList;
	}
	/**
	* Set the 'Notice' element value.
	* 
	* @param Notice
	*/
	public void setNoticeList(java.util.List<Notice> Notice){
		// Replaces the list reference outright; the unmarshal hook also uses this setter to store
		// the list the adapter returns.
		noticeList = Notice;
	}

	//==================================================================
	//IBIND INTERFACE METHODS...
	public static final String JiBX_bindingList
		= "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/** Hook to create an instance of the class. */
	public static Notices JiBX_farelogix_ndc_newinstance_1_0(Notices instance, UnmarshallingContext ictx) throws JiBXException {
		// Reuses a caller-supplied instance so unmarshalling can fill an existing object, and
		// creates one only when none is given.
		if (instance == null) {
			instance = new Notices();
		}
		return instance;
	}
	/** Unmarshalling method. */
	public static Notices JiBX_farelogix_ndc_unmarshal_1_0(Notices instance, UnmarshallingContext ictx) throws JiBXException {
		// Puts the instance on the context's object stack while its children are read; the
		// popObject below must pair with it or later objects see the wrong parent.
		ictx.pushTrackedObject(instance);
		// Passes the current list through the adapter's create hook, reads the entries with
		// unmarshal_1_241, then stores the list that call returns.
		instance.setNoticeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_241(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getNoticeList(), ictx), ictx));
		ictx.popObject();
		return instance;
	}

	/**
	* Unmarshal the class
	* 
	* @param ictx
	*/
	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		// Looks up the unmarshaller registered under this class name and runs it on this object,
		// which ends in the static hooks above.
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Notices").unmarshal(this, ictx);
	}// end of unmarshal() method

	/**
	* Get the bound class name.
	*/
	public String JiBX_getName() {
		// Returns the same name string used as the lookup key in unmarshal and marshal.
		return "com.evtavan.farelogix.ndc.Notices";
	}

	/** Marshalling method. */
	public static void JiBX_farelogix_ndc_marshal_1_0(Notices instance, MarshallingContext ictx) throws JiBXException {
		ictx.pushObject(instance);
		// Writes every entry of the list through the adapter's marshal_1_242, between the push and
		// pop of this instance.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_242(instance.getNoticeList(), ictx);
		ictx.popObject();
	}

	/**
	* Marshal the class
	* 
	* @param octx
	*/
	public void marshal(IMarshallingContext octx) throws JiBXException {
		// Looks up the marshaller registered under this class name and runs it on this object,
		// which ends in the static marshal hook above.
		octx.getMarshaller("com.evtavan.farelogix.ndc.Notices").marshal(this, octx);
	}//end of marshal() method

	/**
	 * One list entry holding a single notice kind; the choice marker, not the non-null fields,
	 * decides which kind counts.
	 */
	public static class Notice implements Serializable {
		
		/**
		 * -1 means no kind is chosen; 0 to 5 match the six constants below, one per field.
		 */
		private int noticeListSelect = -1;
		private static final int TAX_EXEMPTION_NOTICE_CHOICE = 0;
		private static final int SERVICE_FILTER_NOTICE_CHOICE = 1;
		private static final int PRICING_PARAMETERS_NOTICE_CHOICE = 2;
		private static final int PRICE_VARIANCE_NOTICE_CHOICE = 3;
		private static final int PAYMENT_RULES_NOTICE_CHOICE = 4;
		private static final int INVENTORY_GUARANTEE_NOTIF_CHOICE = 5;
		/**
		 * Sets the marker on first use and accepts the same value again. For example,
		 * setTaxExemptionNotice sets 0, and a later setPaymentRulesNotice passes 4, which differs
		 * from 0, so it throws.
		 */
		private void setNoticeListSelect(int i) {
			if(this.noticeListSelect == -1){
				this.noticeListSelect = i;
			}
			else{
				if(this.noticeListSelect != i){
					throw new IllegalStateException( "Need to call clearNoticeListSelect() before changing existing choice");
				}
			}
		}
		/**
		 * Resets only the marker; the value set for the earlier choice stays in its field but is
		 * not written by the marshalling method.
		 */
		public void clearNoticeListSelect(){
			this.noticeListSelect = -1;
		}
		//==================================================================
		//CHOICE ELEMENTS...
		private com.evtavan.farelogix.ndc.TaxExemptionNoticeType taxExemptionNotice;
		private com.evtavan.farelogix.ndc.ServiceFilterNoticeType serviceFilterNotice;
		private com.evtavan.farelogix.ndc.PricingParametersNoticeType pricingParametersNotice;
		private com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType priceVarianceNotice;
		private com.evtavan.farelogix.ndc.PaymentRulesNoticeType paymentRulesNotice;
		private com.evtavan.farelogix.ndc.InvGuaranteeNoticeType inventoryGuaranteeNotif;

		//==================================================================
		//CHILDREN ACCESSOR METHODS...
		
				public boolean ifTaxExemptionNotice(){
			// True only when the marker is 0, so after clearNoticeListSelect it is false even if
			// getTaxExemptionNotice still returns an object.
			return noticeListSelect == TAX_EXEMPTION_NOTICE_CHOICE;
		}

		/**
			* Get the 'TaxExemptionNotice' element value.
			* 
			* @return value
		*/
		public com.evtavan.farelogix.ndc.TaxExemptionNoticeType getTaxExemptionNotice(){
			return taxExemptionNotice;
		}
		/**
			* Set the 'TaxExemptionNotice' element value.
			* 
			* @param TaxExemptionNotice
		*/
		public void setTaxExemptionNotice(com.evtavan.farelogix.ndc.TaxExemptionNoticeType TaxExemptionNotice){
		// The marker is set before the field, so a rejected call throws and leaves the field
		// untouched. Passing null still locks the marker to this kind, but marshalling then writes
		// nothing.
		setNoticeListSelect(TAX_EXEMPTION_NOTICE_CHOICE);
		taxExemptionNotice = TaxExemptionNotice;
		}
		
				public boolean ifServiceFilterNotice(){
			return noticeListSelect == SERVICE_FILTER_NOTICE_CHOICE;
		}

		/**
			* Get the 'ServiceFilterNotice' element value.
			* 
			* @return value
		*/
		public com.evtavan.farelogix.ndc.ServiceFilterNoticeType getServiceFilterNotice(){
			return serviceFilterNotice;
		}
		/**
			* Set the 'ServiceFilterNotice' element value.
			* 
			* @param ServiceFilterNotice
		*/
		public void setServiceFilterNotice(com.evtavan.farelogix.ndc.ServiceFilterNoticeType ServiceFilterNotice){
		// Same locking as setTaxExemptionNotice; this fails if any other kind is already marked.
		setNoticeListSelect(SERVICE_FILTER_NOTICE_CHOICE);
		serviceFilterNotice = ServiceFilterNotice;
		}
		
				public boolean ifPricingParametersNotice(){
			return noticeListSelect == PRICING_PARAMETERS_NOTICE_CHOICE;
		}

		/**
			* Get the 'PricingParametersNotice' element value.
			* 
			* @return value
		*/
		public com.evtavan.farelogix.ndc.PricingParametersNoticeType getPricingParametersNotice(){
			return pricingParametersNotice;
		}
		/**
			* Set the 'PricingParametersNotice' element value.
			* 
			* @param PricingParametersNotice
		*/
		public void setPricingParametersNotice(com.evtavan.farelogix.ndc.PricingParametersNoticeType PricingParametersNotice){
		setNoticeListSelect(PRICING_PARAMETERS_NOTICE_CHOICE);
		pricingParametersNotice = PricingParametersNotice;
		}
		
				public boolean ifPriceVarianceNotice(){
			return noticeListSelect == PRICE_VARIANCE_NOTICE_CHOICE;
		}

		/**
			* Get the 'PriceVarianceNotice' element value.
			* 
			* @return value
		*/
		public com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType getPriceVarianceNotice(){
			return priceVarianceNotice;
		}
		/**
			* Set the 'PriceVarianceNotice' element value.
			* 
			* @param PriceVarianceNotice
		*/
		public void setPriceVarianceNotice(com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType PriceVarianceNotice){
		// Locks the marker to 3; the field type is PriceVarianceRuleNoticeType although the
		// accessor names say PriceVarianceNotice.
		setNoticeListSelect(PRICE_VARIANCE_NOTICE_CHOICE);
		priceVarianceNotice = PriceVarianceNotice;
		}
		
				public boolean ifPaymentRulesNotice(){
			return noticeListSelect == PAYMENT_RULES_NOTICE_CHOICE;
		}

		/**
			* Get the 'PaymentRulesNotice' element value.
			* 
			* @return value
		*/
		public com.evtavan.farelogix.ndc.PaymentRulesNoticeType getPaymentRulesNotice(){
			return paymentRulesNotice;
		}
		/**
			* Set the 'PaymentRulesNotice' element value.
			* 
			* @param PaymentRulesNotice
		*/
		public void setPaymentRulesNotice(com.evtavan.farelogix.ndc.PaymentRulesNoticeType PaymentRulesNotice){
		setNoticeListSelect(PAYMENT_RULES_NOTICE_CHOICE);
		paymentRulesNotice = PaymentRulesNotice;
		}
		
				public boolean ifInventoryGuaranteeNotif(){
			return noticeListSelect == INVENTORY_GUARANTEE_NOTIF_CHOICE;
		}

		/**
			* Get the 'InventoryGuaranteeNotif' element value.
			* 
			* @return value
		*/
		public com.evtavan.farelogix.ndc.InvGuaranteeNoticeType getInventoryGuaranteeNotif(){
			return inventoryGuaranteeNotif;
		}
		/**
			* Set the 'InventoryGuaranteeNotif' element value.
			* 
			* @param InventoryGuaranteeNotif
		*/
		public void setInventoryGuaranteeNotif(com.evtavan.farelogix.ndc.InvGuaranteeNoticeType InventoryGuaranteeNotif){
		// Locks the marker to 5, the last of the six kinds.
		setNoticeListSelect(INVENTORY_GUARANTEE_NOTIF_CHOICE);
		inventoryGuaranteeNotif = InventoryGuaranteeNotif;
		}			//==================================================================
		//IBIND INTERFACE METHODS...
		/** Hook to create an instance of the class. */
		public static Notice JiBX_farelogix_ndc_newinstance_1_0(Notice instance, UnmarshallingContext ictx) throws JiBXException {
			// Same create-or-reuse rule as the outer class's hook.
			if (instance == null) {
				instance = new Notice();
			}
			return instance;
		}
		/** Unmarshalling method. */
		public static Notice JiBX_farelogix_ndc_unmarshal_1_0(Notice instance, UnmarshallingContext ictx) throws JiBXException {
			// Tracks this entry on the context stack while its single child is read.
			ictx.pushTrackedObject(instance);
					
				// Tested in order: tax exemption, service filter, pricing parameters, price
				// variance, payment rules, inventory guarantee. The first kind present at the
				// current position is read and the rest are skipped, so one call consumes at most
				// one notice. If none is present, nothing is read and the marker keeps its prior
				// value. The current field value is handed to the unmarshaller. Reusing an entry
				// already marked as another kind makes the setter throw IllegalStateException.
				if(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionNoticeType").isPresent(ictx)){
					instance.setTaxExemptionNotice(!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionNoticeType").isPresent(ictx) ? null : (com.evtavan.farelogix.ndc.TaxExemptionNoticeType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionNoticeType").unmarshal(instance.getTaxExemptionNotice(), ictx));
				}
				else if(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceFilterNoticeType").isPresent(ictx)){
					instance.setServiceFilterNotice(!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceFilterNoticeType").isPresent(ictx) ? null : (com.evtavan.farelogix.ndc.ServiceFilterNoticeType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceFilterNoticeType").unmarshal(instance.getServiceFilterNotice(), ictx));
				}
				else if(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PricingParametersNoticeType").isPresent(ictx)){
					instance.setPricingParametersNotice(!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PricingParametersNoticeType").isPresent(ictx) ? null : (com.evtavan.farelogix.ndc.PricingParametersNoticeType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PricingParametersNoticeType").unmarshal(instance.getPricingParametersNotice(), ictx));
				}
				else if(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType").isPresent(ictx)){
					instance.setPriceVarianceNotice(!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType").isPresent(ictx) ? null : (com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType").unmarshal(instance.getPriceVarianceNotice(), ictx));
				}
				else if(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentRulesNoticeType").isPresent(ictx)){
					instance.setPaymentRulesNotice(!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentRulesNoticeType").isPresent(ictx) ? null : (com.evtavan.farelogix.ndc.PaymentRulesNoticeType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentRulesNoticeType").unmarshal(instance.getPaymentRulesNotice(), ictx));
				}
				else if(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.InvGuaranteeNoticeType").isPresent(ictx)){
					instance.setInventoryGuaranteeNotif(!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.InvGuaranteeNoticeType").isPresent(ictx) ? null : (com.evtavan.farelogix.ndc.InvGuaranteeNoticeType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.InvGuaranteeNoticeType").unmarshal(instance.getInventoryGuaranteeNotif(), ictx));
				}
			
							
			// Balances the pushTrackedObject above.
			ictx.popObject();
			return instance;
		}
	
		/** Marshalling method. */
		public static void JiBX_farelogix_ndc_marshal_1_0(Notice instance, MarshallingContext ictx) throws JiBXException {
			// Makes this entry the current object while its chosen child is written.
			ictx.pushObject(instance);
							
			// Writes the choice field the marker names, so a field left set before
			// clearNoticeListSelect is not written.
			if(instance.ifTaxExemptionNotice() && instance.getTaxExemptionNotice() != null) {
				ictx.getMarshaller("com.evtavan.farelogix.ndc.TaxExemptionNoticeType").marshal(instance.getTaxExemptionNotice(), ictx);
			}
			// Each test is a separate if, but the marker holds one value, so at most one of these
			// blocks writes per call.
			if(instance.ifServiceFilterNotice() && instance.getServiceFilterNotice() != null) {
				ictx.getMarshaller("com.evtavan.farelogix.ndc.ServiceFilterNoticeType").marshal(instance.getServiceFilterNotice(), ictx);
			}
			if(instance.ifPricingParametersNotice() && instance.getPricingParametersNotice() != null) {
				ictx.getMarshaller("com.evtavan.farelogix.ndc.PricingParametersNoticeType").marshal(instance.getPricingParametersNotice(), ictx);
			}
			if(instance.ifPriceVarianceNotice() && instance.getPriceVarianceNotice() != null) {
				ictx.getMarshaller("com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType").marshal(instance.getPriceVarianceNotice(), ictx);
			}
			if(instance.ifPaymentRulesNotice() && instance.getPaymentRulesNotice() != null) {
				ictx.getMarshaller("com.evtavan.farelogix.ndc.PaymentRulesNoticeType").marshal(instance.getPaymentRulesNotice(), ictx);
			}
			// Last kind; if the marker is -1, none of the six blocks runs and the entry produces
			// no child content.
			if(instance.ifInventoryGuaranteeNotif() && instance.getInventoryGuaranteeNotif() != null) {
				ictx.getMarshaller("com.evtavan.farelogix.ndc.InvGuaranteeNoticeType").marshal(instance.getInventoryGuaranteeNotif(), ictx);
			}
							
			// Balances the pushObject above.
			ictx.popObject();
		}
	}
	//end of class
	public String JiBX_className() {
		// Returns the same class name as JiBX_getName.
		return "com.evtavan.farelogix.ndc.Notices";
	}
}
