package com.evtavan.xtrip.common.reports.render;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.reports.model.BaseReportDocument;

import java.util.Map;

/**
 * Renders a report (a print form) of the data its caller gathered (the report's parameters under
 * key-report-params and what the report names).
 */
public interface RenderHandler {

    /** The rendered report; null where there was nothing to render. */
    EntityContainer<? extends BaseReportDocument> renderReport(Map<String, Object> data) throws Exception;
}
