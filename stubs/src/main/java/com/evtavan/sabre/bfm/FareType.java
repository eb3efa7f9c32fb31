package com.evtavan.sabre.bfm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class FareType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class FareType {

    private FareType.BaseFareCurrencyAmountType baseFareCurrencyAmountType;
    private FareType.EquivFare equivFare;
    private FareType.OBFees1 obFees1;
    private FareType.PenaltiesInfo penaltiesInfo;
    private FareType.TPAExtensions tpaExtensions1;
    private FareType.Taxes taxes;
    private FareType.TotalFareCurrencyAmountType totalFareCurrencyAmountType;

    public FareType.BaseFareCurrencyAmountType getBaseFareCurrencyAmountType() {
        return baseFareCurrencyAmountType;
    }

    public FareType.EquivFare getEquivFare() {
        return equivFare;
    }

    public FareType.OBFees1 getOBFees1() {
        return obFees1;
    }

    public FareType.PenaltiesInfo getPenaltiesInfo() {
        return penaltiesInfo;
    }

    public FareType.TPAExtensions getTPAExtensions1() {
        return tpaExtensions1;
    }

    public FareType.Taxes getTaxes() {
        return taxes;
    }

    public FareType.TotalFareCurrencyAmountType getTotalFareCurrencyAmountType() {
        return totalFareCurrencyAmountType;
    }

    public static class BaseFareCurrencyAmountType {

        private BigDecimal amount;
        private FareType.BaseFareCurrencyAmountType.CurrencyCodeGroup currencyCodeGroup;

        public BigDecimal getAmount() {
            return amount;
        }

        public FareType.BaseFareCurrencyAmountType.CurrencyCodeGroup getCurrencyCodeGroup() {
            return currencyCodeGroup;
        }

        public static class CurrencyCodeGroup {

            private String currencyCode;

            public String getCurrencyCode() {
                return currencyCode;
            }
        }
    }

    public static class EquivFare {

        private BigDecimal amount;

        public BigDecimal getAmount() {
            return amount;
        }
    }

    public static class OBFees1 {

        private List<OBFeeType> obFeeList = new ArrayList<>();

        public List<OBFeeType> getOBFeeList() {
            return obFeeList;
        }
    }

    public static class PenaltiesInfo {

        private List<FareType.PenaltiesInfo.Penalty> penaltyList = new ArrayList<>();

        public List<FareType.PenaltiesInfo.Penalty> getPenaltyList() {
            return penaltyList;
        }

        public static class Penalty {

            private FareType.PenaltiesInfo.Penalty.Applicability applicability;
            private Boolean cat16Info;
            private Boolean changeable;
            private String conditionsApply;
            private CurrencyAmountGroup currencyAmountGroup;
            private Boolean refundable;
            private FareType.PenaltiesInfo.Penalty.Type type;

            public FareType.PenaltiesInfo.Penalty.Applicability getApplicability() {
                return applicability;
            }

            public Boolean getCat16Info() {
                return cat16Info;
            }

            public Boolean getChangeable() {
                return changeable;
            }

            public String getConditionsApply() {
                return conditionsApply;
            }

            public CurrencyAmountGroup getCurrencyAmountGroup() {
                return currencyAmountGroup;
            }

            public Boolean getRefundable() {
                return refundable;
            }

            public FareType.PenaltiesInfo.Penalty.Type getType() {
                return type;
            }

            public enum Applicability {

                BEFORE, AFTER
            }

            public enum Type {

                REFUND, EXCHANGE
            }
        }
    }

    public static class TPAExtensions {

        private FareType.TPAExtensions.BaggageInformationList baggageInformationList;
        private FareType.TPAExtensions.FareCalcLine fareCalcLine;
        private FareType.TPAExtensions.FareComponents fareComponents;

        public FareType.TPAExtensions.BaggageInformationList getBaggageInformationList() {
            return baggageInformationList;
        }

        public FareType.TPAExtensions.FareCalcLine getFareCalcLine() {
            return fareCalcLine;
        }

        public FareType.TPAExtensions.FareComponents getFareComponents() {
            return fareComponents;
        }

        public static class BaggageInformationList {

            private List<BaggageInformationType> baggageInformationList = new ArrayList<>();

            public List<BaggageInformationType> getBaggageInformationList() {
                return baggageInformationList;
            }
        }

        public static class FareCalcLine {

            private String info;

            public String getInfo() {
                return info;
            }
        }

        public static class FareComponents {

            private List<FareType.TPAExtensions.FareComponents.FareComponent> fareComponentList = new ArrayList<>();

            public List<FareType.TPAExtensions.FareComponents.FareComponent> getFareComponentList() {
                return fareComponentList;
            }

            public static class FareComponent {

                private String brandID;
                private String brandName;
                private List<FareType.TPAExtensions.FareComponents.FareComponent.Segment> segmentList = new ArrayList<>();

                public String getBrandID() {
                    return brandID;
                }

                public String getBrandName() {
                    return brandName;
                }

                public List<FareType.TPAExtensions.FareComponents.FareComponent.Segment> getSegmentList() {
                    return segmentList;
                }

                public static class Segment {

                    private Integer flightIndex;
                    private Integer legIndex;

                    public Integer getFlightIndex() {
                        return flightIndex;
                    }

                    public Integer getLegIndex() {
                        return legIndex;
                    }
                }
            }
        }
    }

    public static class Taxes {

        private List<AirTaxType> taxList = new ArrayList<>();

        public List<AirTaxType> getTaxList() {
            return taxList;
        }
    }

    public static class TotalFareCurrencyAmountType {

        private BigDecimal amount;
        private FareType.TotalFareCurrencyAmountType.CurrencyCodeGroup currencyCodeGroup;

        public BigDecimal getAmount() {
            return amount;
        }

        public FareType.TotalFareCurrencyAmountType.CurrencyCodeGroup getCurrencyCodeGroup() {
            return currencyCodeGroup;
        }

        public static class CurrencyCodeGroup {

            private String currencyCode;

            public String getCurrencyCode() {
                return currencyCode;
            }
        }
    }
}
