/*
 * Holds tax coupon data: optional birth date and journey turnaround city code attributes, plus a
 * list of ticket documents. Each ticket document holds coupon numbers, and each coupon carries an
 * optional TaxCouponInfo element, tax entries and unticketed points. Static hooks on each class
 * let the JiBX runtime build, read and write these objects from XML. newinstance supplies or
 * reuses an object, unmarshalAttr reads a start tag's attributes and unmarshal reads child
 * content. marshalAttr writes attributes into an open start tag and marshal writes child content.
 * Every read and write hook pushes its object on the context stack and pops it before returning,
 * and list handling goes through a separate adapter class.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Root of the nested structure. Only the ticket document list has an initial value, an empty
 * ArrayList; the other fields stay null until set or read.
 */
public class TaxCouponInfoType implements Serializable {

    /**
     * Starts empty rather than null. Unmarshal hands this current list to the adapter's
     * newinstance hook and stores whatever list the adapter's unmarshal hook returns.
     */
    private List<TicketDocument> ticketDocumentList = new ArrayList<TicketDocument>();
    /**
     * Bound to the BirthDate attribute. Null means the attribute is absent, both when reading and
     * when writing.
     */
    private LocalDate birthDate;
    /**
     * Bound to the JourneyTurnaroundCityCode attribute and copied as raw text. Unlike the date, it
     * is not trimmed.
     */
    private String journeyTurnaroundCityCode;
    /**
     * Names the binding factory class, between bar separators, that the JiBX runtime looks up for
     * this class. The value must match that factory's class name.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<TicketDocument> getTicketDocumentList() {
        return ticketDocumentList;
    }

    /**
     * Replaces the list wholesale. Marshal passes this list straight to the adapter with no null
     * check, unlike the optional lists in CouponNumber.
     */
    public void setTicketDocumentList(List<TicketDocument> ticketDocumentList) {
        this.ticketDocumentList = ticketDocumentList;
    }

    public LocalDate getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(LocalDate birthDate) {
        this.birthDate = birthDate;
    }

    public String getJourneyTurnaroundCityCode() {
        return journeyTurnaroundCityCode;
    }

    public void setJourneyTurnaroundCityCode(String journeyTurnaroundCityCode) {
        this.journeyTurnaroundCityCode = journeyTurnaroundCityCode;
    }

    /**
     * Runs before attributes or content are read. A passed-in object is returned unchanged and
     * only null produces a fresh empty instance, so unmarshalling into an existing object fills it
     * in place.
     */
    public static TaxCouponInfoType JiBX_farelogix_ndc_newinstance_1_0
        (
        TaxCouponInfoType  _obj,
        UnmarshallingContext  ictx
    )
        throws JiBXException
    {
        if (_obj == null) {
            _obj = new TaxCouponInfoType();
        }
        return _obj;
    }

    /**
     * Reports whether the current start tag carries BirthDate or JourneyTurnaroundCityCode. A tag
     * with neither attribute gives false, even if it has child content.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext  ictx)
        throws JiBXException
    {
        return ictx.hasAttribute(null, "BirthDate") || ictx.hasAttribute(null,
            "JourneyTurnaroundCityCode");
    }

    public static TaxCouponInfoType JiBX_farelogix_ndc_unmarshalAttr_1_0
        (
        TaxCouponInfoType  _obj,
        UnmarshallingContext  ictx
    )
        throws JiBXException
    {
        String attr_value;
        // Keeps the object on the context stack while its attributes are read. The matching pop at
        // the end leaves the stack as it was found.
        ictx.pushTrackedObject(_obj);
        // The three-argument attributeText returns the null default when BirthDate is missing.
        // Trimming strips surrounding whitespace so padded text still parses as a date.
        attr_value = WhitespaceConversions.trim(ictx.attributeText(null, "BirthDate", null));
        // A missing attribute stores null instead of handing null to the Joda converter.
        _obj.setBirthDate( attr_value==null?null: org.jibx.runtime.JodaConvert.deserializeLocalDate( attr_value ));
        // Not trimmed, so any spaces around the city code survive into the field.
        attr_value = ictx.attributeText(null, "JourneyTurnaroundCityCode", null);
        _obj.setJourneyTurnaroundCityCode( attr_value );
        ictx.popObject();
        return _obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (
        TaxCouponInfoType  _obj,
        MarshallingContext  ictx
    )
        throws JiBXException
    {
        String attr_value;
        ictx.pushObject(_obj);
        // Attributes are written only for non-null fields, so a null birth date yields no
        // BirthDate attribute rather than an empty one.
        if (_obj.getBirthDate() != null) {
            attr_value = _obj.getBirthDate()==null?null: org.jibx.runtime.JodaConvert.serializeLocalDate(_obj.getBirthDate());
            // Namespace index 0 is the empty namespace, so the attribute is unqualified, matching
            // the null namespace used when reading.
            ictx.attribute(0, "BirthDate", attr_value);
        }
        if (_obj.getJourneyTurnaroundCityCode() != null) {
            attr_value = _obj.getJourneyTurnaroundCityCode();
            ictx.attribute(0, "JourneyTurnaroundCityCode", attr_value);
        }
        ictx.popObject();
    }

    /**
     * Delegates the content presence test to the adapter class and returns its answer unchanged.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext  ictx)
        throws JiBXException
    {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_535( ictx);
    }

    /**
     * Reads child content after the attributes have been handled. The ticket document list goes
     * through the adapter's newinstance hook with the current list, then through the adapter's
     * unmarshal hook, and the returned list replaces the field.
     */
    public static TaxCouponInfoType JiBX_farelogix_ndc_unmarshal_1_0
        (
        TaxCouponInfoType  _obj,
        UnmarshallingContext  ictx
    )
        throws JiBXException
    {
        ictx.pushObject(_obj);
        // The cast is unchecked; elements are assumed to be TicketDocument objects.
        _obj.setTicketDocumentList((List<TaxCouponInfoType.TicketDocument>)JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_539( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(_obj.getTicketDocumentList(), ictx), ictx)
        );
        ictx.popObject();
        return _obj;
    }

    /**
     * Writes only child content. The caller must already have opened the element and written its
     * attributes through marshalAttr.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
        (
        TaxCouponInfoType  _obj,
        MarshallingContext  ictx
    )
        throws JiBXException
    {
        ictx.pushObject(_obj);
        // The whole list, including an empty one, goes to the adapter, which writes the ticket
        // document elements.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_542( _obj.getTicketDocumentList(), ictx);
        ictx.popObject();
    }

    /**
     * One ticket document: a required number attribute, an optional issue date and the coupon
     * numbers below it.
     */
    public static class TicketDocument implements Serializable {

        /**
         * Starts empty and is replaced by whatever list the adapter returns during unmarshal.
         */
        private List<TicketDocument.CouponNumber> couponNumberList = new ArrayList<TicketDocument.CouponNumber>();
        private String ticketDocumentNbr;
        private LocalDate dateOfIssue;

        public List<TicketDocument.CouponNumber> getCouponNumberList() {
            return couponNumberList;
        }

        public void setCouponNumberList(List<TicketDocument.CouponNumber> couponNumberList) {
            this.couponNumberList = couponNumberList;
        }

        public String getTicketDocumentNbr() {
            return ticketDocumentNbr;
        }

        public void setTicketDocumentNbr(String ticketDocumentNbr) {
            this.ticketDocumentNbr = ticketDocumentNbr;
        }

        public LocalDate getDateOfIssue() {
            return dateOfIssue;
        }

        public void setDateOfIssue(LocalDate dateOfIssue) {
            this.dateOfIssue = dateOfIssue;
        }

        /**
         * Same reuse rule as the outer newinstance: an existing object is kept and null yields a
         * new empty one.
         */
        public static TicketDocument JiBX_farelogix_ndc_newinstance_1_0
            (
            TicketDocument  _obj,
            UnmarshallingContext  ictx
        )
            throws JiBXException
        {
            if (_obj == null) {
                _obj = new TicketDocument();
            }
            return _obj;
        }

        public static TicketDocument JiBX_farelogix_ndc_unmarshalAttr_1_0
            (
            TicketDocument  _obj,
            UnmarshallingContext  ictx
        )
            throws JiBXException
        {
            String attr_value;
            // Tracks this object on the context stack while its attributes are read, then pops it
            // so the stack stays balanced.
            ictx.pushTrackedObject(_obj);
            // The two-argument attributeText has no default, so TicketDocumentNbr is required.
            // JiBX throws JiBXException when it is missing instead of storing null.
            attr_value = ictx.attributeText(null, "TicketDocumentNbr");
            _obj.setTicketDocumentNbr( attr_value );
            // DateOfIssue is optional: absent gives null, and present text is trimmed and then
            // parsed as a Joda LocalDate.
            attr_value = WhitespaceConversions.trim(ictx.attributeText(null, "DateOfIssue", null));
            _obj.setDateOfIssue( attr_value==null?null: org.jibx.runtime.JodaConvert.deserializeLocalDate( attr_value ));
            ictx.popObject();
            return _obj;
        }

        public static TicketDocument JiBX_farelogix_ndc_unmarshal_1_0
            (
            TicketDocument  _obj,
            UnmarshallingContext  ictx
        )
            throws JiBXException
        {
            ictx.pushObject(_obj);
            // Same list pattern as the outer type: the adapter's newinstance hook gets the current
            // coupon list, its unmarshal hook fills it, and the result is stored back.
            _obj.setCouponNumberList((List<TaxCouponInfoType.TicketDocument.CouponNumber>)JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_538( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(_obj.getCouponNumberList(), ictx), ictx)
            );
            ictx.popObject();
            return _obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0
            (
            TicketDocument  _obj,
            MarshallingContext  ictx
        )
            throws JiBXException
        {
            String attr_value;
            ictx.pushObject(_obj);
            // Written with no null check, matching the required read. The value is copied as is,
            // without trimming.
            attr_value = _obj.getTicketDocumentNbr();
            ictx.attribute(0, "TicketDocumentNbr", attr_value);
            // The issue date is written only when set, as JodaConvert's local date text.
            if (_obj.getDateOfIssue() != null) {
                attr_value = _obj.getDateOfIssue()==null?null: org.jibx.runtime.JodaConvert.serializeLocalDate(_obj.getDateOfIssue());
                ictx.attribute(0, "DateOfIssue", attr_value);
            }
            ictx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0
            (
            TicketDocument  _obj,
            MarshallingContext  ictx
        )
            throws JiBXException
        {
            ictx.pushObject(_obj);
            // Coupon numbers are written by the adapter after the attributes, as the ticket
            // document's child content.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_541( _obj.getCouponNumberList(), ictx);
            ictx.popObject();
        }

        /**
         * One coupon: a required Number attribute and, as content, an optional TaxCouponInfo
         * element, tax entries and unticketed points. Content is read and written in that order.
         */
        public static class CouponNumber implements Serializable {

            /**
             * Null when no TaxCouponInfo child is present; unmarshal sets it to null explicitly in
             * that case.
             */
            private TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo taxCouponInfo;
            /**
             * This list and the next start empty, but unmarshal sets each to null when the adapter
             * test finds no matching entries. Code reading them after a parse must allow for null.
             */
            private List<TaxCouponInfoType.TicketDocument.CouponNumber.Tax> taxList = new ArrayList<TaxCouponInfoType.TicketDocument.CouponNumber.Tax>();
            private List<TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo> unticketedPointInfoList = new ArrayList<TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo>();
            /**
             * Bound to the required Number attribute and kept as an arbitrary-size integer.
             */
            private BigInteger number;

            public TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo getTaxCouponInfo() {
                return taxCouponInfo;
            }

            public void setTaxCouponInfo(TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo taxCouponInfo) {
                this.taxCouponInfo = taxCouponInfo;
            }

            public List<TaxCouponInfoType.TicketDocument.CouponNumber.Tax> getTaxList() {
                return taxList;
            }

            public void setTaxList(List<TaxCouponInfoType.TicketDocument.CouponNumber.Tax> taxList) {
                this.taxList = taxList;
            }

            public List<TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo> getUnticketedPointInfoList() {
                return unticketedPointInfoList;
            }

            public void setUnticketedPointInfoList(List<TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo> unticketedPointInfoList) {
                this.unticketedPointInfoList = unticketedPointInfoList;
            }

            public BigInteger getNumber() {
                return number;
            }

            public void setNumber(BigInteger number) {
                this.number = number;
            }

            public static TaxCouponInfoType.TicketDocument.CouponNumber JiBX_farelogix_ndc_newinstance_1_0
                (
                TaxCouponInfoType.TicketDocument.CouponNumber  _obj,
                UnmarshallingContext  ictx
            )
                throws JiBXException
            {
                if (_obj == null) {
                    _obj = new TaxCouponInfoType.TicketDocument.CouponNumber();
                }
                return _obj;
            }

            public static TaxCouponInfoType.TicketDocument.CouponNumber JiBX_farelogix_ndc_unmarshalAttr_1_0
                (
                TaxCouponInfoType.TicketDocument.CouponNumber  _obj,
                UnmarshallingContext  ictx
            )
                throws JiBXException
            {
                String attr_value;
                ictx.pushTrackedObject(_obj);
                // Number is required: the two-argument form throws when it is missing. Trimming
                // turns " 7 " into "7", so the field holds BigInteger 7; non-numeric text makes
                // the BigInteger constructor throw NumberFormatException.
                attr_value = WhitespaceConversions.trim(ictx.attributeText(null, "Number"));
                _obj.setNumber( attr_value==null?null: new java.math.BigInteger( attr_value ));
                ictx.popObject();
                return _obj;
            }

            public static TaxCouponInfoType.TicketDocument.CouponNumber JiBX_farelogix_ndc_unmarshal_1_0
                (
                TaxCouponInfoType.TicketDocument.CouponNumber  _obj,
                UnmarshallingContext  ictx
            )
                throws JiBXException
            {
                ictx.pushObject(_obj);
                // TaxCouponInfo is optional. isAt only checks whether the parser sits on that
                // start tag and consumes nothing.
                if (ictx.isAt(null, "TaxCouponInfo")) {
                    // Positions on the start tag so its attributes can be read into a reused or
                    // new TaxCouponInfo.
                    ictx.parseToStartTag(null, "TaxCouponInfo");
                    _obj.setTaxCouponInfo(TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo.JiBX_farelogix_ndc_unmarshalAttr_1_0( TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo.JiBX_farelogix_ndc_newinstance_1_0(_obj.getTaxCouponInfo(), ictx), ictx)
                    );
                    // TaxCouponInfo has no child content, so after its attributes the parser steps
                    // past the start tag and straight past its end tag.
                    ictx.parsePastStartTag(null, "TaxCouponInfo");
                    ictx.parsePastCurrentEndTag(null, "TaxCouponInfo");
                } else {
                    // Clears the field so a reused CouponNumber keeps no TaxCouponInfo from
                    // earlier data.
                    _obj.setTaxCouponInfo((TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo)null);
                }
                // When the adapter's presence test fails, the tax list becomes null rather than
                // empty. Otherwise the existing list passes through the adapter's newinstance and
                // unmarshal hooks and the returned list is stored. Taxes are read before
                // unticketed points, the same order marshal writes them.
                _obj.setTaxList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_200( ictx)?null:
                (List<TaxCouponInfoType.TicketDocument.CouponNumber.Tax>)JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_536( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(_obj.getTaxList(), ictx), ictx)
                );
                // Same rule for unticketed points: with no entries found, the field becomes null.
                _obj.setUnticketedPointInfoList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_536( ictx)?null:
                (List<TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo>)JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_537( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(_obj.getUnticketedPointInfoList(), ictx), ictx)
                );
                ictx.popObject();
                return _obj;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0
                (
                TaxCouponInfoType.TicketDocument.CouponNumber  _obj,
                MarshallingContext  ictx
            )
                throws JiBXException
            {
                String attr_value;
                ictx.pushObject(_obj);
                // Number is written unconditionally through toString, so a coupon being marshalled
                // must have a Number set; BigInteger 7 is written as "7".
                attr_value = _obj.getNumber().toString();
                ictx.attribute(0, "Number", attr_value);
                ictx.popObject();
            }

            public static void JiBX_farelogix_ndc_marshal_1_0
                (
                TaxCouponInfoType.TicketDocument.CouponNumber  _obj,
                MarshallingContext  ictx
            )
                throws JiBXException
            {
                ictx.pushObject(_obj);
                // The TaxCouponInfo child is written only when present, as an empty element
                // carrying just its attributes.
                if (_obj.getTaxCouponInfo() != null) {
                    TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo obj = _obj.getTaxCouponInfo();
                    // Opens the start tag in the empty namespace and leaves it open so the
                    // attribute hook can add to it.
                    ictx.startTagAttributes(0, "TaxCouponInfo");
                    TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo.JiBX_farelogix_ndc_marshalAttr_1_0( obj, ictx);
                    // Closes the tag as self-closing, since TaxCouponInfo carries no content.
                    ictx.closeStartEmpty();
                }
                // A null list, as unmarshal leaves when no entries were found, is skipped. An
                // empty list is still passed to the adapter.
                if ( _obj.getTaxList() != null) {
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_539( _obj.getTaxList(), ictx);
                }
                if ( _obj.getUnticketedPointInfoList() != null) {
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_540( _obj.getUnticketedPointInfoList(), ictx);
                }
                ictx.popObject();
            }

            /**
             * Attribute-only child of a coupon holding an optional cabin and equipment type as raw
             * strings.
             */
            public static class TaxCouponInfo implements Serializable {

                private String cabin;
                private String airEquipType;

                public String getCabin() {
                    return cabin;
                }

                public void setCabin(String cabin) {
                    this.cabin = cabin;
                }

                public String getAirEquipType() {
                    return airEquipType;
                }

                public void setAirEquipType(String airEquipType) {
                    this.airEquipType = airEquipType;
                }

                public static TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo JiBX_farelogix_ndc_newinstance_1_0
                    (
                    TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo  _obj,
                    UnmarshallingContext  ictx
                )
                    throws JiBXException
                {
                    if (_obj == null) {
                        _obj = new TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo();
                    }
                    return _obj;
                }

                public static TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo JiBX_farelogix_ndc_unmarshalAttr_1_0
                    (
                    TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo  _obj,
                    UnmarshallingContext  ictx
                )
                    throws JiBXException
                {
                    ictx.pushTrackedObject(_obj);
                    // Both attributes are optional and untrimmed; a missing attribute becomes
                    // null.
                    _obj.setCabin( ictx.attributeText(null, "Cabin", null) );
                    _obj.setAirEquipType( ictx.attributeText(null, "AirEquipType", null) );
                    ictx.popObject();
                    return _obj;
                }

                public static void JiBX_farelogix_ndc_marshalAttr_1_0
                    (
                    TaxCouponInfoType.TicketDocument.CouponNumber.TaxCouponInfo  _obj,
                    MarshallingContext  ictx
                )
                    throws JiBXException
                {
                    String attr_value;
                    ictx.pushObject(_obj);
                    // Each attribute is written only when non-null, so null fields and absent
                    // attributes round-trip to each other.
                    if (_obj.getCabin() != null) {
                        attr_value = _obj.getCabin();
                        ictx.attribute(0, "Cabin", attr_value);
                    }
                    if (_obj.getAirEquipType() != null) {
                        attr_value = _obj.getAirEquipType();
                        ictx.attribute(0, "AirEquipType", attr_value);
                    }
                    ictx.popObject();
                }
            }

            /**
             * Tax entry that extends TaxDetailType. Each of its hooks runs the parent's matching
             * hook on the same object first, then handles six extra attributes.
             */
            public static class Tax extends TaxDetailType implements Serializable {

                private String airportCode;
                /**
                 * Optional decimal; this field and reportedAmount are null when their attributes
                 * are absent.
                 */
                private BigDecimal applicableAmount;
                private String currencyType;
                private BigDecimal reportedAmount;
                private String segmentOriginAirportCode;
                private String segmentDestAirportCode;

                public String getAirportCode() {
                    return airportCode;
                }

                public void setAirportCode(String airportCode) {
                    this.airportCode = airportCode;
                }

                public BigDecimal getApplicableAmount() {
                    return applicableAmount;
                }

                public void setApplicableAmount(BigDecimal applicableAmount) {
                    this.applicableAmount = applicableAmount;
                }

                public String getCurrencyType() {
                    return currencyType;
                }

                public void setCurrencyType(String currencyType) {
                    this.currencyType = currencyType;
                }

                public BigDecimal getReportedAmount() {
                    return reportedAmount;
                }

                public void setReportedAmount(BigDecimal reportedAmount) {
                    this.reportedAmount = reportedAmount;
                }

                public String getSegmentOriginAirportCode() {
                    return segmentOriginAirportCode;
                }

                public void setSegmentOriginAirportCode(String segmentOriginAirportCode) {
                    this.segmentOriginAirportCode = segmentOriginAirportCode;
                }

                public String getSegmentDestAirportCode() {
                    return segmentDestAirportCode;
                }

                public void setSegmentDestAirportCode(String segmentDestAirportCode) {
                    this.segmentDestAirportCode = segmentDestAirportCode;
                }

                /**
                 * Returns the given Tax or builds a new one. A Tax is created directly, so the
                 * parent's fields are filled on the same object later.
                 */
                public static TaxCouponInfoType.TicketDocument.CouponNumber.Tax JiBX_farelogix_ndc_newinstance_3_0
                    (
                    TaxCouponInfoType.TicketDocument.CouponNumber.Tax  _obj,
                    UnmarshallingContext  ictx
                )
                    throws JiBXException
                {
                    if (_obj == null) {
                        _obj = new TaxCouponInfoType.TicketDocument.CouponNumber.Tax();
                    }
                    return _obj;
                }

                public static TaxCouponInfoType.TicketDocument.CouponNumber.Tax JiBX_farelogix_ndc_unmarshalAttr_3_0
                    (
                    TaxCouponInfoType.TicketDocument.CouponNumber.Tax  _obj,
                    UnmarshallingContext  ictx
                )
                    throws JiBXException
                {
                    String attr_value;
                    ictx.pushTrackedObject(_obj);
                    // The parent's attributes are read first, into the same object that was pushed
                    // just above.
                    TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0( _obj, ictx);
                    _obj.setAirportCode( ictx.attributeText(null, "AirportCode", null) );
                    // ApplicableAmount is trimmed and parsed with new BigDecimal, so "12.50" keeps
                    // scale 2 and is not equals() to a value parsed from "12.5". A missing
                    // attribute gives null.
                    attr_value = WhitespaceConversions.trim(ictx.attributeText(null, "ApplicableAmount", null));
                    _obj.setApplicableAmount( attr_value==null?null: new java.math.BigDecimal( attr_value ));
                    _obj.setCurrencyType( ictx.attributeText(null, "CurrencyType", null) );
                    // ReportedAmount follows the same optional, trimmed decimal rule.
                    attr_value = WhitespaceConversions.trim(ictx.attributeText(null, "ReportedAmount", null));
                    _obj.setReportedAmount( attr_value==null?null: new java.math.BigDecimal( attr_value ));
                    // Both segment airport codes are stored untrimmed, exactly as given.
                    _obj.setSegmentOriginAirportCode( ictx.attributeText(null, "SegmentOriginAirportCode", null) );
                    _obj.setSegmentDestAirportCode( ictx.attributeText(null, "SegmentDestAirportCode", null) );
                    ictx.popObject();
                    return _obj;
                }

                public static TaxCouponInfoType.TicketDocument.CouponNumber.Tax JiBX_farelogix_ndc_unmarshal_3_0
                    (
                    TaxCouponInfoType.TicketDocument.CouponNumber.Tax  _obj,
                    UnmarshallingContext  ictx
                )
                    throws JiBXException
                {
                    ictx.pushObject(_obj);
                    // All child content comes from the parent type; Tax adds only attributes.
                    TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0( _obj, ictx);
                    ictx.popObject();
                    return _obj;
                }

                public static void JiBX_farelogix_ndc_marshalAttr_3_0
                    (
                    TaxCouponInfoType.TicketDocument.CouponNumber.Tax  _obj,
                    MarshallingContext  ictx
                )
                    throws JiBXException
                {
                    String attr_value;
                    ictx.pushObject(_obj);
                    // The parent's attributes are written first, so they precede the Tax-specific
                    // ones on the same start tag.
                    TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0( _obj, ictx);
                    if (_obj.getAirportCode() != null) {
                        attr_value = _obj.getAirportCode();
                        ictx.attribute(0, "AirportCode", attr_value);
                    }
                    if (_obj.getApplicableAmount() != null) {
                        // Decimals are converted to text with Java5DecimalConvert and written only
                        // when non-null.
                        attr_value = Java5DecimalConvert.serializeDecimal(_obj.getApplicableAmount());
                        ictx.attribute(0, "ApplicableAmount", attr_value);
                    }
                    if (_obj.getCurrencyType() != null) {
                        attr_value = _obj.getCurrencyType();
                        ictx.attribute(0, "CurrencyType", attr_value);
                    }
                    if (_obj.getReportedAmount() != null) {
                        attr_value = Java5DecimalConvert.serializeDecimal(_obj.getReportedAmount());
                        ictx.attribute(0, "ReportedAmount", attr_value);
                    }
                    if (_obj.getSegmentOriginAirportCode() != null) {
                        attr_value = _obj.getSegmentOriginAirportCode();
                        ictx.attribute(0, "SegmentOriginAirportCode", attr_value);
                    }
                    if (_obj.getSegmentDestAirportCode() != null) {
                        attr_value = _obj.getSegmentDestAirportCode();
                        ictx.attribute(0, "SegmentDestAirportCode", attr_value);
                    }
                    ictx.popObject();
                }

                public static void JiBX_farelogix_ndc_marshal_3_0
                    (
                    TaxCouponInfoType.TicketDocument.CouponNumber.Tax  _obj,
                    MarshallingContext  ictx
                )
                    throws JiBXException
                {
                    ictx.pushObject(_obj);
                    // Content is written by the parent hook alone, mirroring unmarshal.
                    TaxDetailType.JiBX_farelogix_ndc_marshal_2_0( _obj, ictx);
                    ictx.popObject();
                }
            }

            /**
             * Unticketed point on a coupon: a city or airport code, arrival and departure
             * date-times, and an equipment type, all optional attributes.
             */
            public static class UnticketedPointInfo implements Serializable {

                private String cityAirportCode;
                /**
                 * Joda DateTime rather than LocalDate, so time of day and zone are kept. Both
                 * dates use JodaConvert's zoned converters on read and write.
                 */
                private DateTime arrivalDate;
                private DateTime departureDate;
                private String airEquipType;

                public String getCityAirportCode() {
                    return cityAirportCode;
                }

                public void setCityAirportCode(String cityAirportCode) {
                    this.cityAirportCode = cityAirportCode;
                }

                public DateTime getArrivalDate() {
                    return arrivalDate;
                }

                public void setArrivalDate(DateTime arrivalDate) {
                    this.arrivalDate = arrivalDate;
                }

                public DateTime getDepartureDate() {
                    return departureDate;
                }

                public void setDepartureDate(DateTime departureDate) {
                    this.departureDate = departureDate;
                }

                public String getAirEquipType() {
                    return airEquipType;
                }

                public void setAirEquipType(String airEquipType) {
                    this.airEquipType = airEquipType;
                }

                public static TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo JiBX_farelogix_ndc_newinstance_1_0
                    (
                    TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo  _obj,
                    UnmarshallingContext  ictx
                )
                    throws JiBXException
                {
                    if (_obj == null) {
                        _obj = new TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo();
                    }
                    return _obj;
                }

                public static TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo JiBX_farelogix_ndc_unmarshalAttr_1_0
                    (
                    TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo  _obj,
                    UnmarshallingContext  ictx
                )
                    throws JiBXException
                {
                    String attr_value;
                    ictx.pushTrackedObject(_obj);
                    _obj.setCityAirportCode( ictx.attributeText(null, "CityAirportCode", null) );
                    // Each date is trimmed and parsed with the zoned converter, and an absent
                    // attribute gives null.
                    attr_value = WhitespaceConversions.trim(ictx.attributeText(null, "ArrivalDate", null));
                    _obj.setArrivalDate( attr_value==null?null: JodaConvert.deserializeZonedDateTime( attr_value ));
                    attr_value = WhitespaceConversions.trim(ictx.attributeText(null, "DepartureDate", null));
                    _obj.setDepartureDate( attr_value==null?null: JodaConvert.deserializeZonedDateTime( attr_value ));
                    // The equipment type is optional and untrimmed, like the city or airport code.
                    _obj.setAirEquipType( ictx.attributeText(null, "AirEquipType", null) );
                    ictx.popObject();
                    return _obj;
                }

                public static void JiBX_farelogix_ndc_marshalAttr_1_0
                    (
                    TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo  _obj,
                    MarshallingContext  ictx
                )
                    throws JiBXException
                {
                    String attr_value;
                    ictx.pushObject(_obj);
                    // Every attribute here is optional and written only when its field is set.
                    if (_obj.getCityAirportCode() != null) {
                        attr_value = _obj.getCityAirportCode();
                        ictx.attribute(0, "CityAirportCode", attr_value);
                    }
                    if (_obj.getArrivalDate() != null) {
                        // Serialized with the zoned converter, the counterpart of the parser used
                        // when reading.
                        attr_value = _obj.getArrivalDate()==null?null: JodaConvert.serializeZonedDateTime(_obj.getArrivalDate());
                        ictx.attribute(0, "ArrivalDate", attr_value);
                    }
                    if (_obj.getDepartureDate() != null) {
                        attr_value = _obj.getDepartureDate()==null?null: JodaConvert.serializeZonedDateTime(_obj.getDepartureDate());
                        ictx.attribute(0, "DepartureDate", attr_value);
                    }
                    if (_obj.getAirEquipType() != null) {
                        attr_value = _obj.getAirEquipType();
                        ictx.attribute(0, "AirEquipType", attr_value);
                    }
                    ictx.popObject();
                }
            }
        }
    }
}
