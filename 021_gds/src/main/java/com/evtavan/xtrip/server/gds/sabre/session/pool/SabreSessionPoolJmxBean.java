/*
 * JMX bean that exposes the acquired-session count and a bulk release for one ipcc/pcc pair,
 * delegating both to SabreSessionPoolHelper. It registers under an object name prefixed by the
 * application name.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import com.evtavan.xtrip.common.jmx.AbstractAnnotatedJmxBean;
import com.evtavan.xtrip.common.util.TextUtil;

import org.weakref.jmx.Managed;

public class SabreSessionPoolJmxBean extends AbstractAnnotatedJmxBean {

	private static final String DEFAULT_APP_NAME = "Midoffice";
	private final String appName;

	public SabreSessionPoolJmxBean() {
		this.appName = DEFAULT_APP_NAME;
	}

	public SabreSessionPoolJmxBean(String appName) {
		// A null or blank name falls back to "Midoffice", so the object name never starts with an
		// empty prefix.
		this.appName = TextUtil.isBlank(appName) ? DEFAULT_APP_NAME : appName;
	}

	@Managed(description = "Get number of aqcuired sessions for given pcc")
	public int getAcquiredSessionCount(String ipcc, String pcc) throws Exception {
		if(TextUtil.isBlank(ipcc) || TextUtil.isBlank(pcc)) {
			throw new IllegalArgumentException();
		}
		return SabreSessionPoolHelper.getAcquiredSessions(ipcc, pcc);
	}
	
	@Managed(description = "Release all aqcuired sessions for given pcc")
	public void releaseAllSessions(String ipcc, String pcc) throws Exception {
		SabreSessionPoolHelper.releaseAllSessions(ipcc, pcc);
	}

	@Override
	protected String getOname() {
		// E.g. appName "Midoffice" gives "Midoffice:00=GdsSessions,name=Sabre".
		return appName + ":00=GdsSessions,name=Sabre";
	}

}
