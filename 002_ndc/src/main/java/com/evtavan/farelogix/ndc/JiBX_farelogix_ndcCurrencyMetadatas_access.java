/*
 * Reads and writes a CurrencyMetadatas object as a CurrencyMetadatas element in no namespace. No
 * attribute pass runs, so the start tag is entered and left directly and only the content goes
 * through the type's static helpers.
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
 	* com.evtavan.farelogix.ndc.CurrencyMetadatas
 	*/

public class JiBX_farelogix_ndcCurrencyMetadatas_access implements IUnmarshaller, IMarshaller {


   public JiBX_farelogix_ndcCurrencyMetadatas_access() {
    super();
   }

   /**
    * Returns true only for the exact class name; a null argument throws NullPointerException from
    * equals.
    */
   public final boolean isExtension(String uri) {
      if (uri.equals("com.evtavan.farelogix.ndc.CurrencyMetadatas") == false) return false;
      return true;
   }


   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      if (ctx.isAt(null, "CurrencyMetadatas"));
      else {
         return false;
      }
      return true;
   }
   /**
    * Expects the parser to be at CurrencyMetadatas, and parsePastStartTag throws JiBXException on
    * any other element. After the content, the end tag must follow or parsePastCurrentEndTag
    * throws.
    */
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      CurrencyMetadatas metadatas;
      if (obj == null) {
         metadatas = CurrencyMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
      } else {
         metadatas = (CurrencyMetadatas)obj;
      }
      ((UnmarshallingContext)ictx).parsePastStartTag(null, "CurrencyMetadatas");
      metadatas = CurrencyMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(metadatas, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "CurrencyMetadatas");
      return metadatas;
   }

   public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
      IMarshallingContext mctx = ctx;

      mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
      // A wrong type fails with ClassCastException. The start tag is closed at once because no
      // attributes are written.
      CurrencyMetadatas metadatas = (CurrencyMetadatas)obj;
      ((MarshallingContext)mctx).startTagNamespaces(0, "CurrencyMetadatas", new int[]{3}, new String[]{"ns1"});
      ((MarshallingContext)mctx).closeStartContent();
      CurrencyMetadatas.JiBX_farelogix_ndc_marshal_1_0(metadatas, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).endTag(0,"CurrencyMetadatas");
      mctx.popNamespaces();
   }

}
