/*
 * Delete options carry the inherited write options, such as the interceptor flag, and declare no
 * field of their own.
 */
package com.evtavan.xtrip.common.model.entity.parameters;

/**
 * Options of a delete.
 */
public class EntityStorageDeleteParameters extends BaseEntityStorageWriteParameters<EntityStorageDeleteParameters> {

    private static final long serialVersionUID = 3409925566432785806L;
}
