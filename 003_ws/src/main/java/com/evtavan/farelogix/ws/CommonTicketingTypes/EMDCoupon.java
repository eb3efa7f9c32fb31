/*
 * Holds one EMD coupon as a JiBX-bound object tree and converts it to and from XML. Reading an
 * element with attributes takes two passes. An unmarshalAttr method reads the attributes while the
 * parser sits on the start tag, then an unmarshal method reads the child content in a fixed order.
 * The newinstance methods reuse an existing child object or allocate a new one. Writing mirrors
 * this: marshalAttr writes attributes between an opened start tag and closeStartContent, then
 * marshal writes the children in the same order. Nested static classes hold the price, tax,
 * commission, association, reference, endorsement, validity and carrier-choice parts, and some
 * children go through mappings looked up by class name in the context.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.Arrival;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.Departure;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Implements both JiBX interfaces, so a context can read or write a coupon directly. Serializable
 * lets the whole nested tree be Java-serialized, since every nested class here also implements it.
 */
public class EMDCoupon implements Serializable, IUnmarshallable, IMarshallable
{
   /**
    * Pipe-delimited list of binding factory class names that JiBX reads from this static field to
    * find the factory holding the registered marshallers and unmarshallers used below. The string
    * must name that factory class exactly.
    */
   public static final String JiBX_bindingList =
     "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
   
   /**
    * Read first among the child elements and written first, through the mapping registered under
    * the ElementNumber class name. Neither side tests it for null, so the registered mapping
    * decides how a missing value is handled.
    */
   private ElementNumber elementNumber;
   /**
    * Every servicePrice* field, plus filedIn, taxes and itemPrice, comes from inside one
    * ServicePrice element. The order is currency first, then BasePrice (which may wrap FiledIn),
    * then Taxes, then Quantity, then ItemPrice.
    */
   private CurrencyCode servicePriceCurrencyCode;
   private FiledIn filedIn;
   /**
    * Required. Unmarshal reads the BasePrice Amount attribute with no default, and marshal calls
    * toString on it, so a null here throws NullPointerException when writing.
    */
   private BigInteger servicePriceBasePriceAmount;
   private Taxes taxes;
   /**
    * Comes from the optional Quantity element. Its text is trimmed and parsed as a BigInteger, and
    * marshal leaves the element out when this is null.
    */
   private BigInteger servicePriceQuantity;
   private ItemPrice itemPrice;
   /**
    * Comes from the optional Total attribute on the ServicePrice start tag, so it must be read
    * before the parser moves past that tag.
    */
   private BigInteger servicePriceTotal;
   private Commission commission;
   private String serviceLocation;
   private ServiceDate serviceDate;
   private String description;
   private String descriptionVariable;
   private DescriptionDetails descriptionDetails;
   private Association association;
   private InReferenceTo inReferenceTo;
   /**
    * Starts as an empty list, but unmarshal replaces it with null when no endorsement run is found
    * after InReferenceTo. Code reading a parsed coupon must therefore handle null as well as an
    * empty list.
    */
   private List<Endorsement> endorsementList = new ArrayList<Endorsement>();
   private Validity validity;
   private String remarks;
   private String tourCode;
   /**
    * Holds the Operator-or-CarrierCode choice. It is null after unmarshal when neither element is
    * at the cursor at that point.
    */
   private Choice choice;
   private Penalties penalties;
   /**
    * Required CouponNumber attribute. Marshal calls toString on it unconditionally, so it must be
    * set before writing.
    */
   private BigInteger couponNumber;
   /**
    * Required CouponStatus attribute, stored as an enum constant. The trimmed attribute text must
    * equal one constant name exactly.
    */
   private CouponStatus couponStatus;
   /**
    * java.sql.Date values, converted through the JiBX SQL date helpers. Both the before and after
    * attributes are optional and are left out of the XML when null.
    */
   private Date notValidBefore;
   private Date notValidAfter;
   /**
    * Optional attribute, like serviceCode. By contrast, reasonCode, subCode and trxRefKey are read
    * as required attributes and written with no null test.
    */
   private String FCICode;
   private String reasonCode;
   private String serviceCode;
   private String subCode;
   private String trxRefKey;
   
   /**
    * The no-argument constructor is what the newinstance method calls when it has no existing
    * coupon to reuse.
    */
   public EMDCoupon() {}
   
   public ElementNumber getElementNumber() {
      return elementNumber;
   }
   public void setElementNumber(ElementNumber elementNumber) {
      this.elementNumber = elementNumber;
   }
   
   public CurrencyCode getServicePriceCurrencyCode() {
      return servicePriceCurrencyCode;
   }
   public void setServicePriceCurrencyCode(CurrencyCode servicePriceCurrencyCode) {
      this.servicePriceCurrencyCode = servicePriceCurrencyCode;
   }
   
   public FiledIn getFiledIn() {
      return filedIn;
   }
   public void setFiledIn(FiledIn filedIn) {
      this.filedIn = filedIn;
   }
   
   public BigInteger getServicePriceBasePriceAmount() {
      return servicePriceBasePriceAmount;
   }
   public void setServicePriceBasePriceAmount(BigInteger servicePriceBasePriceAmount) {
      this.servicePriceBasePriceAmount = servicePriceBasePriceAmount;
   }
   
   public Taxes getTaxes() {
      return taxes;
   }
   public void setTaxes(Taxes taxes) {
      this.taxes = taxes;
   }
   
   public BigInteger getServicePriceQuantity() {
      return servicePriceQuantity;
   }
   public void setServicePriceQuantity(BigInteger servicePriceQuantity) {
      this.servicePriceQuantity = servicePriceQuantity;
   }
   
   public ItemPrice getItemPrice() {
      return itemPrice;
   }
   public void setItemPrice(ItemPrice itemPrice) {
      this.itemPrice = itemPrice;
   }
   
   public BigInteger getServicePriceTotal() {
      return servicePriceTotal;
   }
   public void setServicePriceTotal(BigInteger servicePriceTotal) {
      this.servicePriceTotal = servicePriceTotal;
   }
   
   public Commission getCommission() {
      return commission;
   }
   public void setCommission(Commission commission) {
      this.commission = commission;
   }
   
   public String getServiceLocation() {
      return serviceLocation;
   }
   public void setServiceLocation(String serviceLocation) {
      this.serviceLocation = serviceLocation;
   }
   
   public ServiceDate getServiceDate() {
      return serviceDate;
   }
   public void setServiceDate(ServiceDate serviceDate) {
      this.serviceDate = serviceDate;
   }
   
   public String getDescription() {
      return description;
   }
   public void setDescription(String description) {
      this.description = description;
   }
   
   public String getDescriptionVariable() {
      return descriptionVariable;
   }
   public void setDescriptionVariable(String descriptionVariable) {
      this.descriptionVariable = descriptionVariable;
   }
   
   public DescriptionDetails getDescriptionDetails() {
      return descriptionDetails;
   }
   public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
      this.descriptionDetails = descriptionDetails;
   }
   
   public Association getAssociation() {
      return association;
   }
   public void setAssociation(Association association) {
      this.association = association;
   }
   
   public InReferenceTo getInReferenceTo() {
      return inReferenceTo;
   }
   public void setInReferenceTo(InReferenceTo inReferenceTo) {
      this.inReferenceTo = inReferenceTo;
   }
   
   /**
    * Returns the live list field itself, which may be null after unmarshal when the XML had no
    * endorsements.
    */
   public List<Endorsement> getEndorsementList() {
      return endorsementList;
   }
   /**
    * Accepts null. Marshal then writes no endorsement elements at all.
    */
   public void setEndorsementList(List<Endorsement> endorsementList) {
      this.endorsementList = endorsementList;
   }
   
   public Validity getValidity() {
      return validity;
   }
   public void setValidity(Validity validity) {
      this.validity = validity;
   }
   
   public String getRemarks() {
      return remarks;
   }
   public void setRemarks(String remarks) {
      this.remarks = remarks;
   }
   
   public String getTourCode() {
      return tourCode;
   }
   public void setTourCode(String tourCode) {
      this.tourCode = tourCode;
   }
   
   public Choice getChoice() {
      return choice;
   }
   public void setChoice(Choice choice) {
      this.choice = choice;
   }
   
   public Penalties getPenalties() {
      return penalties;
   }
   public void setPenalties(Penalties penalties) {
      this.penalties = penalties;
   }
   
   public BigInteger getCouponNumber() {
      return couponNumber;
   }
   public void setCouponNumber(BigInteger couponNumber) {
      this.couponNumber = couponNumber;
   }
   
   public CouponStatus getCouponStatus() {
      return couponStatus;
   }
   public void setCouponStatus(CouponStatus couponStatus) {
      this.couponStatus = couponStatus;
   }
   
   public Date getNotValidBefore() {
      return notValidBefore;
   }
   public void setNotValidBefore(Date notValidBefore) {
      this.notValidBefore = notValidBefore;
   }
   
   public Date getNotValidAfter() {
      return notValidAfter;
   }
   public void setNotValidAfter(Date notValidAfter) {
      this.notValidAfter = notValidAfter;
   }
   
   public String getFCICode() {
      return FCICode;
   }
   public void setFCICode(String FCICode) {
      this.FCICode = FCICode;
   }
   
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
   
   public String getTrxRefKey() {
      return trxRefKey;
   }
   public void setTrxRefKey(String trxRefKey) {
      this.trxRefKey = trxRefKey;
   }
   
   /**
    * Returns the given coupon when it is non-null, so a parse can fill an existing object in
    * place. A new instance is allocated only when obj is null, and the context is not used.
    */
   public static EMDCoupon JiBX_binding_CommonTicketingTypes_newinstance_1_0(EMDCoupon obj, UnmarshallingContext ctx)
      throws JiBXException {
      
      // if not already set, allocate new instance
      if (obj == null) {
         obj = new EMDCoupon();
      }
      return obj;
   }
   
   /**
    * Must run while the parser is on the coupon's start tag, before it is consumed, because
    * attributes can only be read there. The required attributes (CouponNumber, CouponStatus,
    * ReasonCode, SubCode, TrxRefKey) use the two-argument attributeText, which throws
    * JiBXException when the attribute is absent. The optional ones pass null as the default. This
    * pass uses pushTrackedObject because it is the first to see the instance; the later content
    * pass uses plain pushObject.
    */
   public static EMDCoupon JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDCoupon obj,
     UnmarshallingContext ctx) throws JiBXException {
      
      // push object onto stack
      ctx.pushTrackedObject(obj);
      
      // direct setting of simple field mapped to attribute
      String tempCouponNumber = WhitespaceConversions.trim(ctx.attributeText(null, "CouponNumber"));
      // The trimmed text is parsed as a base-10 BigInteger. Text such as "1A" makes the
      // constructor throw NumberFormatException rather than JiBXException.
      obj.setCouponNumber(tempCouponNumber == null ? null : new BigInteger(tempCouponNumber));
      
      // unmarshal attribute definitions for object
      String tempCouponStatus = WhitespaceConversions.trim(ctx.attributeText(null, "CouponStatus"));
      // valueOf needs an exact constant name after trimming. For example, " C " becomes C, while
      // "c" or an unlisted letter throws IllegalArgumentException.
      obj.setCouponStatus(tempCouponStatus == null ? null : CouponStatus.valueOf(tempCouponStatus));
      
      // direct setting of simple field mapped to attribute
      String tempNotValidBefore = WhitespaceConversions.trim(ctx.attributeText(null, "NotValidBefore", null));
      // With a null default, an absent attribute yields null, which skips date parsing and leaves
      // the field null.
      obj.setNotValidBefore(tempNotValidBefore == null ? null : Utility.deserializeSqlDate(tempNotValidBefore));
      
      // direct setting of simple field mapped to attribute
      String tempNotValidAfter = WhitespaceConversions.trim(ctx.attributeText(null, "NotValidAfter", null));
      obj.setNotValidAfter(tempNotValidAfter == null ? null : Utility.deserializeSqlDate(tempNotValidAfter));
      
      // direct setting of simple field mapped to attribute
      obj.setFCICode(ctx.attributeText(null, "FCICode", null));
      
      // direct setting of simple field mapped to attribute
      obj.setReasonCode(ctx.attributeText(null, "ReasonCode"));
      
      // direct setting of simple field mapped to attribute
      obj.setServiceCode(ctx.attributeText(null, "ServiceCode", null));
      
      // direct setting of simple field mapped to attribute
      obj.setSubCode(ctx.attributeText(null, "SubCode"));
      
      // direct setting of simple field mapped to attribute
      obj.setTrxRefKey(ctx.attributeText(null, "TrxRefKey"));
      
      // pop object from stack
      ctx.popObject();
      // Returns the same instance it was given, so the caller can pass it straight on to the
      // content pass.
      return obj;
   }
   
   /**
    * Reads the coupon's child content in strict document order. Each optional part is tested with
    * isAt or isPresent at the current position, so an element that appears out of order is not
    * matched at its step. A missing optional part is explicitly set to null, which also clears any
    * value left in a reused coupon.
    */
   public static EMDCoupon JiBX_binding_CommonTicketingTypes_unmarshal_1_0(EMDCoupon obj,
     UnmarshallingContext ctx) throws JiBXException {
      
      // push object onto stack
      ctx.pushObject(obj);
      
      // unmarshal nested object
      ElementNumber tempElementNumber = obj.getElementNumber();
      // ElementNumber has no presence test here, so it is always unmarshalled through its
      // registered mapping. The current value is passed in as the target object.
      obj.setElementNumber((ElementNumber)((IUnmarshallingContext)ctx).getUnmarshaller(
         "com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").unmarshal(tempElementNumber, ctx));
      
      // parse up to start tag for property
      ctx.parseToStartTag(null, "ServicePrice");
      
      // direct setting of simple field mapped to attribute
      String tempServicePriceTotal = WhitespaceConversions.trim(ctx.attributeText(null, "Total", null));
      // Total has to be read between parseToStartTag and parsePastStartTag. Once the ServicePrice
      // start tag is consumed, its attributes can no longer be read.
      obj.setServicePriceTotal(tempServicePriceTotal == null ? null : new BigInteger(tempServicePriceTotal));
      
      // parse past start tag for property
      ctx.parsePastStartTag(null, "ServicePrice");
      
      // unmarshal nested object
      CurrencyCode tempServicePriceCurrencyCode = obj.getServicePriceCurrencyCode();
      // The currency is the first child of ServicePrice and is read through its registered mapping
      // with no presence test, so it is required.
      obj.setServicePriceCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller(
         "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(tempServicePriceCurrencyCode, ctx));
      
      // parse up to start tag for property
      ctx.parseToStartTag(null, "BasePrice");
      
      // direct setting of simple field mapped to attribute
      String tempServicePriceBasePriceAmount = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
      // Amount is read with the two-argument attributeText, so a BasePrice without it throws.
      // FiledIn is then optional inside BasePrice, and BasePrice's end tag is consumed only after
      // it.
      obj.setServicePriceBasePriceAmount(tempServicePriceBasePriceAmount == null ? null : new BigInteger(tempServicePriceBasePriceAmount));
      
      // parse past start tag for property
      ctx.parsePastStartTag(null, "BasePrice");
      
      // unmarshal optional object
      if (((IUnmarshallingContext)ctx).isAt(null, "FiledIn")) {
         
         // parse past start tag for property
         ctx.parsePastStartTag(null, "FiledIn");
         
         // unmarshal nested object
         obj.setFiledIn(FiledIn.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FiledIn.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFiledIn(),
           ctx), ctx));
         
         // parse past end tag for property
         ctx.parsePastCurrentEndTag(null, "FiledIn");
      } else {
         
         // set default for missing optional object
         obj.setFiledIn((FiledIn)null);
      }
      
      // parse past end tag for property
      ctx.parsePastCurrentEndTag(null, "BasePrice");
      
      // unmarshal optional object
      if (((IUnmarshallingContext)ctx).isAt(null, "Taxes")) {
         
         // parse up to start tag for property
         ctx.parseToStartTag(null, "Taxes");
         
         // unmarshal attribute definitions for object
         obj.setTaxes(Taxes.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Taxes.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxes(),
           ctx), ctx));
         
         // parse past start tag for property
         ctx.parsePastStartTag(null, "Taxes");
         
         // unmarshal nested object
         obj.setTaxes(Taxes.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getTaxes(), ctx));
         
         // parse past end tag for property
         ctx.parsePastCurrentEndTag(null, "Taxes");
      } else {
         
         // set default for missing optional object
         obj.setTaxes((Taxes)null);
      }
      
      // direct setting of simple field mapped to element
      String tempServicePriceQuantity = WhitespaceConversions.trim(ctx.parseElementText(null, "Quantity", null));
      // Quantity is read only after BasePrice has closed and the optional Taxes has been handled.
      // With a null default, a missing Quantity gives null. Taxes, like ItemPrice and Commission,
      // is read in two calls on the same instance: attributes first, then content.
      obj.setServicePriceQuantity(tempServicePriceQuantity == null ? null : new BigInteger(tempServicePriceQuantity));
      
      // unmarshal optional object
      if (((IUnmarshallingContext)ctx).isAt(null, "ItemPrice")) {
         
         // parse up to start tag for property
         ctx.parseToStartTag(null, "ItemPrice");
         
         // unmarshal attribute definitions for object
         obj.setItemPrice(ItemPrice.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(ItemPrice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getItemPrice(),
           ctx), ctx));
         
         // parse past start tag for property
         ctx.parsePastStartTag(null, "ItemPrice");
         
         // unmarshal nested object
         obj.setItemPrice(ItemPrice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getItemPrice(), ctx));
         
         // parse past end tag for property
         ctx.parsePastCurrentEndTag(null, "ItemPrice");
      } else {
         
         // set default for missing optional object
         obj.setItemPrice((ItemPrice)null);
      }
      
      // parse past end tag for property
      ctx.parsePastCurrentEndTag(null, "ServicePrice");
      
      // unmarshal optional object
      if (((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
         
         // parse up to start tag for property
         ctx.parseToStartTag(null, "Commission");
         
         // unmarshal attribute definitions for object
         obj.setCommission(Commission.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Commission.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCommission(),
           ctx), ctx));
         
         // parse past start tag for property
         ctx.parsePastStartTag(null, "Commission");
         
         // unmarshal nested object
         obj.setCommission(Commission.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getCommission(), ctx));
         
         // parse past end tag for property
         ctx.parsePastCurrentEndTag(null, "Commission");
      } else {
         
         // set default for missing optional object
         obj.setCommission((Commission)null);
      }
      
      // direct setting of simple field mapped to element
      obj.setServiceLocation(ctx.parseElementText(null, "ServiceLocation", null));
      
      // unmarshal optional object
      ServiceDate tempServiceDate;
      // ServiceDate's element name belongs to its registered mapping, so presence is asked of that
      // unmarshaller rather than tested with isAt.
      if (!((IUnmarshallingContext)ctx).getUnmarshaller(
         "com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate").isPresent(ctx)) {
         
         // set default for missing optional object
         tempServiceDate = null;
      } else {
         // The existing ServiceDate is handed to the mapping as the target, so a reused coupon's
         // object can be filled in place.
         ServiceDate tempServiceDate0 = obj.getServiceDate();
         tempServiceDate = (ServiceDate)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate").unmarshal(tempServiceDate0, ctx);
      }
      // Assigned in both branches, so a reused coupon loses an old ServiceDate when the element is
      // absent.
      obj.setServiceDate(tempServiceDate);
      
      // direct setting of simple field mapped to element
      obj.setDescription(ctx.parseElementText(null, "Description", null));
      
      // direct setting of simple field mapped to element
      obj.setDescriptionVariable(ctx.parseElementText(null, "DescriptionVariable", null));
      
      // unmarshal optional object
      if (((IUnmarshallingContext)ctx).isAt(null, "DescriptionDetails")) {
         
         // parse past start tag for property
         ctx.parsePastStartTag(null, "DescriptionDetails");
         
         // unmarshal nested object
         obj.setDescriptionDetails(DescriptionDetails.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(DescriptionDetails.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getDescriptionDetails(),
           ctx), ctx));
         
         // parse past end tag for property
         ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
      } else {
         
         // set default for missing optional object
         obj.setDescriptionDetails((DescriptionDetails)null);
      }
      
      // unmarshal optional object
      if (((IUnmarshallingContext)ctx).isAt(null, "Association")) {
         
         // parse past start tag for property
         ctx.parsePastStartTag(null, "Association");
         
         // unmarshal nested object
         obj.setAssociation(Association.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Association.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getAssociation(),
           ctx), ctx));
         
         // parse past end tag for property
         ctx.parsePastCurrentEndTag(null, "Association");
      } else {
         
         // set default for missing optional object
         obj.setAssociation((Association)null);
      }
      
      // unmarshal optional object
      if (((IUnmarshallingContext)ctx).isAt(null, "InReferenceTo")) {
         
         // parse past start tag for property
         ctx.parsePastStartTag(null, "InReferenceTo");
         
         // unmarshal nested object
         obj.setInReferenceTo(InReferenceTo.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(InReferenceTo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getInReferenceTo(),
           ctx), ctx));
         
         // parse past end tag for property
         ctx.parsePastCurrentEndTag(null, "InReferenceTo");
      } else {
         
         // set default for missing optional object
         obj.setInReferenceTo((InReferenceTo)null);
      }
      
      // unmarshal array mapped to adjacent elements
      List<Endorsement> tempEndorsementList;
      // The adapter's test decides whether an endorsement run starts at the cursor. When it does
      // not, the field becomes null, not an empty list.
      if (!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_19(ctx)) {
         tempEndorsementList = null;
      } else {
         // The current list goes to the adapter's newinstance, and unmarshal_1_20 then reads the
         // adjacent endorsement elements into what newinstance returned.
         List<Endorsement> tempEndorsementList0 = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getEndorsementList(),
           ctx);
         tempEndorsementList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_20(tempEndorsementList0,
           ctx);
      }
      // Assigned on both paths, so the field always reflects the current XML: a list when
      // endorsements were found, null otherwise.
      obj.setEndorsementList(tempEndorsementList);
      
      // unmarshal optional object
      if (((IUnmarshallingContext)ctx).isAt(null, "Validity")) {
         
         // parse past start tag for property
         ctx.parsePastStartTag(null, "Validity");
         
         // unmarshal nested object
         obj.setValidity(Validity.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Validity.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getValidity(),
           ctx), ctx));
         
         // parse past end tag for property
         ctx.parsePastCurrentEndTag(null, "Validity");
      } else {
         
         // set default for missing optional object
         obj.setValidity((Validity)null);
      }
      
      // direct setting of simple field mapped to element
      obj.setRemarks(ctx.parseElementText(null, "Remarks", null));
      
      // direct setting of simple field mapped to element
      obj.setTourCode(ctx.parseElementText(null, "TourCode", null));
      
      // unmarshal choice mapped to adjacent elements
      Choice tempChoice;
      // Choice's own test returns true only when the cursor is at an Operator or CarrierCode
      // element.
      if (!Choice.JiBX_binding_CommonTicketingTypes_test_1_0(ctx)) {
         tempChoice = null;
      } else {
         // Reusing the existing Choice keeps its earlier selection. If it already holds Operator
         // and the XML now has CarrierCode, setCarrierCode throws IllegalStateException during the
         // parse.
         tempChoice = obj.getChoice();
         tempChoice = Choice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(tempChoice,
           ctx);
         tempChoice = Choice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(tempChoice,
           ctx);
      }
      // Null when neither branch element was present, which marshal then treats as "write
      // nothing".
      obj.setChoice(tempChoice);
      
      // unmarshal optional object
      Penalties tempPenalties;
      // Penalties is the last child. Its presence is judged by its registered mapping, just as
      // ServiceDate's is.
      if (!((IUnmarshallingContext)ctx).getUnmarshaller(
         "com.evtavan.farelogix.ws.CommonTicketingTypes.Penalties").isPresent(ctx)) {
         
         // set default for missing optional object
         tempPenalties = null;
      } else {
         Penalties tempPenalties0 = obj.getPenalties();
         // Delegates to the registered Penalties unmarshaller, with the existing value as the
         // target.
         tempPenalties = (Penalties)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTicketingTypes.Penalties").unmarshal(tempPenalties0, ctx);
      }
      obj.setPenalties(tempPenalties);
      
      // pop object from stack
      ctx.popObject();
      // Push and pop are balanced on a normal return. An exception thrown midway leaves the pushed
      // coupon on the context stack, because there is no finally block.
      return obj;
   }
   
   /**
    * Entry point from IUnmarshallable. It looks up the unmarshaller registered under this class's
    * name and fills this instance, so the context must already be positioned at the coupon
    * element.
    */
   @SuppressWarnings("unchecked")
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDCoupon").unmarshal(this, ctx);
   }
   
   /**
    * Returns the same key that unmarshal and marshal use for the lookup; the three strings must
    * stay equal.
    */
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDCoupon";
   }

   /**
    * Returns the same string as JiBX_getName, the fully qualified name of this class.
    */
   public String JiBX_className() {
       return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDCoupon";
   }
   
   /**
    * Writes the coupon's attributes. It must be called after startTagAttributes and before
    * closeStartContent, as the Taxes block below does for its own attributes. CouponNumber and
    * CouponStatus are dereferenced unconditionally, so null in either throws NullPointerException.
    */
   public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(EMDCoupon obj, MarshallingContext ctx)
      throws JiBXException {
      
      // push object onto stack
      ctx.pushObject(obj);
      
      // marshal simple attribute definitions mapped to object
      ctx.attribute(0, "CouponNumber", obj.getCouponNumber().toString());
      // name() writes the enum constant's own name, the same text that valueOf accepts in the
      // attribute pass.
      ctx.attribute(0, "CouponStatus", obj.getCouponStatus().name());
      // Dates are written with Utility.serializeSqlDate, the counterpart of the deserializeSqlDate
      // call used when reading. The attribute is left out when the field is null.
      if (obj.getNotValidBefore() != null) ctx.attribute(0, "NotValidBefore", Utility.serializeSqlDate(
        obj.getNotValidBefore()));
      if (obj.getNotValidAfter() != null) ctx.attribute(0, "NotValidAfter", Utility.serializeSqlDate(
        obj.getNotValidAfter()));
      if (obj.getFCICode() != null) ctx.attribute(0, "FCICode", obj.getFCICode());
      // ReasonCode, SubCode and TrxRefKey have no null test, matching the required reads in the
      // attribute pass.
      ctx.attribute(0, "ReasonCode", obj.getReasonCode());
      if (obj.getServiceCode() != null) ctx.attribute(0, "ServiceCode", obj.getServiceCode());
      ctx.attribute(0, "SubCode", obj.getSubCode());
      ctx.attribute(0, "TrxRefKey", obj.getTrxRefKey());
      
      // pop object from stack
      ctx.popObject();
   }
   
   /**
    * Writes the child elements in the order the unmarshal pass expects them, so any reordering
    * here needs the same change there. Optional parts are skipped when null. ElementNumber, the
    * currency and the BasePrice amount are always written.
    */
   @SuppressWarnings("unchecked")
   public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(EMDCoupon obj,
     MarshallingContext ctx) throws JiBXException {
      
      // push object onto stack
      ctx.pushObject(obj);
      
      // marshal nested object
      ElementNumber tempElementNumber = obj.getElementNumber();
      ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").marshal(tempElementNumber,
        ctx);
      
      // marshal element mapped to object property
      ctx.startTagAttributes(0, "ServicePrice");
      // Total is optional, so the attribute is added only when set, while the ServicePrice start
      // tag is still open.
      if (obj.getServicePriceTotal() != null) ctx.attribute(0, "Total", obj.getServicePriceTotal().toString
        ());
      // Closes the ServicePrice start tag; after this, attributes can no longer be added to it.
      ctx.closeStartContent();
      
      // marshal nested object
      CurrencyCode tempServicePriceCurrencyCode = obj.getServicePriceCurrencyCode();
      ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(tempServicePriceCurrencyCode,
        ctx);
      
      // marshal element mapped to object property
      ctx.startTagAttributes(0, "BasePrice");
      // Unconditional toString, so servicePriceBasePriceAmount must be non-null. For example, a
      // value of 150 is written as Amount="150".
      ctx.attribute(0, "Amount", obj.getServicePriceBasePriceAmount().toString());
      ctx.closeStartContent();
      
      // marshal optional object
      if (obj.getFiledIn() != null) {
         
         // marshal nested object
         FiledIn tempFiledIn = obj.getFiledIn();
         // FiledIn has no attributes, so a plain startTag is enough before its currency and amount
         // content.
         ctx.startTag(0, "FiledIn");
         FiledIn.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempFiledIn, ctx);
         ctx.endTag(0, "FiledIn");
      }
      // BasePrice closes after FiledIn, which keeps FiledIn nested inside it, as the reader
      // requires.
      ctx.endTag(0, "BasePrice");
      
      // marshal optional object
      if (obj.getTaxes() != null) {
         
         // marshal object mapped to element
         Taxes tempTaxes = obj.getTaxes();
         // Taxes needs startTagAttributes because its required Amount attribute is written by
         // marshalAttr before closeStartContent.
         ctx.startTagAttributes(0, "Taxes");
         Taxes.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(tempTaxes, ctx);
         ctx.closeStartContent();
         // The tax lines are written as content only after the start tag has been closed.
         Taxes.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempTaxes, ctx);
         ctx.endTag(0, "Taxes");
      }
      // Quantity is written as element text only when set, which keeps it optional on both sides.
      if (obj.getServicePriceQuantity() != null) ctx.element(0, "Quantity", obj.getServicePriceQuantity().
        toString());
      
      // marshal optional object
      if (obj.getItemPrice() != null) {
         
         // marshal object mapped to element
         ItemPrice tempItemPrice = obj.getItemPrice();
         ctx.startTagAttributes(0, "ItemPrice");
         ItemPrice.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(tempItemPrice, ctx);
         ctx.closeStartContent();
         ItemPrice.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempItemPrice, ctx);
         ctx.endTag(0, "ItemPrice");
      }
      // ServicePrice closes only after Quantity and ItemPrice, so both stay inside it.
      ctx.endTag(0, "ServicePrice");
      
      // marshal optional object
      if (obj.getCommission() != null) {
         
         // marshal object mapped to element
         Commission tempCommission = obj.getCommission();
         ctx.startTagAttributes(0, "Commission");
         Commission.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(tempCommission, ctx);
         ctx.closeStartContent();
         Commission.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempCommission, ctx);
         ctx.endTag(0, "Commission");
      }
      // ServiceLocation and the following text elements are each written only when non-null. This
      // matches the null defaults on read.
      if (obj.getServiceLocation() != null) ctx.element(0, "ServiceLocation", obj.getServiceLocation());
      
      // marshal optional object
      if (obj.getServiceDate() != null) {
         
         // marshal nested object
         ServiceDate tempServiceDate = obj.getServiceDate();
         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate").marshal(tempServiceDate,
           ctx);
      }
      // Description comes before DescriptionVariable, the same order the reader uses.
      if (obj.getDescription() != null) ctx.element(0, "Description", obj.getDescription());
      if (obj.getDescriptionVariable() != null) ctx.element(0, "DescriptionVariable", obj.getDescriptionVariable
        ());
      
      // marshal optional object
      if (obj.getDescriptionDetails() != null) {
         
         // marshal nested object
         DescriptionDetails tempDescriptionDetails = obj.getDescriptionDetails();
         // DescriptionDetails is wrapped in a plain start and end tag, and its content goes
         // through the nested class's marshal method.
         ctx.startTag(0, "DescriptionDetails");
         DescriptionDetails.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempDescriptionDetails, ctx);
         ctx.endTag(0, "DescriptionDetails");
      }
      
      // marshal optional object
      if (obj.getAssociation() != null) {
         
         // marshal nested object
         Association tempAssociation = obj.getAssociation();
         ctx.startTag(0, "Association");
         Association.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempAssociation, ctx);
         ctx.endTag(0, "Association");
      }
      
      // marshal optional object
      if (obj.getInReferenceTo() != null) {
         
         // marshal nested object
         InReferenceTo tempInReferenceTo = obj.getInReferenceTo();
         ctx.startTag(0, "InReferenceTo");
         InReferenceTo.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempInReferenceTo, ctx);
         ctx.endTag(0, "InReferenceTo");
      }
      
      // marshal array mapped to adjacent elements
      List<Endorsement> tempEndorsementList = obj.getEndorsementList();
      // A null list writes nothing. A non-null list, even an empty one, is handed to the adapter's
      // marshal_1_24.
      if (tempEndorsementList != null) JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_24(tempEndorsementList,
        ctx);
      
      // marshal optional object
      if (obj.getValidity() != null) {
         
         // marshal nested object
         Validity tempValidity = obj.getValidity();
         // Validity's own start tag is written here, and its optional children are written by the
         // nested marshal.
         ctx.startTag(0, "Validity");
         Validity.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempValidity, ctx);
         ctx.endTag(0, "Validity");
      }
      if (obj.getRemarks() != null) ctx.element(0, "Remarks", obj.getRemarks());
      if (obj.getTourCode() != null) ctx.element(0, "TourCode", obj.getTourCode());
      
      // marshal choice mapped to adjacent elements
      Choice tempChoice = obj.getChoice();
      // The choice writes only the branch it has selected, so a Choice with no selection adds
      // nothing.
      if (tempChoice != null) Choice.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempChoice, ctx);
      
      // marshal optional object
      if (obj.getPenalties() != null) {
         
         // marshal nested object
         Penalties tempPenalties = obj.getPenalties();
         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalties").marshal(tempPenalties,
           ctx);
      }
      
      // pop object from stack
      ctx.popObject();
   }
   
   @SuppressWarnings("unchecked")
   public void marshal(IMarshallingContext ctx) throws JiBXException {
      // Entry point from IMarshallable. It looks up the marshaller registered under this class
      // name and writes this instance.
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDCoupon").marshal(this, ctx);
   }
   
   /**
    * Currency and amount held inside BasePrice. Unlike the coupon's own children, these two may
    * appear in either order, but each must appear exactly once.
    */
   public static class FiledIn implements Serializable
   {
      private CurrencyCode currencyCode;
      private BigInteger amount;
      
      public FiledIn() {}
      
      public CurrencyCode getCurrencyCode() {
         return currencyCode;
      }
      public void setCurrencyCode(CurrencyCode currencyCode) {
         this.currencyCode = currencyCode;
      }
      
      public BigInteger getAmount() {
         return amount;
      }
      public void setAmount(BigInteger amount) {
         this.amount = amount;
      }
      
      public static FiledIn JiBX_binding_CommonTicketingTypes_newinstance_1_0(FiledIn obj,
         UnmarshallingContext ctx) throws JiBXException {
         
         // if not already set, allocate new instance
         if (obj == null) {
            obj = new FiledIn();
         }
         return obj;
      }
      
      /**
       * Loops until a child matches neither member. For example, with Amount 12 first and the
       * currency second: the first pass takes the Amount branch and sets flag 1, the second takes
       * the currency branch and sets flag 0, and the third matches nothing and breaks. Both flags
       * are then set, so no exception is thrown. A second Amount would instead hit the duplicate
       * check.
       */
      public static FiledIn JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FiledIn obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushTrackedObject(obj);
         
         // unmarshal object based on field information
         boolean[] JiBX_var_ispresent_member = new boolean[2];
         
         // iterate until all expected elements are found
         while (true) {
            // The currency's element name belongs to its registered mapping, so this asks that
            // unmarshaller whether it is present instead of calling isAt.
            if (((IUnmarshallingContext)ctx).getUnmarshaller(
               "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
               
               // check for duplicate elements
               if (JiBX_var_ispresent_member[0]) {
                  // The currency's name is not known here, so the message gives its position in
                  // the binding structure instead of a name.
                  ctx.throwNameException("Duplicate element ", null,
                    "(unknown name, position 0 in binding structure)");
               }
               JiBX_var_ispresent_member[0] = true;
               
               // unmarshal nested object
               CurrencyCode tempCurrencyCode = obj.getCurrencyCode();
               obj.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller(
                  "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(tempCurrencyCode,
                  ctx));
            } else if (ctx.isAt(null, "Amount")) {
               
               // check for duplicate elements
               if (JiBX_var_ispresent_member[1]) {
                  // Seeing a second Amount throws at once; the earlier value is not overwritten.
                  ctx.throwNameException("Duplicate element ", null, "Amount");
               }
               JiBX_var_ispresent_member[1] = true;
               
               // direct setting of simple field mapped to element
               String tempAmount = WhitespaceConversions.trim(ctx.parseElementText(null, "Amount"));
               // The element text is required (two-argument parseElementText), then trimmed and
               // parsed as a BigInteger.
               obj.setAmount(tempAmount == null ? null : new BigInteger(tempAmount));
            } else {
               // Stops at the first child that matches neither member, leaving that child
               // unconsumed for the caller.
               break;
            }
         }
         
         // check required elements were found
         if (!JiBX_var_ispresent_member[0]) {
            // Checks run after the loop, so an empty FiledIn fails on the currency check first.
            ctx.throwNameException("Missing required element ", null,
              "(unknown name, position 0 in binding structure)");
         }
         if (!JiBX_var_ispresent_member[1]) {
            // Amount is checked after the currency, so its error appears only when the currency
            // was found.
            ctx.throwNameException("Missing required element ", null, "Amount");
         }
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * Always writes the currency and then Amount. The amount must be non-null because toString
       * is called on it.
       */
      @SuppressWarnings("unchecked")
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FiledIn obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal nested object
         CurrencyCode tempCurrencyCode = obj.getCurrencyCode();
         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(tempCurrencyCode,
           ctx);
         
         // marshal element mapped to object property
         ctx.element(0, "Amount", obj.getAmount().toString());
         
         // pop object from stack
         ctx.popObject();
      }
   }
   
   /**
    * Coupon-level tax block: a required Amount attribute plus zero or more Tax entries as content.
    */
   public static class Taxes implements Serializable
   {
      /**
       * Starts empty but is set to null by unmarshal when no Tax run follows the Taxes start tag.
       */
      private List<Tax> taxList = new ArrayList<Tax>();
      private BigInteger amount;
      
      public Taxes() {}
      
      public List<Tax> getTaxList() {
         return taxList;
      }
      public void setTaxList(List<Tax> taxList) {
         this.taxList = taxList;
      }
      
      public BigInteger getAmount() {
         return amount;
      }
      public void setAmount(BigInteger amount) {
         this.amount = amount;
      }
      
      /**
       * Reuses the given Taxes when non-null, so the content pass fills the same object the
       * attribute pass returned.
       */
      public static Taxes JiBX_binding_CommonTicketingTypes_newinstance_1_0(Taxes obj,
         UnmarshallingContext ctx) throws JiBXException {
         
         // if not already set, allocate new instance
         if (obj == null) {
            obj = new Taxes();
         }
         return obj;
      }
      
      /**
       * Must run before the Taxes start tag is consumed. Amount has no default, so its absence
       * throws.
       */
      public static Taxes JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Taxes obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushTrackedObject(obj);
         
         // direct setting of simple field mapped to attribute
         String tempAmount = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
         obj.setAmount(tempAmount == null ? null : new BigInteger(tempAmount));
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * The content pass, run after parsePastStartTag. It reads only the list of Tax entries.
       */
      public static Taxes JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Taxes obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // unmarshal array mapped to adjacent elements
         List<Tax> tempTaxList;
         // The adapter's test_1_16 decides whether a Tax run begins. When it does not, the list
         // becomes null.
         if (!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_16(ctx)) {
            tempTaxList = null;
         } else {
            List<Tax> tempTaxList0 = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxList(),
              ctx);
            // The coupon-level list is read with unmarshal_1_16, while the ItemPrice version of
            // Taxes uses unmarshal_1_17.
            tempTaxList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_16(tempTaxList0,
              ctx);
         }
         obj.setTaxList(tempTaxList);
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * Amount is dereferenced unconditionally, so a Taxes object without an amount cannot be
       * written.
       */
      public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Taxes obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal simple attribute definitions mapped to object
         ctx.attribute(0, "Amount", obj.getAmount().toString());
         
         // pop object from stack
         ctx.popObject();
      }
      
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Taxes obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal array mapped to adjacent elements
         List<Tax> tempTaxList = obj.getTaxList();
         // A null list writes nothing; otherwise the adapter's marshal_1_20 writes the entries.
         if (tempTaxList != null) JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_20(tempTaxList,
           ctx);
         
         // pop object from stack
         ctx.popObject();
      }
      
      /**
       * One tax line. It has a required Amount attribute, an optional Refundable attribute, and an
       * optional Designator/Description pair as content.
       */
      public static class Tax implements Serializable
      {
         private Sequence designator;
         private BigInteger amount;
         private Refundable refundable;
         
         public Tax() {}
         
         public Sequence getDesignator() {
            return designator;
         }
         public void setDesignator(Sequence designator) {
            this.designator = designator;
         }
         
         public BigInteger getAmount() {
            return amount;
         }
         public void setAmount(BigInteger amount) {
            this.amount = amount;
         }
         
         public Refundable getRefundable() {
            return refundable;
         }
         public void setRefundable(Refundable refundable) {
            this.refundable = refundable;
         }
         
         public static Tax JiBX_binding_CommonTicketingTypes_newinstance_1_0(Tax obj,
            UnmarshallingContext ctx) throws JiBXException {
            
            // if not already set, allocate new instance
            if (obj == null) {
               obj = new Tax();
            }
            return obj;
         }
         
         /**
          * Attribute pass for a Tax. Amount is required and Refundable is optional.
          */
         public static Tax JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Tax obj,
           UnmarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushTrackedObject(obj);
            
            // direct setting of simple field mapped to attribute
            String tempAmount = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
            obj.setAmount(tempAmount == null ? null : new BigInteger(tempAmount));
            
            // unmarshal attribute definitions for object
            String tempRefundable = WhitespaceConversions.trim(ctx.attributeText(null, "Refundable", null));
            // Refundable accepts only Y or N after trimming, and any other text throws
            // IllegalArgumentException. An absent attribute gives null.
            obj.setRefundable(tempRefundable == null ? null : Refundable.valueOf(tempRefundable));
            
            // pop object from stack
            ctx.popObject();
            return obj;
         }
         
         public static Tax JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Tax obj,
           UnmarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushObject(obj);
            
            // unmarshal optional sequence mapped to adjacent elements
            Sequence tempSequence;
            // The optional pair is read only when the cursor is at Designator or Description.
            // Otherwise the designator is set to null.
            if (!Sequence.JiBX_binding_CommonTicketingTypes_test_1_0(ctx)) {
               tempSequence = null;
            } else {
               tempSequence = obj.getDesignator();
               tempSequence = Sequence.JiBX_binding_CommonTicketingTypes_newinstance_1_0(tempSequence,
                 ctx);
               tempSequence = Sequence.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(tempSequence,
                 ctx);
            }
            obj.setDesignator(tempSequence);
            
            // pop object from stack
            ctx.popObject();
            return obj;
         }
         
         /**
          * Amount must be set. Refundable is written by constant name and only when non-null.
          */
         public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Tax obj,
           MarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushObject(obj);
            
            // marshal simple attribute definitions mapped to object
            ctx.attribute(0, "Amount", obj.getAmount().toString());
            if (obj.getRefundable() != null) ctx.attribute(0, "Refundable", obj.getRefundable().name());
            
            // pop object from stack
            ctx.popObject();
         }
         
         public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Tax obj,
           MarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushObject(obj);
            
            // marshal optional sequence mapped to adjacent elements
            Sequence tempSequence = obj.getDesignator();
            // A null designator writes no content, leaving the Tax element empty.
            if (tempSequence != null) Sequence.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempSequence,
              ctx);
            
            // pop object from stack
            ctx.popObject();
         }
         
         /**
          * The Designator text plus an optional Description, read and written as adjacent elements
          * inside the Tax element.
          */
         public static class Sequence implements Serializable
         {
            private String designator;
            private String description;
            
            public Sequence() {}
            
            public String getDesignator() {
               return designator;
            }
            public void setDesignator(String designator) {
               this.designator = designator;
            }
            
            public String getDescription() {
               return description;
            }
            public void setDescription(String description) {
               this.description = description;
            }
            
            public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx)
               throws JiBXException {
               // Returns true on either name, though unmarshal then requires Designator to come
               // first.
               return ctx.isAt(null, "Designator") || ctx.isAt(null, "Description");
            }
            
            public static Sequence JiBX_binding_CommonTicketingTypes_newinstance_1_0(Sequence obj,
              UnmarshallingContext ctx) throws JiBXException {
               
               // if not already set, allocate new instance
               if (obj == null) {
                  obj = new Sequence();
               }
               return obj;
            }
            
            /**
             * Designator is read with no default, so it must be present and come first.
             * Description is optional and may follow it. For example, a lone Description element
             * passes the test but then makes the Designator read throw.
             */
            public static Sequence JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Sequence obj,
              UnmarshallingContext ctx) throws JiBXException {
               
               // push object onto stack
               ctx.pushTrackedObject(obj);
               
               // direct setting of simple field mapped to element
               obj.setDesignator(ctx.parseElementText(null, "Designator"));
               
               // direct setting of simple field mapped to element
               obj.setDescription(ctx.parseElementText(null, "Description", null));
               
               // pop object from stack
               ctx.popObject();
               return obj;
            }
            
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Sequence obj,
              MarshallingContext ctx) throws JiBXException {
               
               // push object onto stack
               ctx.pushObject(obj);
               
               // marshal element mapped to object property
               ctx.element(0, "Designator", obj.getDesignator());
               // Description is written only when set. Designator is always written.
               if (obj.getDescription() != null) ctx.element(0, "Description", obj.getDescription());
               
               // pop object from stack
               ctx.popObject();
            }
         }
         
         /**
          * The only values the Refundable attribute accepts, matched by exact name.
          */
         public static enum Refundable implements Serializable {
            
            Y, N;
         }
      }
   }
   
   /**
    * Per-item price held inside ServicePrice. Its Total attribute is required and Unit is
    * optional. Its children are the currency, BasePrice and optional Taxes, and they may come in
    * any order.
    */
   public static class ItemPrice implements Serializable
   {
      private CurrencyCode currencyCode;
      /**
       * Comes from the BasePrice element's text content, while basePriceAmount comes from that
       * element's Amount attribute. For example, a BasePrice with Amount="100" and text 2 sets the
       * amount to 100 and this field to 2.
       */
      private BigInteger basePriceInteger;
      private BigInteger basePriceAmount;
      private Taxes taxes;
      private BigInteger total;
      private String unit;
      
      public ItemPrice() {}
      
      public CurrencyCode getCurrencyCode() {
         return currencyCode;
      }
      public void setCurrencyCode(CurrencyCode currencyCode) {
         this.currencyCode = currencyCode;
      }
      
      public BigInteger getBasePriceInteger() {
         return basePriceInteger;
      }
      public void setBasePriceInteger(BigInteger basePriceInteger) {
         this.basePriceInteger = basePriceInteger;
      }
      
      public BigInteger getBasePriceAmount() {
         return basePriceAmount;
      }
      public void setBasePriceAmount(BigInteger basePriceAmount) {
         this.basePriceAmount = basePriceAmount;
      }
      
      public Taxes getTaxes() {
         return taxes;
      }
      public void setTaxes(Taxes taxes) {
         this.taxes = taxes;
      }
      
      public BigInteger getTotal() {
         return total;
      }
      public void setTotal(BigInteger total) {
         this.total = total;
      }
      
      public String getUnit() {
         return unit;
      }
      public void setUnit(String unit) {
         this.unit = unit;
      }
      
      public static ItemPrice JiBX_binding_CommonTicketingTypes_newinstance_1_0(ItemPrice obj,
         UnmarshallingContext ctx) throws JiBXException {
         
         // if not already set, allocate new instance
         if (obj == null) {
            obj = new ItemPrice();
         }
         return obj;
      }
      
      /**
       * Attribute pass for ItemPrice. Total has no default and throws when absent, while Unit
       * defaults to null.
       */
      public static ItemPrice JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(ItemPrice obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushTrackedObject(obj);
         
         // direct setting of simple field mapped to attribute
         String tempTotal = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
         obj.setTotal(tempTotal == null ? null : new BigInteger(tempTotal));
         
         // direct setting of simple field mapped to attribute
         obj.setUnit(ctx.attributeText(null, "Unit", null));
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * Accepts the currency, BasePrice and Taxes in any order, throwing on any duplicate. After
       * the loop only the currency and BasePrice are checked, so Taxes may be missing.
       */
      public static ItemPrice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ItemPrice obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // unmarshal object based on field information
         boolean[] JiBX_var_ispresent_member = new boolean[3];
         
         // iterate until all expected elements are found
         while (true) {
            if (((IUnmarshallingContext)ctx).getUnmarshaller(
               "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
               
               // check for duplicate elements
               if (JiBX_var_ispresent_member[0]) {
                  ctx.throwNameException("Duplicate element ", null,
                    "(unknown name, position 0 in binding structure)");
               }
               JiBX_var_ispresent_member[0] = true;
               
               // unmarshal nested object
               CurrencyCode tempCurrencyCode = obj.getCurrencyCode();
               obj.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller(
                  "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(tempCurrencyCode,
                  ctx));
            } else if (((IUnmarshallingContext)ctx).isAt(null, "BasePrice")) {
               
               // check for duplicate elements
               if (JiBX_var_ispresent_member[1]) {
                  ctx.throwNameException("Duplicate element ", null, "BasePrice");
               }
               JiBX_var_ispresent_member[1] = true;
               
               // parse up to start tag for property
               ctx.parseToStartTag(null, "BasePrice");
               
               // direct setting of simple field mapped to attribute
               String tempBasePriceAmount = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
               // Amount has no default, so a BasePrice without it throws.
               obj.setBasePriceAmount(tempBasePriceAmount == null ? null : new BigInteger(tempBasePriceAmount));
               
               // parse past start tag for property
               ctx.parsePastStartTag(null, "BasePrice");
               
               // unmarshal text-only element as character data
               String tempBasePriceInteger = WhitespaceConversions.trim(ctx.parseContentText());
               // The text content is trimmed and parsed as a BigInteger, so non-numeric text
               // throws NumberFormatException.
               obj.setBasePriceInteger(tempBasePriceInteger == null ? null : new BigInteger(
                 tempBasePriceInteger));
               
               // parse past end tag for property
               ctx.parsePastCurrentEndTag(null, "BasePrice");
            } else if (((IUnmarshallingContext)ctx).isAt(null, "Taxes")) {
               
               // check for duplicate elements
               if (JiBX_var_ispresent_member[2]) {
                  ctx.throwNameException("Duplicate element ", null, "Taxes");
               }
               JiBX_var_ispresent_member[2] = true;
               
               // unmarshal optional object
               if (((IUnmarshallingContext)ctx).isAt(null, "Taxes")) {
                  
                  // parse up to start tag for property
                  ctx.parseToStartTag(null, "Taxes");
                  
                  // unmarshal attribute definitions for object
                  obj.setTaxes(Taxes.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Taxes.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxes(),
                    ctx), ctx));
                  
                  // parse past start tag for property
                  ctx.parsePastStartTag(null, "Taxes");
                  
                  // unmarshal nested object
                  obj.setTaxes(Taxes.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getTaxes(),
                    ctx));
                  
                  // parse past end tag for property
                  ctx.parsePastCurrentEndTag(null, "Taxes");
               } else {
                  
                  // set default for missing optional object
                  obj.setTaxes((Taxes)null);
               }
            } else {
               // Stops at the first child that is none of the three, leaving it for the caller,
               // which then expects the end of ItemPrice.
               break;
            }
         }
         
         // check required elements were found
         if (!JiBX_var_ispresent_member[0]) {
            // The currency is checked before BasePrice, so with both missing the currency error is
            // the one reported.
            ctx.throwNameException("Missing required element ", null,
              "(unknown name, position 0 in binding structure)");
         }
         if (!JiBX_var_ispresent_member[1]) {
            ctx.throwNameException("Missing required element ", null, "BasePrice");
         }
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * Total is written without a null test, so it must be set. Unit is written only when
       * non-null.
       */
      @SuppressWarnings("unchecked")
      public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(ItemPrice obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal simple attribute definitions mapped to object
         ctx.attribute(0, "Total", obj.getTotal().toString());
         if (obj.getUnit() != null) ctx.attribute(0, "Unit", obj.getUnit());
         
         // pop object from stack
         ctx.popObject();
      }
      
      /**
       * Writes the currency, then BasePrice, then optional Taxes. The reader accepts any order,
       * but this fixed order is what is produced.
       */
      @SuppressWarnings("unchecked")
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(ItemPrice obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal nested object
         CurrencyCode tempCurrencyCode = obj.getCurrencyCode();
         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(tempCurrencyCode,
           ctx);
         
         // marshal element mapped to object property
         ctx.startTagAttributes(0, "BasePrice");
         ctx.attribute(0, "Amount", obj.getBasePriceAmount().toString());
         ctx.closeStartContent();
         // The BasePrice text comes from basePriceInteger, which must be non-null because toString
         // is called on it.
         ctx.content(obj.getBasePriceInteger().toString());
         ctx.endTag(0, "BasePrice");
         
         // marshal optional object
         if (obj.getTaxes() != null) {
            
            // marshal object mapped to element
            Taxes tempTaxes = obj.getTaxes();
            ctx.startTagAttributes(0, "Taxes");
            Taxes.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(tempTaxes, ctx);
            ctx.closeStartContent();
            Taxes.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempTaxes, ctx);
            ctx.endTag(0, "Taxes");
         }
         
         // pop object from stack
         ctx.popObject();
      }
      
      /**
       * Same shape as the coupon-level Taxes but a separate type, whose Tax has no Refundable. Its
       * list goes through adapter methods unmarshal_1_17 and marshal_1_21 instead of the outer
       * ones.
       */
      public static class Taxes implements Serializable
      {
         private List<Tax> taxList = new ArrayList<Tax>();
         private BigInteger amount;
         
         public Taxes() {}
         
         public List<Tax> getTaxList() {
            return taxList;
         }
         public void setTaxList(List<Tax> taxList) {
            this.taxList = taxList;
         }
         
         public BigInteger getAmount() {
            return amount;
         }
         public void setAmount(BigInteger amount) {
            this.amount = amount;
         }
         
         public static Taxes JiBX_binding_CommonTicketingTypes_newinstance_1_0(Taxes obj,
            UnmarshallingContext ctx) throws JiBXException {
            
            // if not already set, allocate new instance
            if (obj == null) {
               obj = new Taxes();
            }
            return obj;
         }
         
         public static Taxes JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Taxes obj,
           UnmarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushTrackedObject(obj);
            
            // direct setting of simple field mapped to attribute
            String tempAmount = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
            obj.setAmount(tempAmount == null ? null : new BigInteger(tempAmount));
            
            // pop object from stack
            ctx.popObject();
            return obj;
         }
         
         public static Taxes JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Taxes obj,
           UnmarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushObject(obj);
            
            // unmarshal array mapped to adjacent elements
            List<Tax> tempTaxList;
            // Uses the same test_1_16 as the outer Taxes to decide whether a Tax run starts. When
            // it does not, the list becomes null.
            if (!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_16(ctx)) {
               tempTaxList = null;
            } else {
               List<Tax> tempTaxList0 = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxList(),
                 ctx);
               tempTaxList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_17(tempTaxList0,
                 ctx);
            }
            obj.setTaxList(tempTaxList);
            
            // pop object from stack
            ctx.popObject();
            return obj;
         }
         
         public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Taxes obj,
           MarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushObject(obj);
            
            // marshal simple attribute definitions mapped to object
            ctx.attribute(0, "Amount", obj.getAmount().toString());
            
            // pop object from stack
            ctx.popObject();
         }
         
         public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Taxes obj,
           MarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushObject(obj);
            
            // marshal array mapped to adjacent elements
            List<Tax> tempTaxList = obj.getTaxList();
            // A null list writes nothing; otherwise marshal_1_21 writes this Tax type.
            if (tempTaxList != null) JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_21(tempTaxList,
              ctx);
            
            // pop object from stack
            ctx.popObject();
         }
         
         /**
          * Tax line inside an ItemPrice. It has only a required Amount attribute and the optional
          * designator pair.
          */
         public static class Tax implements Serializable
         {
            private Sequence designator;
            private BigInteger amount;
            
            public Tax() {}
            
            public Sequence getDesignator() {
               return designator;
            }
            public void setDesignator(Sequence designator) {
               this.designator = designator;
            }
            
            public BigInteger getAmount() {
               return amount;
            }
            public void setAmount(BigInteger amount) {
               this.amount = amount;
            }
            
            public static Tax JiBX_binding_CommonTicketingTypes_newinstance_1_0(Tax obj,
               UnmarshallingContext ctx) throws JiBXException {
               
               // if not already set, allocate new instance
               if (obj == null) {
                  obj = new Tax();
               }
               return obj;
            }
            
            /**
             * Amount is read without a default, so its absence throws. No Refundable attribute is
             * read here.
             */
            public static Tax JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Tax obj,
              UnmarshallingContext ctx) throws JiBXException {
               
               // push object onto stack
               ctx.pushTrackedObject(obj);
               
               // direct setting of simple field mapped to attribute
               String tempAmount = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
               obj.setAmount(tempAmount == null ? null : new BigInteger(tempAmount));
               
               // pop object from stack
               ctx.popObject();
               return obj;
            }
            
            public static Tax JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Tax obj,
              UnmarshallingContext ctx) throws JiBXException {
               
               // push object onto stack
               ctx.pushObject(obj);
               
               // unmarshal optional sequence mapped to adjacent elements
               Sequence tempSequence;
               // Same rule as the outer Tax: the pair is read only when the cursor is at
               // Designator or Description.
               if (!Sequence.JiBX_binding_CommonTicketingTypes_test_1_0(ctx)) {
                  tempSequence = null;
               } else {
                  tempSequence = obj.getDesignator();
                  tempSequence = Sequence.JiBX_binding_CommonTicketingTypes_newinstance_1_0(tempSequence,
                    ctx);
                  tempSequence = Sequence.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(tempSequence,
                    ctx);
               }
               obj.setDesignator(tempSequence);
               
               // pop object from stack
               ctx.popObject();
               return obj;
            }
            
            /**
             * Writes only Amount, dereferencing it unconditionally.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Tax obj,
              MarshallingContext ctx) throws JiBXException {
               
               // push object onto stack
               ctx.pushObject(obj);
               
               // marshal simple attribute definitions mapped to object
               ctx.attribute(0, "Amount", obj.getAmount().toString());
               
               // pop object from stack
               ctx.popObject();
            }
            
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Tax obj,
              MarshallingContext ctx) throws JiBXException {
               
               // push object onto stack
               ctx.pushObject(obj);
               
               // marshal optional sequence mapped to adjacent elements
               Sequence tempSequence = obj.getDesignator();
               if (tempSequence != null) Sequence.JiBX_binding_CommonTicketingTypes_marshal_1_0(tempSequence,
                 ctx);
               
               // pop object from stack
               ctx.popObject();
            }
            
            /**
             * Same Designator/Description pair as the outer Sequence, kept as a separate type for
             * this Tax.
             */
            public static class Sequence implements Serializable
            {
               private String designator;
               private String description;
               
               public Sequence() {}
               
               public String getDesignator() {
                  return designator;
               }
               public void setDesignator(String designator) {
                  this.designator = designator;
               }
               
               public String getDescription() {
                  return description;
               }
               public void setDescription(String description) {
                  this.description = description;
               }
               
               public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx)
                  throws JiBXException {
                  // True when the cursor is at either element, although Designator is the one
                  // unmarshal requires first.
                  return ctx.isAt(null, "Designator") || ctx.isAt(null, "Description");
               }
               
               public static Sequence JiBX_binding_CommonTicketingTypes_newinstance_1_0(Sequence obj,
                 UnmarshallingContext ctx) throws JiBXException {
                  
                  // if not already set, allocate new instance
                  if (obj == null) {
                     obj = new Sequence();
                  }
                  return obj;
               }
               
               /**
                * Designator is required and must come first; Description is optional after it.
                */
               public static Sequence JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Sequence obj,
                 UnmarshallingContext ctx) throws JiBXException {
                  
                  // push object onto stack
                  ctx.pushTrackedObject(obj);
                  
                  // direct setting of simple field mapped to element
                  obj.setDesignator(ctx.parseElementText(null, "Designator"));
                  
                  // direct setting of simple field mapped to element
                  obj.setDescription(ctx.parseElementText(null, "Description", null));
                  
                  // pop object from stack
                  ctx.popObject();
                  return obj;
               }
               
               public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Sequence obj,
                 MarshallingContext ctx) throws JiBXException {
                  
                  // push object onto stack
                  ctx.pushObject(obj);
                  
                  // marshal element mapped to object property
                  ctx.element(0, "Designator", obj.getDesignator());
                  // Description is written only when set, so it round-trips with the reader's null
                  // default.
                  if (obj.getDescription() != null) ctx.element(0, "Description", obj.getDescription
                    ());
                  
                  // pop object from stack
                  ctx.popObject();
               }
            }
         }
      }
   }
   
   /**
    * Commission element with a required Type attribute and plain text content.
    */
   public static class Commission implements Serializable
   {
      private String string;
      private String type;
      
      public Commission() {}
      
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
      
      public static Commission JiBX_binding_CommonTicketingTypes_newinstance_1_0(Commission obj,
         UnmarshallingContext ctx) throws JiBXException {
         
         // if not already set, allocate new instance
         if (obj == null) {
            obj = new Commission();
         }
         return obj;
      }
      
      /**
       * Type uses the two-argument attributeText, so a Commission without it throws. The value is
       * stored untrimmed.
       */
      public static Commission JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Commission obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushTrackedObject(obj);
         
         // direct setting of simple field mapped to attribute
         obj.setType(ctx.attributeText(null, "Type"));
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * Reads the element's text content as-is, without trimming, unlike the numeric fields.
       */
      public static Commission JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Commission obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // unmarshal text-only element as character data
         obj.setString(ctx.parseContentText());
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * Writes Type with no null test, matching its required read.
       */
      public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Commission obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal simple attribute definitions mapped to object
         ctx.attribute(0, "Type", obj.getType());
         
         // pop object from stack
         ctx.popObject();
      }
      
      /**
       * Writes the text content as character data between the Commission tags.
       */
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Commission obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal text-only element as character data
         ctx.content(obj.getString());
         
         // pop object from stack
         ctx.popObject();
      }
   }
   
   /**
    * A list of text items held inside a wrapper element, nested under the DescriptionDetails tags.
    */
   public static class DescriptionDetails implements Serializable
   {
      private List<String> textList = new ArrayList<String>();
      
      public DescriptionDetails() {}
      
      public List<String> getTextList() {
         return textList;
      }
      public void setTextList(List<String> textList) {
         this.textList = textList;
      }
      
      public static DescriptionDetails JiBX_binding_CommonTicketingTypes_newinstance_1_0(
         DescriptionDetails obj, UnmarshallingContext ctx) throws JiBXException {
         
         // if not already set, allocate new instance
         if (obj == null) {
            obj = new DescriptionDetails();
         }
         return obj;
      }
      
      /**
       * Unlike the adjacent-element lists, this one has no presence test: the adapter is always
       * called to read the wrapper and its items.
       */
      public static DescriptionDetails JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
        DescriptionDetails obj, UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushTrackedObject(obj);
         
         // unmarshal array mapped to items in a wrapper element
         List<String> tempTextList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(),
           ctx);
         // The result of unmarshal_1_11 replaces the list, so the field holds whatever the adapter
         // returns.
         tempTextList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_11(tempTextList,
           ctx);
         obj.setTextList(tempTextList);
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * Hands the text list straight to the adapter's marshal_1_13 with no null test.
       */
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(DescriptionDetails obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal array mapped to items in a wrapper element
         JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_13(obj.getTextList(),
           ctx);
         
         // pop object from stack
         ctx.popObject();
      }
   }
   
   /**
    * Association block: an optional TicketNumber element followed by an optional run of CouponData
    * entries.
    */
   public static class Association implements Serializable
   {
      private BigInteger ticketNumber;
      private List<CouponData> couponDataList = new ArrayList<CouponData>();
      
      public Association() {}
      
      public BigInteger getTicketNumber() {
         return ticketNumber;
      }
      public void setTicketNumber(BigInteger ticketNumber) {
         this.ticketNumber = ticketNumber;
      }
      
      public List<CouponData> getCouponDataList() {
         return couponDataList;
      }
      public void setCouponDataList(List<CouponData> couponDataList) {
         this.couponDataList = couponDataList;
      }
      
      public static Association JiBX_binding_CommonTicketingTypes_newinstance_1_0(Association obj,
         UnmarshallingContext ctx) throws JiBXException {
         
         // if not already set, allocate new instance
         if (obj == null) {
            obj = new Association();
         }
         return obj;
      }
      
      /**
       * Reads TicketNumber first, then tests for the CouponData run, and that order must match
       * marshal.
       */
      public static Association JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Association obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushTrackedObject(obj);
         
         // direct setting of simple field mapped to element
         String tempTicketNumber = WhitespaceConversions.trim(ctx.parseElementText(null, "TicketNumber",
           null));
         // TicketNumber defaults to null when absent. When present, its trimmed text must parse as
         // a BigInteger.
         obj.setTicketNumber(tempTicketNumber == null ? null : new BigInteger(tempTicketNumber));
         
         // unmarshal array mapped to adjacent elements
         List<CouponData> tempCouponDataList;
         // The adapter's test_1_18 decides whether a CouponData run starts. When it does not, the
         // list becomes null rather than empty.
         if (!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_18(ctx)) {
            tempCouponDataList = null;
         } else {
            List<CouponData> tempCouponDataList0 = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCouponDataList(),
              ctx);
            tempCouponDataList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_19(tempCouponDataList0,
              ctx);
         }
         obj.setCouponDataList(tempCouponDataList);
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * Writes TicketNumber only when set, then the coupon data list through marshal_1_23 when
       * non-null.
       */
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Association obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal simple element definitions mapped to object
         if (obj.getTicketNumber() != null) ctx.element(0, "TicketNumber", obj.getTicketNumber().toString
           ());
         
         // marshal array mapped to adjacent elements
         List<CouponData> tempCouponDataList = obj.getCouponDataList();
         if (tempCouponDataList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_23(tempCouponDataList,
              ctx);
         }
         
         // pop object from stack
         ctx.popObject();
      }
      
      /**
       * One associated coupon. Its attributes (CouponNumber, BoardingPoint, OFFPoint) are all
       * optional, and its content is a wrapped list of flights.
       */
      public static class CouponData implements Serializable
      {
         private List<Flight> flightList = new ArrayList<Flight>();
         private BigInteger couponNumber;
         private String boardingPoint;
         private String OFFPoint;
         
         public CouponData() {}
         
         public List<Flight> getFlightList() {
            return flightList;
         }
         public void setFlightList(List<Flight> flightList) {
            this.flightList = flightList;
         }
         
         public BigInteger getCouponNumber() {
            return couponNumber;
         }
         public void setCouponNumber(BigInteger couponNumber) {
            this.couponNumber = couponNumber;
         }
         
         public String getBoardingPoint() {
            return boardingPoint;
         }
         public void setBoardingPoint(String boardingPoint) {
            this.boardingPoint = boardingPoint;
         }
         
         public String getOFFPoint() {
            return OFFPoint;
         }
         public void setOFFPoint(String OFFPoint) {
            this.OFFPoint = OFFPoint;
         }
         
         public static CouponData JiBX_binding_CommonTicketingTypes_newinstance_1_0(CouponData obj,
            UnmarshallingContext ctx) throws JiBXException {
            
            // if not already set, allocate new instance
            if (obj == null) {
               obj = new CouponData();
            }
            return obj;
         }
         
         /**
          * Every attribute here passes a null default, so an absent attribute simply leaves the
          * field null.
          */
         public static CouponData JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(CouponData obj,
           UnmarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushTrackedObject(obj);
            
            // direct setting of simple field mapped to attribute
            String tempCouponNumber = WhitespaceConversions.trim(ctx.attributeText(null, "CouponNumber",
              null));
            obj.setCouponNumber(tempCouponNumber == null ? null : new BigInteger(tempCouponNumber));
            
            // direct setting of simple field mapped to attribute
            obj.setBoardingPoint(ctx.attributeText(null, "BoardingPoint", null));
            
            // direct setting of simple field mapped to attribute
            obj.setOFFPoint(ctx.attributeText(null, "OFFPoint", null));
            
            // pop object from stack
            ctx.popObject();
            return obj;
         }
         
         /**
          * The flight list is always read through the adapter's unmarshal_1_18, with no presence
          * test, because it sits inside a wrapper element.
          */
         public static CouponData JiBX_binding_CommonTicketingTypes_unmarshal_1_0(CouponData obj,
           UnmarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushObject(obj);
            
            // unmarshal array mapped to items in a wrapper element
            List<Flight> tempFlightList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFlightList(),
              ctx);
            tempFlightList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_18(tempFlightList,
              ctx);
            obj.setFlightList(tempFlightList);
            
            // pop object from stack
            ctx.popObject();
            return obj;
         }
         
         /**
          * Each attribute is written only when non-null, mirroring the optional reads.
          */
         public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(CouponData obj,
           MarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushObject(obj);
            
            // marshal simple attribute definitions mapped to object
            if (obj.getCouponNumber() != null) ctx.attribute(0, "CouponNumber", obj.getCouponNumber().
              toString());
            if (obj.getBoardingPoint() != null) ctx.attribute(0, "BoardingPoint", obj.getBoardingPoint());
            if (obj.getOFFPoint() != null) ctx.attribute(0, "OFFPoint", obj.getOFFPoint());
            
            // pop object from stack
            ctx.popObject();
         }
         
         public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(CouponData obj,
           MarshallingContext ctx) throws JiBXException {
            
            // push object onto stack
            ctx.pushObject(obj);
            
            // marshal array mapped to items in a wrapper element
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_22(obj.getFlightList(),
              ctx);
            
            // pop object from stack
            ctx.popObject();
         }
         
         /**
          * One flight inside CouponData. Departure, Arrival and Carrier are required, and
          * OperatingCarrier and ClassOfService are optional. All five go through mappings
          * registered by class name.
          */
         public static class Flight implements Serializable
         {
            private Departure departure;
            private Arrival arrival;
            private CarrierType carrier;
            private OperatingCarrier operatingCarrier;
            private ClassOfService classOfService;
            
            public Flight() {}
            
            public Departure getDeparture() {
               return departure;
            }
            public void setDeparture(Departure departure) {
               this.departure = departure;
            }
            
            public Arrival getArrival() {
               return arrival;
            }
            public void setArrival(Arrival arrival) {
               this.arrival = arrival;
            }
            
            public CarrierType getCarrier() {
               return carrier;
            }
            public void setCarrier(CarrierType carrier) {
               this.carrier = carrier;
            }
            
            public OperatingCarrier getOperatingCarrier() {
               return operatingCarrier;
            }
            public void setOperatingCarrier(OperatingCarrier operatingCarrier) {
               this.operatingCarrier = operatingCarrier;
            }
            
            public ClassOfService getClassOfService() {
               return classOfService;
            }
            public void setClassOfService(ClassOfService classOfService) {
               this.classOfService = classOfService;
            }
            
            public static Flight JiBX_binding_CommonTicketingTypes_newinstance_1_0(Flight obj,
               UnmarshallingContext ctx) throws JiBXException {
               
               // if not already set, allocate new instance
               if (obj == null) {
                  obj = new Flight();
               }
               return obj;
            }
            
            /**
             * Departure, Arrival and Carrier are unmarshalled unconditionally and in that order.
             * The two optional parts follow, each tested with its mapping's isPresent.
             */
            public static Flight JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Flight obj,
              UnmarshallingContext ctx) throws JiBXException {
               
               // push object onto stack
               ctx.pushTrackedObject(obj);
               
               // unmarshal nested object
               Departure tempDeparture = obj.getDeparture();
               obj.setDeparture((Departure)((IUnmarshallingContext)ctx).getUnmarshaller(
                  "com.evtavan.farelogix.ws.CommonTypes.Departure").unmarshal(tempDeparture, ctx));
               
               // unmarshal nested object
               Arrival tempArrival = obj.getArrival();
               obj.setArrival((Arrival)((IUnmarshallingContext)ctx).getUnmarshaller(
                  "com.evtavan.farelogix.ws.CommonTypes.Arrival").unmarshal(tempArrival, ctx));
               
               // unmarshal nested object
               CarrierType tempCarrier = obj.getCarrier();
               obj.setCarrier((CarrierType)((IUnmarshallingContext)ctx).getUnmarshaller(
                  "com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").unmarshal(tempCarrier,
                  ctx));
               
               // unmarshal optional object
               OperatingCarrier tempOperatingCarrier;
               // When OperatingCarrier is absent, the field is set to null, replacing any value in
               // a reused flight.
               if (!((IUnmarshallingContext)ctx).getUnmarshaller(
                  "com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").isPresent(ctx)) {
                  
                  // set default for missing optional object
                  tempOperatingCarrier = null;
               } else {
                  OperatingCarrier tempOperatingCarrier0 = obj.getOperatingCarrier();
                  tempOperatingCarrier = (OperatingCarrier)((IUnmarshallingContext)ctx).getUnmarshaller(
                     "com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").unmarshal(
                     tempOperatingCarrier0, ctx);
               }
               obj.setOperatingCarrier(tempOperatingCarrier);
               
               // unmarshal optional object
               ClassOfService tempClassOfService;
               // ClassOfService is tested last, so it must follow OperatingCarrier, or Carrier
               // when there is no OperatingCarrier.
               if (!((IUnmarshallingContext)ctx).getUnmarshaller(
                  "com.evtavan.farelogix.ws.CommonTypes.ClassOfService").isPresent(ctx)) {
                  
                  // set default for missing optional object
                  tempClassOfService = null;
               } else {
                  ClassOfService tempClassOfService0 = obj.getClassOfService();
                  tempClassOfService = (ClassOfService)((IUnmarshallingContext)ctx).getUnmarshaller(
                     "com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(tempClassOfService0,
                     ctx);
               }
               obj.setClassOfService(tempClassOfService);
               
               // pop object from stack
               ctx.popObject();
               return obj;
            }
            
            /**
             * Writes the five parts in the read order, skipping only the two optional ones when
             * null.
             */
            @SuppressWarnings("unchecked")
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Flight obj,
              MarshallingContext ctx) throws JiBXException {
               
               // push object onto stack
               ctx.pushObject(obj);
               
               // marshal nested object
               Departure tempDeparture = obj.getDeparture();
               ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").marshal(tempDeparture,
                 ctx);
               
               // marshal nested object
               Arrival tempArrival = obj.getArrival();
               ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").marshal(tempArrival,
                 ctx);
               
               // marshal nested object
               CarrierType tempCarrier = obj.getCarrier();
               ((IMarshallingContext)ctx).getMarshaller(
                  "com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").marshal(tempCarrier,
                  ctx);
               
               // marshal optional object
               if (obj.getOperatingCarrier() != null) {
                  
                  // marshal nested object
                  OperatingCarrier tempOperatingCarrier = obj.getOperatingCarrier();
                  ((IMarshallingContext)ctx).getMarshaller(
                     "com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").marshal(
                     tempOperatingCarrier, ctx);
               }
               
               // marshal optional object
               if (obj.getClassOfService() != null) {
                  
                  // marshal nested object
                  ClassOfService tempClassOfService = obj.getClassOfService();
                  ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(
                     tempClassOfService, ctx);
               }
               
               // pop object from stack
               ctx.popObject();
            }
         }
      }
   }
   
   /**
    * Reference to another document. All three children are required on read and written
    * unconditionally.
    */
   public static class InReferenceTo implements Serializable
   {
      private BigInteger docNumber;
      private String docIssuePlace;
      private Date docIssueDate;
      
      public InReferenceTo() {}
      
      public BigInteger getDocNumber() {
         return docNumber;
      }
      public void setDocNumber(BigInteger docNumber) {
         this.docNumber = docNumber;
      }
      
      public String getDocIssuePlace() {
         return docIssuePlace;
      }
      public void setDocIssuePlace(String docIssuePlace) {
         this.docIssuePlace = docIssuePlace;
      }
      
      public Date getDocIssueDate() {
         return docIssueDate;
      }
      public void setDocIssueDate(Date docIssueDate) {
         this.docIssueDate = docIssueDate;
      }
      
      public static InReferenceTo JiBX_binding_CommonTicketingTypes_newinstance_1_0(
         InReferenceTo obj, UnmarshallingContext ctx) throws JiBXException {
         
         // if not already set, allocate new instance
         if (obj == null) {
            obj = new InReferenceTo();
         }
         return obj;
      }
      
      /**
       * Reads DocNumber, DocIssuePlace and DocIssueDate in that order, each with no default, so
       * any missing element throws.
       */
      public static InReferenceTo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
        InReferenceTo obj, UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushTrackedObject(obj);
         
         // direct setting of simple field mapped to element
         String tempDocNumber = WhitespaceConversions.trim(ctx.parseElementText(null, "DocNumber"));
         // DocNumber's trimmed text must be a base-10 integer, or new BigInteger throws
         // NumberFormatException.
         obj.setDocNumber(tempDocNumber == null ? null : new BigInteger(tempDocNumber));
         
         // direct setting of simple field mapped to element
         obj.setDocIssuePlace(ctx.parseElementText(null, "DocIssuePlace"));
         
         // direct setting of simple field mapped to element
         String tempDocIssueDate = WhitespaceConversions.trim(ctx.parseElementText(null, "DocIssueDate"));
         // DocIssueDate's trimmed text is converted with Utility.deserializeSqlDate, the
         // counterpart of the serialize call in marshal.
         obj.setDocIssueDate(tempDocIssueDate == null ? null : Utility.deserializeSqlDate(tempDocIssueDate));
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * Writes all three elements. DocNumber is dereferenced with toString, so it must be
       * non-null.
       */
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(InReferenceTo obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal simple element definitions mapped to object
         ctx.element(0, "DocNumber", obj.getDocNumber().toString());
         ctx.element(0, "DocIssuePlace", obj.getDocIssuePlace());
         ctx.element(0, "DocIssueDate", Utility.serializeSqlDate(obj.getDocIssueDate()));
         
         // pop object from stack
         ctx.popObject();
      }
   }
   
   /**
    * Endorsement text with a required Type attribute whose only accepted value is A.
    */
   public static class Endorsement implements Serializable
   {
      private String string;
      private Type type;
      
      public Endorsement() {}
      
      public String getString() {
         return string;
      }
      public void setString(String string) {
         this.string = string;
      }
      
      public Type getType() {
         return type;
      }
      public void setType(Type type) {
         this.type = type;
      }
      
      public static Endorsement JiBX_binding_CommonTicketingTypes_newinstance_1_0(Endorsement obj,
         UnmarshallingContext ctx) throws JiBXException {
         
         // if not already set, allocate new instance
         if (obj == null) {
            obj = new Endorsement();
         }
         return obj;
      }
      
      public static Endorsement JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Endorsement obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushTrackedObject(obj);
         
         // unmarshal attribute definitions for object
         String tempType = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
         // After trimming, Type must be exactly A; any other text throws IllegalArgumentException
         // from valueOf.
         obj.setType(tempType == null ? null : Type.valueOf(tempType));
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * The text content is stored untrimmed.
       */
      public static Endorsement JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Endorsement obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // unmarshal text-only element as character data
         obj.setString(ctx.parseContentText());
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * Type is dereferenced with name(), so an endorsement must have its type set before writing.
       */
      public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Endorsement obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal attribute definitions for object
         ctx.attribute(0, "Type", obj.getType().name());
         
         // pop object from stack
         ctx.popObject();
      }
      
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Endorsement obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal text-only element as character data
         ctx.content(obj.getString());
         
         // pop object from stack
         ctx.popObject();
      }
      
      /**
       * Type's single constant A is the only value that round-trips through valueOf and name().
       */
      public static enum Type implements Serializable {
         
         A;
      }
   }
   
   /**
    * Holds the optional NBDA and NADA parts, read and written in that order through their
    * registered mappings.
    */
   public static class Validity implements Serializable
   {
      private NBDA NBDA;
      private NADA NADA;
      
      public Validity() {}
      
      public NBDA getNBDA() {
         return NBDA;
      }
      /**
       * The parameter is named differently because the field shares the type's name. In this
       * assignment, the simple name refers to the field.
       */
      public void setNBDA(NBDA nBDA) {
         NBDA = nBDA;
      }
      
      public NADA getNADA() {
         return NADA;
      }
      public void setNADA(NADA nADA) {
         NADA = nADA;
      }
      
      public static Validity JiBX_binding_CommonTicketingTypes_newinstance_1_0(Validity obj,
         UnmarshallingContext ctx) throws JiBXException {
         
         // if not already set, allocate new instance
         if (obj == null) {
            obj = new Validity();
         }
         return obj;
      }
      
      /**
       * Tests for NBDA and then NADA, each through its mapping's isPresent. A missing part is set
       * to null, replacing any reused value.
       */
      public static Validity JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Validity obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushTrackedObject(obj);
         
         // unmarshal optional object
         NBDA tempNBDA;
         if (!((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTicketingTypes.NBDA").isPresent(ctx)) {
            
            // set default for missing optional object
            tempNBDA = null;
         } else {
            NBDA tempNBDA0 = obj.getNBDA();
            tempNBDA = (NBDA)((IUnmarshallingContext)ctx).getUnmarshaller(
               "com.evtavan.farelogix.ws.CommonTicketingTypes.NBDA").unmarshal(tempNBDA0, ctx);
         }
         obj.setNBDA(tempNBDA);
         
         // unmarshal optional object
         NADA tempNADA;
         if (!((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTicketingTypes.NADA").isPresent(ctx)) {
            
            // set default for missing optional object
            tempNADA = null;
         } else {
            NADA tempNADA0 = obj.getNADA();
            tempNADA = (NADA)((IUnmarshallingContext)ctx).getUnmarshaller(
               "com.evtavan.farelogix.ws.CommonTicketingTypes.NADA").unmarshal(tempNADA0, ctx);
         }
         obj.setNADA(tempNADA);
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * Writes NBDA and then NADA, each only when non-null.
       */
      @SuppressWarnings("unchecked")
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Validity obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal optional object
         if (obj.getNBDA() != null) {
            
            // marshal object mapped to element
            NBDA tempNBDA = obj.getNBDA();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NBDA").marshal(tempNBDA,
              ctx);
         }
         
         // marshal optional object
         if (obj.getNADA() != null) {
            
            // marshal object mapped to element
            NADA tempNADA = obj.getNADA();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NADA").marshal(tempNADA,
              ctx);
         }
         
         // pop object from stack
         ctx.popObject();
      }
   }
   
   /**
    * Holds at most one of Operator or CarrierCode. choiceSelect records which one was set, and
    * marshal writes only that one.
    */
   public static class Choice implements Serializable
   {
      /**
       * A value of -1 means no branch has been selected yet. OPERATOR_CHOICE and
       * CARRIER_CODE_CHOICE are the only other values the setters store.
       */
      private int choiceSelect = -1;
      private static final int OPERATOR_CHOICE = 0;
      private static final int CARRIER_CODE_CHOICE = 1;
      private String operator;
      private String carrierCode;
      
      /**
       * For example, with a new Choice, setOperator stores 0. Calling setOperator again is allowed
       * because 0 equals 0, but setCarrierCode then throws IllegalStateException, since 0 is not
       * 1. After clearChoiceSelect, setCarrierCode succeeds and stores 1.
       */
      private void setChoiceSelect(int newChoice) {
         
         // ensure only one choice is set
         if (choiceSelect == -1) {
            choiceSelect = newChoice;
         } else if (choiceSelect != newChoice) {
            throw new IllegalStateException(
              "Need to call clearChoiceSelect() before changing existing choice");
         }
      }
      
      /**
       * Resets only the selection. The operator and carrierCode fields keep their values, so a
       * getter can still return the old text, but marshal no longer writes it.
       */
      public void clearChoiceSelect() {
         choiceSelect = -1;
      }
      
      public Choice() {}
      
      /**
       * True only when the selection is Operator, regardless of whether operator itself is null.
       */
      public boolean ifOperator() {
         return choiceSelect == OPERATOR_CHOICE;
      }
      
      public String getOperator() {
         return operator;
      }
      public void setOperator(String operator) {
         setChoiceSelect(OPERATOR_CHOICE);
         this.operator = operator;
      }
      
      public boolean ifCarrierCode() {
         return choiceSelect == CARRIER_CODE_CHOICE;
      }
      
      public String getCarrierCode() {
         return carrierCode;
      }
      /**
       * The selection is recorded before the value is assigned. If the selection check throws,
       * carrierCode is left unchanged.
       */
      public void setCarrierCode(String carrierCode) {
         setChoiceSelect(CARRIER_CODE_CHOICE);
         this.carrierCode = carrierCode;
      }
      
      public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx)
         throws JiBXException {
         // Used by the coupon reader as a presence check before the choice is read.
         return ctx.isAt(null, "Operator") || ctx.isAt(null, "CarrierCode");
      }
      
      public static Choice JiBX_binding_CommonTicketingTypes_newinstance_1_0(Choice obj,
         UnmarshallingContext ctx) throws JiBXException {
         
         // if not already set, allocate new instance
         if (obj == null) {
            obj = new Choice();
         }
         return obj;
      }
      
      /**
       * Reads whichever element is at the cursor, with no default, so its text is required. On a
       * reused Choice with the other branch already selected, the setter throws
       * IllegalStateException.
       */
      public static Choice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Choice obj,
        UnmarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushTrackedObject(obj);
         
         // unmarshal choice mapped to adjacent elements
         if (ctx.isAt(null, "Operator")) {
            obj.setOperator(ctx.parseElementText(null, "Operator"));
         } else if (ctx.isAt(null, "CarrierCode")) {
            obj.setCarrierCode(ctx.parseElementText(null, "CarrierCode"));
         }
         
         // pop object from stack
         ctx.popObject();
         return obj;
      }
      
      /**
       * The two checks are exclusive because choiceSelect holds one value, so at most one element
       * is written.
       */
      public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Choice obj,
        MarshallingContext ctx) throws JiBXException {
         
         // push object onto stack
         ctx.pushObject(obj);
         
         // marshal choice mapped to adjacent elements
         if (obj.ifOperator()) ctx.element(0, "Operator", obj.getOperator());
         if (obj.ifCarrierCode()) ctx.element(0, "CarrierCode", obj.getCarrierCode());
         
         // pop object from stack
         ctx.popObject();
      }
   }
   
   /**
    * The CouponStatus attribute values, matched by exact constant name through valueOf on read and
    * written back with name().
    */
   public static enum CouponStatus implements Serializable {
      
      A, C, E, F, G, I, L, N, O, P, R, S, T, U, V, X, Z;
   }
}
