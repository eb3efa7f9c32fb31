package com.zendanix.webservices.sabrexml;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class InvoiceItineraryRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class InvoiceItineraryRQ {

    private InvoiceItineraryRQ.ActionIdentifier actionIdentifier;
    private InvoiceItineraryRQ.OptionalQualifiers optionalQualifiers;
    private boolean returnHostCommand;
    private String version;

    public InvoiceItineraryRQ.ActionIdentifier getActionIdentifier() {
        return actionIdentifier;
    }

    public void setActionIdentifier(InvoiceItineraryRQ.ActionIdentifier value) {
        actionIdentifier = value;
    }

    public InvoiceItineraryRQ.OptionalQualifiers getOptionalQualifiers() {
        return optionalQualifiers;
    }

    public void setOptionalQualifiers(InvoiceItineraryRQ.OptionalQualifiers value) {
        optionalQualifiers = value;
    }

    public boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(boolean value) {
        returnHostCommand = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public enum ActionIdentifier {

        DIN
    }

    public static class OptionalQualifiers {

        private InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers miscQualifiers;

        public InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers getMiscQualifiers() {
            return miscQualifiers;
        }

        public void setMiscQualifiers(InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers value) {
            miscQualifiers = value;
        }

        public static class MiscQualifiers {

            private InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.AccountingInfo accountingInfo;
            private List<InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.NameSelect> nameSelectList = new ArrayList<>();

            public InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.AccountingInfo getAccountingInfo() {
                return accountingInfo;
            }

            public void setAccountingInfo(InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.AccountingInfo value) {
                accountingInfo = value;
            }

            public List<InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.NameSelect> getNameSelectList() {
                return nameSelectList;
            }

            public static class AccountingInfo {

                private List<InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.AccountingInfo.Line> lineList = new ArrayList<>();

                public List<InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.AccountingInfo.Line> getLineList() {
                    return lineList;
                }

                public static class Line {

                    private BigInteger number;

                    public BigInteger getNumber() {
                        return number;
                    }

                    public void setNumber(BigInteger value) {
                        number = value;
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
        }
    }
}
