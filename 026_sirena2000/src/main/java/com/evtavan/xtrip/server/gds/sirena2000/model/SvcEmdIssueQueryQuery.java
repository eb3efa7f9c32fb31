/*
 * Models the svc_emd_issue_query request as a regnum element, a repeated svc element per service
 * and a paydoc element describing the payment. SvcEmdIssueConfirmQuery extends this class, so any
 * field added, renamed or re-aliased here changes both messages. All values are strings or nested
 * objects mapped by XStream annotations, and none is checked before sending.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Query svc_emd_issue_query: the cost of the EMDs of additional services of a PNR paid by the given
 * document.
 */
@XStreamAlias("svc_emd_issue_query")
public class SvcEmdIssueQueryQuery extends AbstractSirenaQuery {

    /**
     * Each of the six fields becomes its own child element of paydoc, sent as text. Which of them
     * must be filled is not enforced here, and null ones are not written.
     */
    public static class Paydoc {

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

    @XStreamAlias("regnum")
    private Regnum regnum;
    /**
     * Implicit: each Svc is written as an svc element directly inside the query, with no list
     * wrapper. The list starts empty for objects created with new.
     */
    @XStreamImplicit(itemFieldName = "svc")
    private List<Svc> svc = new ArrayList<>();
    @XStreamAlias("paydoc")
    private Paydoc paydoc;

    public Regnum getRegnum() {
        return regnum;
    }

    public void setRegnum(Regnum value) {
        regnum = value;
    }

    public List<Svc> getSvc() {
        return svc;
    }

    public void setSvc(List<Svc> value) {
        svc = value;
    }

    public Paydoc getPaydoc() {
        return paydoc;
    }

    public void setPaydoc(Paydoc value) {
        paydoc = value;
    }
}
