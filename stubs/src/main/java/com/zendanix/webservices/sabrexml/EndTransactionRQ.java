package com.zendanix.webservices.sabrexml;

/**
 * Stand-in for the Sabre web service message class EndTransactionRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class EndTransactionRQ {

    private EndTransactionRQ.EndTransaction endTransaction;
    private Boolean returnHostCommand;
    private EndTransactionRQ.Source source;
    private String version;

    public EndTransactionRQ.EndTransaction getEndTransaction() {
        return endTransaction;
    }

    public void setEndTransaction(EndTransactionRQ.EndTransaction value) {
        endTransaction = value;
    }

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public EndTransactionRQ.Source getSource() {
        return source;
    }

    public void setSource(EndTransactionRQ.Source value) {
        source = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class EndTransaction {

        private EndTransactionRQ.EndTransaction.Email email;
        private boolean ind;

        public EndTransactionRQ.EndTransaction.Email getEmail() {
            return email;
        }

        public void setEmail(EndTransactionRQ.EndTransaction.Email value) {
            email = value;
        }

        public boolean getInd() {
            return ind;
        }

        public void setInd(boolean value) {
            ind = value;
        }

        public static class Email {

            private EndTransactionRQ.EndTransaction.Email.ETicket eTicket;
            private boolean ind;
            private EndTransactionRQ.EndTransaction.Email.PersonName personName;

            public EndTransactionRQ.EndTransaction.Email.ETicket getETicket() {
                return eTicket;
            }

            public void setETicket(EndTransactionRQ.EndTransaction.Email.ETicket value) {
                eTicket = value;
            }

            public boolean getInd() {
                return ind;
            }

            public void setInd(boolean value) {
                ind = value;
            }

            public EndTransactionRQ.EndTransaction.Email.PersonName getPersonName() {
                return personName;
            }

            public void setPersonName(EndTransactionRQ.EndTransaction.Email.PersonName value) {
                personName = value;
            }

            public static class ETicket {

                private boolean ind;
                private EndTransactionRQ.EndTransaction.Email.ETicket.PDF pdF1;

                public boolean getInd() {
                    return ind;
                }

                public void setInd(boolean value) {
                    ind = value;
                }

                public EndTransactionRQ.EndTransaction.Email.ETicket.PDF getPDF1() {
                    return pdF1;
                }

                public void setPDF1(EndTransactionRQ.EndTransaction.Email.ETicket.PDF value) {
                    pdF1 = value;
                }

                public static class PDF {

                    private boolean ind;

                    public boolean getInd() {
                        return ind;
                    }

                    public void setInd(boolean value) {
                        ind = value;
                    }
                }
            }

            public static class PersonName {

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

    public static class Source {

        private String receivedFrom;

        public String getReceivedFrom() {
            return receivedFrom;
        }

        public void setReceivedFrom(String value) {
            receivedFrom = value;
        }
    }
}
