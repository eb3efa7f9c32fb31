/*
 * Wraps a list of CarryOnBagMetadata entries for XML binding through JiBX, with the reading and
 * writing of the list elements delegated to JiBX_farelogix_ndcMungeAdapter. Unmarshalling gets or
 * reuses the wrapper through newinstance, then passes its current list through the adapter and
 * stores the list it returns. Marshalling hands the list to the adapter between a push and pop of
 * the wrapper.
 */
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

public class CarryOnBagMetadatas implements Serializable, IUnmarshallable, IMarshallable {
   /**
    * Begins empty; after unmarshal it holds whatever list the adapter returned, which need not be
    * the same object that was passed in.
    */
   private List<CarryOnBagMetadata> carryOnBagMetadataList;
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

   public CarryOnBagMetadatas() {
    this.carryOnBagMetadataList = new ArrayList<>();
   }

   public List<CarryOnBagMetadata> getCarryOnBagMetadataList() {
      return this.carryOnBagMetadataList;
   }

   public void setCarryOnBagMetadataList(List<CarryOnBagMetadata> list) {
      this.carryOnBagMetadataList = list;
   }

   /**
    * Returns a non-null argument unchanged, so the runtime can fill an existing wrapper; only null
    * creates a new one.
    */
   public static CarryOnBagMetadatas JiBX_farelogix_ndc_newinstance_1_0(CarryOnBagMetadatas obj, UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new CarryOnBagMetadatas();
      }

      return obj;
   }

   /**
    * Tracks the wrapper on the context, then replaces the field with the adapter's result rather
    * than changing the old list here.
    */
   public static CarryOnBagMetadatas JiBX_farelogix_ndc_unmarshal_1_0(CarryOnBagMetadatas obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      obj.setCarryOnBagMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_334(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCarryOnBagMetadataList(), ctx), ctx));
      ctx.popObject();
      return obj;
   }

   /**
    * Dispatches through the unmarshaller registered under this class's fully qualified name.
    */
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadatas").unmarshal(this, ctx);
   }

   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.CarryOnBagMetadatas";
   }

   /**
    * Passes the list to the adapter as it is; this method adds no null check, so a list set to
    * null reaches the adapter unchanged.
    */
   public static void JiBX_farelogix_ndc_marshal_1_0(CarryOnBagMetadatas obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_334(obj.getCarryOnBagMetadataList(), ctx);
      ctx.popObject();
   }

   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadatas").marshal(this, ctx);
   }
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.CarryOnBagMetadatas";
   }
}
