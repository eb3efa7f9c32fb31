package com.evtavan.sabre.bfm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class PriceRequestInformationType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class PriceRequestInformationType {

    private List<PriceRequestInformationType.Choice> choiceList = new ArrayList<>();
    private PriceRequestInformationType.TPAExtensions tpaExtensions1;

    public List<PriceRequestInformationType.Choice> getChoiceList() {
        return choiceList;
    }

    public PriceRequestInformationType.TPAExtensions getTPAExtensions1() {
        return tpaExtensions1;
    }

    public void setTPAExtensions1(PriceRequestInformationType.TPAExtensions value) {
        tpaExtensions1 = value;
    }

    public static class Choice {

        private PriceRequestInformationType.Choice.AccountCode accountCode;
        private PriceRequestInformationType.Choice.NegotiatedFareCode negotiatedFareCode;

        public PriceRequestInformationType.Choice.AccountCode getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(PriceRequestInformationType.Choice.AccountCode value) {
            accountCode = value;
        }

        public PriceRequestInformationType.Choice.NegotiatedFareCode getNegotiatedFareCode() {
            return negotiatedFareCode;
        }

        public void setNegotiatedFareCode(PriceRequestInformationType.Choice.NegotiatedFareCode value) {
            negotiatedFareCode = value;
        }

        public static class AccountCode {

            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String value) {
                code = value;
            }
        }

        public static class NegotiatedFareCode {

            private CodeListAirGroup codeListAirGroup;

            public CodeListAirGroup getCodeListAirGroup() {
                return codeListAirGroup;
            }

            public void setCodeListAirGroup(CodeListAirGroup value) {
                codeListAirGroup = value;
            }
        }
    }

    public static class TPAExtensions {

        private PriceRequestInformationType.TPAExtensions.BrandedFareIndicators brandedFareIndicators;
        private PriceRequestInformationType.TPAExtensions.PassengerStatus passengerStatus;
        private PriceRequestInformationType.TPAExtensions.PublicFare publicFare;

        public PriceRequestInformationType.TPAExtensions.BrandedFareIndicators getBrandedFareIndicators() {
            return brandedFareIndicators;
        }

        public void setBrandedFareIndicators(PriceRequestInformationType.TPAExtensions.BrandedFareIndicators value) {
            brandedFareIndicators = value;
        }

        public PriceRequestInformationType.TPAExtensions.PassengerStatus getPassengerStatus() {
            return passengerStatus;
        }

        public void setPassengerStatus(PriceRequestInformationType.TPAExtensions.PassengerStatus value) {
            passengerStatus = value;
        }

        public PriceRequestInformationType.TPAExtensions.PublicFare getPublicFare() {
            return publicFare;
        }

        public void setPublicFare(PriceRequestInformationType.TPAExtensions.PublicFare value) {
            publicFare = value;
        }

        public static class BrandedFareIndicators {

            private Boolean multipleBrandedFares;
            private BrandedFareIndicatorsBase.ParityMode parityMode;
            private Boolean singleBrandedFare;

            public Boolean getMultipleBrandedFares() {
                return multipleBrandedFares;
            }

            public void setMultipleBrandedFares(Boolean value) {
                multipleBrandedFares = value;
            }

            public BrandedFareIndicatorsBase.ParityMode getParityMode() {
                return parityMode;
            }

            public void setParityMode(BrandedFareIndicatorsBase.ParityMode value) {
                parityMode = value;
            }

            public Boolean getSingleBrandedFare() {
                return singleBrandedFare;
            }

            public void setSingleBrandedFare(Boolean value) {
                singleBrandedFare = value;
            }
        }

        public static class PassengerStatus {

            private PriceRequestInformationType.TPAExtensions.PassengerStatus.Sequence stateCode;
            private PriceRequestInformationType.TPAExtensions.PassengerStatus.Type type;

            public PriceRequestInformationType.TPAExtensions.PassengerStatus.Sequence getStateCode() {
                return stateCode;
            }

            public void setStateCode(PriceRequestInformationType.TPAExtensions.PassengerStatus.Sequence value) {
                stateCode = value;
            }

            public PriceRequestInformationType.TPAExtensions.PassengerStatus.Type getType() {
                return type;
            }

            public void setType(PriceRequestInformationType.TPAExtensions.PassengerStatus.Type value) {
                type = value;
            }

            public static class Sequence {

                private String countryCode;

                public String getCountryCode() {
                    return countryCode;
                }

                public void setCountryCode(String value) {
                    countryCode = value;
                }
            }

            public enum Type {

                R
            }
        }

        public static class PublicFare {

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
