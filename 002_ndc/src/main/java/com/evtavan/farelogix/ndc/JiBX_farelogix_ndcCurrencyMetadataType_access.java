/*
 * Binds CurrencyMetadataType to an element named CurrencyMetadata in no namespace, with the type's
 * static helpers reading and writing both its attributes and its content. Unmarshalling parses to
 * the start tag, reads the attributes, moves past the start tag, reads the content and moves past
 * the end tag. Marshalling writes the start tag with an ns1 declaration, then the attributes,
 * content and end tag, all inside a push and pop of the factory's namespace table.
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
 	* com.evtavan.farelogix.ndc.CurrencyMetadataType
 	*/

public class JiBX_farelogix_ndcCurrencyMetadataType_access implements IUnmarshaller, IMarshaller {


   public JiBX_farelogix_ndcCurrencyMetadataType_access() {
    super();
   }

   public final boolean isExtension(String uri) {
      if (uri.equals("com.evtavan.farelogix.ndc.CurrencyMetadataType") == false) return false;
      return true;
   }


   /**
    * Looks for CurrencyMetadata, which drops the Type suffix of the class name.
    */
   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      if (ctx.isAt(null, "CurrencyMetadata"));
      else {
         return false;
      }
      return true;
   }
   /**
    * A null obj leads to a new instance. Either way, the reference returned is the one the last
    * helper returned.
    */
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      CurrencyMetadataType metadata;
      if (obj == null) {
         metadata = CurrencyMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext)ictx);
      } else {
         metadata = (CurrencyMetadataType)obj;
      }
      ((UnmarshallingContext)ictx).parseToStartTag(null, "CurrencyMetadata");
      metadata = CurrencyMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(metadata, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastStartTag(null, "CurrencyMetadata");
      metadata = CurrencyMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(metadata, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "CurrencyMetadata");
      return metadata;
   }

   public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
      IMarshallingContext mctx = ctx;

      mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
      CurrencyMetadataType metadata = (CurrencyMetadataType)obj;
      ((MarshallingContext)mctx).startTagNamespaces(0, "CurrencyMetadata", new int[]{3}, new String[]{"ns1"});
      // This must sit between the start tag and closeStartContent, because attributes belong to
      // the open start tag.
      CurrencyMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(metadata, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).closeStartContent();
      CurrencyMetadataType.JiBX_farelogix_ndc_marshal_2_0(metadata, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).endTag(0,"CurrencyMetadata");
      mctx.popNamespaces();
   }

}
