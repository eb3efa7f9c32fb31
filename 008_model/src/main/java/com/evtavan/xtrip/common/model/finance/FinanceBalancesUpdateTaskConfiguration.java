/*
 * Configuration entity for a balances update task, holding two dates, a list of search criteria
 * and two boolean flags. toXML writes each value under its field name after the base entity
 * fields, and fromXML reads each one back under the same name. copyFrom assigns them all from
 * another instance. All three methods must be changed together when a field is added or renamed.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Finance balances update task configuration.
 */
public class FinanceBalancesUpdateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 1401571848667433129L;

    /**
     * Both dates may be null; they are written with writeDate and read with readDate.
     */
    private Date calculationDate;
    private Date operationDate;
    /**
     * The list is only reachable as a live object through getCriterions; there is no setter.
     */
    private final List<SearchCriterion> criterions = new ArrayList<>();
    private boolean auxiliary;
    private boolean deleteNonAuxiliaryOldRecords;

    public Date getCalculationDate() {
        return calculationDate;
    }

    public void setCalculationDate(Date value) {
        calculationDate = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    public List<SearchCriterion> getCriterions() {
        return criterions;
    }

    public boolean isAuxiliary() {
        return auxiliary;
    }

    public void setAuxiliary(boolean value) {
        auxiliary = value;
    }

    public boolean isDeleteNonAuxiliaryOldRecords() {
        return deleteNonAuxiliaryOldRecords;
    }

    public void setDeleteNonAuxiliaryOldRecords(boolean value) {
        deleteNonAuxiliaryOldRecords = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "calculationDate", calculationDate);
        XHelper.writeDate(elm, "operationDate", operationDate);
        XHelper.writeCollection(elm, "criterions", criterions);
        XHelper.writeBoolean(elm, "auxiliary", auxiliary);
        XHelper.writeBoolean(elm, "deleteNonAuxiliaryOldRecords", deleteNonAuxiliaryOldRecords);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        calculationDate = XHelper.readDate(elm, "calculationDate");
        operationDate = XHelper.readDate(elm, "operationDate");
        // Clearing before addAll means a repeated fromXML on one instance replaces the criteria
        // instead of adding to them. A null from readCollection leaves the list empty.
        criterions.clear();
        List<SearchCriterion> criterionsValue = XHelper.readCollection(elm, "criterions");
        if (criterionsValue != null) {
            criterions.addAll(criterionsValue);
        }
        // Both flags pass false as the default argument to readBoolean.
        auxiliary = XHelper.readBoolean(elm, "auxiliary", false);
        deleteNonAuxiliaryOldRecords = XHelper.readBoolean(elm, "deleteNonAuxiliaryOldRecords", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        FinanceBalancesUpdateTaskConfiguration src = (FinanceBalancesUpdateTaskConfiguration) source;
        // The dates are copied by reference, so both configurations share the same Date objects
        // afterwards and changing one changes the other.
        calculationDate = src.calculationDate;
        operationDate = src.operationDate;
        criterions.clear();
        // The list gets new contents but holds the same SearchCriterion objects as source's list.
        criterions.addAll(src.criterions);
        auxiliary = src.auxiliary;
        deleteNonAuxiliaryOldRecords = src.deleteNonAuxiliaryOldRecords;
    }
}
