/*
 * Holds a seasonal stay period as either a list of months or a list of quarter periods, plus
 * minimum and maximum stay strings and an optional refs attribute, and maps it to and from XML
 * through JiBX. The choiceSelect field records which list is in use: each list setter claims its
 * choice, and marshalling writes only the claimed list. Unmarshalling reaches the list setters, so
 * the choice is set as a side effect of reading input.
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

public class StayPeriodSeasonType implements Serializable, IUnmarshallable, IMarshallable {
   
   /**
    * -1 means no list chosen; otherwise it holds MONTH_LIST_CHOICE or QUARTER_PERIOD_LIST_CHOICE.
    */
   private int choiceSelect = -1;
   private static final int MONTH_LIST_CHOICE = 0;
   private static final int QUARTER_PERIOD_LIST_CHOICE = 1;
   private List<MonthRepType> monthList = new ArrayList<MonthRepType>();
   private List<QuarterPeriodRepType> quarterPeriodList = new ArrayList<QuarterPeriodRepType>();
   private String minimumStay;
   private String maximumStay;
   private String refs;
   
   private void setChoiceSelect(int choice) {
      // Claiming the same choice twice is allowed, but switching is refused. For example,
      // setMonthList followed by setQuarterPeriodList throws IllegalStateException, while calling
      // clearChoiceSelect between them lets the second call succeed.
      if (choiceSelect == -1) {
         choiceSelect = choice;
      } else if (choiceSelect != choice) {
         throw new IllegalStateException(
            "Need to call clearChoiceSelect() before changing existing choice");
      }
   }
   
   public void clearChoiceSelect() {
      choiceSelect = -1;
   }
   
   public boolean ifMonthList() {
      return choiceSelect == MONTH_LIST_CHOICE;
   }
   
   /**
    * Returns the list even when it is not the chosen one; adding to it through this getter does
    * not set the choice, so a fresh object filled that way writes no months when marshalled.
    */
   public List<MonthRepType> getMonthList() {
      return monthList;
   }
   
   public void setMonthList(List<MonthRepType> monthList) {
      setChoiceSelect(MONTH_LIST_CHOICE);
      this.monthList = monthList;
   }
   
   public boolean ifQuarterPeriodList() {
      return choiceSelect == QUARTER_PERIOD_LIST_CHOICE;
   }
   
   public List<QuarterPeriodRepType> getQuarterPeriodList() {
      return quarterPeriodList;
   }
   
   public void setQuarterPeriodList(List<QuarterPeriodRepType> quarterPeriodList) {
      setChoiceSelect(QUARTER_PERIOD_LIST_CHOICE);
      this.quarterPeriodList = quarterPeriodList;
   }
   
   public String getMinimumStay() {
      return minimumStay;
   }
   
   public void setMinimumStay(String minimumStay) {
      this.minimumStay = minimumStay;
   }
   
   public String getMaximumStay() {
      return maximumStay;
   }
   
   public void setMaximumStay(String maximumStay) {
      this.maximumStay = maximumStay;
   }
   
   public String getRefs() {
      return refs;
   }
   
   public void setRefs(String refs) {
      this.refs = refs;
   }
   public static final String JiBX_bindingList =
      "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
   public static StayPeriodSeasonType JiBX_farelogix_ndc_newinstance_1_0(StayPeriodSeasonType obj,
      UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new StayPeriodSeasonType();
      }
      return obj;
   }
   
   public static StayPeriodSeasonType JiBX_farelogix_ndc_unmarshalAttr_1_0(StayPeriodSeasonType obj,
      UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      // A missing refs attribute yields null through the default argument, clearing any earlier
      // value.
      obj.setRefs(ctx.attributeText(null, "refs", null));
      ctx.popObject();
      return obj;
   }
   
   public static StayPeriodSeasonType JiBX_farelogix_ndc_unmarshal_1_0(StayPeriodSeasonType obj,
      UnmarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // Months are tried before quarter periods; when neither is present no setter runs and
      // choiceSelect keeps its old value. On a reused object that already chose quarter periods,
      // input with months makes setMonthList throw.
      if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_416(ctx)) {
         if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_416(ctx)) {
            obj.setMonthList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_416(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getMonthList(),
               ctx), ctx));
         } else {
            obj.setMonthList((List<MonthRepType>)null);
         }
      } else if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_417(ctx)) {
         if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_417(ctx)) {
            obj.setQuarterPeriodList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_417(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getQuarterPeriodList(),
               ctx), ctx));
         } else {
            obj.setQuarterPeriodList((List<QuarterPeriodRepType>)null);
         }
      }
      // No default argument, so both stay elements are required here, in this order after any list
      // content.
      obj.setMinimumStay(ctx.parseElementText(null, "MinimumStay"));
      obj.setMaximumStay(ctx.parseElementText(null, "MaximumStay"));
      ctx.popObject();
      return obj;
   }
   
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StayPeriodSeasonType").unmarshal(this, ctx);
   }
   
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.StayPeriodSeasonType";
   }
   
   public static void JiBX_farelogix_ndc_marshalAttr_1_0(StayPeriodSeasonType obj,
      MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // The refs attribute is written only when non-null.
      if (obj.getRefs() != null) {
         ctx.attribute(0, "refs", obj.getRefs());
      }
      ctx.popObject();
   }
   
   public static void JiBX_farelogix_ndc_marshal_1_0(StayPeriodSeasonType obj,
      MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // Both lists start out as empty non-null lists; only the chosen one is passed to the
      // adapter.
      if (obj.ifMonthList() && obj.getMonthList() != null) {
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_417(obj.getMonthList(),
            ctx);
      }
      if (obj.ifQuarterPeriodList() && obj.getQuarterPeriodList() != null) {
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_418(obj.getQuarterPeriodList(),
            ctx);
      }
      // Both stay elements are written every time, matching the unmarshal side where they are
      // required.
      ctx.element(0, "MinimumStay", obj.getMinimumStay()).element(0, "MaximumStay",
         obj.getMaximumStay());
      ctx.popObject();
   }
   
   public void marshal(IMarshallingContext ctx) throws JiBXException {
      // Delegates to the marshaller registered under the full class name on the supplied context.
      ctx.getMarshaller("com.evtavan.farelogix.ndc.StayPeriodSeasonType").marshal(this, ctx);
   }
   
   public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
      return ctx.hasAttribute(null, "refs");
   }
   
   public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
      // True when the current element starts either list or is one of the stay elements, in the
      // same order the unmarshal routine checks them.
      return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_416(ctx) ||
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_417(ctx) ||
         ctx.isAt(null, "MinimumStay") || ctx.isAt(null, "MaximumStay");
   }
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.StayPeriodSeasonType";
   }
}
