/*
 * Holds one delivery index entry as flat, indexed database columns and rebuilds a DeliveryIndex
 * from them in toIndex. Setters flatten rich values: an entity reference becomes its uid plus its
 * type's class name and its caption, a dictionary reference becomes its code, and a collection
 * becomes one pipe-delimited string. toIndex reverses this, resolving stored class names to
 * classes (some after a registered renamer rewrites them) and splitting the delimited strings back
 * into lists. Most properties are copied back only if named in the requested set, an empty set
 * meaning all of them, and a failure on one reference is logged and leaves just that property
 * null.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
 * JPA entity whose columns mirror the DeliveryIndex properties, each column carrying its own
 * Hibernate index named after the property. toIndex returns a DeliveryIndex whose source reference
 * is typed as BookingFile, matching the two type arguments.
 */
@Entity
public class DeliveryIndexData extends BaseIndexData<BookingFile,DeliveryIndex> {

	private static final long serialVersionUID = -5435360437382878758L;

	@Transient
	private DataAggregator aggregator=null;

	public void setAggregator(DataAggregator value){
		this.aggregator=value;
	}

	/**
	 * Non-null, indexed column holding the uid of the container entity; toIndex uses it as the uid
	 * of the source reference it rebuilds.
	 */
	@Column(nullable=false)
	@Index(name="DeliveryIndex_containerUid")
	private String containerUid;
	public String getContainerUid(){
		return containerUid;
	}
	public void setContainerUid(String value){
		containerUid=value;
	}

	/**
	 * Non-null column holding a class name that toIndex resolves through XHelper.getClass to type
	 * the source reference; if resolution throws, the index gets a null source and the error is
	 * logged rather than rethrown.
	 */
	@Column(nullable=false)
	@Index(name="DeliveryIndex_entityType")
	private String entityType;
	public String getEntityType(){
		return entityType;
	}
	public void setEntityType(String value){
		entityType=value;
	}

	/**
	 * тип записи
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="DeliveryIndex_ticketType")
	private TicketType ticketType;

	/**
	 * ticketType is stored with EnumType.STRING, so the column holds the constant's name rather
	 * than its ordinal, and a renamed TicketType constant no longer matches values already stored.
	 */
	public void setTicketType(TicketType value){
		this.ticketType=value;
	}

	/**
	 * Номер записи для фильтра
	 */
	@Index(name="DeliveryIndex_recordLocator")
	private String recordLocator;

	/**
	 * recordLocator is a single value kept apart from displayedRecordLocator and from the
	 * pipe-delimited recordLocators list; each is set and copied back independently, and nothing
	 * here derives one from another.
	 */
	public void setRecordLocator(String value){
		this.recordLocator=value;
	}

	/**
	 * Номер записи отображаемый
	 */
	@Index(name="DeliveryIndex_displayedRecordLocator")
	private String displayedRecordLocator;

	public void setDisplayedRecordLocator(String value){
		this.displayedRecordLocator=value;
	}

	/**
	 * Номер наряда или договора
	 */
	@Index(name="DeliveryIndex_bookingNumber")
	private String bookingNumber;

	public void setBookingNumber(String value){
		this.bookingNumber=value;
	}

	/**
	 * Статус
	 */
	@Index(name="DeliveryIndex_status")
	@Enumerated(EnumType.STRING)
	private DeliveryStatus status;
	/**
	 * Stored by constant name, like ticketType, through EnumType.STRING.
	 */
	public void setStatus(DeliveryStatus value){
		this.status=value;
	}

	/**
	 * Дата создания документа
	 */
	@Index(name="DeliveryIndex_issueDate")
	@Temporal(TemporalType.TIMESTAMP)
	private Date issueDate;

	/**
	 * issueDate and issueDateTime are both TIMESTAMP columns filled by separate setters; neither
	 * is derived from the other in this class.
	 */
	public void setIssueDate(Date value){
		this.issueDate=value;
	}

	/**
	 * Дата доставки
	 */
	@Index(name="DeliveryIndex_deliveryDate")
	@Temporal(TemporalType.TIMESTAMP)
	private Date deliveryDate;

	public void setDeliveryDate(Date value){
		this.deliveryDate=value;
	}

	/**
	 * Время от
	 */
	@Index(name="DeliveryIndex_startTime")
	private double startTime;

	/**
	 * startTime and endTime are primitive doubles, so a row whose setters were never called holds
	 * 0.0 rather than null, and toIndex hands that 0.0 on to the index.
	 */
	public void setStartTime(double value){
		this.startTime=value;
	}

	/**
	 * Время до
	 */
	@Index(name="DeliveryIndex_endTime")
	private double endTime;

	public void setEndTime(double value){
		this.endTime=value;
	}

	/**
	 * Точка обслуживания
	 */
	@Index(name="DeliveryIndex_salesPoint")
	private String salesPoint;

	private String salesPointEntityClassName;

	private String salesPointReferenceCaption;

	/**
	 * Flattens the reference into three columns: its uid, the class name of its type and its
	 * toString caption. A null reference nulls all three, and toIndex treats a null uid as no
	 * reference, ignoring the other two. Example: a SalesPoint reference with uid u1 stores
	 * salesPoint=u1, the SalesPoint class name and that reference's caption.
	 */
	public void setSalesPoint(EntityReference<SalesPoint> value){
		this.salesPoint=value!=null?value.getUid():null;
		this.salesPointEntityClassName=value!=null?value.getType().getName():null;
		this.salesPointReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Агентство
	 */
	@Index(name="DeliveryIndex_agency")
	private String agency;

	private String agencyEntityClassName;

	private String agencyReferenceCaption;

	/**
	 * Same three-column flattening as setSalesPoint; on the way back toIndex may rewrite
	 * agencyEntityClassName through the organization renamer before resolving it.
	 */
	public void setAgency(EntityReference<Organization> value){
		this.agency=value!=null?value.getUid():null;
		this.agencyEntityClassName=value!=null?value.getType().getName():null;
		this.agencyReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Сотрудник, продавший документ
	 */
	@Index(name="DeliveryIndex_agent")
	private String agent;

	private String agentEntityClassName;

	private String agentReferenceCaption;

	/**
	 * Same flattening; toIndex passes the agent class name through the person renamer, as it does
	 * for clientFopAgent, contactPerson and courier.
	 */
	public void setAgent(EntityReference<Person> value){
		this.agent=value!=null?value.getUid():null;
		this.agentEntityClassName=value!=null?value.getType().getName():null;
		this.agentReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Требует проверки
	 */
	@Index(name="DeliveryIndex_checked")
	private Boolean checked=false;

	/**
	 * The Boolean flags start as false but their setters accept null; toIndex maps a null flag to
	 * false, so a stored null and a stored false look the same in the index.
	 */
	public void setChecked(Boolean value){
		this.checked=value;
	}

	/**
	 * Отработан
	 */
	@Index(name="DeliveryIndex_completed")
	private Boolean completed=false;

	public void setCompleted(Boolean value){
		this.completed=value;
	}

	/**
	 * Другие ошибки
	 */
	@Index(name="DeliveryIndex_hasOtherErrors")
	private Boolean hasOtherErrors=false;

	public void setHasOtherErrors(Boolean value){
		this.hasOtherErrors=value;
	}

	/**
	 * Имеются ошибки
	 */
	@Index(name="DeliveryIndex_hasErrors")
	private Boolean hasErrors=false;

	public void setHasErrors(Boolean value){
		this.hasErrors=value;
	}

	/**
	 * Имеются заметки
	 */
	@Index(name="DeliveryIndex_hasNotes")
	private Boolean hasNotes=false;

	public void setHasNotes(Boolean value){
		this.hasNotes=value;
	}

	/**
	 * Стоимость доставки
	 */
	@Index(name="DeliveryIndex_deliveryCost")
	private BigDecimal deliveryCost;

	public void setDeliveryCost(BigDecimal value){
		this.deliveryCost=value;
	}

	/**
	 * Дата оплаты клиентом
	 */
	@Index(name="DeliveryIndex_dateOfClientPayment")
	@Temporal(TemporalType.TIMESTAMP)
	private Date dateOfClientPayment;

	public void setDateOfClientPayment(Date value){
		this.dateOfClientPayment=value;
	}

	/**
	 * Агент, принявший оплату
	 */
	@Index(name="DeliveryIndex_clientFopAgent")
	private String clientFopAgent;

	private String clientFopAgentEntityClassName;

	private String clientFopAgentReferenceCaption;

	/**
	 * A second person reference with its own three columns, so setting it never touches the agent
	 * columns and vice versa.
	 */
	public void setClientFopAgent(EntityReference<Person> value){
		this.clientFopAgent=value!=null?value.getUid():null;
		this.clientFopAgentEntityClassName=value!=null?value.getType().getName():null;
		this.clientFopAgentReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Сумма оплат от клиента
	 */
	@Index(name="DeliveryIndex_clientFopAmount")
	private BigDecimal clientFopAmount;

	public void setClientFopAmount(BigDecimal value){
		this.clientFopAmount=value;
	}

	/**
	 * Наличие задолженности по клиенту
	 */
	@Index(name="DeliveryIndex_hasClientDebt")
	private Boolean hasClientDebt=false;

	public void setHasClientDebt(Boolean value){
		this.hasClientDebt=value;
	}

	/**
	 * Тип оплаты от клиента
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="DeliveryIndex_clientFopType")
	private PaymentType clientFopType;

	public void setClientFopType(PaymentType value){
		this.clientFopType=value;
	}

	/**
	 * Валюта
	 */
	@Index(name="DeliveryIndex_currency")
	private String currency;

	public void setCurrency(String value){
		this.currency=value;
	}

	/**
	 * Дата выдачи со временем
	 */
	@Index(name="DeliveryIndex_issueDateTime")
	@Temporal(TemporalType.TIMESTAMP)
	private Date issueDateTime;

	public void setIssueDateTime(Date value){
		this.issueDateTime=value;
	}

	/**
	 * Общая сумма доставки
	 */
	@Index(name="DeliveryIndex_totalDeliverySum")
	private BigDecimal totalDeliverySum;

	/**
	 * totalDeliverySum and cashDeliverySum are separate BigDecimal columns copied to the index as
	 * they are; nothing in this class computes one from the other.
	 */
	public void setTotalDeliverySum(BigDecimal value){
		this.totalDeliverySum=value;
	}

	/**
	 * Наличные
	 */
	@Index(name="DeliveryIndex_cashDeliverySum")
	private BigDecimal cashDeliverySum;

	public void setCashDeliverySum(BigDecimal value){
		this.cashDeliverySum=value;
	}

	/**
	 * Признак срочности
	 */
	@Index(name="DeliveryIndex_urgent")
	private Boolean urgent=false;

	public void setUrgent(Boolean value){
		this.urgent=value;
	}

	/**
	 * Передаются документы
	 */
	@Index(name="DeliveryIndex_withDocuments")
	private Boolean withDocuments=false;

	public void setWithDocuments(Boolean value){
		this.withDocuments=value;
	}

	/**
	 * Адрес
	 */
	@Lob
	@Index(name="DeliveryIndex_address")
	@Column(length=1073741824)
	private String address;

	public void setAddress(String value){
		this.address=value;
	}

	/**
	 * Станция метро
	 */
	@Index(name="DeliveryIndex_metroStation")
	private String metroStation;

	/**
	 * Keeps only the dictionary code; toIndex rebuilds the reference as a MetroStationReference
	 * from that code, so only the code is kept across the round trip. A null reference stores null
	 * and comes back as null.
	 */
	public void setMetroStation(DictionaryReference<MetroStation> value){
		this.metroStation=value!=null?value.getCode():null;
	}

	/**
	 * Линия метро
	 */
	@Index(name="DeliveryIndex_metroLine")
	private String metroLine;

	/**
	 * Same code-only storage as setMetroStation, rebuilt in toIndex as a MetroLineReference.
	 */
	public void setMetroLine(DictionaryReference<MetroLine> value){
		this.metroLine=value!=null?value.getCode():null;
	}

	/**
	 * Регион
	 */
	@Index(name="DeliveryIndex_deliveryRegion")
	private String deliveryRegion;

	/**
	 * Same code-only storage, rebuilt in toIndex as a DeliveryRegionReference.
	 */
	public void setDeliveryRegion(DictionaryReference<DeliveryRegion> value){
		this.deliveryRegion=value!=null?value.getCode():null;
	}

	/**
	 * Контактное лицо
	 */
	@Index(name="DeliveryIndex_contactPerson")
	private String contactPerson;

	private String contactPersonEntityClassName;

	private String contactPersonReferenceCaption;

	/**
	 * Stores the contact as a profile reference; the free-text contactPersonName is a separate
	 * column, and setting one leaves the other as it was.
	 */
	public void setContactPerson(EntityReference<Person> value){
		this.contactPerson=value!=null?value.getUid():null;
		this.contactPersonEntityClassName=value!=null?value.getType().getName():null;
		this.contactPersonReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * имя контактного лица при вводе вручную
	 */
	@Index(name="DeliveryIndex_contactPersonName")
	private String contactPersonName;

	public void setContactPersonName(String value){
		this.contactPersonName=value;
	}

	/**
	 * Контактный телефон
	 */
	@Index(name="DeliveryIndex_contactPhone")
	private String contactPhone;

	public void setContactPhone(String value){
		this.contactPhone=value;
	}

	/**
	 * Номер
	 */
	@Index(name="DeliveryIndex_systemNumber")
	private String systemNumber;

	public void setSystemNumber(String value){
		this.systemNumber=value;
	}

	/**
	 * Курьер
	 */
	@Index(name="DeliveryIndex_courier")
	private String courier;

	private String courierEntityClassName;

	private String courierReferenceCaption;

	public void setCourier(EntityReference<Person> value){
		this.courier=value!=null?value.getUid():null;
		this.courierEntityClassName=value!=null?value.getType().getName():null;
		this.courierReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Дата и время отмены доставки
	 */
	@Index(name="DeliveryIndex_cancellationDate")
	@Temporal(TemporalType.TIMESTAMP)
	private Date cancellationDate;

	public void setCancellationDate(Date value){
		this.cancellationDate=value;
	}

	/**
	 * Получатель доставки
	 */
	@Index(name="DeliveryIndex_addressee")
	private String addressee;

	private String addresseeEntityClassName;

	private String addresseeReferenceCaption;

	/**
	 * Accepts a reference to any BaseProfile subtype, so addresseeEntityClassName may name
	 * different profile classes from row to row; toIndex runs it through both the organization and
	 * the person renamer before resolving it.
	 */
	public void setAddressee(EntityReference<? extends BaseProfile> value){
		this.addressee=value!=null?value.getUid():null;
		this.addresseeEntityClassName=value!=null?value.getType().getName():null;
		this.addresseeReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * имя получателя при вводе вручную
	 */
	@Index(name="DeliveryIndex_addresseeName")
	private String addresseeName;

	/**
	 * Free-text addressee name in its own column, independent of the three addressee reference
	 * columns.
	 */
	public void setAddresseeName(String value){
		this.addresseeName=value;
	}

	/**
	 * код бухгалтерии получателя
	 */
	@Index(name="DeliveryIndex_addresseeAccountingCode")
	private String addresseeAccountingCode;

	public void setAddresseeAccountingCode(String value){
		this.addresseeAccountingCode=value;
	}

	/**
	 * Холдинг
	 */
	@Index(name="DeliveryIndex_holding")
	private String holding;

	private String holdingEntityClassName;

	private String holdingReferenceCaption;

	/**
	 * Holding and branch references are flattened the same way, but toIndex resolves their class
	 * names directly, with no renamer step.
	 */
	public void setHolding(EntityReference<Holding> value){
		this.holding=value!=null?value.getUid():null;
		this.holdingEntityClassName=value!=null?value.getType().getName():null;
		this.holdingReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Ведомство
	 */
	@Index(name="DeliveryIndex_branch")
	private String branch;

	private String branchEntityClassName;

	private String branchReferenceCaption;

	public void setBranch(EntityReference<Branch> value){
		this.branch=value!=null?value.getUid():null;
		this.branchEntityClassName=value!=null?value.getType().getName():null;
		this.branchReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Имеются документы в бухгалтерии
	 */
	@Index(name="DeliveryIndex_inFinanceDocuments")
	private Boolean inFinanceDocuments=false;

	public void setInFinanceDocuments(Boolean value){
		this.inFinanceDocuments=value;
	}

	/**
	 * Штраф агента по продукту
	 */
	@Index(name="DeliveryIndex_agentPenaltyForProduct")
	private BigDecimal agentPenaltyForProduct;

	/**
	 * The three agent penalty amounts are independent BigDecimal columns; this class does no
	 * arithmetic between them and copies each as stored.
	 */
	public void setAgentPenaltyForProduct(BigDecimal value){
		this.agentPenaltyForProduct=value;
	}

	/**
	 * Штраф агента по комиссиям
	 */
	@Index(name="DeliveryIndex_agentPenaltyForCommissions")
	private BigDecimal agentPenaltyForCommissions;

	public void setAgentPenaltyForCommissions(BigDecimal value){
		this.agentPenaltyForCommissions=value;
	}

	/**
	 * Штраф агента по сборам
	 */
	@Index(name="DeliveryIndex_agentPenaltyForFees")
	private BigDecimal agentPenaltyForFees;

	public void setAgentPenaltyForFees(BigDecimal value){
		this.agentPenaltyForFees=value;
	}

	/**
	 * код центра затрат клиента
	 */
	@Index(name="DeliveryIndex_costCenter")
	private String costCenter;

	/**
	 * costCenter, costCenterLocalValue and costCenterEnglishValue are single values stored as
	 * given; the cost center lists live in the pipe-delimited columns further down.
	 */
	public void setCostCenter(String value){
		this.costCenter=value;
	}

	/**
	 * Центр затрат
	 */
	@Index(name="DeliveryIndex_costCenterLocalValue")
	private String costCenterLocalValue;

	public void setCostCenterLocalValue(String value){
		this.costCenterLocalValue=value;
	}

	/**
	 * код центра затрат клиента на английском
	 */
	@Index(name="DeliveryIndex_costCenterEnglishValue")
	private String costCenterEnglishValue;

	public void setCostCenterEnglishValue(String value){
		this.costCenterEnglishValue=value;
	}

	/**
	 * Комментарии
	 */
	@Index(name="DeliveryIndex_comments")
	private String comments;

	public void setComments(String value){
		this.comments=value;
	}

	/**
	 * Клиент
	 */
	@Index(name="DeliveryIndex_customer")
	private String customer;

	private String customerEntityClassName;

	private String customerReferenceCaption;

	public void setCustomer(EntityReference<Organization> value){
		this.customer=value!=null?value.getUid():null;
		this.customerEntityClassName=value!=null?value.getType().getName():null;
		this.customerReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Локаторы записи
	 */
	@Lob
	@Index(name="DeliveryIndex_recordLocators")
	@Column(length=1073741824)
	private String recordLocators;

	/**
	 * Encodes the collection as one string with a pipe before each item and one after the last, so
	 * every item sits between delimiters. Example: [AB12, CD34] becomes |AB12|CD34|, a single item
	 * X becomes |X|, and an empty collection becomes the empty string. A null collection throws
	 * NullPointerException at isEmpty and leaves the field unchanged.
	 */
	public void setRecordLocators(Collection<String> value){
		if (value.isEmpty()){
			this.recordLocators="";
			return;
		}
		// Items are appended in the collection's iteration order, and toIndex splits them back in
		// the same order.
		StringBuilder buf=new StringBuilder();
		for (String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.recordLocators=buf.toString();
	}

	/**
	 * Названия ГДС
	 */
	@Lob
	@Index(name="DeliveryIndex_gdsNames")
	@Column(length=1073741824)
	private String gdsNames;

	/**
	 * Same encoding as setRecordLocators using each constant's name(); a null item goes through
	 * StringBuilder.append(String) as the text null, and toIndex keeps only names that
	 * CollectionUtil.findEnumConstant turns into a non-null GdsName.
	 */
	public void setGdsNames(Collection<GdsName> value){
		if (value.isEmpty()){
			this.gdsNames="";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for (GdsName item:value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		this.gdsNames=buf.toString();
	}

	/**
	 * Центры затрат
	 */
	@Lob
	@Index(name="DeliveryIndex_costCenterList")
	@Column(length=1073741824)
	private String costCenterList;

	/**
	 * Same pipe-delimited encoding as setRecordLocators; toIndex splits it back into the index's
	 * cost center list.
	 */
	public void setCostCenterList(Collection<String> value){
		if (value.isEmpty()){
			this.costCenterList="";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for (String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterList=buf.toString();
	}

	/**
	 * Центры затрат
	 */
	@Lob
	@Index(name="DeliveryIndex_costCenterLocalValueList")
	@Column(length=1073741824)
	private String costCenterLocalValueList;

	/**
	 * Same pipe-delimited encoding, decoded by toIndex into the local-value list.
	 */
	public void setCostCenterLocalValueList(Collection<String> value){
		if (value.isEmpty()){
			this.costCenterLocalValueList="";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for (String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterLocalValueList=buf.toString();
	}

	/**
	 * Центры затрат
	 */
	@Lob
	@Index(name="DeliveryIndex_costCenterEnglishValueList")
	@Column(length=1073741824)
	private String costCenterEnglishValueList;

	/**
	 * Same pipe-delimited encoding, decoded by toIndex into the English-value list.
	 */
	public void setCostCenterEnglishValueList(Collection<String> value){
		if (value.isEmpty()){
			this.costCenterEnglishValueList="";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for (String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterEnglishValueList=buf.toString();
	}

	/**
	 * Stored as a large object with no index and never read by toIndex, so it does not reach the
	 * DeliveryIndex; only its own getter and setter touch it.
	 */
	@Lob
	@Column(length=1073741824)
	private String aggregatedData;

	public String getAggregatedData(){return aggregatedData;}
	public void setAggregatedData(String value){aggregatedData=value;}

	/**
	 * Builds a DeliveryIndex from the columns. Source, navigation key and modified time are always
	 * set; every other property is copied only when preferredProperties is empty or contains its
	 * exact name. Each reference is rebuilt from its uid, class name and caption columns inside
	 * its own try block, so one unresolvable class name nulls only that property. A null
	 * preferredProperties throws NullPointerException at the first isEmpty call.
	 */
	@Override 
	public DeliveryIndex toIndex(Set<String> preferredProperties) {
		// With usage statistics enabled the result is an InstrumentedDeliveryIndex with the same
		// uid, otherwise a plain DeliveryIndex; the rest of the method fills either one
		// identically.
		DeliveryIndex result = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedDeliveryIndex(getUid()) : new DeliveryIndex(getUid());
		try {
			// The source reference is typed by entityType and captioned by getReferenceCaption;
			// any exception while building it leaves the source null, is logged, and the
			// conversion goes on.
			Class<BookingFile> entityClass = XHelper.getClass(getEntityType());
			result.setSource(new EntityReference<BookingFile>(getContainerUid(), entityClass, getReferenceCaption()));
		}
		catch (Exception e){
			result.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.delivery.DeliveryIndex", e);
		}
		// Navigation key and modified time are copied whatever preferredProperties contains.
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		// The filter matches exact property names. Example: with preferredProperties {status,
		// agent} only those two, plus source, navigation key, modified time and the five cleared
		// lists, are set; every other property keeps whatever a newly constructed DeliveryIndex
		// holds.
		if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType"))
				result.setTicketType(ticketType);
		if (preferredProperties.isEmpty() || preferredProperties.contains("recordLocator"))
				result.setRecordLocator(recordLocator);
		if (preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator"))
				result.setDisplayedRecordLocator(displayedRecordLocator);
		if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber"))
				result.setBookingNumber(bookingNumber);
		if (preferredProperties.isEmpty() || preferredProperties.contains("status"))
				result.setStatus(status);
		// Date values go through MiscUtil.cloneDate before reaching the index, as do deliveryDate,
		// dateOfClientPayment, issueDateTime and cancellationDate.
		if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate"))
				result.setIssueDate( MiscUtil.cloneDate(issueDate));
		if (preferredProperties.isEmpty() || preferredProperties.contains("deliveryDate"))
				result.setDeliveryDate( MiscUtil.cloneDate(deliveryDate));
		if (preferredProperties.isEmpty() || preferredProperties.contains("startTime"))
				result.setStartTime(startTime);
		if (preferredProperties.isEmpty() || preferredProperties.contains("endTime"))
				result.setEndTime(endTime);
		// A SalesPoint class name is resolved as stored, with no renamer. A null uid gives a null
		// reference without reading the class name or caption; a class name that fails to resolve
		// is logged and also gives null.
		if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")){
			try {
				if (salesPoint!=null){
					String className = salesPointEntityClassName;
					Class<SalesPoint> etType = XHelper.getClass(className);
					result.setSalesPoint(new EntityReference<SalesPoint>(salesPoint, etType, salesPointReferenceCaption));
				} else result.setSalesPoint(null);
			} catch (Exception e){
				result.setSalesPoint(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("agency")){
			try {
				if (agency!=null){
					String className = agencyEntityClassName;
					// If the meta registry has a renamer under this key, the stored class name is
					// replaced by what its renameIndexClassNameField returns before resolution;
					// with no renamer the stored name is used unchanged. The registry is queried
					// twice, once to test and once to use the renamer.
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null){
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType = XHelper.getClass(className);
					result.setAgency(new EntityReference<Organization>(agency, etType, agencyReferenceCaption));
				} else result.setAgency(null);
			} catch (Exception e){
				result.setAgency(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("agent")){
			try {
				if (agent!=null){
					String className = agentEntityClassName;
					// Person references use the person renamer in the same test-then-apply way.
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null){
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					Class<Person> etType = XHelper.getClass(className);
					result.setAgent(new EntityReference<Person>(agent, etType, agentReferenceCaption));
				} else result.setAgent(null);
			} catch (Exception e){
				result.setAgent(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
			}
		}
		// A null flag is passed as false; the conditional unboxes checked only when it is
		// non-null, so a null column cannot throw here.
		if (preferredProperties.isEmpty() || preferredProperties.contains("checked"))
				result.setChecked((checked == null ? false : checked));
		if (preferredProperties.isEmpty() || preferredProperties.contains("completed"))
				result.setCompleted((completed == null ? false : completed));
		if (preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors"))
				result.setHasOtherErrors((hasOtherErrors == null ? false : hasOtherErrors));
		if (preferredProperties.isEmpty() || preferredProperties.contains("hasErrors"))
				result.setHasErrors((hasErrors == null ? false : hasErrors));
		if (preferredProperties.isEmpty() || preferredProperties.contains("hasNotes"))
				result.setHasNotes((hasNotes == null ? false : hasNotes));
		if (preferredProperties.isEmpty() || preferredProperties.contains("deliveryCost"))
				result.setDeliveryCost(deliveryCost);
		if (preferredProperties.isEmpty() || preferredProperties.contains("dateOfClientPayment"))
				result.setDateOfClientPayment( MiscUtil.cloneDate(dateOfClientPayment));
		if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAgent")){
			try {
				if (clientFopAgent!=null){
					String className = clientFopAgentEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null){
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					Class<Person> etType = XHelper.getClass(className);
					result.setClientFopAgent(new EntityReference<Person>(clientFopAgent, etType, clientFopAgentReferenceCaption));
				} else result.setClientFopAgent(null);
			} catch (Exception e){
				result.setClientFopAgent(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property clientFopAgent", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAmount"))
				result.setClientFopAmount(clientFopAmount);
		if (preferredProperties.isEmpty() || preferredProperties.contains("hasClientDebt"))
				result.setHasClientDebt((hasClientDebt == null ? false : hasClientDebt));
		if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopType"))
				result.setClientFopType(clientFopType);
		if (preferredProperties.isEmpty() || preferredProperties.contains("currency"))
				result.setCurrency(currency);
		if (preferredProperties.isEmpty() || preferredProperties.contains("issueDateTime"))
				result.setIssueDateTime( MiscUtil.cloneDate(issueDateTime));
		if (preferredProperties.isEmpty() || preferredProperties.contains("totalDeliverySum"))
				result.setTotalDeliverySum(totalDeliverySum);
		if (preferredProperties.isEmpty() || preferredProperties.contains("cashDeliverySum"))
				result.setCashDeliverySum(cashDeliverySum);
		if (preferredProperties.isEmpty() || preferredProperties.contains("urgent"))
				result.setUrgent((urgent == null ? false : urgent));
		if (preferredProperties.isEmpty() || preferredProperties.contains("withDocuments"))
				result.setWithDocuments((withDocuments == null ? false : withDocuments));
		if (preferredProperties.isEmpty() || preferredProperties.contains("address"))
				result.setAddress(address);
		// Dictionary references are rebuilt from the stored code alone; a null code gives a null
		// reference.
		if (preferredProperties.isEmpty() || preferredProperties.contains("metroStation"))
				result.setMetroStation(metroStation!= null ? new MetroStationReference(metroStation) : null);
		if (preferredProperties.isEmpty() || preferredProperties.contains("metroLine"))
				result.setMetroLine(metroLine!= null ? new MetroLineReference(metroLine) : null);
		if (preferredProperties.isEmpty() || preferredProperties.contains("deliveryRegion"))
				result.setDeliveryRegion(deliveryRegion!= null ? new DeliveryRegionReference(deliveryRegion) : null);
		if (preferredProperties.isEmpty() || preferredProperties.contains("contactPerson")){
			try {
				if (contactPerson!=null){
					String className = contactPersonEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null){
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					Class<Person> etType = XHelper.getClass(className);
					result.setContactPerson(new EntityReference<Person>(contactPerson, etType, contactPersonReferenceCaption));
				} else result.setContactPerson(null);
			} catch (Exception e){
				result.setContactPerson(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property contactPerson", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("contactPersonName"))
				result.setContactPersonName(contactPersonName);
		if (preferredProperties.isEmpty() || preferredProperties.contains("contactPhone"))
				result.setContactPhone(contactPhone);
		if (preferredProperties.isEmpty() || preferredProperties.contains("systemNumber"))
				result.setSystemNumber(systemNumber);
		if (preferredProperties.isEmpty() || preferredProperties.contains("courier")){
			try {
				if (courier!=null){
					String className = courierEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null){
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					Class<Person> etType = XHelper.getClass(className);
					result.setCourier(new EntityReference<Person>(courier, etType, courierReferenceCaption));
				} else result.setCourier(null);
			} catch (Exception e){
				result.setCourier(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property courier", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("cancellationDate"))
				result.setCancellationDate( MiscUtil.cloneDate(cancellationDate));
		if (preferredProperties.isEmpty() || preferredProperties.contains("addressee")){
			try {
				if (addressee!=null){
					String className = addresseeEntityClassName;
					// Both renamers are applied in turn, organization first, so when both are
					// registered the person renamer receives the organization renamer's output
					// rather than the stored name.
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null){
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null){
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					Class<BaseProfile> etType = XHelper.getClass(className);
					result.setAddressee(new EntityReference<BaseProfile>(addressee, etType, addresseeReferenceCaption));
				} else result.setAddressee(null);
			} catch (Exception e){
				result.setAddressee(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property addressee", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("addresseeName"))
				result.setAddresseeName(addresseeName);
		if (preferredProperties.isEmpty() || preferredProperties.contains("addresseeAccountingCode"))
				result.setAddresseeAccountingCode(addresseeAccountingCode);
		// Holding and branch class names are resolved without any renamer.
		if (preferredProperties.isEmpty() || preferredProperties.contains("holding")){
			try {
				if (holding!=null){
					String className = holdingEntityClassName;
					Class<Holding> etType = XHelper.getClass(className);
					result.setHolding(new EntityReference<Holding>(holding, etType, holdingReferenceCaption));
				} else result.setHolding(null);
			} catch (Exception e){
				result.setHolding(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property holding", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("branch")){
			try {
				if (branch!=null){
					String className = branchEntityClassName;
					Class<Branch> etType = XHelper.getClass(className);
					result.setBranch(new EntityReference<Branch>(branch, etType, branchReferenceCaption));
				} else result.setBranch(null);
			} catch (Exception e){
				result.setBranch(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property branch", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments"))
				result.setInFinanceDocuments((inFinanceDocuments == null ? false : inFinanceDocuments));
		if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForProduct"))
				result.setAgentPenaltyForProduct(agentPenaltyForProduct);
		if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForCommissions"))
				result.setAgentPenaltyForCommissions(agentPenaltyForCommissions);
		if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForFees"))
				result.setAgentPenaltyForFees(agentPenaltyForFees);
		if (preferredProperties.isEmpty() || preferredProperties.contains("costCenter"))
				result.setCostCenter(costCenter);
		if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValue"))
				result.setCostCenterLocalValue(costCenterLocalValue);
		if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValue"))
				result.setCostCenterEnglishValue(costCenterEnglishValue);
		if (preferredProperties.isEmpty() || preferredProperties.contains("comments"))
				result.setComments(comments);
		if (preferredProperties.isEmpty() || preferredProperties.contains("customer")){
			try {
				if (customer!=null){
					String className = customerEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null){
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType = XHelper.getClass(className);
					result.setCustomer(new EntityReference<Organization>(customer, etType, customerReferenceCaption));
				} else result.setCustomer(null);
			} catch (Exception e){
				result.setCustomer(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property customer", e);
			}
		}
		// Each list is cleared before the filter is checked, so a list outside preferredProperties
		// ends up empty rather than keeping whatever contents the new index started with.
		result.getRecordLocators().clear();
		// Parsing runs only when the filter admits the list and TextUtil.nonBlank accepts the
		// whole stored string.
		if ((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")) && TextUtil.nonBlank(recordLocators)){
			// Splitting on the escaped pipe inverts the setter's encoding. Example: |AB12|CD34|
			// splits into an empty first piece, AB12 and CD34, because String.split drops trailing
			// empty strings but keeps a leading one, and the per-item nonBlank check then discards
			// that empty piece.
			for (String item:recordLocators.split("\\|")){
				if (TextUtil.nonBlank(item)){
					result.getRecordLocators().add(item);
				}
			}
		}
		// gdsNames is cleared and refilled like recordLocators, but each piece must also name a
		// GdsName constant.
		result.getGdsNames().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) && TextUtil.nonBlank(gdsNames)){
			for (String item:gdsNames.split("\\|")){
				if (TextUtil.nonBlank(item)){
					// Names are mapped back to GdsName constants; a piece for which
					// findEnumConstant returns null is dropped, so the list can come out shorter
					// than the number of pieces stored.
					GdsName enumItem=CollectionUtil.findEnumConstant(GdsName.class, item);
					if (enumItem!=null){
						result.getGdsNames().add(enumItem);
					}
				}
			}
		}
		// The cost center lists are decoded exactly like recordLocators, each from its own column.
		result.getCostCenterList().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterList")) && TextUtil.nonBlank(costCenterList)){
			for (String item:costCenterList.split("\\|")){
				if (TextUtil.nonBlank(item)){
					result.getCostCenterList().add(item);
				}
			}
		}
		// Same clear-then-parse step for the local-value list.
		result.getCostCenterLocalValueList().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValueList")) && TextUtil.nonBlank(costCenterLocalValueList)){
			for (String item:costCenterLocalValueList.split("\\|")){
				if (TextUtil.nonBlank(item)){
					result.getCostCenterLocalValueList().add(item);
				}
			}
		}
		// Same clear-then-parse step for the English-value list.
		result.getCostCenterEnglishValueList().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValueList")) && TextUtil.nonBlank(costCenterEnglishValueList)){
			for (String item:costCenterEnglishValueList.split("\\|")){
				if (TextUtil.nonBlank(item)){
					result.getCostCenterEnglishValueList().add(item);
				}
			}
		}
		// The caller receives the index even when some references failed to resolve and were left
		// null; those failures appear only in the log.
		return result;
	}

}
