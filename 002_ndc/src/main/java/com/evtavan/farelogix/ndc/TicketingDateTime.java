/*
 * Carries a date and an optional time and maps them to a pair of namespaced Date and Time child
 * elements with JiBX. Unmarshalling requires Date and stores null when Time is missing;
 * marshalling always writes Date and writes Time only when it is set. The instance unmarshal and
 * marshal methods look up the handler registered under this class's full name and hand the object
 * to it, so the name strings here must match the binding.
 */
package com.evtavan.farelogix.ndc;

public class TicketingDateTime implements java.io.Serializable, org.jibx.runtime.IUnmarshallable,
   org.jibx.runtime.IMarshallable {
   private org.joda.time.LocalDate date;

   private org.joda.time.LocalTime time;

   public org.joda.time.LocalDate getDate() {return date;}

   public void setDate(org.joda.time.LocalDate date) {this.date = date;}

   public org.joda.time.LocalTime getTime() {return time;}

   public void setTime(org.joda.time.LocalTime time) {this.time = time;}

   public static TicketingDateTime JiBX_farelogix_ndc_newinstance_1_0(TicketingDateTime instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      if (instance == null) {
         instance = new TicketingDateTime();
      }
      return instance;
   }

   public static TicketingDateTime JiBX_farelogix_ndc_unmarshal_1_0(TicketingDateTime instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushTrackedObject(instance);

      java.lang.String dateText;

      // The two-argument read has no default, so a missing Date element fails; Time below passes a
      // null default and becomes null when absent.
      dateText = ctx.parseElementText("http://ndc.farelogix.com/aug", "Date");
      dateText = org.jibx.runtime.WhitespaceConversions.trim(dateText);
      instance.setDate(dateText == null ? null : org.jibx.runtime.JodaConvert.deserializeLocalDate(dateText));

      java.lang.String timeText;

      timeText = ctx.parseElementText("http://ndc.farelogix.com/aug", "Time", null);
      timeText = org.jibx.runtime.WhitespaceConversions.trim(timeText);
      instance.setTime(timeText == null ? null : org.jibx.runtime.JodaConvert.deserializeLocalTime(timeText));
      ctx.popObject();
      return instance;
   }

   public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      // Looks up the unmarshaller by class name and lets it fill this object in place.
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TicketingDateTime").unmarshal(this, ctx);
   }

   /**
    * Returns the class's full name, the same key used to look up its marshaller and unmarshaller.
    */
   public java.lang.String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.TicketingDateTime";
   }

   public static void JiBX_farelogix_ndc_marshal_1_0(TicketingDateTime instance, org.jibx.runtime.impl.MarshallingContext ctx)
      throws org.jibx.runtime.JiBXException {
      ctx.pushObject(instance);

      org.jibx.runtime.impl.MarshallingContext context;

      // Both elements are written under namespace index 3 of the binding's table; Date is written
      // unconditionally, while Time is skipped when null.
      context = ctx.element(3, "Date", org.jibx.runtime.JodaConvert.serializeLocalDate(instance
            .getDate()));

      org.joda.time.LocalTime timeValue = instance.getTime();

      if (timeValue != null) {
         // Written without a zone, the counterpart of deserializeLocalTime on the read side.
         context.element(3, "Time", org.jibx.runtime.JodaConvert.serializeUnzonedLocalTime(timeValue));
      }
      ctx.popObject();
   }

   public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.TicketingDateTime").marshal(
         this, ctx);
   }

   public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.TicketingDateTime";
    }
}
