package com.zendanix.webservices.sabrexml;

/**
 * Stand-in for the Sabre web service message class DesignatePrinterRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class DesignatePrinterRQ {

    private DesignatePrinterRQ.Printers printers;
    private Boolean returnHostCommand;
    private String version;

    public DesignatePrinterRQ.Printers getPrinters() {
        return printers;
    }

    public void setPrinters(DesignatePrinterRQ.Printers value) {
        printers = value;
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

    public static class Printers {

        private DesignatePrinterRQ.Printers.Hardcopy hardcopy;
        private DesignatePrinterRQ.Printers.InvoiceItinerary invoiceItinerary;
        private DesignatePrinterRQ.Printers.Ticket ticket;

        public DesignatePrinterRQ.Printers.Hardcopy getHardcopy() {
            return hardcopy;
        }

        public void setHardcopy(DesignatePrinterRQ.Printers.Hardcopy value) {
            hardcopy = value;
        }

        public DesignatePrinterRQ.Printers.InvoiceItinerary getInvoiceItinerary() {
            return invoiceItinerary;
        }

        public void setInvoiceItinerary(DesignatePrinterRQ.Printers.InvoiceItinerary value) {
            invoiceItinerary = value;
        }

        public DesignatePrinterRQ.Printers.Ticket getTicket() {
            return ticket;
        }

        public void setTicket(DesignatePrinterRQ.Printers.Ticket value) {
            ticket = value;
        }

        public static class Hardcopy {

            private String lniata;
            private Boolean undesignate;

            public String getLNIATA() {
                return lniata;
            }

            public void setLNIATA(String value) {
                lniata = value;
            }

            public Boolean getUndesignate() {
                return undesignate;
            }

            public void setUndesignate(Boolean value) {
                undesignate = value;
            }
        }

        public static class InvoiceItinerary {

            private String lniata;

            public String getLNIATA() {
                return lniata;
            }

            public void setLNIATA(String value) {
                lniata = value;
            }
        }

        public static class Ticket {

            private String countryCode;
            private Boolean undesignate;

            public String getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(String value) {
                countryCode = value;
            }

            public Boolean getUndesignate() {
                return undesignate;
            }

            public void setUndesignate(Boolean value) {
                undesignate = value;
            }
        }
    }
}
