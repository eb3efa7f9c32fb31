/*
 * Compares the product uids a client sends for one licence with the product statistics stored for
 * it, and reports the mismatches in both directions. The request body's first line holds the start
 * date, end date and licence key joined by "||", with dates as yyyy-MM-dd. Each further line is
 * one product uid. The licence must exist, have collection enabled and already have a statistics
 * licence reference. The stored rows in the date range become a set of product uids, which is then
 * matched against the client lines. Any failure, including a malformed first line, comes back as a
 * ServletException.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.booking.statistics.ProductBillingDataChangeDataSource;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCard;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCardIndex;
import com.evtavan.xtrip.common.support.model.stats.ProductStatistics;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsActionSourceRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsLicenseRef;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CompareStatisticsServlet extends HttpServlet{
    
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			// SimpleDateFormat is not thread-safe, so it is created per request and never shared
			// across calls.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			List<String> lines=new ArrayList<>();
			try(ServletInputStream in=req.getInputStream()){
				BufferedReader bf=new BufferedReader(new InputStreamReader(in));
				String line=null;
				while((line=bf.readLine())!=null){
					lines.add(line);
				}
			}
			int size=lines.size();
			// An empty body makes get(0) throw, and that ends up wrapped in the ServletException.
			String firstLine=lines.get(0);
			String[] split = firstLine.split("\\|\\|");
			// Both bounds are cut to midnight, and the end bound is then compared with "le"
			// against issueDate.
			Date startDate=MiscUtil.clearTime(sdf.parse(split[0]));
			Date endDate=MiscUtil.clearTime(sdf.parse(split[1]));
			String licenseId=split[2];
			EntityContainer<MomLicenceCard> licenceCtr = EntityStorage.get().find(MomLicenceCardIndex.class, MomLicenceCardIndex.Property.licenceKey.name(), licenseId);
			if (licenceCtr == null) {
				// The licence checks run in a fixed order (card exists, collection enabled,
				// licence ref present), and each failure aborts with its own message.
				throw new Exception("unable to find license card by key " + split[2]);
			}
			if (!licenceCtr.getEntity().isCollectStatistics()) {
				throw new Exception("statistics collection is disabled");
			}
			ProductStatisticsLicenseRef licenseRef = AssetsStorage.get().load(ProductStatisticsLicenseRef.class, licenceCtr.getUid());
			if (licenseRef == null) {
				throw new Exception("no license ref");
			}
			SearchQuery query = new SearchQuery();
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductStatistics.Property.licenseId.name(), licenseRef.getId()));
			query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductStatistics.Property.issueDate.name(), startDate));
			query.getCriteria().getCriterions().add(SearchCriterion.le(ProductStatistics.Property.issueDate.name(), endDate));
			// Rows whose action source is the client source are left out, while rows with no
			// action source are kept. If the client source reference does not exist, no source
			// filter is applied.
			ProductStatisticsActionSourceRef actionSourceRef = AssetsStorage.get().load(ProductStatisticsActionSourceRef.class, ProductBillingDataChangeDataSource.CLIENT.name());
			if (actionSourceRef != null) {
				query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ProductStatistics.Property.actionSourceId.name(), null), SearchCriterion.ne(ProductStatistics.Property.actionSourceId.name(), actionSourceRef.getId())));
			}
			Set<String> existingUids=new HashSet<>();
			List<ProductStatistics> data = AssetsStorage.get().search(ProductStatistics.class, query).getData();
			// Several stored rows that map to the same product uid collapse into one set entry.
			data.forEach(d->{
				String productUid=getProductUid(d.getUid(),d.getBookingUid());
				existingUids.add(productUid);
			});
			StringBuilder sb=new StringBuilder();
			for(int n=1;n<size;n++){
				String momUid=lines.get(n);
				if(existingUids.contains(momUid)){
					existingUids.remove(momUid);
				}else{
					sb.append("\nmom="+momUid);
				}
			}
			// Whatever is left in the set was stored but never sent by the client.
			for(String uid:existingUids){
				sb.append("\nstat="+uid);
			}
			// Each mismatch goes out as its own newline-prefixed line. An empty body means every
			// uid matched.
			try(OutputStream os=resp.getOutputStream()){
				Writer writer=new OutputStreamWriter(os);
				writer.write(sb.toString());
				writer.flush();
			}
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	/**
	 * Keeps the part of the uid before its last underscore. For example, "p7_2" gives "p7". The
	 * uid needs at least one underscore for substring to work.
	 */
	private String getProductUid(String uid, String bookingUid) {
		return uid.substring(0, uid.lastIndexOf("_"));
	}
}
