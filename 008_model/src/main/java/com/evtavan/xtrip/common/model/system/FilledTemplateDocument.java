package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Filled template document.
 */
public class FilledTemplateDocument extends BaseEntity {

    private static final long serialVersionUID = -2922313192822676267L;
}
