/*
 * Reads and writes a CurrencyCode object as a CurrencyCode element in a named namespace rather
 * than the empty one. It has no attributes, so only content passes through the type's static
 * helpers. Reading matches the element by namespace URI; writing selects it by namespace index 3,
 * the same index declared under prefix ns1.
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
 	* com.evtavan.farelogix.ndc.CurrencyCode
 	*/

public class JiBX_farelogix_ndcCurrencyCode_access implements IUnmarshaller, IMarshaller {


   public JiBX_farelogix_ndcCurrencyCode_access() {
    super();
   }

   public final boolean isExtension(String uri) {
      if (uri.equals("com.evtavan.farelogix.ndc.CurrencyCode") == false) return false;
      return true;
   }


   /**
    * An element named CurrencyCode that is in no namespace, or in a different one, yields false.
    */
   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      if (ctx.isAt("http://ndc.farelogix.com/aug", "CurrencyCode"));
      else {
         return false;
      }
      return true;
   }
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      CurrencyCode code;
      if (obj == null) {
         code = CurrencyCode.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
      } else {
         code = (CurrencyCode)obj;
      }
      ((UnmarshallingContext)ictx).parsePastStartTag("http://ndc.farelogix.com/aug", "CurrencyCode");
      code = CurrencyCode.JiBX_farelogix_ndc_unmarshal_1_0(code, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "CurrencyCode");
      return code;
   }

   public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
      IMarshallingContext mctx = ctx;

      mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
      // startTagNamespaces and endTag both use namespace index 3 instead of 0, so the element is
      // written in a namespace and carries the ns1 declaration.
      CurrencyCode code = (CurrencyCode)obj;
      ((MarshallingContext)mctx).startTagNamespaces(3, "CurrencyCode", new int[]{3}, new String[]{"ns1"});
      ((MarshallingContext)mctx).closeStartContent();
      CurrencyCode.JiBX_farelogix_ndc_marshal_1_0(code, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).endTag(3,"CurrencyCode");
      mctx.popNamespaces();
   }

}
