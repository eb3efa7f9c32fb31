/*
 * Runs calls through one start point of the standard bus. Each call copies the caller's map into a
 * new message and sends that message through the start point. A sync call then writes selected
 * context values back into the caller's map. An async call runs the send on the engine's executor
 * and only logs failures. The names of the values to return come from the registry's adapter
 * description when the adapter is built.
 */
package com.evtavan.xtrip.server.ibus.impl.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.IntegrationBusException;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.IntegrationBusAdapter;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusEndPoint;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusStartPoint;
import com.evtavan.xtrip.server.ibus.model.AdapterDescription;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.slf4j.LoggerFactory;

public class StandardIntegrationBusAdapter implements IntegrationBusAdapter {

	final IbusStartPoint startPoint;

	/**
	 * Names of context values copied back to the caller after a sync run; the set always contains
	 * "messages".
	 */
	private final Set<String> returnParameters = new HashSet<>();

	private final StandardIntegrationBusFacadeImpl engine;

	public StandardIntegrationBusAdapter(
			String adapterId,
			IbusStartPoint startPointValue,
			IbusEndPoint endPointValue,
			StandardIntegrationBusFacadeImpl engine) {
		this.startPoint = startPointValue;
		// The registry is looked up from the published environment, so it must be published before
		// any adapter is built.
		IntegrationBusRegistry registry = Environment.getPublished(IntegrationBusRegistry.class);
		AdapterDescription adapterDescription = registry.getRequestReplyAdapter(adapterId);
		if (null == adapterDescription)
			throw new IntegrationBusException("no adapter found with id " + adapterId);
		returnParameters.addAll(adapterDescription.getReturnParams());
		// Adding "messages" means a sync caller always gets that key back, set to an empty TreeMap
		// if the route left none.
		returnParameters.add("messages");
		this.engine = engine;
	}

	@Override
	public void processSync(Map<String, Object> data) throws IntegrationBusException {
		engine.checkShutdown();
		IbusMessage msg = new IbusMessage();
		MessageContext ctx = msg.getMessageContext();
		ctx.getRawData().putAll(data);
		try {
			// An exception thrown by the route is wrapped and rethrown at once, so the caller's
			// map is left untouched in that case.
			startPoint.sendMessage(msg);
		} catch (Exception e) {
			throw new IntegrationBusException(e);
		}
		// Only non-null values are copied. For example, return params {"total"} with total=5 and
		// no messages give {total=5, messages={}}.
		Map<String, Object> result = new HashMap<>();
		for (String item : returnParameters) {
			Object value = ctx.getObject(item);
			if (value != null)
				result.put(item, value);
		}
		if (!result.containsKey("messages"))
			result.put("messages", new TreeMap<>());
		// The caller's map is overwritten in place, so every input key that is not a return
		// parameter disappears.
		data.clear();
		data.putAll(result);
		// A failure recorded on the message, rather than thrown, is raised only after the results
		// are written back. The caller therefore holds the partial output when the exception
		// arrives.
		Throwable e = msg.getException();
		if (e != null)
			throw new IntegrationBusException(e);
	}

	@Override
	public void sendAsync(final Map<String, Object> data) throws IntegrationBusException {
		engine.checkShutdown();
		// User and locale are read on the calling thread and re-applied inside the task, so the
		// route runs with the caller's user and locale.
		final String currentUser = LogicalStorage.get().getUser();
		final Locale currentLocale = LocaleManager.get().getCurrentLocale();
		engine.getService().execute(new Runnable() {

			@Override
			public void run() {
				LogicalStorage.get().setUser(currentUser);
				if (currentLocale != null)
					LocaleManager.get().setCurrentLocale(currentLocale);
				IbusMessage msg = new IbusMessage();
				// The data map is read when the task runs, not when sendAsync is called, so the
				// route sees any changes the caller makes in between.
				msg.getMessageContext().getRawData().putAll(data);
				try {
					startPoint.sendMessage(msg);
				} catch (Exception e) {
					LoggerFactory.getLogger(StandardIntegrationBusAdapter.class)
							.error("unable to execute async route", e);
				}
				Throwable failure = msg.getException();
				if (failure != null)
					LoggerFactory.getLogger(StandardIntegrationBusAdapter.class)
							.error("unable to execute async route", failure);

			}
		});

	}

}
