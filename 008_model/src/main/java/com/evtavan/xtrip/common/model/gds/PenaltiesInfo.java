/*
 * Holds a fare's refund and exchange conditions as four parallel sets of nullable fields, one
 * value each for refund and exchange before and after departure, and carries them to and from an
 * XML element. The allowed flags, penalty amounts and fare percents have getters and setters. The
 * cat16 and conditions-apply flags have setters only and are otherwise read only by toXML. toXML
 * and fromXML call the base class first, then handle the twenty fields in the same order and under
 * the field names.
 */
package com.evtavan.xtrip.common.model.gds;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Refund and exchange conditions of a fare, before and after departure: whether they are
 * allowed, their penalty and the penalty as a percent of the fare, whether the fare's category 16
 * (penalties) rule was read and whether further conditions apply; a value not given is null.
 */
public class PenaltiesInfo extends BaseIdentity {

    /**
     * The cat16 and conditions-apply flags are set here but have no getters in this class.
     */
    private static final long serialVersionUID = 5209335766460512870L;

    /**
     * Boolean, not boolean: null means not given, which is distinct from false, so a caller must
     * check for null before unboxing or get a NullPointerException.
     */
    private Boolean refundableBeforeDeparture;
    private Boolean refundableAfterDeparture;
    private Boolean exchangableBeforeDeparture;
    private Boolean exchangableAfterDeparture;
    /**
     * Penalty amounts are held as Money. Nothing here relates an amount to the percent for the
     * same case, so either may be set without the other.
     */
    private Money refundBeforeDeparture;
    private Money refundAfterDeparture;
    private Money exchangeBeforeDeparture;
    private Money exchangeAfterDeparture;
    /**
     * Whole-number percents of the fare, nullable like the rest; no range is enforced, so any
     * Integer is stored as given.
     */
    private Integer refundBeforeDepartureFarePercent;
    private Integer refundAfterDepartureFarePercent;
    private Integer exchangeBeforeDepartureFarePercent;
    private Integer exchangeAfterDepartureFarePercent;
    /**
     * One flag per case from the category 16 rule, held separately from the overall refundable and
     * exchangable flags; nothing here makes them agree.
     */
    private Boolean cat16RefundableBefore;
    private Boolean cat16RefundableAfter;
    private Boolean cat16ExchangableBefore;
    private Boolean cat16ExchangableAfter;
    /**
     * One flag per case telling whether further conditions apply, independent of the allowed
     * flags.
     */
    private Boolean conditionsApplyRefundableBefore;
    private Boolean conditionsApplyRefundableAfter;
    private Boolean conditionsApplyExchangableBefore;
    private Boolean conditionsApplyExchangableAfter;

    public Boolean getRefundableBeforeDeparture() {
        return refundableBeforeDeparture;
    }

    /**
     * Any Boolean, null included, is stored as given; null sets the value back to not given.
     */
    public void setRefundableBeforeDeparture(Boolean value) {
        refundableBeforeDeparture = value;
    }

    public Boolean getRefundableAfterDeparture() {
        return refundableAfterDeparture;
    }

    public void setRefundableAfterDeparture(Boolean value) {
        refundableAfterDeparture = value;
    }

    public Boolean getExchangableBeforeDeparture() {
        return exchangableBeforeDeparture;
    }

    public void setExchangableBeforeDeparture(Boolean value) {
        exchangableBeforeDeparture = value;
    }

    public Boolean getExchangableAfterDeparture() {
        return exchangableAfterDeparture;
    }

    public void setExchangableAfterDeparture(Boolean value) {
        exchangableAfterDeparture = value;
    }

    public Money getRefundBeforeDeparture() {
        return refundBeforeDeparture;
    }

    public void setRefundBeforeDeparture(Money value) {
        refundBeforeDeparture = value;
    }

    public Money getRefundAfterDeparture() {
        return refundAfterDeparture;
    }

    public void setRefundAfterDeparture(Money value) {
        refundAfterDeparture = value;
    }

    public Money getExchangeBeforeDeparture() {
        return exchangeBeforeDeparture;
    }

    public void setExchangeBeforeDeparture(Money value) {
        exchangeBeforeDeparture = value;
    }

    public Money getExchangeAfterDeparture() {
        return exchangeAfterDeparture;
    }

    public void setExchangeAfterDeparture(Money value) {
        exchangeAfterDeparture = value;
    }

    public Integer getRefundBeforeDepartureFarePercent() {
        return refundBeforeDepartureFarePercent;
    }

    /**
     * There is no check on sign or size, so a negative value or one above 100 is stored as it is.
     */
    public void setRefundBeforeDepartureFarePercent(Integer value) {
        refundBeforeDepartureFarePercent = value;
    }

    public Integer getRefundAfterDepartureFarePercent() {
        return refundAfterDepartureFarePercent;
    }

    public void setRefundAfterDepartureFarePercent(Integer value) {
        refundAfterDepartureFarePercent = value;
    }

    public Integer getExchangeBeforeDepartureFarePercent() {
        return exchangeBeforeDepartureFarePercent;
    }

    public void setExchangeBeforeDepartureFarePercent(Integer value) {
        exchangeBeforeDepartureFarePercent = value;
    }

    public Integer getExchangeAfterDepartureFarePercent() {
        return exchangeAfterDepartureFarePercent;
    }

    public void setExchangeAfterDepartureFarePercent(Integer value) {
        exchangeAfterDepartureFarePercent = value;
    }

    /**
     * This class reads the cat16 flags back only in toXML.
     */
    public void setCat16RefundableBefore(Boolean value) {
        cat16RefundableBefore = value;
    }

    public void setCat16RefundableAfter(Boolean value) {
        cat16RefundableAfter = value;
    }

    public void setCat16ExchangableBefore(Boolean value) {
        cat16ExchangableBefore = value;
    }

    public void setCat16ExchangableAfter(Boolean value) {
        cat16ExchangableAfter = value;
    }

    /**
     * Like the cat16 flags, these are set here and read back by this class only in toXML.
     */
    public void setConditionsApplyRefundableBefore(Boolean value) {
        conditionsApplyRefundableBefore = value;
    }

    public void setConditionsApplyRefundableAfter(Boolean value) {
        conditionsApplyRefundableAfter = value;
    }

    public void setConditionsApplyExchangableBefore(Boolean value) {
        conditionsApplyExchangableBefore = value;
    }

    public void setConditionsApplyExchangableAfter(Boolean value) {
        conditionsApplyExchangableAfter = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base identity fields go first, and fromXML reads them first too.
        super.toXML(elm);
        // Element names are the field names exactly as spelled, exchangable included; renaming one
        // in toXML or fromXML alone breaks the round trip for that value.
        XHelper.writeObject(elm, "refundableBeforeDeparture", refundableBeforeDeparture);
        XHelper.writeObject(elm, "refundableAfterDeparture", refundableAfterDeparture);
        XHelper.writeObject(elm, "exchangableBeforeDeparture", exchangableBeforeDeparture);
        XHelper.writeObject(elm, "exchangableAfterDeparture", exchangableAfterDeparture);
        // Money values go through the same writeObject call as the plain numbers and flags.
        XHelper.writeObject(elm, "refundBeforeDeparture", refundBeforeDeparture);
        XHelper.writeObject(elm, "refundAfterDeparture", refundAfterDeparture);
        XHelper.writeObject(elm, "exchangeBeforeDeparture", exchangeBeforeDeparture);
        XHelper.writeObject(elm, "exchangeAfterDeparture", exchangeAfterDeparture);
        XHelper.writeObject(elm, "refundBeforeDepartureFarePercent", refundBeforeDepartureFarePercent);
        XHelper.writeObject(elm, "refundAfterDepartureFarePercent", refundAfterDepartureFarePercent);
        XHelper.writeObject(elm, "exchangeBeforeDepartureFarePercent", exchangeBeforeDepartureFarePercent);
        XHelper.writeObject(elm, "exchangeAfterDepartureFarePercent", exchangeAfterDepartureFarePercent);
        // The cat16 and conditions-apply flags are written even though this class has no getters
        // for them, so they survive a round trip through XML.
        XHelper.writeObject(elm, "cat16RefundableBefore", cat16RefundableBefore);
        XHelper.writeObject(elm, "cat16RefundableAfter", cat16RefundableAfter);
        XHelper.writeObject(elm, "cat16ExchangableBefore", cat16ExchangableBefore);
        XHelper.writeObject(elm, "cat16ExchangableAfter", cat16ExchangableAfter);
        XHelper.writeObject(elm, "conditionsApplyRefundableBefore", conditionsApplyRefundableBefore);
        XHelper.writeObject(elm, "conditionsApplyRefundableAfter", conditionsApplyRefundableAfter);
        XHelper.writeObject(elm, "conditionsApplyExchangableBefore", conditionsApplyExchangableBefore);
        XHelper.writeObject(elm, "conditionsApplyExchangableAfter", conditionsApplyExchangableAfter);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each field takes the type inferred from its assignment, so an element written from a
        // Boolean must be read into a Boolean field; the order matches toXML.
        refundableBeforeDeparture = XHelper.readObject(elm, "refundableBeforeDeparture");
        refundableAfterDeparture = XHelper.readObject(elm, "refundableAfterDeparture");
        exchangableBeforeDeparture = XHelper.readObject(elm, "exchangableBeforeDeparture");
        exchangableAfterDeparture = XHelper.readObject(elm, "exchangableAfterDeparture");
        refundBeforeDeparture = XHelper.readObject(elm, "refundBeforeDeparture");
        refundAfterDeparture = XHelper.readObject(elm, "refundAfterDeparture");
        exchangeBeforeDeparture = XHelper.readObject(elm, "exchangeBeforeDeparture");
        exchangeAfterDeparture = XHelper.readObject(elm, "exchangeAfterDeparture");
        refundBeforeDepartureFarePercent = XHelper.readObject(elm, "refundBeforeDepartureFarePercent");
        refundAfterDepartureFarePercent = XHelper.readObject(elm, "refundAfterDepartureFarePercent");
        exchangeBeforeDepartureFarePercent = XHelper.readObject(elm, "exchangeBeforeDepartureFarePercent");
        exchangeAfterDepartureFarePercent = XHelper.readObject(elm, "exchangeAfterDepartureFarePercent");
        // Apart from the setters, fromXML is the only path that fills the cat16 and
        // conditions-apply flags.
        cat16RefundableBefore = XHelper.readObject(elm, "cat16RefundableBefore");
        cat16RefundableAfter = XHelper.readObject(elm, "cat16RefundableAfter");
        cat16ExchangableBefore = XHelper.readObject(elm, "cat16ExchangableBefore");
        cat16ExchangableAfter = XHelper.readObject(elm, "cat16ExchangableAfter");
        conditionsApplyRefundableBefore = XHelper.readObject(elm, "conditionsApplyRefundableBefore");
        conditionsApplyRefundableAfter = XHelper.readObject(elm, "conditionsApplyRefundableAfter");
        conditionsApplyExchangableBefore = XHelper.readObject(elm, "conditionsApplyExchangableBefore");
        // Every one of the twenty fields is assigned, so reading into an object already in use
        // replaces all its earlier values with what the element holds.
        conditionsApplyExchangableAfter = XHelper.readObject(elm, "conditionsApplyExchangableAfter");
    }
}
