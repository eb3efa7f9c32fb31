/*
 * Reports the user and operation holding a lock, both also put into the message, for example
 * "operation X is in progress by user Y"; a null value appears there as "null".
 */
package com.evtavan.xtrip.common.lockmanager;

/**
 * Thrown when a lock is held by another operation.
 */
public class OperationInProgressException extends Exception {

	private static final long serialVersionUID = 2609383853180233367L;

	private final String user;
	private final String operation;

	public OperationInProgressException(String user, String operation) {
		super(String.format("operation %s is in progress by user %s", operation, user));
		this.user = user;
		this.operation = operation;
	}

	public String getUser() {
		return user;
	}

	public String getOperation() {
		return operation;
	}
}
