/*
 * Maps a maximum flight time preference to and from XML through JiBX. The XML is a MaxFlightTime
 * element with TimeAmount and UOM children, plus preference-group and refs attributes on the outer
 * element. The attribute method reads or writes those attributes. The content method handles the
 * MaxFlightTime wrapper and its two children. The UOM enum converts between its constants and the
 * XML texts Days, Hours and Minutes.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FltSegmentMaxTimePreferencesType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Read from the TimeAmount child of MaxFlightTime. The text is trimmed and passed to the
     * BigDecimal constructor, which throws NumberFormatException for text that is not a decimal
     * number.
     */
    private BigDecimal maxFlightTimeTimeAmount;

    public BigDecimal getMaxFlightTimeTimeAmount() {
        return maxFlightTimeTimeAmount;
    }

    public void setMaxFlightTimeTimeAmount(BigDecimal maxFlightTimeTimeAmount) {
        this.maxFlightTimeTimeAmount = maxFlightTimeTimeAmount;
    }

    private UOM maxFlightTimeUOM;

    public UOM getMaxFlightTimeUOM() {
        return maxFlightTimeUOM;
    }

    public void setMaxFlightTimeUOM(UOM maxFlightTimeUOM) {
        this.maxFlightTimeUOM = maxFlightTimeUOM;
    }

    private PreferenceAttrGroup preferenceAttrGroup;

    public PreferenceAttrGroup getPreferenceAttrGroup() {
        return preferenceAttrGroup;
    }

    public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
        this.preferenceAttrGroup = preferenceAttrGroup;
    }

    private String refs;

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static FltSegmentMaxTimePreferencesType JiBX_farelogix_ndc_newinstance_1_0(FltSegmentMaxTimePreferencesType instance, UnmarshallingContext ctx)
        throws JiBXException {

        if (instance == null) {
            instance = new FltSegmentMaxTimePreferencesType();
        }
        return instance;
    }

    public static FltSegmentMaxTimePreferencesType JiBX_farelogix_ndc_unmarshalAttr_1_0(FltSegmentMaxTimePreferencesType instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushTrackedObject(instance);
        // The preference group is read only when one of its attributes is present, and is set to
        // null otherwise. refs is read with a null default, so an absent attribute clears it.
        instance.setPreferenceAttrGroup(!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null : PreferenceAttrGroup
            .JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getPreferenceAttrGroup(),
            ctx), ctx));
        instance.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return instance;
    }

    public static FltSegmentMaxTimePreferencesType JiBX_farelogix_ndc_unmarshal_1_0(FltSegmentMaxTimePreferencesType instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(instance);
        // Unlike the optional children of the departure query type, the wrapper and both children
        // are read without a default. The reader therefore requires MaxFlightTime, TimeAmount and
        // UOM in this order.
        ctx.parsePastStartTag(null, "MaxFlightTime");
        String amountText = WhitespaceConversions.trim(ctx.parseElementText(null, "TimeAmount"));
        instance.setMaxFlightTimeTimeAmount(amountText == null ? null : new BigDecimal(amountText));
        String uomText = WhitespaceConversions.trim(ctx.parseElementText(null, "UOM"));
        // Unknown unit text makes _jibx_deserialize throw JiBXException. For example, "hours"
        // fails because matching is case-sensitive, while "Hours" gives HOURS.
        instance.setMaxFlightTimeUOM(uomText == null ? null : UOM._jibx_deserialize(uomText));
        ctx.parsePastCurrentEndTag(null, "MaxFlightTime");
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {

        return "com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FltSegmentMaxTimePreferencesType instance, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(instance);
        PreferenceAttrGroup preferenceAttrGroup = instance.getPreferenceAttrGroup();
        if (preferenceAttrGroup != null) {
            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup, ctx);
        }
        if (instance.getRefs() != null) {
            ctx.attribute(0, "refs", instance.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(FltSegmentMaxTimePreferencesType instance, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(instance);
        // Opens MaxFlightTime with a namespace declaration under prefix ns1. It then closes the
        // start tag so the two children can follow.
        ctx.startTagNamespaces(0, "MaxFlightTime", new int[] {3}, new String[] {"ns1"}).closeStartContent();
        // Both children are written without a null check, unlike the optional children of the
        // departure query type.
        ctx.element(0, "TimeAmount", Java5DecimalConvert.serializeDecimal(instance.getMaxFlightTimeTimeAmount()));
        ctx.element(0, "UOM", UOM._jibx_serialize(instance.getMaxFlightTimeUOM()));
        ctx.endTag(0, "MaxFlightTime");
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType").marshal(this, ctx);
    }

    /**
     * True when any preference-group attribute, or refs, is present on the current start tag.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {

        return PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) || ctx.hasAttribute(null, "refs");
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        return ((IUnmarshallingContext)ctx).isAt(null, "MaxFlightTime");
    }

    public enum UOM implements Serializable {

        DAYS("Days"),

        HOURS("Hours"),

        MINUTES("Minutes");

        private final String value;

        UOM(String value) {

            this.value = value;
        }

        public String xmlValue() {

            return value;
        }

        /**
         * A lenient lookup that returns null for unknown or null text, whereas _jibx_deserialize
         * throws for unknown text.
         */
        public static UOM convert(String object) {

            for (UOM inst :values()) {
                if (inst.xmlValue().equals(object)) {
                    return inst;
                }
            }
            return null;
        }

        /**
         * Maps null to null and otherwise returns the constant's XML text, for example HOURS to
         * Hours.
         */
        public static String _com_evtavan_farelogix_ndc_FltSegmentMaxTimePreferencesType$UOM_jibx_serialize(UOM uom) {

            if (uom == null) {
                return null;
            } else {
                return uom.xmlValue();
            }
        }

        public static String _jibx_serialize(UOM uom) {

            return _com_evtavan_farelogix_ndc_FltSegmentMaxTimePreferencesType$UOM_jibx_serialize(uom);
        }

        public static UOM _com_evtavan_farelogix_ndc_FltSegmentMaxTimePreferencesType$UOM_jibx_deserialize(String text) throws JiBXException {

            if (text == null) {
                return null;
            } else {
                // Scans the constants from last to first and returns the first whose XML text
                // equals the input exactly. The three texts are distinct, so the scan order does
                // not change the result.
                for (int index = values().length; --index >= 0;) {
                    if (text.equals(values()[index].xmlValue())) {
                        return values()[index];
                    }
                }
            }
            // Reached only for non-null text that matches no constant, because null input returns
            // null before this.
            throw new JiBXException("No match found for value '" + text + "' in enum class com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType$UOM");
        }

        public static UOM _jibx_deserialize(String text) throws JiBXException {

            return _com_evtavan_farelogix_ndc_FltSegmentMaxTimePreferencesType$UOM_jibx_deserialize(text);
        }
    }
    /**
     * Returns the same name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType";
    }
}
