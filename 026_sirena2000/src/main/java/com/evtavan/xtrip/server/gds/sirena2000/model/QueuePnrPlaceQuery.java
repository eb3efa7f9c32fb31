/*
 * Query model, a subclass of AbstractSirenaQuery, that XStream writes as a queue_pnr_place
 * element. The num, regnum and their_regnum fields become plain string child elements, and a
 * nested request_params element carries a seance value. There is no logic beyond getters and
 * setters, and any field left null is left out of the XML that XStream writes.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("queue_pnr_place")
public class QueuePnrPlaceQuery  extends AbstractSirenaQuery{

    @XStreamAlias("num")
    private String num;


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    @XStreamAlias("regnum")
    private String regnum;

    public String getRegnum() {
        return regnum;
    }

    public void setRegnum(String regnum) {
        this.regnum = regnum;
    }

    @XStreamAlias("their_regnum")
    private String theirRegnum;

    public String getTheirRegnum() {
        return theirRegnum;
    }

    public void setTheirRegnum(String theirRegnum) {
        this.theirRegnum = theirRegnum;
    }


    /**
     * Holds the request_params child as its own static class, so seance is written one level
     * deeper than num and regnum.
     */
    public static class RequestParams {
        @XStreamAlias("seance")
        private String seance;

        public String getSeance() {
            return seance;
        }

        public void setSeance(String seance) {
            this.seance = seance;
        }
    }

    @XStreamAlias("request_params")
    private RequestParams requestParams;

    public RequestParams getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(RequestParams requestParams) {
        this.requestParams = requestParams;
    }
}
