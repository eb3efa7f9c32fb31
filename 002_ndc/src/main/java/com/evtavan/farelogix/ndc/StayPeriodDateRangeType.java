/*
 * Holds a stay period given as a start and end date with optional minimum and maximum stay strings
 * and an optional refs attribute, and maps it to and from XML through JiBX. Dates cross the
 * boundary as Joda LocalDate values converted by JodaConvert, while the other fields stay as raw
 * text. The instance marshal and unmarshal methods look up the handler registered under the
 * class's full name on the supplied context.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

public class StayPeriodDateRangeType implements Serializable, IUnmarshallable, IMarshallable {
   
   private LocalDate startDate;
   private LocalDate endDate;
   private String minimumStay;
   private String maximumStay;
   private String refs;
   
   public LocalDate getStartDate() {
      return startDate;
   }
   
   public void setStartDate(LocalDate startDate) {
      this.startDate = startDate;
   }
   
   public LocalDate getEndDate() {
      return endDate;
   }
   
   public void setEndDate(LocalDate endDate) {
      this.endDate = endDate;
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
   
   public static StayPeriodDateRangeType JiBX_farelogix_ndc_newinstance_1_0(StayPeriodDateRangeType obj,
      UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new StayPeriodDateRangeType();
      }
      return obj;
   }
   
   public static StayPeriodDateRangeType JiBX_farelogix_ndc_unmarshalAttr_1_0(StayPeriodDateRangeType obj,
      UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      // A missing refs attribute gives null through the default argument, so an absent attribute
      // clears any earlier value on a reused object.
      obj.setRefs(ctx.attributeText(null, "refs", null));
      ctx.popObject();
      return obj;
   }
   
   public static StayPeriodDateRangeType JiBX_farelogix_ndc_unmarshal_1_0(StayPeriodDateRangeType obj,
      UnmarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // Without a default argument the StartDate element is required here, and the read fails when
      // the cursor is at any other element; EndDate follows the same rule next.
      String tmp_startDate = ctx.parseElementText(null, "StartDate");
      if (tmp_startDate == null) {
         obj.setStartDate((LocalDate)null);
      } else {
         // Surrounding whitespace is trimmed before conversion, and a null result leaves the date
         // null instead of passing it to the converter.
         tmp_startDate = WhitespaceConversions.trim(tmp_startDate);
         if (tmp_startDate == null) {
            obj.setStartDate((LocalDate)null);
         } else {
            obj.setStartDate(JodaConvert.deserializeLocalDate(tmp_startDate));
         }
      }
      String tmp_endDate = ctx.parseElementText(null, "EndDate");
      if (tmp_endDate == null) {
         obj.setEndDate((LocalDate)null);
      } else {
         tmp_endDate = WhitespaceConversions.trim(tmp_endDate);
         if (tmp_endDate == null) {
            obj.setEndDate((LocalDate)null);
         } else {
            obj.setEndDate(JodaConvert.deserializeLocalDate(tmp_endDate));
         }
      }
      // The stay elements take a null default, so either may be absent; when present they must
      // still come after EndDate and in this order.
      obj.setMinimumStay(ctx.parseElementText(null, "MinimumStay", null));
      obj.setMaximumStay(ctx.parseElementText(null, "MaximumStay", null));
      ctx.popObject();
      return obj;
   }
   
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      // Looks up the unmarshaller registered under the class's full name on the supplied context
      // and lets it fill this instance.
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StayPeriodDateRangeType").unmarshal(this,
         ctx);
   }
   
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.StayPeriodDateRangeType";
   }
   
   public static void JiBX_farelogix_ndc_marshalAttr_1_0(StayPeriodDateRangeType obj,
      MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // The refs attribute is omitted entirely when null.
      if (obj.getRefs() != null) {
         ctx.attribute(0, "refs", obj.getRefs());
      }
      ctx.popObject();
   }
   
   public static void JiBX_farelogix_ndc_marshal_1_0(StayPeriodDateRangeType obj,
      MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // Both dates are written unconditionally, matching the unmarshal side where they are
      // required; only the stay elements are skipped when null.
      ctx.element(0, "StartDate", JodaConvert.serializeLocalDate(obj.getStartDate())).element(0,
         "EndDate", JodaConvert.serializeLocalDate(obj.getEndDate()));
      if (obj.getMinimumStay() != null) {
         ctx.element(0, "MinimumStay", obj.getMinimumStay());
      }
      if (obj.getMaximumStay() != null) {
         ctx.element(0, "MaximumStay", obj.getMaximumStay());
      }
      ctx.popObject();
   }
   
   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.StayPeriodDateRangeType").marshal(this,
         ctx);
   }
   
   public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
      return ctx.hasAttribute(null, "refs");
   }
   
   public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
      // True if the current element is any of the four children, even though the unmarshal routine
      // requires the first two.
      return ctx.isAt(null, "StartDate") || ctx.isAt(null, "EndDate") || ctx.isAt(null, "MinimumStay") ||
         ctx.isAt(null, "MaximumStay");
   }
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.StayPeriodDateRangeType";
   }
}
