/*
 * Storage failure raised as an Xeption that carries only a developer message and an optional
 * cause.
 */
package com.evtavan.xtrip.common.model;

/**
 * Failure of a storage operation.
 */
public class StorageException extends Xeption {

    private static final long serialVersionUID = -3287446720938417126L;

    public StorageException(String message) {
        super(null, null, message, null);
    }

    public StorageException(String message, Throwable cause) {
        super(null, null, message, cause);
    }

    public StorageException(Throwable cause) {
        // A null cause gives a null message instead of a NullPointerException.
        super(null, null, cause == null ? null : cause.toString(), cause);
    }
}
