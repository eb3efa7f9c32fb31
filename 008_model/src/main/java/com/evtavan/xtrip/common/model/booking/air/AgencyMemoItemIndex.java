/*
 * Flat view of one memo line: the parent memo's system number and type placed next to the line's
 * own type, amount, description and related product numbers. It has only getters and setters, with
 * the Property enum naming each field; InstrumentedAgencyMemoItemIndex counts the reads.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.EntityIndex;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AgencyMemoItemIndex extends EntityIndex<AgencyMemo> {

    private static final long serialVersionUID = -1469911826017012808L;

    public enum Property {
        memoSystemNumber, memoType, type, equivalentAmount, description, relatedProductNumbers
    }
    private String memoSystemNumber;
    private AgencyMemoType memoType;
    private AgencyMemoItemType type;
    private BigDecimal equivalentAmount;
    private String description;
    /**
     * Unlike the final list on AgencyMemoItem, this one can be swapped by the setter, which
     * accepts null; a caller still holding the old list then no longer sees what the index holds.
     */
    private List<String> relatedProductNumbers = new ArrayList<>();

    public AgencyMemoItemIndex() {
    }

    public AgencyMemoItemIndex(String uid) {
        super(uid);
    }

    public String getMemoSystemNumber() {
        return memoSystemNumber;
    }

    public void setMemoSystemNumber(String value) {
        memoSystemNumber = value;
    }

    public AgencyMemoType getMemoType() {
        return memoType;
    }

    public void setMemoType(AgencyMemoType value) {
        memoType = value;
    }

    public AgencyMemoItemType getType() {
        return type;
    }

    public void setType(AgencyMemoItemType value) {
        type = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public List<String> getRelatedProductNumbers() {
        return relatedProductNumbers;
    }

    public void setRelatedProductNumbers(List<String> value) {
        relatedProductNumbers = value;
    }
}
