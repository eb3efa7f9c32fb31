/*
 * Static helpers for the bus: a readable name for a routing target, thread names, and a per-thread
 * context holding the current route id. Thread names are built from a route id, thread id and
 * start time, plus extra lines naming the owner, the parent or the wire-tapping thread.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.common;

import com.evtavan.xtrip.common.ibus.Target;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Date;

import org.apache.commons.lang.time.FastDateFormat;

public class IntegrationBusHelper {

	/**
	 * A Target yields its own name and an enum yields its constant name. A container yields its
	 * entity's target name, or else "container, entity" text. Blank or null results become a fixed
	 * placeholder.
	 */
	public static String getTargetName(Object target) {
		String targetStr;
		if (target instanceof Target)
			targetStr = ((Target) target).getTargetName();
		else if (target instanceof Enum<?>)
			targetStr = ((Enum<?>) target).name();
		else if (target instanceof EntityContainer<?>) {
			EntityContainer<?> ctr = (EntityContainer<?>) target;
			targetStr = ctr.getEntity() instanceof Target ? ((Target) ctr.getEntity())
					.getTargetName() : null;
			if (TextUtil.isBlank(targetStr)) {
				// Container text "Order#5" with entity text "Trip 7" gives "Order#5, Trip 7".
				// Blank container text gives just "Trip 7".
				targetStr = ctr.toString();
				if (ctr.getEntity() != null) {
					if (!TextUtil.isBlank(targetStr))
						targetStr = targetStr + ", ";
					targetStr = targetStr + ctr.getEntity().toString();
				}
			}
		} else
			targetStr = target != null ? target.toString() : null;
		if (TextUtil.isBlank(targetStr))
			targetStr = "(неизвестно)";
		return targetStr;
	}

	/**
	 * FastDateFormat is thread-safe, so one static instance serves every thread.
	 */
	private static final FastDateFormat DATE_FORMAT = FastDateFormat
			.getInstance("yyyy-MM-dd HH:mm:ss.SSS");

	public static String getThreadName(String id) {
		return String.format(
				"%s%s",
				getPrefixThreadName(id),
				getOwnedBy(Thread.currentThread().getName()));
	}

	protected static String getPrefixThreadName(String id) {
		return getPrefixThreadName("id", id);
	}

	protected static String getPrefixThreadName(String name, String id) {
		// For name "id", route "r1" on thread 42 this gives
		// "ibus-id:[r1]-thread:[42]-start:[...]", with the current time to milliseconds.
		return String.format(
				"ibus-%s:[%s]-thread:[%s]-start:[%s]", name,
				id, Long.toString(Thread.currentThread().getId()), DATE_FORMAT.format(new Date()));
	}

	protected static String getOwnedBy(String threadName) {
		// Names starting with "pool-" add nothing; any other name is appended on a new indented
		// line.
		return !threadName.startsWith("pool-") ? "\n    owned by: " + threadName : "";
	}

	protected static String getParent(String threadName) {
		return "\n    parent: " + threadName;
	}

	protected static String getWireTaped(String threadName) {
		return "\n    wire tapped by: " + threadName;
	}

	public static String getTargetThreadName(String id, String targetName, String parentThreadId,
			String parentThreadName) {
		return String.format(
				"%s-target:[%s]-parent:[%s]%s",
				getPrefixThreadName(id),
				targetName,
				parentThreadId, getParent(parentThreadName));
	}

	public static String getWireTapThreadName(String id, String parentThreadId,
			String parentThreadName) {
		return String.format("%s-parent:[%s]%s",
				getPrefixThreadName("start-point", id), parentThreadId,
				getWireTaped(parentThreadName));
	}

	public static class IbusThreadContext {

		private String routeId;

		public String getRouteId() {
			return routeId;
		}

		public void setRouteId(String value) {
			this.routeId = value;
		}
	}

	/**
	 * Each thread keeps its own route context. Passing null removes the entry instead of storing
	 * null, so a reused thread does not carry the old context.
	 */
	private static final ThreadLocal<IbusThreadContext> context = new ThreadLocal<>();

	public static IbusThreadContext getThreadContext() {
		return context.get();
	}

	public static void setThreadContext(IbusThreadContext ctx) {
		if (ctx == null)
			context.remove();
		else
			context.set(ctx);
	}
}
