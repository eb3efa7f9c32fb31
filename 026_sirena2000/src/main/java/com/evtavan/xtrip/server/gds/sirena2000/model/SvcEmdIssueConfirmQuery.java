/*
 * Takes every field of the svc_emd_issue_query request through inheritance and adds a cost
 * element. XStream writes the message under the svc_emd_issue_confirm name from this class's
 * alias.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Query svc_emd_issue_confirm: the EMDs of additional services issued, paid by the document for the
 * cost given.
 */
@XStreamAlias("svc_emd_issue_confirm")
public class SvcEmdIssueConfirmQuery extends SvcEmdIssueQueryQuery {

    public static class Cost {

        /**
         * Amount and currency are both attributes of cost and plain strings, so the amount goes
         * out in whatever text form the caller sets.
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

    @XStreamAlias("cost")
    private Cost cost;

    public Cost getCost() {
        return cost;
    }

    public void setCost(Cost value) {
        cost = value;
    }
}
