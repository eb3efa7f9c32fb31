package com.evtavan.farelogix.ws.CommonTicketingTypes;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType;
import com.evtavan.farelogix.ws.CommonTypes.FiledIn;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds one ticket image bound to XML by JiBX; the static unmarshal method fills an existing
 * instance from a stream positioned at its first child element, so field order there must match
 * the element order of the document.
 */
public class TicketImage implements Serializable, IUnmarshallable,IMarshallable
{

    private PNRIdentification PNRIdentification;
    private FCICode FCICode;
    private FiledIn fareGroupTravelerGroupPriceBaseFareFiledIn;
    private NetRemit fareGroupTravelerGroupPriceNetRemit;
    private InstantPurchase fareGroupTravelerGroupInstantPurchase;
    private Penalty fareGroupTravelerGroupPenalty;
    private TicketByDate fareGroupTravelerGroupTicketByDate;
    private ChangeOfDay fareGroupTravelerGroupChangeOfDay;
    private RefundAuthNumber refundAuthNumber;
    private WaiverCode waiverCode;

    public enum FareIndicator implements Serializable {
        F,
        R,
        I,
        Y,
        U,
        W
    }

    public enum FMS2Itin implements Serializable {
        Y,
        N
    }

    public enum Distributor implements Serializable {
        ATPCO,
        SITA,
        IATA,
        CONSOLIDATOR,
        AIRLINE
    }

    /**
     * Reads the ticket image elements from the context into the given instance.
     */
    public static TicketImage JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (TicketImage instance, UnmarshallingContext ctx)
           throws JiBXException {
        
        // The instance is pushed so nested unmarshallers can see it as their parent; every exit
        // path must reach popObject at the end, and an exception thrown midway leaves it on the
        // context stack.
        ctx.pushObject(instance);
        // TktType is required: parseToStartTag throws JiBXException if the next element is
        // anything else, so this element must come first inside the ticket image.
        ctx.parseToStartTag(null, "TktType");
        
        // The two-argument attributeText form makes Code mandatory and throws when it is absent,
        // unlike the three-argument calls below that return the supplied null default.
        String tktTypeCode = ctx.attributeText(null, "Code");
        instance.setTktTypeCode(tktTypeCode);
        
        // The value is trimmed before valueOf because enum lookup is exact and case-sensitive; any
        // value other than F, R, I, Y, U or W throws IllegalArgumentException rather than
        // JiBXException.
        String fareIndicator = WhitespaceConversions.trim(ctx.attributeText(null, "FareIndicator"));
        instance.setTktTypeFareIndicator(fareIndicator == null ? null : FareIndicator.valueOf(fareIndicator));
        
        // Attributes can only be read while the parser sits on the start tag, so all attribute
        // reads for TktType must happen before this call.
        ctx.parsePastStartTag(null, "TktType"); // skip open tag 
        
        String tktTypeString = ctx.parseContentText();
        instance.setTktTypeString(tktTypeString);
        ctx.parsePastCurrentEndTag(null, "TktType");

        TicketIdentification tmpTicketIdentification = instance.getTicketIdentification();
        // TicketIdentification is unmarshalled without an isPresent check, so the element is
        // mandatory here and its absence surfaces as an error from that unmarshaller.
        tmpTicketIdentification = (TicketIdentification) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification").unmarshal(tmpTicketIdentification, ctx);
        instance.setTicketIdentification(tmpTicketIdentification);

        // VoidByDate uses the two-argument parseElementText, so it is required;
        // Utility.deserializeDateTime expects an xs:dateTime lexical form and throws JiBXException
        // on anything else.
        String voidByDate = WhitespaceConversions.trim(ctx.parseElementText(null, "VoidByDate"));
        instance.setVoidByDate(voidByDate == null ? null : Utility.deserializeDateTime(voidByDate));

        // Optional child: isPresent peeks at the current start tag, and when it is absent the
        // field is set to null, discarding any value the instance already held.
        PNRIdentification tmpPNRIdentification = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PNRIdentification").isPresent(ctx)
            ? (PNRIdentification) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PNRIdentification").unmarshal(instance.getPNRIdentification(), ctx) : null;
        instance.setPNRIdentification(tmpPNRIdentification);
        
        FCICode tmpFCICode = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode").isPresent(ctx)
            ? (FCICode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode").unmarshal(instance.getFCICode(), ctx) : null;
        instance.setFCICode(tmpFCICode);

        Traveler tmpTraveler = instance.getTraveler();
        tmpTraveler = (Traveler) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler").unmarshal(tmpTraveler, ctx);
        instance.setTraveler(tmpTraveler);

        // Optional repeated group: when the presence test fails the list becomes null, not empty,
        // so callers must handle a null list as well as an empty one.
        java.util.List frequentTravelerGroupList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_28(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_112(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFrequentTravelerGroupList(), ctx), ctx);
        instance.setFrequentTravelerGroupList(frequentTravelerGroupList);

        Itinerary tmpItinerary = instance.getItinerary();
        tmpItinerary = (Itinerary) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary").unmarshal(tmpItinerary, ctx);
        instance.setItinerary(tmpItinerary);
        
        // FareGroup is required and all its attributes are read here before moving into its
        // content; only FareNumber and TotalPrice are mandatory among them.
        ctx.parseToStartTag(null, "FareGroup");
        String autoExchange = ctx.attributeText(null, "AutoExchange", null);
        instance.setFareGroupAutoExchange(autoExchange);

        String netFare = ctx.attributeText(null, "NetFare", null);
        instance.setFareGroupNetFare(netFare);

        // FareType is converted by its own _jibx_deserialize, whose handling of unknown values is
        // defined in that class.
        String fareType = WhitespaceConversions.trim(ctx.attributeText(null, "FareType", null));
        instance.setFareGroupFareType(fareType == null ? null : FareType._jibx_deserialize(fareType));

        String travelerCount = ctx.attributeText(null, "TravelerCount", null);
        instance.setFareGroupTravelerCount(travelerCount);

        String source = ctx.attributeText(null, "Source", null);
        instance.setFareGroupSource(source);

        String exchCalcMethod = ctx.attributeText(null, "ExchCalcMethod", null);
        instance.setFareGroupExchCalcMethod(exchCalcMethod);

        // The XML attribute name FMS2-Itin contains a hyphen, which is why it maps to a
        // differently spelled enum; only Y and N are accepted.
        String fms2Itin = WhitespaceConversions.trim(ctx.attributeText(null, "FMS2-Itin", null));
        instance.setFareGroupFMS2Itin(fms2Itin == null ? null : FMS2Itin.valueOf(fms2Itin));

        String fareNumber = ctx.attributeText(null, "FareNumber");
        instance.setFareGroupFareNumber(fareNumber);

        // Amounts are whole numbers parsed with BigInteger, so a value with a decimal point or any
        // other non-digit text, such as "12.50", throws NumberFormatException after trimming.
        String totalCommission = WhitespaceConversions.trim(ctx.attributeText(null, "TotalCommission", null));
        instance.setFareGroupTotalCommission(totalCommission == null ? null : new BigInteger(totalCommission));

        String totalPrice = WhitespaceConversions.trim(ctx.attributeText(null, "TotalPrice"));
        instance.setFareGroupTotalPrice(totalPrice == null ? null : new BigInteger(totalPrice));

        ctx.parsePastStartTag(null, "FareGroup"); // skip open tag 
        
        ctx.parseToStartTag(null, "CurrencyCode");
        // CurrencyCode is read in two phases: attributes first while on the start tag, then
        // content after moving past it; both phases reuse the same object, so the second call gets
        // the instance stored by the first.
        CurrencyCodeType tmpCurrencyCode = CurrencyCodeType.JiBX_binding_CommonTypes_newinstance_1_0(instance.getFareGroupCurrencyCode(), ctx);
        tmpCurrencyCode = CurrencyCodeType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(tmpCurrencyCode, ctx);
        instance.setFareGroupCurrencyCode(tmpCurrencyCode);
        ctx.parsePastStartTag(null, "CurrencyCode");
        tmpCurrencyCode = CurrencyCodeType.JiBX_binding_CommonTypes_unmarshal_1_0(instance.getFareGroupCurrencyCode(), ctx);
        instance.setFareGroupCurrencyCode(tmpCurrencyCode);
        ctx.parsePastCurrentEndTag(null, "CurrencyCode");
               
        // TravelerGroup is required and nests Price, FareRules, PricingInfo and FeeGroup; its end
        // tag is consumed only after all of them are read.
        ctx.parseToStartTag(null, "TravelerGroup");
        String typePriced = ctx.attributeText(null, "TypePriced", null);
        instance.setFareGroupTravelerGroupTypePriced(typePriced);

        String typeRequested = ctx.attributeText(null, "TypeRequested", null);
        instance.setFareGroupTravelerGroupTypeRequested(typeRequested);

        String typeCount = ctx.attributeText(null, "TypeCount", null);
        instance.setFareGroupTravelerGroupTypeCount(typeCount);

        // TypeTotalPrice is mandatory; a missing attribute throws before BigInteger is reached, so
        // the null branch only matters for optional attributes.
        String typeTotalPrice = WhitespaceConversions.trim(ctx.attributeText(null, "TypeTotalPrice"));
        instance.setFareGroupTravelerGroupTypeTotalPrice(typeTotalPrice == null ? null : new BigInteger(typeTotalPrice));

        ctx.parsePastStartTag(null, "TravelerGroup"); // skip open tag 
        
        ctx.parseToStartTag(null, "Price");
        String priceTotal = WhitespaceConversions.trim(ctx.attributeText(null, "Total", null));
        instance.setFareGroupTravelerGroupPriceTotal(priceTotal == null ? null : new BigInteger(priceTotal));

        String exchangeIndicator = WhitespaceConversions.trim(ctx.attributeText(null, "ExchangeIndicator", null));
        instance.setFareGroupTravelerGroupPriceExchangeIndicator(exchangeIndicator == null ? null : ExchangeIndicator._jibx_deserialize(exchangeIndicator));

        String priceBulkMask = ctx.attributeText(null, "BulkMask", null);
        instance.setFareGroupTravelerGroupPriceBulkMask(priceBulkMask);

        String auditorMask = ctx.attributeText(null, "AuditorMask", null);
        instance.setFareGroupTravelerGroupPriceAuditorMask(auditorMask);

        String psgrMask = ctx.attributeText(null, "PsgrMask", null);
        instance.setFareGroupTravelerGroupPricePsgrMask(psgrMask);

        String audAgtMask = ctx.attributeText(null, "AudAgtMask", null);
        instance.setFareGroupTravelerGroupPriceAudAgtMask(audAgtMask);

        ctx.parsePastStartTag(null, "Price"); // skip open tag 
        
        // BaseFare requires Amount; its optional FiledIn and Surcharges children are read before
        // its end tag is consumed below.
        ctx.parseToStartTag(null, "BaseFare");
        String baseFareAmount = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
        instance.setFareGroupTravelerGroupPriceBaseFareAmount(baseFareAmount == null ? null : new BigInteger(baseFareAmount));

        String baseFareBulkMask = ctx.attributeText(null, "BulkMask", null);
        instance.setFareGroupTravelerGroupPriceBaseFareBulkMask(baseFareBulkMask);

        ctx.parsePastStartTag(null, "BaseFare"); // skip open tag 

        FiledIn filedIn = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn").isPresent(ctx)
            ? (FiledIn) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn").unmarshal(instance.getFareGroupTravelerGroupPriceBaseFareFiledIn(), ctx) : null;
        instance.setFareGroupTravelerGroupPriceBaseFareFiledIn(filedIn);

        // isAt only tests the current start tag without consuming it, so the explicit null in the
        // else branch clears a value left from any earlier use of the instance.
        if (((IUnmarshallingContext)ctx).isAt(null, "Surcharges")) {
        
            ctx.parseToStartTag(null, "Surcharges");
            Surcharges surcharges = Surcharges.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getSurcharges(), ctx);
            surcharges = Surcharges.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(surcharges, ctx);
            instance.setSurcharges(surcharges);
            ctx.parsePastStartTag(null, "Surcharges");
            surcharges = Surcharges.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getSurcharges(), ctx);
            instance.setSurcharges(surcharges);
            ctx.parsePastCurrentEndTag(null, "Surcharges");
            
        } else {
            instance.setSurcharges((Surcharges)null);
        }

        // The end tag of BaseFare is consumed here, after its optional children, so nothing else
        // may be inserted inside BaseFare without also moving this call.
        ctx.parsePastCurrentEndTag(null, "BaseFare");
        
        NetRemit netRemit = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NetRemit").isPresent(ctx)
            ? (NetRemit) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NetRemit").unmarshal(instance.getFareGroupTravelerGroupPriceNetRemit(), ctx) : null;
        instance.setFareGroupTravelerGroupPriceNetRemit(netRemit);
        
        Taxes tmpTaxes = instance.getFareGroupTravelerGroupPriceTaxes();
        // Taxes is unconditionally unmarshalled, making it a required child of Price after the
        // optional NetRemit.
        tmpTaxes = (Taxes) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes").unmarshal(tmpTaxes, ctx);
        instance.setFareGroupTravelerGroupPriceTaxes(tmpTaxes);
        
        ctx.parsePastCurrentEndTag(null, "Price");
        
        if (((IUnmarshallingContext)ctx).isAt(null, "CommissionGroup")) {
        
            ctx.parseToStartTag(null, "CommissionGroup");
            CommissionGroup commissionGroup = CommissionGroup.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getCommissionGroup(), ctx);
            commissionGroup = CommissionGroup.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(commissionGroup, ctx);
            instance.setCommissionGroup(commissionGroup);
            ctx.parsePastStartTag(null, "CommissionGroup");
            commissionGroup = CommissionGroup.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getCommissionGroup(), ctx);
            instance.setCommissionGroup(commissionGroup);
            ctx.parsePastCurrentEndTag(null, "CommissionGroup");
            
        } else {
            instance.setCommissionGroup((CommissionGroup)null);
        }
        
        // FareRules has no attributes, so the parser goes straight past its start tag; the element
        // is required.
        ctx.parsePastStartTag(null, "FareRules"); // skip open tag 
        
        // The FareInfo list has no presence test, so at least the container handling in the
        // adapter always runs and the field is never left from a skipped branch.
        java.util.List fareInfoList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_117(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFareInfoList(), ctx), ctx);
        instance.setFareInfoList(fareInfoList);
        
        String tourCode = ctx.parseElementText(null, "TourCode", null);
        instance.setFareGroupTravelerGroupTourCode(tourCode);

        // The same presence test is used here and later for endorsementList1s; which list an
        // Endorsement element lands in depends only on its position relative to FareCalculation
        // and BillingAndDeliveryData.
        java.util.List endorsementList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_19(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_118(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getEndorsementList(), ctx), ctx);
        instance.setEndorsementList(endorsementList);
        
        // FareCalculation is required, while the unmasked variant that follows is optional and may
        // be null.
        String fareCalculation = ctx.parseElementText(null, "FareCalculation");
        instance.setFareGroupTravelerGroupFareCalculation(fareCalculation);

        String unmaskedFareCalculation = ctx.parseElementText(null, "UnmaskedFareCalculation", null);
        instance.setFareGroupTravelerGroupUnmaskedFareCalculation(unmaskedFareCalculation);

        InstantPurchase instantPurchase = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.InstantPurchase").isPresent(ctx)
            ? (InstantPurchase) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.InstantPurchase").unmarshal(instance.getFareGroupTravelerGroupInstantPurchase(), ctx) : null;
        instance.setFareGroupTravelerGroupInstantPurchase(instantPurchase);

        if (((IUnmarshallingContext)ctx).isAt(null, "RuleBuster")) {
        
            // RuleBuster carries no attributes read here, so only the content phase is run after
            // skipping its start tag.
            ctx.parsePastStartTag(null, "RuleBuster"); // skip open tag 
            RuleBuster ruleBuster = RuleBuster.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getRuleBuster(), ctx);
            ruleBuster = RuleBuster.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ruleBuster, ctx);
            instance.setRuleBuster(ruleBuster);
            ctx.parsePastCurrentEndTag(null, "RuleBuster");
            
        } else {
            instance.setRuleBuster((RuleBuster)null);
        }
        
        Penalty tmpPenalty = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalty").isPresent(ctx)
            ? (Penalty) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalty").unmarshal(instance.getFareGroupTravelerGroupPenalty(), ctx) : null;
        instance.setFareGroupTravelerGroupPenalty(tmpPenalty);

        java.util.List remarkList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_119(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_119(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFareGroupTravelerGroupRemarkList(), ctx), ctx);
        instance.setFareGroupTravelerGroupRemarkList(remarkList);

        TicketByDate tmpTicketByDate = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate").isPresent(ctx)
            ? (TicketByDate) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate").unmarshal(instance.getFareGroupTravelerGroupTicketByDate(), ctx) : null;
        instance.setFareGroupTravelerGroupTicketByDate(tmpTicketByDate);

        ChangeOfDay tmpChangeOfDay = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ChangeOfDay").isPresent(ctx)
            ? (ChangeOfDay) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ChangeOfDay").unmarshal(instance.getFareGroupTravelerGroupChangeOfDay(), ctx) : null;
        instance.setFareGroupTravelerGroupChangeOfDay(tmpChangeOfDay);

        String tripMileage = ctx.parseElementText(null, "TripMileage", null);
        instance.setFareGroupTravelerGroupTripMileage(tripMileage);

        // Ends FareRules after TripMileage; any optional element added to FareRules must be read
        // before this call.
        ctx.parsePastCurrentEndTag(null, "FareRules");     
        
        if (((IUnmarshallingContext)ctx).isAt(null, "PricingInfo")) {
        
            ctx.parseToStartTag(null, "PricingInfo");
            PricingInfo pricingInfo = PricingInfo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getPricingInfo(), ctx);
            pricingInfo = PricingInfo.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(pricingInfo, ctx);
            instance.setPricingInfo(pricingInfo);
            ctx.parsePastStartTag(null, "PricingInfo");
            pricingInfo = PricingInfo.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getPricingInfo(), ctx);
            instance.setPricingInfo(pricingInfo);
            ctx.parsePastCurrentEndTag(null, "PricingInfo");
            
        } else {
            instance.setPricingInfo((PricingInfo)null);
        }
             
        java.util.List travelerElementNumberList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_15(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFareGroupTravelerGroupTravelerElementNumberList(), ctx), ctx);
        instance.setFareGroupTravelerGroupTravelerElementNumberList(travelerElementNumberList);

        if (((IUnmarshallingContext)ctx).isAt(null, "FeeGroup")) {
        
            ctx.parseToStartTag(null, "FeeGroup");
            FeeGroup feeGroup = FeeGroup.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFeeGroup(), ctx);
            feeGroup = FeeGroup.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(feeGroup, ctx);
            instance.setFeeGroup(feeGroup);
            ctx.parsePastStartTag(null, "FeeGroup");
            feeGroup = FeeGroup.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getFeeGroup(), ctx);
            instance.setFeeGroup(feeGroup);
            ctx.parsePastCurrentEndTag(null, "FeeGroup");
        } else {
            instance.setFeeGroup((FeeGroup)null);
        }
        // Closing TravelerGroup here means TravelStats, baggage data and segment numbers below
        // belong to FareGroup, not TravelerGroup.
        ctx.parsePastCurrentEndTag(null, "TravelerGroup");
        
        if (((IUnmarshallingContext)ctx).isAt(null, "TravelStats")) {
        
            ctx.parsePastStartTag(null, "TravelStats"); // skip open tag 
            TravelStats travelStats = TravelStats.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getTravelStats(), ctx);
            travelStats = TravelStats.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(travelStats, ctx);
            instance.setTravelStats(travelStats);
            ctx.parsePastCurrentEndTag(null, "TravelStats");
            
        } else {
            instance.setTravelStats((TravelStats)null);
        }
        
        java.util.List baggageDataList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_129(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_132(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getBaggageDataList(), ctx), ctx);
        instance.setBaggageDataList(baggageDataList);

        java.util.List segmentElementNumberList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_78(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_133(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getSegmentElementNumberList(), ctx), ctx);
        instance.setSegmentElementNumberList(segmentElementNumberList);
        
        // ValidatingCarrier is required and is the last child of FareGroup before its end tag.
        String validatingCarrier = ctx.parseElementText(null, "ValidatingCarrier");
        instance.setFareGroupValidatingCarrier(validatingCarrier);
        
        ctx.parsePastCurrentEndTag(null, "FareGroup");
        
        TktBillingAndDeliveryDataType tmpTktBillingAndDeliveryDataType = instance.getBillingAndDeliveryData();
        // Billing and delivery data is mandatory and follows the FareGroup element directly.
        tmpTktBillingAndDeliveryDataType = (TktBillingAndDeliveryDataType) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType").unmarshal(tmpTktBillingAndDeliveryDataType, ctx);
        instance.setBillingAndDeliveryData(tmpTktBillingAndDeliveryDataType);

        java.util.List endorsementList1s = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_19(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_134(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getEndorsementList1s(), ctx), ctx);
        instance.setEndorsementList1s(endorsementList1s);
        
        if (((IUnmarshallingContext)ctx).isAt(null, "CountryList")) {
        
            ctx.parseToStartTag(null, "CountryList");
            CountryList countryList = CountryList.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getCountryList(), ctx);
            countryList = CountryList.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(countryList, ctx);
            instance.setCountryList(countryList);
            ctx.parsePastStartTag(null, "CountryList");
            countryList = CountryList.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getCountryList(), ctx);
            instance.setCountryList(countryList);
            ctx.parsePastCurrentEndTag(null, "CountryList");
            
        } else {
            instance.setCountryList((CountryList)null);
        }
        
        // Distributor must be one of ATPCO, SITA, IATA, CONSOLIDATOR or AIRLINE after trimming;
        // other text throws IllegalArgumentException from valueOf.
        String distributor = WhitespaceConversions.trim(ctx.parseElementText(null, "Distributor", null));
        instance.setDistributor(distributor == null ? null : Distributor.valueOf(distributor));

        java.util.List featureList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_135(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_136(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFeatureList(), ctx), ctx);
        instance.setFeatureList(featureList);
        
        String esac = ctx.parseElementText(null, "ESAC", null);
        instance.setESAC(esac);
        
        RefundAuthNumber tmpRefundAuthNumber = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber").isPresent(ctx)
            ? (RefundAuthNumber) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber").unmarshal(instance.getRefundAuthNumber(), ctx) : null;
        instance.setRefundAuthNumber(tmpRefundAuthNumber);
                
        WaiverCode tmpWaiverCode = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode").isPresent(ctx)
            ? (WaiverCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode").unmarshal(instance.getWaiverCode(), ctx) : null;
        instance.setWaiverCode(tmpWaiverCode);
        
        // Sequence uses its own presence test, so when absent the field is set to null like the
        // other optional children.
        Sequence tmpSequence = Sequence.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ? Sequence.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Sequence.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getSequence(), ctx), ctx) : null;
        instance.setSequence(tmpSequence);

        java.util.List emdInfoList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_140(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_141(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getEMDInfoList(), ctx), ctx);
        instance.setEMDInfoList(emdInfoList);

        // Pops the instance pushed at the start; it must stay balanced with pushObject so
        // enclosing unmarshallers see their own parent again.
        ctx.popObject();
        return instance;
    }
    
}
