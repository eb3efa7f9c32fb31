/*
 * JMX bean that reports integration bus figures under an object name prefixed by an application
 * name. The route count comes from the published IntegrationBusFacade. Multicall target names are
 * read from the shared MulticallNodeStatistics.TARGET_DATA map and returned as JSON.
 */
package com.evtavan.xtrip.server.ibus;

import com.evtavan.xtrip.common.jmx.AbstractAnnotatedJmxBean;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.impl.standard.common.IntegrationBusHelper;
import com.evtavan.xtrip.server.ibus.impl.standard.statistics.MulticallNodeStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.weakref.jmx.Managed;

public class IbusJmxBean extends AbstractAnnotatedJmxBean {
	
	private final String appName;
	
	private static final String DEFAULT_APP_NAME = "Midoffice";
	
	public IbusJmxBean() {
		appName = DEFAULT_APP_NAME;
	}
	
	public IbusJmxBean(String appName) {
		// A null or blank name falls back to DEFAULT_APP_NAME, giving the object name
		// "Midoffice:name=ibus".
		this.appName = !TextUtil.isBlank(appName)? appName : DEFAULT_APP_NAME; 
	}
	
	@Override
	protected String getOname() {
		return appName + ":name=ibus";
	}
	
	@Managed
	public  int getActiveRoutesCount() {
		return IntegrationBusFacade.get().getActiveRoutesCount();
	}
	
	@Managed
	public String getMulticallTargets(String id) {
		if(null == id)
			throw new IllegalArgumentException();
		
		List<String> targets = new ArrayList<>();
		// Keeps only the entries whose multicall id equals id and turns each target into its name.
		for (MulticallNodeStatistics.MulticallTargetId key : MulticallNodeStatistics.TARGET_DATA.keySet()) {
			if(id.equals(key.getMulticallId()))
				targets.add(IntegrationBusHelper.getTargetName(key.getTarget()));
		}
		// Sorting keeps the output order stable across calls no matter how the map is ordered.
		Collections.sort(targets);
		
		StringBuilder sb = new StringBuilder();
		sb.append("{\"data\":[");
		// Marks the first element so no comma goes before it; targets "b" and "a" give
		// {"data":[{"{#TARGET}":"a"},{"{#TARGET}":"b"}]}.
		boolean f = true;
		for (String target : targets) {
			if(f)
				f = false;
			else
				sb.append(',');
			sb.append("{\"{#TARGET}\":\"").append(target).append("\"}");
		}
		sb.append("]}");
		
		return sb.toString();
	}
}
