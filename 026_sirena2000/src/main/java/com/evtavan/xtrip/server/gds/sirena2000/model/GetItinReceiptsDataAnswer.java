/*
 * Maps the get_itin_receipts_data answer onto nested objects for XStream: the root holds one
 * receipts element, which holds repeated text elements and repeated ticket_form elements. Each
 * ticket form carries its scalar children as strings, plus four wrapper elements (itinerary,
 * place_of_issue, airline_data, conj_ticks), whose inner lists are again implicit. Nothing is
 * parsed beyond text, so amounts, codes and flags reach callers exactly as sent. A single-valued
 * child that is absent from the XML leaves its field null, so callers check each level before
 * going deeper.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of get_itin_receipts_data: the texts of the receipts (Base64 of cp866) and the data of
 * each ticket or EMD (ticket_form).
 */
@XStreamAlias("get_itin_receipts_data")
public class GetItinReceiptsDataAnswer extends AbstractSirenaAnswer {

    /**
     * Both lists are implicit, so text and ticket_form elements sit side by side under receipts
     * with no wrapper of their own. When the object is written back, XStream emits fields in
     * declaration order: all texts first, then all ticket forms.
     */
    public static class Receipts {

        /**
         * The data of a ticket or EMD: its passenger, number, document, itinerary, validator (place
         * of issue), fare, endorsements, the airline's PNR and the coupons it is conjoined with.
         */
        public static class TicketForm {

            /**
             * Wrapper for the itinerary element. Its only content is the repeated itin children,
             * so an itinerary element with no children gives an Itinerary whose list holds
             * nothing, not a null Itinerary.
             */
            public static class Itinerary {

                /**
                 * Maps one itin element. All six children are kept as raw text, so flight,
                 * lugg_norm, minvis and maxvis must be parsed by whoever uses them.
                 */
                public static class Itin {

                    @XStreamAlias("awk")
                    private String awk;
                    @XStreamAlias("flight")
                    private String flight;
                    @XStreamAlias("lugg_norm")
                    private String luggNorm;
                    @XStreamAlias("minvis")
                    private String minvis;
                    @XStreamAlias("maxvis")
                    private String maxvis;
                    @XStreamAlias("status")
                    private String status;

                    public String getAwk() {
                        return awk;
                    }

                    public void setAwk(String value) {
                        awk = value;
                    }

                    public String getFlight() {
                        return flight;
                    }

                    public void setFlight(String value) {
                        flight = value;
                    }

                    public String getLuggNorm() {
                        return luggNorm;
                    }

                    public void setLuggNorm(String value) {
                        luggNorm = value;
                    }

                    public String getMinvis() {
                        return minvis;
                    }

                    public void setMinvis(String value) {
                        minvis = value;
                    }

                    public String getMaxvis() {
                        return maxvis;
                    }

                    public void setMaxvis(String value) {
                        maxvis = value;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String value) {
                        status = value;
                    }
                }

                /**
                 * The initializer gives an empty list only when the constructor runs. If XStream
                 * builds the object without calling it, an itinerary with no itin children can
                 * leave this field null.
                 */
                @XStreamImplicit(itemFieldName = "itin")
                private List<Itin> itins = new ArrayList<>();

                public List<Itin> getItins() {
                    return itins;
                }

                public void setItins(List<Itin> value) {
                    itins = value;
                }
            }

            /**
             * Wrapper for place_of_issue; it holds the repeated vld strings in document order.
             */
            public static class PlaceOfIssue {

                @XStreamImplicit(itemFieldName = "vld")
                private List<String> vlds = new ArrayList<>();

                public List<String> getVlds() {
                    return vlds;
                }

                public void setVlds(List<String> value) {
                    vlds = value;
                }
            }

            /**
             * Either child of airline_data may be missing, and a missing child leaves its field
             * null.
             */
            public static class AirlineData {

                @XStreamAlias("reg_number")
                private String regNumber;
                @XStreamAlias("cba")
                private String cba;

                public String getRegNumber() {
                    return regNumber;
                }

                public void setRegNumber(String value) {
                    regNumber = value;
                }

                public String getCba() {
                    return cba;
                }

                public void setCba(String value) {
                    cba = value;
                }
            }

            /**
             * Wrapper for conj_ticks; each conj_tick element becomes one list entry, in the order
             * received.
             */
            public static class ConjTicks {

                @XStreamImplicit(itemFieldName = "conj_tick")
                private List<String> conjTicks = new ArrayList<>();

                public List<String> getConjTicks() {
                    return conjTicks;
                }

                public void setConjTicks(List<String> value) {
                    conjTicks = value;
                }
            }

            /**
             * pass_id is kept as a string, not a number, so matching it against ids elsewhere must
             * compare text.
             */
            @XStreamAlias("pass_id")
            private String passId;
            @XStreamAlias("emd_num")
            private String emdNum;
            @XStreamAlias("doc_of_passenger")
            private String docOfPassenger;
            /**
             * This field is null when the itinerary element is absent, so check it before calling
             * getItins.
             */
            @XStreamAlias("itinerary")
            private Itinerary itinerary;
            @XStreamAlias("place_of_issue")
            private PlaceOfIssue placeOfIssue;
            @XStreamAlias("endorsements_restrictions")
            private String endorsementsRestrictions;
            @XStreamAlias("fare_calculation")
            private String fareCalculation;
            @XStreamAlias("other_regnum")
            private String otherRegnum;
            @XStreamAlias("tour_code")
            private String tourCode;
            @XStreamAlias("qr_link")
            private String qrLink;
            @XStreamAlias("airline_data")
            private AirlineData airlineData;
            /**
             * curr, value and total stay as text. No currency or decimal parsing happens here, so
             * their precision and format are whatever the server sent.
             */
            @XStreamAlias("curr")
            private String curr;
            @XStreamAlias("value")
            private String value;
            @XStreamAlias("total")
            private String total;
            @XStreamAlias("equiv_fare_pd")
            private String equivFarePd;
            /**
             * This field is null when conj_ticks is absent, which tells a form with no wrapper
             * apart from one whose wrapper has no conj_tick children.
             */
            @XStreamAlias("conj_ticks")
            private ConjTicks conjTicks;

            public String getPassId() {
                return passId;
            }

            public void setPassId(String value) {
                passId = value;
            }

            public String getEmdNum() {
                return emdNum;
            }

            public void setEmdNum(String value) {
                emdNum = value;
            }

            public String getDocOfPassenger() {
                return docOfPassenger;
            }

            public void setDocOfPassenger(String value) {
                docOfPassenger = value;
            }

            public Itinerary getItinerary() {
                return itinerary;
            }

            public void setItinerary(Itinerary value) {
                itinerary = value;
            }

            public PlaceOfIssue getPlaceOfIssue() {
                return placeOfIssue;
            }

            public void setPlaceOfIssue(PlaceOfIssue value) {
                placeOfIssue = value;
            }

            public String getEndorsementsRestrictions() {
                return endorsementsRestrictions;
            }

            public void setEndorsementsRestrictions(String value) {
                endorsementsRestrictions = value;
            }

            public String getFareCalculation() {
                return fareCalculation;
            }

            public void setFareCalculation(String value) {
                fareCalculation = value;
            }

            public String getOtherRegnum() {
                return otherRegnum;
            }

            public void setOtherRegnum(String value) {
                otherRegnum = value;
            }

            public String getTourCode() {
                return tourCode;
            }

            public void setTourCode(String value) {
                tourCode = value;
            }

            public String getQrLink() {
                return qrLink;
            }

            public void setQrLink(String value) {
                qrLink = value;
            }

            public AirlineData getAirlineData() {
                return airlineData;
            }

            public void setAirlineData(AirlineData value) {
                airlineData = value;
            }

            public String getCurr() {
                return curr;
            }

            public void setCurr(String value) {
                curr = value;
            }

            public String getValue() {
                return value;
            }

            /**
             * The parameter has the same name as the field, so this. is needed. A bare value =
             * value would assign the parameter to itself and leave the field unchanged.
             */
            public void setValue(String value) {
                this.value = value;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String value) {
                total = value;
            }

            public String getEquivFarePd() {
                return equivFarePd;
            }

            public void setEquivFarePd(String value) {
                equivFarePd = value;
            }

            public ConjTicks getConjTicks() {
                return conjTicks;
            }

            public void setConjTicks(ConjTicks value) {
                conjTicks = value;
            }
        }

        /**
         * Each text is Base64 of cp866 bytes, so readers decode the Base64 first and then decode
         * the bytes with the cp866 charset. Decoding those bytes as UTF-8 instead would misread
         * every non-ASCII character.
         */
        @XStreamImplicit(itemFieldName = "text")
        private List<String> texts = new ArrayList<>();
        @XStreamImplicit(itemFieldName = "ticket_form")
        private List<TicketForm> ticketForms = new ArrayList<>();

        public List<String> getTexts() {
            return texts;
        }

        public void setTexts(List<String> value) {
            texts = value;
        }

        /**
         * This returns the live list, so adding or removing forms through it changes what a later
         * serialization writes.
         */
        public List<TicketForm> getTicketForms() {
            return ticketForms;
        }

        public void setTicketForms(List<TicketForm> value) {
            ticketForms = value;
        }
    }

    /**
     * This field is null when the answer has no receipts element, so callers check it before
     * reading texts or ticket forms.
     */
    @XStreamAlias("receipts")
    private Receipts receipts;

    public Receipts getReceipts() {
        return receipts;
    }

    public void setReceipts(Receipts value) {
        receipts = value;
    }
}
