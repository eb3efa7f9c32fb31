/*
 * Holds a country code as element text, together with an optional ObjectPolicyMetaAttrGroup that
 * is read from and written to the same element's attributes through JiBX. Attributes and text are
 * handled by separate static methods: the attribute ones run while the start tag is current, and
 * the text ones run after it. The two test methods let an enclosing binding ask whether this type
 * applies. The element test accepts every element, and the attribute test defers to the group's
 * own test.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class CountryCodeType implements Serializable, IUnmarshallable, IMarshallable {

   private String value;
   private ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup;
   
   public String getString() {return this.value;}
   public void setString(String value) {this.value = value;}
   public ObjectPolicyMetaAttrGroup getObjectPolicyMetaAttrGroup() {return this.objectPolicyMetaAttrGroup;}
   public void setObjectPolicyMetaAttrGroup(ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup) {this.objectPolicyMetaAttrGroup = objectPolicyMetaAttrGroup;}
   public CountryCodeType() {}
   public static CountryCodeType JiBX_farelogix_ndc_newinstance_1_0
    (CountryCodeType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      if (obj == null) obj = new CountryCodeType();
      return obj;
   }
   
   public static CountryCodeType JiBX_farelogix_ndc_unmarshalAttr_1_0
    (CountryCodeType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushTrackedObject(obj);
      
      // The group is filled only when its attribute test passes; otherwise the field is set to
      // null. Unmarshalling into a reused instance therefore drops any group it held before.
      if (
         ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
         // newinstance receives the current group, so an existing group object is refilled rather
         // than replaced.
         obj.setObjectPolicyMetaAttrGroup
          (ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getObjectPolicyMetaAttrGroup(), ctx), ctx));
      } else {
         
         obj.setObjectPolicyMetaAttrGroup((com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup)null);
      }
      
      ctx.popObject();
      return obj;
   }
   
   public static CountryCodeType JiBX_farelogix_ndc_unmarshal_1_0
    (CountryCodeType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushObject(obj);
      
      // Reads the text body; this must run after the context has moved past the start tag.
      obj.setString
       (ctx.parseContentText());
      ctx.popObject();
      return obj;
   }
   /**
    * Returns true unconditionally, so this type never rejects an element by its content.
    */
   public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
    throws org.jibx.runtime.JiBXException {
       return true;
   }

   public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
    throws org.jibx.runtime.JiBXException {
      
      // done starts true and nothing clears it, so the result is exactly the group's attribute
      // test.
      boolean done = true;
       return done && ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx);
   }

   
   public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").unmarshal(this, ctx);
   }
   
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.CountryCodeType";
   }

   public static void JiBX_farelogix_ndc_marshalAttr_1_0
    (CountryCodeType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushObject(obj);
      
      ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup = obj.getObjectPolicyMetaAttrGroup();
      // A null group writes no attributes, matching the null the reader stores when the group's
      // attributes are absent.
      if (objectPolicyMetaAttrGroup != null) {
         ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(objectPolicyMetaAttrGroup, ctx);
      }
      ctx.popObject();
      
   }
   
   public static void JiBX_farelogix_ndc_marshal_1_0
    (CountryCodeType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushObject(obj);
      
      // Writes the code as the element body; the start tag must already be closed by the caller.
      ctx.content(
         obj.getString()
      );
      ctx.popObject();
      
   }

   public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.CountryCodeType").marshal(this, ctx);
   }

   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.CountryCodeType";
   }
}
