/*
 * XStream-annotated model for the body of a pricing request. The abstract query holds a mixed list
 * of flight and land segments, a list of passenger entries, and two option blocks written as
 * request_params and answer_params. Each nested class maps its fields to child elements, or to
 * attributes, by their aliases. Callers fill the objects through the setters, and XStream turns
 * the object graph into XML or reads XML back into it; no method does more than store and return a
 * value. XStream leaves null fields out of the output, so an option whose field is a reference
 * type is written only after a caller sets it.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.evtavan.xtrip.common.xml.xstream.converters.XStreamAliasEnumToStringConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract and without a class alias, so the root element name is taken from the concrete subclass
 * being marshalled. The segments and passengers lists start as empty lists rather than null, so a
 * caller can add to them straight away through the getters.
 */
public abstract class AbstractPricingQuery extends AbstractSirenaQuery {

    /**
     * Common element type of the segments list, so flight segments and land segments can sit in
     * one list in the order given. It has no fields, and the element name written for each item
     * comes from the alias of its subclass.
     */
    public static abstract class AbstractSegment {}

    /**
     * Written as a segment element in which each field becomes a child element under its alias,
     * except jointId, which becomes an attribute, e.g. <segment
     * joint_id="1"><departure>...</departure>...</segment>. Unset fields are null and produce no
     * child element.
     */
    @XStreamAlias("segment")
    public static class Segment extends AbstractSegment {
        @XStreamAlias("departure")
        private String departure;
        @XStreamAlias("arrival")
        private String arrival;
        @XStreamAlias("date")
        private String date;
        @XStreamAlias("company")
        private String company;
        @XStreamAlias("flight")
        private String flight;
        @XStreamAlias("subclass")
        private String subclass;
        /**
         * The Java field is named clazz because class is a reserved word; the alias restores class
         * as the element name.
         */
        @XStreamAlias("class")
        private String clazz;
        /**
         * Boolean rather than boolean, so an unset value stays null and no direct element is
         * written; a set value is written as true or false.
         */
        @XStreamAlias("direct")
        private Boolean direct;
        @XStreamAlias("time_from")
        private String timeFrom;
        @XStreamAlias("time_till")
        private String timeTill;
        @XStreamAlias("num")
        private String num;
        /**
         * XStreamAsAttribute puts this value on the segment element itself as joint_id rather than
         * as a child element; a null value writes no attribute.
         */
        @XStreamAlias("joint_id")
        @XStreamAsAttribute
        private String jointId;

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String value) {
            this.departure = value;
        }

        public String getArrival() {
            return arrival;
        }

        public void setArrival(String value) {
            this.arrival = value;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String value) {
            this.date = value;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String value) {
            this.company = value;
        }

        public String getFlight() {
            return flight;
        }

        public void setFlight(String value) {
            this.flight = value;
        }

        public String getSubclass() {
            return subclass;
        }

        public void setSubclass(String value) {
            this.subclass = value;
        }

        public String getClazz() {
            return clazz;
        }

        public void setClazz(String value) {
            this.clazz = value;
        }

        public Boolean getDirect() {
            return direct;
        }

        public void setDirect(Boolean value) {
            this.direct = value;
        }

        public String getTimeFrom() {
            return timeFrom;
        }

        public void setTimeFrom(String value) {
            this.timeFrom = value;
        }

        public String getTimeTill() {
            return timeTill;
        }

        public void setTimeTill(String value) {
            this.timeTill = value;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String value) {
            this.num = value;
        }

        public String getJointId() {
            return jointId;
        }

        public void setJointId(String jointId) {
            this.jointId = jointId;
        }
    }

    /**
     * Has no fields, so each instance marshals as an empty land_segment element at its position in
     * the segments list.
     */
    @XStreamAlias("land_segment")
    public static class LandSegment extends AbstractSegment {
    }

    /**
     * Carries no class alias because the passengers list names each of its items passenger through
     * itemFieldName.
     */
    public static class Passenger {

        @XStreamAlias("code")
        private String code;
        /**
         * Primitive int, so it can never be null: the count element is always written, as 0 when
         * the setter was never called. The nullable age, doc and doc2 fields are omitted until
         * they are set.
         */
        @XStreamAlias("count")
        private int count;
        @XStreamAlias("age")
        private Integer age;
        @XStreamAlias("doc")
        private String doc;
        @XStreamAlias("doc2")
        private String doc2;

        public String getCode() {
            return code;
        }

        public void setCode(String value) {
            this.code = value;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int value) {
            this.count = value;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer value) {
            this.age = value;
        }

        public String getDoc() {
            return doc;
        }

        public void setDoc(String value) {
            this.doc = value;
        }

        public String getDoc2() {
            return doc2;
        }

        public void setDoc2(String doc2) {
            this.doc2 = doc2;
        }
    }

    /**
     * Written under request_params. Every field is a reference type, so only the options a caller
     * sets appear in the XML; a fresh RequestParams marshals as an empty request_params element.
     */
    public static class RequestParams {

        @XStreamAlias("min_results")
        private String minResults;
        @XStreamAlias("max_results")
        private Integer maxResults;
        @XStreamAlias("mix_scls")
        private Boolean mixScls;
        @XStreamAlias("mix_ac")
        private Boolean mixAc;
        /**
         * Written as the text of a fingering_order element through the converter named on the
         * FingeringOrder enum.
         */
        @XStreamAlias("fingering_order")
        private FingeringOrder fingeringOrder;
        @XStreamAlias("tick_ser")
        private String tickSer;
        @XStreamAlias("price_child_aaa")
        private Boolean priceChildAaa;
        @XStreamAlias("asynchronous_fares")
        private Boolean asynchronousFares;
        @XStreamAlias("timeout")
        private Integer timeout;
        @XStreamAlias("et_if_possible")
        private Boolean etIfPossible;
        /**
         * Written as a formpay element whose layout comes from the converter on Formpay rather
         * than from one child element per field.
         */
        @XStreamAlias("formpay")
        private Formpay formpay;
        @XStreamAlias("brand")
        private String brand;
        @XStreamAlias("pt_baggage")
        private Boolean ptBaggage;

        public String getMinResults() {
            return minResults;
        }

        public void setMinResults(String value) {
            this.minResults = value;
        }

        public Integer getMaxResults() {
            return maxResults;
        }

        public void setMaxResults(Integer value) {
            this.maxResults = value;
        }

        public Boolean getMixScls() {
            return mixScls;
        }

        public void setMixScls(Boolean value) {
            this.mixScls = value;
        }

        public Boolean getMixAc() {
            return mixAc;
        }

        public void setMixAc(Boolean value) {
            this.mixAc = value;
        }

        public FingeringOrder getFingeringOrder() {
            return fingeringOrder;
        }

        public void setFingeringOrder(FingeringOrder value) {
            this.fingeringOrder = value;
        }

        public String getTickSer() {
            return tickSer;
        }

        public void setTickSer(String value) {
            this.tickSer = value;
        }

        public Boolean getPriceChildAaa() {
            return priceChildAaa;
        }

        public void setPriceChildAaa(Boolean value) {
            this.priceChildAaa = value;
        }

        public Boolean getAsynchronousFares() {
            return asynchronousFares;
        }

        public void setAsynchronousFares(Boolean value) {
            this.asynchronousFares = value;
        }

        public Integer getTimeout() {
            return timeout;
        }

        public void setTimeout(Integer value) {
            this.timeout = value;
        }

        public Boolean getEtIfPossible() {
            return etIfPossible;
        }

        public void setEtIfPossible(Boolean value) {
            this.etIfPossible = value;
        }

        public Formpay getFormpay() {
            return formpay;
        }

        public void setFormpay(Formpay value) {
            this.formpay = value;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public Boolean getPtBaggage() {
            return ptBaggage;
        }

        public void setPtBaggage(Boolean ptBaggage) {
            this.ptBaggage = ptBaggage;
        }

        /**
         * ToAttributedValueConverter with value as the text field: value becomes the element text,
         * and the other fields, num and type, become attributes under their aliases. For example,
         * value "abc", num "12" and type "x" give <formpay num="12" type="x">abc</formpay>. Any
         * field added here must be convertible to a single attribute string, because this
         * converter writes every field other than value as an attribute.
         */
        @XStreamConverter(value = ToAttributedValueConverter.class, strings = "value")
        public static class Formpay {

            /**
             * Has no alias because the converter finds it by the name value given in the
             * annotation; renaming this field breaks that mapping.
             */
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
                this.num = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Each constant carries the lower-camel spelling as its alias. Plain XStream enum handling
         * writes name(), so these aliases take effect only through the converter named on the
         * enum; changing an alias changes what that converter is given.
         */
        @XStreamConverter(XStreamAliasEnumToStringConverter.class)
        public static enum FingeringOrder {
            @XStreamAlias("ordinary")
            ORDINARY,
            @XStreamAlias("directFirst")
            DIRECT_FIRST,
            @XStreamAlias("jointFirst")
            JOINT_FIRST,
            @XStreamAlias("differentFirst")
            DIFFERENT_FIRST,
            @XStreamAlias("differentFlightsCombFirst")
            DIFFERENT_FLIGHTS_COMB_FIRST,
            @XStreamAlias("differentFlightsFirst")
            DIFFERENT_FLIGHTS_FIRST,
            @XStreamAlias("differentPricesFirst")
            DIFFERENT_PRICES_FIRST
        }
    }

    /**
     * Written under answer_params. The flags are nullable Boolean fields, so an unset flag writes
     * no element, while lang is plain element text.
     */
    public static class AnswerParams {
        @XStreamAlias("show_available")
        private Boolean showAvailable;
        @XStreamAlias("show_io_matching")
        private Boolean showIoMatching;
        @XStreamAlias("show_flighttime")
        private Boolean showFlighttime;
        @XStreamAlias("show_varianttotal")
        private Boolean showVarianttotal;
        @XStreamAlias("show_baseclass")
        private Boolean showBaseclass;
        @XStreamAlias("show_reg_latin")
        private Boolean showRegLatin;
        @XStreamAlias("show_upt_rec")
        private Boolean showUptRec;
        @XStreamAlias("show_fareexpdate")
        private Boolean showFareexpdate;
        @XStreamAlias("show_et")
        private Boolean showEt;
        @XStreamAlias("show_n_blanks")
        private Boolean showNBlanks;
        @XStreamAlias("regroup")
        private Boolean regroup;
        @XStreamAlias("split_companies")
        private Boolean splitCompanies;
        /**
         * The element name comes from the alias and not from the Java field name, so the field and
         * its accessors can be renamed without changing the XML.
         */
        @XStreamAlias("reference_style_codes")
        private Boolean referencStyleCodes;
        @XStreamAlias("mark_cityport")
        private Boolean markCityport;
        @XStreamAlias("lang")
        private String lang;
        @XStreamAlias("show_regroup_io_matching")
        private Boolean showRegroupIoMatching;
        @XStreamAlias("show_tml")
        private Boolean showTml;
        @XStreamAlias("show_svc")
        private Boolean showSvc;
        @XStreamAlias("show_brand_info")
        private Boolean showBrandInfo;
        /**
         * Not implicit, so the list is wrapped in a svcs element with one child per Svc. Because
         * it starts as an empty list rather than null, an AnswerParams whose list was never
         * touched still writes an empty svcs element.
         */
        @XStreamAlias("svcs")
        private List<Svc> svcs = new ArrayList<>();

        public Boolean getShowAvailable() {
            return showAvailable;
        }

        public void setShowAvailable(Boolean value) {
            this.showAvailable = value;
        }

        public Boolean getShowIoMatching() {
            return showIoMatching;
        }

        public void setShowIoMatching(Boolean value) {
            this.showIoMatching = value;
        }

        public Boolean getShowFlighttime() {
            return showFlighttime;
        }

        public void setShowFlighttime(Boolean value) {
            this.showFlighttime = value;
        }

        public Boolean getShowVarianttotal() {
            return showVarianttotal;
        }

        public void setShowVarianttotal(Boolean value) {
            this.showVarianttotal = value;
        }

        public Boolean getShowBaseclass() {
            return showBaseclass;
        }

        public void setShowBaseclass(Boolean value) {
            this.showBaseclass = value;
        }

        public Boolean getShowRegLatin() {
            return showRegLatin;
        }

        public void setShowRegLatin(Boolean value) {
            this.showRegLatin = value;
        }

        public Boolean getShowUptRec() {
            return showUptRec;
        }

        public void setShowUptRec(Boolean value) {
            this.showUptRec = value;
        }

        public Boolean getShowFareexpdate() {
            return showFareexpdate;
        }

        public void setShowFareexpdate(Boolean value) {
            this.showFareexpdate = value;
        }

        public Boolean getShowEt() {
            return showEt;
        }

        public void setShowEt(Boolean value) {
            this.showEt = value;
        }

        public Boolean getShowNBlanks() {
            return showNBlanks;
        }

        public void setShowNBlanks(Boolean value) {
            this.showNBlanks = value;
        }

        public Boolean getRegroup() {
            return regroup;
        }

        public void setRegroup(Boolean value) {
            this.regroup = value;
        }

        public Boolean getSplitCompanies() {
            return splitCompanies;
        }

        public void setSplitCompanies(Boolean value) {
            this.splitCompanies = value;
        }

        public Boolean getReferencStyleCodes() {
            return referencStyleCodes;
        }

        public void setReferencStyleCodes(Boolean value) {
            this.referencStyleCodes = value;
        }

        public Boolean getMarkCityport() {
            return markCityport;
        }

        public void setMarkCityport(Boolean value) {
            this.markCityport = value;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String value) {
            this.lang = value;
        }

        public Boolean getShowRegroupIoMatching() {
            return showRegroupIoMatching;
        }

        public void setShowRegroupIoMatching(Boolean value) {
            this.showRegroupIoMatching = value;
        }

        public Boolean getShowTml() {
            return showTml;
        }

        public void setShowTml(Boolean value) {
            this.showTml = value;
        }

        public Boolean getShowSvc() {
            return showSvc;
        }

        public void setShowSvc(Boolean value) {
            this.showSvc = value;
        }

        public Boolean getShowBrandInfo() {
            return showBrandInfo;
        }

        public void setShowBrandInfo(Boolean showBrandInfo) {
            this.showBrandInfo = showBrandInfo;
        }

        /**
         * Replaces the list outright; passing null drops the svcs element from the output, since
         * XStream skips null fields.
         */
        public void setSvcs(List<Svc> svcs) {
            this.svcs = svcs;
        }

        public List<Svc> getSvcs() {
            return svcs;
        }
    }

    /**
     * Implicit and given no item name, so the items are written directly under the root with no
     * wrapper element, each named by its class alias: segment for Segment and land_segment for
     * LandSegment, in list order. When XML is read back, those same element names decide which
     * subclass is created.
     */
    @XStreamImplicit
    private List<AbstractSegment> segments = new ArrayList<>();
    /**
     * Also implicit, so each Passenger becomes a passenger element directly under the root, with
     * no list element around the group.
     */
    @XStreamImplicit(itemFieldName = "passenger")
    private List<Passenger> passengers = new ArrayList<>();
    /**
     * Both option blocks start as null, so neither request_params nor answer_params appears in the
     * XML until a caller assigns one.
     */
    @XStreamAlias("request_params")
    private RequestParams requestParams;
    @XStreamAlias("answer_params")
    private AnswerParams answerParams;

    /**
     * Returns the stored list itself, so segments added to the returned list are serialized with
     * the query.
     */
    public List<AbstractSegment> getSegments() {
        return segments;
    }

    /**
     * Replaces the stored list; with a null list, no segment or land_segment elements are written.
     */
    public void setSegments(List<AbstractSegment> value) {
        this.segments = value;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> value) {
        this.passengers = value;
    }

    public RequestParams getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(RequestParams value) {
        this.requestParams = value;
    }

    public AnswerParams getAnswerParams() {
        return answerParams;
    }

    public void setAnswerParams(AnswerParams value) {
        this.answerParams = value;
    }

}
