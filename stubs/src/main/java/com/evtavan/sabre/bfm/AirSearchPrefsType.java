package com.evtavan.sabre.bfm;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class AirSearchPrefsType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class AirSearchPrefsType {

    private AirSearchPrefsType.AncillaryFees ancillaryFees;
    private AirSearchPrefsType.Baggage baggage;
    private List<CabinPrefType> cabinPrefList = new ArrayList<>();
    private BigInteger maxStopsQuantity;
    private AirSearchPrefsType.TPAExtensions tpaExtensions1;
    private Boolean validInterlineTicket;
    private List<CompanyNamePrefType> vendorPrefList = new ArrayList<>();

    public AirSearchPrefsType.AncillaryFees getAncillaryFees() {
        return ancillaryFees;
    }

    public void setAncillaryFees(AirSearchPrefsType.AncillaryFees value) {
        ancillaryFees = value;
    }

    public AirSearchPrefsType.Baggage getBaggage() {
        return baggage;
    }

    public void setBaggage(AirSearchPrefsType.Baggage value) {
        baggage = value;
    }

    public List<CabinPrefType> getCabinPrefList() {
        return cabinPrefList;
    }

    public BigInteger getMaxStopsQuantity() {
        return maxStopsQuantity;
    }

    public void setMaxStopsQuantity(BigInteger value) {
        maxStopsQuantity = value;
    }

    public AirSearchPrefsType.TPAExtensions getTPAExtensions1() {
        return tpaExtensions1;
    }

    public void setTPAExtensions1(AirSearchPrefsType.TPAExtensions value) {
        tpaExtensions1 = value;
    }

    public Boolean getValidInterlineTicket() {
        return validInterlineTicket;
    }

    public void setValidInterlineTicket(Boolean value) {
        validInterlineTicket = value;
    }

    public List<CompanyNamePrefType> getVendorPrefList() {
        return vendorPrefList;
    }

    public static class AncillaryFees {

        private boolean enable;

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean value) {
            enable = value;
        }
    }

    public static class Baggage {

        private boolean carryOnInfo;
        private boolean description;
        private boolean freePieceRequired;
        private BaggageRequestType requestType;

        public boolean getCarryOnInfo() {
            return carryOnInfo;
        }

        public void setCarryOnInfo(boolean value) {
            carryOnInfo = value;
        }

        public boolean getDescription() {
            return description;
        }

        public void setDescription(boolean value) {
            description = value;
        }

        public boolean getFreePieceRequired() {
            return freePieceRequired;
        }

        public void setFreePieceRequired(boolean value) {
            freePieceRequired = value;
        }

        public BaggageRequestType getRequestType() {
            return requestType;
        }

        public void setRequestType(BaggageRequestType value) {
            requestType = value;
        }
    }

    public static class TPAExtensions {

        private AirSearchPrefsType.TPAExtensions.DiversityParameters diversityParameters;
        private JumpCabinLogicType jumpCabinLogic;
        private KeepSameCabinType keepSameCabin;
        private AirSearchPrefsType.TPAExtensions.LongConnectTime longConnectTime;
        private String settlementMethod;
        private TravelPreferencesTPAExtensionsTaxesGroup travelPreferencesTPAExtensionsTaxesGroup;
        private AirTripType tripType;
        private AirSearchPrefsType.TPAExtensions.VerificationItinCallLogic verificationItinCallLogic;
        private XOFaresType xoFares;

        public AirSearchPrefsType.TPAExtensions.DiversityParameters getDiversityParameters() {
            return diversityParameters;
        }

        public void setDiversityParameters(AirSearchPrefsType.TPAExtensions.DiversityParameters value) {
            diversityParameters = value;
        }

        public JumpCabinLogicType getJumpCabinLogic() {
            return jumpCabinLogic;
        }

        public void setJumpCabinLogic(JumpCabinLogicType value) {
            jumpCabinLogic = value;
        }

        public KeepSameCabinType getKeepSameCabin() {
            return keepSameCabin;
        }

        public void setKeepSameCabin(KeepSameCabinType value) {
            keepSameCabin = value;
        }

        public AirSearchPrefsType.TPAExtensions.LongConnectTime getLongConnectTime() {
            return longConnectTime;
        }

        public void setLongConnectTime(AirSearchPrefsType.TPAExtensions.LongConnectTime value) {
            longConnectTime = value;
        }

        public String getSettlementMethod() {
            return settlementMethod;
        }

        public void setSettlementMethod(String value) {
            settlementMethod = value;
        }

        public TravelPreferencesTPAExtensionsTaxesGroup getTravelPreferencesTPAExtensionsTaxesGroup() {
            return travelPreferencesTPAExtensionsTaxesGroup;
        }

        public void setTravelPreferencesTPAExtensionsTaxesGroup(TravelPreferencesTPAExtensionsTaxesGroup value) {
            travelPreferencesTPAExtensionsTaxesGroup = value;
        }

        public AirTripType getTripType() {
            return tripType;
        }

        public void setTripType(AirTripType value) {
            tripType = value;
        }

        public AirSearchPrefsType.TPAExtensions.VerificationItinCallLogic getVerificationItinCallLogic() {
            return verificationItinCallLogic;
        }

        public void setVerificationItinCallLogic(AirSearchPrefsType.TPAExtensions.VerificationItinCallLogic value) {
            verificationItinCallLogic = value;
        }

        public XOFaresType getXOFares() {
            return xoFares;
        }

        public void setXOFares(XOFaresType value) {
            xoFares = value;
        }

        public static class DiversityParameters {

            private String additionalNonStopsNumber;

            public String getAdditionalNonStopsNumber() {
                return additionalNonStopsNumber;
            }

            public void setAdditionalNonStopsNumber(String value) {
                additionalNonStopsNumber = value;
            }
        }

        public static class LongConnectTime {

            private Boolean enable;

            public Boolean getEnable() {
                return enable;
            }

            public void setEnable(Boolean value) {
                enable = value;
            }
        }

        public static class VerificationItinCallLogic {

            private VerificationItinCallLogicType value;

            public VerificationItinCallLogicType getValue() {
                return value;
            }

            public void setValue(VerificationItinCallLogicType value) {
                this.value = value;
            }
        }
    }
}
