package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {
    private Choice choice;

    public static class Choice implements Serializable {

        public static class FareGroup implements Serializable {

            public static class TravelerGroup implements Serializable {
                private InstantPurchase instantPurchase;
                private Ticketless ticketless;

                public static class AdvanceTicketing implements Serializable {
                    private AdvanceReservation advanceReservation;
                    private AdvanceDeparture advanceDeparture;

                    public AdvanceReservation getAdvanceReservation() {
                        return advanceReservation;
                    }

                    public void setAdvanceReservation(AdvanceReservation advanceReservation) {
                        this.advanceReservation = advanceReservation;
                    }

                    public AdvanceDeparture getAdvanceDeparture() {
                        return advanceDeparture;
                    }

                    public void setAdvanceDeparture(AdvanceDeparture advanceDeparture) {
                        this.advanceDeparture = advanceDeparture;
                    }

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ((IUnmarshallingContext)(ctx)).isAt(null, "AdvanceTicketing");
                    }

                    /**
                     * Reuses an existing instance when one is passed, so unmarshalling can fill an
                     * object in place; a new one is created only for null.
                     */
                    public static AdvanceTicketing JiBX_binding_FlightPriceRS_newinstance_1_0(AdvanceTicketing obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new AdvanceTicketing();
                        }
                        return obj;
                    }

                    public static AdvanceTicketing JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceTicketing obj, UnmarshallingContext ctx) throws JiBXException {
                        // Push and pop must stay balanced with the tag parsing; a JiBXException
                        // thrown between them leaves the context's object stack unpopped.
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "AdvanceTicketing");
                        // Each child is optional: when the next element is not the expected tag,
                        // the field is set to null. Order matters: AdvanceReservation must precede
                        // AdvanceDeparture, since each test only looks at the current element.
                        obj.setAdvanceReservation(AdvanceReservation.JiBX_binding_FlightPriceRS_test_1_0(ctx) == false ? null :
                                AdvanceReservation.JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceReservation.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getAdvanceReservation(), ctx), ctx));
                        obj.setAdvanceDeparture(AdvanceDeparture.JiBX_binding_FlightPriceRS_test_1_0(ctx) == false ? null :
                                AdvanceDeparture.JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceDeparture.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getAdvanceDeparture(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "AdvanceTicketing");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(AdvanceTicketing obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        final MarshallingContext _td_context = ctx.startTag(0, "AdvanceTicketing");
                        // Null children are skipped, so an empty AdvanceTicketing element is
                        // written when both are unset.
                        if (obj.getAdvanceReservation() != null) {
                            AdvanceReservation.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getAdvanceReservation(), ctx);
                        }
                        if (obj.getAdvanceDeparture() != null) {
                            AdvanceDeparture.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getAdvanceDeparture(), ctx);
                        }
                        _td_context.endTag(0, "AdvanceTicketing");
                        ctx.popObject();
                    }

                    public static class AdvanceReservation implements Serializable {
                        private String advanceReservationString;
                        private Unit advanceReservationUnit;
                        private Permitted advanceReservationPermitted;

                        public String getAdvanceReservationString() {
                            return advanceReservationString;
                        }

                        public void setAdvanceReservationString(String advanceReservationString) {
                            this.advanceReservationString = advanceReservationString;
                        }

                        public Unit getAdvanceReservationUnit() {
                            return advanceReservationUnit;
                        }

                        public void setAdvanceReservationUnit(Unit advanceReservationUnit) {
                            this.advanceReservationUnit = advanceReservationUnit;
                        }

                        public Permitted getAdvanceReservationPermitted() {
                            return advanceReservationPermitted;
                        }

                        public void setAdvanceReservationPermitted(Permitted advanceReservationPermitted) {
                            this.advanceReservationPermitted = advanceReservationPermitted;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ((IUnmarshallingContext)(ctx)).isAt(null, "AdvanceReservation");
                        }

                        public static AdvanceReservation JiBX_binding_FlightPriceRS_newinstance_1_0(AdvanceReservation obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new AdvanceReservation();
                            }
                            return obj;
                        }

                        public static AdvanceReservation JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceReservation obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            // Attributes are read while positioned on the start tag, so this must
                            // come before parsePastStartTag; after it the attributes are no longer
                            // available.
                            ctx.parseToStartTag(null, "AdvanceReservation");
                            String unit = WhitespaceConversions.trim(ctx.attributeText(null, "Unit"));
                            // Enum mapping is exact and case-sensitive after trimming: valueOf
                            // throws IllegalArgumentException for any text other than H, D or M,
                            // so an unexpected value aborts the whole parse. An absent attribute
                            // yields null.
                            obj.setAdvanceReservationUnit(unit == null ? null : Unit.valueOf(unit));
                            String permitted = WhitespaceConversions.trim(ctx.attributeText(null, "Permitted"));
                            // Only L, E or O are accepted; any other text throws
                            // IllegalArgumentException from valueOf.
                            obj.setAdvanceReservationPermitted(permitted == null ? null : Permitted.valueOf(permitted));
                            ctx.parsePastStartTag(null, "AdvanceReservation");
                            // Content text is stored as-is, without trimming, unlike the enum
                            // attributes.
                            obj.setAdvanceReservationString(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "AdvanceReservation");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(AdvanceReservation obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            // Marshalling assumes both attributes are set: a null Unit or
                            // Permitted makes name() throw NullPointerException, even though
                            // unmarshalling leaves them null when the attribute is absent. A round
                            // trip of a parsed element without attributes therefore fails on
                            // output.
                            ctx.startTagAttributes(0, "AdvanceReservation").attribute(0, "Unit", obj.getAdvanceReservationUnit().name()).attribute(0, "Permitted", obj.getAdvanceReservationPermitted().name()).closeStartContent().writeContent(obj.getAdvanceReservationString()).endTag(0, "AdvanceReservation");
                            ctx.popObject();
                        }

                        /**
                         * Units H, D and M are separate from AdvanceDeparture.Unit even though the
                         * constants match, so values cannot be assigned between the two classes
                         * without conversion.
                         */
                        public enum Unit implements Serializable {
                            H,
                            D,
                            M
                        }

                        public enum Permitted implements Serializable {
                            L,
                            E,
                            O
                        }
                    }

                    public static class AdvanceDeparture implements Serializable {
                        private String advanceDepartureString;
                        private Unit advanceDepartureUnit;
                        private Permitted advanceDeparturePermitted;

                        public String getAdvanceDepartureString() {
                            return advanceDepartureString;
                        }

                        public void setAdvanceDepartureString(String advanceDepartureString) {
                            this.advanceDepartureString = advanceDepartureString;
                        }

                        public Unit getAdvanceDepartureUnit() {
                            return advanceDepartureUnit;
                        }

                        public void setAdvanceDepartureUnit(Unit advanceDepartureUnit) {
                            this.advanceDepartureUnit = advanceDepartureUnit;
                        }

                        public Permitted getAdvanceDeparturePermitted() {
                            return advanceDeparturePermitted;
                        }

                        public void setAdvanceDeparturePermitted(Permitted advanceDeparturePermitted) {
                            this.advanceDeparturePermitted = advanceDeparturePermitted;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ((IUnmarshallingContext)(ctx)).isAt(null, "AdvanceDeparture");
                        }

                        public static AdvanceDeparture JiBX_binding_FlightPriceRS_newinstance_1_0(AdvanceDeparture obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new AdvanceDeparture();
                            }
                            return obj;
                        }

                        public static AdvanceDeparture JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceDeparture obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            // Attributes must be read before moving past the start tag.
                            ctx.parseToStartTag(null, "AdvanceDeparture");
                            String unit = WhitespaceConversions.trim(ctx.attributeText(null, "Unit"));
                            obj.setAdvanceDepartureUnit(unit == null ? null : Unit.valueOf(unit));
                            String permitted = WhitespaceConversions.trim(ctx.attributeText(null, "Permitted"));
                            obj.setAdvanceDeparturePermitted(permitted == null ? null : Permitted.valueOf(permitted));
                            ctx.parsePastStartTag(null, "AdvanceDeparture");
                            obj.setAdvanceDepartureString(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "AdvanceDeparture");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(AdvanceDeparture obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            // Same rule as AdvanceReservation: Unit and Permitted must be non-null
                            // before marshalling, or name() throws NullPointerException.
                            ctx.startTagAttributes(0, "AdvanceDeparture").attribute(0, "Unit", obj.getAdvanceDepartureUnit().name()).attribute(0, "Permitted", obj.getAdvanceDeparturePermitted().name()).closeStartContent().writeContent(obj.getAdvanceDepartureString()).endTag(0, "AdvanceDeparture");
                            ctx.popObject();
                        }

                        /**
                         * Distinct type from AdvanceReservation.Unit despite identical constants.
                         */
                        public enum Unit implements Serializable {
                            H,
                            D,
                            M
                        }

                        public enum Permitted implements Serializable {
                            L,
                            E,
                            O
                        }
                    }
                }

                public static class InstantPurchase implements Serializable {
                    private String instantPurchase;

                    public String getInstantPurchase() {
                        return instantPurchase;
                    }

                    public void setInstantPurchase(String instantPurchase) {
                        this.instantPurchase = instantPurchase;
                    }

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ((IUnmarshallingContext)(ctx)).isAt(null, "InstantPurchase");
                    }

                    public static InstantPurchase JiBX_binding_FlightPriceRS_newinstance_1_0(InstantPurchase obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new InstantPurchase();
                        }
                        return obj;
                    }

                    public static InstantPurchase JiBX_binding_FlightPriceRS_unmarshal_1_0(InstantPurchase obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        // Reads the whole element including its end tag; the text is kept
                        // untrimmed.
                        obj.setInstantPurchase(ctx.parseElementText(null, "InstantPurchase"));
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(InstantPurchase obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // The text is written as the element content; behaviour for a null value
                        // follows the library.
                        ctx.element(0, "InstantPurchase", obj.getInstantPurchase());
                        ctx.popObject();
                    }
                }

                public static class Ticketless implements Serializable {
                    private TicketlessInner ticketless;

                    public TicketlessInner getTicketless() {
                        return ticketless;
                    }

                    public void setTicketless(TicketlessInner ticketless) {
                        this.ticketless = ticketless;
                    }

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Ticketless");
                    }

                    public static Ticketless JiBX_binding_FlightPriceRS_newinstance_1_0(Ticketless obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Ticketless();
                        }
                        return obj;
                    }

                    public static Ticketless JiBX_binding_FlightPriceRS_unmarshal_1_0(Ticketless obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Ticketless"));
                        // Trimmed element text must be exactly Y or N; anything else, including an
                        // empty element, makes valueOf throw IllegalArgumentException.
                        obj.setTicketless(text == null ? null : TicketlessInner.valueOf(text));
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Ticketless obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // The Ticketless value must be set before marshalling; a null
                        // TicketlessInner throws NullPointerException on name().
                        ctx.element(0, "Ticketless", obj.getTicketless().name());
                        ctx.popObject();
                    }

                    public enum TicketlessInner implements Serializable {
                        Y,
                        N
                    }
                }

                /**
                 * Holds a choice between Value and DayOfWeek, tracked by minimumStayChoiceSelect
                 * (-1 means none chosen), followed by an optional list of Text entries.
                 */
                public static class MinimumStay implements Serializable {
                    /**
                     * -1 means no branch selected; 0 and 1 match the constants below.
                     */
                    private int minimumStayChoiceSelect = -1;
                    private static final int MINIMUM_STAY_VALUE_CHOICE = 0;
                    private static final int MINIMUM_STAY_DAY_OF_WEEK_CHOICE = 1;
                    private Value minimumStayValue;
                    private DayOfWeek minimumStayDayOfWeek;
                    private List<Text> minimumStayTextList = new ArrayList<>();

                    /**
                     * The first setter called fixes the choice; calling the other setter
                     * afterwards throws IllegalStateException until clearMinimumStayChoiceSelect()
                     * resets it. Calling the same setter again is allowed.
                     */
                    private void setMinimumStayChoiceSelect(int choice) {
                        if (minimumStayChoiceSelect == -1)
                            minimumStayChoiceSelect = choice;
                        else if (minimumStayChoiceSelect != choice)
                            throw new IllegalStateException("Need to call clearMinimumStayChoiceSelect() before changing existing choice");
                    }

                    /**
                     * Resets only the selector; the previously stored Value or DayOfWeek stays in
                     * its field and is still marshalled if non-null.
                     */
                    public void clearMinimumStayChoiceSelect() {
                        minimumStayChoiceSelect = -1;
                    }

                    public boolean ifMinimumStayValue() {
                        return minimumStayChoiceSelect == MINIMUM_STAY_VALUE_CHOICE;
                    }

                    public Value getMinimumStayValue() {
                        return minimumStayValue;
                    }

                    public void setMinimumStayValue(Value minimumStayValue) {
                        setMinimumStayChoiceSelect(MINIMUM_STAY_VALUE_CHOICE);
                        this.minimumStayValue = minimumStayValue;
                    }

                    public boolean ifMinimumStayDayOfWeek() {
                        return minimumStayChoiceSelect == MINIMUM_STAY_DAY_OF_WEEK_CHOICE;
                    }

                    public DayOfWeek getMinimumStayDayOfWeek() {
                        return minimumStayDayOfWeek;
                    }

                    public void setMinimumStayDayOfWeek(DayOfWeek minimumStayDayOfWeek) {
                        setMinimumStayChoiceSelect(MINIMUM_STAY_DAY_OF_WEEK_CHOICE);
                        this.minimumStayDayOfWeek = minimumStayDayOfWeek;
                    }

                    public List<Text> getMinimumStayTextList() {
                        return minimumStayTextList;
                    }

                    public void setMinimumStayTextList(List<Text> minimumStayTextList) {
                        this.minimumStayTextList = minimumStayTextList;
                    }

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ((IUnmarshallingContext)(ctx)).isAt(null, "MinimumStay");
                    }

                    public static MinimumStay JiBX_binding_FlightPriceRS_newinstance_1_0(MinimumStay obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new MinimumStay();
                        }
                        return obj;
                    }

                    public static MinimumStay JiBX_binding_FlightPriceRS_unmarshal_1_0(MinimumStay obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "MinimumStay");
                        // Only one branch of the choice is read: Value wins if present, otherwise
                        // DayOfWeek, otherwise neither is set and the selector stays at -1. The
                        // inner isPresent repeats this test and is always true here.
                        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").isPresent(ctx)) {
                            obj.setMinimumStayValue(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").isPresent(ctx) ? (Value)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").unmarshal(obj.getMinimumStayValue(), (IUnmarshallingContext)ctx) : null);
                        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").isPresent(ctx)) {
                            obj.setMinimumStayDayOfWeek(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").isPresent(ctx) ? (DayOfWeek)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").unmarshal(obj.getMinimumStayDayOfWeek(), (IUnmarshallingContext)ctx) : null);
                        }
                        // If no Text element follows, the list is replaced with null rather than
                        // left empty, so callers of getMinimumStayTextList must handle null after
                        // parsing.
                        obj.setMinimumStayTextList((JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) == false ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMinimumStayTextList(), ctx), ctx)));
                        ctx.parsePastCurrentEndTag(null, "MinimumStay");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(MinimumStay obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        final MarshallingContext _td_context = ctx.startTag(0, "MinimumStay");
                        // Each branch is written whenever its field is non-null, independent of
                        // the selector, so a cleared choice with both fields set would emit both
                        // elements.
                        if (obj.getMinimumStayValue() != null) {
                            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").marshal(obj.getMinimumStayValue(), ctx);
                        }
                        if (obj.getMinimumStayDayOfWeek() != null) {
                            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").marshal(obj.getMinimumStayDayOfWeek(), ctx);
                        }
                        // A null list writes no Text elements; an empty list is passed on to the
                        // adapter.
                        final List _ftc_minimumStayTextList = obj.getMinimumStayTextList();
                        if (_ftc_minimumStayTextList != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(_ftc_minimumStayTextList, ctx);
                        }
                        _td_context.endTag(0, "MinimumStay");
                        ctx.popObject();
                    }
                }
            }
        }
    }
}
