/*
 * Reads and writes a CountryMetadatas object as a CountryMetadatas element with no namespace. The
 * element has no mapped attributes, so only its content goes through the type's static unmarshal
 * and marshal helpers. Marshalling wraps the element in a push and pop of the factory's namespace
 * table.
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
 	* com.evtavan.farelogix.ndc.CountryMetadatas
 	*/

public class JiBX_farelogix_ndcCountryMetadatas_access implements IUnmarshaller, IMarshaller {


   public JiBX_farelogix_ndcCountryMetadatas_access() {
    super();
   }

   public final boolean isExtension(String uri) {
      if (uri.equals("com.evtavan.farelogix.ndc.CountryMetadatas") == false) return false;
      return true;
   }


   /**
    * Returns true only when the next element is CountryMetadatas in no namespace; any other
    * element name or namespace gives false.
    */
   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      if (ctx.isAt(null, "CountryMetadatas"));
      else {
         return false;
      }
      return true;
   }
   /**
    * With no attributes to read, this moves straight past the start tag. It reuses obj, or creates
    * a new instance when obj is null, and fails with a JiBXException if another element comes
    * first.
    */
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      CountryMetadatas metadatas;
      if (obj == null) {
         metadatas = CountryMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
      } else {
         metadatas = (CountryMetadatas)obj;
      }
      ((UnmarshallingContext)ictx).parsePastStartTag(null, "CountryMetadatas");
      metadatas = CountryMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(metadatas, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "CountryMetadatas");
      return metadatas;
   }

   public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
      IMarshallingContext mctx = ctx;

      // Each popNamespaces must match this push, or later elements resolve namespace indexes
      // against the wrong table.
      mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
      CountryMetadatas metadatas = (CountryMetadatas)obj;
      ((MarshallingContext)mctx).startTagNamespaces(0, "CountryMetadatas", new int[]{3}, new String[]{"ns1"});
      ((MarshallingContext)mctx).closeStartContent();
      CountryMetadatas.JiBX_farelogix_ndc_marshal_1_0(metadatas, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).endTag(0,"CountryMetadatas");
      mctx.popNamespaces();
   }

}
