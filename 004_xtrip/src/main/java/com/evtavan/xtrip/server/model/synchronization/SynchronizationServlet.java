/*
 * Handles XML synchronization calls over POST. The body is parsed into a SynchronizationRequest,
 * an optional auth token is checked, and the operation id selects a handler from the published
 * SynchronizationHandlersRegistry, which builds the SynchronizationResponse. Whatever happens, the
 * finally block traces the call with its elapsed time and serializes a response. The client
 * therefore gets an XML answer carrying either the handler's results or error messages. GET is
 * refused.
 */
package com.evtavan.xtrip.server.model.synchronization;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.auth.AuthHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SynchronizationServlet extends HttpServlet {


	private static final long serialVersionUID = 5642719011228204465L;
	private final transient Logger log = LoggerFactory.getLogger(this.getClass());

	@Override
	@SuppressWarnings("all")
	protected void doPost(final HttpServletRequest req, final HttpServletResponse resp)
			throws IOException {
		// The worker thread is renamed for the call, and the outer finally restores the name even
		// if serialization throws.
		DebugUtil.setThreadName("SynchronizationServlet-doPost");
		try {
			// Created up front so that the not-found and exception paths still have a response to
			// fill with messages and send.
			SynchronizationResponse<XSerializable> response = new SynchronizationResponse<>();
			SynchronizationRequest<XSerializable> request = null;
			long startTime = System.currentTimeMillis();
			String cmd = null;
			try {
				request = new SynchronizationRequest<>();
				try (ServletInputStream in = req.getInputStream()) {
					request.fromXML(DocumentBuilderHelper.parse(XUtil.createSource(in))
							.getDocumentElement());
				}
				request.setRemoteAddress(req.getRemoteAddr());
				// A blank token skips validation; a failed validation throws and reaches the
				// catch, which adds an error message.
				if (!TextUtil.isBlank(request.getAuthToken()))
					AuthHelper.validateAuthToken(request.getAuthToken());
				cmd = request.getOperationId();
				SynchronizationHandler<XSerializable, XSerializable> handler = (Environment
						.getPublished(SynchronizationHandlersRegistry.class)).find(cmd);
				if (handler == null) {
					log.error("no handler found for operation " + cmd + " ip = "
							+ req.getRemoteAddr());
					response.getMessages().add(
							SystemHelper.createMessage(MessageType.ERROR,
									Messages.SynchronizationServlet_notFoundHandlerForCmd, cmd));
					// Returning here still runs the finally below, which logs the trace and sends
					// the response holding this error message.
					return;
				}


				// The request's user is placed in LogicalStorage before the handler runs.
				LogicalStorage.get().setUser(request.getUser());
				response = handler.process(request);
				// A handler may leave the date unset, in which case it defaults to the server's
				// current time.
				if (response.getDate() == null)
					response.setDate(new Date());
			} catch (Throwable e) {
				log.error("unable to process request", e);
				// An Xeption with an end-user message sends that text; any other throwable sends
				// the generic cannot-handle message built from the throwable.
				if (e instanceof Xeption && ((Xeption) e).getEndUserMessage() != null)
					response.getMessages().add(
							SystemHelper.createMessage(MessageType.ERROR, ((Xeption) e)
									.getEndUserMessage().toString()));
				else
					response.getMessages().add(
							SystemHelper.createMessage(MessageType.ERROR,
									Messages.SynchronizationServlet_cantHandleQuery, e));
			} finally {
				try {
					// cmd stays null if parsing failed before the operation id was read; trace
					// failures are only logged, so the response is still written.
					String trace = SynchronizationHelper.getTrace(cmd, request, response,
							System.currentTimeMillis() - startTime);
					SynchronizationHelper.log(trace, cmd);
				} catch (Throwable e) {
					log.error("unable to log", e);
				}
				try {
					XUtil.serialize(response, resp.getOutputStream());
				} catch (Exception e) {
					// Serialization errors are rethrown as IOException because nothing more can be
					// sent to the client.
					throw new IOException(e);
				}
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	@Override
	protected void doGet(final HttpServletRequest req, final HttpServletResponse resp)
			throws IOException {
		resp.sendError(405);
	}
}
