/*
 * Imports person profiles from Corteos as a long-running task. The task's settings are a mode, an
 * optional unique cost code name and an organization filter; configure or fromXML sets them, and
 * toXML writes them back. doJob turns the organizations into Corteos client agreement numbers. It
 * then runs the integration bus route synchronously, passing one context map that carries the
 * inputs in and the result back out. Finally it reports the result's list sizes as events, writes
 * a text log and marks the task finished.
 */
package com.evtavan.xtrip.server.gds.corteos.tasks;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosLoadPersonsTaskConfiguration;
import com.evtavan.xtrip.common.model.corteos.CorteosLoadPersonsTaskPersonData;
import com.evtavan.xtrip.common.model.corteos.CorteosLoadPersonsTaskResult;
import com.evtavan.xtrip.common.model.corteos.LoadProfilesTaskMode;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.utils.SearchQueryHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

/** Импорт сотрудников из Corteos. */
public class CorteosLoadPersonsTask extends BaseLongRunningTask<CorteosLoadPersonsTaskConfiguration> {

	/**
	 * Required by configure; passed to the route unchanged.
	 */
	private LoadProfilesTaskMode mode;
	/**
	 * When blank, the cost code lists are left out of both the events and the log.
	 */
	private String uniqueCostCodeName;
	/**
	 * Filter of organizations to load. When it is empty, doJob fills it with every organization
	 * that has Corteos data, so a later run of the same instance takes the filtered branch.
	 */
	private final List<EntityReference<Organization>> organizations = new ArrayList<>();

	/**
	 * Control runs search, then route, then events, then log, then taskFinished. The route must
	 * have put a CorteosLoadPersonsTaskResult under RESULT, because its lists are read right after
	 * the call.
	 */
	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		// The set drops repeated agreement numbers and keeps first-seen order. For example, two
		// organizations sharing number 17 give a single entry.
		Set<Integer> clientAgreementNumbers = new LinkedHashSet<>();
		if (organizations.isEmpty()) {
			SearchQuery query = new SearchQuery();
			// The three ne(..., null) criteria keep only organizations whose Corteos id, agreement
			// number and group id are all set.
			query.getCriteria().getCriterions().add(SearchCriterion.ne(OrganizationIndex.Property.corteosId.name(), null));
			query.getCriteria().getCriterions().add(SearchCriterion.ne(OrganizationIndex.Property.corteosClientAgreementNumber.name(), null));
			query.getCriteria().getCriterions().add(SearchCriterion.ne(OrganizationIndex.Property.corteosGroupId.name(), null));
			// The agreement number is the only index property read from each hit below.
			query.getPreferredProperties().add(OrganizationIndex.Property.corteosClientAgreementNumber.name());
			for (OrganizationIndex index : EntityStorage.get().search(OrganizationIndex.class, query).getData()) {
				clientAgreementNumbers.add(index.getCorteosClientAgreementNumber());
				organizations.add(index.getSource());
			}
		} else {
			SearchQuery query = new SearchQuery();
			// Matches any of the configured organizations by uid through an OR of equalities.
			// Unlike the unfiltered branch, this one needs only the agreement number to be set.
			query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrEqStringCriterion("containerUid",
					organizations.stream().map(EntityReference::getUid).collect(Collectors.toList())));
			query.getCriteria().getCriterions().add(SearchCriterion.ne(OrganizationIndex.Property.corteosClientAgreementNumber.name(), null));
			query.getPreferredProperties().add(OrganizationIndex.Property.corteosClientAgreementNumber.name());
			for (OrganizationIndex index : EntityStorage.get().search(OrganizationIndex.class, query).getData()) {
				clientAgreementNumbers.add(index.getCorteosClientAgreementNumber());
			}
		}

		// Progress starts at 0 before the route runs.
		callback.updateProgress((byte) 0);

		// The map is shared with the route. The entries below are its inputs, and the route adds
		// RESULT to it.
		Map<String, Object> context = new HashMap<>();
		context.put(IbusCorteosContextKeys.TASK_MODE.name(), mode);
		context.put(IbusCorteosContextKeys.UNIQUE_COST_CODE_NAME.name(), uniqueCostCodeName);
		context.put(IbusCorteosContextKeys.FILTER_ORGANIZATIONS.name(), organizations);
		context.put(IbusCorteosContextKeys.CLIENT_AGREEMENT_NUMBER_LIST.name(), clientAgreementNumbers);
		context.put(IbusCorteosContextKeys.TASK_CALLBACK.name(), callback);
		// The callback and the task itself go in too, so the route can reach them while it runs.
		context.put(IbusCorteosContextKeys.TASK.name(), this);
		IntegrationBusFacade.get().processRouteSync("corteos:person:load-persons", context);

		CorteosLoadPersonsTaskResult result = (CorteosLoadPersonsTaskResult) context.get(IbusCorteosContextKeys.RESULT.name());
		callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, "AlreadyExistProfilesCount", result.getAlreadyExistPersons().size()));
		callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, "NewProfilesCount", result.getNewPersons().size()));
		callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, "ProfilesWithDifferencesCount", result.getPersonsWithDifferences().size()));
		callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, "ProfilesWithoutDifferencesCount", result.getPersonsWithoutDifferences().size()));
		// The cost code lists are reported only when a unique cost code name was configured.
		if (TextUtil.nonBlank(uniqueCostCodeName)) {
			callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, "ProfilesWithoutUniqueCostCodeCategory", result.getPersonsWithoutUniqueCostCodeCategory().size()));
			callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, "ProfilesWithoutUniqueCostCodeCategoryInOrganization", result.getPersonsWithoutUniqueCostCodeCategoryInOrganization().size()));
			callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, "ProfilesNotFoundByUniqueCostCode", result.getPersonsNotFoundByUniqueCostCode().size()));
		}

		// The log is written before taskFinished, so the event naming the log file is added while
		// the task is still running.
		saveLog(result, callback);

		callback.taskFinished();
	}

	/**
	 * Writes each result list as a count header followed by one line per person. Nothing is
	 * written when every list is empty.
	 */
	private void saveLog(CorteosLoadPersonsTaskResult result, LongRunningTask.EventsCallback callback) {
		// All seven lists are checked, including the cost code lists that are not printed when the
		// name is blank.
		if (result.getAlreadyExistPersons().isEmpty()
				&& result.getNewPersons().isEmpty()
				&& result.getPersonsWithDifferences().isEmpty()
				&& result.getPersonsWithoutDifferences().isEmpty()
				&& result.getPersonsWithoutUniqueCostCodeCategory().isEmpty()
				&& result.getPersonsWithoutUniqueCostCodeCategoryInOrganization().isEmpty()
				&& result.getPersonsNotFoundByUniqueCostCode().isEmpty()) {
			return;
		}
		try {
			// The folder sits under the environment root. If mkdirs fails, its result is ignored
			// and the stream constructor below throws instead.
			File parentFolder = new File(Environment.getRootFolder(), "logs/corteos");
			//noinspection ResultOfMethodCallIgnored
			parentFolder.mkdirs();
			// The name carries a timestamp down to the second, in the pattern yyyyMMddHHmmss.
			File file = new File(parentFolder, String.format("load_persons_task_%s.txt",
					LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))));
			// Try-with-resources closes the stream even when printing throws.
			try (PrintStream out = new PrintStream(new FileOutputStream(file))) {
				out.println(String.format("Already exist profiles: %s", result.getAlreadyExistPersons().size()));
				for (CorteosLoadPersonsTaskPersonData person : result.getAlreadyExistPersons()) {
					printPerson(person, out);
				}
				out.println(String.format("New profiles: %s", result.getNewPersons().size()));
				for (CorteosLoadPersonsTaskPersonData person : result.getNewPersons()) {
					printPerson(person, out);
				}
				out.println(String.format("Persons with differences: %s", result.getPersonsWithDifferences().size()));
				for (CorteosLoadPersonsTaskPersonData person : result.getPersonsWithDifferences()) {
					printPerson(person, out);
					// The differences for each person are printed right after that person's line.
					for (String difference : person.getDifferences()) {
						out.println(difference);
					}
				}
				out.println(String.format("Persons without differences: %s", result.getPersonsWithoutDifferences().size()));
				for (CorteosLoadPersonsTaskPersonData person : result.getPersonsWithoutDifferences()) {
					printPerson(person, out);
				}
				if (TextUtil.nonBlank(uniqueCostCodeName)) {
					out.println(String.format("Persons without unique cost code category: %s", result.getPersonsWithoutUniqueCostCodeCategory().size()));
					for (CorteosLoadPersonsTaskPersonData person : result.getPersonsWithoutUniqueCostCodeCategory()) {
						printPerson(person, out);
					}
					out.println(String.format("Persons without unique cost code category in organization: %s", result.getPersonsWithoutUniqueCostCodeCategoryInOrganization().size()));
					for (CorteosLoadPersonsTaskPersonData person : result.getPersonsWithoutUniqueCostCodeCategoryInOrganization()) {
						printPerson(person, out);
					}
					out.println(String.format("Persons not found by unique cost code: %s", result.getPersonsNotFoundByUniqueCostCode().size()));
					for (CorteosLoadPersonsTaskPersonData person : result.getPersonsNotFoundByUniqueCostCode()) {
						printPerson(person, out);
					}
				}
				out.flush();
				// This event is added only after the file has been fully written.
				callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, "LogSavedInFile", file.toString()));
			}
		} catch (Exception e) {
			// Any failure here becomes an error event carrying the exception, so the task still
			// reaches taskFinished.
			callback.addEvent(null, MessagesHelper.createMessage(MessageType.ERROR, "LogSavingError", e));
		}
	}

	/**
	 * A person matched to a local profile gets one line with the Corteos name and id, then the
	 * local caption and uid. An unmatched person gets only the Corteos name and id.
	 */
	private void printPerson(CorteosLoadPersonsTaskPersonData person, PrintStream out) {
		if (person.getPerson() != null) {
			out.println(String.format("%s (id %s) - %s (uid %s)",
					person.getCorteosName(), person.getCorteosId(),
					person.getPerson().getCaption(), person.getPerson().getUid()));
		} else {
			out.println(String.format("%s (id %s)", person.getCorteosName(), person.getCorteosId()));
		}
	}

	@Override
	public void configure(CorteosLoadPersonsTaskConfiguration configuration) throws Exception {
		// A null mode fails here with "mode is null". fromXML does not make this check.
		this.mode = Objects.requireNonNull(configuration.getMode(), "mode is null");
		this.uniqueCostCodeName = configuration.getUniqueCostCodeName();
		// Clearing first makes reconfiguring replace the filter instead of appending to it.
		this.organizations.clear();
		this.organizations.addAll(configuration.getOrganizations());
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage("LoadProfilesFromCorteos");
	}

	@Override
	public void toXML(Element elm) throws Exception {
		// Persists the same three fields that configure sets and fromXML reads back.
		XHelper.writeEnum(elm, "mode", mode);
		XHelper.writeString(elm, "uniqueCostCodeName", uniqueCostCodeName);
		XHelper.writeCollection(elm, "organizations", organizations);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		this.mode = XHelper.readEnum(elm, "mode", LoadProfilesTaskMode.class);
		this.uniqueCostCodeName = XHelper.readString(elm, "uniqueCostCodeName");
		this.organizations.clear();
		// Clears before adding, as configure does, so the restored list replaces the current one.
		this.organizations.addAll(XHelper.readCollection(elm, "organizations"));
	}

	@Override
	public boolean isIndefinite() {
		// Reports the task as having determinate progress.
		return false;
	}

}
