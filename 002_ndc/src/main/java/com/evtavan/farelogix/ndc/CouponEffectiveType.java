/*
 * Holds a coupon's effective period as one of two alternatives, a date period or a date-time
 * period, plus an optional refs attribute, and maps it to and from XML through the JiBX runtime.
 * The choiceSelect field records which alternative is active: the first setter call fixes it, and
 * setting the other alternative throws until clearChoiceSelect is called. Unmarshalling runs in
 * two passes: an attribute pass reads refs, and a content pass picks a branch by the element name
 * at the cursor. Marshalling mirrors this, writing refs and then only the element that the choice
 * flag selects. Each nested class adds an optional Duration after the fields of its base type and
 * delegates those fields to the base type's static methods.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CouponEffectiveType implements Serializable
{
    /**
     * -1 means no alternative is chosen; otherwise it holds one of the two constants below.
     */
    private int choiceSelect = -1;

    private static final int EFFECTIVE_DATE_PERIOD_CHOICE = 0;

    private static final int EFFECTIVE_DATE_TIME_PERIOD_CHOICE = 1;

    private EffectiveDatePeriod effectiveDatePeriod;

    private EffectiveDateTimePeriod effectiveDateTimePeriod;

    private String refs;

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


    /**
     * For example, after setEffectiveDatePeriod sets the choice to 0, another
     * setEffectiveDatePeriod call is allowed, but setEffectiveDateTimePeriod (choice 1) throws.
     * Passing null to a setter still fixes the choice.
     */
    private void setChoiceSelect(int selected) {
        if (choiceSelect == -1) {
			choiceSelect = selected;
		} else if (choiceSelect != selected) {
			throw new IllegalStateException(
                "Need to call clearChoiceSelect() before changing existing choice");
		}
    }

    /**
     * Only the flag is reset; the period fields keep their objects, and the getters still return
     * them.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }

    public CouponEffectiveType() {
        super();
    }

    public boolean ifEffectiveDatePeriod() {
        return choiceSelect == EFFECTIVE_DATE_PERIOD_CHOICE;
    }

    /**
     * The getter ignores the choice flag, so use ifEffectiveDatePeriod to learn whether this
     * alternative is the active one.
     */
    public CouponEffectiveType.EffectiveDatePeriod getEffectiveDatePeriod() {
        return effectiveDatePeriod;
    }

    public void setEffectiveDatePeriod(EffectiveDatePeriod obj) {
        setChoiceSelect(EFFECTIVE_DATE_PERIOD_CHOICE);
        effectiveDatePeriod = obj;
    }

    public boolean ifEffectiveDateTimePeriod() {
        return choiceSelect == EFFECTIVE_DATE_TIME_PERIOD_CHOICE;
    }

    public CouponEffectiveType.EffectiveDateTimePeriod getEffectiveDateTimePeriod() {
        return effectiveDateTimePeriod;
    }

    public void setEffectiveDateTimePeriod(EffectiveDateTimePeriod obj) {
        setChoiceSelect(EFFECTIVE_DATE_TIME_PERIOD_CHOICE);
        effectiveDateTimePeriod = obj;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String obj) {
        refs = obj;
    }

    /**
     * Create new instance of object.
     * @param ctx unmarshalling context
     * @return new instance/updated instance
     * @throws JiBXException on error
     */
    public static CouponEffectiveType JiBX_farelogix_ndc_newinstance_1_0
        (CouponEffectiveType instance, UnmarshallingContext ctx)
        throws JiBXException {
        if (instance == null) {
			instance = new CouponEffectiveType();
        }

        return instance;
    }

    /**
     * Unmarshal object from XML.
     * @param ctx unmarshalling context
     * @throws JiBXException on error
     */
    public static CouponEffectiveType JiBX_farelogix_ndc_unmarshalAttr_1_0
        (CouponEffectiveType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);

        // An absent refs attribute gives null through the null default.
        instance.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();

        return instance;
    }

    /**
     * Unmarshal object from XML.
     * @param ctx unmarshalling context
     * @throws JiBXException on error
     */
    public static CouponEffectiveType JiBX_farelogix_ndc_unmarshal_1_0
        (CouponEffectiveType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);

        // The branch is chosen by the element at the cursor. If neither element is present,
        // nothing is read and choiceSelect keeps its previous value.
        if (((IUnmarshallingContext)ctx).isAt(null, "EffectiveDatePeriod")) {
            if (((IUnmarshallingContext)ctx).isAt(null, "EffectiveDatePeriod")) {
                ctx.parsePastStartTag(null, "EffectiveDatePeriod");
                // The current value goes to newinstance so an existing object is reused and
                // refilled. The setter then fixes the choice to 0, so an instance that already
                // holds the date-time alternative throws IllegalStateException here.
                instance.setEffectiveDatePeriod(
                    EffectiveDatePeriod.JiBX_farelogix_ndc_unmarshal_2_0
                    (EffectiveDatePeriod.JiBX_farelogix_ndc_newinstance_2_0
                    (instance.getEffectiveDatePeriod(), ctx), ctx));
                // The end tag is consumed only after the nested method has read every child field.
                ctx.parsePastCurrentEndTag(null, "EffectiveDatePeriod");
            } else {
                instance.setEffectiveDatePeriod((EffectiveDatePeriod)null);
            }
        } else if (((IUnmarshallingContext)ctx).isAt(null,
            "EffectiveDateTimePeriod")) {
            if (((IUnmarshallingContext)ctx).isAt(null, "EffectiveDateTimePeriod"))
            {
                ctx.parsePastStartTag(null, "EffectiveDateTimePeriod");
                // As above, but the choice is fixed to 1; an instance that already holds a date
                // period throws here.
                instance.setEffectiveDateTimePeriod(
                    EffectiveDateTimePeriod.JiBX_farelogix_ndc_unmarshal_2_0
                    (EffectiveDateTimePeriod.JiBX_farelogix_ndc_newinstance_2_0
                    (instance.getEffectiveDateTimePeriod(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "EffectiveDateTimePeriod");
            } else {
                instance.setEffectiveDateTimePeriod((EffectiveDateTimePeriod)null);
            }
        }
        ctx.popObject();

        return instance;
    }

    /**
     * Marshal object to XML.
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (CouponEffectiveType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);

        // A null refs is skipped, so it round-trips as an absent attribute.
        if (instance.getRefs() != null) {
            ctx.attribute(0, "refs", instance.getRefs());
        }
        ctx.popObject();
    }

    /**
     * Marshal object to XML.
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
        (CouponEffectiveType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);

        // Both tests run, but at most one can be true because choiceSelect holds a single value;
        // with -1 no element is written.
        if (instance.ifEffectiveDatePeriod()) {
            EffectiveDatePeriod child_instance_1 = instance.getEffectiveDatePeriod();
            // This writes the wrapper tag here, so the nested marshal method writes only the child
            // content inside it.
            ctx.startTag(0, "EffectiveDatePeriod");
            EffectiveDatePeriod.JiBX_farelogix_ndc_marshal_2_0
                (child_instance_1, ctx);
            ctx.endTag(0, "EffectiveDatePeriod");
        }
        if (instance.ifEffectiveDateTimePeriod()) {
            EffectiveDateTimePeriod child_instance_1 = instance.getEffectiveDateTimePeriod();
            ctx.startTag(0, "EffectiveDateTimePeriod");
            EffectiveDateTimePeriod.JiBX_farelogix_ndc_marshal_2_0
                (child_instance_1, ctx);
            ctx.endTag(0, "EffectiveDateTimePeriod");
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Lets the caller decide whether to run the attribute pass before the content pass.
        return ctx.hasAttribute(null, "refs");
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        // True only at one of the two alternative elements, so the caller can tell whether this
        // content is present.
        return ((IUnmarshallingContext)ctx).isAt(null, "EffectiveDatePeriod") ||
            ((IUnmarshallingContext)ctx).isAt(null, "EffectiveDateTimePeriod");
    }

    /**
     * Date-period alternative: it takes its base fields from DatePeriodRepType and adds an
     * optional Duration.
     */
    public static class EffectiveDatePeriod extends DatePeriodRepType
        implements Serializable {
        private String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String obj) {
            duration = obj;
        }

        /**
         * Create new instance of object.
         * @param ctx unmarshalling context
         * @return new instance/updated instance
         * @throws JiBXException on error
         */
        public static EffectiveDatePeriod JiBX_farelogix_ndc_newinstance_2_0
            (EffectiveDatePeriod instance, UnmarshallingContext ctx)
            throws JiBXException {
            if (instance == null) {
				instance = new EffectiveDatePeriod();
            }

            return instance;
        }

        /**
         * Unmarshal object from XML.
         * @param ctx unmarshalling context
         * @throws JiBXException on error
         */
        public static EffectiveDatePeriod JiBX_farelogix_ndc_unmarshal_2_0
            (EffectiveDatePeriod instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);

            // The base fields are read first, so Duration must follow them in the XML.
            DatePeriodRepType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
            // The three-argument parseElementText with a null default makes Duration optional; a
            // missing element leaves it null.
            instance.setDuration(ctx.parseElementText(null, "Duration", null));
            ctx.popObject();

            return instance;
        }

        /**
         * Marshal object to XML.
         * @param ctx marshalling context
         * @throws JiBXException on error
         */
        public static void JiBX_farelogix_ndc_marshal_2_0
            (EffectiveDatePeriod instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);

            DatePeriodRepType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
            // Duration is written after the base fields and only when it is non-null, which
            // matches the optional read.
            if (instance.getDuration() != null) {
                ctx.element(0, "Duration", instance.getDuration());
            }
            ctx.popObject();
        }
    }


    /**
     * Date-time-period alternative: the same pattern over DateTimePeriodRepType, with its own
     * optional Duration.
     */
    public static class EffectiveDateTimePeriod extends DateTimePeriodRepType
        implements Serializable {
        private String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String obj) {
            duration = obj;
        }

        /**
         * Create new instance of object.
         * @param ctx unmarshalling context
         * @return new instance/updated instance
         * @throws JiBXException on error
         */
        public static EffectiveDateTimePeriod JiBX_farelogix_ndc_newinstance_2_0
            (EffectiveDateTimePeriod instance, UnmarshallingContext ctx)
            throws JiBXException {
            if (instance == null) {
				instance = new EffectiveDateTimePeriod();
            }

            return instance;
        }

        /**
         * Unmarshal object from XML.
         * @param ctx unmarshalling context
         * @throws JiBXException on error
         */
        public static EffectiveDateTimePeriod JiBX_farelogix_ndc_unmarshal_2_0
            (EffectiveDateTimePeriod instance, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(instance);

            // The base fields come first, so Duration must follow them in the XML.
            DateTimePeriodRepType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
            // A missing Duration element gives null rather than an error.
            instance.setDuration(ctx.parseElementText(null, "Duration", null));
            ctx.popObject();

            return instance;
        }

        /**
         * Marshal object to XML.
         * @param ctx marshalling context
         * @throws JiBXException on error
         */
        public static void JiBX_farelogix_ndc_marshal_2_0
            (EffectiveDateTimePeriod instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);

            DateTimePeriodRepType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
            // Duration is written only when it is non-null and always after the base fields, so
            // the output reads back in the same order.
            if (instance.getDuration() != null) {
                ctx.element(0, "Duration", instance.getDuration());
            }
            ctx.popObject();
        }
    }
}
