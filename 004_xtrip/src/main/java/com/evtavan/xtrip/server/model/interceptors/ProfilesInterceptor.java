/*
 * Entity interceptor that adjusts organization, sales point and person profiles as they are saved,
 * choosing the branch by the saved entity's type name. Organizations are rejected if any cost code
 * value holds unsupported symbols. For organizations and persons, the time parts of the credit
 * limit terminal dates are cleared. Saving a person also copies its built full name onto every
 * user account with the same login name, and may assign a generated, unused person code. Saving a
 * new sales point, or one whose agency changed, schedules a session callback that rebuilds the GDS
 * reference index of each person linked to it.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableNameUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.CostCodesHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CreditLimitInfo;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.system.model.PersonCodeSettings;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberGenerator;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;
import com.evtavan.xtrip.server.model.helpers.PersonProfileLockHelper;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.slf4j.LoggerFactory;

public class ProfilesInterceptor implements EntityInterceptor {

	@Override
	public double getPriority() {
		return 0.5;
	}

	/**
	 * Deletes need no profile processing here.
	 */
	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

	}

	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {

		// Dispatch compares exact class names rather than Class objects, so an entity type that is
		// a subclass of these matches none of the branches.
		if (Organization.class.getName().equals(data.getEntityType().getName())) {
			@SuppressWarnings("unchecked")
			Organization organization = ((EntityContainer<Organization>)data).getEntity();
			// Only the first offending non-null cost code is reported. The exception thrown from
			// ifPresent aborts the save before the credit limits are touched.
			organization.getCostCodes().stream()
					.map(CostCode::getValue)
					.filter(Objects::nonNull)
					.filter(CostCodesHelper::isCostCodeContainsUnsupportedSymbols)
					.findFirst()
					.ifPresent(value -> {
						throw Xeption.forEndUser(Messages.UnsupportedSymbolsInUdidValue, CostCodesHelper.UNSUPPORTED_SYMBOLS, value);});
			updateCreditLimits(organization.getFinanceRestrictions().getCreditLimits());
		}
		else if (SalesPoint.class.getName().equals(data.getEntityType().getName())) {
			// Unchecked cast; the branch was chosen by type name, so the container holds a
			// SalesPoint.
			updatePersonIndex((EntityContainer<SalesPoint>)data,ss);
		}
		else if (Person.class.getName().equals(data.getEntityType().getName())) {
			Person person = ((EntityContainer<Person>)data).getEntity();
			// The full name is built for the locale current at save time, so the account name
			// follows that locale.
			updateAccount(person.getLoginName(), PersonalLocalizableNameUtil.buildFullName(person, LocaleHelper.getCurrentLocale(), false));
			updateCreditLimits(person.getFinanceRestrictions().getCreditLimits());
			// Runs on every person save but only acts while the person has no code yet.
			generatePersonCode(person);
		}
	}

	/**
	 * Searches accounts by exact login name and saves only those whose full name differs,
	 * comparing null-safely. A login with no matching account changes nothing.
	 */
	private void updateAccount(String loginName, String fullName) throws Exception{
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(UserAccount.Property.loginName.name(), loginName));
		for (UserAccount account : AssetsStorage.get().search(UserAccount.class, query).getData()) {
			if (!(fullName != null ? fullName.equals(account.getFullName()) : account.getFullName() == null)) {
				account.setFullName(fullName);
				AssetsStorage.get().save(account);
			}
		}
	}

	/**
	 * Clears the time parts of both terminal credit dates in place on each limit. An empty list
	 * does nothing.
	 */
	private void updateCreditLimits(List<CreditLimitInfo> creditLimitInfos) throws Exception {
		for(CreditLimitInfo creditLimitInfo : creditLimitInfos){
			creditLimitInfo.setTerminalCreditDateStart(MiscUtil.clearTime(creditLimitInfo.getTerminalCreditDateStart(),false,false,true,true));
			creditLimitInfo.setTerminalCreditDateEnd(MiscUtil.clearTime(creditLimitInfo.getTerminalCreditDateEnd(),false,false,true,true));
		}
		
	}

	/**
	 * Collects the persons that reference this sales point through GdsReferenceIndex now, but
	 * rebuilds their indexes later in a session callback, each person under its own lock.
	 */
	private void updatePersonIndex(EntityContainer<SalesPoint> salesPointContainer, SessionCallback ss) {
		EntityContainer<SalesPoint> oldSalesPointContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(salesPointContainer.toReference()).getOldCtr();
		// A null old container means a first save, so the indexes are rebuilt. Otherwise an
		// unchanged agency returns early.
		if(oldSalesPointContainer!=null){
			if(MiscUtil.equals(salesPointContainer.getEntity().getAgency(),oldSalesPointContainer.getEntity().getAgency())){
				return;
			}
		}
		// A set, so a person referenced by several index rows is rebuilt only once.
		final Set<EntityReference<Person>> relatedPersons = new HashSet<>();
		SearchQuery searchQuery = new SearchQuery();
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.salesPoint.name(), salesPointContainer.toReference()));
		List<GdsReferenceIndex> relatedGdsIndexes = EntityStorage.get().search(GdsReferenceIndex.class, searchQuery).getData();
		for (GdsReferenceIndex relatedGdsIndex : relatedGdsIndexes) {
			relatedPersons.add(relatedGdsIndex.getSource());

		}
		ss.addCallback(new Callback() {

			private static final long serialVersionUID = -7864016444276474082L;

			@Override
			public void execute(SessionCallback session) {
				// Each related person is locked, reindexed for GdsReferenceIndex only, and
				// unlocked in turn.
				PersonProfileLockHelper personProfileLockHelper = PersonProfileLockHelper.fromReferences(relatedPersons);
				while(personProfileLockHelper.hasNext()) {
					EntityContainer<Person> relatedPerson = null;
					try {
						personProfileLockHelper.lockNextContainer();
						relatedPerson = personProfileLockHelper.getCurrentPersonContainer();
						EntityReference<Person> personEntityReference = relatedPerson!=null ? relatedPerson.toReference() : null;
						// A failed lock is turned into an exception, so the catch logs it and the
						// loop moves on to the next person instead of stopping.
						if (!personProfileLockHelper.isLocked()) {
							throw new Exception("Unable to lock container");
						}
						LoggerFactory.getLogger(this.getClass()).debug("rebuilding index of "+ personEntityReference);
						LogicalStorage.get().getEntityStorage().updateIndexes(relatedPerson, relatedPerson, Collections.singletonList(GdsReferenceIndex.class),false);
					}
					catch (Exception e){
						// Errors are logged per person and swallowed, so one failure does not stop
						// rebuilding the rest.
						LoggerFactory.getLogger(this.getClass()).error("unable to rebuild index of "+ relatedPerson, e );
					}
					finally {
						// Unlocks only when lockNextContainer succeeded, so a lock that was never
						// taken is not released.
						if (personProfileLockHelper.isLocked()) {
							personProfileLockHelper.unlockCurrentContainer();
						}
					}
				}
			}
		});
	}

	/**
	 * Acts only for a blank code, only when PersonCodeSettings exist and enable generation, and
	 * only for passengers that are not also agents.
	 */
	private void generatePersonCode(final Person person) throws Exception{
		if(TextUtil.isBlank(person.getCode())) {
			EntityContainer<PersonCodeSettings> settingsCtr = EntityStorage.get().load(PersonCodeSettings.class,
					UniqueSettingsRegistry.get().getUidByClassName(PersonCodeSettings.class.getName()));
			// With no settings entity stored, no code is generated.
			if (settingsCtr == null) {
				return;
			}
			PersonCodeSettings settings = settingsCtr.getEntity();
			if (settings.isGenerateCode() && person.getTypes().contains(PersonType.PASSENGER) && !person.getTypes().contains(PersonType.AGENT)) {
				// Adapter exposing the person code as the number of a CompositeNumber. Prefix and
				// suffix are ignored, so the sequence helper writes only the bare number into the
				// person code.
				CompositeNumber compNum = new CompositeNumber() {
					@Override
					public void setNumberSuffix(String value) {
					}

					@Override
					public void setNumberPrefix(String value) {
					}

					@Override
					public void setNumber(String value) {
						person.setCode(value);
					}

					@Override
					public String getNumberSuffix() {
						return null;
					}

					@Override
					public String getNumberPrefix() {
						return null;
					}

					@Override
					public String getNumber() {
						return person.getCode();
					}
				};
				SequenceNumberHelper helper = Environment.getPublished(SequenceNumberHelper.class);
				// Writes the next sequence value into the person code through setNumber.
				helper.generateInc(compNum, Person.class.getName(), null);
				if (TextUtil.nonBlank(person.getCode())) {
					SequenceNumberGenerator engine = Environment.getPublished(SequenceNumberGenerator.class);
					// The pattern from the generator formats candidate numbers the way the
					// sequence does, for example with leading zeros if the format has them.
					DecimalFormat decimalFormat = new DecimalFormat(engine.getFormat(compNum, Person.class.getName()));
					// The generated code must parse as an integer; it is the first candidate
					// tried.
					BigInteger number = new BigInteger(person.getCode());
					// перебираем номера, пока не найдём код, не занятый другим профилем
					while (true) {
						// A candidate is the settings prefix, the formatted number and the
						// settings suffix joined together; for example, prefix P, suffix S, number
						// 42 and format 00000 give P00042S.
						String code = String.format("%s%s%s", TextUtil.nonNullStr(settings.getPrefix()),
								TextUtil.nonNullStr(decimalFormat.format(number)),
								TextUtil.nonNullStr(settings.getSuffix()));
						SearchQuery query = new SearchQuery();
						query.getCriteria().getCriterions()
								.add(SearchCriterion.eq(PersonIndex.Property.code.name(), code));
						query.setLimit(1);
						// Count only, limited to one row, because existence is all that matters.
						query.setResultMode(ResultMode.COUNT_ONLY);
						if (EntityStorage.get().search(PersonIndex.class, query).getTotalCount() == 0) {
							person.setCode(code);
							break;
						}
						// The code is taken by a PersonIndex entry, so step to the next integer
						// while the prefix and suffix stay fixed.
						number = number.add(BigInteger.ONE);
					}
				}
			}
		}
	}
}
