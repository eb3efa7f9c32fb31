/*
 * Maps a base fare record to and from XML: a required Amount element followed by the optional
 * AmountType and Purpose text elements. Amount is read and written through CurrencyAmountOptType's
 * attribute and content methods. AmountType and Purpose are converted through the deserialize and
 * serialize methods of their enumeration types. The outer element has no attributes of its own, so
 * reading uses a single content method.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Базовая стоимость
 */



@SuppressWarnings("All")
public class BaseFareTransactionType implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Always read and always written, unlike amountType and purpose, which are null when their
	 * elements are absent and are then left out of the output.
	 */
	private CurrencyAmountOptType amount;
	private FareAmountType amountType;
	private CouponPurposeListType purpose;
	
	// methods

	public CurrencyAmountOptType getAmount() {
		return amount;
	}

	public void setAmount(CurrencyAmountOptType amount) {
		this.amount = amount;
	}

	public FareAmountType getAmountType() {
		return amountType;
	}

	public void setAmountType(FareAmountType amountType) {
		this.amountType = amountType;
	}

	public CouponPurposeListType getPurpose() {
		return purpose;
	}

	public void setPurpose(CouponPurposeListType purpose) {
		this.purpose = purpose;
	}

	// structure

   public BaseFareTransactionType() {
		super();
	}


	// JiBX Methods for Unmarshalling

   public static BaseFareTransactionType JiBX_farelogix_ndc_newinstance_1_0(BaseFareTransactionType a_instance, UnmarshallingContext ctx) throws JiBXException {
      // Reuses a non-null instance so it is filled in place; only a null argument creates a new
      // object.
      if(a_instance == null)
      {
         // create instance object
         a_instance = new BaseFareTransactionType();
      }

      // return created/updated object
      return a_instance;
   }


   public static BaseFareTransactionType JiBX_farelogix_ndc_unmarshal_1_0(BaseFareTransactionType a_instance, UnmarshallingContext ctx) throws JiBXException {
      // There is no attribute step for this element, so reading goes straight to the children,
      // which must come in the order Amount, AmountType, Purpose.
      ctx.pushTrackedObject(a_instance);

      // Amount is read with no isAt check, so it is handled as required rather than skipped when
      // missing.
      ctx.parseToStartTag(null, "Amount");

      // look for Amount attributes
   	a_instance.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getAmount(), ctx), ctx));
      ctx.parsePastStartTag(null, "Amount");
      
      // look for Amount content
      a_instance.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(a_instance.getAmount(), ctx));
      ctx.parsePastCurrentEndTag(null, "Amount");

      String value;
      // A missing element gives null and stays null; present text is trimmed and then mapped
      // through FareAmountType._jibx_deserialize, and Purpose below follows the same steps.
      value = ctx.parseElementText(null, "AmountType", null);
      if(value != null) { value = WhitespaceConversions.trim(value); }
      a_instance.setAmountType(value == null ? null : com.evtavan.farelogix.ndc.FareAmountType._jibx_deserialize(value));
      value = ctx.parseElementText(null, "Purpose", null);
      if(value != null) { value = WhitespaceConversions.trim(value); }
      a_instance.setPurpose(value == null ? null : com.evtavan.farelogix.ndc.CouponPurposeListType._jibx_deserialize(value));
      ctx.popObject();
      return a_instance;
   }

   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaseFareTransactionType").unmarshal(this, ctx);}

   public String JiBX_getName() {return "com.evtavan.farelogix.ndc.BaseFareTransactionType";}




	// JiBX Methods for Marshalling


	   public static void JiBX_farelogix_ndc_marshal_1_0(BaseFareTransactionType a_instance, MarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);

	      // handle marshalling of nested content

	      MarshallingContext currentObj1 = ctx;
	      // Opens the Amount start tag and declares prefix ns1 for the binding's namespace at
	      // index 3 on it; the attributes must be written before closeStartContent.
	      MarshallingContext currentObj = currentObj1.startTagNamespaces(0, "Amount", new int[]{3}, new String[]{ "ns1"});
	      // The amount is passed on without a null check, since the Amount element is always
	      // written.
	      CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(a_instance.getAmount(), ctx);
	      currentObj = currentObj.closeStartContent();
	      CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(a_instance.getAmount(), ctx);
	      currentObj.endTag(0, "Amount");

	      // Each optional element is written only when its value is non-null, matching the null
	      // that reading stores for an absent element.
	      if(a_instance.getAmountType() != null)
	      {
	         currentObj1.element(0, "AmountType", com.evtavan.farelogix.ndc.FareAmountType._jibx_serialize(a_instance.getAmountType()));

	      }
	      if(a_instance.getPurpose() != null)
	      {
	         currentObj1.element(0, "Purpose", com.evtavan.farelogix.ndc.CouponPurposeListType._jibx_serialize(a_instance.getPurpose()));

	      }
	      ctx.popObject();
	   }

	   public void marshal(IMarshallingContext ctx) throws JiBXException {ctx.getMarshaller("com.evtavan.farelogix.ndc.BaseFareTransactionType").marshal(this, ctx);}

	   /** Test if current element matches structure. */

	   public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	      // True when the current element is Amount, AmountType or Purpose.
	      boolean match = false;
	      match = ctx.isAt(null, "Amount") ||
	                ctx.isAt(null, "AmountType") ||
	                ctx.isAt(null, "Purpose");
	      return match;
	   }

	// constants

	public static final String JiBX_bindingList =
	      "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"
	      ;

   /**
    * Returns the same class name string as JiBX_getName.
    */
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.BaseFareTransactionType";
   }
}
