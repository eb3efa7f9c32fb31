/*
 * Maps the order query to XML for XStream: the class is written as an order element, holding its
 * inherited fields plus two optional blocks, request_params and answer_params, each a group of
 * flags. Callers build an OrderQuery, attach the blocks they need through the setters, and hand it
 * to an XStream instance that knows these annotations. Every flag is a boxed Boolean, so a flag
 * left null is not written at all, which differs from sending false.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Query order: a PNR read by its regnum and surname, with the parts of it the answer shows.
 */
@XStreamAlias("order")
public class OrderQuery extends AbstractRegnumSurnameQuery {

    /**
     * Flags of the request_params block; if the block is set but prevPricingParams is null, an
     * empty request_params element is written.
     */
    public static class RequestParams {

        @XStreamAlias("prev_pricing_params")
        private Boolean prevPricingParams;

        public Boolean getPrevPricingParams() {
            return prevPricingParams;
        }

        public void setPrevPricingParams(Boolean value) {
            prevPricingParams = value;
        }
    }

    /**
     * Flags of the answer_params block; each field becomes a child element under its alias, and a
     * null field leaves its element out.
     */
    public static class AnswerParams {

        @XStreamAlias("tickinfo")
        private Boolean tickinfo;
        @XStreamAlias("show_actions")
        private Boolean showActions;
        @XStreamAlias("add_common_status")
        private Boolean addCommonStatus;
        @XStreamAlias("add_ssr")
        private Boolean addSsr;
        @XStreamAlias("show_ersp")
        private Boolean showErsp;
        @XStreamAlias("show_svc")
        private Boolean showSvc;

        public Boolean getTickinfo() {
            return tickinfo;
        }

        public void setTickinfo(Boolean value) {
            tickinfo = value;
        }

        public Boolean getShowActions() {
            return showActions;
        }

        public void setShowActions(Boolean value) {
            showActions = value;
        }

        public Boolean getAddCommonStatus() {
            return addCommonStatus;
        }

        public void setAddCommonStatus(Boolean value) {
            addCommonStatus = value;
        }

        public Boolean getAddSsr() {
            return addSsr;
        }

        public void setAddSsr(Boolean value) {
            addSsr = value;
        }

        public Boolean getShowErsp() {
            return showErsp;
        }

        public void setShowErsp(Boolean value) {
            showErsp = value;
        }

        public Boolean getShowSvc() {
            return showSvc;
        }

        public void setShowSvc(Boolean value) {
            showSvc = value;
        }
    }

    /**
     * Null leaves out the whole request_params element, while a set but empty RequestParams still
     * writes an empty one.
     */
    @XStreamAlias("request_params")
    private RequestParams requestParams;
    @XStreamAlias("answer_params")
    private AnswerParams answerParams;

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
