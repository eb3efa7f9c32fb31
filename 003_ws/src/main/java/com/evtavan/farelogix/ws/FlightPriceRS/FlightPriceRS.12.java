package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {


    /**
     * JiBX binding code for the FlightPriceRS message; the nested classes mirror the XML nesting
     * and are read and written through the static JiBX_binding_* hooks rather than by reflection.
     */
    public static class Choice implements Serializable {
        public static class FareGroup implements Serializable {
            public static class TravelerGroup implements Serializable {
                /**
                 * Exchange pricing block: a required currency code followed by three optional
                 * children, Penalty, CommPenalty and ValueOfOldTicket, which must appear in that
                 * order when read.
                 */
                public static class ExchangeInfo implements Serializable {

                    private CurrencyCode currencyCode;
                    private Penalty penalty;
                    private CommPenalty commPenalty;
                    private ValueOfOldTicket valueOfOldTicket;

                    public CurrencyCode getCurrencyCode() {
                        return currencyCode;
                    }

                    public void setCurrencyCode(CurrencyCode currencyCode) {
                        this.currencyCode = currencyCode;
                    }

                    public Penalty getPenalty() {
                        return penalty;
                    }

                    public void setPenalty(Penalty penalty) {
                        this.penalty = penalty;
                    }

                    public CommPenalty getCommPenalty() {
                        return commPenalty;
                    }

                    public void setCommPenalty(CommPenalty commPenalty) {
                        this.commPenalty = commPenalty;
                    }

                    public ValueOfOldTicket getValueOfOldTicket() {
                        return valueOfOldTicket;
                    }

                    public void setValueOfOldTicket(ValueOfOldTicket valueOfOldTicket) {
                        this.valueOfOldTicket = valueOfOldTicket;
                    }

                    /**
                     * Reuses the instance passed in when there is one, so unmarshalling into an
                     * existing object updates it in place; a new object is made only for null.
                     */
                    public static ExchangeInfo JiBX_binding_FlightPriceRS_newinstance_1_0(ExchangeInfo instance, UnmarshallingContext ctx) throws JiBXException {
                        if (instance == null) {
                            instance = new ExchangeInfo();
                        }
                        return instance;
                    }

                    /**
                     * Reads the content of an ExchangeInfo element; the caller has already
                     * consumed the start tag and its attributes.
                     */
                    public static ExchangeInfo JiBX_binding_FlightPriceRS_unmarshal_1_0(ExchangeInfo instance, UnmarshallingContext ctx) throws JiBXException {
                        // Pushed as a tracked object so the context can link child objects to this
                        // parent; every push must be matched by the popObject at the end, or the
                        // context stack goes out of step.
                        ctx.pushTrackedObject(instance);
                        CurrencyCode currencyCode = instance.getCurrencyCode();
                        // The currency code has no presence check, so it is required: if the input
                        // lacks it, the CurrencyCode unmarshaller decides what happens, not this
                        // method.
                        instance.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(currencyCode, ctx));
                        // Each optional child is tested in document order; an element that comes
                        // out of order is left unread here and the later checks see it as absent.
                        if (((IUnmarshallingContext)ctx).isAt(null, "Penalty")) {
                            // Attributes must be read while the parser sits on the start tag, so
                            // the attribute pass runs before parsePastStartTag and the content
                            // pass after it.
                            ctx.parseToStartTag(null, "Penalty");
                            instance.setPenalty(Penalty.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Penalty.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getPenalty(), ctx), ctx));
                            ctx.parsePastStartTag(null, "Penalty");
                            instance.setPenalty(Penalty.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getPenalty(), ctx));
                            ctx.parsePastCurrentEndTag(null, "Penalty");
                        } else {
                            // An absent Penalty clears any value left over from a reused instance,
                            // rather than keeping stale data.
                            instance.setPenalty((Penalty)null);
                        }
                        if (((IUnmarshallingContext)ctx).isAt(null, "CommPenalty")) {
                            ctx.parseToStartTag(null, "CommPenalty");
                            instance.setCommPenalty(CommPenalty.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(CommPenalty.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getCommPenalty(), ctx), ctx));
                            ctx.parsePastStartTag(null, "CommPenalty");
                            // CommPenalty carries only attributes, so the parser steps straight to
                            // its end tag with no content pass.
                            ctx.parsePastCurrentEndTag(null, "CommPenalty");
                        } else {
                            instance.setCommPenalty((CommPenalty)null);
                        }
                        if (((IUnmarshallingContext)ctx).isAt(null, "ValueOfOldTicket")) {
                            ctx.parseToStartTag(null, "ValueOfOldTicket");
                            instance.setValueOfOldTicket(ValueOfOldTicket.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ValueOfOldTicket.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getValueOfOldTicket(), ctx), ctx));
                            ctx.parsePastStartTag(null, "ValueOfOldTicket");
                            ctx.parsePastCurrentEndTag(null, "ValueOfOldTicket");
                        } else {
                            instance.setValueOfOldTicket((ValueOfOldTicket)null);
                        }

                        ctx.popObject();
                        return instance;
                    }


                    /**
                     * Writes the content of an ExchangeInfo element in the same order the
                     * unmarshaller expects; changing the order would produce XML that this class
                     * cannot read back.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(ExchangeInfo instance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(instance);
                        CurrencyCode currencyCode = instance.getCurrencyCode();
                        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(currencyCode, ctx);
                        // Null children are skipped entirely, so a null field round-trips as an
                        // absent element.
                        if (instance.getPenalty() != null) {
                            Penalty penalty = instance.getPenalty();
                            ctx.startTagAttributes(0, "Penalty");
                            Penalty.JiBX_binding_FlightPriceRS_marshalAttr_1_0(penalty, ctx);
                            // closeStartContent leaves the element open for the Taxes child, while
                            // the attribute-only elements below use closeStartEmpty and write a
                            // self-closing tag.
                            ctx.closeStartContent();
                            Penalty.JiBX_binding_FlightPriceRS_marshal_1_0(penalty, ctx);
                            ctx.endTag(0, "Penalty");
                        }
                        if (instance.getCommPenalty() != null) {
                            CommPenalty commPenalty = instance.getCommPenalty();
                            ctx.startTagAttributes(0, "CommPenalty");
                            CommPenalty.JiBX_binding_FlightPriceRS_marshalAttr_1_0(commPenalty, ctx);
                            ctx.closeStartEmpty();
                        }
                        if (instance.getValueOfOldTicket() != null) {
                            ValueOfOldTicket valueOfOldTicket = instance.getValueOfOldTicket();
                            ctx.startTagAttributes(0, "ValueOfOldTicket");
                            ValueOfOldTicket.JiBX_binding_FlightPriceRS_marshalAttr_1_0(valueOfOldTicket, ctx);
                            ctx.closeStartEmpty();
                        }

                        ctx.popObject();
                    }

                    /**
                     * Дополнительная информация о взимаемых сборах или штрафных санкциях.
                     */
                    public static class Penalty implements Serializable {

                        /**
                         * Taxes is optional child content; Total and Amount are attributes of the
                         * Penalty element.
                         */
                        private Taxes taxes;
                        private BigInteger total;
                        private BigInteger amount;

                        public Taxes getTaxes() {
                            return taxes;
                        }

                        public void setTaxes(Taxes taxes) {
                            this.taxes = taxes;
                        }

                        public BigInteger getTotal() {
                            return total;
                        }

                        public void setTotal(BigInteger total) {
                            this.total = total;
                        }

                        public BigInteger getAmount() {
                            return amount;
                        }

                        public void setAmount(BigInteger amount) {
                            this.amount = amount;
                        }

                        public static Penalty JiBX_binding_FlightPriceRS_newinstance_1_0(Penalty instance, UnmarshallingContext ctx) throws JiBXException {
                            if (instance == null) {
                                instance = new Penalty();
                            }
                            return instance;
                        }

                        /**
                         * Both attributes are read with the two-argument attributeText, so JiBX
                         * treats them as required and throws when either is missing; BigInteger
                         * also throws NumberFormatException on text that is not a whole number,
                         * such as "10.50".
                         */
                        public static Penalty JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Penalty instance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            String text = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
                            // The null check guards only the trim result; for a required attribute
                            // it serves just as a fallback.
                            instance.setTotal(null == text ? null : new BigInteger(text));
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                            instance.setAmount(null == text ? null : new BigInteger(text));
                            ctx.popObject();
                            return instance;
                        }

                        public static Penalty JiBX_binding_FlightPriceRS_unmarshal_1_0(Penalty instance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            Taxes taxes;
                            // Taxes is optional: when its element is not next, the field is set to
                            // null even if the reused instance held a value.
                            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").isPresent(ctx)) {
                                taxes = null;
                            } else {
                                Taxes currentTaxes = instance.getTaxes();
                                taxes = (Taxes)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").unmarshal(currentTaxes, ctx);
                            }
                            instance.setTaxes(taxes);
                            ctx.popObject();
                            return instance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Penalty instance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // Total and Amount are written unconditionally, so both must be
                            // non-null before marshalling or toString throws a
                            // NullPointerException; this matches the unmarshaller treating them as
                            // required.
                            ctx.attribute(0, "Total", instance.getTotal().toString()).attribute(0, "Amount", instance.getAmount().toString());
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Penalty instance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            if (instance.getTaxes() != null) {
                                Taxes taxes = instance.getTaxes();
                                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").marshal(taxes, ctx);
                            }

                            ctx.popObject();
                        }
                    }

                    /**
                     * Информация о коммиссионных штрафах.
                     */
                    public static class CommPenalty implements Serializable {

                        /**
                         * Amount is an optional attribute; null means the attribute was absent.
                         */
                        private BigInteger amount;

                        public BigInteger getAmount() {
                            return amount;
                        }

                        public void setAmount(BigInteger amount) {
                            this.amount = amount;
                        }

                        public static CommPenalty JiBX_binding_FlightPriceRS_newinstance_1_0(CommPenalty instance, UnmarshallingContext ctx) throws JiBXException {
                            if (instance == null) {
                                instance = new CommPenalty();
                            }
                            return instance;
                        }

                        public static CommPenalty JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(CommPenalty instance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            // The three-argument attributeText returns the given default, null
                            // here, when the attribute is missing, so absence yields a null amount
                            // instead of an error.
                            String text = WhitespaceConversions.trim(ctx.attributeText(null, "Amount", null));
                            instance.setAmount(null == text ? null : new BigInteger(text));
                            ctx.popObject();
                            return instance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(CommPenalty instance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // Omitting a null amount keeps the written element readable by the
                            // optional-attribute unmarshaller above.
                            if (instance.getAmount() != null) {
                                ctx.attribute(0, "Amount", instance.getAmount().toString());
                            }

                            ctx.popObject();
                        }
                    }

                    /**
                     * Содержит информацию о выкупной стоимости авиабилета.
                     */
                    public static class ValueOfOldTicket implements Serializable {

                        /**
                         * Сумма.
                         */
                        private BigInteger amount;
                        /**
                         * The three forfeit amounts are kept as separate optional values; the code
                         * does not check that the total equals fare plus tax.
                         */
                        private BigInteger forfeitFareAmount;
                        /**
                         * Размер  налогов
                         */
                        private BigInteger forfeitTaxAmount;
                        /**
                         * Общая выкупная стоимость
                         */
                        private BigInteger forfeitTotalAmount;
                        /**
                         * The Allow* flags are stored as the raw attribute text with no trimming
                         * or parsing, so values such as "true" and " true" stay distinct.
                         */
                        private String allowPenaltyInResidualFare;
                        private String allowPenaltyInResidualTaxes;
                        private String allowForfeitBSPExchange;
                        private String allowResidualTaxesInADCTaxes;
                        private String allowHigherTaxesInResidual;

                        public BigInteger getAmount() {
                            return amount;
                        }

                        public void setAmount(BigInteger amount) {
                            this.amount = amount;
                        }

                        public BigInteger getForfeitFareAmount() {
                            return forfeitFareAmount;
                        }

                        public void setForfeitFareAmount(BigInteger forfeitFareAmount) {
                            this.forfeitFareAmount = forfeitFareAmount;
                        }

                        public BigInteger getForfeitTaxAmount() {
                            return forfeitTaxAmount;
                        }

                        public void setForfeitTaxAmount(BigInteger forfeitTaxAmount) {
                            this.forfeitTaxAmount = forfeitTaxAmount;
                        }

                        public BigInteger getForfeitTotalAmount() {
                            return forfeitTotalAmount;
                        }

                        public void setForfeitTotalAmount(BigInteger forfeitTotalAmount) {
                            this.forfeitTotalAmount = forfeitTotalAmount;
                        }

                        public String getAllowPenaltyInResidualFare() {
                            return allowPenaltyInResidualFare;
                        }

                        public void setAllowPenaltyInResidualFare(String allowPenaltyInResidualFare) {
                            this.allowPenaltyInResidualFare = allowPenaltyInResidualFare;
                        }

                        public String getAllowPenaltyInResidualTaxes() {
                            return allowPenaltyInResidualTaxes;
                        }

                        public void setAllowPenaltyInResidualTaxes(String allowPenaltyInResidualTaxes) {
                            this.allowPenaltyInResidualTaxes = allowPenaltyInResidualTaxes;
                        }

                        public String getAllowForfeitBSPExchange() {
                            return allowForfeitBSPExchange;
                        }

                        public void setAllowForfeitBSPExchange(String allowForfeitBSPExchange) {
                            this.allowForfeitBSPExchange = allowForfeitBSPExchange;
                        }

                        public String getAllowResidualTaxesInADCTaxes() {
                            return allowResidualTaxesInADCTaxes;
                        }

                        public void setAllowResidualTaxesInADCTaxes(String allowResidualTaxesInADCTaxes) {
                            this.allowResidualTaxesInADCTaxes = allowResidualTaxesInADCTaxes;
                        }

                        public String getAllowHigherTaxesInResidual() {
                            return allowHigherTaxesInResidual;
                        }

                        public void setAllowHigherTaxesInResidual(String allowHigherTaxesInResidual) {
                            this.allowHigherTaxesInResidual = allowHigherTaxesInResidual;
                        }

                        public static ValueOfOldTicket JiBX_binding_FlightPriceRS_newinstance_1_0(ValueOfOldTicket instance, UnmarshallingContext ctx) throws JiBXException {
                            if (instance == null) {
                                instance = new ValueOfOldTicket();
                            }

                            return instance;
                        }

                        /**
                         * Every attribute here is optional and defaults to null. The numeric ones
                         * are trimmed before BigInteger parsing, so " 25 " reads as 25, while a
                         * fractional value such as "25.00" throws NumberFormatException.
                         */
                        public static ValueOfOldTicket JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ValueOfOldTicket instance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            String text = WhitespaceConversions.trim(ctx.attributeText(null, "Amount", null));
                            instance.setAmount(null == text ? null : new BigInteger(text));
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "ForfeitFareAmount", null));
                            instance.setForfeitFareAmount(null == text ? null : new BigInteger(text));
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "ForfeitTaxAmount", null));
                            instance.setForfeitTaxAmount(null == text ? null : new BigInteger(text));
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "ForfeitTotalAmount", null));
                            instance.setForfeitTotalAmount(null == text ? null : new BigInteger(text));
                            // The flag strings skip WhitespaceConversions.trim, unlike the amounts
                            // above, so surrounding whitespace is kept exactly as received.
                            instance.setAllowPenaltyInResidualFare(ctx.attributeText(null, "AllowPenaltyInResidualFare", null));
                            instance.setAllowPenaltyInResidualTaxes(ctx.attributeText(null, "AllowPenaltyInResidualTaxes", null));
                            instance.setAllowForfeitBSPExchange(ctx.attributeText(null, "AllowForfeitBSPExchange", null));
                            instance.setAllowResidualTaxesInADCTaxes(ctx.attributeText(null, "AllowResidualTaxesInADCTaxes", null));
                            instance.setAllowHigherTaxesInResidual(ctx.attributeText(null, "AllowHigherTaxesInResidual", null));
                            ctx.popObject();
                            return instance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ValueOfOldTicket instance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // attribute returns the context, which is carried forward so the calls
                            // can chain while each null attribute is skipped independently.
                            MarshallingContext context = ctx;
                            // Only non-null fields are written, so a fully empty ValueOfOldTicket
                            // produces a bare self-closing element that still reads back as a
                            // present object with all fields null.
                            if (instance.getAmount() != null) {
                                context = context.attribute(0, "Amount", instance.getAmount().toString());
                            }

                            if (instance.getForfeitFareAmount() != null) {
                                context = context.attribute(0, "ForfeitFareAmount", instance.getForfeitFareAmount().toString());
                            }

                            if (instance.getForfeitTaxAmount() != null) {
                                context = context.attribute(0, "ForfeitTaxAmount", instance.getForfeitTaxAmount().toString());
                            }

                            if (instance.getForfeitTotalAmount() != null) {
                                context = context.attribute(0, "ForfeitTotalAmount", instance.getForfeitTotalAmount().toString());
                            }

                            if (instance.getAllowPenaltyInResidualFare() != null) {
                                context = context.attribute(0, "AllowPenaltyInResidualFare", instance.getAllowPenaltyInResidualFare());
                            }

                            if (instance.getAllowPenaltyInResidualTaxes() != null) {
                                context = context.attribute(0, "AllowPenaltyInResidualTaxes", instance.getAllowPenaltyInResidualTaxes());
                            }

                            if (instance.getAllowForfeitBSPExchange() != null) {
                                context = context.attribute(0, "AllowForfeitBSPExchange", instance.getAllowForfeitBSPExchange());
                            }

                            if (instance.getAllowResidualTaxesInADCTaxes() != null) {
                                context = context.attribute(0, "AllowResidualTaxesInADCTaxes", instance.getAllowResidualTaxesInADCTaxes());
                            }

                            if (instance.getAllowHigherTaxesInResidual() != null) {
                                // Last attribute in the chain, so its return value is not kept.
                                context.attribute(0, "AllowHigherTaxesInResidual", instance.getAllowHigherTaxesInResidual());
                            }

                            ctx.popObject();
                        }
                    }
                }
            }
        }
    }
}
