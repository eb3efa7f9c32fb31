/*
 * Reads and writes a CurrCode object as a CurrCode element in no namespace, splitting the work
 * into an attribute pass and a content pass on the type's static helpers. The order of calls on
 * the context matters. Attributes are handled while the start tag is still open, and content only
 * after the tag has been closed or passed.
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
 	* com.evtavan.farelogix.ndc.CurrCode
 	*/

public class JiBX_farelogix_ndcCurrCode_access implements IUnmarshaller, IMarshaller {


   public JiBX_farelogix_ndcCurrCode_access() {
    super();
   }

   public final boolean isExtension(String uri) {
      if (uri.equals("com.evtavan.farelogix.ndc.CurrCode") == false) return false;
      return true;
   }


   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      if (ctx.isAt(null, "CurrCode"));
      else {
         return false;
      }
      return true;
   }
   /**
    * Returns obj filled in, or a new instance when obj is null. parseToStartTag fails with a
    * JiBXException if the next element is not CurrCode.
    */
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      CurrCode code;
      if (obj == null) {
         code = CurrCode.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
      } else {
         code = (CurrCode)obj;
      }
      ((UnmarshallingContext)ictx).parseToStartTag(null, "CurrCode");
      code = CurrCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(code, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastStartTag(null, "CurrCode");
      code = CurrCode.JiBX_farelogix_ndc_unmarshal_1_0(code, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "CurrCode");
      return code;
   }

   /**
    * The namespace table is pushed before the tag and popped after it, so nested calls see the
    * factory's indexes and the prefix ns1.
    */
   public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
      IMarshallingContext mctx = ctx;

      mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
      CurrCode code = (CurrCode)obj;
      ((MarshallingContext)mctx).startTagNamespaces(0, "CurrCode", new int[]{3}, new String[]{"ns1"});
      // This must run before closeStartContent, which ends the start tag and leaves no place for
      // attributes.
      CurrCode.JiBX_farelogix_ndc_marshalAttr_1_0(code, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).closeStartContent();
      CurrCode.JiBX_farelogix_ndc_marshal_1_0(code, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).endTag(0,"CurrCode");
      mctx.popNamespaces();
   }

}
