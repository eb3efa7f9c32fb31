package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;
import com.evtavan.farelogix.ws.CommonTicketingTypes.Name;
import com.evtavan.farelogix.ws.CommonTypes.Code;
import com.evtavan.farelogix.ws.CommonTypes.Terminal;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketAutoRefundQuoteRS implements Serializable, IUnmarshallable, IMarshallable {

    public static class Sequence implements Serializable {

        public static class TicketNumber implements Serializable {

            public static class TicketCoupon implements Serializable {

                public static class StopInfo implements Serializable {
                    public static class Stop implements Serializable {
                        @Getter
                        @Setter
                        private String arrivingInfoStopAirportCode;

                        @Getter
                        @Setter
                        private Date arrivingInfoDate;

                        @Getter
                        @Setter
                        private String arrivingInfoTime;

                        @Getter
                        @Setter
                        private Terminal arrivingInfoTerminal;

                        @Getter
                        @Setter
                        private String departingInfoDestinationAirportCode;

                        @Getter
                        @Setter
                        private Date departingInfoDate;

                        @Getter
                        @Setter
                        private String departingInfoTime;

                        @Getter
                        @Setter
                        private Terminal departingInfoTerminal;

                        @Getter
                        @Setter
                        private com.evtavan.farelogix.ws.CommonTicketingTypes.Meals departingInfoMeals;

                        @Getter
                        @Setter
                        private String departingInfoFlightDuration;

                        @Getter
                        @Setter
                        private NewEquipment newEquipment;

                        @Getter
                        @Setter
                        private String groundTime;

                        @Getter
                        @Setter
                        private String changeOfGauge;

                        /**
                         * Reuses the given Stop when one is passed in and creates a new one only
                         * for null, so repeated unmarshalling can fill an existing object.
                         */
                        public static Stop JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Stop instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            if (instance == null) {
                                instance = new Stop();
                            }
                            return instance;
                        }

                        /**
                         * ChangeOfGauge is an optional attribute. It is set to null when the
                         * attribute is absent, overwriting any earlier value.
                         */
                        public static Stop JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Stop instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            instance.setChangeOfGauge(ctx.attributeText(null, "ChangeOfGauge", null));
                            ctx.popObject();
                            return instance;
                        }

                        /**
                         * Reads the child elements in a fixed schema order: ArrivingInfo,
                         * DepartingInfo, optional NewEquipment, then GroundTime. Reordering these
                         * calls would make parsing fail on well-formed input, because each parse
                         * call expects its element at the current position. Attributes are read
                         * separately by unmarshalAttr.
                         */
                        public static Stop JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Stop instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            ctx.parsePastStartTag(null, "ArrivingInfo");
                            instance.setArrivingInfoStopAirportCode(ctx.parseElementText(null, "StopAirportCode"));
                            // The date text is trimmed before parsing, so surrounding whitespace
                            // is accepted. Date itself is required here, since parseElementText is
                            // called without a default.
                            String s = WhitespaceConversions.trim(ctx.parseElementText(null, "Date"));
                            instance.setArrivingInfoDate(s == null ? null : Utility.deserializeSqlDate(s));
                            instance.setArrivingInfoTime(ctx.parseElementText(null, "Time", null));
                            Terminal terminal;
                            // Terminal is optional. It is unmarshalled only when its own
                            // unmarshaller sees it at the current position; otherwise the field is
                            // reset to null.
                            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").isPresent(ctx)) {
                                terminal = null;
                            } else {
                                // The existing Terminal is handed to the unmarshaller so an
                                // instance already in the field can be reused rather than
                                // replaced.
                                Terminal arrivingInfoTerminal = instance.getArrivingInfoTerminal();
                                terminal = (Terminal) ctx
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal")
                                        .unmarshal(arrivingInfoTerminal, ctx);
                            }
                            instance.setArrivingInfoTerminal(terminal);
                            ctx.parsePastCurrentEndTag(null, "ArrivingInfo");
                            ctx.parsePastStartTag(null, "DepartingInfo");
                            instance.setDepartingInfoDestinationAirportCode(ctx.parseElementText(null,
                                    "DestinationAirportCode"));
                            String s1 = WhitespaceConversions.trim(ctx.parseElementText(null, "Date"));
                            instance.setDepartingInfoDate(s1 == null ? null : Utility.deserializeSqlDate(s1));
                            instance.setDepartingInfoTime(ctx.parseElementText(null, "Time", null));
                            Terminal terminal1;
                            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").isPresent(ctx)) {
                                terminal1 = null;
                            } else {
                                Terminal departingInfoTerminal = instance.getDepartingInfoTerminal();
                                terminal1 = (Terminal) ctx
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal")
                                        .unmarshal(departingInfoTerminal, ctx);
                            }
                            instance.setDepartingInfoTerminal(terminal1);
                            com.evtavan.farelogix.ws.CommonTicketingTypes.Meals meals;
                            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Meals")
                                    .isPresent(ctx)) {
                                meals = null;
                            } else {
                                com.evtavan.farelogix.ws.CommonTicketingTypes.Meals departingInfoMeals = instance.getDepartingInfoMeals();
                                meals = (com.evtavan.farelogix.ws.CommonTicketingTypes.Meals) ctx
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Meals")
                                        .unmarshal(departingInfoMeals, ctx);
                            }
                            instance.setDepartingInfoMeals(meals);
                            instance.setDepartingInfoFlightDuration(ctx.parseElementText(null, "FlightDuration", null));
                            ctx.parsePastCurrentEndTag(null, "DepartingInfo");
                            // NewEquipment is optional. When it is absent, any previous value is
                            // cleared so a reused Stop holds no stale data.
                            if (ctx.isAt(null, "NewEquipment")) {
                                ctx.parsePastStartTag(null, "NewEquipment");
                                instance.setNewEquipment(NewEquipment.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(NewEquipment.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(instance.getNewEquipment(),
                                        ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "NewEquipment");
                            } else {
                                instance.setNewEquipment(null);
                            }
                            // GroundTime takes a null default, so a missing element leaves the
                            // field null instead of failing.
                            instance.setGroundTime(ctx.parseElementText(null, "GroundTime", null));
                            ctx.popObject();
                            return instance;
                        }

                        /**
                         * The attribute is written only when set, which mirrors the null default
                         * on read.
                         */
                        public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Stop instance,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            if (instance.getChangeOfGauge() != null) {
                                ctx.attribute(0, "ChangeOfGauge", instance.getChangeOfGauge());
                            }
                            ctx.popObject();
                        }

                        /**
                         * Must write elements in the same order that unmarshal_1_0 reads them, or
                         * the output cannot be read back. Optional values are left out when null.
                         * StopAirportCode, DestinationAirportCode and both dates are always
                         * written.
                         */
                        public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Stop instance,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // The arriving date is serialized directly without a null check,
                            // matching the unmarshal side where Date is a required element.
                            MarshallingContext context = ctx.startTag(0, "ArrivingInfo")
                                    .element(0, "StopAirportCode", instance.getArrivingInfoStopAirportCode())
                                    .element(0, "Date", Utility.serializeSqlDate(instance.getArrivingInfoDate()));
                            if (instance.getArrivingInfoTime() != null) {
                                context = context.element(0, "Time", instance.getArrivingInfoTime());
                            }
                            // The Terminal marshaller writes through ctx, not through the context
                            // chain. This is the same context object, so the element still lands
                            // inside ArrivingInfo.
                            if (instance.getArrivingInfoTerminal() != null) {
                                Terminal arrivingInfoTerminal = instance.getArrivingInfoTerminal();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal")
                                        .marshal(arrivingInfoTerminal, ctx);
                            }
                            context.endTag(0, "ArrivingInfo");
                            MarshallingContext context2 = ctx.startTag(0, "DepartingInfo")
                                    .element(0, "DestinationAirportCode", instance.getDepartingInfoDestinationAirportCode())
                                    .element(0, "Date", Utility.serializeSqlDate(instance.getDepartingInfoDate()));
                            if (instance.getDepartingInfoTime() != null) {
                                context2 = context2.element(0, "Time", instance.getDepartingInfoTime());
                            }
                            if (instance.getDepartingInfoTerminal() != null) {
                                Terminal departingInfoTerminal = instance.getDepartingInfoTerminal();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal")
                                        .marshal(departingInfoTerminal, ctx);
                            }
                            if (instance.getDepartingInfoMeals() != null) {
                                com.evtavan.farelogix.ws.CommonTicketingTypes.Meals departingInfoMeals = instance.getDepartingInfoMeals();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Meals")
                                        .marshal(departingInfoMeals, ctx);
                            }
                            if (instance.getDepartingInfoFlightDuration() != null) {
                                context2 = context2.element(0, "FlightDuration", instance.getDepartingInfoFlightDuration());
                            }
                            context2.endTag(0, "DepartingInfo");
                            if (instance.getNewEquipment() != null) {
                                NewEquipment newEquipment = instance.getNewEquipment();
                                ctx.startTag(0, "NewEquipment");
                                NewEquipment.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(newEquipment, ctx);
                                ctx.endTag(0, "NewEquipment");
                            }
                            if (instance.getGroundTime() != null) {
                                ctx.element(0, "GroundTime", instance.getGroundTime());
                            }
                            ctx.popObject();
                        }

                        public static class NewEquipment implements Serializable {
                            @Getter
                            @Setter
                            private Code code;

                            @Getter
                            @Setter
                            private Name name;

                            public static NewEquipment JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(NewEquipment instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (instance == null) {
                                    instance = new NewEquipment();
                                }
                                return instance;
                            }

                            /**
                             * Code and Name are both unmarshalled unconditionally, so both must be
                             * present inside NewEquipment. The existing values are passed in for
                             * reuse.
                             */
                            public static NewEquipment JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(NewEquipment instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(instance);
                                Code code = instance.getCode();
                                instance.setCode((Code) ctx
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Code")
                                        .unmarshal(code, ctx));
                                Name name = instance.getName();
                                instance.setName((Name) ctx
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Name")
                                        .unmarshal(name, ctx));
                                ctx.popObject();
                                return instance;
                            }

                            /**
                             * Both Code and Name are handed to their marshallers even if null. How
                             * null is handled is left to those marshallers.
                             */
                            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(NewEquipment instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                Code code = instance.getCode();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Code")
                                        .marshal(code, ctx);
                                Name name = instance.getName();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Name")
                                        .marshal(name, ctx);
                                ctx.popObject();
                            }
                        }

                    }

                    @Getter
                    @Setter
                    private List<StopInfo.Stop> stopList = new ArrayList<>();

                    public static StopInfo JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(StopInfo instance,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (instance == null) {
                            instance = new StopInfo();
                        }
                        return instance;
                    }

                    /**
                     * The stop list is rebuilt through the munge adapter, starting from the
                     * current list so an existing list object can be reused.
                     */
                    public static StopInfo JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(StopInfo instance,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(instance);
                        instance.setStopList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_14(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(instance.getStopList(),
                                ctx), ctx));
                        ctx.popObject();
                        return instance;
                    }

                    /**
                     * The stop list is written in list order, which becomes the element order in
                     * the output.
                     */
                    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(StopInfo instance,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(instance);
                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_30(instance.getStopList(),
                                ctx);
                        ctx.popObject();
                    }
                }

                public enum CouponStatus implements Serializable {
                    /**
                     * Constant names are the single-letter codes as they stand and carry no
                     * further meaning here. Keep the set in line with the values accepted on the
                     * wire.
                     */
                    A,C,E, F, G, I, L, N, O, P, R, S, T, U, V, X,  Z
                }

                public enum SecureFlight implements Serializable {
                    Y, N
                }

                public enum MarriedSegment implements Serializable {
                    B, E
                }

                public enum StopOverIndicator implements Serializable {
                    X, O
                }

                /**
                 * Same constants as StopOverIndicator but a separate type, so values of one cannot
                 * be assigned to the other.
                 */
                public enum StopOverIndicator1 implements Serializable {
                    X, O
                }

            }
        }

    }

    public enum Type implements Serializable {
        FULL("Full"),
        PARTIAL("Partial");

        private final String value;

        private Type(String value) {
            this.value = value;
        }

        public String xmlValue() {
            return this.value;
        }

        /**
         * Writes the XML form, not the constant name: FULL is written as "Full". A null target is
         * written as null.
         */
        public static String _jibx_serialize(Type target) {
            return _com_evtavan_farelogix_ws_TicketAutoRefundQuoteRS_TicketAutoRefundQuoteRS$Type_jibx_serialize(target);
        }

        /**
         * Unlike convert, an unknown value ends in a JiBXException here rather than null.
         */
        public static Type _jibx_deserialize(String source) throws JiBXException {
            return _com_evtavan_farelogix_ws_TicketAutoRefundQuoteRS_TicketAutoRefundQuoteRS$Type_jibx_deserialize(source);
        }

        /**
         * Looks up the same way as the deserializer but returns null on no match or null input
         * instead of throwing. Callers must check for null.
         */
        public static Type convert(String value) {
            for (Type inst : values()) {
                if (inst.xmlValue().equals(value)) {
                    return inst;
                }
            }

            return null;
        }

        /**
         * Maps XML text back to a constant by matching xmlValue() exactly, so "Full" gives FULL
         * but "FULL" or " Full" throws. A null source gives null instead of an error, which is how
         * an absent value is passed through.
         */
        public static Type _com_evtavan_farelogix_ws_TicketAutoRefundQuoteRS_TicketAutoRefundQuoteRS$Type_jibx_deserialize(String source) throws JiBXException {
            if (source == null) {
                return null;
            } else {
                Type[] values;
                int index = (values = values()).length;

                // Searches the constants from the last one down
                while(true) {
                    --index;
                    if (index < 0) {
                        throw new JiBXException("No match found for value '" + source + "' in enum class com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS$Type");
                    }

                    if (source.equals(values[index].xmlValue())) {
                        return values[index];
                    }
                }
            }
        }

        public static String _com_evtavan_farelogix_ws_TicketAutoRefundQuoteRS_TicketAutoRefundQuoteRS$Type_jibx_serialize(Type target) {
            return target == null ? null : target.xmlValue();
        }
    }
}
