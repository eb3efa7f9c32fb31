/*
 * Query model that XStream writes as a queue_show element, holding a num child and a
 * request_params child with show_all and seance, over AbstractSirenaQuery with plain getters and
 * setters.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("queue_show")
public class QueueShowQuery extends AbstractSirenaQuery{


    @XStreamAlias("num")
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    public static class RequestParams {
        /**
         * A boxed Boolean, so leaving it null omits show_all entirely instead of always sending
         * true or false.
         */
        @XStreamAlias("show_all")
        private Boolean showAll;
        @XStreamAlias("seance")
        private String seance;

        public Boolean getShowAll() {
            return showAll;
        }

        public void setShowAll(Boolean showAll) {
            this.showAll = showAll;
        }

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
