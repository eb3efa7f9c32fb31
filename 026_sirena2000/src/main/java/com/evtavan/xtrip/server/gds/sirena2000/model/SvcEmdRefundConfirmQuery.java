/*
 * Query model written as an svc_emd_refund_confirm element that keeps all it inherits from
 * SvcEmdRefundQuery and adds a cost child holding an amount and its currency.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

@XStreamAlias("svc_emd_refund_confirm")
public class SvcEmdRefundConfirmQuery extends SvcEmdRefundQuery {

    /**
     * ToAttributedValueConverter writes value as the element text and curr as an attribute, so
     * value "1500" with curr "RUB" becomes a cost element with curr attribute RUB and text 1500;
     * neither value is checked as a number or currency.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
    public static class Cost {
        private String value;
        @XStreamAlias("curr")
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

        public void setCurr(String curr) {
            this.curr = curr;
        }
    }

    @XStreamAlias("cost")
    private Cost cost;

    public Cost getCost() {
        return cost;
    }

    public void setCost(Cost cost) {
        this.cost = cost;
    }

}
