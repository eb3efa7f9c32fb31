/*
 * Reads and writes a CountryMetadataType object as a CountryMetadata element with no namespace,
 * handing the attributes and the child content to static methods on that type. Unmarshalling goes
 * to the start tag, reads the attributes, steps into the content, reads it and steps past the end
 * tag. Marshalling follows the same order while the factory's namespace table is held on the
 * context stack.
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
 	* com.evtavan.farelogix.ndc.CountryMetadataType
 	*/

public class JiBX_farelogix_ndcCountryMetadataType_access implements IUnmarshaller, IMarshaller {


   public JiBX_farelogix_ndcCountryMetadataType_access() {
    super();
   }

   /**
    * Returns true only for the exact class name string; a null argument throws
    * NullPointerException from equals.
    */
   public final boolean isExtension(String uri) {
      if (uri.equals("com.evtavan.farelogix.ndc.CountryMetadataType") == false) return false;
      return true;
   }


   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      if (ctx.isAt(null, "CountryMetadata"));
      else {
         return false;
      }
      return true;
   }
   /**
    * Fills the object passed in, or a new one when obj is null, and returns whatever the static
    * helpers hand back.
    */
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      CountryMetadataType metadata;
      if (obj == null) {
         metadata = CountryMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext)ictx);
      } else {
         metadata = (CountryMetadataType)obj;
      }
      ((UnmarshallingContext)ictx).parseToStartTag(null, "CountryMetadata");
      metadata = CountryMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(metadata, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastStartTag(null, "CountryMetadata");
      metadata = CountryMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(metadata, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "CountryMetadata");
      return metadata;
   }

   public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
      IMarshallingContext mctx = ctx;

      mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
      CountryMetadataType metadata = (CountryMetadataType)obj;
      ((MarshallingContext)mctx).startTagNamespaces(0, "CountryMetadata", new int[]{3}, new String[]{"ns1"});
      CountryMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(metadata, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).closeStartContent();
      CountryMetadataType.JiBX_farelogix_ndc_marshal_2_0(metadata, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).endTag(0,"CountryMetadata");
      mctx.popNamespaces();
   }

}
