/*
 * Entity for Atol settings that adds no fields of its own to BaseEntity.
 */
package com.evtavan.xtrip.common.model.kkt.atol;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Atol settings.
 */
public class AtolSettings extends BaseEntity {

    private static final long serialVersionUID = 712299343661913035L;
}
