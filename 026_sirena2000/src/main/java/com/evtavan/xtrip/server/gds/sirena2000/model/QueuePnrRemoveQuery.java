/*
 * Query model that XStream writes as a queue_pnr_remove element, with the same shape as
 * QueuePnrPlaceQuery: string children num, regnum and their_regnum, plus request_params holding
 * seance. Only the root element name differs, so both can be filled the same way, and null fields
 * are omitted from the written XML.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("queue_pnr_remove")
public class QueuePnrRemoveQuery  extends AbstractSirenaQuery{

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
     * A nested class of its own rather than a shared one, so changing
     * QueuePnrPlaceQuery.RequestParams leaves the request_params written here untouched.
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
