/*
 * Narrows a sales report to the products of one subagency, sales point, supplier and blank owner,
 * each an entity reference that stays null until set. Further search criteria go into a list that
 * callers fill in place.
 */
package com.evtavan.xtrip.common.reports.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.search.SearchCriterion;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of a sales report: besides the period and agency, the subagency, sales point, supplier and blank owner of the products and further criteria of their search.
 */
public class ReportParameters extends BaseReportParameters {

    private static final long serialVersionUID = 1L;

    /**
     * Like supplier and blankOwner, this is an Organization reference; each setter stores what it
     * is given, null included.
     */
    private EntityReference<Organization> subagency;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> blankOwner;
    /**
     * The list is final and created empty, and no setter replaces it, so extra criteria are added
     * through the list that getAdditionalCriterions returns.
     */
    private final List<SearchCriterion> additionalCriterions = new ArrayList<>();

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    /**
     * Returns the live list, so criteria a caller adds here become part of these parameters and
     * are serialized with them.
     */
    public List<SearchCriterion> getAdditionalCriterions() {
        return additionalCriterions;
    }
}
