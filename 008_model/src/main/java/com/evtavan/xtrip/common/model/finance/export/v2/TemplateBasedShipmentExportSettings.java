package com.evtavan.xtrip.common.model.finance.export.v2;

import com.evtavan.xtrip.common.model.export.BaseExportSettings;

/**
 * Settings of the template based export of shipments.
 */
public class TemplateBasedShipmentExportSettings extends BaseExportSettings {

    private static final long serialVersionUID = 1604821827534931895L;
}
