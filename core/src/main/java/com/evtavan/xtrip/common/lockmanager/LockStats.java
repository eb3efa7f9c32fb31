/*
 * Carries, in serializable form, a list of lock entries a lock manager reports. The list itself is
 * open for adding through its getter, while each Lock entry is fixed at construction and only read
 * afterwards.
 */
package com.evtavan.xtrip.common.lockmanager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Snapshot of the locks a lock manager knows of.
 */
public class LockStats implements Serializable {

	private static final long serialVersionUID = -4437862906124473542L;

	/**
	 * The getter returns this list itself, so filling it through getLockList is how entries are
	 * added.
	 */
	private final List<Lock> lockList = new ArrayList<>();

	public List<Lock> getLockList() {
		return lockList;
	}

	/**
	 * One lock; all fields but the name are null while it is free.
	 */
	public static class Lock implements Serializable {

		private static final long serialVersionUID = 6113853296834785542L;

		private final String name;
		/**
		 * The Date is kept and returned as the same object, so a caller changing it changes the
		 * snapshot.
		 */
		private final Date expire;
		private final String user;
		private final String host;
		private final String operation;
		private final Long threadId;

		/**
		 * No argument is checked; a free lock is built with nulls for everything but the name.
		 */
		public Lock(String name, Date expire, String user, String host, String operation, Long threadId) {
			this.name = name;
			this.expire = expire;
			this.user = user;
			this.host = host;
			this.operation = operation;
			this.threadId = threadId;
		}

		public String getName() {
			return name;
		}

		public Date getExpire() {
			return expire;
		}

		public String getUser() {
			return user;
		}

		public String getHost() {
			return host;
		}

		public String getOperation() {
			return operation;
		}

		public Long getThreadId() {
			return threadId;
		}
	}
}
