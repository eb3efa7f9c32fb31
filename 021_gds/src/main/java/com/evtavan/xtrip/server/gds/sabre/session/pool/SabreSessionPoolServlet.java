/*
 * HTTP page that lists the pooled GDS sessions for the ipcc/pcc pair in the query string,
 * optionally releasing or removing one session first. doGet runs the requested command, reads the
 * sessions and sorts them by creation time. It then renders them through a JSP, with the pair and
 * the sorted list set as request attributes.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.pool.PoolManagerMaintaince;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SabreSessionPoolServlet extends HttpServlet{


	private static final long serialVersionUID = 1L;

	private static Logger log = LoggerFactory.getLogger (SabreSessionPoolServlet.class);

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String command = request.getParameter("command");
		String ipcc = request.getParameter("ipcc");
		String pcc = request.getParameter("pcc");
		request.setAttribute("ipcc", ipcc);
		request.setAttribute("pcc", pcc);
		// The command runs before the list is read, so the rendered page already reflects the
		// release or removal. An unknown or missing command only lists the sessions.
		if ("release-session".equals(command)) {
			String sessionUid = request.getParameter("session.uid");
			SabreSessionPoolHelper.releaseSession(sessionUid, ipcc, pcc);
		}
		if ("remove-session".equals(command)) {
			String sessionUid = request.getParameter("session.uid");
			SabreSessionPoolHelper.removeSession(sessionUid, ipcc, pcc);
		}
		request.setAttribute("models", getSortedSessions(ipcc, pcc));
		defaultHttpProcess(request, response);
	}
	
	 private void defaultHttpProcess(HttpServletRequest request,	HttpServletResponse response) throws ServletException, IOException {
			response.setContentType("text/html; charset=UTF-8");
			response.setCharacterEncoding("UTF-8");
			request.getRequestDispatcher("WEB-INF/jsp/sabre-sessions-pool.jsp").include(request, response);;
	 }
	 
	 	private List<SabreResourcePoolInfo> getSortedSessions(String ipcc, String pcc) {
			// Without both identifiers no pool is queried and the page shows an empty list.
			if (TextUtil.isBlank(ipcc) || TextUtil.isBlank(pcc)) {
				return Collections.emptyList();
			}
			try {
				Collection<SabreResourcePoolInfo> infos = new PoolManagerMaintaince<SabreSession, SabreResourcePoolInfo>().collectSessionData(SabreResourceManagerFactory.create(ipcc, pcc),
						SabreResourcePoolInfo::new);
				// Copied into an ArrayList because Collections.sort needs a List and the returned
				// Collection may not be one. The sort puts the oldest session first, by created
				// time.
				ArrayList<SabreResourcePoolInfo> result = new ArrayList<>(infos);
				Comparator<SabreResourcePoolInfo> comparator = Comparator.comparingLong(value -> value.getResource().getCreated().getTime());
				Collections.sort(result, comparator);
				return result;
			} catch (Exception e) {
				// Any lookup failure is rethrown wrapped instead of being shown as an empty list.
				throw Xeption.forDeveloper("error get session", e);
			}
	 	}
}
