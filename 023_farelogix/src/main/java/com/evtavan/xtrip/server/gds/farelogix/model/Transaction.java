/*
 * Describes the transaction envelope that XStream writes as a t:Transaction element: a fixed
 * namespace attribute, then a control block with identity credentials, agent, trace id and script.
 * Callers build it by passing a TransactionControl to setTc and filling that object's nested
 * parts. Every value is a plain field with a getter and setter, and no method here checks or
 * derives anything.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("t:Transaction")
public class Transaction {

    /**
     * Written as the xmlns:t attribute, which binds the t prefix used in the root element name;
     * the field is final and has no setter, so every instance carries the same value.
     */
    @XStreamAlias("xmlns:t")
    @XStreamAsAttribute
    private final String xmlns = "xxs";

    /**
     * Has no alias, so the child element takes the field name tc; the same holds for iden, agent
     * and script inside TransactionControl.
     */
    private TransactionControl tc;

    public TransactionControl getTc() {
        return tc;
    }

    public void setTc(TransactionControl tc) {
        this.tc = tc;
    }

    public static class TransactionControl {
        private Iden iden;
        private Agent agent;
        /**
         * Serialized as an element named trace, not traceId.
         */
        @XStreamAlias("trace")
        private String traceId;
        private Script script;

        public Iden getIden() {
            return iden;
        }

        public void setIden(Iden iden) {
            this.iden = iden;
        }

        public Agent getAgent() {
            return agent;
        }

        public void setAgent(Agent agent) {
            this.agent = agent;
        }

        public String getTraceId() {
            return traceId;
        }

        public void setTraceId(String traceId) {
            this.traceId = traceId;
        }

        public Script getScript() {
            return script;
        }

        public void setScript(Script script) {
            this.script = script;
        }
    }

    /**
     * Every field here is an attribute of the iden element under a short name, so iden has no
     * child elements or text; for example, systemIdentity is written as u and pcc as pseudocity.
     */
    public static class Iden{
        @XStreamAlias("u")
        @XStreamAsAttribute
        private String systemIdentity;
        @XStreamAlias("p")
        @XStreamAsAttribute
        private String systemPassword;
        @XStreamAsAttribute
        @XStreamAlias("pseudocity")
        private String pcc;
        @XStreamAsAttribute
        @XStreamAlias("agt")
        private String agent;
        @XStreamAsAttribute
        @XStreamAlias("agtpwd")
        private String agentPassword;
        @XStreamAsAttribute
        @XStreamAlias("agtrole")
        private String agentRole;
        @XStreamAsAttribute
        @XStreamAlias("agy")
        private String agencyCode;

        public String getSystemIdentity() {
            return systemIdentity;
        }

        public void setSystemIdentity(String systemIdentity) {
            this.systemIdentity = systemIdentity;
        }

        public String getSystemPassword() {
            return systemPassword;
        }

        public void setSystemPassword(String systemPassword) {
            this.systemPassword = systemPassword;
        }

        public String getPcc() {
            return pcc;
        }

        public void setPcc(String pcc) {
            this.pcc = pcc;
        }

        public String getAgent() {
            return agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public String getAgentPassword() {
            return agentPassword;
        }

        public void setAgentPassword(String agentPassword) {
            this.agentPassword = agentPassword;
        }

        public String getAgentRole() {
            return agentRole;
        }

        public void setAgentRole(String agentRole) {
            this.agentRole = agentRole;
        }

        public String getAgencyCode() {
            return agencyCode;
        }

        public void setAgencyCode(String agencyCode) {
            this.agencyCode = agencyCode;
        }
    }

    /**
     * Holds only a user attribute, which is written under its field name because it has no alias.
     */
    public static class Agent{
        @XStreamAsAttribute
        private String user;

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }

    /**
     * Both fields become attributes of the script element, named engine and name after the fields.
     */
    public static class Script {
        @XStreamAsAttribute
        private String engine;
        @XStreamAsAttribute
        private String name;

        public String getEngine() {
            return engine;
        }

        public void setEngine(String engine) {
            this.engine = engine;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
