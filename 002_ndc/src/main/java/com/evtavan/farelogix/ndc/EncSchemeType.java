/*
 * Holds an encoding-scheme record that is read from and written to XML through JiBX. It has five
 * string attributes on the outer element plus optional Detail and Metadata child elements, and
 * Detail carries a list of SupportedDomain entries. Reading follows a fixed sequence per element:
 * a newinstance routine reuses or creates the target object, unmarshalAttr fills fields from the
 * start tag's attributes, the parser steps past the start tag, unmarshal fills the child content,
 * and the parser steps past the end tag. Writing mirrors that order: open the start tag, write the
 * attributes, close the tag, write the content, then write the end tag. Each attribute and content
 * routine pushes its object on the context's object stack and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

/**
 * Setters store values without checks, so any field may be null in memory. Which attributes are
 * required is enforced only by the static unmarshal routines below.
 */
public  class EncSchemeType  implements Serializable{

    /**
     * This is an optional child element: it becomes null when the Detail element is absent on
     * input, and nothing is written for it on output while it is null.
     */
    private EncSchemeType.Detail  detail;
    /**
     * This optional child element is handled like detail, but it is read and written after detail.
     */
    private EncSchemeType.Metadata  metadata;
    /**
     * This is optional: a missing Key attribute leaves it null, and a null key is left out when
     * marshalling.
     */
    private String  key;
    /**
     * This is required on input, because it is read with the two-argument attributeText, which
     * throws a JiBXException when the OwnerCode attribute is missing.
     */
    private String  ownerCode;
    /**
     * This is required on input in the same way as ownerCode, and it is written out
     * unconditionally when marshalling.
     */
    private String  ownerType;
    private String  ownerName;
    private String  schemeToken;
    /** JiBX JiBX_farelogix_ndcFactory binding list. */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public EncSchemeType.Detail getDetail() {
        return this.detail;
    }

    public void setDetail(EncSchemeType.Detail detail) {
        this.detail = detail;
    }

    public EncSchemeType.Metadata getMetadata() {
        return this.metadata;
    }

    public void setMetadata(EncSchemeType.Metadata metadata) {
        this.metadata = metadata;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOwnerCode() {
        return this.ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getOwnerType() {
        return this.ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getSchemeToken() {
        return this.schemeToken;
    }

    public void setSchemeToken(String schemeToken) {
        this.schemeToken = schemeToken;
    }

    /** Creator method for Java class com.evtavan.farelogix.ndc.EncSchemeType. */
    @SuppressWarnings("unused")
	public static EncSchemeType JiBX_farelogix_ndc_newinstance_1_0(EncSchemeType JiBX_farelogix_ndc_a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        // A caller-supplied instance is reused, so unmarshalling can fill an existing object; a
        // fresh instance is created only when null is passed.
        if (JiBX_farelogix_ndc_a_instance == null) {
            JiBX_farelogix_ndc_a_instance = new EncSchemeType();
        }
        return JiBX_farelogix_ndc_a_instance;
    }

    /** Unmarshal attributes for Java class com.evtavan.farelogix.ndc.EncSchemeType. */
    public static EncSchemeType JiBX_farelogix_ndc_unmarshalAttr_1_0(EncSchemeType JiBX_farelogix_ndc_a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        // The tracked push ties this object to the current element while its attributes are read,
        // and the popObject below must balance it.
        ctx.pushTrackedObject(JiBX_farelogix_ndc_a_instance);
        // The three-argument form returns its default, null here, when the attribute is absent,
        // which makes Key, OwnerName and SchemeToken optional.
        JiBX_farelogix_ndc_a_instance
            .setKey(ctx.attributeText(null, "Key", null));
        // There is no default argument here, so a missing OwnerCode or OwnerType makes
        // attributeText throw and aborts the whole unmarshal.
        JiBX_farelogix_ndc_a_instance
            .setOwnerCode(ctx.attributeText(null, "OwnerCode"));
        JiBX_farelogix_ndc_a_instance
            .setOwnerType(ctx.attributeText(null, "OwnerType"));
        JiBX_farelogix_ndc_a_instance
            .setOwnerName(ctx.attributeText(null, "OwnerName", null));
        JiBX_farelogix_ndc_a_instance
            .setSchemeToken(ctx.attributeText(null, "SchemeToken", null));
        ctx.popObject();
        return JiBX_farelogix_ndc_a_instance;
    }

    /** Unmarshal object for Java class com.evtavan.farelogix.ndc.EncSchemeType. */
    public static EncSchemeType JiBX_farelogix_ndc_unmarshal_1_0(EncSchemeType JiBX_farelogix_ndc_a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        // This runs after the parser has moved past this element's start tag. The children are
        // checked in a fixed order, Detail then Metadata, which is the order the marshal routine
        // writes them.
        ctx.pushObject(JiBX_farelogix_ndc_a_instance);
        // isAt only peeks at the next start tag without consuming it. When that tag is not Detail,
        // the field is reset to null so a reused instance does not keep an old value.
        if (ctx.isAt(null, "Detail")) {
            ctx.parseToStartTag(null, "Detail");
            // Attributes are read while the parser still sits on the Detail start tag, and the
            // existing detail is passed in so newinstance can reuse it.
            JiBX_farelogix_ndc_a_instance.setDetail(EncSchemeType.Detail
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(EncSchemeType.Detail
                .JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_a_instance.getDetail(), ctx), ctx));
            // Only after the attributes are consumed does the parser step into Detail's content,
            // which the next call reads.
            ctx.parsePastStartTag(null, "Detail");
            JiBX_farelogix_ndc_a_instance.setDetail(EncSchemeType.Detail
                .JiBX_farelogix_ndc_unmarshal_1_0(JiBX_farelogix_ndc_a_instance.getDetail(), ctx));
            // This consumes Detail's end tag so that the following isAt check sees the next
            // sibling element.
            ctx.parsePastCurrentEndTag(null, "Detail");
        } else {
            JiBX_farelogix_ndc_a_instance.setDetail((EncSchemeType.Detail)null);
        }
        if (ctx.isAt(null, "Metadata")) {
            ctx.parseToStartTag(null, "Metadata");
            // This repeats the Detail sequence for Metadata, using the Metadata routines numbered
            // _2_0.
            JiBX_farelogix_ndc_a_instance.setMetadata(EncSchemeType.Metadata
                .JiBX_farelogix_ndc_unmarshalAttr_2_0(EncSchemeType.Metadata
                .JiBX_farelogix_ndc_newinstance_2_0(JiBX_farelogix_ndc_a_instance.getMetadata(), ctx), ctx));
            ctx.parsePastStartTag(null, "Metadata");
            JiBX_farelogix_ndc_a_instance.setMetadata(EncSchemeType.Metadata
                .JiBX_farelogix_ndc_unmarshal_2_0(JiBX_farelogix_ndc_a_instance.getMetadata(), ctx));
            ctx.parsePastCurrentEndTag(null, "Metadata");
        } else {
            JiBX_farelogix_ndc_a_instance.setMetadata((EncSchemeType.Metadata)null);
        }
        ctx.popObject();
        return JiBX_farelogix_ndc_a_instance;
    }

    /** Marshal attributes for Java class com.evtavan.farelogix.ndc.EncSchemeType. */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(EncSchemeType JiBX_farelogix_ndc_a_instance,
        MarshallingContext ctx) throws JiBXException {
        // The caller runs this between startTagAttributes and closeStartContent, because
        // attributes can only be written while the start tag is open.
        ctx.pushObject(JiBX_farelogix_ndc_a_instance);
        MarshallingContext value = ctx;
        // Each attribute call returns the marshalling context, so the calls chain through value
        // and next. Optional attributes that are null are skipped entirely.
        if (JiBX_farelogix_ndc_a_instance.getKey() != null) {
            value = value.attribute(0, "Key",
                JiBX_farelogix_ndc_a_instance.getKey());
        }
        // OwnerCode and OwnerType are written with no null check, which matches their required
        // status on input.
        MarshallingContext next = value.attribute(0, "OwnerCode",
            JiBX_farelogix_ndc_a_instance.getOwnerCode());
        next = next.attribute(0, "OwnerType",
            JiBX_farelogix_ndc_a_instance.getOwnerType());
        if (JiBX_farelogix_ndc_a_instance.getOwnerName() != null) {
            next = next.attribute(0, "OwnerName",
                JiBX_farelogix_ndc_a_instance.getOwnerName());
        }
        if (JiBX_farelogix_ndc_a_instance.getSchemeToken() != null) {
            next.attribute(0, "SchemeToken",
                JiBX_farelogix_ndc_a_instance.getSchemeToken());
        }
        ctx.popObject();
    }

    /** Marshal object for Java class com.evtavan.farelogix.ndc.EncSchemeType. */
    public static void JiBX_farelogix_ndc_marshal_1_0(EncSchemeType JiBX_farelogix_ndc_a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_a_instance);
        // A null child writes nothing, so an object unmarshalled without a Detail element is
        // marshalled without one.
        if (JiBX_farelogix_ndc_a_instance.getDetail() != null) {
            EncSchemeType.Detail detail = JiBX_farelogix_ndc_a_instance.getDetail();
            // The start tag is opened, Detail writes its attributes into it, and only then does
            // closeStartContent end the tag. Attributes must be written before that point, and the
            // child content only after it.
            ctx.startTagAttributes(0, "Detail");
            EncSchemeType.Detail.JiBX_farelogix_ndc_marshalAttr_1_0(detail, ctx);
            ctx.closeStartContent();
            EncSchemeType.Detail.JiBX_farelogix_ndc_marshal_1_0(detail, ctx);
            ctx.endTag(0, "Detail");
        }
        // Metadata is written after Detail, in the same order the unmarshal routine reads them.
        if (JiBX_farelogix_ndc_a_instance.getMetadata() != null) {
            EncSchemeType.Metadata metadata = JiBX_farelogix_ndc_a_instance.getMetadata();
            ctx.startTagAttributes(0, "Metadata");
            EncSchemeType.Metadata.JiBX_farelogix_ndc_marshalAttr_2_0(metadata, ctx);
            ctx.closeStartContent();
            EncSchemeType.Metadata.JiBX_farelogix_ndc_marshal_2_0(metadata, ctx);
            ctx.endTag(0, "Metadata");
        }
        ctx.popObject();
    }

    /**
     * This returns true when the current start tag carries any of the five attributes. For
     * example, a tag with only Key="k1" gives true, and a tag with none of them gives false.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "Key")
            || ctx.hasAttribute(null, "OwnerCode")
            || ctx.hasAttribute(null, "OwnerType")
            || ctx.hasAttribute(null, "OwnerName")
            || ctx.hasAttribute(null, "SchemeToken") ? true : false;
    }

    /**
     * Test for presence of content for Java class com.evtavan.farelogix.ndc.EncSchemeType.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // This reports whether content for this type starts at the current position. It returns
        // true if the next element is Detail or Metadata, and false otherwise, for instance for an
        // empty element.
        return ctx.isAt(null, "Detail") || ctx.isAt(null, "Metadata") ? true : false;
    }

    /**
     * Maps the Detail element, which has four optional scheme attributes and a repeated
     * SupportedDomain child list.
     */
    public static class Detail
        implements Serializable
    {

        /**
         * The field starts as an empty list, but unmarshalling replaces it with null when the
         * adapter's presence test finds no entries, so code using it must handle both cases.
         */
        private List<EncSchemeType.Detail.SupportedDomain>  supportedDomainList = new ArrayList<EncSchemeType.Detail.SupportedDomain>();
        private String  schemeName;
        private String  schemePurpose;
        private String  schemeURI;
        private String  schemeVersion;

        public List<EncSchemeType.Detail.SupportedDomain> getSupportedDomainList() {
            return this.supportedDomainList;
        }

        public void setSupportedDomainList(List<EncSchemeType.Detail.SupportedDomain> supportedDomainList) {
            this.supportedDomainList = supportedDomainList;
        }

        public String getSchemeName() {
            return this.schemeName;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

        public String getSchemePurpose() {
            return this.schemePurpose;
        }

        public void setSchemePurpose(String schemePurpose) {
            this.schemePurpose = schemePurpose;
        }

        public String getSchemeURI() {
            return this.schemeURI;
        }

        public void setSchemeURI(String schemeURI) {
            this.schemeURI = schemeURI;
        }

        public String getSchemeVersion() {
            return this.schemeVersion;
        }

        public void setSchemeVersion(String schemeVersion) {
            this.schemeVersion = schemeVersion;
        }

        /** Creator method for Java class com.evtavan.farelogix.ndc.EncSchemeType.Detail. */
        @SuppressWarnings("unused")
		public static EncSchemeType.Detail JiBX_farelogix_ndc_newinstance_1_0(EncSchemeType.Detail JiBX_farelogix_ndc_a_instance,
            UnmarshallingContext ctx) throws JiBXException {
            if (JiBX_farelogix_ndc_a_instance == null) {
                JiBX_farelogix_ndc_a_instance = new EncSchemeType.Detail();
            }
            return JiBX_farelogix_ndc_a_instance;
        }

        /**
         * Unmarshal attributes for Java class com.evtavan.farelogix.ndc.EncSchemeType.Detail.
         */
        public static EncSchemeType.Detail JiBX_farelogix_ndc_unmarshalAttr_1_0(EncSchemeType.Detail JiBX_farelogix_ndc_a_instance,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(JiBX_farelogix_ndc_a_instance);
            // All four Detail attributes use a null default, so each one is optional and stays
            // null when it is absent.
            JiBX_farelogix_ndc_a_instance
                .setSchemeName(ctx.attributeText(null, "SchemeName", null));
            JiBX_farelogix_ndc_a_instance
                .setSchemePurpose(ctx.attributeText(null, "SchemePurpose", null));
            // The XML name here is Scheme_URI, with an underscore, while the field is schemeURI;
            // marshalAttr uses the same underscored spelling.
            JiBX_farelogix_ndc_a_instance
                .setSchemeURI(ctx.attributeText(null, "Scheme_URI", null));
            JiBX_farelogix_ndc_a_instance
                .setSchemeVersion(ctx.attributeText(null, "SchemeVersion", null));
            ctx.popObject();
            return JiBX_farelogix_ndc_a_instance;
        }

        /** Unmarshal object for Java class com.evtavan.farelogix.ndc.EncSchemeType.Detail. */
        public static EncSchemeType.Detail JiBX_farelogix_ndc_unmarshal_1_0(EncSchemeType.Detail JiBX_farelogix_ndc_a_instance,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(JiBX_farelogix_ndc_a_instance);
            // List handling is delegated to JiBX_farelogix_ndcMungeAdapter. Its test routine
            // decides whether list content is present, its newinstance routine receives the
            // current list, and its unmarshal routine fills that list. When the test returns
            // false, the field is set to null.
            JiBX_farelogix_ndc_a_instance.setSupportedDomainList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_211(ctx) ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_212(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_a_instance.getSupportedDomainList(), ctx),
                ctx
            ) : null);
            ctx.popObject();
            return JiBX_farelogix_ndc_a_instance;
        }

        /** Marshal attributes for Java class com.evtavan.farelogix.ndc.EncSchemeType.Detail. */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(EncSchemeType.Detail JiBX_farelogix_ndc_a_instance,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(JiBX_farelogix_ndc_a_instance);
            MarshallingContext value = ctx;
            // Each optional attribute is emitted only when it is non-null; for example, with only
            // SchemeName set, the tag gets a single SchemeName attribute.
            if (JiBX_farelogix_ndc_a_instance.getSchemeName() != null) {
                value = value.attribute(0, "SchemeName",
                    JiBX_farelogix_ndc_a_instance.getSchemeName());
            }
            if (JiBX_farelogix_ndc_a_instance.getSchemePurpose() != null) {
                value = value.attribute(0, "SchemePurpose",
                    JiBX_farelogix_ndc_a_instance.getSchemePurpose());
            }
            if (JiBX_farelogix_ndc_a_instance.getSchemeURI() != null) {
                value = value.attribute(0, "Scheme_URI",
                    JiBX_farelogix_ndc_a_instance.getSchemeURI());
            }
            if (JiBX_farelogix_ndc_a_instance.getSchemeVersion() != null) {
                value.attribute(0, "SchemeVersion",
                    JiBX_farelogix_ndc_a_instance.getSchemeVersion());
            }
            ctx.popObject();
        }

        /** Marshal object for Java class com.evtavan.farelogix.ndc.EncSchemeType.Detail. */
        public static void JiBX_farelogix_ndc_marshal_1_0(EncSchemeType.Detail JiBX_farelogix_ndc_a_instance,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(JiBX_farelogix_ndc_a_instance);
            // A null list, as left by unmarshalling with no entries, writes nothing; otherwise the
            // adapter writes the entries.
            List supportedDomainList = JiBX_farelogix_ndc_a_instance.getSupportedDomainList();
            if (supportedDomainList != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_220(supportedDomainList, ctx);
            }
            ctx.popObject();
        }

        /**
         * Represents one supported-domain entry with two optional attributes, Name and Version. It
         * has no child content, so it has no content routines of its own.
         */
        public static class SupportedDomain
            implements Serializable
        {

            private String  name;
            private String  version;

            public String getName() {
                return this.name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVersion() {
                return this.version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            /** Creator method for Java class com.evtavan.farelogix.ndc.EncSchemeType.Detail.SupportedDomain. */
            @SuppressWarnings("unused")
			public static EncSchemeType.Detail.SupportedDomain JiBX_farelogix_ndc_newinstance_1_0(EncSchemeType.Detail.SupportedDomain JiBX_farelogix_ndc_a_instance,
                UnmarshallingContext ctx) throws JiBXException {
                if (JiBX_farelogix_ndc_a_instance == null) {
                    JiBX_farelogix_ndc_a_instance = new EncSchemeType.Detail.SupportedDomain();
                }
                return JiBX_farelogix_ndc_a_instance;
            }

            /**
             * Unmarshal attributes for Java class com.evtavan.farelogix.ndc.EncSchemeType.Detail.SupportedDomain.
             */
            public static EncSchemeType.Detail.SupportedDomain JiBX_farelogix_ndc_unmarshalAttr_1_0(EncSchemeType.Detail.SupportedDomain JiBX_farelogix_ndc_a_instance,
                UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(JiBX_farelogix_ndc_a_instance);
                // Both Name and Version default to null when they are absent.
                JiBX_farelogix_ndc_a_instance
                    .setName(ctx.attributeText(null, "Name", null));
                JiBX_farelogix_ndc_a_instance
                    .setVersion(ctx.attributeText(null, "Version", null));
                ctx.popObject();
                return JiBX_farelogix_ndc_a_instance;
            }

            /** Marshal attributes for Java class com.evtavan.farelogix.ndc.EncSchemeType.Detail.SupportedDomain. */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(EncSchemeType.Detail.SupportedDomain JiBX_farelogix_ndc_a_instance,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(JiBX_farelogix_ndc_a_instance);
                MarshallingContext value = ctx;
                // Null values are omitted, so an entry with neither Name nor Version set writes no
                // attributes at all.
                if (JiBX_farelogix_ndc_a_instance.getName() != null) {
                    value = value.attribute(0, "Name",
                        JiBX_farelogix_ndc_a_instance.getName());
                }
                if (JiBX_farelogix_ndc_a_instance.getVersion() != null) {
                    value.attribute(0, "Version",
                        JiBX_farelogix_ndc_a_instance.getVersion());
                }
                ctx.popObject();
            }
        }
    }

    /**
     * Maps the Metadata element. It inherits the content handled by MetaBaseType and adds an
     * optional Timestamp attribute and an optional Remarks child.
     */
    public static class Metadata
        extends MetaBaseType
        implements Serializable
    {

        private RemarkType  remarks;
        /**
         * This is read from the Timestamp attribute and stays null when that attribute is absent.
         */
        private DateTime  timestamp;

        public RemarkType getRemarks() {
            return this.remarks;
        }

        public void setRemarks(RemarkType remarks) {
            this.remarks = remarks;
        }

        public DateTime getTimestamp() {
            return this.timestamp;
        }

        public void setTimestamp(DateTime timestamp) {
            this.timestamp = timestamp;
        }

        /** Creator method for Java class com.evtavan.farelogix.ndc.EncSchemeType.Metadata. */
        @SuppressWarnings("unused")
		public static EncSchemeType.Metadata JiBX_farelogix_ndc_newinstance_2_0(EncSchemeType.Metadata JiBX_farelogix_ndc_a_instance,
            UnmarshallingContext ctx) throws JiBXException {
            if (JiBX_farelogix_ndc_a_instance == null) {
                JiBX_farelogix_ndc_a_instance = new EncSchemeType.Metadata();
            }
            return JiBX_farelogix_ndc_a_instance;
        }

        /**
         * Unmarshal attributes for Java class com.evtavan.farelogix.ndc.EncSchemeType.Metadata.
         */
        public static EncSchemeType.Metadata JiBX_farelogix_ndc_unmarshalAttr_2_0(EncSchemeType.Metadata JiBX_farelogix_ndc_a_instance,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(JiBX_farelogix_ndc_a_instance);
            // The attribute text is trimmed before parsing, and a null result leaves the timestamp
            // null instead of being parsed.
            String text = WhitespaceConversions.trim(ctx
                .attributeText(null, "Timestamp", null));
            // JodaConvert.deserializeZonedDateTime converts the trimmed text into a DateTime.
            JiBX_farelogix_ndc_a_instance
                .setTimestamp(text == null ? null : JodaConvert.deserializeZonedDateTime(text));
            ctx.popObject();
            return JiBX_farelogix_ndc_a_instance;
        }

        /** Unmarshal object for Java class com.evtavan.farelogix.ndc.EncSchemeType.Metadata. */
        public static EncSchemeType.Metadata JiBX_farelogix_ndc_unmarshal_2_0(EncSchemeType.Metadata JiBX_farelogix_ndc_a_instance,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(JiBX_farelogix_ndc_a_instance);
            // The inherited MetaBaseType content is read first, so it has to come before Remarks
            // in the XML; the marshal routine writes it first for the same reason.
            MetaBaseType.JiBX_farelogix_ndc_unmarshal_1_0((MetaBaseType)JiBX_farelogix_ndc_a_instance, ctx);
            // Remarks follows the same optional-child sequence as Detail in the outer type:
            // attributes on the start tag, then content, then the end tag, with the field set to
            // null when the element is absent.
            if (ctx.isAt(null, "Remarks")) {
                ctx.parseToStartTag(null, "Remarks");
                JiBX_farelogix_ndc_a_instance.setRemarks(RemarkType
                    .JiBX_farelogix_ndc_unmarshalAttr_1_0(RemarkType.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_a_instance
                    .getRemarks(), ctx), ctx));
                ctx.parsePastStartTag(null, "Remarks");
                JiBX_farelogix_ndc_a_instance.setRemarks(RemarkType
                    .JiBX_farelogix_ndc_unmarshal_1_0(JiBX_farelogix_ndc_a_instance.getRemarks(), ctx));
                ctx.parsePastCurrentEndTag(null, "Remarks");
            } else {
                JiBX_farelogix_ndc_a_instance.setRemarks((RemarkType)null);
            }
            ctx.popObject();
            return JiBX_farelogix_ndc_a_instance;
        }

        /** Marshal attributes for Java class com.evtavan.farelogix.ndc.EncSchemeType.Metadata. */
        public static void JiBX_farelogix_ndc_marshalAttr_2_0(EncSchemeType.Metadata JiBX_farelogix_ndc_a_instance,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(JiBX_farelogix_ndc_a_instance);
            // The timestamp is written only when set, and it is serialized with JodaConvert so
            // that it reads back through deserializeZonedDateTime.
            if (JiBX_farelogix_ndc_a_instance.getTimestamp() != null) {
                ctx.attribute(0, "Timestamp",
                    JodaConvert.serializeZonedDateTime(JiBX_farelogix_ndc_a_instance.getTimestamp()));
            }
            ctx.popObject();
        }

        /** Marshal object for Java class com.evtavan.farelogix.ndc.EncSchemeType.Metadata. */
        public static void JiBX_farelogix_ndc_marshal_2_0(EncSchemeType.Metadata JiBX_farelogix_ndc_a_instance,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(JiBX_farelogix_ndc_a_instance);
            // The base content goes out before Remarks, which matches the read order in the
            // unmarshal routine above.
            MetaBaseType.JiBX_farelogix_ndc_marshal_1_0((MetaBaseType)JiBX_farelogix_ndc_a_instance, ctx);
            if (JiBX_farelogix_ndc_a_instance.getRemarks() != null) {
                RemarkType remarks = JiBX_farelogix_ndc_a_instance.getRemarks();
                ctx.startTagAttributes(0, "Remarks");
                RemarkType.JiBX_farelogix_ndc_marshalAttr_1_0(remarks, ctx);
                ctx.closeStartContent();
                RemarkType.JiBX_farelogix_ndc_marshal_1_0(remarks, ctx);
                ctx.endTag(0, "Remarks");
            }
            ctx.popObject();
        }
    }
}
