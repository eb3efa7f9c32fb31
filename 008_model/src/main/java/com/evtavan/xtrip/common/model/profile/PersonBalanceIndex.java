/*
 * Holds flattened balance and credit figures of a person for searching, identified by the uid
 * given to its only constructor. The values are plain fields with getters and setters; nothing
 * here computes one from another, and this class has no XML mapping. The Property enum names every
 * field by exactly its field name.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of Person.
 */
public class PersonBalanceIndex extends EntityIndex<Person> {

    private static final long serialVersionUID = -858960454684606801L;

    /**
     * The twelve constants match the twelve fields one for one, from agent to
     * parentOrganizationUids. Renaming a field without renaming its constant breaks that match.
     */
    public enum Property {
        agent, client, balanceAmount, availableAmount, unlimited, creditLimit, terminalCreditLimit, terminalCreditDateStart, terminalCreditDateEnd, restricted, employmentsUids, parentOrganizationUids
    }

    /**
     * agent and client accept a reference to any BaseProfile subtype, not only to a Person.
     */
    private EntityReference<? extends com.evtavan.xtrip.common.model.profile.BaseProfile> agent;
    private EntityReference<? extends com.evtavan.xtrip.common.model.profile.BaseProfile> client;
    /**
     * Amounts are BigDecimal and stay null until set; unlimited and restricted default to false.
     */
    private BigDecimal balanceAmount;
    private BigDecimal availableAmount;
    private boolean unlimited;
    private BigDecimal creditLimit;
    private BigDecimal terminalCreditLimit;
    private Date terminalCreditDateStart;
    private Date terminalCreditDateEnd;
    private boolean restricted;
    /**
     * Both uid lists are final, filled only through their getters, and hold plain uid strings
     * rather than entity references.
     */
    private final List<String> employmentsUids = new ArrayList<>();
    private final List<String> parentOrganizationUids = new ArrayList<>();

    /**
     * There is no no-argument constructor, so every index object must be given its uid when it is
     * created.
     */
    public PersonBalanceIndex(String uid) {
        super(uid);
    }

    public EntityReference<? extends com.evtavan.xtrip.common.model.profile.BaseProfile> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<? extends com.evtavan.xtrip.common.model.profile.BaseProfile> value) {
        agent = value;
    }

    public EntityReference<? extends com.evtavan.xtrip.common.model.profile.BaseProfile> getClient() {
        return client;
    }

    public void setClient(EntityReference<? extends com.evtavan.xtrip.common.model.profile.BaseProfile> value) {
        client = value;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal value) {
        balanceAmount = value;
    }

    public BigDecimal getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(BigDecimal value) {
        availableAmount = value;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public void setUnlimited(boolean value) {
        unlimited = value;
    }

    public BigDecimal getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(BigDecimal value) {
        creditLimit = value;
    }

    public BigDecimal getTerminalCreditLimit() {
        return terminalCreditLimit;
    }

    public void setTerminalCreditLimit(BigDecimal value) {
        terminalCreditLimit = value;
    }

    public Date getTerminalCreditDateStart() {
        return terminalCreditDateStart;
    }

    public void setTerminalCreditDateStart(Date value) {
        terminalCreditDateStart = value;
    }

    public Date getTerminalCreditDateEnd() {
        return terminalCreditDateEnd;
    }

    public void setTerminalCreditDateEnd(Date value) {
        terminalCreditDateEnd = value;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean value) {
        restricted = value;
    }

    public List<String> getEmploymentsUids() {
        return employmentsUids;
    }

    public List<String> getParentOrganizationUids() {
        return parentOrganizationUids;
    }
}
