package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.sql.Date;

/**
 * Holds the identification block of an EMD and binds it to XML through JiBX. The Source, SourceRef
 * and TransactionID fields are read and written as attributes, and the rest as child elements in a
 * fixed order.
 */
public class EMDIdentification implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {

    /**
     * Plain holder for the AgencyData child element. It has no marshalling interfaces of its own,
     * so the enclosing class writes its start and end tags.
     */
    public static class AgencyData implements java.io.Serializable {

        private SignOn signOn;
        private DutyCode dutyCode;
        private Agency agency;
        private String IATA;
        private String ISOC;
        private String posCityCode;

        /**
         * Gets the value of the signOn property.
         *
         * @return possible object is
         *         {@link SignOn }
         */
        public SignOn getSignOn() {
            return signOn;
        }

        /**
         * Sets the value of the signOn property.
         *
         * @param value allowed object is
         *              {@link SignOn }
         */
        public void setSignOn(SignOn value) {
            this.signOn = value;
        }

        /**
         * Gets the value of the dutyCode property.
         *
         * @return possible object is
         *         {@link DutyCode }
         */
        public DutyCode getDutyCode() {
            return dutyCode;
        }

        /**
         * Sets the value of the dutyCode property.
         *
         * @param value allowed object is
         *              {@link DutyCode }
         */
        public void setDutyCode(DutyCode value) {
            this.dutyCode = value;
        }

        /**
         * Gets the value of the agency property.
         *
         * @return possible object is
         *         {@link Agency }
         */
        public Agency getAgency() {
            return agency;
        }

        /**
         * Sets the value of the agency property.
         *
         * @param value allowed object is
         *              {@link Agency }
         */
        public void setAgency(Agency value) {
            this.agency = value;
        }

        /**
         * Gets the value of the iata property.
         *
         * @return possible object is
         *         {@link String }
         */
        public String getIATA() {
            return IATA;
        }

        /**
         * Sets the value of the iata property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setIATA(String value) {
            this.IATA = value;
        }

        /**
         * Gets the value of the isoc property.
         *
         * @return possible object is
         *         {@link String }
         */
        public String getISOC() {
            return ISOC;
        }

        /**
         * Sets the value of the isoc property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setISOC(String value) {
            this.ISOC = value;
        }

        /**
         * Gets the value of the posCityCode property.
         *
         * @return possible object is
         *         {@link String }
         */
        public String getPosCityCode() {
            return posCityCode;
        }

        /**
         * Sets the value of the posCityCode property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setPosCityCode(String value) {
            this.posCityCode = value;
        }

        /**
         * Returns the instance it was given, or a new one when that is null. Unmarshalling into an
         * object that already exists therefore updates it in place rather than replacing it.
         */
        public static
        EMDIdentification.AgencyData
        JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                EMDIdentification.AgencyData instance,
                org.jibx.runtime.impl.UnmarshallingContext ctx)
                throws org.jibx.runtime.JiBXException {

            if (instance == null) {
                instance = new EMDIdentification.AgencyData();
            }
            return instance;
        }

        /**
         * Reads the children in schema order: SignOn, DutyCode, Agency, IATA, ISOC, PosCityCode.
         * The parser only moves forward, so reordering these steps would cause elements to be
         * skipped or rejected.
         */
        public static
        EMDIdentification.AgencyData
        JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                EMDIdentification.AgencyData instance,
                org.jibx.runtime.impl.UnmarshallingContext ctx)
                throws org.jibx.runtime.JiBXException {

            ctx.pushTrackedObject(instance);
            SignOn childvalue1;
            // Each optional child element is checked with isPresent first. An absent element sets
            // the field to null, which clears any value left from earlier.
            if (!((org.jibx.runtime.IUnmarshallingContext) ctx)
                    .getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn")
                    .isPresent(ctx)) {
                childvalue1 = null;
            } else {
                // The current value is passed to the unmarshaller so that it can be reused instead
                // of allocating a new object.
                childvalue1 = instance.getSignOn();
                childvalue1 =
                        (SignOn) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                                .getUnmarshaller(
                                        "com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn")
                                .unmarshal(childvalue1, ctx);
            }
            instance.setSignOn(childvalue1);
            DutyCode childvalue2;
            if (!((org.jibx.runtime.IUnmarshallingContext) ctx)
                    .getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode")
                    .isPresent(ctx)) {
                childvalue2 = null;
            } else {
                childvalue2 = instance.getDutyCode();
                childvalue2 =
                        (DutyCode) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                                .getUnmarshaller(
                                        "com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode")
                                .unmarshal(childvalue2, ctx);
            }
            instance.setDutyCode(childvalue2);
            Agency childvalue3;
            if (!((org.jibx.runtime.IUnmarshallingContext) ctx)
                    .getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.Agency")
                    .isPresent(ctx)) {
                childvalue3 = null;
            } else {
                childvalue3 = instance.getAgency();
                childvalue3 =
                        (Agency) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                                .getUnmarshaller(
                                        "com.evtavan.farelogix.ws.CommonTicketingTypes.Agency")
                                .unmarshal(childvalue3, ctx);
            }
            instance.setAgency(childvalue3);

            //  extracting child element value
            String childvalue4 = null;
            // The null default makes IATA optional. A missing element yields null rather than an
            // exception.
            childvalue4 = ctx.parseElementText(null, "IATA", null);
            instance.setIATA(childvalue4);

            //  extracting child element value
            String childvalue5 = null;
            childvalue5 = ctx.parseElementText(null, "ISOC", null);
            instance.setISOC(childvalue5);

            //  extracting child element value
            String childvalue6 = null;
            childvalue6 = ctx.parseElementText(null, "PosCityCode", null);
            instance.setPosCityCode(childvalue6);
            // Must pair with the pushTrackedObject above, otherwise the context's object stack is
            // left unbalanced for the caller.
            ctx.popObject();
            return instance;
        }

        /**
         * Writes the children in the same order the unmarshaller reads them. Every child, complex
         * or text, is skipped when it is null, so an all-null instance produces no content.
         */
        public static
        void
        JiBX_binding_CommonTicketingTypes_marshal_1_0(
                EMDIdentification.AgencyData instance,
                org.jibx.runtime.impl.MarshallingContext ctx)
                throws org.jibx.runtime.JiBXException {

            ctx.pushObject(instance);
            org.jibx.runtime.impl.MarshallingContext mctx = ctx;
            com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn val1 =
                    instance.getSignOn();
            // The getter is called twice and both results are null-checked. Only a non-null value
            // reaches the marshaller.
            if (val1 != null) {
                com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn val2 =
                        instance.getSignOn();
                if (val2 != null) {
                    org.jibx.runtime.IMarshaller mrs2;
                    mrs2 =
                            ((org.jibx.runtime.IMarshallingContext) ctx)
                                    .getMarshaller(
                                            "com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn");
                    mrs2.marshal(val2, ctx);
                }

            }
            com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode val3 =
                    instance.getDutyCode();
            if (val3 != null) {
                com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode val4 =
                        instance.getDutyCode();
                if (val4 != null) {
                    org.jibx.runtime.IMarshaller mrs4;
                    mrs4 =
                            ((org.jibx.runtime.IMarshallingContext) ctx)
                                    .getMarshaller(
                                            "com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode");
                    mrs4.marshal(val4, ctx);
                }

            }
            com.evtavan.farelogix.ws.CommonTicketingTypes.Agency val5 =
                    instance.getAgency();
            if (val5 != null) {
                com.evtavan.farelogix.ws.CommonTicketingTypes.Agency val6 =
                        instance.getAgency();
                if (val6 != null) {
                    org.jibx.runtime.IMarshaller mrs6;
                    mrs6 =
                            ((org.jibx.runtime.IMarshallingContext) ctx)
                                    .getMarshaller(
                                            "com.evtavan.farelogix.ws.CommonTicketingTypes.Agency");
                    mrs6.marshal(val6, ctx);
                }

            }
            // The text children are written with namespace index 0 and only when non-null, which
            // matches the optional reads above.
            String val7 = instance.getIATA();
            if (val7 != null) {
                mctx = mctx.element(0, "IATA", val7);

            }
            String val8 = instance.getISOC();
            if (val8 != null) {
                mctx = mctx.element(0, "ISOC", val8);

            }
            String val9 = instance.getPosCityCode();
            if (val9 != null) {
                mctx.element(0, "PosCityCode", val9);

            }
            ctx.popObject();
        }
    }

    /**
     * The record locator of the EMD.
     */
    private RecordLocator recordLocator;
    /**
     * Information about the reservation system.
     */
    private CRSID CRSID;
    /**
     * Contains information regarding the agency where the EMD was sold.
     */
    private EMDIdentification.AgencyData agencyData;
    /**
     * The Pseudo City Code (PCC) issuing the EMD.
     */
    private String issuingPCC;
    /**
     * The IATA number issuing the EMD.
     */
    private String issuingIATA;
    private String issuingAgent;
    /**
     * The date the EMD was issued.
     */
    private Date issueDate;
    /**
     * The time the EMD was issued.
     */
    private String issueTime;
    /**
     * The location where the EMD was issued (e.g., city).
     */
    private String issuePlace;
    /**
     * The country where the EMD was issued.
     */
    private String issueCountry;
    private String source;
    private String sourceRef;
    private String transactionID;
    /**
     * JiBX uses this to find the binding factory for this class.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * Gets the value of the recordLocator property.
     *
     * @return possible object is
     *         {@link RecordLocator }
     */
    public RecordLocator getRecordLocator() {
        return recordLocator;
    }

    /**
     * Sets the value of the recordLocator property.
     *
     * @param value allowed object is
     *              {@link RecordLocator }
     */
    public void setRecordLocator(RecordLocator value) {
        this.recordLocator = value;
    }

    /**
     * Gets the value of the crsid property.
     *
     * @return possible object is
     *         {@link CRSID }
     */
    public CRSID getCRSID() {
        return CRSID;
    }

    /**
     * Sets the value of the crsid property.
     *
     * @param value allowed object is
     *              {@link CRSID }
     */
    public void setCRSID(CRSID value) {
        this.CRSID = value;
    }

    /**
     * Gets the value of the agencyData property.
     *
     * @return possible object is
     *         {@link EMDIdentification.AgencyData }
     */
    public EMDIdentification.AgencyData getAgencyData() {
        return agencyData;
    }

    /**
     * Sets the value of the agencyData property.
     *
     * @param value allowed object is
     *              {@link EMDIdentification.AgencyData }
     */
    public void setAgencyData(EMDIdentification.AgencyData value) {
        this.agencyData = value;
    }

    /**
     * Gets the value of the issuingPCC property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getIssuingPCC() {
        return issuingPCC;
    }

    /**
     * Sets the value of the issuingPCC property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIssuingPCC(String value) {
        this.issuingPCC = value;
    }

    /**
     * Gets the value of the issuingIATA property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getIssuingIATA() {
        return issuingIATA;
    }

    /**
     * Sets the value of the issuingIATA property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIssuingIATA(String value) {
        this.issuingIATA = value;
    }

    /**
     * Gets the value of the issuingAgent property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getIssuingAgent() {
        return issuingAgent;
    }

    /**
     * Sets the value of the issuingAgent property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIssuingAgent(String value) {
        this.issuingAgent = value;
    }

    /**
     * Gets the value of the issueDate property.
     *
     * @return possible object is
     *         {@link Date }
     */
    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * Sets the value of the issueDate property.
     *
     * @param value allowed object is
     *              {@link Date }
     */
    public void setIssueDate(Date value) {
        this.issueDate = value;
    }

    /**
     * Gets the value of the issueTime property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getIssueTime() {
        return issueTime;
    }

    /**
     * Sets the value of the issueTime property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIssueTime(String value) {
        this.issueTime = value;
    }

    /**
     * Gets the value of the issuePlace property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getIssuePlace() {
        return issuePlace;
    }

    /**
     * Sets the value of the issuePlace property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIssuePlace(String value) {
        this.issuePlace = value;
    }

    /**
     * Gets the value of the issueCountry property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getIssueCountry() {
        return issueCountry;
    }

    /**
     * Sets the value of the issueCountry property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIssueCountry(String value) {
        this.issueCountry = value;
    }

    /**
     * Get the 'Source' attribute.
     *
     * @return the attribute.
     */

    public String getSource() {
        return source;
    }

    /**
     * Set the 'Source' attribute.
     *
     * @param source
     */

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Get the 'SourceRef' attribute.
     *
     * @return the attribute.
     */

    public String getSourceRef() {
        return sourceRef;
    }

    /**
     * Set the 'SourceRef' attribute.
     *
     * @param sourceRef
     */

    public void setSourceRef(String sourceRef) {
        this.sourceRef = sourceRef;
    }

    /**
     * Get the 'TransactionID' attribute.
     *
     * @return the attribute.
     */

    public String getTransactionID() {
        return transactionID;
    }

    /**
     * Set the 'TransactionID' attribute.
     *
     * @param transactionID
     */

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Factory hook: returns the given instance, or a new EMDIdentification when it is null.
     */
    public static
    EMDIdentification
    JiBX_binding_CommonTicketingTypes_newinstance_1_0(
            EMDIdentification instance,
            org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        if (instance == null) {
            instance = new EMDIdentification();
        }
        return instance;
    }

    /**
     * Reads the three optional attributes. An attribute that is missing leaves its field null.
     */
    public static
    EMDIdentification
    JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
            EMDIdentification instance,
            org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        ctx.pushTrackedObject(instance);
        //  attribute metadata and extraction
        String attrib1 = null;
        attrib1 = ctx.attributeText(null, "Source", null);
        instance.setSource(attrib1);
        //  attribute metadata and extraction
        String attrib2 = null;
        attrib2 = ctx.attributeText(null, "SourceRef", null);
        instance.setSourceRef(attrib2);
        //  attribute metadata and extraction
        String attrib3 = null;
        attrib3 = ctx.attributeText(null, "TransactionID", null);
        instance.setTransactionID(attrib3);
        ctx.popObject();
        return instance;
    }

    /**
     * Parses the children in schema order. RecordLocator is required, because it is unmarshalled
     * without any presence check. CRSID and AgencyData are optional.
     */
    public static
    EMDIdentification
    JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
            EMDIdentification instance,
            org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        ctx.pushObject(instance);
        // The existing RecordLocator is handed in so that it can be reused. A missing element
        // makes the unmarshaller raise JiBXException.
        RecordLocator childvalue1 = instance.getRecordLocator();
        org.jibx.runtime.IUnmarshaller un1 =
                ((org.jibx.runtime.IUnmarshallingContext) ctx)
                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RecordLocator");
        childvalue1 = (RecordLocator) un1.unmarshal(childvalue1, ctx);
        instance.setRecordLocator(childvalue1);
        CRSID childvalue2;
        if (!((org.jibx.runtime.IUnmarshallingContext) ctx)
                .getUnmarshaller(
                        "com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID")
                .isPresent(ctx)) {
            childvalue2 = null;
        } else {
            childvalue2 = instance.getCRSID();
            childvalue2 =
                    (CRSID) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                            .getUnmarshaller(
                                    "com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID")
                            .unmarshal(childvalue2, ctx);
        }
        instance.setCRSID(childvalue2);
        EMDIdentification.AgencyData childvalue3;
        // AgencyData has no registered unmarshaller. The tags are consumed here and its static
        // methods are called directly between them.
        if (ctx.isAt(null, "AgencyData")) {
            ctx.parsePastStartTag(null, "AgencyData");
            childvalue3 = instance.getAgencyData();
            childvalue3 = EMDIdentification.AgencyData.JiBX_binding_CommonTicketingTypes_newinstance_1_0(childvalue3, ctx);
            childvalue3 = EMDIdentification.AgencyData.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(childvalue3, ctx);
            ctx.parsePastCurrentEndTag(null, "AgencyData");
        } else {
            childvalue3 = null;
        }
        instance.setAgencyData(childvalue3);

        //  extracting child element value
        String childvalue4 = null;
        // These calls have no default argument, so IssuingPCC, IssuingIATA, IssuingAgent,
        // IssuePlace and IssueCountry are all required. If one is missing, parsing fails.
        childvalue4 = ctx.parseElementText(null, "IssuingPCC");
        instance.setIssuingPCC(childvalue4);

        //  extracting child element value
        String childvalue5 = null;
        childvalue5 = ctx.parseElementText(null, "IssuingIATA");
        instance.setIssuingIATA(childvalue5);

        //  extracting child element value
        String childvalue6 = null;
        childvalue6 = ctx.parseElementText(null, "IssuingAgent");
        instance.setIssuingAgent(childvalue6);

        //  extracting child element value
        Date childvalue7 = null;
        // The date text is trimmed before it is parsed, so surrounding whitespace is tolerated.
        // Text that is not a valid date makes deserializeSqlDate throw.
        String text7 = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText(null, "IssueDate"));
        if (text7 != null) {
            childvalue7 = org.jibx.runtime.Utility.deserializeSqlDate(text7);
        }
        instance.setIssueDate(childvalue7);

        //  extracting child element value
        String childvalue8 = null;
        // IssueTime is the only optional text child of this element, because of its null default.
        // It stays a raw string and is not parsed.
        childvalue8 = ctx.parseElementText(null, "IssueTime", null);
        instance.setIssueTime(childvalue8);

        //  extracting child element value
        String childvalue9 = null;
        childvalue9 = ctx.parseElementText(null, "IssuePlace");
        instance.setIssuePlace(childvalue9);

        //  extracting child element value
        String childvalue10 = null;
        childvalue10 = ctx.parseElementText(null, "IssueCountry");
        instance.setIssueCountry(childvalue10);
        ctx.popObject();
        return instance;
    }

    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {

        org.jibx.runtime.IUnmarshaller um =
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDIdentification");
        um.unmarshal(this, ictx);
    }

    public String JiBX_getName() {

        return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDIdentification";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDIdentification";
    }

    /**
     * Each attribute is written only when non-null. Attribute writes must finish before the
     * element's content starts.
     */
    public static
    void
    JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(
            EMDIdentification instance,
            org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        ctx.pushObject(instance);
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        String val1 = instance.getSource();
        if (val1 != null) {
            mctx = mctx.attribute(0, "Source", val1);
        }
        String val2 = instance.getSourceRef();
        if (val2 != null) {
            mctx = mctx.attribute(0, "SourceRef", val2);
        }
        String val3 = instance.getTransactionID();
        if (val3 != null) {
            mctx.attribute(0, "TransactionID", val3);
        }
        ctx.popObject();
    }

    /**
     * Writes the children in the same order that unmarshal reads them. The required elements are
     * written even when their values are null, so their getters should be set before marshalling.
     */
    public static
    void
    JiBX_binding_CommonTicketingTypes_marshal_1_0(
            EMDIdentification instance,
            org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        ctx.pushObject(instance);
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        com.evtavan.farelogix.ws.CommonTicketingTypes.RecordLocator val1 =
                instance.getRecordLocator();
        org.jibx.runtime.IMarshaller mrs1;
        mrs1 =
                ((org.jibx.runtime.IMarshallingContext) ctx)
                        .getMarshaller(
                                "com.evtavan.farelogix.ws.CommonTicketingTypes.RecordLocator");
        // RecordLocator is passed to its marshaller with no null check.
        mrs1.marshal(val1, ctx);
        com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID val2 =
                instance.getCRSID();
        if (val2 != null) {
            com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID val3 =
                    instance.getCRSID();
            if (val3 != null) {
                org.jibx.runtime.IMarshaller mrs3;
                mrs3 =
                        ((org.jibx.runtime.IMarshallingContext) ctx)
                                .getMarshaller(
                                        "com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID");
                mrs3.marshal(val3, ctx);
            }

        }
        EMDIdentification.AgencyData val4 =
                instance.getAgencyData();
        if (val4 != null) {
            // The AgencyData tags are written here because the nested class has no marshaller of
            // its own.
            ctx.startTag(0, "AgencyData");
            EMDIdentification.AgencyData.JiBX_binding_CommonTicketingTypes_marshal_1_0(val4, ctx);

            ctx.endTag(0, "AgencyData");
        }
        String val7 = instance.getIssuingPCC();
        mctx = mctx.element(0, "IssuingPCC", val7);
        String val8 = instance.getIssuingIATA();
        mctx = mctx.element(0, "IssuingIATA", val8);
        String val9 = instance.getIssuingAgent();
        mctx = mctx.element(0, "IssuingAgent", val9);
        Date val10 =
                instance.getIssueDate();
        // The IssueDate value is converted to text by serializeSqlDate with no null check.
        mctx = mctx.element(0, "IssueDate", org.jibx.runtime.Utility.serializeSqlDate(val10));
        String val11 = instance.getIssueTime();
        // IssueTime is skipped when it is null, which matches its optional read.
        if (val11 != null) {
            mctx = mctx.element(0, "IssueTime", val11);

        }
        String val12 = instance.getIssuePlace();
        mctx = mctx.element(0, "IssuePlace", val12);
        String val13 = instance.getIssueCountry();
        mctx.element(0, "IssueCountry", val13);
        ctx.popObject();
    }

    public void marshal(org.jibx.runtime.IMarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        org.jibx.runtime.IMarshaller m =
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDIdentification");
        m.marshal(this, ctx);
    }
}
