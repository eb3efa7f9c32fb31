/*
 * Maps the payment_ext_auth answer that XStream reads back: the root element fills the inherited
 * answer fields plus a pnr, any number of tickinfo elements, an optional agent_comission block and
 * two text elements, cost and ok. Tickets and commissions are repeated elements with no list
 * element around them, so their lists hold them in the order they appear. A field stays null when
 * its element is missing from the answer.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of payment_ext_auth: the PNR and the tickets issued, the agent's commission of each
 * ticket, the cost to refund, and ok when the action was done.
 */
@XStreamAlias("payment_ext_auth")
public class PaymentExtAuthAnswer extends AbstractSirenaAnswer {

    /**
     * Wraps the agent_comission element; the comission children written directly inside it fill
     * the list.
     */
    public static class AgentComission {

        /**
         * One comission element whose ticknum, percent and sum are attributes, kept as raw strings
         * with no parsing or range check.
         */
        public static class Comission {

            @XStreamAlias("ticknum")
            @XStreamAsAttribute
            private String ticknum;
            @XStreamAlias("percent")
            @XStreamAsAttribute
            private String percent;
            @XStreamAlias("sum")
            @XStreamAsAttribute
            private String sum;

            public String getTicknum() {
                return ticknum;
            }

            public void setTicknum(String value) {
                ticknum = value;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String value) {
                percent = value;
            }

            public String getSum() {
                return sum;
            }

            public void setSum(String value) {
                sum = value;
            }
        }

        @XStreamImplicit(itemFieldName = "comission")
        private List<Comission> comissions = new ArrayList<>();

        public List<Comission> getComissions() {
            return comissions;
        }

        public void setComissions(List<Comission> value) {
            comissions = value;
        }
    }

    @XStreamAlias("pnr")
    private Pnr pnr;
    /**
     * Implicit list: each tickinfo child of the root is added here, with no enclosing element.
     */
    @XStreamImplicit(itemFieldName = "tickinfo")
    private List<Tickinfo> tickinfos = new ArrayList<>();
    @XStreamAlias("agent_comission")
    private AgentComission agentComission;
    /**
     * Read as the element's plain text, unlike the query side's Cost, which carries value and curr
     * as attributes.
     */
    @XStreamAlias("cost")
    private String cost;
    @XStreamAlias("ok")
    private String ok;

    public Pnr getPnr() {
        return pnr;
    }

    public void setPnr(Pnr value) {
        pnr = value;
    }

    public List<Tickinfo> getTickinfos() {
        return tickinfos;
    }

    public void setTickinfos(List<Tickinfo> value) {
        tickinfos = value;
    }

    public AgentComission getAgentComission() {
        return agentComission;
    }

    public void setAgentComission(AgentComission value) {
        agentComission = value;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String value) {
        cost = value;
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String value) {
        ok = value;
    }
}
