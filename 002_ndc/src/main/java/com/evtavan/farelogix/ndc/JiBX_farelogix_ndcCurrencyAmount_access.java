/*
 * Binds CurrencyAmount objects to CurrencyAmount elements in no namespace for the JiBX runtime.
 * The runtime calls isPresent to test for the element, unmarshal to read it and marshal to write
 * it. Both directions split the element into an attribute part and a content part, each handled by
 * static methods on CurrencyAmount.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 	* JiBX marshaller and unmarshaller for 
 	* com.evtavan.farelogix.ndc.CurrencyAmount
 	*/

public class JiBX_farelogix_ndcCurrencyAmount_access implements IUnmarshaller, IMarshaller {


   public JiBX_farelogix_ndcCurrencyAmount_access() {
    super();
   }

   /**
    * Accepts only the exact class name string, compared case-sensitively.
    */
   public final boolean isExtension(String uri) {
      if (uri.equals("com.evtavan.farelogix.ndc.CurrencyAmount") == false) return false;
      return true;
   }


   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      if (ctx.isAt(null, "CurrencyAmount"));
      else {
         return false;
      }
      return true;
   }
   /**
    * Works in place on obj when it is non-null, so the caller's object is the one filled.
    * Otherwise a fresh instance comes from the type's newinstance helper.
    */
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      CurrencyAmount amount;
      if (obj == null) {
         amount = CurrencyAmount.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext)ictx);
      } else {
         amount = (CurrencyAmount)obj;
      }
      ((UnmarshallingContext)ictx).parseToStartTag(null, "CurrencyAmount");
      amount = CurrencyAmount.JiBX_farelogix_ndc_unmarshalAttr_2_0(amount, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastStartTag(null, "CurrencyAmount");
      amount = CurrencyAmount.JiBX_farelogix_ndc_unmarshal_2_0(amount, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "CurrencyAmount");
      return amount;
   }

   /**
    * obj must be a CurrencyAmount. The context is cast to MarshallingContext for the tag calls, so
    * any other IMarshallingContext implementation fails with ClassCastException.
    */
   public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
      IMarshallingContext mctx = ctx;

      mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
      CurrencyAmount amount = (CurrencyAmount)obj;
      ((MarshallingContext)mctx).startTagNamespaces(0, "CurrencyAmount", new int[]{3}, new String[]{"ns1"});
      CurrencyAmount.JiBX_farelogix_ndc_marshalAttr_2_0(amount, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).closeStartContent();
      CurrencyAmount.JiBX_farelogix_ndc_marshal_2_0(amount, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).endTag(0,"CurrencyAmount");
      mctx.popNamespaces();
   }

}
