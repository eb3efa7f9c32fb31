package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.BaseFareType;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable
{
    public static class Choice implements Serializable
    {
        private OptionalServices optionalServices;

        public static class FareGroup implements Serializable
        {
            private OptionalServices optionalServices;
            private IncludedServices includedServices;
            private Redemption redemption;
            private Awards awards;

            public enum FareFormat implements Serializable { LCCB,LCCI }

            public enum ReissueOnly implements Serializable { Y,N }

            public enum ExchCalcMethod implements Serializable { BASE,EQV }

            /**
             * Reads one FareGroup element into the given instance, or into a new one if null.
             * Child elements are read strictly in schema order, so a reorder here must be mirrored
             * in the marshal method. Fields for absent optional children are reset to null, so a
             * reused instance keeps nothing from an earlier parse.
             */
            public static FareGroup JiBX_binding_FlightPriceRS_unmarshal_1_0(FareGroup instance, UnmarshallingContext ctx) throws JiBXException
            {
                // The tracked object must be pushed before any nested unmarshaller runs so they
                // can see their parent. It is popped just before return, and an exception between
                // the two leaves it on the stack.
                ctx.pushTrackedObject(instance);
                // The reader stops on the start tag rather than past it, because attributes can
                // only be read while positioned there.
                ctx.parseToStartTag(null, "FareGroup");
                // No default is given, so a missing FareType fails the parse. TravelerCount and
                // TotalPrice below are required in the same way.
                instance.setFareGroupFareType(ctx.attributeText(null, "FareType"));
                instance.setFareGroupNetFare(ctx.attributeText(null, "NetFare", null));
                // The value is trimmed before the enum lookup, so " LCCB " is accepted. valueOf is
                // case-sensitive and throws IllegalArgumentException for anything other than LCCB
                // or LCCI.
                String fareFormat = WhitespaceConversions.trim(ctx.attributeText(null, "FareFormat", null));
                instance.setFareGroupFareFormat(fareFormat == null ? null : FareFormat.valueOf(fareFormat));
                String travelerCount = WhitespaceConversions.trim(ctx.attributeText(null, "TravelerCount"));
                // The whole attribute must be an integer: "2" gives 2, while "2.0" or an empty
                // value throws NumberFormatException.
                instance.setFareGroupTravelerCount(travelerCount == null ? null : new BigInteger(travelerCount));
                String totalPrice = WhitespaceConversions.trim(ctx.attributeText(null, "TotalPrice"));
                // TotalPrice is held as a BigInteger, so a decimal amount such as "150.00" is
                // rejected here rather than rounded.
                instance.setFareGroupTotalPrice(totalPrice == null ? null : new BigInteger(totalPrice));
                instance.setFareGroupSource(ctx.attributeText(null, "Source", null));
                String historicPricingDate = WhitespaceConversions.trim(ctx.attributeText(null, "HistoricPricingDate", null));
                // The text must be in the plain date form that JiBX Utility accepts, or
                // deserializeSqlDate throws.
                instance.setFareGroupHistoricPricingDate(historicPricingDate == null ? null : Utility.deserializeSqlDate(historicPricingDate));
                String reissueOnly = WhitespaceConversions.trim(ctx.attributeText(null, "ReissueOnly", null));
                // Only Y or N are accepted after trimming. Lowercase or other values throw.
                instance.setFareGroupReissueOnly(reissueOnly == null ? null : ReissueOnly.valueOf(reissueOnly));
                instance.setFareGroupFareNumber(ctx.attributeText(null, "FareNumber", null));
                instance.setFareGroupAutoExchange(ctx.attributeText(null, "AutoExchange", null));
                instance.setFareGroupSolutionType(ctx.attributeText(null, "SolutionType", null));
                String exchCalcMethod = WhitespaceConversions.trim(ctx.attributeText(null, "ExchCalcMethod", null));
                // Only BASE or EQV are accepted after trimming.
                instance.setFareGroupExchCalcMethod(exchCalcMethod == null ? null : ExchCalcMethod.valueOf(exchCalcMethod));
                instance.setFareGroupChangeType(ctx.attributeText(null, "ChangeType", null));
                // All attributes must be consumed before moving past the start tag. Any attribute
                // read after this point would no longer be reachable.
                ctx.parsePastStartTag(null, "FareGroup");
                // The TravelerGroup list is always read, unlike BaggageData below, and the
                // existing list is passed in for reuse.
                instance.setTravelerGroupList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_17(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getTravelerGroupList(), ctx), ctx));
                CurrencyCode fareGroupCurrencyCode = instance.getFareGroupCurrencyCode();
                // CurrencyCode and ValidatingCarrier are delegated to the registered CommonTypes
                // unmarshallers. The current value is passed so that it can be reused.
                instance.setFareGroupCurrencyCode((CurrencyCode) ctx
                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                        .unmarshal(fareGroupCurrencyCode, ctx));
                ValidatingCarrier fareGroupValidatingCarrier = instance.getFareGroupValidatingCarrier();
                instance.setFareGroupValidatingCarrier((ValidatingCarrier) ctx
                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")
                        .unmarshal(fareGroupValidatingCarrier, ctx));
                // Presence is decided by peeking at the next element name. If the schema order is
                // broken, the element is treated as absent and the parse fails later at the
                // FareGroup end tag.
                if (ctx.isAt(null, "OptionalServices"))
                {
                    ctx.parsePastStartTag(null, "OptionalServices");
                    instance.setOptionalServices(OptionalServices.JiBX_binding_FlightPriceRS_unmarshal_1_0(OptionalServices.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getOptionalServices(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "OptionalServices");
                }
                else
                {
                    instance.setOptionalServices(null);
                }
                if (ctx.isAt(null, "IncludedServices"))
                {
                    ctx.parsePastStartTag(null, "IncludedServices");
                    instance.setIncludedServices(IncludedServices.JiBX_binding_FlightPriceRS_unmarshal_1_0(IncludedServices.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getIncludedServices(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "IncludedServices");
                }
                else
                {
                    instance.setIncludedServices(null);
                }
                // BaggageData is null, not an empty list, when the first element is not present.
                // The marshal method depends on this, since it writes nothing for a null list.
                instance.setBaggageDataList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_19(ctx)
                        ? null
                        : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_34(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getBaggageDataList(), ctx), ctx));
                // A missing FareCacheKey yields null because a default of null is supplied.
                instance.setFareGroupFareCacheKey(ctx.parseElementText(null, "FareCacheKey", null));
                if (ctx.isAt(null, "Redemption"))
                {
                    // Redemption carries attributes, so they are read before its content
                    ctx.parseToStartTag(null, "Redemption");
                    // Redemption is handled in two passes, attributes first and then content. Both
                    // passes must work on the same instance, which is why the second call takes
                    // getRedemption.
                    instance.setRedemption(Redemption.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redemption.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getRedemption(), ctx), ctx));
                    ctx.parsePastStartTag(null, "Redemption");
                    instance.setRedemption(Redemption.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getRedemption(), ctx));
                    ctx.parsePastCurrentEndTag(null, "Redemption");
                }
                else
                {
                    instance.setRedemption(null);
                }
                if (ctx.isAt(null, "Awards"))
                {
                    ctx.parsePastStartTag(null, "Awards");
                    instance.setAwards(Awards.JiBX_binding_FlightPriceRS_unmarshal_1_0(Awards.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getAwards(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Awards");
                }
                else
                {
                    instance.setAwards(null);
                }
                // Any unexpected trailing child of FareGroup makes this end-tag check fail.
                ctx.parsePastCurrentEndTag(null, "FareGroup");
                ctx.popObject();
                return instance;
            }

            /**
             * Writes the instance as a FareGroup element in the same child order that the
             * unmarshal method expects. Before calling, FareType, TravelerCount, TotalPrice and
             * the TravelerGroup list must be set, because TravelerCount and TotalPrice are
             * dereferenced without a null check. Optional attributes and elements are left out
             * when null.
             */
            public static void JiBX_binding_FlightPriceRS_marshal_1_0(FareGroup instance, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                // All attributes must be written before closeStartContent. Once the start tag is
                // closed, further attribute calls are not valid.
                MarshallingContext context = ctx.startTagAttributes(0, "FareGroup")
                        .attribute(0, "FareType", instance.getFareGroupFareType());
                if (instance.getFareGroupNetFare() != null)
                {
                    context = context.attribute(0, "NetFare", instance.getFareGroupNetFare());
                }
                if (instance.getFareGroupFareFormat() != null)
                {
                    context = context.attribute(0, "FareFormat", instance.getFareGroupFareFormat().name());
                }
                // toString here throws NullPointerException if either value is null. No null guard
                // exists for these required attributes.
                MarshallingContext context1 = context.attribute(0, "TravelerCount",
                        instance.getFareGroupTravelerCount().toString())
                        .attribute(0, "TotalPrice", instance.getFareGroupTotalPrice().toString());
                if (instance.getFareGroupSource() != null)
                {
                    context1 = context1.attribute(0, "Source", instance.getFareGroupSource());
                }
                if (instance.getFareGroupHistoricPricingDate() != null)
                {
                    context1 = context1.attribute(0, "HistoricPricingDate",
                            Utility.serializeSqlDate(instance.getFareGroupHistoricPricingDate()));
                }
                if (instance.getFareGroupReissueOnly() != null)
                {
                    context1 = context1.attribute(0, "ReissueOnly", instance.getFareGroupReissueOnly().name());
                }
                if (instance.getFareGroupFareNumber() != null)
                {
                    context1 = context1.attribute(0, "FareNumber", instance.getFareGroupFareNumber());
                }
                if (instance.getFareGroupAutoExchange() != null)
                {
                    context1 = context1.attribute(0, "AutoExchange", instance.getFareGroupAutoExchange());
                }
                if (instance.getFareGroupSolutionType() != null)
                {
                    context1 = context1.attribute(0, "SolutionType", instance.getFareGroupSolutionType());
                }
                if (instance.getFareGroupExchCalcMethod() != null)
                {
                    context1 = context1.attribute(0, "ExchCalcMethod", instance.getFareGroupExchCalcMethod().name());
                }
                if (instance.getFareGroupChangeType() != null)
                {
                    context1 = context1.attribute(0, "ChangeType", instance.getFareGroupChangeType());
                }
                // context2 is the context after the start tag has been closed. It is reused for
                // FareCacheKey and the end tag, so writes must happen in sequence on this one
                // stream.
                MarshallingContext context2 = context1.closeStartContent();
                // The marshal calls between here and FareCacheKey write through ctx directly, so
                // their output lands before FareCacheKey, matching the read order.
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_59(instance.getTravelerGroupList(), ctx);
                CurrencyCode fareGroupCurrencyCode = instance.getFareGroupCurrencyCode();
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                        .marshal(fareGroupCurrencyCode, ctx);
                ValidatingCarrier fareGroupValidatingCarrier = instance.getFareGroupValidatingCarrier();
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")
                        .marshal(fareGroupValidatingCarrier, ctx);
                if (instance.getOptionalServices() != null)
                {
                    OptionalServices optionalServices = instance.getOptionalServices();
                    ctx.startTag(0, "OptionalServices");
                    OptionalServices.JiBX_binding_FlightPriceRS_marshal_1_0(optionalServices, ctx);
                    ctx.endTag(0, "OptionalServices");
                }
                if (instance.getIncludedServices() != null)
                {
                    IncludedServices includedServices = instance.getIncludedServices();
                    ctx.startTag(0, "IncludedServices");
                    IncludedServices.JiBX_binding_FlightPriceRS_marshal_1_0(includedServices, ctx);
                    ctx.endTag(0, "IncludedServices");
                }
                List baggageDataList = instance.getBaggageDataList();
                if (baggageDataList != null)
                {
                    // A null list produces no BaggageData output at all, while an empty list is
                    // passed on to the adapter.
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_74(baggageDataList, ctx);
                }
                if (instance.getFareGroupFareCacheKey() != null)
                {
                    context2 = context2.element(0, "FareCacheKey", instance.getFareGroupFareCacheKey());
                }
                if (instance.getRedemption() != null)
                {
                    Redemption redemption = instance.getRedemption();
                    // The Redemption start tag is opened with attributes, closed after
                    // marshalAttr, and then its content is written. This mirrors the two-pass
                    // read.
                    ctx.startTagAttributes(0, "Redemption");
                    Redemption.JiBX_binding_FlightPriceRS_marshalAttr_1_0(redemption, ctx);
                    ctx.closeStartContent();
                    Redemption.JiBX_binding_FlightPriceRS_marshal_1_0(redemption, ctx);
                    ctx.endTag(0, "Redemption");
                }
                if (instance.getAwards() != null)
                {
                    Awards awards = instance.getAwards();
                    ctx.startTag(0, "Awards");
                    Awards.JiBX_binding_FlightPriceRS_marshal_1_0(awards, ctx);
                    ctx.endTag(0, "Awards");
                }
                context2.endTag(0, "FareGroup");
                ctx.popObject();
            }

            public static class TravelerGroup implements Serializable
            {
                /**
                 * Holds one TravelerGroup's pricing, rules and traveler-type attributes. The
                 * fields are plain storage, and reading and writing are done by the binding code.
                 */
                private BaseFareType travelerGroupPriceBaseFare;
                private Taxes travelerGroupPriceTaxes;
                private ExemptedTaxes travelerGroupPriceExemptedTaxes;
                private BigInteger travelerGroupPriceTotal;
                private CommissionGroup commissionGroup;
                /**
                 * List fields start empty rather than null, but their setters accept any list
                 * including null, so callers cannot assume non-null after a set.
                 */
                private List<FareInfo> fareInfoList = new ArrayList<>();
                private String travelerGroupTripMileage;
                private com.evtavan.farelogix.ws.FlightPriceRS.Penalty travelerGroupPenalty;
                private AdvancePurchase advancePurchase;
                private AdvanceTicketing advanceTicketing;
                private InstantPurchase instantPurchase;
                private Ticketless ticketless;
                private MinimumStay minimumStay;
                private MaximumStay maximumStay;
                private TicketByDate travelerGroupTicketByDate;
                private List<Remark> remarkList = new ArrayList<>();
                private List<Endorsement> endorsementList = new ArrayList<>();
                private String travelerGroupFareCalculation;
                private CorporateFares corporateFares;
                private Certificates certificates;
                private String travelerGroupTourCode;
                private RuleBuster ruleBuster;
                private ExchangeInfo exchangeInfo;
                private FeeGroup feeGroup;
                private String travelerGroupTypeRequested;
                private String travelerGroupTypePriced;
                private BigInteger travelerGroupTypeCount;
                private BigInteger travelerGroupTypeTotalPrice;
                private FCICode travelerGroupFCICode;
                private String travelerGroupChangeType;
                private String travelerGroupTour;

                public BaseFareType getTravelerGroupPriceBaseFare() { return travelerGroupPriceBaseFare; }
                public void setTravelerGroupPriceBaseFare(BaseFareType travelerGroupPriceBaseFare) { this.travelerGroupPriceBaseFare = travelerGroupPriceBaseFare; }

                public Taxes getTravelerGroupPriceTaxes() { return travelerGroupPriceTaxes; }
                public void setTravelerGroupPriceTaxes(Taxes travelerGroupPriceTaxes) { this.travelerGroupPriceTaxes = travelerGroupPriceTaxes; }

                public ExemptedTaxes getTravelerGroupPriceExemptedTaxes() { return travelerGroupPriceExemptedTaxes; }
                public void setTravelerGroupPriceExemptedTaxes(ExemptedTaxes travelerGroupPriceExemptedTaxes) { this.travelerGroupPriceExemptedTaxes = travelerGroupPriceExemptedTaxes; }

                public BigInteger getTravelerGroupPriceTotal() { return travelerGroupPriceTotal; }
                public void setTravelerGroupPriceTotal(BigInteger travelerGroupPriceTotal) { this.travelerGroupPriceTotal = travelerGroupPriceTotal; }

                public CommissionGroup getCommissionGroup() { return commissionGroup; }
                public void setCommissionGroup(CommissionGroup commissionGroup) { this.commissionGroup = commissionGroup; }

                public List<FareInfo> getFareInfoList() { return fareInfoList; }
                public void setFareInfoList(List<FareInfo> list) { fareInfoList = list; }

                public String getTravelerGroupTripMileage() { return travelerGroupTripMileage; }
                public void setTravelerGroupTripMileage(String travelerGroupTripMileage) { this.travelerGroupTripMileage = travelerGroupTripMileage; }

                public com.evtavan.farelogix.ws.FlightPriceRS.Penalty getTravelerGroupPenalty() { return travelerGroupPenalty; }
                public void setTravelerGroupPenalty(com.evtavan.farelogix.ws.FlightPriceRS.Penalty travelerGroupPenalty) { this.travelerGroupPenalty = travelerGroupPenalty; }

                public AdvancePurchase getAdvancePurchase() { return advancePurchase; }
                public void setAdvancePurchase(AdvancePurchase advancePurchase) { this.advancePurchase = advancePurchase; }

                public AdvanceTicketing getAdvanceTicketing() { return advanceTicketing; }
                public void setAdvanceTicketing(AdvanceTicketing advanceTicketing) { this.advanceTicketing = advanceTicketing; }

                public InstantPurchase getInstantPurchase() { return instantPurchase; }
                public void setInstantPurchase(InstantPurchase instantPurchase) { this.instantPurchase = instantPurchase; }

                public Ticketless getTicketless() { return ticketless; }
                public void setTicketless(Ticketless ticketless) { this.ticketless = ticketless; }

                public MinimumStay getMinimumStay() { return minimumStay; }
                public void setMinimumStay(MinimumStay minimumStay) { this.minimumStay = minimumStay; }

                public MaximumStay getMaximumStay() { return maximumStay; }
                public void setMaximumStay(MaximumStay maximumStay) { this.maximumStay = maximumStay; }

                public TicketByDate getTravelerGroupTicketByDate() { return travelerGroupTicketByDate; }
                public void setTravelerGroupTicketByDate(TicketByDate travelerGroupTicketByDate) { this.travelerGroupTicketByDate = travelerGroupTicketByDate; }

                public List<Remark> getRemarkList() { return remarkList; }
                public void setRemarkList(List<Remark> list) { remarkList = list; }

                public List<Endorsement> getEndorsementList() { return endorsementList; }
                public void setEndorsementList(List<Endorsement> list) { endorsementList = list; }

                public String getTravelerGroupFareCalculation() { return travelerGroupFareCalculation; }
                public void setTravelerGroupFareCalculation(String travelerGroupFareCalculation) { this.travelerGroupFareCalculation = travelerGroupFareCalculation; }

                public CorporateFares getCorporateFares() { return corporateFares; }
                public void setCorporateFares(CorporateFares corporateFares) { this.corporateFares = corporateFares; }

                public Certificates getCertificates() { return certificates; }
                public void setCertificates(Certificates certificates) { this.certificates = certificates; }

                public String getTravelerGroupTourCode() { return travelerGroupTourCode; }
                public void setTravelerGroupTourCode(String travelerGroupTourCode) { this.travelerGroupTourCode = travelerGroupTourCode; }

                public RuleBuster getRuleBuster() { return ruleBuster; }
                public void setRuleBuster(RuleBuster ruleBuster) { this.ruleBuster = ruleBuster; }

                public ExchangeInfo getExchangeInfo() { return exchangeInfo; }
                public void setExchangeInfo(ExchangeInfo exchangeInfo) { this.exchangeInfo = exchangeInfo; }

                public FeeGroup getFeeGroup() { return feeGroup; }
                public void setFeeGroup(FeeGroup feeGroup) { this.feeGroup = feeGroup; }

                public String getTravelerGroupTypeRequested() { return travelerGroupTypeRequested; }
                public void setTravelerGroupTypeRequested(String travelerGroupTypeRequested) { this.travelerGroupTypeRequested = travelerGroupTypeRequested; }

                public String getTravelerGroupTypePriced() { return travelerGroupTypePriced; }
                public void setTravelerGroupTypePriced(String travelerGroupTypePriced) { this.travelerGroupTypePriced = travelerGroupTypePriced; }

                public BigInteger getTravelerGroupTypeCount() { return travelerGroupTypeCount; }
                public void setTravelerGroupTypeCount(BigInteger travelerGroupTypeCount) { this.travelerGroupTypeCount = travelerGroupTypeCount; }

                public BigInteger getTravelerGroupTypeTotalPrice() { return travelerGroupTypeTotalPrice; }
                public void setTravelerGroupTypeTotalPrice(BigInteger travelerGroupTypeTotalPrice) { this.travelerGroupTypeTotalPrice = travelerGroupTypeTotalPrice; }

                public FCICode getTravelerGroupFCICode() { return travelerGroupFCICode; }
                public void setTravelerGroupFCICode(FCICode travelerGroupFCICode) { this.travelerGroupFCICode = travelerGroupFCICode; }

                public String getTravelerGroupChangeType() { return travelerGroupChangeType; }
                public void setTravelerGroupChangeType(String travelerGroupChangeType) { this.travelerGroupChangeType = travelerGroupChangeType; }

                public String getTravelerGroupTour() { return travelerGroupTour; }
                public void setTravelerGroupTour(String travelerGroupTour) { this.travelerGroupTour = travelerGroupTour; }


                /**
                 * True only when the reader is positioned on a TravelerGroup start tag. The list
                 * reader uses this to decide whether another item follows.
                 */
                public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
                {
                    return ctx.isAt(null, "TravelerGroup");
                }

                /**
                 * Returns the given instance unchanged when one exists, so repeated parsing fills
                 * the same object instead of replacing it.
                 */
                public static TravelerGroup JiBX_binding_FlightPriceRS_newinstance_1_0(TravelerGroup instance, UnmarshallingContext ctx) throws JiBXException
                {
                    return instance == null ? new TravelerGroup() : instance;
                }

            }

        }

    }

}
