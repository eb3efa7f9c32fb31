package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Service implements java.io.Serializable, IUnmarshallable, IMarshallable {

  private String reasonCode;
  private String subCode;
  private String serviceCode;
  private Type type;

  public static class Combinability implements Serializable {
    private List<ServiceItem> serviceItemList = new ArrayList<ServiceItem>();

    public static class ServiceItem implements Serializable {

      private String reasonCode;
      private String serviceCode;
      private String subCode;

      public String getReasonCode() {
        return reasonCode;
      }

      public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
      }

      public String getServiceCode() {
        return serviceCode;
      }

      public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
      }

      public String getSubCode() {
        return subCode;
      }

      public void setSubCode(String subCode) {
        this.subCode = subCode;
      }

      /**
       * This reuses the instance passed in when there is one, so unmarshalling into an existing
       * object fills it in place. A new ServiceItem is created only when obj is null.
       */
      public static ServiceItem JiBX_binding_FlightPriceRS_newinstance_1_0(ServiceItem obj, UnmarshallingContext ctx)
              throws JiBXException {
        if (obj == null) {
          obj = new ServiceItem();
        }
        return obj;
      }

      public static ServiceItem JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ServiceItem obj, UnmarshallingContext ctx)
              throws JiBXException {
        // Start of unmarshalAttr() for ServiceItem
        ctx.pushTrackedObject(obj);
        // The trailing null is the default, which makes ReasonCode and ServiceCode optional; an
        // absent attribute leaves the field null.
        obj.setReasonCode(ctx.attributeText(null, "ReasonCode", null));
        obj.setServiceCode(ctx.attributeText(null, "ServiceCode", null));
        // SubCode is read without a default, so unlike ReasonCode and ServiceCode it is a required
        // attribute and unmarshalling fails with a JiBXException when it is absent.
        obj.setSubCode(ctx.attributeText(null, "SubCode"));
        // End of unmarshalAttr() for ServiceItem
        ctx.popObject();
        return obj;
      }

      public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ServiceItem obj, MarshallingContext ctx)
              throws JiBXException {
        ctx.pushObject(obj);
        // Start of marshalAttr() for ServiceItem
        // Marshal attribute of ServiceItem
        MarshallingContext mctx = ctx;
        // Optional attributes are emitted only when set, so a ServiceItem read without ReasonCode
        // is written back without it.
        if (obj.getReasonCode() != null) {
          mctx = mctx.attribute(0, "ReasonCode", obj.getReasonCode());
        }
        if (obj.getServiceCode() != null) {
          mctx = mctx.attribute(0, "ServiceCode", obj.getServiceCode());
        }
        // SubCode is written with no null check, unlike the two optional attributes above, so a
        // read-then-write round trip always expects it to be present.
        mctx.attribute(0, "SubCode", obj.getSubCode());
        // End of marshalAttr() for ServiceItem
        ctx.popObject();
      }
    }

    // Getter/Setter methods

    public List<ServiceItem> getServiceItemList() {
      return serviceItemList;
    }

    /**
     * The given list is stored as is, not copied. A null here makes the marshal and unmarshal
     * helpers receive null.
     */
    public void setServiceItemList(List<ServiceItem> nameList) {
      serviceItemList = nameList;
    }

    public static Combinability JiBX_binding_FlightPriceRS_newinstance_1_0(Combinability obj, UnmarshallingContext ctx)
            throws JiBXException {
      if (obj == null) {
        obj = new Combinability();
      }
      return obj;
    }

    public static Combinability JiBX_binding_FlightPriceRS_unmarshal_1_0(Combinability obj, UnmarshallingContext ctx)
            throws JiBXException {
      // Start of unmarshal() for Combinability
      ctx.pushTrackedObject(obj);
      // The list held by this object is passed in to be reused and filled, and the result replaces
      // the field. That means earlier contents may be kept alongside the newly read items.
      obj.setServiceItemList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_97(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getServiceItemList(), ctx), ctx));
      // End of unmarshal() for Combinability
      ctx.popObject();
      return obj;
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Combinability obj, MarshallingContext ctx)
            throws JiBXException {
      ctx.pushObject(obj);
      // Marshal fields of Combinability
      JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_108(obj.getServiceItemList(), ctx);
      ctx.popObject();
    }

  }

  public static class IncentiveData implements Serializable {
    /**
     * This starts as an empty list, so an IncentiveData with no offers marshals nothing rather
     * than receiving null.
     */
    private List<Offer> offerList = new ArrayList<Offer>();

    public static class Offer implements Serializable {
      private String offerCodeID;
      private String availableUnits;
      private Date expirationDate;
      private DiscountLevel discountLevel;

      public static class DiscountLevel implements Serializable {

        private String string;
        private String type;

        public String getString() {
          return string;
        }

        public void setString(String string) {
          this.string = string;
        }

        public String getType() {
          return type;
        }

        public void setType(String type) {
          this.type = type;
        }

        public static DiscountLevel JiBX_binding_FlightPriceRS_newinstance_1_0(DiscountLevel obj, UnmarshallingContext ctx)
                throws JiBXException {
          if (obj == null) {
            obj = new DiscountLevel();
          }
          return obj;
        }

        public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(DiscountLevel obj,
                UnmarshallingContext ctx) throws JiBXException {
          // Start of unmarshalAttr() for DiscountLevel
          ctx.pushTrackedObject(obj);
          obj.setType(ctx.attributeText(null, "Type", null));
          // End of unmarshalAttr() for DiscountLevel
          ctx.popObject();
          return obj;
        }

        /**
         * This reads only the element text; the Type attribute is read separately by
         * unmarshalAttr, which must run first while the start tag is current.
         */
        public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshal_1_0(DiscountLevel obj,
                UnmarshallingContext ctx) throws JiBXException {
          // Start of unmarshal() for DiscountLevel
          ctx.pushObject(obj);
          // Content text is kept exactly as read, without trimming, unlike the numeric and date
          // fields.
          obj.setString(ctx.parseContentText());
          // End of unmarshal() for DiscountLevel
          ctx.popObject();
          return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(DiscountLevel obj,
                MarshallingContext ctx) throws JiBXException {
          ctx.pushObject(obj);
          // Start of marshalAttr() for DiscountLevel
          // Marshal attribute of DiscountLevel
          if (obj.getType() != null) {
            ctx.attribute(0, "Type", obj.getType());
          }
          // End of marshalAttr() for DiscountLevel
          ctx.popObject();
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(DiscountLevel obj, MarshallingContext ctx)
                throws JiBXException {
          ctx.pushObject(obj);
          // Marshal text content of DiscountLevel
          ctx.writeContent(obj.getString());
          ctx.popObject();
        }
      }

      // Getter/Setter methods

      public String getOfferCodeID() {
        return offerCodeID;
      }

      public void setOfferCodeID(String offerCodeID) {
        this.offerCodeID = offerCodeID;
      }

      public String getAvailableUnits() {
        return availableUnits;
      }

      public void setAvailableUnits(String availableUnits) {
        this.availableUnits = availableUnits;
      }

      public Date getExpirationDate() {
        return expirationDate;
      }

      public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
      }

      public DiscountLevel getDiscountLevel() {
        return discountLevel;
      }

      public void setDiscountLevel(DiscountLevel discountLevel) {
        this.discountLevel = discountLevel;
      }

      public static Offer JiBX_binding_FlightPriceRS_newinstance_1_0(Offer obj, UnmarshallingContext ctx)
              throws JiBXException {
        if (obj == null) {
          obj = new Offer();
        }
        return obj;
      }

      public static Offer JiBX_binding_FlightPriceRS_unmarshal_1_0(Offer obj, UnmarshallingContext ctx)
              throws JiBXException {
        // Start of unmarshal() for Offer
        ctx.pushTrackedObject(obj);
        // OfferCodeID is expected as an element whose only data is its OfferSubCode attribute.
        // That value lands in offerCodeID, so the field name and the XML attribute name differ.
        ctx.parseToStartTag(null, "OfferCodeID");
        // Attributes have to be read while the parser sits on the start tag, before
        // parsePastStartTag moves past it.
        obj.setOfferCodeID(ctx.attributeText(null, "OfferSubCode", null));
        ctx.parsePastStartTag(null, "OfferCodeID");
        // Any content inside OfferCodeID is skipped; only the attribute is kept.
        ctx.parsePastCurrentEndTag(null, "OfferCodeID");
        obj.setAvailableUnits(ctx.parseElementText(null, "AvailableUnits", null));
        String textValue2;
        // ExpirationDate is read without a default, so the element is required and its absence
        // throws. Surrounding whitespace is trimmed before the date is parsed, so " 2020-01-31 "
        // is accepted.
        textValue2 = WhitespaceConversions.trim(ctx.parseElementText(null, "ExpirationDate"));
        // The value is parsed as an xs:date into java.sql.Date. Text that is not in date form
        // makes the JiBX utility throw rather than store null.
        obj.setExpirationDate(textValue2 == null ? null : Utility.deserializeSqlDate(textValue2));
        // DiscountLevel is optional. The isAt check looks ahead so an absent element does not
        // cause a parse error.
        if (((IUnmarshallingContext) ctx).isAt(null, "DiscountLevel")) {
          ctx.parseToStartTag(null, "DiscountLevel");
          // Attributes are read first, on the start tag, into the instance that newinstance reuses
          // or creates. The text content is then read into that same instance after the start tag.
          obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(DiscountLevel.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getDiscountLevel(), ctx), ctx));
          ctx.parsePastStartTag(null, "DiscountLevel");
          obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_unmarshal_1_0(obj.getDiscountLevel(), ctx));
          ctx.parsePastCurrentEndTag(null, "DiscountLevel");
        } else {
          // This is set to null explicitly, so a reused Offer does not keep a DiscountLevel from
          // an earlier unmarshal.
          obj.setDiscountLevel((DiscountLevel) null);
        }
        // End of unmarshal() for Offer
        ctx.popObject();
        return obj;
      }

      public static void JiBX_binding_FlightPriceRS_marshal_1_0(Offer obj, MarshallingContext ctx)
              throws JiBXException {
        ctx.pushObject(obj);
        // Start of marshal() for Offer
        MarshallingContext mctx2 = ctx.startTagAttributes(0, "OfferCodeID");
        // Marshal attribute of OfferCodeID
        if (obj.getOfferCodeID() != null) {
          // offerCodeID is written back out as the OfferSubCode attribute of an empty OfferCodeID
          // element.
          mctx2 = mctx2.attribute(0, "OfferSubCode", obj.getOfferCodeID());
        }
        mctx2.closeStartEmpty();
        if (obj.getAvailableUnits() != null) {
          ctx.element(0, "AvailableUnits", obj.getAvailableUnits());
        }
        // ExpirationDate is always written, with no null check, matching the required read above.
        ctx.element(0, "ExpirationDate", Utility.serializeSqlDate(obj.getExpirationDate()));
        // Marshal element value of DiscountLevel
        if (obj.getDiscountLevel() != null) {
          DiscountLevel val0 = obj.getDiscountLevel();
          // The order is fixed: open tag, then attributes, then closeStartContent, then text.
          // Attributes cannot be added once the start tag is closed.
          ctx.startTagAttributes(0, "DiscountLevel");
          DiscountLevel.JiBX_binding_FlightPriceRS_marshalAttr_1_0(val0, ctx);
          ctx.closeStartContent();
          DiscountLevel.JiBX_binding_FlightPriceRS_marshal_1_0(val0, ctx);
          ctx.endTag(0, "DiscountLevel");
        }
        // End of marshal() for Offer
        ctx.popObject();
      }
    }

    // Getter/Setter methods

    public List<Offer> getOfferList() {
      return offerList;
    }

    public void setOfferList(List<Offer> nameList) {
      offerList = nameList;
    }

    public static IncentiveData JiBX_binding_FlightPriceRS_newinstance_1_0(IncentiveData obj,
            UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
        obj = new IncentiveData();
      }
      return obj;
    }

    public static IncentiveData JiBX_binding_FlightPriceRS_unmarshal_1_0(IncentiveData obj, UnmarshallingContext ctx)
            throws JiBXException {
      // Start of unmarshal() for IncentiveData
      ctx.pushTrackedObject(obj);
      obj.setOfferList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_98(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getOfferList(), ctx), ctx));
      // End of unmarshal() for IncentiveData
      ctx.popObject();
      return obj;
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(IncentiveData obj, MarshallingContext ctx)
            throws JiBXException {
      ctx.pushObject(obj);
      // Marshal fields of IncentiveData
      JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_109(obj.getOfferList(), ctx);
      ctx.popObject();
    }

  }

  public static class Redemption implements Serializable {
    /**
     * The Redeem entries are read through the shared adapter. The Required attribute is read
     * separately in unmarshalAttr.
     */
    private List<Redeem> redeemList = new ArrayList<Redeem>();
    private String required;

    public static class Redeem implements Serializable {

      /**
       * Only these two constants can be unmarshalled from the Unit attribute.
       */
      public enum Unit implements Serializable {
        M, P
      }
      private BigInteger requiredAmountInteger;
      private Unit requiredAmountUnit;
      private BigInteger redemptionAmountCalc;
      private Operation operation;
      private Offer offer;
      private String program;

      public BigInteger getRequiredAmountInteger() {
        return requiredAmountInteger;
      }

      public void setRequiredAmountInteger(BigInteger requiredAmountInteger) {
        this.requiredAmountInteger = requiredAmountInteger;
      }

      public Unit getRequiredAmountUnit() {
        return requiredAmountUnit;
      }

      public void setRequiredAmountUnit(Unit requiredAmountUnit) {
        this.requiredAmountUnit = requiredAmountUnit;
      }

      public BigInteger getRedemptionAmountCalc() {
        return redemptionAmountCalc;
      }

      public void setRedemptionAmountCalc(BigInteger redemptionAmountCalc) {
        this.redemptionAmountCalc = redemptionAmountCalc;
      }

      public Operation getOperation() {
        return operation;
      }

      public void setOperation(Operation operation) {
        this.operation = operation;
      }

      public Offer getOffer() {
        return offer;
      }

      public void setOffer(Offer offer) {
        this.offer = offer;
      }

      public String getProgram() {
        return program;
      }

      public void setProgram(String program) {
        this.program = program;
      }

      /**
       * This reuses the given instance or creates a new Redeem when obj is null.
       */
      public static Redeem JiBX_binding_FlightPriceRS_newinstance_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
          obj = new Redeem();
        }
        return obj;
      }

      /**
       * Only the Program attribute is read here, and it is optional.
       */
      public static Redeem JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redeem obj, UnmarshallingContext ctx)
              throws JiBXException {
        // Start of unmarshalAttr() for Redeem
        ctx.pushTrackedObject(obj);
        obj.setProgram(ctx.attributeText(null, "Program", null));
        // End of unmarshalAttr() for Redeem
        ctx.popObject();
        return obj;
      }

      /**
       * This expects the RequiredAmount element first; its absence throws, since it is read
       * without a lookahead check.
       */
      public static Redeem JiBX_binding_FlightPriceRS_unmarshal_1_0(Redeem obj, UnmarshallingContext ctx)
              throws JiBXException {
        // Start of unmarshal() for Redeem
        ctx.pushObject(obj);
        ctx.parseToStartTag(null, "RequiredAmount");
        String textValue2;
        // Unit is read without a default, so it is required on RequiredAmount, and it is trimmed
        // before the enum lookup.
        textValue2 = WhitespaceConversions.trim(ctx.attributeText(null, "Unit"));
        // Enum.valueOf is case-sensitive and accepts only the exact constant names M and P. Any
        // other value, including "m", throws IllegalArgumentException instead of yielding null.
        obj.setRequiredAmountUnit(textValue2 == null ? null : Redeem.Unit.valueOf(textValue2));
        ctx.parsePastStartTag(null, "RequiredAmount");
        String textValue1;
        // The element text is trimmed and parsed as a BigInteger, so " 1500 " becomes 1500.
        // Non-numeric text throws NumberFormatException.
        textValue1 = WhitespaceConversions.trim(ctx.parseContentText());
        obj.setRequiredAmountInteger(textValue1 == null ? null : new BigInteger(textValue1));
        ctx.parsePastCurrentEndTag(null, "RequiredAmount");
        String textValue0;
        // RedemptionAmountCalc has a null default, so the element is optional and its absence
        // leaves the field null.
        textValue0 = WhitespaceConversions.trim(ctx.parseElementText(null, "RedemptionAmountCalc", null));
        obj.setRedemptionAmountCalc(textValue0 == null ? null : new BigInteger(textValue0));
        // Operation and Offer are optional and must appear in this order after RequiredAmount and
        // RedemptionAmountCalc. The else branches null the fields so a reused Redeem does not keep
        // stale children.
        if (((IUnmarshallingContext) ctx).isAt(null, "Operation")) {
          ctx.parseToStartTag(null, "Operation");
          obj.setOperation(Operation.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Operation.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getOperation(), ctx), ctx));
          ctx.parsePastStartTag(null, "Operation");
          obj.setOperation(Operation.JiBX_binding_FlightPriceRS_unmarshal_1_0(obj.getOperation(), ctx));
          ctx.parsePastCurrentEndTag(null, "Operation");
        } else {
          obj.setOperation((Operation) null);
        }
        if (((IUnmarshallingContext) ctx).isAt(null, "Offer")) {
          // Offer has no attributes of its own, so the parser moves straight past its start tag
          // and Offer's unmarshal reads only child elements.
          ctx.parsePastStartTag(null, "Offer");
          obj.setOffer(Offer.JiBX_binding_FlightPriceRS_unmarshal_1_0(Offer.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getOffer(), ctx), ctx));
          ctx.parsePastCurrentEndTag(null, "Offer");
        } else {
          obj.setOffer((Offer) null);
        }
        // End of unmarshal() for Redeem
        ctx.popObject();
        return obj;
      }

      public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Redeem obj, MarshallingContext ctx)
              throws JiBXException {
        ctx.pushObject(obj);
        // Start of marshalAttr() for Redeem
        // Marshal attribute of Redeem
        if (obj.getProgram() != null) {
          ctx.attribute(0, "Program", obj.getProgram());
        }
        // End of marshalAttr() for Redeem
        ctx.popObject();
      }
    }

  // Getter/Setter methods

    public List<Redeem> getRedeemList() {
      return redeemList;
    }

    public void setRedeemList(List<Redeem> nameList) {
      redeemList = nameList;
    }

    public String getRequired() {
      return required;
    }

    public void setRequired(String required) {
      this.required = required;
    }

    public static Redemption JiBX_binding_FlightPriceRS_newinstance_1_0(Redemption obj, UnmarshallingContext ctx)
            throws JiBXException {
      if (obj == null) {
        obj = new Redemption();
      }
      return obj;
    }

    /**
     * This must run while the Redemption start tag is current, before its child Redeem elements
     * are read.
     */
    public static Redemption JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redemption obj, UnmarshallingContext ctx)
            throws JiBXException {
      // Start of unmarshalAttr() for Redemption
      ctx.pushTrackedObject(obj);
      // Required is an optional attribute and stays null when absent. It is kept as a String, not
      // the Required enum.
      obj.setRequired(ctx.attributeText(null, "Required", null));
      // End of unmarshalAttr() for Redemption
      ctx.popObject();
      return obj;
    }

    public static Redemption JiBX_binding_FlightPriceRS_unmarshal_1_0(Redemption obj, UnmarshallingContext ctx)
            throws JiBXException {
      // Start of unmarshal() for Redemption
      ctx.pushObject(obj);
      obj.setRedeemList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_100(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getRedeemList(), ctx), ctx));
      // End of unmarshal() for Redemption
      ctx.popObject();
      return obj;
    }

    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Redemption obj, MarshallingContext ctx)
            throws JiBXException {
      ctx.pushObject(obj);
      // Start of marshalAttr() for Redemption
      // Marshal attribute of Redemption
      if (obj.getRequired() != null) {
        ctx.attribute(0, "Required", obj.getRequired());
      }
      // End of marshalAttr() for Redemption
      ctx.popObject();
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Redemption obj, MarshallingContext ctx)
            throws JiBXException {
      ctx.pushObject(obj);
      // Marshal fields of Redemption
      JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_111(obj.getRedeemList(), ctx);
      ctx.popObject();
    }

  }


  public static class Diagnostics implements Serializable {
    private String ID;


    public String getID() {
      return ID;
    }

    public void setID(String ID) {
      this.ID = ID;
    }

    public static Diagnostics JiBX_binding_FlightPriceRS_newinstance_1_0(Diagnostics obj, UnmarshallingContext ctx)
            throws JiBXException {
      if (obj == null) {
        obj = new Diagnostics();
      }
      return obj;
    }

    public static Diagnostics JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Diagnostics obj, UnmarshallingContext ctx)
            throws JiBXException {
      // Start of unmarshalAttr() for Diagnostics
      ctx.pushTrackedObject(obj);
      // ID has no default, so Diagnostics requires the attribute and an absent ID throws.
      obj.setID(ctx.attributeText(null, "ID"));
      // End of unmarshalAttr() for Diagnostics
      ctx.popObject();
      return obj;
    }

    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Diagnostics obj, MarshallingContext ctx)
            throws JiBXException {
      ctx.pushObject(obj);
      // Start of marshalAttr() for Diagnostics
      // Marshal attribute of Diagnostics
      ctx.attribute(0, "ID", obj.getID());
      // End of marshalAttr() for Diagnostics
      ctx.popObject();
    }

  }

  public static class BookingInstructions implements Serializable {

    public static class UserInput implements Serializable {

      public static class UserChoices implements Serializable {

        public static class Flight implements Serializable {

          public static class Information implements Serializable {
            private List<Text> informationList = new ArrayList<Text>();

            public List<Text> getInformationList() {
              return informationList;
            }

            public void setInformationList(List<Text> textList) {
              informationList = textList;
            }

            /**
             * This looks ahead so the caller can decide whether an Information element follows
             * before it commits to parsing one.
             */
            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
              return ((IUnmarshallingContext) ctx).isAt(null, "Information");
            }

            public static Information JiBX_binding_FlightPriceRS_newinstance_1_0(Information obj, UnmarshallingContext ctx)
                    throws JiBXException {
              if (obj == null) {
                obj = new Information();
              }
              return obj;
            }

            public static Information JiBX_binding_FlightPriceRS_unmarshal_1_0(Information obj,
                    UnmarshallingContext ctx) throws JiBXException {
              // Start of unmarshal() for Information
              ctx.pushTrackedObject(obj);
              // Information is a wrapper element; its Text children are read between the wrapper's
              // start and end tags.
              ctx.parsePastStartTag(null, "Information");
              obj.setInformationList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getInformationList(), ctx), ctx));
              ctx.parsePastCurrentEndTag(null, "Information");
              // End of unmarshal() for Information
              ctx.popObject();
              return obj;
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Information obj, MarshallingContext ctx)
                    throws JiBXException {
              ctx.pushObject(obj);
              // Start of marshal() for Information
              MarshallingContext mctx = ctx.startTag(0, "Information");
              // The Text children are written inside the Information tag opened just above. An
              // empty list yields an empty Information element.
              JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(obj.getInformationList(), ctx);
              // End of marshal() for Information
              mctx.endTag(0, "Information");
              ctx.popObject();
            }
          }

          public enum FlownIndicator implements java.io.Serializable {
            Y, N
          }

          public enum MarriedSegment implements java.io.Serializable {
            B, E
          }
        }

        public enum Required implements java.io.Serializable {

          Y, N
        }
      }
    }
  }

}
