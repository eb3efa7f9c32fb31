/*
 * Holds the fields of a ticket identification record and moves them between objects and XML
 * through JiBX. Unmarshalling reads child elements in a fixed order: an optional empty Owner
 * element, an optional Security child handled by the unmarshaller registered for SecurityType, a
 * required TicketIssueDate, then optional issue time, place, country and document number.
 * Marshalling writes them back in the same order and leaves out any optional value that is null.
 * Attributes are handled by the separate attrTest, unmarshalAttr and marshalAttr methods, which
 * pass all the work to ObjectKeyMetaAttrGroup. The test method lets a caller check whether the
 * current position starts any of this content before unmarshalling it.
 */
package com.evtavan.farelogix.ndc;

public class TicketIdentificationType implements java.io.Serializable {
   /**
    * True when an empty Owner element was present; the element carries no value, so this flag is
    * all that is kept of it.
    */
   private boolean owner;

   private SecurityType security;

   private org.joda.time.LocalDate ticketIssueDate;

   private org.joda.time.LocalTime ticketIssueTime;

   private java.lang.String ticketIssuePlace;

   private java.lang.String ticketIssueCountry;

   private java.lang.String documentNumber;

   /**
    * Null when none of the group's attributes were found on the element.
    */
   private ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup;

   public boolean ifOwnerPresent() {return owner;}

   public void flagOwnerPresent(boolean val) {owner = val;}

   public SecurityType getSecurity() {return security;}

   public void setSecurity(SecurityType security) {this.security = security;}

   public org.joda.time.LocalDate getTicketIssueDate() {return ticketIssueDate;}

   public void setTicketIssueDate(org.joda.time.LocalDate ticketIssueDate) {this.ticketIssueDate = ticketIssueDate;}

   public org.joda.time.LocalTime getTicketIssueTime() {return ticketIssueTime;}

   public void setTicketIssueTime(org.joda.time.LocalTime ticketIssueTime) {this.ticketIssueTime = ticketIssueTime;}

   public java.lang.String getTicketIssuePlace() {return ticketIssuePlace;}

   public void setTicketIssuePlace(java.lang.String ticketIssuePlace) {this.ticketIssuePlace = ticketIssuePlace;}

   public java.lang.String getTicketIssueCountry() {return ticketIssueCountry;}

   public void setTicketIssueCountry(java.lang.String ticketIssueCountry) {this.ticketIssueCountry = ticketIssueCountry;}

   public java.lang.String getDocumentNumber() {return documentNumber;}

   public void setDocumentNumber(java.lang.String documentNumber) {this.documentNumber = documentNumber;}

   public ObjectKeyMetaAttrGroup getObjectKeyMetaAttrGroup() {return objectKeyMetaAttrGroup;}

   public void setObjectKeyMetaAttrGroup(ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup) {this.objectKeyMetaAttrGroup = objectKeyMetaAttrGroup;}

   /**
    * Reuses the object passed in and creates a new one only when it is null, so unmarshalling into
    * an existing object keeps that object.
    */
   public static TicketIdentificationType JiBX_farelogix_ndc_newinstance_1_0(TicketIdentificationType instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      if (instance == null) {
         instance = new TicketIdentificationType();
      }
      return instance;
   }

   /**
    * Reports whether the current element carries any attribute of ObjectKeyMetaAttrGroup; this
    * type declares no attributes of its own.
    */
   public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
      throws org.jibx.runtime.JiBXException {
      boolean result = false;

      if (((ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)))) {
         result = true;
      }
      return result;
   }

   public static TicketIdentificationType JiBX_farelogix_ndc_unmarshalAttr_1_0(TicketIdentificationType instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushTrackedObject(instance);

      // When the group's attributes are absent the field is reset to null; otherwise the existing
      // group, if any, is reused through its newinstance method and then filled in.
      instance.setObjectKeyMetaAttrGroup((!((ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx))))
         ? null
         : (ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0((ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance
                  .getObjectKeyMetaAttrGroup(), ctx)), ctx)));
      ctx.popObject();
      return instance;
   }

   public static void JiBX_farelogix_ndc_marshalAttr_1_0(TicketIdentificationType instance, org.jibx.runtime.impl.MarshallingContext ctx)
      throws org.jibx.runtime.JiBXException {
      ctx.pushObject(instance);
      // A null group means no attributes are written for this element.
      ObjectKeyMetaAttrGroup group = instance.getObjectKeyMetaAttrGroup();

      if (group != null) {
         ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(group, ctx);
      }
      ctx.popObject();
   }

   /**
    * Any single match is enough for a true result; SecurityType is detected through its registered
    * unmarshaller rather than by a fixed element name.
    */
   public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
      throws org.jibx.runtime.JiBXException {
      boolean result = false;

      if ((((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Owner")
            || (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SecurityType")
               .isPresent(ctx)) || (ctx.isAt(null, "TicketIssueDate")) || (ctx.isAt(null, "TicketIssueTime"))
            || (ctx.isAt(null, "TicketIssuePlace")) || (ctx.isAt(null, "TicketIssueCountry")) || (ctx.isAt(null,
               "DocumentNumber")))) {
         result = true;
      }
      return result;
   }

   public static TicketIdentificationType JiBX_farelogix_ndc_unmarshal_1_0(TicketIdentificationType instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushObject(instance);
      // Stays true only for the first pass of the loop below. For example, with two Owner elements
      // followed by TicketIssueDate, pass one sets the flag true and skips an Owner, pass two
      // skips the other, and pass three breaks.
      boolean first = true;
      boolean atOwner;

      // presence flag comes from the first check; any repeated Owner elements are skipped
      do {
         atOwner = ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Owner");

         if (first) {
            instance.flagOwnerPresent(atOwner);
         }
         if (atOwner) {
            ctx.parsePastElement(null, "Owner");
         }
         else {
            break;
         }
         first = false;
      } while (true);
      SecurityType securityType;

      // The current Security value is passed to the unmarshaller so it can be reused, and null is
      // stored when no Security child is present.
      securityType = (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SecurityType")
         .isPresent(ctx)) ? (SecurityType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SecurityType")
         .unmarshal(instance.getSecurity(), ctx) : (SecurityType)null;
      instance.setSecurity(securityType);

      java.lang.String dateText;

      // This two-argument form gives no default, so JiBX treats TicketIssueDate as required and
      // fails if it is missing; the later reads pass a null default and yield null when their
      // element is absent.
      dateText = ctx.parseElementText(null, "TicketIssueDate");
      // Trimming first lets the date parse when the element text has surrounding whitespace.
      dateText = org.jibx.runtime.WhitespaceConversions.trim(dateText);
      instance.setTicketIssueDate(dateText == null ? null : org.jibx.runtime.JodaConvert.deserializeLocalDate(dateText));

      java.lang.String timeText;

      timeText = ctx.parseElementText(null, "TicketIssueTime", null);
      timeText = org.jibx.runtime.WhitespaceConversions.trim(timeText);
      instance.setTicketIssueTime(timeText == null ? null : org.jibx.runtime.JodaConvert.deserializeLocalTime(timeText));
      instance.setTicketIssuePlace(ctx.parseElementText(null, "TicketIssuePlace", null));
      instance.setTicketIssueCountry(ctx.parseElementText(null, "TicketIssueCountry", null));
      instance.setDocumentNumber(ctx.parseElementText(null, "DocumentNumber", null));
      ctx.popObject();
      return instance;
   }

   public static void JiBX_farelogix_ndc_marshal_1_0(TicketIdentificationType instance, org.jibx.runtime.impl.MarshallingContext ctx)
      throws org.jibx.runtime.JiBXException {
      ctx.pushObject(instance);
      // Owner is written as an empty element, and its start tag also declares namespace index 3
      // under the prefix ns1.
      if (instance.ifOwnerPresent()) {
         ctx.startTagNamespaces(0, "Owner", new int[] {3}, new java.lang.String[] {"ns1"}).closeStartEmpty();
      }
      SecurityType securityType = instance.getSecurity();

      if (securityType != null) {
         ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SecurityType").marshal(securityType,
            ctx);
      }

      org.jibx.runtime.impl.MarshallingContext context;

      // Each element call returns the context, so later writes chain on it; TicketIssueDate is
      // written unconditionally, matching its required read.
      context = ctx.element(0, "TicketIssueDate",
         org.jibx.runtime.JodaConvert.serializeLocalDate(instance.getTicketIssueDate()));

      org.joda.time.LocalTime issueTime = instance.getTicketIssueTime();

      if (issueTime != null) {
         // The time is written without a zone, the counterpart of deserializeLocalTime on the read
         // side.
         context = context.element(0, "TicketIssueTime",
            org.jibx.runtime.JodaConvert.serializeUnzonedLocalTime(issueTime));
      }

      java.lang.String issuePlace = instance.getTicketIssuePlace();

      if (issuePlace != null) {
         context = context.element(0, "TicketIssuePlace", issuePlace);
      }

      java.lang.String issueCountry = instance.getTicketIssueCountry();

      if (issueCountry != null) {
         context = context.element(0, "TicketIssueCountry", issueCountry);
      }

      java.lang.String docNumber = instance.getDocumentNumber();

      if (docNumber != null) {
         context.element(0, "DocumentNumber", docNumber);
      }
      ctx.popObject();
   }

   /**
    * Names the binding factory this class is tied to, between bar delimiters.
    */
   public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
