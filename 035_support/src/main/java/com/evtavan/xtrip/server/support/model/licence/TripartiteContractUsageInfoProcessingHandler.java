/*
 * Handles the "tripartite-contract-usage" synchronization operation. For each application id it
 * stores the latest contract list a client reports, together with the client's IP and the time of
 * the report. The constructor reads IP prefixes from licence-whitelist.txt in the configuration
 * folder once. process ignores requests whose IP starts with a listed prefix; for other requests
 * it overwrites the usage record found by appId, or creates one, and saves it. The whitelist is
 * never reread, so changes to the file take effect only in a new handler instance.
 */
package com.evtavan.xtrip.server.support.model.licence;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.TripartiteContractInfo;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.support.model.stats.TripartiteContractUsageInfo;
import com.evtavan.xtrip.common.support.model.stats.TripartiteContractUsageInfoIndex;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.model.licence.TripartiteContractUsageRequest;
import com.evtavan.xtrip.server.model.licence.TripartiteContractUsageResponse;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TripartiteContractUsageInfoProcessingHandler implements
		SynchronizationHandler<TripartiteContractUsageRequest, TripartiteContractUsageResponse> {
	
	public static final String OPERATION = "tripartite-contract-usage";
	public TripartiteContractUsageInfoProcessingHandler() {
		try {
			// The file is optional; without it the whitelist stays empty and no request is
			// ignored.
			File whiteFile = new File(Environment.getConfigurationFolder().getAbsolutePath() + File.separator + "licence-whitelist.txt");
			if (whiteFile.exists()) {
				whiteFile.createNewFile();
				BufferedReader br = new BufferedReader(new FileReader(whiteFile));
				try {
				    String line;
				    while ((line = br.readLine()) != null) {
				    	// Lines starting with '#' are skipped and text from a later '#' is cut.
				    	// Example: "10.0.0. # office" gives "10.0.0.", and "  # note" trims to ""
				    	// and is dropped below.
				    	if (!line.startsWith("#")) {
				    		String entry = line.indexOf('#')>0?line.substring(0,line.indexOf('#')).trim():line.trim();
				    		// an empty prefix would match every address
				    		if (!entry.isEmpty()) {
				    			whitelist.add(entry);
				    		}
				    	}
				    }
				} finally {
				    br.close();
				}
			}
		}
		catch (Exception ex) {
			// A read failure is only logged; construction still succeeds and any entries read
			// before the error stay in use.
			log.error("exception while initializing licence whitelist", ex);
		}
	}
	
	@Override
	public String getOperationId() {
		return OPERATION;
	}

	/**
	 * Creator and modifier name used by createEntityContainer.
	 */
	public static String LICENCE_SERVER = "licence-server";
	
	/**
	 * Instance field initializers run before the constructor body, so log and whitelist are ready
	 * when the file is read.
	 */
	protected final transient Log log = LogFactory.getLog(getClass());

	/**
	 * IP prefixes, matched with startsWith in inWhiteList.
	 */
	private final Set<String> whitelist = new HashSet<String>();
	
	/**
	 * Whitelisted or invalid requests return a response text without saving anything; other
	 * requests replace the stored record for the appId and set the response date.
	 */
	@Override
	public SynchronizationResponse<TripartiteContractUsageResponse> process(
			SynchronizationRequest<TripartiteContractUsageRequest> request)
			throws Exception {
		
		SynchronizationResponse<TripartiteContractUsageResponse> result = new SynchronizationResponse<TripartiteContractUsageResponse>();
		TripartiteContractUsageResponse tripCtrUsageResponse = new TripartiteContractUsageResponse();
		result.setData(tripCtrUsageResponse);
		
		// Nothing is stored and no date is set on this path.
		if (request == null || request.getData() == null){
			log.error("process() : request is null or request.getData() is null. UNKNOWN status is set.");
			tripCtrUsageResponse.setResponse("Error");
			return result;
		}
		
		TripartiteContractUsageRequest tripCtrUsageRequest = request.getData();
		String ipAddress = tripCtrUsageRequest.getIpAddress();
		
		// A blank IP is never whitelisted and is still recorded.
		if (!TextUtil.isBlank(ipAddress) && inWhiteList(ipAddress)) {
			log.debug("process() : received IP is in whitelist - " + ipAddress);
			tripCtrUsageResponse.setResponse("Ignored due to whitelist");
			return result;
		}
		
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(TripartiteContractUsageInfoIndex.Property.appId.name(), tripCtrUsageRequest.getAppId()));
		List<TripartiteContractUsageInfoIndex> indices = EntityStorage.get().search(TripartiteContractUsageInfoIndex.class, query).getData();
		EntityContainer<TripartiteContractUsageInfo> tripCont = null;
		// Only the first indexed record for the appId is updated; any others sharing that appId
		// stay untouched.
		if (indices.size() > 0){
			tripCont = EntityStorage.get().resolve(indices.get(0).getSource());
		} else {
			tripCont = createEntityContainer(TripartiteContractUsageInfo.class);
		}
		TripartiteContractUsageInfo info = tripCont.getEntity();
		// appId, IP and date are overwritten, so the record only ever reflects the latest report.
		info.setAppId(tripCtrUsageRequest.getAppId());
		info.setIpAddress(ipAddress);
		info.setDate(new Date());
		List<TripartiteContractInfo> list = new ArrayList<TripartiteContractInfo>();
		for (TripartiteContractInfo tci:tripCtrUsageRequest.getContracts()){
			TripartiteContractInfo ctrInfo = XCloneHelper.clone(tci, true);
			list.add(ctrInfo);
		}
		// Sorts by type in natural order with null types first. Example: types [B, null, A] become
		// [null, A, B].
		Collections.sort(list, new Comparator<TripartiteContractInfo>(){
			@Override
			public int compare(TripartiteContractInfo o1,
					TripartiteContractInfo o2) {
				if (o1.getType() == null && o2.getType() == null) return 0;
				if (o1.getType() == null) return -1;
				if (o2.getType() == null) return 1;
				return o1.getType().compareTo(o2.getType());
			}});
		// Earlier contracts are dropped and the record's own list object is refilled.
		info.getContracts().clear();
		info.getContracts().addAll(list);
		EntityStorage.get().save(tripCont, false);
		result.setData(tripCtrUsageResponse);
		// Only the stored path sets a response date.
		result.setDate(new Date());
		return result;
	}

	private boolean inWhiteList(String ipAddress) {
		if (TextUtil.isBlank(ipAddress)) return false;
		for (String s:whitelist) {
			if (ipAddress.startsWith(s)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Stamps a new container with LICENCE_SERVER as creator and modifier, a freshly generated
	 * version uid and the "licence-server" data source.
	 */
	public static final <T extends BaseEntity> EntityContainer<T> createEntityContainer(Class<T> entityClass) {
    	EntityContainer<T> entityContainer = new EntityContainer<T>(entityClass);
    	
    	String master = LICENCE_SERVER;
		
    	entityContainer.setCreatedBy(master);
    	entityContainer.setModifiedBy(master);
    	
    	VersionInfo versionInfo = entityContainer.getVersionInfo();
    	
    	String versionInfoUid = UUIDGenerator.generate(false).toString();
    	versionInfo.setUid(versionInfoUid);
    	
    	versionInfo.setCreatedBy(master);
		versionInfo.setModifiedBy(master);

		String dataSource = "licence-server";
		versionInfo.setDataSource(dataSource);
        return entityContainer;
    }
}
