/*
 * Request named get_company_routes with a company text element and an optional answer_params block
 * whose only content is a lang element.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("get_company_routes")
public class GetCompanyRoutesQuery extends AbstractSirenaQuery {

    @XStreamAlias("company")
    private String company;
    @XStreamAlias("answer_params")
    private AnswerParams answerParams;

    public static class AnswerParams {
        /**
         * XStream reads and writes this field directly by reflection, so it maps to a lang element
         * under answer_params even though it has no getter or setter.
         */
        @XStreamAlias("lang")
        private String lang;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public AnswerParams getAnswerParams() {
        return answerParams;
    }

    public void setAnswerParams(AnswerParams answerParams) {
        this.answerParams = answerParams;
    }
}
