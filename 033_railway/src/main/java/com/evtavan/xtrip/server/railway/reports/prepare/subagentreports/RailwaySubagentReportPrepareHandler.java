/*
 * Builds the railway subagent report and stores the result back into the shared data map.
 * prepareData reads the report parameters and loads a Jasper template, then fills it from two
 * sources: header values made by getParameters and a row source made by getDataSource. Both
 * helpers add warnings and errors to one message set, which is put in the map before any check, so
 * callers still see it after an early return. getDataSource returns null for zero rows or more
 * than 10000 rows, and that ends the run without a document. The filled print is kept as is or
 * converted to Excel, depending on "KEY_FORMAT".
 */
package com.evtavan.xtrip.server.railway.reports.prepare.subagentreports;

import com.evtavan.xtrip.common.jr.JasperUtil;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.meta.IndexProperty;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.reports.model.ProductReportDocument;
import com.evtavan.xtrip.common.reports.model.ProductReportParameters;
import com.evtavan.xtrip.common.reports.model.ReportFile;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.railway.model.helpers.ProfileHelper;
import com.evtavan.xtrip.server.reports.prepare.ReportPrepareHandler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperReport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RailwaySubagentReportPrepareHandler implements ReportPrepareHandler{

	@Override
	public String getId() {
		// The key under which this handler is selected for the "railway-subagent-report" report
		// kind.
		return "railway-subagent-report";
	}

	@Override
	public void prepareData(Map<String, Object> data) throws Exception {
		// The set is placed in the map before the null checks, so the error for missing parameters
		// or a missing template reaches the caller. A LinkedHashSet keeps the order in which
		// messages were added and drops repeats.
		Set<Message> messages = new LinkedHashSet<>();
		data.put("key-messages", messages);
		ProductReportParameters params = (ProductReportParameters)data.get("key-report-params");
		if(params==null){
			messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.RailwaySubagentReportPrepareHandler_noParamReport));
			return;
		}
		EntityStorage storage = EntityStorage.get();
		//загрузить шаблон
		EntityContainer<TemplateDocument> templateContainer = EntityStorage.get().resolve(params.getTemplate());
		// A null container means the template reference could not be resolved, so no report can be
		// built.
		if (templateContainer == null) {
			messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.RailwaySubagentReportPrepareHandler_cantLoadTemplate, params.getTemplate()));
			return;
		}
		//получить отчет
		JasperReport report = JasperUtil.getReport(templateContainer.getEntity().getContent());
		//получить параметры
		Map<String, Object> parameters = getParameters(params, report, storage, messages);
		//источник данных
		JRDataSource dataSource = getDataSource(params, report, storage, messages);
		// getParameters as shown always returns a map, so in practice only a null data source (no
		// tickets, or too many) stops here. The messages explaining why stay in the map.
		if (parameters == null || dataSource == null) {
			//по замечаниям формировать не нужно
			return;
		}
		// One timestamp is shared by the container and the document so their creation times match.
		Date now = new Date();
		//заполняем отчет данными
		EntityContainer<ProductReportDocument> reportDocumentContainer = new EntityContainer<>(ProductReportDocument.class);
		reportDocumentContainer.setCreated(now);
		ProductReportDocument doc = reportDocumentContainer.getEntity();
		byte[] docContent = JasperUtil.fillReport(report, parameters, dataSource, null);
		doc.setCreated(now);
		doc.setParameters(params);
		// The checksum is taken from the filled Jasper print bytes, before the optional Excel
		// conversion below.
		doc.setCheckSum(MiscUtil.getCheckSum(docContent));
		// By this point the set holds every warning from the parameter and data-source steps, and
		// they are copied into the document.
		doc.getMessages().addAll(messages);
		//создать файл отчета
		ReportFile file = new ReportFile();
		ContentType format = (ContentType)data.get("KEY_FORMAT");
		// Any format other than EXCEL, including a missing one, gives JASPERPRINT output.
		if(format!=null && (format== ContentType.EXCEL)){
			docContent = JasperUtil.convertToExcel(docContent);
			file.setContentType(ContentType.EXCEL);
			file.setContent(docContent);
		}else{
			file.setContentType(ContentType.JASPERPRINT);
			file.setContent(docContent);
		}
		file.setName(getFileName(params, format));
		file.setTitle(getReportTitle(params));
		doc.setFile(file);
		// Set only on success, so a missing "KEY_REPORT_DOCUMENT" together with error messages
		// means no report was made.
		data.put("KEY_REPORT_DOCUMENT", reportDocumentContainer);
	}

	/**
	 * These strings must match the parameter names declared in the Jasper template.
	 */
	private static final String KEY_BEGIN_DATE = "BEGIN_DATE";
	private static final String KEY_END_DATE = "END_DATE";
	private static final String KEY_SUBAGENCY_NAME = "SUBAGENCY_NAME";
	private static final String KEY_AGENCY_NAME = "AGENCY_NAME";
	private static final String KEY_SUBAGENT_CONTRACT_NUMBER = "SUBAGENT_CONTRACT_NUMBER";

	/**
	 * Organization names are resolved through EntityStorage.get(), and the contract search uses
	 * the passed storage. A reference that can't be resolved adds a warning and leaves that name
	 * parameter unset, and the report is still built.
	 */
	private Map<String, Object> getParameters(ProductReportParameters params, JasperReport report, EntityStorage storage, Set<Message> messages) throws Exception {
		Map<String, Object> result = new HashMap<>();
		result.put(KEY_BEGIN_DATE, params.getPeriodBegin());
		result.put(KEY_END_DATE, params.getPeriodEnd());
		//получить имена контрагентов
		EntityStorage cache = EntityStorage.get();
		if(params.getAgency()!=null){
			EntityReference<Organization> ref = params.getAgency();
			EntityContainer<Organization> container = cache.resolve(ref);
			if(container!=null){
				Organization org = container.getEntity();
				result.put(KEY_AGENCY_NAME,ProfileHelper.getFullName(org, LocaleHelper.getCurrentLocale(), false));
			}else{
				messages.add(SystemHelper.createMessage(MessageType.WARNING, Messages.RailwaySubagentReportPrepareHandler_cantLoadProfileAgent, ref));
			}
		}
		if(params.getSubagency()!=null){
			EntityReference<Organization> ref = params.getSubagency();
			EntityContainer<Organization> container = cache.resolve(ref);
			if(container!=null){
				Organization org = container.getEntity();
				result.put(KEY_SUBAGENCY_NAME,ProfileHelper.getFullName(org, LocaleHelper.getCurrentLocale(), false));
			}else{
				messages.add(SystemHelper.createMessage(MessageType.WARNING, Messages.RailwaySubagentReportPrepareHandler_cantLoadProfileSubagent, ref));
			}
		}
		//получить номер договора
		if(params.getAgency()!=null && params.getSubagency()!=null){
			// A contract matches when its vendor is empty or equals the requested vendor, its
			// supplier is the agency, its customer is the subagency and its type is SUBAGENCY.
			// With a period set, the contract must overlap it: for 1–31 March, a contract from 15
			// Feb to 10 Mar matches because its end date is on or after the 1st and its start date
			// is on or before the 31st. Open start or end dates always pass.
			SearchQuery query = new SearchQuery();
			if(params.getVendor()!=null){
				query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.vendor.name(), null), SearchCriterion.eq(ContractCustomerIndex.Property.vendor.name(), params.getVendor())));
			}
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), params.getAgency()));
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), params.getSubagency()));
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), ContractType.SUBAGENCY));
			if(params.getPeriodBegin()!=null){
				query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(), null), SearchCriterion.ge(ContractCustomerIndex.Property.endDate.name(), params.getPeriodBegin())));
			}
			if(params.getPeriodEnd()!=null){
				query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(), null), SearchCriterion.le(ContractCustomerIndex.Property.startDate.name(), params.getPeriodEnd())));
			}
			List<ContractCustomerIndex> list = storage.search(ContractCustomerIndex.class, query).getData();
			if(!list.isEmpty()){
				// More than one matching contract gives a warning, and the first result's number
				// is still used.
				if(list.size()>1){
					messages.add(SystemHelper.createMessage(MessageType.WARNING, Messages.RailwaySubagentReportPrepareHandler_fewSubagent, params.getAgency(), params.getSubagency(), list.get(0).getNumber()));
				}
				result.put(KEY_SUBAGENT_CONTRACT_NUMBER, list.get(0).getNumber());
			}
		}
		return result;
	}

	private JRDataSource getDataSource(ProductReportParameters params, JasperReport report, EntityStorage storage, Set<Message> messages) throws Exception {
		// The upper limit on tickets; a larger count gives an error and no report.
		int reportMaxSize = 10000;
		SearchQuery query = new SearchQuery();
		if(params.getPeriodBegin()!=null){
			// The begin date is moved to the start of its day and the end date to the end of its
			// day, so tickets issued on the last day are included.
			query.getCriteria().getCriterions().add(SearchCriterion.ge(RailwayProductIndex.Property.issueDate.name(), MiscUtil.clearTime(params.getPeriodBegin())));
		}
		if(params.getPeriodEnd()!=null){
			query.getCriteria().getCriterions().add(SearchCriterion.le(RailwayProductIndex.Property.issueDate.name(), MiscUtil.setDayEndTime(params.getPeriodEnd())));
		}
		if(params.getAgency()!=null){
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.agency.name(), params.getAgency()));
		}
		if(params.getSubagency()!=null){
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.subagency.name(), params.getSubagency()));
		}
		if(params.getSalesPoint()!=null){
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.salesPoint.name(), params.getSalesPoint()));
		}
		//получение информации по сортировке - из настроек шаблона
		String ordersInfo = report.getProperty("xtrip.orders");
		// The template's "xtrip.orders" property lists sort orders separated by commas. For
		// "issueDate=DESC, agency, salesPoint=", only issueDate is sorted descending. The other
		// two entries are skipped because they have no value after '=', so propName stays null.
		// Any value other than DESC means ASC.
		if(!TextUtil.isBlank(ordersInfo)){
			//разбить на выражения типа PROP_NAME = ASC
			for(String s:ordersInfo.split(",")){
				if(!TextUtil.isBlank(s)){
					String propName = null;
					SortOrder sortOrder = null;
					//попытаться выделить информацию по свойству и сортировке
					int equPos = s.indexOf("=");
					if(equPos!=-1 && (equPos<s.length()-1)){
						propName = s.substring(0, equPos).trim();
						String order = s.substring(equPos+1).trim();
						sortOrder = (SortOrder.DESC.name().equalsIgnoreCase(order))?SortOrder.DESC:SortOrder.ASC;
					}
					//найти по имени свойство в индексе
					for(RailwayProductIndex.Property prop:RailwayProductIndex.Property.values()){
						if(prop.name().equalsIgnoreCase(propName)){
							//применить информацию по свойству и сортировке в запросе на чтение из хранилища
							query.getCriteria().getOrders().put(propName, sortOrder);
							break;
						}
					}
				}
			}
		}
		if (params.getSupplier() != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.supplier.name(), params.getSupplier()));
		}
		if (params.getVendor() != null) {
			// The vendor filter is applied to the blank owner of the ticket, not to a vendor
			// field.
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.blankOwner.name(), params.getVendor()));
		}
		// FAKE tickets are always excluded, whatever other filters are set.
		query.getCriteria().getCriterions().add(SearchCriterion.ne(RailwayProductIndex.Property.ticketType.name(), TicketType.FAKE));
		// Only a count is asked for first, so the size limit is checked before any rows are
		// loaded.
		query.setResultMode(ResultMode.COUNT_ONLY);
		int totalCount = storage.search(RailwayProductIndex.class, query).getTotalCount();
		if(totalCount>reportMaxSize){
			messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.RailwaySubagentReportPrepareHandler_reportTooManyTicket));
			return null;
		}
		if(totalCount==0){
			messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.SPGDFilesDivergenceReportPrepareHandler_reportNoTicket));
			return null;
		}
		// The same query object is run again for data, so rows match the counted criteria and
		// carry the template's sort orders.
		query.setResultMode(ResultMode.DATA_ONLY);
		//источник данных
		@SuppressWarnings("hiding")
		final List<RailwayProductIndex> data = storage.search(RailwayProductIndex.class, query).getData();
		final Logger log = LoggerFactory.getLogger(getClass());
		// The row cursor starts at -1 because Jasper calls next() before reading fields, and the
		// first call moves it to row 0.
		return new JRDataSource() {
			private int rowNumber = -1;
			@Override
			public Object getFieldValue(JRField field) {
				String fieldName = field.getName();
				if(TextUtil.isBlank(fieldName))
					return null;
				try {
					RailwayProductIndex index =  data.get(rowNumber);
					Object value = index.getValue(fieldName);
					// When a field has no value, the index metadata decides the result: declared
					// BigDecimal, Double, Integer or Long types give a zero of that type, and
					// every other type gives null.
					if(value==null){
						//если значение не задано, вернуть 0 для числовых типов
						IndexType ind = MetaRegistry.get().getIndexes().get(RailwayProductIndex.class.getName());
						IndexProperty ip = ind.getProperties().get(fieldName);
						if(ip!=null && BigDecimal.class.getName().equals(ip.getType())){
							return BigDecimal.ZERO;
						}else if(ip!=null && Double.class.getName().equals(ip.getType())){
							return 0d;
						}else if(ip!=null && Integer.class.getName().equals(ip.getType())){
							return 0;
						}else if(ip!=null && Long.class.getName().equals(ip.getType())){
							return 0L;
						}else{
							return null;
						}
					}
					// Enums are returned by constant name and entity references as their text.
					if(value.getClass().isEnum()){
						Enum<?> en = (Enum<?>) value;
						return en.name();
					}
					if(value instanceof EntityReference){
						EntityReference<?> ref = (EntityReference<?>) value;
						return ref.toString();
					}
					// Collections become one string of their non-null items, joined by ", "; [A,
					// null, B] gives "A, B".
					if(value instanceof Iterable){
						//преобразовать в строку
						StringBuilder builder = new StringBuilder();
						for(Object item:(Iterable<?>)value){
							if(item==null){
								continue;
							}
							if(builder.length()>0){
								builder.append(", ");
							}
							builder.append(item);
						}
						return builder.toString();
					}
					return value;
				} catch (Exception e) {
					log.error("unable to read value of the field "+fieldName, e);
				}
				return null;
			}
			@Override
			public boolean next() {
				// It returns false once the cursor passes the last loaded row; an empty list would
				// end at once, but getDataSource never builds the source for zero rows.
				rowNumber++;
				return rowNumber < data.size();
			}
		};
	}

	/**
	 * For a 5 March to 31 March period in Excel, this gives
	 * "railway_subagent_report_05.03_31.03.xls". A missing date becomes "?", and the year is not
	 * included.
	 */
	private String getFileName(ProductReportParameters params, ContentType format) {
		StringBuilder result = new StringBuilder("railway_subagent_report_");
		result.append((params.getPeriodBegin()!=null)?new SimpleDateFormat("dd.MM").format(params.getPeriodBegin()):"?");
		result.append('_');
		result.append((params.getPeriodEnd()!=null)?new SimpleDateFormat("dd.MM").format(params.getPeriodEnd()):"?");
		result.append((format==ContentType.EXCEL)?".xls":".jrprint");
		return result.toString();
	}

	/**
	 * The template reference's text is followed by the localized "from" and "to" words and the
	 * dates as day.month, with "?" for a missing date.
	 */
	private String getReportTitle(ProductReportParameters params) {
		StringBuilder result = new StringBuilder();
		result.append(params.getTemplate());
		result.append(" ").append(L10nResourcesManager.getStr(Messages.RailwaySubagentReportPrepareHandler_from)).append(" ");
		result.append((params.getPeriodBegin()!=null)?new SimpleDateFormat("dd.MM").format(params.getPeriodBegin()):"?");
		result.append(" ").append(L10nResourcesManager.getStr(Messages.RailwaySubagentReportPrepareHandler_to)).append(" ");
		result.append((params.getPeriodEnd()!=null)?new SimpleDateFormat("dd.MM").format(params.getPeriodEnd()):"?");
		return result.toString();
	}
}
