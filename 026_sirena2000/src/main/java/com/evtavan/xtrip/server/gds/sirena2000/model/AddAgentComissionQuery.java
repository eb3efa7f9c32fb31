/*
 * Models the add_agent_comission query, which XStream writes as an add_agent_comission element
 * holding the PNR fields of its base class plus one agent_comission element.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * Query add_agent_comission: the agent's commission of a PNR, a percent or a sum in a currency.
 */
@XStreamAlias("add_agent_comission")
public class AddAgentComissionQuery extends AbstractRegnumSurnameQuery {

    @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
    public static class AgentComission {

        private String value;
        @XStreamAlias("type")
        private String type;
        @XStreamAlias("curr")
        private String curr;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String value) {
            type = value;
        }

        public String getCurr() {
            return curr;
        }

        public void setCurr(String value) {
            curr = value;
        }
    }

    /**
     * When left null, the agent_comission element is not written at all.
     */
    @XStreamAlias("agent_comission")
    private AgentComission agentComission;

    public AgentComission getAgentComission() {
        return agentComission;
    }

    public void setAgentComission(AgentComission value) {
        agentComission = value;
    }
}
