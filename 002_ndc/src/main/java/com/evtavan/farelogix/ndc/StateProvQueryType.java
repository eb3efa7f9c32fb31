/*
 * Holds a state or province query (optional state codes, optional keywords, a list of proximity
 * entries and an optional preference attribute group) and converts it to and from XML through the
 * JiBX runtime contexts. Each class carries static newinstance, unmarshal and marshal routines.
 * Newinstance reuses a passed object or makes a new one, the attribute routines handle the
 * preference group on the enclosing element, and the content routines walk child elements in a
 * fixed order. Every routine pushes its object on the context before working and pops it
 * afterwards, so nested calls see the right owner. List content is read and written by calls into
 * JiBX_farelogix_ndcMungeAdapter.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class StateProvQueryType implements Serializable {
   
   private StateProvQueryType.StateCodes stateCodes;
   private StateProvQueryType.Keywords keywords;
   /**
    * Starts as an empty list, but unmarshalling replaces it with null when no proximity content
    * follows the Keywords position, so callers must not assume it is non-null after a read.
    */
   private List<StateProvProximityType> proximityList = new ArrayList<StateProvProximityType>();
   /**
    * Comes from attributes on the query element itself, not from a child element; it is read by
    * the attribute routine and stays null when the attribute test fails.
    */
   private PreferenceAttrGroup preferenceAttrGroup;
   
   public StateProvQueryType.StateCodes getStateCodes() {
      return stateCodes;
   }
   
   public void setStateCodes(StateProvQueryType.StateCodes stateCodes) {
      this.stateCodes = stateCodes;
   }
   
   public StateProvQueryType.Keywords getKeywords() {
      return keywords;
   }
   
   public void setKeywords(StateProvQueryType.Keywords keywords) {
      this.keywords = keywords;
   }
   
   public List<StateProvProximityType> getProximityList() {
      return proximityList;
   }
   
   public void setProximityList(List<StateProvProximityType> proximityList) {
      this.proximityList = proximityList;
   }
   
   public PreferenceAttrGroup getPreferenceAttrGroup() {
      return preferenceAttrGroup;
   }
   
   public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
      this.preferenceAttrGroup = preferenceAttrGroup;
   }
   /**
    * Names the binding factory class between bar delimiters; the JiBX runtime reads this constant
    * to find the binding that covers the class.
    */
   public static final String JiBX_bindingList =
      "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
   /**
    * Wraps the list of keyword entries inside a Keywords element; the element tags themselves are
    * handled by the enclosing query's routines, so this class only deals with the content between
    * them.
    */
   public static class Keywords implements Serializable {
      
      private List<KeyWord> keyWordList = new ArrayList<KeyWord>();
      
      public List<KeyWord> getKeyWordList() {
         return keyWordList;
      }
      
      public void setKeyWordList(List<KeyWord> keyWordList) {
         this.keyWordList = keyWordList;
      }
      
      /**
       * A keyword entry that adds the optional preference attribute group to what KeyWordType
       * already reads and writes; the extra group is attribute-only, so the content routines
       * simply defer to KeyWordType.
       */
      public static class KeyWord extends KeyWordType implements Serializable {
         
         private PreferenceAttrGroup preferenceAttrGroup;
         
         public PreferenceAttrGroup getPreferenceAttrGroup() {
            return preferenceAttrGroup;
         }
         
         public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
            this.preferenceAttrGroup = preferenceAttrGroup;
         }
         
         public static KeyWord JiBX_farelogix_ndc_newinstance_2_0(KeyWord obj,
            UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
               obj = new KeyWord();
            }
            return obj;
         }
         
         public static KeyWord JiBX_farelogix_ndc_unmarshalAttr_2_0(KeyWord obj,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Base-class attributes are read first, then the preference group; if the group's
            // attribute test fails the field is cleared to null, so a reused object never keeps a
            // stale group.
            KeyWordType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            if (com.evtavan.farelogix.ndc.PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
               obj.setPreferenceAttrGroup(com.evtavan.farelogix.ndc.PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(),
                  ctx), ctx));
            } else {
               obj.setPreferenceAttrGroup((PreferenceAttrGroup)null);
            }
            ctx.popObject();
            return obj;
         }
         
         public static KeyWord JiBX_farelogix_ndc_unmarshal_2_0(KeyWord obj,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Content carries nothing beyond the base type, so the whole body is delegated to
            // KeyWordType while this object stays pushed as the owner.
            KeyWordType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.popObject();
            return obj;
         }
         
         public static void JiBX_farelogix_ndc_marshalAttr_2_0(KeyWord obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            KeyWordType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            // Writes the group's attributes only when one is set; a null group produces no
            // attributes and no error.
            if (obj.getPreferenceAttrGroup() != null) {
               PreferenceAttrGroup preferenceAttrGroup = obj.getPreferenceAttrGroup();
               com.evtavan.farelogix.ndc.PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup,
                  ctx);
            }
            ctx.popObject();
         }
         
         public static void JiBX_farelogix_ndc_marshal_2_0(KeyWord obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            KeyWordType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.popObject();
         }
      }
      
      /**
       * Returns the given instance unchanged when one exists so unmarshalling can fill a
       * caller-supplied object; only a null argument leads to a new Keywords.
       */
      public static Keywords JiBX_farelogix_ndc_newinstance_1_0(Keywords obj,
         UnmarshallingContext ctx) throws JiBXException {
         if (obj == null) {
            obj = new Keywords();
         }
         return obj;
      }
      
      public static Keywords JiBX_farelogix_ndc_unmarshal_1_0(Keywords obj,
         UnmarshallingContext ctx) throws JiBXException {
         ctx.pushTrackedObject(obj);
         // The current list goes through the adapter's newinstance call and that result through
         // its unmarshal call; whatever comes back replaces the field.
         obj.setKeyWordList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_408(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getKeyWordList(),
            ctx), ctx));
         ctx.popObject();
         return obj;
      }
      
      public static void JiBX_farelogix_ndc_marshal_1_0(Keywords obj,
         MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         // Passes the list as it stands, with no null or empty check made here.
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_410(obj.getKeyWordList(),
            ctx);
         ctx.popObject();
      }
   }
   
   
   /**
    * Wraps the state code list that sits inside a StateCodes element; each entry is typed as a
    * PreferenceAttrGroup.
    */
   public static class StateCodes implements Serializable {
      
      private List<PreferenceAttrGroup> stateCodeList = new ArrayList<PreferenceAttrGroup>();
      
      public List<PreferenceAttrGroup> getStateCodeList() {
         return stateCodeList;
      }
      
      public void setStateCodeList(List<PreferenceAttrGroup> stateCodeList) {
         this.stateCodeList = stateCodeList;
      }
      
      public static StateCodes JiBX_farelogix_ndc_newinstance_1_0(StateCodes obj,
         UnmarshallingContext ctx) throws JiBXException {
         if (obj == null) {
            obj = new StateCodes();
         }
         return obj;
      }
      
      public static StateCodes JiBX_farelogix_ndc_unmarshal_1_0(StateCodes obj,
         UnmarshallingContext ctx) throws JiBXException {
         ctx.pushTrackedObject(obj);
         obj.setStateCodeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_407(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getStateCodeList(),
            ctx), ctx));
         ctx.popObject();
         return obj;
      }
      
      public static void JiBX_farelogix_ndc_marshal_1_0(StateCodes obj,
         MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_409(obj.getStateCodeList(),
            ctx);
         ctx.popObject();
      }
   }
   
   public static StateProvQueryType JiBX_farelogix_ndc_newinstance_1_0(StateProvQueryType obj,
      UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new StateProvQueryType();
      }
      return obj;
   }
   
   public static StateProvQueryType JiBX_farelogix_ndc_unmarshalAttr_1_0(StateProvQueryType obj,
      UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      // The preference group is built only when its attribute test passes; otherwise the field is
      // set to null, discarding any group left on a reused object.
      if (PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
         obj.setPreferenceAttrGroup(PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(),
            ctx), ctx));
      } else {
         obj.setPreferenceAttrGroup((PreferenceAttrGroup)null);
      }
      ctx.popObject();
      return obj;
   }
   
   public static StateProvQueryType JiBX_farelogix_ndc_unmarshal_1_0(StateProvQueryType obj,
      UnmarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // Children are checked in a fixed order (StateCodes, then Keywords, then proximity content),
      // and isAt looks only at the current element, so an element out of this order is not picked
      // up here. For example, input with Keywords but no StateCodes sets stateCodes to null and
      // fills keywords.
      if (ctx.isAt(null, "StateCodes")) {
         ctx.parsePastStartTag(null, "StateCodes");
         obj.setStateCodes(StateCodes.JiBX_farelogix_ndc_unmarshal_1_0(StateCodes.JiBX_farelogix_ndc_newinstance_1_0(obj.getStateCodes(),
            ctx), ctx));
         ctx.parsePastCurrentEndTag(null, "StateCodes");
      } else {
         obj.setStateCodes((StateCodes)null);
      }
      if (ctx.isAt(null, "Keywords")) {
         ctx.parsePastStartTag(null, "Keywords");
         obj.setKeywords(Keywords.JiBX_farelogix_ndc_unmarshal_1_0(Keywords.JiBX_farelogix_ndc_newinstance_1_0(obj.getKeywords(),
            ctx), ctx));
         ctx.parsePastCurrentEndTag(null, "Keywords");
      } else {
         obj.setKeywords((Keywords)null);
      }
      // If the adapter's test finds no proximity content, the list field becomes null rather than
      // empty, so a later marshal writes nothing for it.
      if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_408(ctx)) {
         obj.setProximityList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_409(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getProximityList(),
            ctx), ctx));
      } else {
         obj.setProximityList((List<StateProvProximityType>)null);
      }
      ctx.popObject();
      return obj;
   }
   
   public static void JiBX_farelogix_ndc_marshalAttr_1_0(StateProvQueryType obj,
      MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      if (obj.getPreferenceAttrGroup() != null) {
         PreferenceAttrGroup preferenceAttrGroup = obj.getPreferenceAttrGroup();
         com.evtavan.farelogix.ndc.PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup,
            ctx);
      }
      ctx.popObject();
   }
   
   public static void JiBX_farelogix_ndc_marshal_1_0(StateProvQueryType obj,
      MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // Each part is written only when non-null, in the same order the unmarshal routine expects,
      // so output read back lands in the same fields; the StateCodes and Keywords tags are written
      // here around the nested content routines.
      if (obj.getStateCodes() != null) {
         StateCodes stateCodes = obj.getStateCodes();
         ctx.startTag(0, "StateCodes");
         StateCodes.JiBX_farelogix_ndc_marshal_1_0(stateCodes, ctx);
         ctx.endTag(0, "StateCodes");
      }
      if (obj.getKeywords() != null) {
         Keywords keywords = obj.getKeywords();
         ctx.startTag(0, "Keywords");
         Keywords.JiBX_farelogix_ndc_marshal_1_0(keywords, ctx);
         ctx.endTag(0, "Keywords");
      }
      // A null list is skipped, while an empty non-null list is still handed to the adapter.
      if (obj.getProximityList() != null) {
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_411(obj.getProximityList(),
            ctx);
      }
      ctx.popObject();
   }
   
   /**
    * Reports whether the query element carries preference group attributes by deferring to that
    * group's own test.
    */
   public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
      return com.evtavan.farelogix.ndc.PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx);
   }
   
   public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
      // True when the current element is any child the unmarshal routine accepts, letting a caller
      // decide whether query content is present before unmarshalling it.
      return ctx.isAt(null, "StateCodes") || ctx.isAt(null, "Keywords") ||
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_408(ctx);
   }
}
