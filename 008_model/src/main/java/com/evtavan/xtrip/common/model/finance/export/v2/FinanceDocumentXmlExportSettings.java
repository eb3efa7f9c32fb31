package com.evtavan.xtrip.common.model.finance.export.v2;

import com.evtavan.xtrip.common.model.export.BaseExportSettings;

/**
 * Settings of the XML export of finance documents.
 */
public class FinanceDocumentXmlExportSettings extends BaseExportSettings {

    private static final long serialVersionUID = 1452166904247991243L;
}
