/*
 * Holds an optional refs string and an optional zoned timestamp, both carried as attributes of an
 * element rather than as child content. The static attribute methods read and write them with
 * JiBX, and attrTest tells the caller whether either one is present. The instance marshal and
 * unmarshal methods dispatch through the handler registered under the class name. A missing
 * attribute becomes null on read, and a null field is left out on write.
 */
package com.evtavan.farelogix.ndc;

public class TicketingTimeLimitType implements java.io.Serializable, org.jibx.runtime.IUnmarshallable,
   org.jibx.runtime.IMarshallable {
   private java.lang.String refs;

   private org.joda.time.DateTime timestamp;

   public java.lang.String getRefs() {return refs;}

   public void setRefs(java.lang.String refs) {this.refs = refs;}

   public org.joda.time.DateTime getTimestamp() {return timestamp;}

   public void setTimestamp(org.joda.time.DateTime timestamp) {this.timestamp = timestamp;}

   public static TicketingTimeLimitType JiBX_farelogix_ndc_newinstance_1_0(TicketingTimeLimitType instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      if (instance == null) {
         instance = new TicketingTimeLimitType();
      }
      return instance;
   }

   public static TicketingTimeLimitType JiBX_farelogix_ndc_unmarshalAttr_1_0(TicketingTimeLimitType instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushTrackedObject(instance);

      java.lang.String text;

      // refs is stored as the raw attribute text, untrimmed, and is null when the attribute is
      // absent.
      text = ctx.attributeText(null, "refs", null);
      instance.setRefs(text);

      org.joda.time.DateTime timestampValue;

      // Timestamp is trimmed and parsed with its zone kept; for example, an element carrying only
      // refs="A B" leaves timestamp null.
      text = ctx.attributeText(null, "Timestamp", null);
      text = org.jibx.runtime.WhitespaceConversions.trim(text);
      timestampValue = text == null ? null : org.jibx.runtime.JodaConvert.deserializeZonedDateTime(text);
      instance.setTimestamp(timestampValue);
      ctx.popObject();
      return instance;
   }

   public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TicketingTimeLimitType").unmarshal(this, ctx);
   }

   public java.lang.String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.TicketingTimeLimitType";
   }

   public static void JiBX_farelogix_ndc_marshalAttr_1_0(TicketingTimeLimitType instance, org.jibx.runtime.impl.MarshallingContext ctx)
      throws org.jibx.runtime.JiBXException {
      ctx.pushObject(instance);

      org.jibx.runtime.impl.MarshallingContext context;

      context = ctx;

      java.lang.String refsValue = instance.getRefs();

      if (refsValue != null) {
         // attribute returns the context, so the Timestamp write below chains on whatever this
         // call returned.
         context = context.attribute(0, "refs", refsValue);
      }

      org.joda.time.DateTime timestampValue = instance.getTimestamp();

      if (timestampValue != null) {
         // Written with its zone, the counterpart of the zoned parse on the read side.
         context.attribute(0, "Timestamp", org.jibx.runtime.JodaConvert.serializeZonedDateTime(timestampValue));
      }
      ctx.popObject();
   }

   public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.getMarshaller(
         "com.evtavan.farelogix.ndc.TicketingTimeLimitType").marshal(this, ctx);
   }

   /**
    * True if either attribute is present, so an element with only a Timestamp still counts as
    * having this content.
    */
   public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
      throws org.jibx.runtime.JiBXException {
      boolean result = false;

      if (((ctx.hasAttribute(null, "refs")) || (ctx.hasAttribute(null, "Timestamp")))) {
         result = true;
      }
      return result;
   }

   public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.TicketingTimeLimitType";
    }
}
