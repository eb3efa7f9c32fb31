/*
 * Extends MediaType with a list of preview entries and an optional Description, and moves both to
 * and from XML through JiBX hooks. These hooks first call MediaType's hooks for the inherited
 * content. Base content comes first, then previews, then Description, in both directions.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Media extends MediaType implements Serializable {
   private List<MediaType> previewList;
   private String description;
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

   public Media() {
      this.previewList = new ArrayList<>();
   }

   public List<MediaType> getPreviewList() {
      return this.previewList;
   }

   public void setPreviewList(List<MediaType> list) {
      this.previewList = list;
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   /**
    * Reuses the passed Media and creates one only when it is null.
    */
   public static Media JiBX_binding_CommonTypes_newinstance_2_0(Media instance, UnmarshallingContext ctx) throws JiBXException {
      if (instance == null) {
         instance = new Media();
      }

      return instance;
   }

   /**
    * True when the parser sits at base MediaType content, at preview entries, or at a Description
    * element.
    */
   public static boolean JiBX_binding_CommonTypes_test_2_0(UnmarshallingContext ctx) throws JiBXException {
      return MediaType.JiBX_binding_CommonTypes_test_1_0(ctx) || JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_49(ctx) || ctx.isAt((String)null, "Description");
   }

   public static Media JiBX_binding_CommonTypes_unmarshal_2_0(Media instance, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(instance);
      // Base-class elements are read first, into this same instance.
      MediaType.JiBX_binding_CommonTypes_unmarshal_1_0(instance, ctx);
      // Missing preview content sets previewList to null rather than empty, and marshal then
      // writes no previews.
      instance.setPreviewList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_49(ctx)?null:JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_49(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(instance.getPreviewList(), ctx), ctx));
      // Description is optional and becomes null when the element is absent.
      instance.setDescription(ctx.parseElementText((String)null, "Description", (String)null));
      ctx.popObject();
      return instance;
   }

   /**
    * Writes in the unmarshal order; a null preview list or a null description is left out.
    */
   public static void JiBX_binding_CommonTypes_marshal_2_0(Media instance, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(instance);
      MediaType.JiBX_binding_CommonTypes_marshal_1_0(instance, ctx);
      List previewList = instance.getPreviewList();
      if (previewList != null) {
         JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_50(previewList, ctx);
      }

      if (instance.getDescription() != null) {
         ctx.element(0, "Description", instance.getDescription());
      }

      ctx.popObject();
   }
}
