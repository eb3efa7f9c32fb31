/*
 * Carries the inputs of a product exchange or refund as a serializable value: the agent and
 * operation date, used and added fares in base and equivalent form, taxes, penalty, segment
 * descriptions, EMDs and an MCO category. Scalar fields have setters and start null or false. The
 * two tax lists, the segment set and the EMD list are final, start empty and are returned live, so
 * callers add to them. The nested EMD class holds one EMD's number, category and amounts.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * How a product is exchanged or refunded: the agent and the date of the operation, the fares used
 * and added, taxes, penalty, the segments kept, the EMDs made, the MCO category and whether it is
 * forced.
 */
public class ProductExchangeRefundProperties implements Serializable {

    private static final long serialVersionUID = 243881820039144353L;

    private EntityReference<Person> agent;
    private Date operationDate;
    /**
     * Fares come as base and equivalent pairs, one pair for the amount used and one for the
     * addition; nothing here computes one from another.
     */
    private BigDecimal usedBaseFare;
    private BigDecimal usedEquivFare;
    private BigDecimal baseFareAddition;
    private BigDecimal equivFareAddition;
    /**
     * Taxes and added taxes are separate lists of the same Tax type.
     */
    private final List<Tax> taxes = new ArrayList<>();
    private final List<Tax> taxesAddition = new ArrayList<>();
    /**
     * Penalty is a plain BigDecimal, while an EMD's base amount is Money.
     */
    private BigDecimal penalty;
    /**
     * A LinkedHashSet, so a repeated description is kept once and iteration follows first
     * insertion.
     */
    private final Set<String> segmentDescriptions = new LinkedHashSet<>();
    private final List<ExchangeRefundEMD> emds = new ArrayList<>();
    /**
     * A single reference number for the whole operation, separate from the system number each EMD
     * in the list carries.
     */
    private String emdReferenceNumber;
    private MCOCategory mcoCategory;
    /**
     * Forced defaults to false, so an unset flag means the operation is not forced.
     */
    private boolean forced;

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    public BigDecimal getUsedBaseFare() {
        return usedBaseFare;
    }

    public void setUsedBaseFare(BigDecimal value) {
        usedBaseFare = value;
    }

    public BigDecimal getUsedEquivFare() {
        return usedEquivFare;
    }

    public void setUsedEquivFare(BigDecimal value) {
        usedEquivFare = value;
    }

    public BigDecimal getBaseFareAddition() {
        return baseFareAddition;
    }

    public void setBaseFareAddition(BigDecimal value) {
        baseFareAddition = value;
    }

    public BigDecimal getEquivFareAddition() {
        return equivFareAddition;
    }

    public void setEquivFareAddition(BigDecimal value) {
        equivFareAddition = value;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public List<Tax> getTaxesAddition() {
        return taxesAddition;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public Set<String> getSegmentDescriptions() {
        return segmentDescriptions;
    }

    public List<ExchangeRefundEMD> getEmds() {
        return emds;
    }

    public String getEmdReferenceNumber() {
        return emdReferenceNumber;
    }

    public void setEmdReferenceNumber(String value) {
        emdReferenceNumber = value;
    }

    public MCOCategory getMcoCategory() {
        return mcoCategory;
    }

    public void setMcoCategory(MCOCategory value) {
        mcoCategory = value;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean value) {
        forced = value;
    }

    /**
     * An EMD the exchange or refund makes: its number, MCO category and amount (in the base
     * currency, or the equivalent).
     */
    public static class ExchangeRefundEMD implements Serializable {

        /**
         * Fixed so serialized EMD entries stay readable; it is separate from the outer class's own
         * id.
         */
        private static final long serialVersionUID = 256962189381773326L;

        private String systemNumber;
        private MCOCategory category;
        /**
         * The base amount uses the Money type, while the equivalent is a bare BigDecimal.
         */
        private Money baseAmount;
        private BigDecimal equivAmount;

        public String getSystemNumber() {
            return systemNumber;
        }

        public void setSystemNumber(String value) {
            systemNumber = value;
        }

        public MCOCategory getCategory() {
            return category;
        }

        public void setCategory(MCOCategory value) {
            category = value;
        }

        public Money getBaseAmount() {
            return baseAmount;
        }

        public void setBaseAmount(Money value) {
            baseAmount = value;
        }

        public BigDecimal getEquivAmount() {
            return equivAmount;
        }

        public void setEquivAmount(BigDecimal value) {
            equivAmount = value;
        }
    }
}
