/*
 * Models the booking query, which XStream writes as a booking element. Air and land segments share
 * one implicit list of plain objects, so their elements appear in the order they were added, each
 * named by its class alias. Passengers follow as repeated passenger elements, then optional
 * contacts, special_services, remarks, request_params and answer_params blocks. Fields marked as
 * attributes, and all non-text fields of classes using ToAttributedValueConverter, become XML
 * attributes; the rest become child elements. Every field is a string except the Boolean show_tts,
 * and nothing here checks formats or cross-references.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Query booking: the segments (air and land, in one sequence of ids), the passengers, the contacts,
 * the special services and remarks of the PNR to create.
 */
@XStreamAlias("booking")
public class BookingQuery extends AbstractSirenaQuery {

    /**
     * An air segment: its id and joint id (segments of one priced part share it), points, date,
     * flight and booking class.
     */
    @XStreamAlias("segment")
    public static class Segment {

        /**
         * id and joint_id are attributes of segment; the other fields are child elements written
         * in declaration order.
         */
        @XStreamAlias("id")
        @XStreamAsAttribute
        private String id;
        @XStreamAlias("joint_id")
        @XStreamAsAttribute
        private String jointId;
        /**
         * Points, date, company, flight number and subclass are passed through as strings with
         * whatever format the caller sets; a null field is left out of the XML.
         */
        @XStreamAlias("departure")
        private String departure;
        @XStreamAlias("arrival")
        private String arrival;
        @XStreamAlias("date")
        private String date;
        @XStreamAlias("company")
        private String company;
        @XStreamAlias("num")
        private String num;
        @XStreamAlias("subclass")
        private String subclass;

        public String getId() {
            return id;
        }

        public void setId(String value) {
            id = value;
        }

        public String getJointId() {
            return jointId;
        }

        public void setJointId(String value) {
            jointId = value;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String value) {
            departure = value;
        }

        public String getArrival() {
            return arrival;
        }

        public void setArrival(String value) {
            arrival = value;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String value) {
            date = value;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String value) {
            company = value;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String value) {
            num = value;
        }

        public String getSubclass() {
            return subclass;
        }

        public void setSubclass(String value) {
            subclass = value;
        }
    }

    /**
     * A land (surface) segment between two points where the route is broken.
     */
    @XStreamAlias("land_segment")
    public static class LandSegment {

        /**
         * The land_segment element has an id attribute and two child elements, point1 and point2.
         */
        @XStreamAlias("id")
        @XStreamAsAttribute
        private String id;
        @XStreamAlias("point1")
        private String point1;
        @XStreamAlias("point2")
        private String point2;

        public String getId() {
            return id;
        }

        public void setId(String value) {
            id = value;
        }

        public String getPoint1() {
            return point1;
        }

        public void setPoint1(String value) {
            point1 = value;
        }

        public String getPoint2() {
            return point2;
        }

        public void setPoint2(String value) {
            point2 = value;
        }
    }

    /**
     * No class alias: the element name passenger comes from the itemFieldName of the passengers
     * list below.
     */
    public static class Passenger {

        /**
         * value is the contact text; ToAttributedValueConverter writes type and comment as
         * attributes.
         */
        @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
        public static class Contact {

            private String value;
            @XStreamAlias("type")
            private String type;
            @XStreamAlias("comment")
            private String comment;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String value) {
                type = value;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String value) {
                comment = value;
            }
        }

        /**
         * id is the only attribute of the passenger element; an ssr's pass_id is a separate
         * string, and nothing in this class ties the two together.
         */
        @XStreamAlias("id")
        @XStreamAsAttribute
        private String id;
        /**
         * The personal and document fields are child elements with string content, written in this
         * order and skipped when null.
         */
        @XStreamAlias("family")
        private String family;
        @XStreamAlias("name")
        private String name;
        @XStreamAlias("age")
        private String age;
        @XStreamAlias("sex")
        private String sex;
        @XStreamAlias("category")
        private String category;
        @XStreamAlias("doccode")
        private String doccode;
        @XStreamAlias("doc")
        private String doc;
        @XStreamAlias("pspexpire")
        private String pspexpire;
        @XStreamAlias("nationality")
        private String nationality;
        /**
         * doccode_disc and doc_disc are elements separate from doccode and doc, and are written
         * only when set.
         */
        @XStreamAlias("doccode_disc")
        private String doccodeDisc;
        @XStreamAlias("doc_disc")
        private String docDisc;
        /**
         * Each contact appears as a contact element directly inside passenger, with no wrapping
         * list element.
         */
        @XStreamImplicit(itemFieldName = "contact")
        private List<Contact> contacts = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String value) {
            id = value;
        }

        public String getFamily() {
            return family;
        }

        public void setFamily(String value) {
            family = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            name = value;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String value) {
            age = value;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String value) {
            sex = value;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String value) {
            category = value;
        }

        public String getDoccode() {
            return doccode;
        }

        public void setDoccode(String value) {
            doccode = value;
        }

        public String getDoc() {
            return doc;
        }

        public void setDoc(String value) {
            doc = value;
        }

        public String getPspexpire() {
            return pspexpire;
        }

        public void setPspexpire(String value) {
            pspexpire = value;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String value) {
            nationality = value;
        }

        public String getDoccodeDisc() {
            return doccodeDisc;
        }

        public void setDoccodeDisc(String value) {
            doccodeDisc = value;
        }

        public String getDocDisc() {
            return docDisc;
        }

        public void setDocDisc(String value) {
            docDisc = value;
        }

        public List<Contact> getContacts() {
            return contacts;
        }

        public void setContacts(List<Contact> value) {
            contacts = value;
        }
    }

    /**
     * The booking-wide contacts block, separate from each passenger's own contacts; its Contact
     * has the same shape as Passenger.Contact but is a class of its own.
     */
    public static class Contacts {

        @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
        public static class Contact {

            private String value;
            @XStreamAlias("type")
            private String type;
            @XStreamAlias("comment")
            private String comment;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String value) {
                type = value;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String value) {
                comment = value;
            }
        }

        /**
         * Two implicit lists of the same Contact type: entries of contacts are written as contact
         * elements and entries of emails as email elements, with contacts first because it is
         * declared first.
         */
        @XStreamImplicit(itemFieldName = "contact")
        private List<Contact> contacts = new ArrayList<>();
        @XStreamImplicit(itemFieldName = "email")
        private List<Contact> emails = new ArrayList<>();

        public List<Contact> getContacts() {
            return contacts;
        }

        public void setContacts(List<Contact> value) {
            contacts = value;
        }

        public List<Contact> getEmails() {
            return emails;
        }

        public void setEmails(List<Contact> value) {
            emails = value;
        }
    }

    /**
     * Gives the nesting special_services, then ssrs, then ssr; if this object is set but its ssrs
     * field is null, special_services is written empty.
     */
    public static class SpecialServices {

        public static class Ssrs {

            /**
             * Every Ssr field is an attribute, so each ssr is an empty element carrying type,
             * seg_id, pass_id and text.
             */
            public static class Ssr {

                @XStreamAlias("type")
                @XStreamAsAttribute
                private String type;
                @XStreamAlias("seg_id")
                @XStreamAsAttribute
                private String segId;
                @XStreamAlias("pass_id")
                @XStreamAsAttribute
                private String passId;
                @XStreamAlias("text")
                @XStreamAsAttribute
                private String text;

                public String getType() {
                    return type;
                }

                public void setType(String value) {
                    type = value;
                }

                public String getSegId() {
                    return segId;
                }

                public void setSegId(String value) {
                    segId = value;
                }

                public String getPassId() {
                    return passId;
                }

                public void setPassId(String value) {
                    passId = value;
                }

                public String getText() {
                    return text;
                }

                public void setText(String value) {
                    text = value;
                }
            }

            /**
             * Implicit list: ssr elements sit directly inside ssrs.
             */
            @XStreamImplicit(itemFieldName = "ssr")
            private List<Ssr> ssrs = new ArrayList<>();

            public List<Ssr> getSsrs() {
                return ssrs;
            }

            public void setSsrs(List<Ssr> value) {
                ssrs = value;
            }
        }

        @XStreamAlias("ssrs")
        private Ssrs ssrs;

        public Ssrs getSsrs() {
            return ssrs;
        }

        public void setSsrs(Ssrs value) {
            ssrs = value;
        }
    }

    /**
     * Each string in the list becomes one remark element holding that text, directly inside
     * remarks.
     */
    public static class Remarks {

        @XStreamImplicit(itemFieldName = "remark")
        private List<String> remarks = new ArrayList<>();

        public List<String> getRemarks() {
            return remarks;
        }

        public void setRemarks(List<String> value) {
            remarks = value;
        }
    }

    /**
     * Here the text field is brand itself, and ToAttributedValueConverter writes seg_id as an
     * attribute.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "brand" })
    public static class Brand {

        private String brand;
        @XStreamAlias("seg_id")
        private String segId;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String value) {
            brand = value;
        }

        public String getSegId() {
            return segId;
        }

        public void setSegId(String value) {
            segId = value;
        }
    }

    /**
     * tick_ser is a child element, formpay is an optional element, and any number of brand
     * elements sit directly inside request_params.
     */
    public static class RequestParams {

        /**
         * Formpay's value is its text, and num and type are its attributes.
         */
        @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
        public static class Formpay {

            private String value;
            @XStreamAlias("num")
            private String num;
            @XStreamAlias("type")
            private String type;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String value) {
                num = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String value) {
                type = value;
            }
        }

        @XStreamAlias("tick_ser")
        private String tickSer;
        @XStreamAlias("formpay")
        private Formpay formpay;
        @XStreamImplicit(itemFieldName = "brand")
        private List<Brand> brand = new ArrayList<>();

        public String getTickSer() {
            return tickSer;
        }

        public void setTickSer(String value) {
            tickSer = value;
        }

        public Formpay getFormpay() {
            return formpay;
        }

        public void setFormpay(Formpay value) {
            formpay = value;
        }

        public List<Brand> getBrand() {
            return brand;
        }

        public void setBrand(List<Brand> value) {
            brand = value;
        }
    }

    public static class AnswerParams {

        /**
         * A Boolean rather than a boolean: when left null, show_tts is not written; when set, it
         * is written as true or false.
         */
        @XStreamAlias("show_tts")
        private Boolean showTts;

        public Boolean getShowTts() {
            return showTts;
        }

        public void setShowTts(Boolean value) {
            showTts = value;
        }
    }

    /**
     * No itemFieldName: each item is written under the alias of its own class, segment for Segment
     * and land_segment for LandSegment, so both kinds sit in one list in the order they were
     * added.
     */
    @XStreamImplicit
    private List<Object> segments = new ArrayList<>();
    /**
     * Each Passenger is written as a passenger element straight inside booking.
     */
    @XStreamImplicit(itemFieldName = "passenger")
    private List<Passenger> passengers = new ArrayList<>();
    /**
     * This and the blocks below are single optional elements; each one left null is omitted from
     * the XML.
     */
    @XStreamAlias("contacts")
    private Contacts contacts;
    @XStreamAlias("special_services")
    private SpecialServices specialServices;
    @XStreamAlias("remarks")
    private Remarks remarks;
    @XStreamAlias("request_params")
    private RequestParams requestParams;
    @XStreamAlias("answer_params")
    private AnswerParams answerParams;

    /**
     * Returns the list object itself, so callers add Segment and LandSegment items to it directly;
     * the other list getters behave the same way.
     */
    public List<Object> getSegments() {
        return segments;
    }

    /**
     * Replaces the whole list, and the new list's contents and order are what gets written.
     */
    public void setSegments(List<Object> value) {
        segments = value;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> value) {
        passengers = value;
    }

    public Contacts getContacts() {
        return contacts;
    }

    public void setContacts(Contacts value) {
        contacts = value;
    }

    public SpecialServices getSpecialServices() {
        return specialServices;
    }

    public void setSpecialServices(SpecialServices value) {
        specialServices = value;
    }

    public Remarks getRemarks() {
        return remarks;
    }

    public void setRemarks(Remarks value) {
        remarks = value;
    }

    public RequestParams getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(RequestParams value) {
        requestParams = value;
    }

    public AnswerParams getAnswerParams() {
        return answerParams;
    }

    public void setAnswerParams(AnswerParams value) {
        answerParams = value;
    }
}
