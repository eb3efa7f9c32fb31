package com.evtavan.farelogix.ws.CommonTicketingTypes;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType;
import com.evtavan.farelogix.ws.CommonTypes.FiledIn;

import java.io.Serializable;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * This class is bound to XML through JiBX. The marshalling code below fixes the element order and
 * which values must be present.
 */
public class TicketImage implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * The constant names are written verbatim as the TktType FareIndicator attribute.
     */
    public enum FareIndicator implements Serializable {
        F,
        R,
        I,
        Y,
        U,
        W
    }

    private PNRIdentification PNRIdentification;
    private FCICode FCICode;
    private FiledIn fareGroupTravelerGroupPriceBaseFareFiledIn;
    private Surcharges surcharges;
    private NetRemit fareGroupTravelerGroupPriceNetRemit;
    private CommissionGroup commissionGroup;
    private InstantPurchase fareGroupTravelerGroupInstantPurchase;
    private RuleBuster ruleBuster;
    private Penalty fareGroupTravelerGroupPenalty;
    private TicketByDate fareGroupTravelerGroupTicketByDate;
    private ChangeOfDay fareGroupTravelerGroupChangeOfDay;
    private PricingInfo pricingInfo;
    private FeeGroup feeGroup;
    private TravelStats travelStats;
    private CountryList countryList;
    private RefundAuthNumber refundAuthNumber;
    private WaiverCode waiverCode;

    /**
     * Unmarshalling also goes through the binding, looked up by class name, and it fills this
     * instance in place.
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage").unmarshal(this, ictx);
    }

    /**
     * Returns the name used by the binding to identify this class. It must match the name in
     * marshal and unmarshal.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage";
    }

    /**
     * Writes the attributes of the enclosing start tag, so the caller must have opened that tag
     * and must close its start content only after this returns. The push and pop around the body
     * keep the object stack balanced for the nested attribute writers.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(TicketImage instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        // ValidatingCarrier, TicketNumber, DocType and DocName are always written with no null
        // check. Origin and Destination below follow the same rule.
        MarshallingContext context = ctx.attribute(0, "ValidatingCarrier", instance.getValidatingCarrier())
                .attribute(0, "TicketNumber", instance.getTicketNumber()).attribute(0, "DocType", instance.getDocType())
                .attribute(0, "DocName", instance.getDocName());
        // Status adds its own attributes to the same open tag, so it has to run before any start
        // content is closed.
        Status.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(instance.getStatus(), ctx);
        Conjunctive conjunctive = instance.getConjunctive();
        // Conjunctive is optional. Its attributes are skipped when it is null, while Status above
        // is passed on without a check.
        if (conjunctive != null) {
            Conjunctive.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(conjunctive, ctx);
        }
        // ConjTotal is written as its toString() text, and only when present. The same goes for
        // the other optional attributes below.
        if (instance.getConjTotal() != null) {
            context = context.attribute(0, "ConjTotal", instance.getConjTotal().toString());
        }
        if (instance.getConjPos() != null) {
            context = context.attribute(0, "ConjPos", instance.getConjPos());
        }
        if (instance.getFirst() != null) {
            context = context.attribute(0, "First", instance.getFirst());
        }
        if (instance.getNext() != null) {
            context = context.attribute(0, "Next", instance.getNext());
        }
        if (instance.getPrior() != null) {
            context = context.attribute(0, "Prior", instance.getPrior());
        }
        if (instance.getLast() != null) {
            context = context.attribute(0, "Last", instance.getLast());
        }
        MarshallingContext context1 = context.attribute(0, "Origin", instance.getOrigin())
                .attribute(0, "Destination", instance.getDestination());
        if (instance.getSource() != null) {
            context1 = context1.attribute(0, "Source", instance.getSource());
        }
        if (instance.getTktSource() != null) {
            context1 = context1.attribute(0, "TktSource", instance.getTktSource());
        }
        if (instance.getCountryRef() != null) {
            context1.attribute(0, "CountryRef", instance.getCountryRef());
        }
        ctx.popObject();
    }

    /**
     * Writes the child content of the TicketImage element in a fixed sequence. The order of the
     * calls is the order of the XML elements, so moving a block reorders or misnests the output.
     * Every startTag or startTagAttributes here is paired with a later endTag, and the nested
     * elements must close innermost first.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TicketImage instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        // The FareIndicator attribute is the enum constant's name(), so renaming a FareIndicator
        // constant changes the XML value. The indicator must not be null, because name() is called
        // on it directly.
        ctx.startTagAttributes(0, "TktType").attribute(0, "Code", instance.getTktTypeCode())
                .attribute(0, "FareIndicator", instance.getTktTypeFareIndicator().name()).closeStartContent()
                .writeContent(instance.getTktTypeString()).endTag(0, "TktType");
        TicketIdentification ticketIdentification = instance.getTicketIdentification();
        ((IMarshallingContext) ctx)
                .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification")
                .marshal(ticketIdentification, ctx);
        // VoidByDate is always emitted, using the library's date-time serialization.
        MarshallingContext context1 = ctx.element(0, "VoidByDate", Utility.serializeDateTime(instance.getVoidByDate()));
        // Optional child elements are emitted only when non-null. The required ones, such as
        // Traveler and Itinerary, are handed to their marshallers with no check.
        if (instance.getPNRIdentification() != null) {
            PNRIdentification pnrIdentification = instance.getPNRIdentification();
            ((IMarshallingContext) ctx)
                    .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PNRIdentification")
                    .marshal(pnrIdentification, ctx);
        }
        if (instance.getFCICode() != null) {
            FCICode fciCode = instance.getFCICode();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode")
                    .marshal(fciCode, ctx);
        }
        Traveler traveler = instance.getTraveler();
        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler")
                .marshal(traveler, ctx);
        List frequentTravelerGroupList = instance.getFrequentTravelerGroupList();
        // A null list writes nothing. A non-null list is passed to the adapter, even when it is
        // empty.
        if (frequentTravelerGroupList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_141(frequentTravelerGroupList, ctx);
        }
        Itinerary itinerary = instance.getItinerary();
        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary")
                .marshal(itinerary, ctx);
        // FareGroup element, holding CurrencyCode, TravelerGroup and the trailing ValidatingCarrier
        MarshallingContext context2 = ctx.startTagAttributes(0, "FareGroup");
        if (instance.getFareGroupAutoExchange() != null) {
            context2 = context2.attribute(0, "AutoExchange", instance.getFareGroupAutoExchange());
        }
        if (instance.getFareGroupNetFare() != null) {
            context2 = context2.attribute(0, "NetFare", instance.getFareGroupNetFare());
        }
        if (instance.getFareGroupFareType() != null) {
            context2 = context2.attribute(0, "FareType", FareType._jibx_serialize(instance.getFareGroupFareType()));
        }
        if (instance.getFareGroupTravelerCount() != null) {
            context2 = context2.attribute(0, "TravelerCount", instance.getFareGroupTravelerCount());
        }
        if (instance.getFareGroupSource() != null) {
            context2 = context2.attribute(0, "Source", instance.getFareGroupSource());
        }
        if (instance.getFareGroupExchCalcMethod() != null) {
            context2 = context2.attribute(0, "ExchCalcMethod", instance.getFareGroupExchCalcMethod());
        }
        if (instance.getFareGroupFMS2Itin() != null) {
            // FMS2-Itin is written as the enum constant's name().
            context2 = context2.attribute(0, "FMS2-Itin", instance.getFareGroupFMS2Itin().name());
        }
        // FareNumber is written without a null check.
        MarshallingContext context3 = context2.attribute(0, "FareNumber", instance.getFareGroupFareNumber());
        if (instance.getFareGroupTotalCommission() != null) {
            context3 = context3.attribute(0, "TotalCommission", instance.getFareGroupTotalCommission().toString());
        }
        // TotalPrice is required, since toString() is called on it directly. closeStartContent
        // ends the FareGroup attributes, so no FareGroup attribute can be added after this line.
        MarshallingContext context4 = context3.attribute(0, "TotalPrice", instance.getFareGroupTotalPrice().toString())
                .closeStartContent();
        // The CurrencyCode attributes must be written between startTagAttributes and
        // closeStartContent. Its text content follows, and then the end tag.
        MarshallingContext context5 = ctx.startTagAttributes(0, "CurrencyCode");
        CurrencyCodeType.JiBX_binding_CommonTypes_marshalAttr_1_0(instance.getFareGroupCurrencyCode(), ctx);
        MarshallingContext context6 = context5.closeStartContent();
        CurrencyCodeType.JiBX_binding_CommonTypes_marshal_1_0(instance.getFareGroupCurrencyCode(), ctx);
        context6.endTag(0, "CurrencyCode");
        MarshallingContext context8 = ctx.startTagAttributes(0, "TravelerGroup");
        if (instance.getFareGroupTravelerGroupTypePriced() != null) {
            context8 = context8.attribute(0, "TypePriced", instance.getFareGroupTravelerGroupTypePriced());
        }
        if (instance.getFareGroupTravelerGroupTypeRequested() != null) {
            context8 = context8.attribute(0, "TypeRequested", instance.getFareGroupTravelerGroupTypeRequested());
        }
        if (instance.getFareGroupTravelerGroupTypeCount() != null) {
            context8 = context8.attribute(0, "TypeCount", instance.getFareGroupTravelerGroupTypeCount());
        }
        // TypeTotalPrice is required, since toString() is called on it directly. context9 keeps
        // the TravelerGroup context until its end tag, after FeeGroup.
        MarshallingContext context9 = context8.attribute(0, "TypeTotalPrice",
                instance.getFareGroupTravelerGroupTypeTotalPrice().toString()).closeStartContent();
        // Price is nested in TravelerGroup and stays open until after Taxes. It holds BaseFare,
        // the optional NetRemit, and Taxes, in that order.
        MarshallingContext context10 = ctx.startTagAttributes(0, "Price");
        if (instance.getFareGroupTravelerGroupPriceTotal() != null) {
            context10 = context10.attribute(0, "Total", instance.getFareGroupTravelerGroupPriceTotal().toString());
        }
        if (instance.getFareGroupTravelerGroupPriceExchangeIndicator() != null) {
            context10 = context10.attribute(0, "ExchangeIndicator",
                    ExchangeIndicator._jibx_serialize(instance.getFareGroupTravelerGroupPriceExchangeIndicator()));
        }
        if (instance.getFareGroupTravelerGroupPriceBulkMask() != null) {
            context10 = context10.attribute(0, "BulkMask", instance.getFareGroupTravelerGroupPriceBulkMask());
        }
        if (instance.getFareGroupTravelerGroupPriceAuditorMask() != null) {
            context10 = context10.attribute(0, "AuditorMask", instance.getFareGroupTravelerGroupPriceAuditorMask());
        }
        if (instance.getFareGroupTravelerGroupPricePsgrMask() != null) {
            context10 = context10.attribute(0, "PsgrMask", instance.getFareGroupTravelerGroupPricePsgrMask());
        }
        if (instance.getFareGroupTravelerGroupPriceAudAgtMask() != null) {
            context10 = context10.attribute(0, "AudAgtMask", instance.getFareGroupTravelerGroupPriceAudAgtMask());
        }
        MarshallingContext context11 = context10.closeStartContent();
        // The BaseFare Amount is required, since toString() is called on it directly.
        MarshallingContext context12 = ctx.startTagAttributes(0, "BaseFare")
                .attribute(0, "Amount", instance.getFareGroupTravelerGroupPriceBaseFareAmount().toString());
        if (instance.getFareGroupTravelerGroupPriceBaseFareBulkMask() != null) {
            context12 = context12.attribute(0, "BulkMask", instance.getFareGroupTravelerGroupPriceBaseFareBulkMask());
        }
        MarshallingContext context13 = context12.closeStartContent();
        if (instance.getFareGroupTravelerGroupPriceBaseFareFiledIn() != null) {
            FiledIn fareGroupTravelerGroupPriceBaseFareFiledIn = instance.getFareGroupTravelerGroupPriceBaseFareFiledIn();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn")
                    .marshal(fareGroupTravelerGroupPriceBaseFareFiledIn, ctx);
        }
        // Surcharges is written inside BaseFare, before BaseFare's end tag. Its attributes have to
        // be written between startTagAttributes and closeStartContent.
        if (instance.getSurcharges() != null) {
            Surcharges surcharges = instance.getSurcharges();
            ctx.startTagAttributes(0, "Surcharges");
            Surcharges.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(surcharges, ctx);
            ctx.closeStartContent();
            Surcharges.JiBX_binding_CommonTicketingTypes_marshal_1_0(surcharges, ctx);
            ctx.endTag(0, "Surcharges");
        }
        // This closes BaseFare. It must come after FiledIn and Surcharges and before NetRemit.
        context13.endTag(0, "BaseFare");
        if (instance.getFareGroupTravelerGroupPriceNetRemit() != null) {
            NetRemit fareGroupTravelerGroupPriceNetRemit = instance.getFareGroupTravelerGroupPriceNetRemit();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NetRemit")
                    .marshal(fareGroupTravelerGroupPriceNetRemit, ctx);
        }
        // Taxes is always handed to its marshaller, as the last child of Price.
        Taxes fareGroupTravelerGroupPriceTaxes = instance.getFareGroupTravelerGroupPriceTaxes();
        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes")
                .marshal(fareGroupTravelerGroupPriceTaxes, ctx);
        context11.endTag(0, "Price");
        // CommissionGroup sits inside TravelerGroup, after Price and before FareRules.
        if (instance.getCommissionGroup() != null) {
            CommissionGroup commissionGroup = instance.getCommissionGroup();
            ctx.startTagAttributes(0, "CommissionGroup");
            CommissionGroup.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(commissionGroup, ctx);
            ctx.closeStartContent();
            CommissionGroup.JiBX_binding_CommonTicketingTypes_marshal_1_0(commissionGroup, ctx);
            ctx.endTag(0, "CommissionGroup");
        }
        // FareRules has no attributes, so a plain startTag is used. The fare info list is passed
        // on with no null check, unlike the optional lists.
        MarshallingContext context16 = ctx.startTag(0, "FareRules");
        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_146(instance.getFareInfoList(), ctx);
        if (instance.getFareGroupTravelerGroupTourCode() != null) {
            context16 = context16.element(0, "TourCode", instance.getFareGroupTravelerGroupTourCode());
        }
        List endorsementList = instance.getEndorsementList();
        if (endorsementList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_147(endorsementList, ctx);
        }
        // FareCalculation is always written. It comes after TourCode and the endorsements and
        // before UnmaskedFareCalculation.
        MarshallingContext context17 = context16.element(0, "FareCalculation",
                instance.getFareGroupTravelerGroupFareCalculation());
        if (instance.getFareGroupTravelerGroupUnmaskedFareCalculation() != null) {
            context17 = context17.element(0, "UnmaskedFareCalculation",
                    instance.getFareGroupTravelerGroupUnmaskedFareCalculation());
        }
        if (instance.getFareGroupTravelerGroupInstantPurchase() != null) {
            InstantPurchase fareGroupTravelerGroupInstantPurchase = instance.getFareGroupTravelerGroupInstantPurchase();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.InstantPurchase")
                    .marshal(fareGroupTravelerGroupInstantPurchase, ctx);
        }
        if (instance.getRuleBuster() != null) {
            RuleBuster ruleBuster = instance.getRuleBuster();
            ctx.startTag(0, "RuleBuster");
            RuleBuster.JiBX_binding_CommonTicketingTypes_marshal_1_0(ruleBuster, ctx);
            ctx.endTag(0, "RuleBuster");
        }
        if (instance.getFareGroupTravelerGroupPenalty() != null) {
            Penalty fareGroupTravelerGroupPenalty = instance.getFareGroupTravelerGroupPenalty();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalty")
                    .marshal(fareGroupTravelerGroupPenalty, ctx);
        }
        List fareGroupTravelerGroupRemarkList = instance.getFareGroupTravelerGroupRemarkList();
        if (fareGroupTravelerGroupRemarkList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_148(fareGroupTravelerGroupRemarkList, ctx);
        }
        if (instance.getFareGroupTravelerGroupTicketByDate() != null) {
            TicketByDate fareGroupTravelerGroupTicketByDate = instance.getFareGroupTravelerGroupTicketByDate();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate")
                    .marshal(fareGroupTravelerGroupTicketByDate, ctx);
        }
        if (instance.getFareGroupTravelerGroupChangeOfDay() != null) {
            ChangeOfDay fareGroupTravelerGroupChangeOfDay = instance.getFareGroupTravelerGroupChangeOfDay();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ChangeOfDay")
                    .marshal(fareGroupTravelerGroupChangeOfDay, ctx);
        }
        // TripMileage is the last child of FareRules.
        if (instance.getFareGroupTravelerGroupTripMileage() != null) {
            context17 = context17.element(0, "TripMileage", instance.getFareGroupTravelerGroupTripMileage());
        }
        // This closes FareRules. PricingInfo, the traveler element numbers and FeeGroup follow,
        // still inside TravelerGroup.
        context17.endTag(0, "FareRules");
        if (instance.getPricingInfo() != null) {
            PricingInfo pricingInfo = instance.getPricingInfo();
            ctx.startTagAttributes(0, "PricingInfo");
            PricingInfo.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(pricingInfo, ctx);
            ctx.closeStartContent();
            PricingInfo.JiBX_binding_CommonTicketingTypes_marshal_1_0(pricingInfo, ctx);
            ctx.endTag(0, "PricingInfo");
        }
        List fareGroupTravelerGroupTravelerElementNumberList = instance.getFareGroupTravelerGroupTravelerElementNumberList();
        if (fareGroupTravelerGroupTravelerElementNumberList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3(fareGroupTravelerGroupTravelerElementNumberList, ctx);
        }
        if (instance.getFeeGroup() != null) {
            FeeGroup feeGroup = instance.getFeeGroup();
            ctx.startTagAttributes(0, "FeeGroup");
            FeeGroup.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(feeGroup, ctx);
            ctx.closeStartContent();
            FeeGroup.JiBX_binding_CommonTicketingTypes_marshal_1_0(feeGroup, ctx);
            ctx.endTag(0, "FeeGroup");
        }
        // This closes TravelerGroup. The elements after it belong directly to FareGroup.
        context9.endTag(0, "TravelerGroup");
        if (instance.getTravelStats() != null) {
            TravelStats travelStats = instance.getTravelStats();
            ctx.startTag(0, "TravelStats");
            TravelStats.JiBX_binding_CommonTicketingTypes_marshal_1_0(travelStats, ctx);
            ctx.endTag(0, "TravelStats");
        }
        List baggageDataList = instance.getBaggageDataList();
        if (baggageDataList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_158(baggageDataList, ctx);
        }
        List segmentElementNumberList = instance.getSegmentElementNumberList();
        if (segmentElementNumberList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_159(segmentElementNumberList, ctx);
        }
        // ValidatingCarrier is the final FareGroup child, and the FareGroup end tag follows it
        // immediately. Anything meant to go inside FareGroup must be written above this line.
        context4.element(0, "ValidatingCarrier", instance.getFareGroupValidatingCarrier()).endTag(0, "FareGroup");
        // The billing and delivery data is required and is written directly under TicketImage,
        // after FareGroup.
        TktBillingAndDeliveryDataType billingAndDeliveryData = instance.getBillingAndDeliveryData();
        ((IMarshallingContext) ctx)
                .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType")
                .marshal(billingAndDeliveryData, ctx);
        List endorsementList1s = instance.getEndorsementList1s();
        if (endorsementList1s != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_160(endorsementList1s, ctx);
        }
        if (instance.getCountryList() != null) {
            CountryList countryList = instance.getCountryList();
            ctx.startTagAttributes(0, "CountryList");
            CountryList.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(countryList, ctx);
            ctx.closeStartContent();
            CountryList.JiBX_binding_CommonTicketingTypes_marshal_1_0(countryList, ctx);
            ctx.endTag(0, "CountryList");
        }
        // Distributor is written as the enum constant's name(), at this point in the sequence,
        // between CountryList and the feature list.
        if (instance.getDistributor() != null) {
            context1 = context1.element(0, "Distributor", instance.getDistributor().name());
        }
        List featureList = instance.getFeatureList();
        if (featureList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_162(featureList, ctx);
        }
        // ESAC comes after the feature list and before RefundAuthNumber.
        if (instance.getESAC() != null) {
            context1.element(0, "ESAC", instance.getESAC());
        }
        if (instance.getRefundAuthNumber() != null) {
            RefundAuthNumber refundAuthNumber = instance.getRefundAuthNumber();
            ((IMarshallingContext) ctx)
                    .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber")
                    .marshal(refundAuthNumber, ctx);
        }
        if (instance.getWaiverCode() != null) {
            WaiverCode waiverCode = instance.getWaiverCode();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode")
                    .marshal(waiverCode, ctx);
        }
        Sequence sequence = instance.getSequence();
        // Sequence is optional and writes its content in place, with no wrapping tag opened here.
        if (sequence != null) {
            Sequence.JiBX_binding_CommonTicketingTypes_marshal_1_0(sequence, ctx);
        }
        List emdInfoList = instance.getEMDInfoList();
        if (emdInfoList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_167(emdInfoList, ctx);
        }
        ctx.popObject();
    }

    /**
     * Marshalling goes through the binding's marshaller, looked up by the fully qualified class
     * name. Moving or renaming this class therefore requires a matching binding.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage").marshal(this, ctx);
    }

}
