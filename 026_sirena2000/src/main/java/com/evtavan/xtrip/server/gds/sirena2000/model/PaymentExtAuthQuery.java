/*
 * Maps the payment_ext_auth query that XStream writes as a payment_ext_auth element. The caller
 * sets action and mode and, as the action needs, a paydoc, a cost and the optional request_params
 * and answer_params blocks; each nested class becomes one child element under its alias. Any field
 * left null, including the boxed Boolean flags, is left out of the XML, so a query carries only
 * what was set. Only Cost writes its fields as attributes; the other nested classes write theirs
 * as child elements.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Query payment_ext_auth: an action on the payment of a PNR (its regnum and surname) made outside
 * Sirena, e.g. its confirmation with the form of payment and the cost (tickets issued), or the
 * refund of its cost.
 */
@XStreamAlias("payment_ext_auth")
public class PaymentExtAuthQuery extends AbstractRegnumSurnameQuery {

    /**
     * The document the PNR is paid by: the form of payment and, for a card, its type, number,
     * expiry, holder and authorization code.
     */
    public static class Paydoc {

        /**
         * All card and payment fields are strings passed through as given; nothing here checks
         * their format or length.
         */
        @XStreamAlias("formpay")
        private String formpay;
        @XStreamAlias("type")
        private String type;
        @XStreamAlias("num")
        private String num;
        @XStreamAlias("exp_date")
        private String expDate;
        @XStreamAlias("holder")
        private String holder;
        @XStreamAlias("auth_code")
        private String authCode;

        public String getFormpay() {
            return formpay;
        }

        public void setFormpay(String value) {
            formpay = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String value) {
            type = value;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String value) {
            num = value;
        }

        public String getExpDate() {
            return expDate;
        }

        public void setExpDate(String value) {
            expDate = value;
        }

        public String getHolder() {
            return holder;
        }

        public void setHolder(String value) {
            holder = value;
        }

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String value) {
            authCode = value;
        }
    }

    /**
     * The amount paid or refunded, in Sirena's currency code.
     */
    public static class Cost {

        /**
         * Written as attributes, so a Cost becomes one empty cost element with value and curr on
         * it; a null attribute is left off.
         */
        @XStreamAlias("value")
        @XStreamAsAttribute
        private String value;
        @XStreamAlias("curr")
        @XStreamAsAttribute
        private String curr;

        public String getValue() {
            return value;
        }

        /**
         * The parameter shadows the field, hence the this qualifier.
         */
        public void setValue(String value) {
            this.value = value;
        }

        public String getCurr() {
            return curr;
        }

        public void setCurr(String value) {
            curr = value;
        }
    }

    /**
     * Optional flags of request_params; pretend and returnSeats are boxed so that null means the
     * element is not sent, while tickSer and receiptLang are free text.
     */
    public static class RequestParams {

        @XStreamAlias("pretend")
        private Boolean pretend;
        @XStreamAlias("tick_ser")
        private String tickSer;
        @XStreamAlias("return_seats")
        private Boolean returnSeats;
        @XStreamAlias("receipt_lang")
        private String receiptLang;

        public Boolean getPretend() {
            return pretend;
        }

        public void setPretend(Boolean value) {
            pretend = value;
        }

        public String getTickSer() {
            return tickSer;
        }

        public void setTickSer(String value) {
            tickSer = value;
        }

        public Boolean getReturnSeats() {
            return returnSeats;
        }

        public void setReturnSeats(Boolean value) {
            returnSeats = value;
        }

        public String getReceiptLang() {
            return receiptLang;
        }

        public void setReceiptLang(String value) {
            receiptLang = value;
        }
    }

    /**
     * Optional flags of answer_params; with both left null, the block is written empty when it is
     * set at all.
     */
    public static class AnswerParams {

        @XStreamAlias("show_price_details")
        private Boolean showPriceDetails;
        @XStreamAlias("return_receipt")
        private Boolean returnReceipt;

        public Boolean getShowPriceDetails() {
            return showPriceDetails;
        }

        public void setShowPriceDetails(Boolean value) {
            showPriceDetails = value;
        }

        public Boolean getReturnReceipt() {
            return returnReceipt;
        }

        public void setReturnReceipt(Boolean value) {
            returnReceipt = value;
        }
    }

    /**
     * Action and mode are free strings with no check here against any fixed set of values.
     */
    @XStreamAlias("action")
    private String action;
    @XStreamAlias("mode")
    private String mode;
    /**
     * Set only when a payment document is sent; null leaves the paydoc element out.
     */
    @XStreamAlias("paydoc")
    private Paydoc paydoc;
    /**
     * A Cost object, not a string: its amount and currency travel as attributes of one cost
     * element.
     */
    @XStreamAlias("cost")
    private Cost cost;
    @XStreamAlias("request_params")
    private RequestParams requestParams;
    @XStreamAlias("answer_params")
    private AnswerParams answerParams;

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        action = value;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String value) {
        mode = value;
    }

    public Paydoc getPaydoc() {
        return paydoc;
    }

    public void setPaydoc(Paydoc value) {
        paydoc = value;
    }

    public Cost getCost() {
        return cost;
    }

    public void setCost(Cost value) {
        cost = value;
    }

    public RequestParams getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(RequestParams value) {
        requestParams = value;
    }

    public AnswerParams getAnswerParams() {
        return answerParams;
    }

    public void setAnswerParams(AnswerParams value) {
        answerParams = value;
    }
}
