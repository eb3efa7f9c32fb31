package com.evtavan.xtrip.common.reports.model;

/**
 * Parameters of a report of the divergences between the documents of a supplier and the products.
 */
public class DivergenceReportParameters extends BaseReportParameters {

    /**
     * Adds no fields; the period and agency of the base are all it carries.
     */
    private static final long serialVersionUID = 1L;

}
