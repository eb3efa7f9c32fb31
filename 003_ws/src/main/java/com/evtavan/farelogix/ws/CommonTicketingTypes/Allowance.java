/*
 * Maps an allowance record to and from XML: lists of traveler and segment element numbers,
 * per-piece length and weight limits that each carry a Unit attribute, an either-or choice between
 * a piece count and a total weight, and an optional MSCarrier text element. Unmarshalling reads
 * these children strictly in that order through static helpers that push the object onto the
 * context stack, fill it and pop it again. Marshalling writes them back in the same order and
 * skips any value that is null. List conversion goes through the munge adapter class, while the
 * nested classes handle their own elements. The instance methods unmarshal and marshal only look
 * up the handler registered under the class name and pass it this object.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Allowance implements Serializable, IUnmarshallable, IMarshallable {
   /**
    * The four lists start empty, but unmarshalling may replace the length and weight lists with
    * null when their elements are absent, so callers must not assume a non-null list after
    * parsing.
    */
   private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
   private List<SegmentElementNumber> segmentElementNumberList = new ArrayList<SegmentElementNumber>();
   private List<Allowance.MaxLengthPerPiece> maxLengthPerPieceList = new ArrayList<Allowance.MaxLengthPerPiece>();
   private List<Allowance.MaxWeightPerPiece> maxWeightPerPieceList = new ArrayList<Allowance.MaxWeightPerPiece>();
   /**
    * Null when neither a MaxPieces nor a TotalWeight element was present; marshalling then writes
    * neither.
    */
   private Allowance.Choice choice;
   /**
    * Optional; read with a null default, so a missing element leaves this null rather than
    * failing.
    */
   private String MSCarrier;
   /**
    * Names the binding factory class that the marshalling runtime uses to find the handlers for
    * this type.
    */
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

   public List<TravelerElementNumber> getTravelerElementNumberList() {
      return this.travelerElementNumberList;
   }

   public void setTravelerElementNumberList(List<TravelerElementNumber> value) {
      this.travelerElementNumberList = value;
   }

   public List<SegmentElementNumber> getSegmentElementNumberList() {
      return this.segmentElementNumberList;
   }

   public void setSegmentElementNumberList(List<SegmentElementNumber> value) {
      this.segmentElementNumberList = value;
   }

   public List<Allowance.MaxLengthPerPiece> getMaxLengthPerPieceList() {
      return this.maxLengthPerPieceList;
   }

   public void setMaxLengthPerPieceList(List<Allowance.MaxLengthPerPiece> value) {
      this.maxLengthPerPieceList = value;
   }

   public List<Allowance.MaxWeightPerPiece> getMaxWeightPerPieceList() {
      return this.maxWeightPerPieceList;
   }

   public void setMaxWeightPerPieceList(List<Allowance.MaxWeightPerPiece> value) {
      this.maxWeightPerPieceList = value;
   }

   public Allowance.Choice getChoice() {
      return this.choice;
   }

   public void setChoice(Allowance.Choice choice) {
      this.choice = choice;
   }

   public String getMSCarrier() {
      return this.MSCarrier;
   }

   public void setMSCarrier(String MSCarrier) {
      this.MSCarrier = MSCarrier;
   }

   /**
    * Reuses the object the caller already holds and only allocates when none is given, so
    * unmarshalling can fill an existing instance in place.
    */
   public static Allowance JiBX_binding_CommonTicketingTypes_newinstance_1_0(Allowance obj, UnmarshallingContext ctx) throws JiBXException {
      if(obj == null) {
         obj = new Allowance();
      }

      return obj;
   }

   /**
    * Fields are read in document order, and each later read assumes the parser has already
    * consumed every earlier element, so reordering these steps breaks parsing of valid input.
    */
   public static Allowance JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Allowance obj, UnmarshallingContext ctx) throws JiBXException {
      // Marks this object as the current one on the context stack; the popObject at the end must
      // stay paired with it.
      ctx.pushTrackedObject(obj);
      // The existing list is passed to newinstance so that it can be reused as the target.
      obj.setTravelerElementNumberList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
      obj.setSegmentElementNumberList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_1(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSegmentElementNumberList(), ctx), ctx));
      // The test helper checks whether the next element starts this list; if it does not, the
      // field is set to null instead of the empty default, and the weight list below is handled
      // the same way.
      obj.setMaxLengthPerPieceList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_1(ctx)?null:JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_2(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getMaxLengthPerPieceList(), ctx), ctx));
      obj.setMaxWeightPerPieceList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_2(ctx)?null:JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_3(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getMaxWeightPerPieceList(), ctx), ctx));
      // Choice is built only when the next element is MaxPieces or TotalWeight, because
      // Choice.test_1_0 checks for exactly those two names.
      obj.setChoice(!Allowance.Choice.JiBX_binding_CommonTicketingTypes_test_1_0(ctx)?null:Allowance.Choice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Allowance.Choice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getChoice(), ctx), ctx));
      // Consumes the MSCarrier element if it is next and otherwise returns the null default
      // without advancing.
      obj.setMSCarrier(ctx.parseElementText(null, "MSCarrier", null));
      ctx.popObject();
      return obj;
   }

   /**
    * Delegates to the unmarshaller registered under this class name, which runs the static
    * unmarshal steps above on this object.
    */
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance").unmarshal(this, ctx);
   }

   public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance";
   }

   public String JiBX_className() {
       return "com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance";
   }

   /**
    * Emits the children in the same order that unmarshalling expects, so output from this method
    * can be read back by the unmarshal method.
    */
   public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Allowance obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // The traveler and segment lists are passed on without a null check, unlike the length and
      // weight lists below.
      JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3(obj.getTravelerElementNumberList(), ctx);
      JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_4(obj.getSegmentElementNumberList(), ctx);
      // A null length or weight list is skipped entirely, which matches unmarshalling setting
      // these lists to null when the elements are absent.
      List maxLengthPerPieceList_value = obj.getMaxLengthPerPieceList();
      if(maxLengthPerPieceList_value != null) {
         JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_5(maxLengthPerPieceList_value, ctx);
      }

      List maxWeightPerPieceList_value = obj.getMaxWeightPerPieceList();
      if(maxWeightPerPieceList_value != null) {
         JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_6(maxWeightPerPieceList_value, ctx);
      }

      Allowance.Choice choice_value = obj.getChoice();
      if(choice_value != null) {
         Allowance.Choice.JiBX_binding_CommonTicketingTypes_marshal_1_0(choice_value, ctx);
      }

      // No element is written for a null carrier, so a round trip keeps it absent.
      String MSCarrier_value = obj.getMSCarrier();
      if(MSCarrier_value != null) {
         ctx.element(0, "MSCarrier", MSCarrier_value);
      }

      ctx.popObject();
   }

   /**
    * Looks up the marshaller registered under the class name and lets it write this object.
    */
   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance").marshal(this, ctx);
   }

   /**
    * Holds exactly one of two alternatives, a piece count or a total weight, and records which one
    * is active in choiceSelect.
    */
   public static class Choice implements Serializable {
      /**
       * -1 means no branch is chosen; 0 selects MaxPieces and 1 selects TotalWeight, matching the
       * two constants below.
       */
      private int choiceSelect = -1;
      private static final int MAX_PIECES_CHOICE = 0;
      private static final int TOTAL_WEIGHT_CHOICE = 1;
      private BigInteger maxPieces;
      private Allowance.Choice.TotalWeight totalWeight;

      /**
       * The first setter call fixes the branch, and calling the same branch again is allowed. For
       * example, after setMaxPieces, a call to setTotalWeight throws until clearChoiceSelect is
       * called.
       */
      private void setChoiceSelect(int choice) {
         if(this.choiceSelect == -1) {
            this.choiceSelect = choice;
         } else if(this.choiceSelect != choice) {
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
         }

      }

      /**
       * Only resets the selector; the value stored for the old branch stays in its field, but the
       * if methods no longer report it, so marshalling ignores it.
       */
      public void clearChoiceSelect() {
         this.choiceSelect = -1;
      }

      public boolean ifMaxPieces() {
         return this.choiceSelect == 0;
      }

      public BigInteger getMaxPieces() {
         return this.maxPieces;
      }

      /**
       * Selects the branch before storing the value, so a conflicting existing selection throws
       * and leaves maxPieces unchanged.
       */
      public void setMaxPieces(BigInteger maxPieces) {
         this.setChoiceSelect(0);
         this.maxPieces = maxPieces;
      }

      public boolean ifTotalWeight() {
         return this.choiceSelect == 1;
      }

      public Allowance.Choice.TotalWeight getTotalWeight() {
         return this.totalWeight;
      }

      public void setTotalWeight(Allowance.Choice.TotalWeight totalWeight) {
         this.setChoiceSelect(1);
         this.totalWeight = totalWeight;
      }

      /**
       * Lets the parent decide whether a Choice is present by peeking at the next element name
       * without consuming it.
       */
      public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
         return ctx.isAt(null, "MaxPieces") || ((IUnmarshallingContext)ctx).isAt(null, "TotalWeight");
      }

      public static Allowance.Choice JiBX_binding_CommonTicketingTypes_newinstance_1_0(Allowance.Choice obj, UnmarshallingContext ctx) throws JiBXException {
         if(obj == null) {
            obj = new Allowance.Choice();
         }

         return obj;
      }

      /**
       * Because newinstance reuses the parent's existing Choice, parsing into an object whose
       * other branch is already selected throws IllegalStateException from setChoiceSelect.
       */
      public static Allowance.Choice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Allowance.Choice obj, UnmarshallingContext ctx) throws JiBXException {
         ctx.pushTrackedObject(obj);
         String text;
         if(ctx.isAt(null, "MaxPieces")) {
            // Element text is trimmed before parsing, so " 3 " becomes BigInteger 3; text that is
            // not an integer makes the BigInteger constructor throw NumberFormatException.
            text = WhitespaceConversions.trim(ctx.parseElementText(null, "MaxPieces"));
            obj.setMaxPieces(text == null?null:new BigInteger(text));
         } else if(((IUnmarshallingContext)ctx).isAt(null, "TotalWeight")) {
            if(((IUnmarshallingContext)ctx).isAt(null, "TotalWeight")) {
               // The Unit attribute can only be read while the parser sits on the start tag, so
               // the attribute step runs before parsePastStartTag and the content step after it.
               ctx.parseToStartTag(null, "TotalWeight");
               obj.setTotalWeight(Allowance.Choice.TotalWeight.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Allowance.Choice.TotalWeight.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTotalWeight(), ctx), ctx));
               ctx.parsePastStartTag(null, "TotalWeight");
               // Reads the decimal content into the same TotalWeight instance that already holds
               // the unit.
               obj.setTotalWeight(Allowance.Choice.TotalWeight.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getTotalWeight(), ctx));
               // Consumes the closing tag so that the parent's next read, MSCarrier, starts after
               // this element.
               ctx.parsePastCurrentEndTag(null, "TotalWeight");
            } else {
               obj.setTotalWeight((Allowance.Choice.TotalWeight)null);
            }
         }

         ctx.popObject();
         return obj;
      }

      /**
       * Writes only the branch reported by ifMaxPieces or ifTotalWeight; with no branch selected,
       * nothing is emitted between the push and the pop.
       */
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Allowance.Choice obj, MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         if(obj.ifMaxPieces()) {
            // When this branch is selected, maxPieces must be non-null, because toString is called
            // on it directly.
            ctx.element(0, "MaxPieces", obj.getMaxPieces().toString());
         }

         if(obj.ifTotalWeight()) {
            Allowance.Choice.TotalWeight totalWeight_value = obj.getTotalWeight();
            // The start tag is left open so that the Unit attribute can be added before
            // closeStartContent ends it and content begins.
            ctx.startTagAttributes(0, "TotalWeight");
            Allowance.Choice.TotalWeight.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(totalWeight_value, ctx);
            ctx.closeStartContent();
            Allowance.Choice.TotalWeight.JiBX_binding_CommonTicketingTypes_marshal_1_0(totalWeight_value, ctx);
            ctx.endTag(0, "TotalWeight");
         }

         ctx.popObject();
      }

      /**
       * A decimal value with a Unit attribute, written as element content plus an attribute on the
       * TotalWeight element.
       */
      public static class TotalWeight implements Serializable {
         private BigDecimal decimal;
         private String unit;

         public BigDecimal getDecimal() {
            return this.decimal;
         }

         public void setDecimal(BigDecimal decimal) {
            this.decimal = decimal;
         }

         public String getUnit() {
            return this.unit;
         }

         public void setUnit(String unit) {
            this.unit = unit;
         }

         public static Allowance.Choice.TotalWeight JiBX_binding_CommonTicketingTypes_newinstance_1_0(Allowance.Choice.TotalWeight obj, UnmarshallingContext ctx) throws JiBXException {
            if(obj == null) {
               obj = new Allowance.Choice.TotalWeight();
            }

            return obj;
         }

         /**
          * Reads only the Unit attribute and must be called while the parser is positioned on the
          * start tag.
          */
         public static Allowance.Choice.TotalWeight JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Allowance.Choice.TotalWeight obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setUnit(ctx.attributeText(null, "Unit"));
            ctx.popObject();
            return obj;
         }

         /**
          * Trims the content before parsing, so " 12.50 " becomes BigDecimal 12.50 with its scale
          * kept; a non-numeric value makes the BigDecimal constructor throw.
          */
         public static Allowance.Choice.TotalWeight JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Allowance.Choice.TotalWeight obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            String text = WhitespaceConversions.trim(ctx.parseContentText());
            obj.setDecimal(text == null?null:new BigDecimal(text));
            ctx.popObject();
            return obj;
         }

         /**
          * Must run between startTagAttributes and closeStartContent, because attributes cannot be
          * added after the start tag is closed.
          */
         public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Allowance.Choice.TotalWeight obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.attribute(0, "Unit", obj.getUnit());
            ctx.popObject();
         }

         /**
          * Formats the decimal through Java5DecimalConvert and writes it as the element's text
          * content.
          */
         public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Allowance.Choice.TotalWeight obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.content(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));
            ctx.popObject();
         }
      }
   }

   /**
    * A decimal limit with a Unit attribute, used as an item of the max weight list; its attribute
    * and content steps follow the same order rules as TotalWeight.
    */
   public static class MaxWeightPerPiece implements Serializable {
      private BigDecimal decimal;
      private String unit;

      public BigDecimal getDecimal() {
         return this.decimal;
      }

      public void setDecimal(BigDecimal decimal) {
         this.decimal = decimal;
      }

      public String getUnit() {
         return this.unit;
      }

      public void setUnit(String unit) {
         this.unit = unit;
      }

      public static Allowance.MaxWeightPerPiece JiBX_binding_CommonTicketingTypes_newinstance_1_0(Allowance.MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
         if(obj == null) {
            obj = new Allowance.MaxWeightPerPiece();
         }

         return obj;
      }

      public static Allowance.MaxWeightPerPiece JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Allowance.MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
         ctx.pushTrackedObject(obj);
         obj.setUnit(ctx.attributeText(null, "Unit"));
         ctx.popObject();
         return obj;
      }

      /**
       * Whitespace around the number is trimmed before the BigDecimal is built; an empty result
       * after trimming is not checked for here.
       */
      public static Allowance.MaxWeightPerPiece JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Allowance.MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         String text = WhitespaceConversions.trim(ctx.parseContentText());
         obj.setDecimal(text == null?null:new BigDecimal(text));
         ctx.popObject();
         return obj;
      }

      public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Allowance.MaxWeightPerPiece obj, MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         ctx.attribute(0, "Unit", obj.getUnit());
         ctx.popObject();
      }

      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Allowance.MaxWeightPerPiece obj, MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         ctx.content(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));
         ctx.popObject();
      }
   }

   /**
    * A decimal limit with a Unit attribute, used as an item of the max length list; its structure
    * and calling order are the same as MaxWeightPerPiece.
    */
   public static class MaxLengthPerPiece implements Serializable {
      private BigDecimal decimal;
      private String unit;

      public BigDecimal getDecimal() {
         return this.decimal;
      }

      public void setDecimal(BigDecimal decimal) {
         this.decimal = decimal;
      }

      public String getUnit() {
         return this.unit;
      }

      public void setUnit(String unit) {
         this.unit = unit;
      }

      public static Allowance.MaxLengthPerPiece JiBX_binding_CommonTicketingTypes_newinstance_1_0(Allowance.MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
         if(obj == null) {
            obj = new Allowance.MaxLengthPerPiece();
         }

         return obj;
      }

      /**
       * Attribute step; the caller must run it before moving past the start tag.
       */
      public static Allowance.MaxLengthPerPiece JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Allowance.MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
         ctx.pushTrackedObject(obj);
         obj.setUnit(ctx.attributeText(null, "Unit"));
         ctx.popObject();
         return obj;
      }

      public static Allowance.MaxLengthPerPiece JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Allowance.MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         String text = WhitespaceConversions.trim(ctx.parseContentText());
         obj.setDecimal(text == null?null:new BigDecimal(text));
         ctx.popObject();
         return obj;
      }

      public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Allowance.MaxLengthPerPiece obj, MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         ctx.attribute(0, "Unit", obj.getUnit());
         ctx.popObject();
      }

      /**
       * Content step; the caller must run it after the start tag is closed.
       */
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Allowance.MaxLengthPerPiece obj, MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         ctx.content(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));
         ctx.popObject();
      }
   }
}
