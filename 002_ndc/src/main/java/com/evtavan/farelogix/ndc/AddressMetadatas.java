package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** 
 * Container for a list of AddressMetadataType.
 */
public class AddressMetadatas implements Serializable,  IUnmarshallable, IMarshallable {

   /**
    * addressMetadataList field
    */
   private List<AddressMetadataType> addressMetadataList;

   /** Binding factories this class belongs to. */
   public static final String JiBX_bindingList =
      "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
   /** Create instance. */
   public AddressMetadatas() {
      // The list starts empty, never null; the setter may still replace it with null.
      addressMetadataList = new ArrayList<AddressMetadataType>();
   }
   
   public List<AddressMetadataType> getAddressMetadataList() {
      return addressMetadataList;
   }

   /**
    * Set list of address metadata.
    * 
    * @param list
    */
   public void setAddressMetadataList(List<AddressMetadataType> list) {
      addressMetadataList = list;
   }

   /** Construct new instance if <code>obj</code> is null. 
    * @return instance
    * @throws JiBXException */
   public static AddressMetadatas JiBX_farelogix_ndc_newinstance_1_0
      (AddressMetadatas obj, UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) obj = new AddressMetadatas();
      return obj;
   }

   /** Unmarshal element from XML stream. 
    * @return instance
    * @throws JiBXException */
   public static AddressMetadatas JiBX_farelogix_ndc_unmarshal_1_0
      (AddressMetadatas obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      
      // now unmarshal nested elements
      obj.setAddressMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_301
      	(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getAddressMetadataList(), ctx), ctx));
      ctx.popObject();
      return obj;
   }

   /** Element unmarshalling method. @throws JiBXException */
   public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
      // tail delegation to correct unmarshaller
      ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressMetadatas").unmarshal(this, ictx);
   }

   /**
    * Get name of bound class.
    * 
    * @return bound class name
    */
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.AddressMetadatas";
   }

   /** Marshal element to XML stream. @throws JiBXException */
   public static void JiBX_farelogix_ndc_marshal_1_0
      (AddressMetadatas obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      
      // Each list entry is written in order; an empty list writes no child elements.
      JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_302(obj.getAddressMetadataList(), ctx);
      ctx.popObject();
   }

   /** Element marshalling method @throws JiBXException */
   public void marshal(IMarshallingContext ictx) throws JiBXException {
      // tail delegation to correct marshaller
      ictx.getMarshaller("com.evtavan.farelogix.ndc.AddressMetadatas").marshal(this, ictx);
   }
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.AddressMetadatas";
   }
}
