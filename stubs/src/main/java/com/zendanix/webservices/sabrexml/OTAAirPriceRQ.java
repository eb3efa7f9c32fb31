/*
 * Plain data holders make up a request tree. The outer object carries top-level flags and a
 * version string. OptionalQualifiers branches into flight, miscellaneous and pricing qualifier
 * groups, and each nested class holds only fields with matching getters and setters that make no
 * checks. Every list member is created empty along with its holder and has no setter, so callers
 * fill it by adding to the live list its getter returns. Fields typed Boolean start as null, so
 * "unset" can be told apart from false; fields typed boolean start as false, so it cannot.
 */
package com.zendanix.webservices.sabrexml;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class OTAAirPriceRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class OTAAirPriceRQ {

    private OTAAirPriceRQ.OptionalQualifiers optionalQualifiers;
    private Boolean priceRequestInformationAlternativePricing;
    private Boolean priceRequestInformationRetain;
    private Boolean returnHostCommand;
    private String version;

    public OTAAirPriceRQ.OptionalQualifiers getOptionalQualifiers() {
        return optionalQualifiers;
    }

    public void setOptionalQualifiers(OTAAirPriceRQ.OptionalQualifiers value) {
        optionalQualifiers = value;
    }

    public Boolean getPriceRequestInformationAlternativePricing() {
        return priceRequestInformationAlternativePricing;
    }

    public void setPriceRequestInformationAlternativePricing(Boolean value) {
        priceRequestInformationAlternativePricing = value;
    }

    public Boolean getPriceRequestInformationRetain() {
        return priceRequestInformationRetain;
    }

    public void setPriceRequestInformationRetain(Boolean value) {
        priceRequestInformationRetain = value;
    }

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class OptionalQualifiers {

        private OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers flightQualifiers;
        private OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers miscQualifiers;
        private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers pricingQualifiers;

        public OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers getFlightQualifiers() {
            return flightQualifiers;
        }

        public void setFlightQualifiers(OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers value) {
            flightQualifiers = value;
        }

        public OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers getMiscQualifiers() {
            return miscQualifiers;
        }

        public void setMiscQualifiers(OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers value) {
            miscQualifiers = value;
        }

        public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers getPricingQualifiers() {
            return pricingQualifiers;
        }

        public void setPricingQualifiers(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers value) {
            pricingQualifiers = value;
        }

        public static class FlightQualifiers {

            private OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs vendorPrefs;

            public OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs getVendorPrefs() {
                return vendorPrefs;
            }

            public void setVendorPrefs(OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs value) {
                vendorPrefs = value;
            }

            public static class VendorPrefs {

                private String airline;

                public String getAirline() {
                    return airline;
                }

                public void setAirline(String value) {
                    airline = value;
                }
            }
        }

        public static class MiscQualifiers {

            private OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.Commission commission;
            private OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.Endorsements endorsements;
            private OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode tourCode;
            private String validationMethod;

            public OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.Commission getCommission() {
                return commission;
            }

            public void setCommission(OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.Commission value) {
                commission = value;
            }

            public OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.Endorsements getEndorsements() {
                return endorsements;
            }

            public void setEndorsements(OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.Endorsements value) {
                endorsements = value;
            }

            public OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode getTourCode() {
                return tourCode;
            }

            public void setTourCode(OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode value) {
                tourCode = value;
            }

            public String getValidationMethod() {
                return validationMethod;
            }

            public void setValidationMethod(String value) {
                validationMethod = value;
            }

            public static class Commission {

                private String amount;
                private String percent;

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String value) {
                    amount = value;
                }

                public String getPercent() {
                    return percent;
                }

                public void setPercent(String value) {
                    percent = value;
                }
            }

            public static class Endorsements {

                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String value) {
                    text = value;
                }
            }

            public static class TourCode {

                private OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressFareReplaceWithBT suppressFareReplaceWithBT;
                private OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressFareReplaceWithIT suppressFareReplaceWithIT;
                private OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressIT suppressIT;
                private OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressITSupressFare suppressITSupressFare;
                private String text;

                public OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressFareReplaceWithBT getSuppressFareReplaceWithBT() {
                    return suppressFareReplaceWithBT;
                }

                public void setSuppressFareReplaceWithBT(OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressFareReplaceWithBT value) {
                    suppressFareReplaceWithBT = value;
                }

                public OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressFareReplaceWithIT getSuppressFareReplaceWithIT() {
                    return suppressFareReplaceWithIT;
                }

                public void setSuppressFareReplaceWithIT(OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressFareReplaceWithIT value) {
                    suppressFareReplaceWithIT = value;
                }

                public OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressIT getSuppressIT() {
                    return suppressIT;
                }

                public void setSuppressIT(OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressIT value) {
                    suppressIT = value;
                }

                public OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressITSupressFare getSuppressITSupressFare() {
                    return suppressITSupressFare;
                }

                public void setSuppressITSupressFare(OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressITSupressFare value) {
                    suppressITSupressFare = value;
                }

                public String getText() {
                    return text;
                }

                public void setText(String value) {
                    text = value;
                }

                public static class SuppressFareReplaceWithBT {

                    private boolean ind;

                    public boolean getInd() {
                        return ind;
                    }

                    public void setInd(boolean value) {
                        ind = value;
                    }
                }

                public static class SuppressFareReplaceWithIT {

                    private boolean ind;

                    public boolean getInd() {
                        return ind;
                    }

                    public void setInd(boolean value) {
                        ind = value;
                    }
                }

                public static class SuppressIT {

                    private boolean ind;

                    public boolean getInd() {
                        return ind;
                    }

                    public void setInd(boolean value) {
                        ind = value;
                    }
                }

                public static class SuppressITSupressFare {

                    private boolean ind;

                    public boolean getInd() {
                        return ind;
                    }

                    public void setInd(boolean value) {
                        ind = value;
                    }
                }
            }
        }

        public static class PricingQualifiers {

            private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Account account;
            private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing alternativePricing;
            private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder bargainFinder;
            private List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Brand> brandList = new ArrayList<>();
            private List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing> commandPricingList = new ArrayList<>();
            private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Corporate corporate;
            private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions fareOptions;
            private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions itineraryOptions;
            private List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.NameSelect> nameSelectList = new ArrayList<>();
            private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides overrides;
            private String passengerStatus;
            private List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.PassengerType> passengerTypeList = new ArrayList<>();
            private List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificFare> specificFareList = new ArrayList<>();
            private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty specificPenalty;
            private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes taxes;

            public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Account getAccount() {
                return account;
            }

            public void setAccount(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Account value) {
                account = value;
            }

            public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing getAlternativePricing() {
                return alternativePricing;
            }

            public void setAlternativePricing(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing value) {
                alternativePricing = value;
            }

            public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder getBargainFinder() {
                return bargainFinder;
            }

            public void setBargainFinder(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder value) {
                bargainFinder = value;
            }

            public List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Brand> getBrandList() {
                return brandList;
            }

            public List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing> getCommandPricingList() {
                return commandPricingList;
            }

            public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Corporate getCorporate() {
                return corporate;
            }

            public void setCorporate(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Corporate value) {
                corporate = value;
            }

            public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions getFareOptions() {
                return fareOptions;
            }

            public void setFareOptions(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions value) {
                fareOptions = value;
            }

            public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions getItineraryOptions() {
                return itineraryOptions;
            }

            public void setItineraryOptions(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions value) {
                itineraryOptions = value;
            }

            public List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.NameSelect> getNameSelectList() {
                return nameSelectList;
            }

            public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides getOverrides() {
                return overrides;
            }

            public void setOverrides(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides value) {
                overrides = value;
            }

            public String getPassengerStatus() {
                return passengerStatus;
            }

            public void setPassengerStatus(String value) {
                passengerStatus = value;
            }

            public List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.PassengerType> getPassengerTypeList() {
                return passengerTypeList;
            }

            public List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificFare> getSpecificFareList() {
                return specificFareList;
            }

            public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty getSpecificPenalty() {
                return specificPenalty;
            }

            public void setSpecificPenalty(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty value) {
                specificPenalty = value;
            }

            public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes getTaxes() {
                return taxes;
            }

            public void setTaxes(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes value) {
                taxes = value;
            }

            public static class Account {

                private List<String> codeList = new ArrayList<>();

                public List<String> getCodeList() {
                    return codeList;
                }
            }

            public static class AlternativePricing {

                private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides overrides;

                public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides getOverrides() {
                    return overrides;
                }

                public void setOverrides(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides value) {
                    overrides = value;
                }

                public static class Overrides {

                    private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides.MatchNoMatch matchNoMatch;

                    public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides.MatchNoMatch getMatchNoMatch() {
                        return matchNoMatch;
                    }

                    public void setMatchNoMatch(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides.MatchNoMatch value) {
                        matchNoMatch = value;
                    }

                    public static class MatchNoMatch {

                        private Boolean ind;

                        public Boolean getInd() {
                            return ind;
                        }

                        public void setInd(Boolean value) {
                            ind = value;
                        }
                    }
                }
            }

            public static class BargainFinder {

                private boolean historical;
                private boolean rebook;

                public boolean getHistorical() {
                    return historical;
                }

                public void setHistorical(boolean value) {
                    historical = value;
                }

                public boolean getRebook() {
                    return rebook;
                }

                public void setRebook(boolean value) {
                    rebook = value;
                }
            }

            public static class Brand {

                private BigInteger rph;
                private String string;

                public BigInteger getRPH() {
                    return rph;
                }

                public void setRPH(BigInteger value) {
                    rph = value;
                }

                public String getString() {
                    return string;
                }

                public void setString(String value) {
                    string = value;
                }
            }

            public static class CommandPricing {

                private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing.Discount discount;
                private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing.FareBasis fareBasis;

                public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing.Discount getDiscount() {
                    return discount;
                }

                public void setDiscount(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing.Discount value) {
                    discount = value;
                }

                public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing.FareBasis getFareBasis() {
                    return fareBasis;
                }

                public void setFareBasis(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing.FareBasis value) {
                    fareBasis = value;
                }

                public static class Discount {

                    private String amount;
                    private String authCode;
                    private String percent;

                    public String getAmount() {
                        return amount;
                    }

                    public void setAmount(String value) {
                        amount = value;
                    }

                    public String getAuthCode() {
                        return authCode;
                    }

                    public void setAuthCode(String value) {
                        authCode = value;
                    }

                    public String getPercent() {
                        return percent;
                    }

                    public void setPercent(String value) {
                        percent = value;
                    }
                }

                public static class FareBasis {

                    private String ticketDesignator;

                    public String getTicketDesignator() {
                        return ticketDesignator;
                    }

                    public void setTicketDesignator(String value) {
                        ticketDesignator = value;
                    }
                }
            }

            public static class Corporate {

                private List<String> idList = new ArrayList<>();

                public List<String> getIDList() {
                    return idList;
                }
            }

            public static class FareOptions {

                private Boolean excursion;
                private boolean publicValue;

                public Boolean getExcursion() {
                    return excursion;
                }

                public void setExcursion(Boolean value) {
                    excursion = value;
                }

                public boolean getPublic() {
                    return publicValue;
                }

                public void setPublic(boolean value) {
                    publicValue = value;
                }
            }

            public static class ItineraryOptions {

                private List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions.SegmentSelect> segmentSelectList = new ArrayList<>();

                public List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions.SegmentSelect> getSegmentSelectList() {
                    return segmentSelectList;
                }

                public static class SegmentSelect {

                    private String number;
                    private String rph;

                    public String getNumber() {
                        return number;
                    }

                    public void setNumber(String value) {
                        number = value;
                    }

                    public String getRPH() {
                        return rph;
                    }

                    public void setRPH(String value) {
                        rph = value;
                    }
                }
            }

            public static class NameSelect {

                private String nameNumber;

                public String getNameNumber() {
                    return nameNumber;
                }

                public void setNameNumber(String value) {
                    nameNumber = value;
                }
            }

            public static class Overrides {

                private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides.NoFareRestrictions noFareRestrictions;

                public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides.NoFareRestrictions getNoFareRestrictions() {
                    return noFareRestrictions;
                }

                public void setNoFareRestrictions(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides.NoFareRestrictions value) {
                    noFareRestrictions = value;
                }

                public static class NoFareRestrictions {

                    private boolean ind;

                    public boolean getInd() {
                        return ind;
                    }

                    public void setInd(boolean value) {
                        ind = value;
                    }
                }
            }

            public static class PassengerType {

                private String code;
                private Boolean force;
                private String quantity;

                public String getCode() {
                    return code;
                }

                public void setCode(String value) {
                    code = value;
                }

                public Boolean getForce() {
                    return force;
                }

                public void setForce(Boolean value) {
                    force = value;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String value) {
                    quantity = value;
                }
            }

            public static class SpecificFare {

                private String fareBasis;
                private String rph;

                public String getFareBasis() {
                    return fareBasis;
                }

                public void setFareBasis(String value) {
                    fareBasis = value;
                }

                public String getRPH() {
                    return rph;
                }

                public void setRPH(String value) {
                    rph = value;
                }
            }

            public static class SpecificPenalty {

                private Boolean additionalInfo;
                private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty.Refundable refundable;

                public Boolean getAdditionalInfo() {
                    return additionalInfo;
                }

                public void setAdditionalInfo(Boolean value) {
                    additionalInfo = value;
                }

                public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty.Refundable getRefundable() {
                    return refundable;
                }

                public void setRefundable(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty.Refundable value) {
                    refundable = value;
                }

                public static class Refundable {

                    private boolean any;

                    public boolean getAny() {
                        return any;
                    }

                    public void setAny(boolean value) {
                        any = value;
                    }
                }
            }

            public static class Taxes {

                private OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes.NoTax noTax;
                private List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes.TaxExempt> taxExemptList = new ArrayList<>();

                public OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes.NoTax getNoTax() {
                    return noTax;
                }

                public void setNoTax(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes.NoTax value) {
                    noTax = value;
                }

                public List<OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes.TaxExempt> getTaxExemptList() {
                    return taxExemptList;
                }

                public static class NoTax {

                    private boolean ind;

                    public boolean getInd() {
                        return ind;
                    }

                    public void setInd(boolean value) {
                        ind = value;
                    }
                }

                public static class TaxExempt {
                }
            }
        }
    }
}
