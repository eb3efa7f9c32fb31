/*
 * Plain data holders make up a priced-response tree, from application results and a price quote
 * down to baggage, fare, tax, warning and penalty details, with amounts and codes kept as strings.
 * Every class except Tax has getters only and no setters or constructors with arguments. Ordinary
 * Java code therefore cannot fill those fields, and they stay null, or empty for list members,
 * unless something assigns them from outside normal field access.
 */
package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class OTAAirPriceRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class OTAAirPriceRS {

    private ApplicationResults applicationResults;
    private OTAAirPriceRS.PriceQuote priceQuote;

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public OTAAirPriceRS.PriceQuote getPriceQuote() {
        return priceQuote;
    }

    public static class PriceQuote {

        private OTAAirPriceRS.PriceQuote.MiscInformation miscInformation;
        private OTAAirPriceRS.PriceQuote.PricedItinerary pricedItinerary;

        public OTAAirPriceRS.PriceQuote.MiscInformation getMiscInformation() {
            return miscInformation;
        }

        public OTAAirPriceRS.PriceQuote.PricedItinerary getPricedItinerary() {
            return pricedItinerary;
        }

        public static class MiscInformation {

            private OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo baggageInfo;
            private List<OTAAirPriceRS.PriceQuote.MiscInformation.HeaderInformation> headerInformationList = new ArrayList<>();

            public OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo getBaggageInfo() {
                return baggageInfo;
            }

            public List<OTAAirPriceRS.PriceQuote.MiscInformation.HeaderInformation> getHeaderInformationList() {
                return headerInformationList;
            }

            public static class BaggageInfo {

                private List<OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties> subCodePropertyList = new ArrayList<>();

                public List<OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties> getSubCodePropertyList() {
                    return subCodePropertyList;
                }

                public static class SubCodeProperties {

                    private String ancillaryFeeGroupCode;
                    private String commercialNameofBaggageItemType;
                    private OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.DescriptionOne descriptionOne;
                    private OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.DescriptionTwo descriptionTwo;
                    private String extendedSubCodeKey;
                    private OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo sizeWeightInfo;

                    public String getAncillaryFeeGroupCode() {
                        return ancillaryFeeGroupCode;
                    }

                    public String getCommercialNameofBaggageItemType() {
                        return commercialNameofBaggageItemType;
                    }

                    public OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.DescriptionOne getDescriptionOne() {
                        return descriptionOne;
                    }

                    public OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.DescriptionTwo getDescriptionTwo() {
                        return descriptionTwo;
                    }

                    public String getExtendedSubCodeKey() {
                        return extendedSubCodeKey;
                    }

                    public OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo getSizeWeightInfo() {
                        return sizeWeightInfo;
                    }

                    public static class DescriptionOne {

                        private String text;

                        public String getText() {
                            return text;
                        }
                    }

                    public static class DescriptionTwo {

                        private String text;

                        public String getText() {
                            return text;
                        }
                    }

                    public static class SizeWeightInfo {

                        private OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo.MaximumSize maximumSize;
                        private OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo.MaximumSizeInAlternate maximumSizeInAlternate;
                        private OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo.MaximumWeight maximumWeight;
                        private OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo.MaximumWeightInAlternate maximumWeightInAlternate;

                        public OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo.MaximumSize getMaximumSize() {
                            return maximumSize;
                        }

                        public OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo.MaximumSizeInAlternate getMaximumSizeInAlternate() {
                            return maximumSizeInAlternate;
                        }

                        public OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo.MaximumWeight getMaximumWeight() {
                            return maximumWeight;
                        }

                        public OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo.MaximumWeightInAlternate getMaximumWeightInAlternate() {
                            return maximumWeightInAlternate;
                        }

                        public static class MaximumSize {

                            private String string;
                            private String units;

                            public String getString() {
                                return string;
                            }

                            public String getUnits() {
                                return units;
                            }
                        }

                        public static class MaximumSizeInAlternate {

                            private String string;
                            private String units;

                            public String getString() {
                                return string;
                            }

                            public String getUnits() {
                                return units;
                            }
                        }

                        public static class MaximumWeight {

                            private String string;
                            private String units;

                            public String getString() {
                                return string;
                            }

                            public String getUnits() {
                                return units;
                            }
                        }

                        public static class MaximumWeightInAlternate {

                            private String string;
                            private String units;

                            public String getString() {
                                return string;
                            }

                            public String getUnits() {
                                return units;
                            }
                        }
                    }
                }
            }

            public static class HeaderInformation {

                private OTAAirPriceRS.PriceQuote.MiscInformation.HeaderInformation.BargainFinder bargainFinder;
                private String lastTicketingDate;
                private String solutionSequenceNmbr;
                private List<String> textList = new ArrayList<>();

                public OTAAirPriceRS.PriceQuote.MiscInformation.HeaderInformation.BargainFinder getBargainFinder() {
                    return bargainFinder;
                }

                public String getLastTicketingDate() {
                    return lastTicketingDate;
                }

                public String getSolutionSequenceNmbr() {
                    return solutionSequenceNmbr;
                }

                public List<String> getTextList() {
                    return textList;
                }

                public static class BargainFinder {

                    private List<OTAAirPriceRS.PriceQuote.MiscInformation.HeaderInformation.BargainFinder.AlternateBooking> alternateBookingList = new ArrayList<>();

                    public List<OTAAirPriceRS.PriceQuote.MiscInformation.HeaderInformation.BargainFinder.AlternateBooking> getAlternateBookingList() {
                        return alternateBookingList;
                    }

                    public static class AlternateBooking {

                        private String resBookDesigCode;

                        public String getResBookDesigCode() {
                            return resBookDesigCode;
                        }
                    }
                }
            }
        }

        public static class PricedItinerary {

            private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo> airItineraryPricingInfoList = new ArrayList<>();
            private String currencyCode;
            private String totalAmount;

            public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo> getAirItineraryPricingInfoList() {
                return airItineraryPricingInfoList;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public static class AirItineraryPricingInfo {

                private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions> baggageProvisionList = new ArrayList<>();
                private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.FareCalculation fareCalculation;
                private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.FareCalculationBreakdown> fareCalculationBreakdownList = new ArrayList<>();
                private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare itinTotalFare;
                private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown> ptcFareBreakdownList = new ArrayList<>();
                private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PassengerTypeQuantity passengerTypeQuantity;
                private String solutionSequenceNmbr;
                private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.SpecificPenalty> specificPenaltyList = new ArrayList<>();

                public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions> getBaggageProvisionList() {
                    return baggageProvisionList;
                }

                public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.FareCalculation getFareCalculation() {
                    return fareCalculation;
                }

                public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.FareCalculationBreakdown> getFareCalculationBreakdownList() {
                    return fareCalculationBreakdownList;
                }

                public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare getItinTotalFare() {
                    return itinTotalFare;
                }

                public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown> getPTCFareBreakdownList() {
                    return ptcFareBreakdownList;
                }

                public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PassengerTypeQuantity getPassengerTypeQuantity() {
                    return passengerTypeQuantity;
                }

                public String getSolutionSequenceNmbr() {
                    return solutionSequenceNmbr;
                }

                public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.SpecificPenalty> getSpecificPenaltyList() {
                    return specificPenaltyList;
                }

                public static class BaggageProvisions {

                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations associations;
                    private String numPiecesBDI;
                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.PassengerType passengerType;
                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.PriceInformation priceInformation;
                    private String provisionType;
                    private String rph;
                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.SubCodeInfo subCodeInfo;
                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.WeightLimit weightLimit;

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations getAssociations() {
                        return associations;
                    }

                    public String getNumPiecesBDI() {
                        return numPiecesBDI;
                    }

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.PassengerType getPassengerType() {
                        return passengerType;
                    }

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.PriceInformation getPriceInformation() {
                        return priceInformation;
                    }

                    public String getProvisionType() {
                        return provisionType;
                    }

                    public String getRPH() {
                        return rph;
                    }

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.SubCodeInfo getSubCodeInfo() {
                        return subCodeInfo;
                    }

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.WeightLimit getWeightLimit() {
                        return weightLimit;
                    }

                    public static class Associations {

                        private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.CarrierCode> carrierCodeList = new ArrayList<>();
                        private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.DepartureDate> departureDateList = new ArrayList<>();
                        private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.DestinationLocation> destinationLocationList = new ArrayList<>();
                        private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.FlightNumber> flightNumberList = new ArrayList<>();
                        private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.OriginLocation> originLocationList = new ArrayList<>();

                        public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.CarrierCode> getCarrierCodeList() {
                            return carrierCodeList;
                        }

                        public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.DepartureDate> getDepartureDateList() {
                            return departureDateList;
                        }

                        public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.DestinationLocation> getDestinationLocationList() {
                            return destinationLocationList;
                        }

                        public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.FlightNumber> getFlightNumberList() {
                            return flightNumberList;
                        }

                        public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.OriginLocation> getOriginLocationList() {
                            return originLocationList;
                        }

                        public static class CarrierCode {

                            private String rph;
                            private String string;

                            public String getRPH() {
                                return rph;
                            }

                            public String getString() {
                                return string;
                            }
                        }

                        public static class DepartureDate {

                            private String rph;
                            private String string;

                            public String getRPH() {
                                return rph;
                            }

                            public String getString() {
                                return string;
                            }
                        }

                        public static class DestinationLocation {

                            private String locationCode;
                            private String rph;

                            public String getLocationCode() {
                                return locationCode;
                            }

                            public String getRPH() {
                                return rph;
                            }
                        }

                        public static class FlightNumber {

                            private String rph;
                            private String string;

                            public String getRPH() {
                                return rph;
                            }

                            public String getString() {
                                return string;
                            }
                        }

                        public static class OriginLocation {

                            private String locationCode;
                            private String rph;

                            public String getLocationCode() {
                                return locationCode;
                            }

                            public String getRPH() {
                                return rph;
                            }
                        }
                    }

                    public static class PassengerType {

                        private String code;

                        public String getCode() {
                            return code;
                        }
                    }

                    public static class PriceInformation {

                        private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.PriceInformation.Base base;
                        private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.PriceInformation.Equiv equiv;

                        public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.PriceInformation.Base getBase() {
                            return base;
                        }

                        public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.PriceInformation.Equiv getEquiv() {
                            return equiv;
                        }

                        public static class Base {

                            private String amount;
                            private String currencyCode;

                            public String getAmount() {
                                return amount;
                            }

                            public String getCurrencyCode() {
                                return currencyCode;
                            }
                        }

                        public static class Equiv {

                            private String amount;

                            public String getAmount() {
                                return amount;
                            }
                        }
                    }

                    public static class SubCodeInfo {

                        private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.SubCodeInfo.SubCodeForAllowance> subCodeForAllowanceList = new ArrayList<>();
                        private String subCodeForChargesOthers;

                        public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.SubCodeInfo.SubCodeForAllowance> getSubCodeForAllowanceList() {
                            return subCodeForAllowanceList;
                        }

                        public String getSubCodeForChargesOthers() {
                            return subCodeForChargesOthers;
                        }

                        public static class SubCodeForAllowance {

                            private String string;

                            public String getString() {
                                return string;
                            }
                        }
                    }

                    public static class WeightLimit {

                        private String string;
                        private String units;

                        public String getString() {
                            return string;
                        }

                        public String getUnits() {
                            return units;
                        }
                    }
                }

                public static class FareCalculation {

                    private String text;

                    public String getText() {
                        return text;
                    }
                }

                public static class FareCalculationBreakdown {

                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.FareCalculationBreakdown.FareBasis fareBasis;

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.FareCalculationBreakdown.FareBasis getFareBasis() {
                        return fareBasis;
                    }

                    public static class FareBasis {

                        private String code;
                        private String surfaceSegment;

                        public String getCode() {
                            return code;
                        }

                        public String getSurfaceSegment() {
                            return surfaceSegment;
                        }
                    }
                }

                public static class ItinTotalFare {

                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.BaseFare baseFare;
                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.EquivFare equivFare;
                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes taxes;
                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.TotalFare totalFare;
                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Warnings warnings;

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.BaseFare getBaseFare() {
                        return baseFare;
                    }

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.EquivFare getEquivFare() {
                        return equivFare;
                    }

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes getTaxes() {
                        return taxes;
                    }

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.TotalFare getTotalFare() {
                        return totalFare;
                    }

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Warnings getWarnings() {
                        return warnings;
                    }

                    public static class BaseFare {

                        private String amount;
                        private String currencyCode;

                        public String getAmount() {
                            return amount;
                        }

                        public String getCurrencyCode() {
                            return currencyCode;
                        }
                    }

                    public static class EquivFare {

                        private String amount;

                        public String getAmount() {
                            return amount;
                        }
                    }

                    public static class Taxes {

                        private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes.Tax> taxList = new ArrayList<>();
                        private String totalAmount;

                        public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes.Tax> getTaxList() {
                            return taxList;
                        }

                        public String getTotalAmount() {
                            return totalAmount;
                        }

                        public static class Tax {

                            private String amount;
                            private String ticketingTaxCode;

                            public String getAmount() {
                                return amount;
                            }

                            public void setAmount(String value) {
                                amount = value;
                            }

                            public String getTicketingTaxCode() {
                                return ticketingTaxCode;
                            }

                            public void setTicketingTaxCode(String value) {
                                ticketingTaxCode = value;
                            }
                        }
                    }

                    public static class TotalFare {

                        private String currencyCode;

                        public String getCurrencyCode() {
                            return currencyCode;
                        }
                    }

                    public static class Warnings {

                        private List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Warnings.Warning> warningList = new ArrayList<>();

                        public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Warnings.Warning> getWarningList() {
                            return warningList;
                        }

                        public static class Warning {

                            private String shortText;

                            public String getShortText() {
                                return shortText;
                            }
                        }
                    }
                }

                public static class PTCFareBreakdown {

                    private String cabin;
                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.FareBasis fareBasis;
                    private String freeBaggageAllowance;

                    public String getCabin() {
                        return cabin;
                    }

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.FareBasis getFareBasis() {
                        return fareBasis;
                    }

                    public String getFreeBaggageAllowance() {
                        return freeBaggageAllowance;
                    }

                    public static class FareBasis {

                        private String code;
                        private String corporateID;
                        private String surfaceSegment;

                        public String getCode() {
                            return code;
                        }

                        public String getCorporateID() {
                            return corporateID;
                        }

                        public String getSurfaceSegment() {
                            return surfaceSegment;
                        }
                    }
                }

                public static class PassengerTypeQuantity {

                    private String code;
                    private String quantity;

                    public String getCode() {
                        return code;
                    }

                    public String getQuantity() {
                        return quantity;
                    }
                }

                public static class SpecificPenalty {

                    private OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.SpecificPenalty.PenaltyInformation penaltyInformation;

                    public OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.SpecificPenalty.PenaltyInformation getPenaltyInformation() {
                        return penaltyInformation;
                    }

                    public static class PenaltyInformation {

                        private String amount;
                        private Boolean cat16;
                        private String currency;
                        private String notApplicable;
                        private String type;

                        public String getAmount() {
                            return amount;
                        }

                        public Boolean getCat16() {
                            return cat16;
                        }

                        public String getCurrency() {
                            return currency;
                        }

                        public String getNotApplicable() {
                            return notApplicable;
                        }

                        public String getType() {
                            return type;
                        }
                    }
                }
            }
        }
    }
}
