/*
 * Holds one service definition and converts it to and from XML through the JiBX runtime's
 * marshalling and unmarshalling contexts. Reading takes two steps: the attribute method takes
 * ServiceDefinitionID and Owner, then the content method reads the children in a fixed order. That
 * order is Name, an optional one-of-three Choice, Encoding, TimeLimits, FeeMethod, the required
 * Descriptions, Settlement, BookingInstructions, ValidatingCarrier and Detail. Each child is
 * handed to its own type's static factory, unmarshal and marshal methods. Writing emits the same
 * sequence and skips null optional parts, so the read and write paths must be changed together.
 * The nested Choice keeps a selector that allows only one of its three alternatives at a time.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ServiceDefinitionType implements java.io.Serializable {
   
   /**
    * Text of the required Name child: it is read with the no-default parseElementText, so input
    * without Name fails, and it is written on every marshal without a null check.
    */
   private String name;
   
   /**
    * Null after unmarshalling when none of BaggageAllowanceRef, SeatDefinitionRefs or
    * ServiceBundle is at the parser position; when null, marshal writes nothing for it.
    */
   private Choice choice;
   
   /**
    * Optional child that carries both attributes and content; null when absent, and omitted on
    * output when null.
    */
   private ServiceEncodingType encoding;
   
   /**
    * Unlike the other children, this one is read and written through the unmarshaller and
    * marshaller that the context has registered under the TimeLimits class name.
    */
   private TimeLimits timeLimits;
   
   /**
    * Optional text child read with a null default, so it is null when missing and left out of the
    * output when null.
    */
   private String feeMethod;
   
   /**
    * Required child: unmarshal moves to its start tag with no presence check, and marshal writes
    * it without testing for null, so it must be set before marshalling.
    */
   private ServiceDescriptionType descriptions;
   
   private Settlement settlement;
   
   private BookingInstructions bookingInstructions;
   
   /**
    * Optional text child with the same null-when-absent, omitted-when-null handling as FeeMethod.
    */
   private String validatingCarrier;
   
   private Detail detail;
   
   /**
    * Required attribute: the two-argument attributeText is used when reading, and the marshal step
    * writes it unconditionally.
    */
   private String serviceDefinitionID;
  
   /**
    * Optional attribute: it reads as null when missing and is written only when non-null.
    */
   private String owner;
   
   public ServiceDefinitionType() {
      super();
   }
   
   public String getName() {
      return name;
   }
   
   public void setName(String name) {
      this.name = name;
   }
   
   public Choice getChoice() {
      return choice;
   }
   
   public void setChoice(Choice choice) {
      this.choice = choice;
   }
   
   public ServiceEncodingType getEncoding() {
      return encoding;
   }
   
   public void setEncoding(ServiceEncodingType encoding) {
      this.encoding = encoding;
   }
   
   public TimeLimits getTimeLimits() {
      return timeLimits;
   }
   
   public void setTimeLimits(TimeLimits timeLimits) {
      this.timeLimits = timeLimits;
   }
   
   public String getFeeMethod() {
      return feeMethod;
   }
   
   public void setFeeMethod(String feeMethod) {
      this.feeMethod = feeMethod;
   }
   
   public ServiceDescriptionType getDescriptions() {
      return descriptions;
   }
   
   public void setDescriptions(ServiceDescriptionType descriptions) {
      this.descriptions = descriptions;
   }
   
   public Settlement getSettlement() {
      return settlement;
   }
   
   public void setSettlement(Settlement settlement) {
      this.settlement = settlement;
   }
   
   public BookingInstructions getBookingInstructions() {
      return bookingInstructions;
   }
   
   public void setBookingInstructions(BookingInstructions bookingInstructions) {
      this.bookingInstructions = bookingInstructions;
   }
   
   public String getValidatingCarrier() {
      return validatingCarrier;
   }
   
   public void setValidatingCarrier(String validatingCarrier) {
      this.validatingCarrier = validatingCarrier;
   }
   
   public Detail getDetail() {
      return detail;
   }
   
   public void setDetail(Detail detail) {
      this.detail = detail;
   }
   
   public String getServiceDefinitionID() {
      return serviceDefinitionID;
   }
   
   public void setServiceDefinitionID(String serviceDefinitionID) {
      this.serviceDefinitionID = serviceDefinitionID;
   }
   
   public String getOwner() {
      return owner;
   }
   
   public void setOwner(String owner) {
      this.owner = owner;
   }
   
   /**
    * The JiBX runtime reads this constant to find the binding factory that owns this class's
    * marshalling code.
    */
   public static final String JiBX_bindingList =
      "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
   /**
    * Bean factory method; reuses the given instance when present.
    */
   public static ServiceDefinitionType JiBX_farelogix_ndc_newinstance_1_0
    (ServiceDefinitionType instance, UnmarshallingContext ictx)
      throws JiBXException {

      // A null instance means the owner had no object yet. Otherwise the given object is reused,
      // but the attribute and content methods then set every one of its fields, so none of its old
      // top-level values survive.
      if (instance == null) {
         instance = new ServiceDefinitionType();
      }
      return instance;
   }
   
   /**
    * Attribute unmarshalling for ServiceDefinitionType.
    */
   public static ServiceDefinitionType JiBX_farelogix_ndc_unmarshalAttr_1_0
    (ServiceDefinitionType instance, UnmarshallingContext ictx)
      throws JiBXException {

      // Runs while the parser still sits on the start tag, before the content method; the instance
      // stays on the context's object stack until the matching pop.
      ictx.pushTrackedObject(instance);
      instance.setServiceDefinitionID
       (ictx.attributeText(null, "ServiceDefinitionID"));
      // With a null default, a missing Owner attribute clears any value that a reused instance
      // held.
      instance.setOwner(ictx.attributeText(null, "Owner", null));

      // Every push in these methods is paired with a pop before returning, which keeps the
      // context's object stack balanced for the caller.
      ictx.popObject();
      return instance;
   }
   
   /**
    * Content unmarshalling for ServiceDefinitionType.
    */
   public static ServiceDefinitionType JiBX_farelogix_ndc_unmarshal_1_0
    (ServiceDefinitionType instance, UnmarshallingContext ictx)
      throws JiBXException {

      ictx.pushObject(instance);
      // Name comes first and is required; any other element at this point makes parseElementText
      // throw a JiBXException.
      instance.setName(ictx.parseElementText(null, "Name"));
      Object tempObj0;
      // The Choice test checks the three alternative element names. The existing Choice is reused,
      // so if its selector already names a different alternative, its setter throws
      // IllegalStateException. For example, an instance holding BaggageAllowanceRef throws when
      // the input carries ServiceBundle.
      if (Choice.JiBX_farelogix_ndc_test_1_0(ictx)) {
         Choice tempObj1 = instance.getChoice();
         tempObj1 = Choice.JiBX_farelogix_ndc_newinstance_1_0
          (tempObj1, ictx);
         tempObj0 = Choice.JiBX_farelogix_ndc_unmarshal_1_0
          (tempObj1, ictx);
      } else {
         tempObj0 = (Choice)null;
      }
      // tempObj0 is a shared untyped temporary and is reused below for TimeLimits; the cast is
      // needed because its type is Object.
      instance.setChoice((Choice)tempObj0);
      // Attributes can be read only while the parser is on the start tag. So the order is: move to
      // the tag, read attributes, step past the tag, read content, then consume the end tag.
      if (ictx.isAt(null, "Encoding")) {
         // start of object 'Encoding' field
         ictx.parseToStartTag(null, "Encoding");
         ServiceEncodingType tempObj2 = instance.getEncoding();
         tempObj2 = ServiceEncodingType.JiBX_farelogix_ndc_newinstance_1_0
          (tempObj2, ictx);
         tempObj2 = ServiceEncodingType.JiBX_farelogix_ndc_unmarshalAttr_1_0
          (tempObj2, ictx);
         ictx.parsePastStartTag(null, "Encoding");
         tempObj2 = ServiceEncodingType.JiBX_farelogix_ndc_unmarshal_1_0
          (tempObj2, ictx);
         ictx.parsePastCurrentEndTag(null, "Encoding");
         instance.setEncoding(tempObj2);
         // end of object 'Encoding' field
      } else {
         instance.setEncoding((ServiceEncodingType)null);
      }
      // The unmarshaller is found by class name at run time, and its isPresent check decides
      // whether the element is at the parser position. If it is absent, the field is set to null.
      IUnmarshaller tempUmshll1
       = ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TimeLimits");
      if (tempUmshll1.isPresent(ictx)) {
         TimeLimits tempObj4 = instance.getTimeLimits();
         tempObj0 = tempUmshll1.unmarshal(tempObj4, ictx);
      } else {
         tempObj0 = null;
      }
      instance.setTimeLimits((TimeLimits)tempObj0);
      // Optional: with a null default, an absent FeeMethod yields null instead of an error.
      instance.setFeeMethod(ictx.parseElementText(null, "FeeMethod", null));
      // start of object 'Descriptions' field
      ictx.parseToStartTag(null, "Descriptions");
      // The parseToStartTag call just before this line has no presence check, so input without
      // Descriptions fails there; the existing descriptions object is reused and filled attributes
      // first.
      ServiceDescriptionType tempObj5 = instance.getDescriptions();
      tempObj5 = ServiceDescriptionType.JiBX_farelogix_ndc_newinstance_1_0
       (tempObj5, ictx);
      tempObj5 = ServiceDescriptionType.JiBX_farelogix_ndc_unmarshalAttr_1_0
       (tempObj5, ictx);
      ictx.parsePastStartTag(null, "Descriptions");
      tempObj5 = ServiceDescriptionType.JiBX_farelogix_ndc_unmarshal_1_0
       (tempObj5, ictx);
      ictx.parsePastCurrentEndTag(null, "Descriptions");
      instance.setDescriptions(tempObj5);
      // end of object 'Descriptions' field
      if (ictx.isAt(null, "Settlement")) {
         ictx.parsePastStartTag(null, "Settlement");
         Settlement tempObj6 = instance.getSettlement();
         tempObj6 = Settlement.JiBX_farelogix_ndc_newinstance_1_0
          (tempObj6, ictx);
         tempObj6 = Settlement.JiBX_farelogix_ndc_unmarshal_1_0
          (tempObj6, ictx);
         ictx.parsePastCurrentEndTag(null, "Settlement");
         instance.setSettlement(tempObj6);
         // end of object 'Settlement' field
      } else {
         instance.setSettlement((Settlement)null);
      }
      // Read the same way as Settlement: there is no attribute step, and the field becomes null
      // when the element is absent.
      if (ictx.isAt(null, "BookingInstructions")) {
         ictx.parsePastStartTag(null, "BookingInstructions");
         BookingInstructions tempObj7 = instance.getBookingInstructions();
         tempObj7 = BookingInstructions.JiBX_farelogix_ndc_newinstance_1_0
          (tempObj7, ictx);
         tempObj7 = BookingInstructions.JiBX_farelogix_ndc_unmarshal_1_0
          (tempObj7, ictx);
         ictx.parsePastCurrentEndTag(null, "BookingInstructions");
         instance.setBookingInstructions(tempObj7);
         // end of object 'BookingInstructions' field
      } else {
         instance.setBookingInstructions((BookingInstructions)null);
      }
      // Optional text child; it is null when missing.
      instance.setValidatingCarrier(ictx.parseElementText
       (null, "ValidatingCarrier", null));
      // Detail is the last child read; its own unmarshal reads up to four optional parts through
      // looked-up unmarshallers.
      if (ictx.isAt(null, "Detail")) {
         // start of object 'Detail' field
         ictx.parsePastStartTag(null, "Detail");
         Detail tempObj8 = instance.getDetail();
         tempObj8 = Detail.JiBX_farelogix_ndc_newinstance_1_0
          (tempObj8, ictx);
         tempObj8 = Detail.JiBX_farelogix_ndc_unmarshal_1_0
          (tempObj8, ictx);
         ictx.parsePastCurrentEndTag(null, "Detail");
         instance.setDetail(tempObj8);
         // end of object 'Detail' field
      } else {
         instance.setDetail((Detail)null);
      }

      ictx.popObject();
      return instance;
   }
   
   /**
    * Attribute marshalling for ServiceDefinitionType.
    */
   public static void JiBX_farelogix_ndc_marshalAttr_1_0
    (ServiceDefinitionType instance, MarshallingContext mctx)
      throws JiBXException {

      // Called while the start tag is still open, before the content method; attributes written
      // after closeStartContent could not be attached to the element.
      mctx.pushObject(instance);
      // ServiceDefinitionID is written unconditionally; the returned context is kept so that Owner
      // is chained onto the same start tag.
      MarshallingContext tempMctx1
       = mctx.attribute(0,
      "ServiceDefinitionID", instance.getServiceDefinitionID());
      // Owner is omitted rather than written empty when null, which matches the null default used
      // when reading it.
      if (instance.getOwner() != null) {
         tempMctx1.attribute(0, "Owner", instance.getOwner());
      }
      mctx.popObject();
   }
   
   /**
    * Content marshalling for ServiceDefinitionType.
    */
   public static void JiBX_farelogix_ndc_marshal_1_0
    (ServiceDefinitionType instance, MarshallingContext mctx)
      throws JiBXException {

      mctx.pushObject(instance);
      // Name is written without a null check. The returned context is kept in tempMctx11 and
      // reused for the later plain text children, FeeMethod and ValidatingCarrier.
      MarshallingContext tempMctx11 = mctx.element(0, "Name",
       instance.getName());
      // A non-null Choice whose selector is still -1 writes nothing, so no alternative element
      // appears in the output.
      Choice tempObj1 = instance.getChoice();
      if (tempObj1 != null) {
         Choice.JiBX_farelogix_ndc_marshal_1_0(tempObj1, mctx);
      }
      // startTagAttributes leaves the start tag open so the nested attribute method can add
      // attributes; closeStartContent then closes it before the content is written.
      if (instance.getEncoding() != null) {
         // start of object 'Encoding' field
         ServiceEncodingType tempObj2 = instance.getEncoding();
         mctx.startTagAttributes(0,"Encoding");
         ServiceEncodingType.JiBX_farelogix_ndc_marshalAttr_1_0
          (tempObj2, mctx);
         mctx.closeStartContent();
         ServiceEncodingType.JiBX_farelogix_ndc_marshal_1_0(tempObj2, mctx);
         mctx.endTag(0, "Encoding");
         // end of object 'Encoding' field
      }
      // The marshaller is looked up under the same class name as the unmarshaller used when
      // reading, so both directions use one registered handler.
      if (instance.getTimeLimits() != null) {
         TimeLimits tempObj4 = instance.getTimeLimits();
         ((IMarshallingContext)mctx).getMarshaller
          ("com.evtavan.farelogix.ndc.TimeLimits").marshal(tempObj4, mctx);
      }
      // Emitted only when non-null, keeping its position between TimeLimits and Descriptions.
      if (instance.getFeeMethod() != null) {
         tempMctx11 = tempMctx11.element(0,
          "FeeMethod", instance.getFeeMethod());
      }
      // start of object 'Descriptions' field
      ServiceDescriptionType tempObj5 = instance.getDescriptions();
      // The Descriptions start tag also declares the ns1 prefix; the arrays pair a namespace index
      // with that prefix.
      MarshallingContext tempMctx13 = mctx.startTagNamespaces
       (0, "Descriptions", new int[] {3}, new String[] {"ns1"});
      ServiceDescriptionType.JiBX_farelogix_ndc_marshalAttr_1_0
       (tempObj5, mctx);
      // The start tag is closed only after the nested attribute method has run; reversing the
      // order would lose its attributes.
      MarshallingContext tempMctx15 = tempMctx13.closeStartContent();
      ServiceDescriptionType.JiBX_farelogix_ndc_marshal_1_0(tempObj5, mctx);
      tempMctx15.endTag(0, "Descriptions");
      // end of object 'Descriptions' field
      if (instance.getSettlement() != null) {
         // start of object 'Settlement' field
         Settlement tempObj6 = instance.getSettlement();
         // A plain startTag is enough here because Settlement writes no attributes of its own.
         mctx.startTag(0,"Settlement");
         Settlement.JiBX_farelogix_ndc_marshal_1_0(tempObj6, mctx);
         mctx.endTag(0, "Settlement");
         // end of object 'Settlement' field
      }
      if (instance.getBookingInstructions() != null) {
         // start of object 'BookingInstructions' field
         BookingInstructions tempObj7 = instance.getBookingInstructions();
         // Same pattern as Settlement: a plain start tag, then the nested content, then the end
         // tag.
         mctx.startTag(0,"BookingInstructions");
         BookingInstructions.JiBX_farelogix_ndc_marshal_1_0(tempObj7, mctx);
         mctx.endTag(0, "BookingInstructions");
         // end of object 'BookingInstructions' field
      }
      // Written after BookingInstructions and before Detail, mirroring the read order.
      if (instance.getValidatingCarrier() != null) {
         tempMctx11.element(0,
          "ValidatingCarrier", instance.getValidatingCarrier());
      }
      // Detail is written last; its content method picks a registered marshaller for each non-null
      // part.
      if (instance.getDetail() != null) {
         // start of object 'Detail' field
         Detail tempObj8 = instance.getDetail();
         mctx.startTag(0,"Detail");
         Detail.JiBX_farelogix_ndc_marshal_1_0(tempObj8, mctx);
         mctx.endTag(0, "Detail");
         // end of object 'Detail' field
      }
      mctx.popObject();
   }
   
   /**
    * Unmarshal attribute presence test for ServiceDefinitionType.
    */
   public static boolean JiBX_farelogix_ndc_attrTest_1_0
    (UnmarshallingContext ictx)
      throws JiBXException {

      // True when either attribute exists. For example, an element carrying only Owner passes this
      // test even though ServiceDefinitionID is required when reading.
      return ictx.hasAttribute(null, "ServiceDefinitionID")
       || ictx.hasAttribute(null, "Owner");
   }
   
   /**
    * Unmarshal element presence test for ServiceDefinitionType.
    */
   public static boolean JiBX_farelogix_ndc_test_1_0
    (UnmarshallingContext ictx)
      throws JiBXException {

      // True when any of the ten child parts is at the parser position, including optional ones,
      // so an element starting with Encoding also counts as present.
      return ictx.isAt(null, "Name") || Choice.JiBX_farelogix_ndc_test_1_0
       (ictx) || ictx.isAt(null, "Encoding") || ictx.getUnmarshaller
       ("com.evtavan.farelogix.ndc.TimeLimits").isPresent(ictx)
       || ictx.isAt(null, "FeeMethod") || ictx.isAt(null, "Descriptions")
       || ictx.isAt(null, "Settlement") || ictx.isAt(null, "BookingInstructions")
       || ictx.isAt(null, "ValidatingCarrier") || ictx.isAt(null, "Detail");
   }
   
   /**
    * Holds exactly one of three alternatives: a baggage allowance reference, seat definition
    * references, or a service bundle made of a reference list and an optional maximum quantity.
    * The choiceSelect field records which alternative is set, and -1 means none is set.
    */
   public static class Choice implements java.io.Serializable {
      
      // Choice selector field 
      private int choiceSelect = -1;

      /**
       * Selector values compared against choiceSelect; they differ from the -1 starting value.
       */
      private static final int BAGGAGE_ALLOWANCE_REF_CHOICE = 0;
      
      private static final int SEAT_DEFINITION_REFS_CHOICE = 1;
      
      private static final int SERVICE_BUNDLE_CHOICE = 2;
      
      private String baggageAllowanceRef;
      private String seatDefinitionRefs;
      /**
       * Belongs to the service bundle alternative and holds the MaximumQuantity attribute; null
       * when that attribute is absent.
       */
      private Integer serviceBundleMaximumQuantity;

      /**
       * The first call fixes the selector, and repeating the same value is allowed. For example,
       * setServiceBundleMaximumQuantity then setServiceDefinitionRefList both pass 2 without
       * error, but a later setBaggageAllowanceRef would throw.
       */
      private void setChoiceSelect(int choiceSelect) {
         if (this.choiceSelect == -1) {
            this.choiceSelect = choiceSelect;
         } else if (this.choiceSelect != choiceSelect) {
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
         }
      }

      /**
       * This resets only the selector: the values stored for the earlier alternative stay, and
       * their getters still return them.
       */
      public void clearChoiceSelect() { this.choiceSelect = -1; }

      /**
       * True only when the selector equals this alternative; the marshal method uses these tests
       * to decide what to write.
       */
      public boolean ifBaggageAllowanceRef() {
         return choiceSelect == BAGGAGE_ALLOWANCE_REF_CHOICE;
      }

      public String getBaggageAllowanceRef() {
         return baggageAllowanceRef;
      }
      
      public void setBaggageAllowanceRef(String baggageAllowanceRef) {
         // The selector check runs before the assignment, so a rejected call throws without
         // changing the field.
         setChoiceSelect(BAGGAGE_ALLOWANCE_REF_CHOICE);
         this.baggageAllowanceRef = baggageAllowanceRef;
      }

      public boolean ifSeatDefinitionRefs() {
         return choiceSelect == SEAT_DEFINITION_REFS_CHOICE;
      }

      public String getSeatDefinitionRefs() {
         return seatDefinitionRefs;
      }
      
      public void setSeatDefinitionRefs(String seatDefinitionRefs) {
         // Same guard as the other setters: a different alternative already selected causes
         // IllegalStateException.
         setChoiceSelect(SEAT_DEFINITION_REFS_CHOICE);
         this.seatDefinitionRefs = seatDefinitionRefs;
      }

      public boolean ifServiceBundle() {
         return choiceSelect == SERVICE_BUNDLE_CHOICE;
      }
      
      /**
       * The list starts empty. Adding items through the getter does not set the selector, so
       * ifServiceBundle stays false and the marshal method skips those items.
       */
      private List<ServiceDefinitionRef> serviceDefinitionRefList = new ArrayList<ServiceDefinitionRef>();
      
      public List<ServiceDefinitionRef> getServiceDefinitionRefList() {
         return serviceDefinitionRefList;
      }

      public void setServiceDefinitionRefList(List<ServiceDefinitionRef> serviceDefinitionRefList) {
         // Marks the service bundle alternative; together with the quantity setter, this lets the
         // two bundle parts be set in either order.
         setChoiceSelect(SERVICE_BUNDLE_CHOICE);
         this.serviceDefinitionRefList = serviceDefinitionRefList;
      }

      public Integer getServiceBundleMaximumQuantity() {
         return serviceBundleMaximumQuantity;
      }
      
      public void setServiceBundleMaximumQuantity(Integer serviceBundleMaximumQuantity) {
         // Uses the same selector value as the list setter, so calling both does not conflict.
         setChoiceSelect(SERVICE_BUNDLE_CHOICE);
         this.serviceBundleMaximumQuantity = serviceBundleMaximumQuantity;
      }
      
      public Choice() {
         super();
      }
      
      public static boolean JiBX_farelogix_ndc_test_1_0
       (UnmarshallingContext ictx)
         throws JiBXException {

         // Called by the parent before building a Choice; it returns true when any of the three
         // alternative element names is at the parser position.
         return ictx.isAt(null, "BaggageAllowanceRef")
          || ictx.isAt(null, "SeatDefinitionRefs")
          || ictx.isAt(null, "ServiceBundle");
      }
      
      public static Choice JiBX_farelogix_ndc_newinstance_1_0
       (Choice instance, UnmarshallingContext ictx)
         throws JiBXException {

         if (instance == null) {
            instance = new Choice();
         }
         return instance;
      }
      
      public static Choice JiBX_farelogix_ndc_unmarshal_1_0
       (Choice instance, UnmarshallingContext ictx)
         throws JiBXException {

         // The chain below reads at most one alternative. If none matches, nothing is set, and the
         // selector keeps whatever value the instance already had.
         ictx.pushTrackedObject(instance);
         if (ictx.isAt(null, "BaggageAllowanceRef")) {
            instance.setBaggageAllowanceRef(ictx.parseElementText
             (null, "BaggageAllowanceRef"));
         } else if (ictx.isAt(null, "SeatDefinitionRefs")) {
            instance.setSeatDefinitionRefs(ictx.parseElementText
             (null, "SeatDefinitionRefs"));
         } else if (ictx.isAt(null, "ServiceBundle")) {
            String str11;
            // start of object 'ServiceBundle' field
            if (ictx.isAt(null, "ServiceBundle")) {
               ictx.parseToStartTag(null, "ServiceBundle");
               // The attribute text is trimmed before parsing. For example, " 4 " becomes "4" and
               // then 4. An absent attribute stays null, and non-numeric text makes
               // Integer.valueOf throw NumberFormatException.
               str11 = WhitespaceConversions.trim
                (ictx.attributeText(null, "MaximumQuantity", null));
               // This runs before the list is read, so it fixes the service bundle selector first;
               // the list setter below then passes the same-value check.
               instance.setServiceBundleMaximumQuantity((str11 == null) ? null : Integer.valueOf(str11));
               ictx.parsePastStartTag(null, "ServiceBundle");
               // The current list goes to the adapter's factory and unmarshal helpers; whatever
               // list they return replaces the field.
               List tempObj12 = instance.getServiceDefinitionRefList();
               tempObj12 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
                (tempObj12, ictx);
               tempObj12 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_108
                (tempObj12, ictx);
               // The ServiceBundle end tag is consumed only after the whole reference list has
               // been read.
               ictx.parsePastCurrentEndTag(null, "ServiceBundle");
               instance.setServiceDefinitionRefList(tempObj12);
            }
            
            // end of object 'ServiceBundle' field
         }

         ictx.popObject();
         return instance;
      }
      
      public static void JiBX_farelogix_ndc_marshal_1_0
       (Choice instance, MarshallingContext mctx)
         throws JiBXException {

         mctx.pushObject(instance);
         MarshallingContext tempMctx3 = mctx;
         // Each test compares the selector with a different constant, so at most one branch writes
         // output; a selector of -1 writes nothing.
         if (instance.ifBaggageAllowanceRef()) {
            tempMctx3 = tempMctx3.element(0,
             "BaggageAllowanceRef", instance.getBaggageAllowanceRef());
         }
         if (instance.ifSeatDefinitionRefs()) {
            tempMctx3.element(0, "SeatDefinitionRefs", instance.getSeatDefinitionRefs());
         }
         // Opens ServiceBundle with the ns1 prefix declared, adds MaximumQuantity only when it is
         // non-null, and closes the start tag before the adapter writes the list.
         if (instance.ifServiceBundle()) {
            // start of object 'ServiceBundle' field
            MarshallingContext tempMctx13 = mctx.startTagNamespaces
                  (0, "ServiceBundle", new int[] {3}, new String[] {"ns1"});
            if (instance.getServiceBundleMaximumQuantity() != null) {
               tempMctx13 = tempMctx13.attribute(0, "MaximumQuantity",
                     instance.getServiceBundleMaximumQuantity().toString());
            }
            MarshallingContext tempMctx14 = tempMctx13.closeStartContent();
            // The adapter receives the list without a null check, so a list set to null here
            // relies on that helper's own handling.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_157
                  (instance.getServiceDefinitionRefList(), mctx);
            tempMctx14.endTag(0, "ServiceBundle");
            // end of object 'ServiceBundle' field
         }
         
         mctx.popObject();
      }
      
      /**
       * One reference in a service bundle: the element's text content plus an optional OptionalInd
       * boolean attribute.
       */
      public static class ServiceDefinitionRef implements java.io.Serializable {
         
         private String string;
         
         private Boolean optionalInd;
         
         public String getString() {
            return string;
         }
         
         public void setString(String string) {
            this.string = string;
         }
         
         public Boolean getOptionalInd() {
            return optionalInd;
         }
         
         public void setOptionalInd(Boolean optionalInd) {
            this.optionalInd = optionalInd;
         }
         
         public ServiceDefinitionRef() {
            super();
         }
         
         public static ServiceDefinitionRef JiBX_farelogix_ndc_newinstance_1_0
          (ServiceDefinitionRef instance, UnmarshallingContext ictx)
            throws JiBXException {

            if (instance == null) {
               instance = new ServiceDefinitionRef();
            }
            return instance;
         }
         
         public static ServiceDefinitionRef JiBX_farelogix_ndc_unmarshalAttr_1_0
          (ServiceDefinitionRef instance, UnmarshallingContext ictx)
            throws JiBXException {

            ictx.pushTrackedObject(instance);
            // The attribute is trimmed before it is parsed as an XML Schema boolean; an absent
            // attribute gives null.
            String str1
             = WhitespaceConversions.trim(ictx.attributeText
             (null, "OptionalInd", null));
            instance.setOptionalInd((str1 == null) ? null : Utility.deserializeBoolean(str1));

            ictx.popObject();
            return instance;
         }
         
         public static ServiceDefinitionRef JiBX_farelogix_ndc_unmarshal_1_0
          (ServiceDefinitionRef instance, UnmarshallingContext ictx)
            throws JiBXException {

            ictx.pushObject(instance);
            // The element's text content becomes the reference value; this runs after the
            // attribute step and after the parent has moved past the start tag.
            instance.setString(ictx.parseContentText());

            ictx.popObject();
            return instance;
         }
         
         public static void JiBX_farelogix_ndc_marshalAttr_1_0
          (ServiceDefinitionRef instance, MarshallingContext mctx)
            throws JiBXException {

            mctx.pushObject(instance);
            // Omitted when null; otherwise serializeBoolean writes the Boolean in its XML text
            // form.
            if (instance.getOptionalInd() != null) {
               mctx.attribute(0, "OptionalInd",
                Utility.serializeBoolean(instance.getOptionalInd()));
            }
            mctx.popObject();
         }
         
         public static void JiBX_farelogix_ndc_marshal_1_0
          (ServiceDefinitionRef instance, MarshallingContext mctx)
            throws JiBXException {

            mctx.pushObject(instance);
            // Writes the reference value as character content inside the element that the caller
            // opened.
            mctx.content(instance.getString());
            mctx.popObject();
         }
      
      }
   
   }
   
   /**
    * Settlement data: a required Method text child and an optional InterlineSettlementValue child
    * that carries attributes.
    */
   public static class Settlement implements java.io.Serializable {
      
      private String method;
      
      private CurrencyAmountOptType interlineSettlementValue;
      
      public String getMethod() {
         return method;
      }
      
      public void setMethod(String method) {
         this.method = method;
      }
      
      public CurrencyAmountOptType getInterlineSettlementValue() {
         return interlineSettlementValue;
      }
      
      public void setInterlineSettlementValue
       (CurrencyAmountOptType interlineSettlementValue) {
         this.interlineSettlementValue = interlineSettlementValue;
      }
      
      public Settlement() {
         super();
      }
      
      public static Settlement JiBX_farelogix_ndc_newinstance_1_0
       (Settlement instance, UnmarshallingContext ictx)
         throws JiBXException {

         if (instance == null) {
            instance = new Settlement();
         }
         return instance;
      }
      
      public static Settlement JiBX_farelogix_ndc_unmarshal_1_0
       (Settlement instance, UnmarshallingContext ictx)
         throws JiBXException {

         ictx.pushTrackedObject(instance);
         // Method is required, so input without it fails here; InterlineSettlementValue, which
         // follows, is optional.
         instance.setMethod(ictx.parseElementText(null, "Method"));
         // Uses the same five-step attribute-then-content sequence as Encoding in the outer class;
         // the field becomes null when the element is absent.
         if (ictx.isAt(null, "InterlineSettlementValue")) {
            // start of object 'InterlineSettlementValue' field
            ictx.parseToStartTag(null, "InterlineSettlementValue");
            CurrencyAmountOptType tempObj1
             = instance.getInterlineSettlementValue();
            tempObj1 = CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0
             (tempObj1, ictx);
            tempObj1 = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0
             (tempObj1, ictx);
            ictx.parsePastStartTag(null, "InterlineSettlementValue");
            tempObj1 = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0
             (tempObj1, ictx);
            ictx.parsePastCurrentEndTag(null, "InterlineSettlementValue");
            instance.setInterlineSettlementValue(tempObj1);
            // end of object 'InterlineSettlementValue' field
         } else {
            instance.setInterlineSettlementValue
             ((CurrencyAmountOptType)null);
         }

         ictx.popObject();
         return instance;
      }
      
      public static void JiBX_farelogix_ndc_marshal_1_0
       (Settlement instance, MarshallingContext mctx)
         throws JiBXException {

         mctx.pushObject(instance);
         // Method is written without a null check, matching the required read above.
         mctx.element(0, "Method", instance.getMethod());
         if (instance.getInterlineSettlementValue() != null) {
            // start of object 'InterlineSettlementValue' field
            CurrencyAmountOptType tempObj1
             = instance.getInterlineSettlementValue();
            // The start tag stays open until the nested attribute method has written its
            // attributes.
            mctx.startTagAttributes(0,"InterlineSettlementValue");
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0
             (tempObj1, mctx);
            mctx.closeStartContent();
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(tempObj1, mctx);
            mctx.endTag(0, "InterlineSettlementValue");
            // end of object 'InterlineSettlementValue' field
         }

         mctx.popObject();
      }
      
   }
   
   /**
    * Booking instructions: three repeated text collections written without wrapper elements, plus
    * optional Method, UpgradeMethod and Equipment children, in the order SSR codes, OSI texts,
    * Method, UpgradeMethod, texts, Equipment.
    */
   public static class BookingInstructions implements java.io.Serializable {
      
      /**
       * Starts empty, but unmarshalling sets it to null when no SSR code element is present, so
       * readers must allow null. The same holds for the OSI text and text lists.
       */
      private List<String> SSRCodeList = new ArrayList<String>();
      
      private List<String> OSITextList = new ArrayList<String>();
      
      private String method;
      
      private UpgradeMethod upgradeMethod;
      
      private List<String> textList = new ArrayList<String>();
      
      private String equipment;
      
      public List<String> getSSRCodeList() {
         return SSRCodeList;
      }
      
      public void setSSRCodeList(List<String> SSRCodeList) {
         this.SSRCodeList = SSRCodeList;
      }
      
      public List<String> getOSITextList() {
         return OSITextList;
      }
      
      public void setOSITextList(List<String> OSITextList) {
         this.OSITextList = OSITextList;
      }
      
      public String getMethod() {
         return method;
      }
      
      public void setMethod(String method) {
         this.method = method;
      }
      
      public UpgradeMethod getUpgradeMethod() {
         return upgradeMethod;
      }
      
      public void setUpgradeMethod(UpgradeMethod upgradeMethod) {
         this.upgradeMethod = upgradeMethod;
      }
      
      public List<String> getTextList() {
         return textList;
      }
      
      public void setTextList(List<String> textList) {
         this.textList = textList;
      }
      
      public String getEquipment() {
         return equipment;
      }
      
      public void setEquipment(String equipment) {
         this.equipment = equipment;
      }
      
      public BookingInstructions() {
         super();
      }
      
      public static BookingInstructions JiBX_farelogix_ndc_newinstance_1_0
       (BookingInstructions instance, UnmarshallingContext ictx)
         throws JiBXException {

         if (instance == null) {
            instance = new BookingInstructions();
         }
         return instance;
      }
      
      public static BookingInstructions JiBX_farelogix_ndc_unmarshal_1_0
       (BookingInstructions instance, UnmarshallingContext ictx)
         throws JiBXException {

         ictx.pushTrackedObject(instance);
         // A single Object temporary is shared by all three collections, so each branch assigns it
         // before the matching setter reads it.
         Object tempObj0;
         // start of SSR code collection - unwrapped
         if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_110
          (ictx)) {
            // Reached only when the adapter's test finds a first item; the existing list is passed
            // to the adapter's factory, which may reuse it.
            List tempObj1 = instance.getSSRCodeList();
            tempObj1 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
             (tempObj1, ictx);
            tempObj0 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_111
             (tempObj1, ictx);
         } else {
            tempObj0 = (List)null;
         }
         // Assigned on both branches, so a reused instance's old list is dropped when the input
         // has no SSR codes.
         instance.setSSRCodeList((List)tempObj0);
         // end of SSR code collection - unwrapped
         // start of OSI text collection - unwrapped
         if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_111
          (ictx)) {
            List tempObj2 = instance.getOSITextList();
            tempObj2 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
             (tempObj2, ictx);
            tempObj0 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_112
             (tempObj2, ictx);
         } else {
            tempObj0 = (List)null;
         }
         // The OSI texts follow the SSR codes; since the elements are unwrapped, their order in
         // the input must match this read sequence.
         instance.setOSITextList((List)tempObj0);
         // end of OSI text collection - unwrapped
         instance.setMethod(ictx.parseElementText(null, "Method", null));
         // UpgradeMethod has an attribute, so it uses the move-read attributes-step past-read
         // content sequence.
         if (ictx.isAt(null, "UpgradeMethod")) {
            // start of object 'UpgradeMethod' field
            ictx.parseToStartTag(null, "UpgradeMethod");
            UpgradeMethod tempObj3 = instance.getUpgradeMethod();
            tempObj3 = UpgradeMethod.JiBX_farelogix_ndc_newinstance_1_0
             (tempObj3, ictx);
            tempObj3 = UpgradeMethod.JiBX_farelogix_ndc_unmarshalAttr_1_0
             (tempObj3, ictx);
            ictx.parsePastStartTag(null, "UpgradeMethod");
            tempObj3 = UpgradeMethod.JiBX_farelogix_ndc_unmarshal_1_0
             (tempObj3, ictx);
            ictx.parsePastCurrentEndTag(null, "UpgradeMethod");
            instance.setUpgradeMethod(tempObj3);
            // end of object 'UpgradeMethod' field
         } else {
            instance.setUpgradeMethod((UpgradeMethod)null);
         }
         // start of text collection - unwrapped
         if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_112
          (ictx)) {
            List tempObj5 = instance.getTextList();
            tempObj5 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
             (tempObj5, ictx);
            tempObj0 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_113
             (tempObj5, ictx);
         } else {
            tempObj0 = (List)null;
         }
         // Like the other two collections, this becomes null when the adapter's test finds no
         // item.
         instance.setTextList((List)tempObj0);
         // end of text collection - unwrapped
         instance.setEquipment(ictx.parseElementText
          (null, "Equipment", null));

         ictx.popObject();
         return instance;
      }
      
      public static void JiBX_farelogix_ndc_marshal_1_0
       (BookingInstructions instance, MarshallingContext mctx)
         throws JiBXException {

         mctx.pushObject(instance);
         // tempMctx1 carries the chained context for the plain text children, Method and
         // Equipment.
         MarshallingContext tempMctx1 = mctx;
         List tempObj1 = instance.getSSRCodeList();
         // A null list is skipped, while an empty list is still passed to the adapter.
         if (tempObj1 != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_160
             (tempObj1, mctx);
         }
         List tempObj2 = instance.getOSITextList();
         if (tempObj2 != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_161
             (tempObj2, mctx);
         }
         if (instance.getMethod() != null) {
            tempMctx1 = tempMctx1.element(0, "Method", instance.getMethod());
         }
         // UpgradeMethod is written with an open start tag so that NewClass can be added before
         // the content.
         if (instance.getUpgradeMethod() != null) {
            // start of object 'UpgradeMethod' field
            UpgradeMethod tempObj3 = instance.getUpgradeMethod();
            mctx.startTagAttributes(0,"UpgradeMethod");
            UpgradeMethod.JiBX_farelogix_ndc_marshalAttr_1_0
             (tempObj3, mctx);
            mctx.closeStartContent();
            UpgradeMethod.JiBX_farelogix_ndc_marshal_1_0(tempObj3, mctx);
            mctx.endTag(0, "UpgradeMethod");
            // end of object 'UpgradeMethod' field
         }
         List tempObj5 = instance.getTextList();
         if (tempObj5 != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_162
             (tempObj5, mctx);
         }
         // Equipment comes last, after the text collection, matching the read order.
         if (instance.getEquipment() != null) {
            tempMctx1 = tempMctx1.element(0, "Equipment", instance.getEquipment());
         }

         mctx.popObject();
      }
      
      /**
       * An upgrade method value: text content plus an optional NewClass attribute.
       */
      public static class UpgradeMethod implements java.io.Serializable {
         
         private String string;
         
         private String newClass;
         
         public String getString() {
            return string;
         }
         
         public void setString(String string) {
            this.string = string;
         }
         
         public String getNewClass() {
            return newClass;
         }
         
         public void setNewClass(String newClass) {
            this.newClass = newClass;
         }
         
         public UpgradeMethod() {
            super();
         }
         
         public static UpgradeMethod JiBX_farelogix_ndc_newinstance_1_0
          (UpgradeMethod instance, UnmarshallingContext ictx)
            throws JiBXException {

            if (instance == null) {
               instance = new UpgradeMethod();
            }
            return instance;
         }
         
         public static UpgradeMethod JiBX_farelogix_ndc_unmarshalAttr_1_0
          (UpgradeMethod instance, UnmarshallingContext ictx)
            throws JiBXException {

            // NewClass is read with a null default, so a missing attribute clears any value held
            // by a reused instance.
            ictx.pushTrackedObject(instance);
            instance.setNewClass(ictx.attributeText
             (null, "NewClass", null));

            ictx.popObject();
            return instance;
         }
         
         public static UpgradeMethod JiBX_farelogix_ndc_unmarshal_1_0
          (UpgradeMethod instance, UnmarshallingContext ictx)
            throws JiBXException {

            ictx.pushObject(instance);
            // The element's text content becomes the value, read after the parent has moved past
            // the start tag.
            instance.setString(ictx.parseContentText());

            ictx.popObject();
            return instance;
         }
         
         public static void JiBX_farelogix_ndc_marshalAttr_1_0
          (UpgradeMethod instance, MarshallingContext mctx)
            throws JiBXException {

            mctx.pushObject(instance);
            // NewClass is written only when non-null, matching its optional read.
            if (instance.getNewClass() != null) {
               mctx.attribute(0, "NewClass", instance.getNewClass());
            }

            mctx.popObject();
         }
         
         public static void JiBX_farelogix_ndc_marshal_1_0
          (UpgradeMethod instance, MarshallingContext mctx)
            throws JiBXException {

            mctx.pushObject(instance);
            // Writes the value as character content; the caller opens and closes the element
            // around it.
            mctx.content(instance.getString());
            mctx.popObject();
         }
      
      }
   
   }
   
   /**
    * Detail groups four optional parts; each is read and written only through the unmarshaller or
    * marshaller that the context has registered under that part's class name.
    */
   public static class Detail implements java.io.Serializable {
      
      private ServiceCombinationType serviceCombinations;
      
      private ServiceCouponType serviceCoupon;
      
      private ServiceFulfillmentType serviceFulfillment;
      
      private ServiceItemQuantityType serviceItemQuantityRules;
      
      public ServiceCombinationType getServiceCombinations() {
         return serviceCombinations;
      }
      
      public void setServiceCombinations
       (ServiceCombinationType serviceCombinations) {
         this.serviceCombinations = serviceCombinations;
      }
      
      public ServiceCouponType getServiceCoupon() {
         return serviceCoupon;
      }
      
      public void setServiceCoupon(ServiceCouponType serviceCoupon) {
         this.serviceCoupon = serviceCoupon;
      }
      
      public ServiceFulfillmentType getServiceFulfillment() {
         return serviceFulfillment;
      }
      
      public void setServiceFulfillment
       (ServiceFulfillmentType serviceFulfillment) {
         this.serviceFulfillment = serviceFulfillment;
      }
      
      public ServiceItemQuantityType getServiceItemQuantityRules() {
         return serviceItemQuantityRules;
      }
      
      public void setServiceItemQuantityRules
       (ServiceItemQuantityType serviceItemQuantityRules) {
         this.serviceItemQuantityRules = serviceItemQuantityRules;
      }
      
      public Detail() {
         super();
      }
      
      public static Detail JiBX_farelogix_ndc_newinstance_1_0
       (Detail instance, UnmarshallingContext ictx)
         throws JiBXException {

         if (instance == null) {
            instance = new Detail();
         }
         return instance;
      }
      
      public static Detail JiBX_farelogix_ndc_unmarshal_1_0
       (Detail instance, UnmarshallingContext ictx)
         throws JiBXException {

         // One unmarshaller variable and one Object temporary are reused for all four parts, and
         // each is reassigned before use.
         IUnmarshaller tempUmshll1;
         Object tempObj0;
         tempUmshll1 = ictx.getUnmarshaller
          ("com.evtavan.farelogix.ndc.ServiceCombinationType");
         // start of object 'ServiceCombinations' field
         ictx.pushTrackedObject(instance);
         // isPresent decides whether this part is at the parser position; when it is not, the
         // field is set to null, replacing any value in a reused instance.
         if (tempUmshll1.isPresent(ictx)) {
            ServiceCombinationType tempObj1
             = instance.getServiceCombinations();
            tempObj0 = tempUmshll1.unmarshal(tempObj1, ictx);
         } else {
            tempObj0 = (ServiceCombinationType)null;
         }
         instance.setServiceCombinations((ServiceCombinationType)tempObj0);
         // end of object 'ServiceCombinations' field
         tempUmshll1 = ictx.getUnmarshaller
          ("com.evtavan.farelogix.ndc.ServiceCouponType");
         // Read in fixed order after the combinations; parts that appear out of this order are not
         // recognised here.
         if (tempUmshll1.isPresent(ictx)) {
            ServiceCouponType tempObj3 = instance.getServiceCoupon();
            tempObj0 = tempUmshll1.unmarshal(tempObj3, ictx);
         } else {
            tempObj0 = (ServiceCouponType)null;
         }
         instance.setServiceCoupon((ServiceCouponType)tempObj0);
         tempUmshll1 = ictx.getUnmarshaller
          ("com.evtavan.farelogix.ndc.ServiceFulfillmentType");
         if (tempUmshll1.isPresent(ictx)) {
            ServiceFulfillmentType tempObj5 = instance.getServiceFulfillment();
            tempObj0 = tempUmshll1.unmarshal(tempObj5, ictx);
         } else {
            tempObj0 = (ServiceFulfillmentType)null;
         }
         instance.setServiceFulfillment((ServiceFulfillmentType)tempObj0);
         tempUmshll1 = ictx.getUnmarshaller
          ("com.evtavan.farelogix.ndc.ServiceItemQuantityType");
         // The quantity rules are the last optional part read, and the object stack is popped
         // right after.
         if (tempUmshll1.isPresent(ictx)) {
            ServiceItemQuantityType tempObj7
             = instance.getServiceItemQuantityRules();
            tempObj0 = tempUmshll1.unmarshal(tempObj7, ictx);
         } else {
            tempObj0 = (ServiceItemQuantityType)null;
         }
         instance.setServiceItemQuantityRules
          ((ServiceItemQuantityType)tempObj0);

         ictx.popObject();
         return instance;
      }
      
      public static void JiBX_farelogix_ndc_marshal_1_0
       (Detail instance, MarshallingContext mctx)
         throws JiBXException {

         mctx.pushObject(instance);
         // Each non-null part is written through the marshaller registered under its class name,
         // in the same order used when reading.
         if (instance.getServiceCombinations() != null) {
            // start of object 'ServiceCombinations' field
            ServiceCombinationType tempObj1 = instance.getServiceCombinations();
            ((IMarshallingContext)mctx).getMarshaller
             ("com.evtavan.farelogix.ndc.ServiceCombinationType").marshal
             (tempObj1, mctx);
            // end of object 'ServiceCombinations' field
         }
         if (instance.getServiceCoupon() != null) {
            ServiceCouponType tempObj3 = instance.getServiceCoupon();
            ((IMarshallingContext)mctx).getMarshaller
             ("com.evtavan.farelogix.ndc.ServiceCouponType").marshal(tempObj3, mctx);
         }
         if (instance.getServiceFulfillment() != null) {
            ServiceFulfillmentType tempObj5 = instance.getServiceFulfillment();
            ((IMarshallingContext)mctx).getMarshaller
             ("com.evtavan.farelogix.ndc.ServiceFulfillmentType").marshal
             (tempObj5, mctx);
         }
         if (instance.getServiceItemQuantityRules() != null) {
            ServiceItemQuantityType tempObj7 = instance.getServiceItemQuantityRules();
            ((IMarshallingContext)mctx).getMarshaller
             ("com.evtavan.farelogix.ndc.ServiceItemQuantityType").marshal
             (tempObj7, mctx);
         }

         mctx.popObject();
      }
      
   }
   
}
