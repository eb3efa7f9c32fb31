/*
 * Converts between a CurrencyAmountValue object and a CurrencyAmountValue element in no namespace,
 * with static helpers on that type reading and writing its attributes and its content. Unmarshal
 * goes start tag, attributes, past the start tag, content, past the end tag. Marshal goes
 * namespace push, start tag with the ns1 declaration, attributes, close of the start tag, content,
 * end tag, namespace pop.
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
 	* com.evtavan.farelogix.ndc.CurrencyAmountValue
 	*/

public class JiBX_farelogix_ndcCurrencyAmountValue_access implements IUnmarshaller, IMarshaller {


   public JiBX_farelogix_ndcCurrencyAmountValue_access() {
    super();
   }

   public final boolean isExtension(String uri) {
      if (uri.equals("com.evtavan.farelogix.ndc.CurrencyAmountValue") == false) return false;
      return true;
   }


   /**
    * Looks only at the element name and namespace, not at its attributes or content.
    */
   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      if (ctx.isAt(null, "CurrencyAmountValue"));
      else {
         return false;
      }
      return true;
   }
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      CurrencyAmountValue value;
      if (obj == null) {
         value = CurrencyAmountValue.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext)ictx);
      } else {
         value = (CurrencyAmountValue)obj;
      }
      ((UnmarshallingContext)ictx).parseToStartTag(null, "CurrencyAmountValue");
      // The helper's return value replaces the local reference, so the content step receives
      // whatever object the attribute pass returns.
      value = CurrencyAmountValue.JiBX_farelogix_ndc_unmarshalAttr_2_0(value, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastStartTag(null, "CurrencyAmountValue");
      value = CurrencyAmountValue.JiBX_farelogix_ndc_unmarshal_2_0(value, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "CurrencyAmountValue");
      return value;
   }

   public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
      IMarshallingContext mctx = ctx;

      mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
      CurrencyAmountValue value = (CurrencyAmountValue)obj;
      ((MarshallingContext)mctx).startTagNamespaces(0, "CurrencyAmountValue", new int[]{3}, new String[]{"ns1"});
      // Attributes go onto the still-open start tag, so this call must stay between
      // startTagNamespaces and closeStartContent.
      CurrencyAmountValue.JiBX_farelogix_ndc_marshalAttr_2_0(value, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).closeStartContent();
      CurrencyAmountValue.JiBX_farelogix_ndc_marshal_2_0(value, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).endTag(0,"CurrencyAmountValue");
      mctx.popNamespaces();
   }

}
