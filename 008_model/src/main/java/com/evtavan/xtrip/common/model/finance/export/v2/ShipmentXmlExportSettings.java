package com.evtavan.xtrip.common.model.finance.export.v2;

import com.evtavan.xtrip.common.model.export.BaseExportSettings;

/**
 * Settings of the XML export of shipments.
 */
public class ShipmentXmlExportSettings extends BaseExportSettings {

    private static final long serialVersionUID = 2223878632792726753L;
}
