package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.FiledAmount;
import com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;

import java.io.Serializable;
import java.math.BigInteger;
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

    public static class Choice implements Serializable {

        public static class FareGroup implements Serializable {

            public static class TravelerGroup implements Serializable {

                public static class FareInfo implements Serializable {
                    public static class RelatedSegment implements Serializable {
                        private AirlineCode airlineCode;
                        private FlightNumberWithSuffixType flightNumber;

                        public static class OperatingCarrier implements Serializable {
                            private AirlineCode airlineCode;
                            private String airlineName;
                            private FlightNumberWithSuffixType flightNumber;

                            public AirlineCode getAirlineCode() {
                                return airlineCode;
                            }

                            public void setAirlineCode(AirlineCode airlineCode) {
                                this.airlineCode = airlineCode;
                            }

                            public String getAirlineName() {
                                return airlineName;
                            }

                            public void setAirlineName(String airlineName) {
                                this.airlineName = airlineName;
                            }

                            public FlightNumberWithSuffixType getFlightNumber() {
                                return flightNumber;
                            }

                            public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
                                this.flightNumber = flightNumber;
                            }

                            /**
                             * Creates an OperatingCarrier only when none is supplied, so an
                             * existing instance is reused.
                             */
                            public static OperatingCarrier JiBX_binding_FlightPriceRS_newinstance_1_0(OperatingCarrier obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {

                                    obj = new OperatingCarrier();
                                }
                                return obj;
                            }

                            /**
                             * Reads the operating carrier's children in order: airline code,
                             * AirlineName, flight number. AirlineName is required text; missing it
                             * makes parsing fail, while the code and flight number become null
                             * when absent.
                             */
                            public static OperatingCarrier JiBX_binding_FlightPriceRS_unmarshal_1_0(OperatingCarrier obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                AirlineCode tpValue;
                                {
                                    if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx)) {
                                        tpValue = null;
                                    } else {
                                        AirlineCode tpValue0 = obj.getAirlineCode();
                                        tpValue = (AirlineCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
                                                .unmarshal(tpValue0, ctx);
                                    }
                                }
                                obj.setAirlineCode(tpValue);
                                // The null default is ignored by the two-argument element reading,
                                // so a missing AirlineName throws rather than yielding null.
                                obj.setAirlineName(ctx.parseElementText((String) null, "AirlineName"));
                                FlightNumberWithSuffixType tpValue1;
                                {
                                    if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
                                            .isPresent(ctx)) {
                                        tpValue1 = null;
                                    } else {
                                        FlightNumberWithSuffixType tpValue2 = obj.getFlightNumber();
                                        tpValue1 = (FlightNumberWithSuffixType) ctx
                                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
                                                .unmarshal(tpValue2, ctx);
                                    }
                                }
                                obj.setFlightNumber(tpValue1);
                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * The marshaller writes the same order as the unmarshaller reads.
                             * AirlineName is always written, so a null name may not produce the
                             * element the reader expects.
                             */
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(OperatingCarrier obj,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getAirlineCode() != null) {
                                    AirlineCode tpValue = obj.getAirlineCode();
                                    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(tpValue, ctx);
                                }

                                ctx.element(0, "AirlineName", obj.getAirlineName());
                                if (obj.getFlightNumber() != null) {
                                    FlightNumberWithSuffixType tpValue0 = obj.getFlightNumber();
                                    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
                                            .marshal(tpValue0, ctx);
                                }

                                ctx.popObject();
                            }
                        }

                        /**
                         * Values are bound by constant name, so renaming a constant changes which
                         * text is accepted and written.
                         */
                        public enum MarriedSegment implements Serializable {
                            B, I, E, S,

                        }


                    }

                    public static class FareComponent implements Serializable {
                        private FiledCurrencyCode fareComponentFiledCurrencyCode;
                        private CurrencyCode fareComponentCurrencyCode;
                        private FiledAmount fareComponentFiledAmount;
                        private Surcharges surcharges;
                        private BigInteger fareComponentBaseFareAmount;
                        /**
                         * Lists start empty for new instances, but unmarshalling may replace them
                         * with null.
                         */
                        private List<Discount> discountList = new ArrayList<Discount>();
                        private List<Markup> markupList = new ArrayList<Markup>();
                        private Taxes fareComponentTaxes;
                        private ExemptedTaxes fareComponentExemptedTaxes;
                        private BigInteger fareComponentTotal;
                        private BigInteger fareComponentFare;
                        public FiledCurrencyCode getFareComponentFiledCurrencyCode() {
                            return fareComponentFiledCurrencyCode;
                        }

                        public void setFareComponentFiledCurrencyCode(FiledCurrencyCode fareComponentFiledCurrencyCode) {
                            this.fareComponentFiledCurrencyCode = fareComponentFiledCurrencyCode;
                        }

                        public CurrencyCode getFareComponentCurrencyCode() {
                            return fareComponentCurrencyCode;
                        }

                        public void setFareComponentCurrencyCode(CurrencyCode fareComponentCurrencyCode) {
                            this.fareComponentCurrencyCode = fareComponentCurrencyCode;
                        }

                        public FiledAmount getFareComponentFiledAmount() {
                            return fareComponentFiledAmount;
                        }

                        public void setFareComponentFiledAmount(FiledAmount fareComponentFiledAmount) {
                            this.fareComponentFiledAmount = fareComponentFiledAmount;
                        }

                        public Surcharges getSurcharges() {
                            return surcharges;
                        }

                        public void setSurcharges(Surcharges surcharges) {
                            this.surcharges = surcharges;
                        }

                        public BigInteger getFareComponentBaseFareAmount() {
                            return fareComponentBaseFareAmount;
                        }

                        public void setFareComponentBaseFareAmount(BigInteger fareComponentBaseFareAmount) {
                            this.fareComponentBaseFareAmount = fareComponentBaseFareAmount;
                        }

                        public List<Discount> getDiscountList() {
                            return discountList;
                        }

                        public void setDiscountList(List<Discount> discountList) {
                            this.discountList = discountList;
                        }

                        public List<Markup> getMarkupList() {
                            return markupList;
                        }

                        public void setMarkupList(List<Markup> markupList) {
                            this.markupList = markupList;
                        }

                        public Taxes getFareComponentTaxes() {
                            return fareComponentTaxes;
                        }

                        public void setFareComponentTaxes(Taxes fareComponentTaxes) {
                            this.fareComponentTaxes = fareComponentTaxes;
                        }

                        public ExemptedTaxes getFareComponentExemptedTaxes() {
                            return fareComponentExemptedTaxes;
                        }

                        public void setFareComponentExemptedTaxes(ExemptedTaxes fareComponentExemptedTaxes) {
                            this.fareComponentExemptedTaxes = fareComponentExemptedTaxes;
                        }

                        public BigInteger getFareComponentTotal() {
                            return fareComponentTotal;
                        }

                        public void setFareComponentTotal(BigInteger fareComponentTotal) {
                            this.fareComponentTotal = fareComponentTotal;
                        }

                        public BigInteger getFareComponentFare() {
                            return fareComponentFare;
                        }

                        public void setFareComponentFare(BigInteger fareComponentFare) {
                            this.fareComponentFare = fareComponentFare;
                        }

                        /**
                         * Tells the caller whether the parser is positioned on a FareComponent
                         * element, used to decide if another component follows.
                         */
                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                throws JiBXException {
                            return ctx.isAt((String) null, "FareComponent");
                        }

                        /**
                         * Creates a FareComponent only when none is supplied, so an existing
                         * instance is filled in place.
                         */
                        public static FareComponent JiBX_binding_FlightPriceRS_newinstance_1_0(FareComponent obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {

                                obj = new FareComponent();
                            }
                            return obj;
                        }

                        public static FareComponent JiBX_binding_FlightPriceRS_unmarshal_1_0(FareComponent obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            // The object is tracked on the context stack during unmarshalling so
                            // nested bindings can refer to it; it is popped before returning.
                            ctx.pushTrackedObject(obj);
                            ctx.parseToStartTag(null, "FareComponent");
                            {
                                // Attributes are read after parseToStartTag and before
                                // parsePastStartTag, because they are only reachable while the
                                // parser sits on the FareComponent start tag.
                                String tpString = WhitespaceConversions.trim(ctx.attributeText(null, "Total", null));
                                // A present Total attribute must be a whole number; a value such
                                // as "12.50" or an empty string after trimming makes new
                                // BigInteger throw NumberFormatException, which is not wrapped as
                                // a JiBXException.
                                BigInteger tpValue = (tpString == null) ? null : new BigInteger(tpString);
                                obj.setFareComponentTotal(tpValue);
                            }

                            {
                                String tpString0 = WhitespaceConversions.trim(ctx.attributeText(null, "Fare", null));
                                // Same rule as Total: the Fare attribute is optional, but when
                                // present it must parse as an integer.
                                BigInteger tpValue0 = (tpString0 == null) ? null : new BigInteger(tpString0);
                                obj.setFareComponentFare(tpValue0);
                            }

                            // Child elements are read in a fixed order: filed currency, currency,
                            // filed amount, BaseFare, discounts, markups, taxes, exempted taxes.
                            // The marshaller writes them in the same order, and reordering either
                            // side breaks round trips.
                            ctx.parsePastStartTag(null, "FareComponent");
                            FiledCurrencyCode tpValue1;
                            {
                                // Each optional child is looked up by its registered type name;
                                // when it is absent the field is cleared to null, and when present
                                // the existing value is handed to the unmarshaller so it can be
                                // reused.
                                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode")
                                        .isPresent(ctx)) {
                                    tpValue1 = null;
                                } else {
                                    FiledCurrencyCode tpValue2 = obj.getFareComponentFiledCurrencyCode();
                                    tpValue1 = (FiledCurrencyCode) ctx
                                            .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode")
                                            .unmarshal(tpValue2, ctx);
                                }
                            }
                            obj.setFareComponentFiledCurrencyCode(tpValue1);
                            CurrencyCode tpValue3;
                            {
                                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
                                    tpValue3 = null;
                                } else {
                                    CurrencyCode tpValue4 = obj.getFareComponentCurrencyCode();
                                    tpValue3 = (CurrencyCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                                            .unmarshal(tpValue4, ctx);
                                }
                            }
                            obj.setFareComponentCurrencyCode(tpValue3);
                            FiledAmount tpValue5;
                            {
                                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").isPresent(ctx)) {
                                    tpValue5 = null;
                                } else {
                                    FiledAmount tpValue6 = obj.getFareComponentFiledAmount();
                                    tpValue5 = (FiledAmount) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount")
                                            .unmarshal(tpValue6, ctx);
                                }
                            }
                            obj.setFareComponentFiledAmount(tpValue5);
                            ctx.parseToStartTag(null, "BaseFare");
                            {
                                // The two-argument attributeText makes Amount a required
                                // attribute: a BaseFare without it fails here, unlike Total and
                                // Fare above, which pass a null default and so become null when
                                // absent.
                                String tpString1 = WhitespaceConversions.trim(ctx.attributeText((String) null, "Amount"));
                                BigInteger tpValue7 = (tpString1 == null) ? null : new BigInteger(tpString1);
                                obj.setFareComponentBaseFareAmount(tpValue7);
                            }

                            ctx.parsePastStartTag(null, "BaseFare");
                            // Surcharges is optional; when absent the field is set to null instead
                            // of keeping a previous value, so a reused object does not carry stale
                            // surcharges.
                            if (ctx.isAt(null, "Surcharges")) {
                                ctx.parseToStartTag(null, "Surcharges");
                                // Surcharges is read in two passes: its attributes while on the
                                // start tag, then its child content after moving past it,
                                // mirroring how the marshaller writes it.
                                obj.setSurcharges(Surcharges.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                                        Surcharges.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getSurcharges(), ctx), ctx));
                                ctx.parsePastStartTag(null, "Surcharges");
                                obj.setSurcharges(
                                        Surcharges.JiBX_binding_FlightPriceRS_unmarshal_1_0(obj.getSurcharges(), ctx));
                                ctx.parsePastCurrentEndTag(null, "Surcharges");
                            } else {
                                obj.setSurcharges((Surcharges) null);
                            }
                            // Surcharges is nested inside BaseFare, so BaseFare is only closed
                            // after the optional Surcharges element has been consumed; moving this
                            // line up would leave Surcharges unread and break the following
                            // element checks.
                            ctx.parsePastCurrentEndTag(null, "BaseFare");
                            // When no discount element is present the list becomes null rather
                            // than empty, so callers reading an unmarshalled component must handle
                            // a null discount list even though a new instance starts with an empty
                            // one.
                            obj.setDiscountList(
                                    (!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_4(ctx)) ? null
                                            : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_5(
                                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                                    obj.getDiscountList(), ctx), ctx));
                            // Like the discount list, the markup list becomes null when its
                            // elements are absent; the marshaller skips null lists, so a null and
                            // an empty list both produce no markup output.
                            obj.setMarkupList(
                                    (!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_5(ctx)) ? null
                                            : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_6(
                                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                                    obj.getMarkupList(), ctx), ctx));
                            Taxes tpValue8;
                            {
                                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").isPresent(ctx)) {
                                    tpValue8 = null;
                                } else {
                                    Taxes tpValue9 = obj.getFareComponentTaxes();
                                    tpValue8 = (Taxes) ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes")
                                            .unmarshal(tpValue9, ctx);
                                }
                            }
                            obj.setFareComponentTaxes(tpValue8);
                            ExemptedTaxes tpValue10;
                            {
                                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes").isPresent(ctx)) {
                                    tpValue10 = null;
                                } else {
                                    ExemptedTaxes tpValue11 = obj.getFareComponentExemptedTaxes();
                                    tpValue10 = (ExemptedTaxes) ctx
                                            .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes")
                                            .unmarshal(tpValue11, ctx);
                                }
                            }
                            obj.setFareComponentExemptedTaxes(tpValue10);
                            // Closing FareComponent here requires that every child has been
                            // consumed; an unexpected extra element makes this call fail.
                            ctx.parsePastCurrentEndTag(null, "FareComponent");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(FareComponent obj, MarshallingContext ctx)
                                throws JiBXException {
                            ctx.pushObject(obj);
                            // The returned context is kept so the start tag's attributes can be
                            // chained and the element closed at the end with the same context.
                            MarshallingContext tpContext = ctx.startTagAttributes(0, "FareComponent");

                            // Null totals and fares are simply omitted, which unmarshals back to
                            // null.
                            if (obj.getFareComponentTotal() != null) {
                                tpContext = tpContext.attribute(0, "Total", obj.getFareComponentTotal().toString());
                            }
                            if (obj.getFareComponentFare() != null) {
                                tpContext = tpContext.attribute(0, "Fare", obj.getFareComponentFare().toString());
                            }
                            tpContext = tpContext.closeStartContent();
                            if (obj.getFareComponentFiledCurrencyCode() != null) {
                                FiledCurrencyCode tpValue = obj.getFareComponentFiledCurrencyCode();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").marshal(tpValue, ctx);
                            }

                            if (obj.getFareComponentCurrencyCode() != null) {
                                CurrencyCode tpValue0 = obj.getFareComponentCurrencyCode();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(tpValue0, ctx);
                            }

                            if (obj.getFareComponentFiledAmount() != null) {
                                FiledAmount tpValue1 = obj.getFareComponentFiledAmount();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").marshal(tpValue1, ctx);
                            }

                            // BaseFare and its Amount attribute are always written, so marshalling
                            // throws a NullPointerException when the base fare amount is null,
                            // although unmarshalling would accept a missing Amount only as a parse
                            // error.
                            MarshallingContext tpContext0 = ctx.startTagAttributes(0, "BaseFare").attribute(0, "Amount",
                                    obj.getFareComponentBaseFareAmount().toString()).closeStartContent();
                            if (obj.getSurcharges() != null) {
                                Surcharges tpValue2 = obj.getSurcharges();
                                // Attributes of Surcharges must be written between
                                // startTagAttributes and closeStartContent; child content may only
                                // follow closeStartContent.
                                ctx.startTagAttributes(0, "Surcharges");
                                Surcharges.JiBX_binding_FlightPriceRS_marshalAttr_1_0(tpValue2, ctx);
                                ctx.closeStartContent();
                                Surcharges.JiBX_binding_FlightPriceRS_marshal_1_0(tpValue2, ctx);
                                ctx.endTag(0, "Surcharges");
                            }
                            tpContext0.endTag(0, "BaseFare");
                            // Raw List types are passed to the adapter; elements are expected to
                            // be Discount instances as declared on the field.
                            List tpValue3 = obj.getDiscountList();
                            if (tpValue3 != null) {
                                JiBX_binding_FlightPriceRSMungeAdapter
                                        .JiBX_binding_FlightPriceRS_marshal_1_47(tpValue3, ctx);
                            }

                            List tpValue4 = obj.getMarkupList();
                            if (tpValue4 != null) {
                                JiBX_binding_FlightPriceRSMungeAdapter
                                        .JiBX_binding_FlightPriceRS_marshal_1_48(tpValue4, ctx);
                            }

                            if (obj.getFareComponentTaxes() != null) {
                                Taxes tpValue5 = obj.getFareComponentTaxes();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").marshal(tpValue5, ctx);
                            }

                            if (obj.getFareComponentExemptedTaxes() != null) {
                                ExemptedTaxes tpValue6 = obj.getFareComponentExemptedTaxes();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes").marshal(tpValue6, ctx);
                            }
                            tpContext.endTag(0, "FareComponent");
                            ctx.popObject();
                        }
                    }
                }


            }
        }

    }

}
