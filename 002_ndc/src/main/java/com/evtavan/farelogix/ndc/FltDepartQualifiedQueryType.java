/*
 * Maps a flight departure query element to and from XML through the JiBX runtime. The element
 * holds location codes, an optional date and time, optional lead pricing and a refs attribute.
 * Reading works in two passes on one instance. The attribute method fills refs while the start tag
 * is current. The content method then reads the location codes and the Date, Time and LeadPricing
 * children, in that fixed order. Writing mirrors this, and each child is written only when its
 * value is non-null. LeadPricingInner adds a one-of-two choice marker that decides which period it
 * carries and writes.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

/**
 * The static JiBX_ methods are called by the binding runtime with a context. Each pushes the
 * instance onto the context's object stack before reading or writing and pops it before returning.
 * Push and pop stay paired even though nested types push their own instances in between.
 */
public class FltDepartQualifiedQueryType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts as an empty list, so a new instance never returns null here. Unmarshalling passes
     * this list to the adapter's newinstance method and stores whatever list comes back. The
     * setter accepts null.
     */
    private List<LocationCode> locationCodeList = new ArrayList<>();

    public List<LocationCode> getLocationCodeList() {
        return locationCodeList;
    }

    public void setLocationCodeList(List<LocationCode> locationCodeList) {
        this.locationCodeList = locationCodeList;
    }

    private LocalDate date;

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    /**
     * Kept as the raw element text. Unlike Date, it is neither trimmed nor converted on read.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private LeadPricing leadPricing;

    public LeadPricing getLeadPricing() {
        return leadPricing;
    }

    public void setLeadPricing(LeadPricing leadPricing) {
        this.leadPricing = leadPricing;
    }

    /**
     * Carried as an attribute of the element rather than as a child. A null value means the
     * attribute is absent, and it is then not written.
     */
    private String refs;

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Names, between bar delimiters, the binding factory class that this class is registered with.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Reuses the instance it is given, so unmarshalling into an existing object updates it in
     * place. Only a null argument creates a new object. The other newinstance methods in this file
     * work the same way.
     */
    public static FltDepartQualifiedQueryType JiBX_farelogix_ndc_newinstance_1_0(FltDepartQualifiedQueryType instance, UnmarshallingContext ctx)
        throws JiBXException {

        if (instance == null) {
            instance = new FltDepartQualifiedQueryType();
        }
        return instance;
    }

    public static FltDepartQualifiedQueryType JiBX_farelogix_ndc_unmarshalAttr_1_0(FltDepartQualifiedQueryType instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushTrackedObject(instance);
        // The default is null, so a missing refs attribute sets the field to null and overwrites
        // any earlier value on a reused instance.
        instance.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return instance;
    }

    public static FltDepartQualifiedQueryType JiBX_farelogix_ndc_unmarshal_1_0(FltDepartQualifiedQueryType instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(instance);
        // Location codes come first. The adapter receives the current list, or whatever its
        // newinstance method returns for it, and its result replaces the field.
        instance.setLocationCodeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_403(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getLocationCodeList(),
            ctx), ctx));
        // Date is optional: the three-argument parse returns the null default when the element is
        // absent. Trimming comes before conversion. A null result leaves the date null without
        // calling the converter.
        String dateText = WhitespaceConversions.trim(ctx.parseElementText(null, "Date", null));
        instance.setDate(dateText == null ? null : JodaConvert.deserializeLocalDate(dateText));
        instance.setTime(ctx.parseElementText(null, "Time", null));
        // LeadPricing is the last optional child. When it is absent, the field is set to null
        // explicitly, so a reused instance does not keep an old value.
        if (((IUnmarshallingContext)ctx).isAt(null, "LeadPricing")) {
            ctx.parsePastStartTag(null, "LeadPricing");
            instance.setLeadPricing(LeadPricing.JiBX_farelogix_ndc_unmarshal_1_0(LeadPricing.JiBX_farelogix_ndc_newinstance_1_0(instance.getLeadPricing(),
                ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "LeadPricing");
        } else {
            instance.setLeadPricing((LeadPricing)null);
        }
        ctx.popObject();
        return instance;
    }

    /**
     * Delegates to the unmarshaller registered under this class's full name, with this object as
     * the target.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FltDepartQualifiedQueryType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {

        return "com.evtavan.farelogix.ndc.FltDepartQualifiedQueryType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FltDepartQualifiedQueryType instance, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(instance);
        // refs is written only when set, so a null field produces no attribute at all.
        if (instance.getRefs() != null) {
            ctx.attribute(0, "refs", instance.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(FltDepartQualifiedQueryType instance, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(instance);
        // context starts as ctx and is reassigned only when Date is written. Time is then written
        // through it, so when Date is null, Time goes straight to ctx.
        MarshallingContext context = ctx;
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_404(instance.getLocationCodeList(), ctx);
        if (instance.getDate() != null) {
            context = context.element(0, "Date", JodaConvert.serializeLocalDate(instance.getDate()));
        }
        if (instance.getTime() != null) {
            context.element(0, "Time", instance.getTime());
        }
        // The child is wrapped in its own LeadPricing start and end tags here, because
        // LeadPricing's marshal method writes only its list contents.
        if (instance.getLeadPricing() != null) {
            LeadPricing leadPricing = instance.getLeadPricing();
            ctx.startTag(0, "LeadPricing");
            LeadPricing.JiBX_farelogix_ndc_marshal_1_0(leadPricing, ctx);
            ctx.endTag(0, "LeadPricing");
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.FltDepartQualifiedQueryType").marshal(this, ctx);
    }

    /**
     * Reports whether the current start tag carries a refs attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {

        return ctx.hasAttribute(null, "refs");
    }

    /**
     * True when the reader is at a location code, as judged by the adapter, or at a Date, Time or
     * LeadPricing start tag.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_529(ctx) || ctx.isAt(null, "Date") || ctx.isAt(null, "Time")
            || ((IUnmarshallingContext)ctx).isAt(null, "LeadPricing");
    }

    /**
     * Holds one location code. The element's text goes in string, and its attributes come from two
     * attribute groups. Each group stays null when none of its attributes is present.
     */
    public static class LocationCode implements Serializable {

        private String string;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        private PreferenceAttrGroup preferenceAttrGroup;

        public PreferenceAttrGroup getPreferenceAttrGroup() {
            return preferenceAttrGroup;
        }

        public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
            this.preferenceAttrGroup = preferenceAttrGroup;
        }

        private RadiusAttrGroup radiusAttrGroup;

        public RadiusAttrGroup getRadiusAttrGroup() {
            return radiusAttrGroup;
        }

        public void setRadiusAttrGroup(RadiusAttrGroup radiusAttrGroup) {
            this.radiusAttrGroup = radiusAttrGroup;
        }

        public static LocationCode JiBX_farelogix_ndc_newinstance_1_0(LocationCode instance, UnmarshallingContext ctx) throws JiBXException {

            if (instance == null) {
                instance = new LocationCode();
            }
            return instance;
        }

        public static LocationCode JiBX_farelogix_ndc_unmarshalAttr_1_0(LocationCode instance, UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(instance);
            // Each group is read only when its attribute test passes. Otherwise the group field is
            // set to null, replacing any group held by a reused instance.
            instance.setPreferenceAttrGroup(!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null : PreferenceAttrGroup
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getPreferenceAttrGroup(),
                ctx), ctx));
            instance.setRadiusAttrGroup(!RadiusAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null : RadiusAttrGroup
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(RadiusAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getRadiusAttrGroup(),
                ctx), ctx));
            ctx.popObject();
            return instance;
        }

        public static LocationCode JiBX_farelogix_ndc_unmarshal_1_0(LocationCode instance, UnmarshallingContext ctx) throws JiBXException {

            ctx.pushObject(instance);
            // Takes the element's whole text content, without trimming.
            instance.setString(ctx.parseContentText());
            ctx.popObject();
            return instance;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(LocationCode instance, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(instance);
            PreferenceAttrGroup preferenceAttrGroup = instance.getPreferenceAttrGroup();
            if (preferenceAttrGroup != null) {
                PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup, ctx);
            }
            RadiusAttrGroup radiusAttrGroup = instance.getRadiusAttrGroup();
            if (radiusAttrGroup != null) {
                RadiusAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(radiusAttrGroup, ctx);
            }
            ctx.popObject();
        }

        /**
         * Writes no tag of its own, only the text content.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(LocationCode instance, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(instance);
            ctx.content(instance.getString());
            ctx.popObject();
        }
    }

    /**
     * Holds the entries found inside a LeadPricing element. The enclosing LeadPricing tags are
     * read and written by FltDepartQualifiedQueryType, not here.
     */
    public static class LeadPricing implements Serializable {

        private List<LeadPricingInner> leadPricingList = new ArrayList<>();

        public List<LeadPricingInner> getLeadPricingList() {
            return leadPricingList;
        }

        public void setLeadPricingList(List<LeadPricingInner> leadPricingList) {
            this.leadPricingList = leadPricingList;
        }

        public static LeadPricing JiBX_farelogix_ndc_newinstance_1_0(LeadPricing instance, UnmarshallingContext ctx) throws JiBXException {

            if (instance == null) {
                instance = new LeadPricing();
            }
            return instance;
        }

        public static LeadPricing JiBX_farelogix_ndc_unmarshal_1_0(LeadPricing instance, UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(instance);
            instance.setLeadPricingList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_404(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getLeadPricingList(),
                ctx), ctx));
            ctx.popObject();
            return instance;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(LeadPricing instance, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(instance);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_405(instance.getLeadPricingList(), ctx);
            ctx.popObject();
        }

        /**
         * Holds one entry, which is either a date period or a time period, as recorded by
         * leadPricingListSelect.
         */
        public static class LeadPricingInner implements Serializable {

            /**
             * Choice marker: -1 means nothing chosen yet, 0 the date period and 1 the time period.
             * Once set, it changes only through clearLeadPricingListSelect.
             */
            private int leadPricingListSelect = -1;

            private static final int LEAD_DATE_PERIOD_CHOICE = 0;

            private static final int LEAD_TIME_PERIOD_CHOICE = 1;

            /**
             * Setting the same choice again is allowed. Switching without clearing first, for
             * example from 0 to 1, throws IllegalStateException and leaves the marker as it was.
             */
            private void setLeadPricingListSelect(int choice) {

                if (leadPricingListSelect == -1) {
                    leadPricingListSelect = choice;
                } else if (leadPricingListSelect != choice) {
                    throw new IllegalStateException("Need to call clearLeadPricingListSelect() before changing existing choice");
                }
            }

            /**
             * Resets the marker to -1 but leaves both period fields as they are. A leftover field
             * is then reported by neither if method and is not written on marshalling.
             */
            public void clearLeadPricingListSelect() {

                leadPricingListSelect = -1;
            }

            private LeadDatePeriodType leadDatePeriod;

            public boolean ifLeadDatePeriod() {

                return leadPricingListSelect == LEAD_DATE_PERIOD_CHOICE;
            }

            public LeadDatePeriodType getLeadDatePeriod() {
                return leadDatePeriod;
            }

            /**
             * Records the choice before storing the value, so a rejected switch throws before the
             * field changes. Passing null still marks this entry as the date choice.
             */
            public void setLeadDatePeriod(LeadDatePeriodType leadDatePeriod) {

                setLeadPricingListSelect(LEAD_DATE_PERIOD_CHOICE);
                this.leadDatePeriod = leadDatePeriod;
            }

            private LeadTimePeriodType leadTimePeriod;

            public boolean ifLeadTimePeriod() {

                return leadPricingListSelect == LEAD_TIME_PERIOD_CHOICE;
            }

            public LeadTimePeriodType getLeadTimePeriod() {
                return leadTimePeriod;
            }

            public void setLeadTimePeriod(LeadTimePeriodType leadTimePeriod) {

                setLeadPricingListSelect(LEAD_TIME_PERIOD_CHOICE);
                this.leadTimePeriod = leadTimePeriod;
            }

            /**
             * True when the unmarshaller of either period type reports its element as present at
             * the current position.
             */
            public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

                return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType").isPresent(ctx)
                    || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadTimePeriodType").isPresent(ctx);
            }

            public static LeadPricingInner JiBX_farelogix_ndc_newinstance_1_0(LeadPricingInner instance, UnmarshallingContext ctx)
                throws JiBXException {

                if (instance == null) {
                    instance = new LeadPricingInner();
                }
                return instance;
            }

            public static LeadPricingInner JiBX_farelogix_ndc_unmarshal_1_0(LeadPricingInner instance, UnmarshallingContext ctx)
                throws JiBXException {

                ctx.pushTrackedObject(instance);
                // The date period is checked first and wins when present. If neither period is
                // present, the instance is returned unchanged and its marker stays as it was. If a
                // reused instance's marker already names the other choice, the setter throws
                // IllegalStateException.
                if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType").isPresent(ctx)) {
                    instance.setLeadDatePeriod(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType")
                        .isPresent(ctx) ? null : (LeadDatePeriodType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType")
                        .unmarshal(instance.getLeadDatePeriod(), ctx));
                } else {
                    if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadTimePeriodType").isPresent(ctx)) {
                        instance.setLeadTimePeriod(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadTimePeriodType")
                            .isPresent(ctx) ? null : (LeadTimePeriodType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadTimePeriodType")
                            .unmarshal(instance.getLeadTimePeriod(), ctx));
                    }
                }
                ctx.popObject();
                return instance;
            }

            /**
             * Only the period named by the choice marker is written, when its field is non-null.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(LeadPricingInner instance, MarshallingContext ctx) throws JiBXException {

                ctx.pushObject(instance);
                if (instance.ifLeadDatePeriod() && instance.getLeadDatePeriod() != null) {
                    LeadDatePeriodType leadDatePeriod = instance.getLeadDatePeriod();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType").marshal(leadDatePeriod, ctx);
                }
                if (instance.ifLeadTimePeriod() && instance.getLeadTimePeriod() != null) {
                    LeadTimePeriodType leadTimePeriod = instance.getLeadTimePeriod();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.LeadTimePeriodType").marshal(leadTimePeriod, ctx);
                }
                ctx.popObject();
            }
        }
    }
    /**
     * Returns the same fully qualified name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FltDepartQualifiedQueryType";
    }
}
