/*
 * Brings a PostgreSQL schema in line with the structure the application needs. analizeStructure
 * reads the live tables, columns, indexes, key constraints, large-object triggers, views and
 * extensions into a StructureInfo. collectStructure builds the required StructureInfo from
 * MetaRegistry index types and from the JPA and Hibernate annotations of data classes.
 * compareStructure turns the two into a StructureComparison, and alignStructure renders that as
 * SQL handed to a ModificationExecutor. test, align and slave run this sequence on a connection
 * from a storage callback. Maps of schema objects are keyed by lowercased name, while the objects
 * keep the case they were given.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gen.GenUtil;
import com.evtavan.xtrip.common.gen.model.ModelCodeGenHelper;
import com.evtavan.xtrip.common.meta.IndexCollection;
import com.evtavan.xtrip.common.meta.IndexProperty;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.EntityData;
import com.evtavan.xtrip.server.db.storage.model.VersionData;
import com.evtavan.xtrip.server.gen.storage.PropertyGenerator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.apache.commons.io.IOUtils;
import org.hibernate.engine.SessionFactoryImplementor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Holds only static methods, constants and nested model types; all working state lives in the
 * StructureInfo and StructureComparison objects passed from one phase to the next.
 */
public class StructureAlignment {

    protected static final Logger log = LoggerFactory.getLogger(StructureAlignment.class);
    /**
     * Tables whose columns and constraints compareStructure never creates, alters or drops, and
     * whose indexes it never touches; isSystemTable matches them ignoring case. They still appear
     * in analysis and in collectStructure, and LO triggers on them are compared only while the
     * database table has no trigger yet.
     */
    private final static String[] SYSTEM_TABLES = new String[]{
            "entitydata", "versiondata", "dbproperties", "dictionarydata", "bulkdictionarydata"
    };

    /**
     * Receives each SQL statement alignStructure builds, one call per statement and in the order
     * alignStructure emits them; test passes one that only logs and align one that executes and
     * commits. An exception thrown here ends alignStructure, so later statements are not sent.
     */
    public interface ModificationExecutor {
        void executeSQL(String sql) throws Exception;
    }

    /**
     * Always true here. It makes compareStructure skip a missing primary key on a partitioned
     * table, and rebuild an existing index whose column count or access method differs from the
     * required one.
     */
    private static final boolean SPECIAL_ACTION_INDEXES = true;
    /**
     * Always true here. It lets compareStructure queue unneeded database indexes for dropping and
     * turns a trigger name clash across classes or tables into a drop and re-create; with it set,
     * missing triggers are added by the LOTrigger branch further down.
     */
    private static final boolean SPECIAL_ACTION_DELETE = true;
    private static final String analizeStructureQuery;

    static {
        try {
            // Read once at class initialization from the analizeStructure.sql resource next to
            // this class; if it cannot be read, the RuntimeException makes class initialization
            // fail, so no method of the class can run.
            analizeStructureQuery = IOUtils.toString(StructureAlignment.class.getResourceAsStream("analizeStructure.sql"));
        } catch (Exception ex) {
            throw new RuntimeException("failed reading analizeStructure.sql", ex);
        }
    }

    /**
     * Index access methods; alignStructure writes the constant name lowercased into a USING
     * clause, and analizeStructure maps the database's access method name back by uppercasing it,
     * so a method outside this list makes valueOf throw there.
     */
    private enum IndexMethod {
        BTREE, HASH, GIST, GIN, BRIN
    }

    /**
     * Returns null for every field, so indexes built through addIndex(table, prefix, field,
     * unique) carry no method: alignStructure then writes no USING clause and compareStructure
     * counts them as BTREE.
     */
    protected static IndexMethod getIndexMethod(Field field) {
        return null;
    }

    /**
     * One column: its name, SQL type text as written into DDL (such as character varying(255) or
     * numeric(19,2)), NOT NULL flag, default expression and whether it holds nested entity
     * references. The same class describes both database columns read by analizeStructure and
     * required columns built by collectStructure.
     */
    public static class Field implements XSerializable {

        private String name;
        private String type;
        private boolean notNull;
        /**
         * SQL default expression appended verbatim after DEFAULT in generated DDL; null means no
         * DEFAULT clause. analizeStructure stores whatever the fourth column of its resource query
         * returns.
         */
        private String defaultValue;
        /**
         * Chooses the delimiter alignStructure uses when converting an old text column into
         * text[]: a double pipe when true, a single pipe otherwise. Only collection columns built
         * by collectStructure set it.
         */
        private boolean nestedEntityReference;

        public Field() {
        }

        public Field(String name, String type, boolean notNull, String defaultValue, boolean nestedEntityReference) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.defaultValue = defaultValue;
            this.nestedEntityReference = nestedEntityReference;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isNotNull() {
            return notNull;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public boolean isNestedEntityReference() {
            return nestedEntityReference;
        }

        /**
         * nestedEntityReference is written only when true; fromXML reads it with a false default,
         * so a round trip keeps the value either way.
         */
        @Override
        public void toXML(Element elm) throws Exception {
            XHelper.writeString(elm, "name", name);
            XHelper.writeString(elm, "type", type);
            XHelper.writeBoolean(elm, "notNull", notNull);
            XHelper.writeString(elm, "defaultValue", defaultValue);
            if (nestedEntityReference) {
                XHelper.writeBoolean(elm, "nestedEntityReference", nestedEntityReference);
            }
        }

        @Override
        public void fromXML(Element elm) throws Exception {
            name = XHelper.readString(elm, "name");
            type = XHelper.readString(elm, "type");
            notNull = XHelper.readBoolean(elm, "notNull", false);
            defaultValue = XHelper.readString(elm, "defaultValue");
            nestedEntityReference = XHelper.readBoolean(elm, "nestedEntityReference", false);
        }
    }

    /**
     * A non-unique database index or a required index: name, owning table, unique flag, access
     * method and columns keyed by lowercased name. Unique database indexes are held as UNIQUE
     * constraints instead (see analizeStructure), and IndexInfo is always created with unique
     * false, so this flag comes out false from both builders.
     */
    public static class Index implements XSerializable {

        private String name;
        private Table table;
        private boolean unique;
        /**
         * Null means no USING clause in alignStructure; compareStructure counts null as BTREE when
         * matching against the database.
         */
        private IndexMethod method;
        /**
         * Keyed by lowercased column name in a HashMap, so alignStructure lists the columns of a
         * multi-column index in hash order rather than key order.
         */
        private final Map<String, Field> fields = new HashMap<>();

        public Index() {
        }

        public Index(String name, Table table, boolean unique, IndexMethod method) {
            this.name = name;
            this.table = table;
            this.unique = unique;
            this.method = method;
        }

        public String getName() {
            return name;
        }

        public Table getTable() {
            return table;
        }

        /**
         * Package-private so Table.fromXML can restore the back-reference, which toXML does not
         * write.
         */
        void setTable(Table table) {
            this.table = table;
        }

        public boolean isUnique() {
            return unique;
        }

        public IndexMethod getMethod() {
            return method;
        }

        public Map<String, Field> getFields() {
            return fields;
        }

        /**
         * A second column with the same name, ignoring case, throws, which also catches a database
         * index row listing one column twice.
         */
        public Field addField(Field field) throws Exception {
            String fieldKey = field.getName().toLowerCase();
            if (fields.get(fieldKey) != null) {
                throw new Exception("There error in scheme. Field " + field.getName() + " already present in index " + getName());
            }
            fields.put(fieldKey, field);
            return field;
        }

        /**
         * The owning table is not written; Table.fromXML sets it again for each index it reads.
         */
        @Override
        public void toXML(Element elm) throws Exception {
            XHelper.writeString(elm, "name", name);
            XHelper.writeBoolean(elm, "unique", unique);
            XHelper.writeEnum(elm, "method", method);
            XHelper.writeMap(elm, "fields/field", fields);
        }

        @Override
        public void fromXML(Element elm) throws Exception {
            name = XHelper.readString(elm, "name");
            unique = XHelper.readBoolean(elm, "unique");
            method = XHelper.readEnum(elm, "method", IndexMethod.class);
            fields.clear();
            fields.putAll(XHelper.readMap(elm, "fields/field"));
        }
    }

    /**
     * alignStructure writes PRIMARY KEY for PRIMARY_KEY and UNIQUE for anything else.
     */
    public enum ConstraintType {
        PRIMARY_KEY, UNIQUE
    }

    /**
     * A named primary-key or unique constraint with its columns keyed by lowercased name;
     * compareStructure matches database constraints to required ones by name first and then by
     * type and column set.
     */
    public static class Constraint implements XSerializable {

        private String name;
        private ConstraintType type;
        private final Map<String, Field> fields = new HashMap<>();

        /**
         * Each column goes through addField, so a repeated column name throws before the
         * constraint is used.
         */
        public Constraint(String name, ConstraintType type, Field... fields) throws Exception {
            this.name = name;
            this.type = type;
            for (Field field : fields) {
                addField(field);
            }
        }

        public Constraint(String name, ConstraintType type, List<Field> fields) throws Exception {
            this.name = name;
            this.type = type;
            for (Field field : fields) {
                addField(field);
            }
        }

        public Constraint() {
        }

        public String getName() {
            return name;
        }

        public ConstraintType getType() {
            return type;
        }

        public Map<String, Field> getFields() {
            return fields;
        }

        public Field addField(Field field) throws Exception {
            String fieldName = field.getName().toLowerCase();
            if (fields.get(fieldName) != null) {
                throw new Exception("Error in scheme. Field " + fieldName + " already present in constraint " + getName());
            }
            fields.put(fieldName, field);
            return field;
        }

        @Override
        public void toXML(Element elm) throws Exception {
            XHelper.writeString(elm, "name", name);
            XHelper.writeEnum(elm, "type", type);
            XHelper.writeMap(elm, "fields/field", fields);
        }

        @Override
        public void fromXML(Element elm) throws Exception {
            name = XHelper.readString(elm, "name");
            type = XHelper.readEnum(elm, "type", ConstraintType.class);
            fields.clear();
            fields.putAll(XHelper.readMap(elm, "fields/field"));
        }
    }

    /**
     * Base of trigger descriptions, linked to the table they fire on; subclasses supply the CREATE
     * statement through getSQL. StructureInfo.addTrigger relies on the table link to append the
     * trigger to that table's list, and Table.fromXML restores it after reading.
     */
    public static abstract class Trigger implements XSerializable {

        private String name;
        private Table table;

        public Trigger() {
        }

        public Trigger(String name, Table table) {
            this.name = name;
            this.table = table;
        }

        public String getName() {
            return name;
        }

        public Table getTable() {
            return table;
        }

        void setTable(Table table) {
            this.table = table;
        }

        /**
         * Returns the statement alignStructure executes to create this trigger.
         */
        public abstract String getSQL() throws Exception;

        @Override
        public void toXML(Element elm) throws Exception {
            XHelper.writeString(elm, "name", name);
        }

        @Override
        public void fromXML(Element elm) throws Exception {
            name = XHelper.readString(elm, "name");
        }
    }

    /**
     * A trigger found in the database that cannot be tied to a known large-object column.
     * compareStructure only ever lists such triggers for dropping, and alignStructure writes DROP
     * TRIGGER only for this class; getSQL throws because creating one has no meaning.
     */
    public static class UnknownDBTrigger extends Trigger {

        public UnknownDBTrigger(String name, Table table) {
            super(name, table);
        }

        @Override
        public String getSQL() throws Exception {
            throw new Exception("An unexpected error has occurred: invalid logic");
        }
    }

    /**
     * Trigger calling lo_manage on a large-object column, so updating or deleting a row releases
     * the large object the old value referred to; collectStructure adds one for each oid column.
     */
    public static class LOTrigger extends Trigger {

        private Field field;

        public LOTrigger() {
        }

        public LOTrigger(String name, Table table, Field field) {
            super(name, table);
            this.field = field;
        }

        public Field getField() {
            return field;
        }

        /**
         * Example: name lo_trigger_orderdata_photo on table OrderData for field photo gives CREATE
         * TRIGGER lo_trigger_orderdata_photo AFTER DELETE OR UPDATE ON OrderData FOR EACH ROW
         * EXECUTE PROCEDURE lo_manage('photo'); the column argument is lowercased, matching how
         * PostgreSQL folds the unquoted column name.
         */
        @Override
        public String getSQL() {
            return String.format(
                    "CREATE TRIGGER %1$s AFTER DELETE OR UPDATE ON %2$s FOR EACH ROW EXECUTE PROCEDURE lo_manage('%3$s');",
                    getName(), getTable().getName(), getField().getName().toLowerCase()
            );
        }

        @Override
        public void toXML(Element elm) throws Exception {
            super.toXML(elm);
            XHelper.writeObject(elm, "field", field);
        }

        @Override
        public void fromXML(Element elm) throws Exception {
            super.fromXML(elm);
            field = (Field) XHelper.readObject(elm, "field");
        }
    }

    /**
     * An extension name and whether the database has it installed; analizeStructure reads every
     * available extension with its state, while collectStructure marks the ones it needs as
     * installed.
     */
    public static class Extension implements XSerializable {

        private String name;
        private boolean installed;

        public Extension() {
        }

        public Extension(String name, boolean installed) {
            this.name = name;
            this.installed = installed;
        }

        public String getName() {
            return name;
        }

        public boolean isInstalled() {
            return installed;
        }

        @Override
        public void toXML(Element elm) throws Exception {
            XHelper.writeString(elm, "name", name);
            XHelper.writeBoolean(elm, "installed", installed);
        }

        @Override
        public void fromXML(Element elm) throws Exception {
            name = XHelper.readString(elm, "name");
            installed = XHelper.readBoolean(elm, "installed", false);
        }
    }

    /**
     * A table with columns and constraints keyed by lowercased name, indexes and triggers in
     * lists, and whether the database reports it as partitioned. Indexes and triggers are also
     * registered by name in the owning StructureInfo; these lists are what toXML writes.
     */
    public static class Table implements XSerializable {

        private String name;
        /**
         * Set by analizeStructure from pg_partitioned_table on servers from version 10;
         * compareStructure then does not ask for a missing primary key on the table.
         */
        private boolean partitioned;
        private final Map<String, Field> fields = new HashMap<>();
        private final Collection<Index> indexes = new ArrayList<>();
        private final Map<String, Constraint> constraints = new HashMap<>();
        private final Collection<Trigger> triggers = new ArrayList<>();

        public Table() {
        }

        public Table(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public Map<String, Field> getFields() {
            return fields;
        }

        public Map<String, Constraint> getConstraints() {
            return constraints;
        }

        public Collection<Index> getIndexes() {
            return indexes;
        }

        public Collection<Trigger> getTriggers() {
            return triggers;
        }

        public boolean isPartitioned() {
            return partitioned;
        }

        public void setPartitioned(boolean partitioned) {
            this.partitioned = partitioned;
        }

        /**
         * Columns are keyed by lowercased name; the same name twice, in any case, throws.
         */
        public Field addField(Field field) throws Exception {
            String fieldName = field.getName().toLowerCase();
            if (fields.get(fieldName) != null) {
                throw new Exception("Error in scheme. Field " + fieldName + " already present in table " + getName());
            }
            fields.put(fieldName, field);
            return field;
        }

        public Constraint addConstraint(Constraint constraint) throws Exception {
            String constraintName = constraint.getName().toLowerCase();
            if (constraints.get(constraintName) != null) {
                throw new Exception("Error in scheme. Constraint " + constraint.getName() + " already present in table " + getName());
            }
            constraints.put(constraintName, constraint);
            return constraint;
        }

        /**
         * Returns the constraint stored under the lowercased name, creating an empty one of the
         * given type if absent; the type argument is ignored when the constraint exists.
         * analizeStructure calls this once per index column row, so the rows of one index build up
         * one constraint.
         */
        public Constraint getConstraint(String constraintName, ConstraintType constraintType) throws Exception {
            String constraintKey = constraintName.toLowerCase();
            Constraint constraint = constraints.get(constraintKey);
            if (constraint == null) {
                constraint = new Constraint(constraintName, constraintType);
                constraints.put(constraintKey, constraint);
            }
            return constraint;
        }

        @Override
        public void toXML(Element elm) throws Exception {
            XHelper.writeString(elm, "name", name);
            XHelper.writeBoolean(elm, "partitioned", partitioned);
            XHelper.writeMap(elm, "fields/field", fields);
            XHelper.writeCollection(elm, "indexes", indexes);
            XHelper.writeMap(elm, "constraints/constraint", constraints);
            XHelper.writeCollection(elm, "triggers", triggers);
        }

        /**
         * Rebuilds every collection from XML and points each read index and trigger back at this
         * table, since their own XML omits it.
         */
        @Override
        public void fromXML(Element elm) throws Exception {
            name = XHelper.readString(elm, "name");
            partitioned = XHelper.readBoolean(elm, "partitioned");
            fields.clear();
            fields.putAll(XHelper.readMap(elm, "fields/field"));
            indexes.clear();
            indexes.addAll(XHelper.readCollection(elm, "indexes"));
            for (Index index : indexes) {
                index.setTable(this);
            }
            constraints.clear();
            constraints.putAll(XHelper.readMap(elm, "constraints/constraint"));
            triggers.clear();
            triggers.addAll(XHelper.readCollection(elm, "triggers"));
            for (Trigger trigger : triggers) {
                trigger.setTable(this);
            }
        }
    }


    /**
     * A database view; analizeStructure records views so compareStructure does not try to create a
     * table under the same name.
     */
    public static class View implements XSerializable {

        private String name;

        public View() {
        }

        public View(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public void toXML(Element elm) throws Exception {
            XHelper.writeString(elm, "name", name);
        }

        @Override
        public void fromXML(Element elm) throws Exception {
            name = XHelper.readString(elm, "name");
        }
    }

    /**
     * A complete schema: tables and views by lowercased name, plus indexes, triggers and
     * extensions by lowercased name across all tables. Each index and trigger sits both here and
     * in its table's list, and the add methods keep the two in step.
     */
    public static class StructureInfo implements XSerializable {

        private final Map<String, Table> tables = new HashMap<>();
        private final Map<String, View> views = new HashMap<>();
        private final Map<String, Index> indexes = new HashMap<>();
        private final Map<String, Trigger> triggers = new HashMap<>();
        private final Map<String, Extension> extensions = new HashMap<>();

        public Map<String, Table> getTables() {
            return tables;
        }

        public Map<String, View> getViews() {
            return views;
        }

        public Map<String, Index> getIndexes() {
            return indexes;
        }

        public Map<String, Trigger> getTriggers() {
            return triggers;
        }

        public Map<String, Extension> getExtensions() {
            return extensions;
        }

        /**
         * Returns the table for the name ignoring case, creating and registering it on first use
         * with the name as given; analizeStructure relies on this to create tables as column rows
         * arrive.
         */
        public Table getTable(String tableName) {
            String tableKey = tableName.toLowerCase();
            return tables.computeIfAbsent(tableKey, k -> new Table(tableName));
        }

        /**
         * Removes only the table entry; its indexes and triggers stay in the structure-wide maps
         * unless removed separately, as analizeStructure does for ignored tables.
         */
        public void removeTable(String tableName) {
            String tableKey = tableName.toLowerCase();
            tables.remove(tableKey);
        }

        public View getView(String tableName) {
            String tableKey = tableName.toLowerCase();
            return views.computeIfAbsent(tableKey, k -> new View(tableName));
        }

        /**
         * Finds or creates a named index on an existing table, else throws. A new index is added
         * to both the structure map and the table's list; an index already registered for another
         * table throws. unique and method apply only on creation, so later rows of a multi-column
         * index just find it.
         */
        public Index getIndex(String indexName, String tableName, boolean unique, IndexMethod method) throws Exception {
            Table table = tables.get(tableName.toLowerCase());
            if (table == null) {
                throw new Exception("There error in scheme. Table " + tableName + " for index " + indexName + " not found.");
            }
            String indexKey = indexName.toLowerCase();
            Index index = indexes.get(indexKey);
            if (index == null) {
                index = new Index(indexName, table, unique, method);
                indexes.put(indexKey, index);
                index.getTable().getIndexes().add(index);
            } else if (index.getTable() != table) {
                throw new Exception("There error in scheme. Another table " + table.getName() + " found for index " + indexName + " with table " + tableName + ".");
            }
            return index;
        }

        public void removeIndex(String indexName) {
            String indexKey = indexName.toLowerCase();
            indexes.remove(indexKey);
        }

        /**
         * Registers an index built elsewhere; a duplicate name throws. The contains check avoids a
         * second copy in the table's list when the index is already there, as after Table.fromXML.
         */
        public Index addIndex(Index index) throws Exception {
            String indexKey = index.getName().toLowerCase();
            if (indexes.get(indexKey) != null) {
                throw new Exception("There error in scheme. Index " + index.getName() + " already present");
            }
            indexes.put(indexKey, index);
            if (!index.getTable().getIndexes().contains(index)) {
                index.getTable().getIndexes().add(index);
            }
            return index;
        }

        /**
         * Names the index prefix_field: for prefix Order and field containerUid the name is
         * Order_containerUid. The method comes from getIndexMethod.
         */
        public Index addIndex(Table table, String prefix, Field field, boolean unique) throws Exception {
            return addIndex(table, prefix + "_" + field.getName(), unique, getIndexMethod(field), field);
        }

        private Index addIndex(Table table, String indexName, boolean unique, IndexMethod method, Field field) throws Exception {
            String indexKey = indexName.toLowerCase();
            if (indexes.get(indexKey) != null) {
                throw new Exception("Error in scheme. Index " + indexName + " already present");
            }
            Index index = new Index(indexName, table, unique, method);
            index.addField(field);

            indexes.put(indexKey, index);
            if (!index.getTable().getIndexes().contains(index)) {
                index.getTable().getIndexes().add(index);
            }
            return index;
        }

        /**
         * A duplicate name throws; the trigger is appended to its table's list unless already
         * there, as during fromXML, which re-registers triggers read into tables.
         */
        public Trigger addTrigger(Trigger trigger) throws Exception {
            String triggerKey = trigger.getName().toLowerCase();
            if (triggers.get(triggerKey) != null) {
                throw new Exception("There error in scheme. Trigger " + trigger.getName() + " already present");
            }
            triggers.put(triggerKey, trigger);
            if (!trigger.getTable().getTriggers().contains(trigger)) {
                trigger.getTable().getTriggers().add(trigger);
            }
            return trigger;
        }

        /**
         * The name is lo_trigger_, the lowercased or shortened table name from prepareLoTableName,
         * an underscore and the field name as given; analizeStructure rebuilds the same prefix to
         * recognise these triggers in the database.
         */
        public LOTrigger addLOTrigger(Table table, Field field) throws Exception {
            LOTrigger trigger = new LOTrigger("lo_trigger_" + prepareLoTableName(table.getName()) + "_" + field.getName(), table, field);
            addTrigger(trigger);
            return trigger;
        }

        public void removeTrigger(String triggerName) {
            String triggerKey = triggerName.toLowerCase();
            triggers.remove(triggerKey);
        }

        public Extension addExtension(String name) throws Exception {
            return addExtension(new Extension(name, true));
        }

        public Extension addExtension(String name, boolean installed) throws Exception {
            return addExtension(new Extension(name, installed));
        }

        /**
         * Keys by lowercased name and throws on a duplicate, so each extension can be added once.
         */
        private Extension addExtension(Extension extension) throws Exception {
            String extensionKey = extension.getName().toLowerCase();
            if (extensions.get(extensionKey) != null) {
                throw new Exception("There error in scheme. Extension " + extension.getName() + " already present");
            }
            extensions.put(extensionKey, extension);
            return extension;
        }

        /**
         * Only tables and extensions are written; views are not, and indexes and triggers travel
         * inside their tables.
         */
        @Override
        public void toXML(Element elm) throws Exception {
            XHelper.writeMap(elm, "tables/table", tables);
            XHelper.writeMap(elm, "extensions/extension", extensions);
        }

        /**
         * Clears the structure-wide index and trigger maps and refills them from each table's
         * lists through addIndex and addTrigger, so a name used twice across tables throws here.
         */
        @Override
        public void fromXML(Element elm) throws Exception {
            tables.clear();
            tables.putAll(XHelper.readMap(elm, "tables/table"));
            indexes.clear();
            triggers.clear();
            for (Table table : tables.values()) {
                for (Index index : table.getIndexes()) {
                    addIndex(index);
                }
                for (Trigger trigger : table.getTriggers()) {
                    addTrigger(trigger);
                }
            }
            extensions.clear();
            extensions.putAll(XHelper.readMap(elm, "extensions/extension"));
        }
    }


    /**
     * Changes for one existing table gathered by compareStructure: column changes keyed by
     * lowercased name and constraints to drop and add. alignStructure applies the columns first,
     * then the drops, then the adds.
     */
    private static class ModifiedTable {

        private final String name;
        private final Map<String, ModifiedField> fields = new HashMap<>();
        private final List<Constraint> dropConstraints = new ArrayList<>();
        private final List<Constraint> newConstraints = new ArrayList<>();

        public ModifiedTable(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public Map<String, ModifiedField> getFields() {
            return fields;
        }

        public List<Constraint> getDropConstraints() {
            return dropConstraints;
        }

        public List<Constraint> getNewConstraints() {
            return newConstraints;
        }

        /**
         * Flags: createField alone means add the column, createField with dropField means convert
         * it to text[], dropField alone means a column the database has but the structure does not
         * need. A second entry for the same column throws.
         */
        public ModifiedField addField(String fieldName, String fieldType, boolean notNull, String defaultValue, boolean dropField, boolean createField, boolean nestedEntityReference) throws Exception {
            String fieldKey = fieldName.toLowerCase();
            if (fields.get(fieldKey) != null) {
                throw new Exception("Error in scheme. Field " + fieldName + " already present in table " + getName());
            }
            ModifiedField field = new ModifiedField(fieldName, fieldType, notNull, defaultValue, dropField, createField, nestedEntityReference);
            fields.put(fieldKey, field);
            return field;
        }
    }

    /**
     * Immutable column change; type, NOT NULL and default come from the required column when it is
     * created and from the database column when it is only dropped.
     */
    private static class ModifiedField {

        private final String name;
        private final String type;
        private final boolean notNull;
        private final String defaultValue;
        private final boolean dropField;
        private final boolean createField;
        private final boolean nestedEntityReference;

        public ModifiedField(String name, String type, boolean notNull, String defaultValue, boolean dropField, boolean createField, boolean nestedEntityReference) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.defaultValue = defaultValue;
            this.dropField = dropField;
            this.createField = createField;
            this.nestedEntityReference = nestedEntityReference;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isNotNull() {
            return notNull;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public boolean isDropField() {
            return dropField;
        }

        public boolean isCreateField() {
            return createField;
        }

        public boolean isNestedEntityReference() {
            return nestedEntityReference;
        }
    }

    /**
     * Result of compareStructure and input to alignStructure. For an index rebuild
     * compareStructure puts the same Index object into both dropIndexes and newIndexes, which is
     * how alignStructure tells a rebuild from a plain drop.
     */
    public static class StructureComparison {

        private final List<Table> dropTables = new ArrayList<>();
        private final List<Table> newTables = new ArrayList<>();
        private final Map<String, ModifiedTable> modifiedTables = new HashMap<>();
        private final List<Index> dropIndexes = new ArrayList<>();
        private final List<Index> newIndexes = new ArrayList<>();
        private final List<Trigger> dropTriggers = new ArrayList<>();
        private final List<Trigger> newTriggers = new ArrayList<>();
        private final List<Extension> newExtensions = new ArrayList<>();

        public Collection<Table> getNewTables() {
            return newTables;
        }

        public Collection<Table> getDropTables() {
            return dropTables;
        }

        public Collection<ModifiedTable> getModifiedTables() {
            return modifiedTables.values();
        }

        public List<Index> getDropIndexes() {
            return dropIndexes;
        }

        public List<Index> getNewIndexes() {
            return newIndexes;
        }

        public List<Trigger> getDropTriggers() {
            return dropTriggers;
        }

        public List<Trigger> getNewTriggers() {
            return newTriggers;
        }

        public List<Extension> getNewExtensions() {
            return newExtensions;
        }

        /**
         * Gets or creates the change set for a table by lowercased name, so all differences for
         * one table collect in one entry.
         */
        public ModifiedTable getModifiedTable(String tableName) {
            String tableKey = tableName.toLowerCase();
            return modifiedTables.computeIfAbsent(tableKey, k -> new ModifiedTable(tableName));
        }
    }


    /**
     * Runs the whole comparison against the structure collectStructure builds for the given flag
     * and hands each resulting statement to a logger instead of the database, so the schema is not
     * changed.
     */
    public static void test(DBSchemeUpdateHelper.HibernateStorageCallback storageCallback, boolean useArray) throws Exception {
        Connection connection = storageCallback.createConnection();
        try {
            StructureInfo currentStructure = analizeStructure(connection);
            StructureInfo neededStructure = collectStructure(useArray);
            StructureComparison diff = compareStructure(currentStructure, neededStructure);
            // newExtensions is not part of this check, so a missing extension alone does not lead
            // to alignStructure.
            if (!diff.getNewTables().isEmpty()
                    || !diff.getDropTables().isEmpty()
                    || !diff.getModifiedTables().isEmpty()
                    || !diff.getDropIndexes().isEmpty()
                    || !diff.getNewIndexes().isEmpty()
                    || !diff.getDropTriggers().isEmpty()
                    || !diff.getNewTriggers().isEmpty()
            ) {
                // alignStructure runs exactly as in align, but each statement is only written to
                // the info log.
                alignStructure((sql) -> log.info("ARRAY STRUCTURE MODIFICATION: " + sql), diff);
            } else {
                log.info("ARRAY STRUCTURE MODIFICATION: NO NEEDED MODIFICATION");
            }
        } finally {
            // Closed in finally only if still open, whether or not the comparison or logging
            // threw.
            if (!connection.isClosed()) {
                connection.close();
            }
        }
    }

    /**
     * Compares the database to the needed structure and executes the resulting statements. The
     * citext check below uses the extension state read before any statement of this run.
     */
    public static void align(DBSchemeUpdateHelper.HibernateStorageCallback storageCallback, boolean useArray, List<DBSchemeUpdateHelper.AfterAction> afterActions) throws Exception {
        // With the text layout, test first runs against the array layout and only logs what moving
        // to arrays would change.
        if (!useArray) {
            test(storageCallback, true);
        }

        Connection connection = storageCallback.createConnection();
        try {
            StructureInfo currentStructure = analizeStructure(connection);
            StructureInfo neededStructure = collectStructure(useArray);
            StructureComparison diff = compareStructure(currentStructure, neededStructure);

            // The citext property is only set when the extension is already installed and
            // required; an extension installed during this run is picked up on the next start.
            Extension citext = currentStructure.getExtensions().get("citext");
            if (citext != null && citext.isInstalled() && neededStructure.getExtensions().containsKey("citext")) {
                // The after action casts the callback's session factory to
                // SessionFactoryImplementor to reach the dialect and sets
                // postgresql.extension.citext to true in its default properties.
                afterActions.add(clb -> ((SessionFactoryImplementor) clb.getSessionFactory()).getDialect().getDefaultProperties()
                        .put("postgresql.extension.citext", "true"));
            }

            if (!diff.getNewTables().isEmpty()
                    || !diff.getDropTables().isEmpty()
                    || !diff.getModifiedTables().isEmpty()
                    || !diff.getDropIndexes().isEmpty()
                    || !diff.getNewIndexes().isEmpty()
                    || !diff.getDropTriggers().isEmpty()
                    || !diff.getNewTriggers().isEmpty()
            ) {
                // Each statement runs on its own Statement and is committed right after, so
                // statements executed before a failing one stay applied; the exception from the
                // failing one ends alignStructure.
                alignStructure((sql) -> {
                    log.debug("STRUCTURE MODIFICATION: " + sql);
                    try (Statement statement = connection.createStatement()) {
                        statement.execute(sql);
                        connection.commit();
                    }
                }, diff);
            } else {
                log.debug("STRUCTURE MODIFICATION: NO NEEDED MODIFICATION");
            }
        } finally {
            if (!connection.isClosed()) {
                connection.close();
            }
        }
    }

    /**
     * Instead of aligning, only checks whether citext is installed and, if so, queues the same
     * after action as align; with the text layout it does nothing.
     */
    public static void slave(DBSchemeUpdateHelper.HibernateStorageCallback storageCallback, boolean useArray, List<DBSchemeUpdateHelper.AfterAction> afterActions) throws Exception {
        if (!useArray) {
            return;
        }

        Connection connection = storageCallback.createConnection();
        try {
            // Up to three reads; a read that throws SQLException is logged and the next one runs
            // at once, and a read that finds no installed citext is repeated as well. After three
            // reads without it no action is added.
            for (int i = 0; i < 3; i++) {
                try {
                    if (getExtensions(connection).stream()
                            .anyMatch(e -> e.isInstalled() && "citext".equals(e.getName()))
                    ) {
                        afterActions.add(clb -> ((SessionFactoryImplementor) clb.getSessionFactory()).getDialect().getDefaultProperties()
                                .put("postgresql.extension.citext", "true"));

                        return;
                    }
                } catch (SQLException e) {
                    log.warn("a database error has occurred", e);
                }
            }
        } finally {
            if (!connection.isClosed()) {
                connection.close();
            }
        }
    }


    /**
     * Builds a StructureInfo from the connection in a fixed order: columns from the resource
     * query, partitioned tables, indexes and key constraints, large-object triggers, views,
     * extensions, and last the removal of tables whose names do not end in data. Columns come
     * first because index and trigger rows look up fields that must already exist.
     */
    public static StructureInfo analizeStructure(Connection connection) throws Exception {
        StructureInfo structure = new StructureInfo();
        try (Statement statement = connection.createStatement()) {
            // execute returns false when the first result is an update count rather than rows;
            // that is treated as an error, as is a null result set below.
            if (!statement.execute(analizeStructureQuery)) {
                throw new SQLException("Error while execute statement");
            }
            ResultSet resultSet = statement.getResultSet();
            if (resultSet == null) {
                throw new SQLException("Error while get resultSet");
            }
            try {
                while (resultSet.next()) {
                    String tableName = resultSet.getString(1);
                    String fieldName = resultSet.getString(2);
                    String fieldType = resultSet.getString(3);
                    String fieldDefaultValue = resultSet.getString(4);
                    // getString already returns null for SQL NULL; getInt returns 0 for NULL, so
                    // each wasNull check below restores null while a real 0 stays 0.
                    if (resultSet.wasNull()) {
                        fieldDefaultValue = null;
                    }
                    Integer fieldLength = resultSet.getInt(5);
                    if (resultSet.wasNull()) {
                        fieldLength = null;
                    }
                    Integer fieldPrecision = resultSet.getInt(6);
                    if (resultSet.wasNull()) {
                        fieldPrecision = null;
                    }
                    Integer fieldScale = resultSet.getInt(7);
                    if (resultSet.wasNull()) {
                        fieldScale = null;
                    }
                    boolean fieldIsNull = "YES".equals(resultSet.getString(8));
                    // Rebuilds the type text in the form getMappedType produces: character varying
                    // with length 255 becomes character varying(255), numeric with precision 19
                    // and scale 2 becomes numeric(19,2), and numeric with precision 10 and no
                    // scale becomes numeric(10). A length wins over precision.
                    if (fieldLength != null) {
                        fieldType = fieldType + "(" + fieldLength + ")";
                    } else if (fieldPrecision != null && ("numeric".equals(fieldType.toLowerCase()) || "decimal".equals(fieldType.toLowerCase()))) {
                        fieldType = fieldType + "(" + fieldPrecision;
                        if (fieldScale != null) {
                            fieldType = fieldType + "," + fieldScale;
                        }
                        fieldType = fieldType + ")";
                    }
                    Table table = structure.getTable(tableName);
                    // An eighth column equal to YES marks a nullable column; any other value is
                    // stored as NOT NULL. A column listed twice for one table throws in addField.
                    table.addField(new Field(fieldName, fieldType, !fieldIsNull, fieldDefaultValue, false));
                }
            } finally {
                resultSet.close();
            }
        }

        // Starts empty so a server returning no row still yields version 0 below.
        String databaseVersion = "";
        try (Statement statement = connection.createStatement()) {
            if (!statement.execute("SHOW server_version")) {
                throw new SQLException("Error while execute statement");
            }
            ResultSet resultSet = statement.getResultSet();
            if (resultSet == null) {
                throw new SQLException("Error while get resultSet");
            }
            try {
                if (resultSet.next()) {
                    databaseVersion = resultSet.getString(1);
                }
            } finally {
                resultSet.close();
            }
        }
        // Takes the leading digits, dot and digits of server_version: 12.4 gives 12.4 and 9.6.3
        // gives 9.6. Without a match, as for an empty reply or a version without a dot, the
        // version is 0 and the version-gated queries below are skipped.
        Matcher m = Pattern.compile("^(\\d*\\.\\d*)").matcher(databaseVersion);
        BigDecimal version = new BigDecimal(m.find() ? m.group(1) : "0");
        log.info("database version: " + version);
        // pg_partitioned_table exists from version 10 on; older servers report no partitioned
        // tables.
        if (version.compareTo(new BigDecimal("10")) >= 0) {
            try (Statement statement = connection.createStatement()) {
                if (!statement.execute("SELECT c.relname FROM pg_partitioned_table AS pt INNER JOIN pg_class AS c ON c.oid = pt.partrelid")) {
                    throw new SQLException("Error while execute statement");
                }
                ResultSet resultSet = statement.getResultSet();
                if (resultSet == null) {
                    throw new SQLException("Error while get resultSet");
                }
                try {
                    while (resultSet.next()) {
                        String tableName = resultSet.getString(1);
                        Table table = structure.getTable(tableName);
                        table.setPartitioned(true);
                    }
                } finally {
                    resultSet.close();
                }
            }
        }

        try (Statement statement = connection.createStatement()) {
            // One row per index column for tables in the public schema; the ORDER BY keeps the
            // rows of one index together and in the order of its key columns.
            if (!statement.execute("SELECT i.indexrelid::regclass, i.indrelid::regclass, i.indisunique, i.indisprimary, a.attname, am.amname FROM pg_index AS i INNER JOIN pg_attribute AS a ON a.attrelid = i.indrelid AND a.attnum = ANY(i.indkey) INNER JOIN pg_class AS ic ON ic.oid = i.indexrelid INNER JOIN pg_class AS tc ON tc.oid = i.indrelid INNER JOIN information_schema.tables AS t ON t.table_schema = 'public' AND t.table_name = tc.relname INNER JOIN pg_am AS am ON am.oid = ic.relam ORDER BY i.indexrelid::regclass, (SELECT position(('|' || a.attnum || '|') in ('|' || array_to_string(i.indkey, '|') || '|')))")) {
                throw new SQLException("Error while execute statement");
            }
            ResultSet resultSet = statement.getResultSet();
            if (resultSet == null) {
                throw new SQLException("Error while get resultSet");
            }
            try {
                while (resultSet.next()) {
                    String indexName = resultSet.getString(1);
                    String tableName = resultSet.getString(2);
                    boolean unique = resultSet.getBoolean(3);
                    boolean primary = resultSet.getBoolean(4);
                    String fieldName = resultSet.getString(5);
                    String indexMethod = resultSet.getString(6);

                    // getTable creates the table if the column query did not list it; the field
                    // lookup on such a table finds nothing and throws.
                    Table table = structure.getTable(tableName.toLowerCase());
                    Field field = table.getFields().get(fieldName.toLowerCase());
                    if (field == null) {
                        throw new Exception("There error has occurred while analize database structure: Field " + fieldName + " not found in table " + tableName + ".");
                    }
                    // Primary-key indexes become PRIMARY_KEY constraints and other unique indexes
                    // UNIQUE constraints, both named after the index; only non-unique indexes are
                    // kept as Index objects, which is why compareStructure matches required
                    // constraints against these.
                    if (!primary) {
                        if (!unique) {
                            // The access method name, such as btree, is uppercased to find the
                            // IndexMethod constant.
                            Index index = structure.getIndex(indexName, tableName, unique, IndexMethod.valueOf(indexMethod.toUpperCase()));
                            index.addField(field);
                        } else {
                            Constraint constraint = table.getConstraint(indexName, ConstraintType.UNIQUE);
                            constraint.addField(field);
                        }
                    } else {
                        Constraint constraint = table.getConstraint(indexName, ConstraintType.PRIMARY_KEY);
                        constraint.addField(field);
                    }
                }
            } finally {
                resultSet.close();
            }
        }

        try (Statement statement = connection.createStatement()) {
            // Servers from 9 on mark system-generated triggers with tgisinternal, older ones are
            // filtered by tgisconstraint, so only user triggers are read.
            if (!statement.execute(version.compareTo(new BigDecimal("9")) >= 0 ? "SELECT tgname, tgrelid::regclass, tgfoid::regprocedure FROM pg_trigger WHERE tgisinternal=false" : "SELECT tgname, tgrelid::regclass, tgfoid::regprocedure FROM pg_trigger WHERE tgisconstraint=false")) {
                throw new SQLException("Error while execute statement");
            }
            ResultSet resultSet = statement.getResultSet();
            if (resultSet == null) {
                throw new SQLException("Error while get resultSet");
            }
            try {
                while (resultSet.next()) {
                    String triggerName = resultSet.getString(1);
                    String tableName = resultSet.getString(2);
                    String functionName = resultSet.getString(3);
                    // Rebuilds the prefix used by addLOTrigger: for table orderdata, trigger
                    // lo_trigger_orderdata_photo gives field photo. A matching field yields an
                    // LOTrigger, otherwise an UnknownDBTrigger that compareStructure can drop.
                    String loTriggerPrefix = "lo_trigger_" + prepareLoTableName(tableName) + "_";
                    if (triggerName.toLowerCase().startsWith(loTriggerPrefix)) {
                        Table table = structure.getTable(tableName.toLowerCase());
                        String fieldName = triggerName.substring(loTriggerPrefix.length());
                        Field field = table.getFields().get(fieldName.toLowerCase());
                        if (field != null) {
                            structure.addTrigger(new LOTrigger(triggerName, table, field));
                        } else {
                            structure.addTrigger(new UnknownDBTrigger(triggerName, table));
                        }
                    } else if ("lo_manage()".equals(functionName) || triggerName.toLowerCase().startsWith("lo_")) {
                        Table table = structure.getTable(tableName.toLowerCase());
                        structure.addTrigger(new UnknownDBTrigger(triggerName, table));
                    }
                }
            } finally {
                resultSet.close();
            }
        }

        // Views are listed from 9.3 on. Each view name is removed from the tables gathered by the
        // column query and recorded as a view instead.
        if (version.compareTo(new BigDecimal("9.3")) >= 0) {
            try (Statement statement = connection.createStatement()) {
                if (!statement.execute("SELECT table_name FROM information_schema.views WHERE table_schema = 'public'")) {
                    throw new SQLException("Error while execute statement");
                }
                ResultSet resultSet = statement.getResultSet();
                if (resultSet == null) {
                    throw new SQLException("Error while get resultSet");
                }
                try {
                    while (resultSet.next()) {
                        String tableName = resultSet.getString(1);
                        structure.removeTable(tableName);
                        structure.getView(tableName);
                    }
                } finally {
                    resultSet.close();
                }
            }
        }

        // Every available extension is added with its installed state; a name listed twice would
        // throw in addExtension.
        for (Extension extension : getExtensions(connection)) {
            structure.addExtension(extension);
        }

        // Iterates over a copy because removeTable changes the map. A table whose name does not
        // end in data leaves the structure together with its indexes and triggers, so
        // compareStructure neither drops nor alters it.
        for (Map.Entry<String, Table> tableEntry : new ArrayList<>(structure.getTables().entrySet())) {
            String tableName = tableEntry.getKey();
            if (ignoreTable(tableName)) {
                log.debug("STRUCTURE MODIFICATION: ignore table " + tableName + " and its constraints");
                structure.removeTable(tableName);
                Table table = tableEntry.getValue();
                for (Index index : table.getIndexes()) {
                    log.debug("STRUCTURE MODIFICATION: ignore index " + index.getName());
                    structure.removeIndex(index.getName());
                }
                for (Trigger trigger : table.getTriggers()) {
                    log.debug("STRUCTURE MODIFICATION: ignore trigger " + trigger.getName());
                    structure.removeTrigger(trigger.getName());
                }
            }
        }

        return structure;
    }

    /**
     * Returns every available extension with its installed state, or an empty list when the server
     * has no pg_available_extensions view. The first query only tests that the view is listed in
     * information_schema.tables.
     */
    private static List<Extension> getExtensions(Connection connection) throws SQLException {
        boolean hasExtensions = false;
        try (Statement statement = connection.createStatement()) {
            if (!statement.execute("SELECT 1 FROM information_schema.tables WHERE table_name = 'pg_available_extensions'")) {
                throw new SQLException("Error while execute statement");
            }
            ResultSet resultSet = statement.getResultSet();
            if (resultSet == null) {
                throw new SQLException("Error while get resultSet");
            }
            try {
                while (resultSet.next()) {
                    hasExtensions = true;
                }
            } finally {
                resultSet.close();
            }
        }

        if (hasExtensions) {
            try (Statement statement = connection.createStatement()) {
                if (!statement.execute("SELECT name, installed_version FROM pg_available_extensions")) {
                    throw new SQLException("Error while execute statement");
                }
                ResultSet resultSet = statement.getResultSet();
                if (resultSet == null) {
                    throw new SQLException("Error while get resultSet");
                }
                try {
                    List<Extension> result = new ArrayList<>();
                    while (resultSet.next()) {
                        String extensionName = resultSet.getString(1);
                        // installed_version is NULL for an extension that is available but not
                        // installed, so wasNull after reading it gives the installed flag.
                        resultSet.getString(2);
                        boolean installed = !resultSet.wasNull();
                        result.add(new Extension(extensionName, installed));
                    }
                    return result;
                } finally {
                    resultSet.close();
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * Longest table part that fits into a trigger name of at most 63 characters, the PostgreSQL
     * identifier limit: 63 - 11 for lo_trigger_ - 1 for the underscore - 20 left for the field
     * name = 31.
     */
    private static final int MAX_TABLE_NAME = 63 - "lo_trigger_".length() - "_".length() - 20;

    /**
     * Lowercases names of up to 31 characters. Longer names are cut and end with the hexadecimal
     * CRC32 of the lowercased name: a 40-character name with an 8-digit checksum keeps its first
     * 23 characters plus the checksum, 31 in all. toHexString drops leading zeros, so a shorter
     * checksum keeps more of the name. The result depends only on the name, so analizeStructure
     * and addLOTrigger agree on it.
     */
    private static String prepareLoTableName(String tableName) {
        if (tableName.length() <= MAX_TABLE_NAME) {
            return tableName.toLowerCase();
        }
        CRC32 crc = new CRC32();
        crc.update(tableName.toLowerCase().getBytes());
        String postfix = Long.toHexString(crc.getValue());
        return (tableName.substring(0, MAX_TABLE_NAME - postfix.length()) + postfix).toLowerCase();
    }


    /**
     * Builds the required structure from two sources: one table per MetaRegistry index type with
     * fixed columns plus columns per property and collection, and one table per data class of the
     * published HibernatePhysicalStorageRegistry plus EntityData and VersionData, read through
     * getTypeInfo. useArray decides whether collection columns are text[] or text and whether
     * citext is required.
     */
    public static StructureInfo collectStructure(boolean useArray) throws Exception {
        StructureInfo structure = new StructureInfo();

        MetaRegistry metaRegistry = MetaRegistry.get();
        for (IndexType indexType : metaRegistry.getIndexes().values()) {
            // For a base name Order the table is OrderData and its indexes are named Order_
            // followed by the column name.
            String baseName = GenUtil.getSimpleClassName(indexType.getId());
            String tableName = baseName + "Data";
            Table table = structure.getTable(tableName);

            // Every index table has uid as NOT NULL primary key named <table>_pkey, plus modified,
            // referenceCaption and navigationKey, and indexed containerUid, entityType and
            // aggregatedData.
            Field uidField = table.addField(new Field("uid", getMappedType(String.class, -1, -1, -1), true, null, false));
            table.addConstraint(new Constraint(table.getName() + "_pkey", ConstraintType.PRIMARY_KEY, uidField));

            table.addField(new Field("modified", getMappedType(Timestamp.class, -1, -1, -1), false, null, false));
            table.addField(new Field("referenceCaption", getMappedType(String.class, -1, -1, -1), false, null, false));
            table.addField(new Field("navigationKey", getMappedType(String.class, -1, -1, -1), false, null, false));

            Field containerUidField = table.addField(new Field("containerUid", getMappedType(String.class, -1, -1, -1), true, null, false));
            structure.addIndex(table, baseName, containerUidField, false);

            Field entityTypeField = table.addField(new Field("entityType", getMappedType(String.class, -1, -1, -1), true, null, false));
            structure.addIndex(table, baseName, entityTypeField, false);

            Field aggregatedDataField = table.addField(new Field("aggregatedData", getMappedType(Text.class, -1, -1, -1), false, null, false));
            structure.addIndex(table, baseName, aggregatedDataField, false);

            List<Field> uniqueFields = new ArrayList<>();
            // A property's column type is chosen in steps: enum types, text or localizable
            // properties, Date and byte[] set a type first; entity references, nested ones
            // included, and dictionaries then replace it with a varchar; anything still without a
            // type is resolved from PropertyGenerator's Java type name through correctType and
            // getMappedType.
            for (IndexProperty property : indexType.getProperties().values()) {
                String fieldType = null;
                // Enum types map to character varying(255), text or localizable properties to
                // text, java.util.Date to timestamp without time zone and byte[] to oid.
                if (metaRegistry.getEnums().containsKey(property.getType())) {
                    fieldType = getMappedType(String.class, -1, -1, -1);
                } else if ("text".equals(property.getType()) || property.isLocalizable()) {
                    fieldType = getMappedType(Text.class, -1, -1, -1);
                } else if (Date.class.getName().equals(property.getType())) {
                    fieldType = "timestamp without time zone";
                } else if ("byte[]".equals(property.getType())) {
                    fieldType = getMappedType(byte[].class, -1, -1, -1);
                }
                boolean isDictionary = metaRegistry.getDictionaries().containsKey(property.getType());
                boolean isEntityReference = BaseEntity.class.getName().equals(property.getType()) || metaRegistry.getEntities().containsKey(property.getType());
                Field field;
                String id = property.getId();
                // An entity reference takes three varchar columns: the id itself, id plus
                // EntityClassName and id plus ReferenceCaption.
                if (isEntityReference || ModelCodeGenHelper.isNestedEntityReferenceType(property.getType())) {
                    fieldType = getMappedType(String.class, -1, -1, -1);
                    field = table.addField(new Field(id, fieldType, false, null, false));
                    table.addField(new Field(id + "EntityClassName", getMappedType(String.class, -1, -1, -1), false, null, false));
                    table.addField(new Field(id + "ReferenceCaption", getMappedType(String.class, -1, -1, -1), false, null, false));
                } else if (isDictionary) {
                    fieldType = getMappedType(String.class, -1, -1, -1);
                    field = table.addField(new Field(id, fieldType, false, null, false));
                } else {
                    // fieldType is still null here only for properties none of the checks above
                    // matched; correctType loads the class named by PropertyGenerator.
                    if (fieldType == null) {
                        String typeName = PropertyGenerator.getType(property, metaRegistry);
                        Class<?> type = correctType(typeName);
                        fieldType = getMappedType(type, -1, -1, -1);
                    }
                    field = table.addField(new Field(id, fieldType, false, null, false));
                }
                // A searchable property gets a single-column index named <base>_<property>.
                if (property.isSearchable()) {
                    structure.addIndex(table, baseName, field, false);
                }
                if (property.isUnique()) {
                    uniqueFields.add(field);
                }
                // An oid column holds a large-object reference, so it gets an LO trigger that
                // calls lo_manage.
                if ("oid".equals(fieldType)) {
                    structure.addLOTrigger(table, field);
                }
            }
            // One column per collection, text[] with arrays and text otherwise; entity reference
            // collections get the same three columns as single references, and only the id and
            // EntityClassName columns carry the nested flag used when converting them to arrays.
            for (IndexCollection property : indexType.getCollections().values()) {
                boolean isEntityReference = BaseEntity.class.getName().equals(property.getElementType()) || metaRegistry.getEntities().containsKey(property.getElementType());
                boolean isNestedEntityReferenceType = ModelCodeGenHelper.isNestedEntityReferenceType(property.getElementType());
                if (isEntityReference || isNestedEntityReferenceType) {
                    table.addField(new Field(property.getId(), getMappedType(useArray ? Text[].class : Text.class, -1, -1, -1), false, null, isNestedEntityReferenceType));
                    table.addField(new Field(property.getId() + "EntityClassName", getMappedType(useArray ? Text[].class : Text.class, -1, -1, -1), false, null, isNestedEntityReferenceType));
                    table.addField(new Field(property.getId() + "ReferenceCaption", getMappedType(useArray ? Text[].class : Text.class, -1, -1, -1), false, null, false));
                } else {
                    table.addField(new Field(property.getId(), getMappedType(useArray ? Text[].class : Text.class, -1, -1, -1), false, null, false));
                }
            }

            // All unique properties of a type form one composite constraint. For table OrderData
            // with unique fields code and region the name is OrderData__code_region_key: table
            // name and underscore, an underscore before each field, then _key.
            if (uniqueFields.size() > 0) {
                StringBuilder name = new StringBuilder();
                name.append(table.getName()).append("_");
                for (Field uniqueField : uniqueFields) {
                    name.append("_").append(uniqueField.getName());
                }
                name.append("_").append("key");
                table.addConstraint(new Constraint(name.toString(), ConstraintType.UNIQUE, uniqueFields));
            }
        }

        // Without a published registry only the index tables are built; EntityData and VersionData
        // are added only together with the registry's classes, and the HashSet drops a class
        // listed twice.
        HibernatePhysicalStorageRegistry hpsr = Environment.getPublished(HibernatePhysicalStorageRegistry.class);
        if (hpsr != null) {
            Collection<Class<?>> data = new HashSet<>(hpsr.getAssetDataClasses().values());
            data.add(EntityData.class);
            data.add(VersionData.class);

            for (Class<?> assetDataClass : data) {
                // The table is fetched through getTable, so two classes mapped to the same table
                // name share one Table and a column named in both throws in addField.
                TypeInfo typeInfo = getTypeInfo(assetDataClass);
                Table table = structure.getTable(typeInfo.getTableName());

                List<Field> pk = new ArrayList<>();
                Map<ColumnInfo, Field> cross = new HashMap<>();
                for (ColumnInfo column : typeInfo.getColumns()) {
                    String fieldType = column.getType();
                    // A primary column is NOT NULL whatever its annotation says. cross maps each
                    // ColumnInfo to its Field so constraints and indexes below can find columns
                    // through the objects getTypeInfo gave them.
                    Field field = table.addField(new Field(column.getName(), fieldType, column.isNotNull() || column.isPrimary(), null, false));
                    if (column.isPrimary()) {
                        pk.add(field);
                    }
                    cross.put(column, field);

                    if ("oid".equals(fieldType)) {
                        structure.addLOTrigger(table, field);
                    }
                }

                // All @Id columns together form the <table>_pkey constraint; a class without @Id
                // gets none.
                if (pk.size() > 0) {
                    table.addConstraint(new Constraint(table.getName() + "_pkey", ConstraintType.PRIMARY_KEY, pk));
                }

                // A named constraint keeps its name; an unnamed one gets <table>__<col>..._key,
                // the same pattern as for index tables.
                for (UniqueConstraintInfo constraintInfo : typeInfo.getUniqueConstraints()) {
                    StringBuilder name = new StringBuilder();
                    if (!TextUtil.isBlank(constraintInfo.getName())) {
                        name.append(constraintInfo.getName());
                    } else {
                        name.append(table.getName()).append("_");
                        for (ColumnInfo columnInfo : constraintInfo.getColumns()) {
                            name.append("_").append(columnInfo.getName());
                        }
                        name.append("_").append("key");
                    }
                    Constraint constraint = table.addConstraint(new Constraint(name.toString(), ConstraintType.UNIQUE));
                    for (ColumnInfo columnInfo : constraintInfo.getColumns()) {
                        constraint.addField(cross.get(columnInfo));
                    }
                }
                for (IndexInfo indexInfo : typeInfo.getIndexes()) {
                    // Annotation indexes are registered with no method, so no USING clause is
                    // written and they compare as BTREE.
                    Index index = structure.addIndex(new Index(indexInfo.getName(), table, indexInfo.isUnique(), null));
                    for (ColumnInfo columnInfo : indexInfo.getColumns()) {
                        index.addField(cross.get(columnInfo));
                    }
                }
            }
        }

        // The lo extension is required only when some oid column has an LO trigger.
        if (structure.getTriggers().values().stream().anyMatch(t -> t instanceof LOTrigger)) {
            structure.addExtension("lo");
        }

        // citext is required only for the array layout.
        if (useArray) {
            structure.addExtension("citext");
        }

        return structure;
    }

    /**
     * Case-insensitive membership test against SYSTEM_TABLES.
     */
    private static boolean isSystemTable(String tableName) {
        String name = tableName.toLowerCase();
        for (String systemTableName : SYSTEM_TABLES) {
            if (systemTableName.toLowerCase().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only names of at least five characters ending in data, ignoring case: OrderData and
     * entitydata are kept, while data and orders are ignored.
     */
    private static boolean ignoreTable(String tableName) {
        if (tableName.length() >= 5 && tableName.toLowerCase().endsWith("data")) {
            return false;
        }
        return true;
    }


    /**
     * Lists the changes that take the current structure to the needed one: extensions to install,
     * tables to create or drop, column and constraint changes per table, and indexes and triggers
     * to drop or create. Objects are matched by lowercased name; column types are compared only
     * for text[] columns, and triggers only when the lo extension is available.
     */
    public static StructureComparison compareStructure(StructureInfo currentStructure, StructureInfo neededStructure) throws Exception {
        StructureComparison result = new StructureComparison();
        boolean hasLo = false;
        // An extension is queued only if the server lists it as available but not installed; one
        // the server does not list at all is never requested. hasLo turns true when lo is needed
        // and available, installed or not, since alignStructure installs extensions before
        // creating triggers.
        for (Extension neededExtension : neededStructure.getExtensions().values()) {
            Extension currentExtension = currentStructure.getExtensions().get(neededExtension.getName().toLowerCase());
            if (currentExtension != null) {
                if ("lo".equalsIgnoreCase(currentExtension.getName())) {
                    hasLo = true;
                }
                if (!currentExtension.isInstalled()) {
                    result.getNewExtensions().add(neededExtension);
                }
            }
        }

        for (Table neededTable : neededStructure.getTables().values()) {
            if (isSystemTable(neededTable.getName())) {
                continue;
            }
            Table currentTable = currentStructure.getTables().get(neededTable.getName().toLowerCase());
            // A needed table missing from the tables but present as a view is left alone;
            // otherwise the whole table, with its columns and constraints, is created.
            if (null == currentTable) {
                View currentView = currentStructure.getViews().get(neededTable.getName().toLowerCase());
                if (null != currentView) {
                    continue;
                }
                result.getNewTables().add(neededTable);
                continue;
            }
            // A missing column is added; an existing column is changed only when the needed type
            // is text[] and the database type differs, for example text becoming text[], which
            // alignStructure turns into a data conversion.
            for (Field neededField : neededTable.getFields().values()) {
                Field currentField = currentTable.getFields().get(neededField.getName().toLowerCase());
                if (null == currentField) {
                    ModifiedTable modifiedTable = result.getModifiedTable(neededTable.getName());
                    modifiedTable.addField(neededField.getName(), neededField.getType(), neededField.isNotNull(), neededField.getDefaultValue(), false, true, neededField.isNestedEntityReference());
                } else if ("text[]".equals(neededField.getType().toLowerCase())) {
                    if (!currentField.getType().toLowerCase().equals(neededField.getType().toLowerCase())) {
                        ModifiedTable modifiedTable = result.getModifiedTable(neededTable.getName());
                        modifiedTable.addField(neededField.getName(), neededField.getType(), neededField.isNotNull(), neededField.getDefaultValue(), true, true, neededField.isNestedEntityReference());
                    }
                }
            }

            // Columns the database has and the structure does not need are recorded with dropField
            // alone.
            for (Field currentField : currentTable.getFields().values()) {
                Field neededField = neededTable.getFields().get(currentField.getName().toLowerCase());
                if (null == neededField) {
                    ModifiedTable modifiedTable = result.getModifiedTable(neededTable.getName());
                    modifiedTable.addField(currentField.getName(), currentField.getType(), currentField.isNotNull(), currentField.getDefaultValue(), true, false, currentField.isNestedEntityReference());
                }
            }

            for (Constraint neededConstraint : neededTable.getConstraints().values()) {
                Constraint currentConstraint = currentTable.getConstraints().get(neededConstraint.getName().toLowerCase());
                // A constraint named by PostgreSQL or Hibernate, or cut to 63 characters, is found by
                // its type and columns.
                for (Constraint constraint : currentTable.getConstraints().values()) {
                    if (null == currentConstraint && constraint.getType() == neededConstraint.getType()
                            && constraint.getFields().keySet().equals(neededConstraint.getFields().keySet())) {
                        currentConstraint = constraint;
                    }
                }
                if (null == currentConstraint) {

                    // A primary key missing on a partitioned table is not requested; any other
                    // missing constraint is added.
                    if (SPECIAL_ACTION_INDEXES &&
                            neededConstraint.getType() == ConstraintType.PRIMARY_KEY && currentTable.isPartitioned()
                    ) {
                        continue;
                    }

                    ModifiedTable modifiedTable = result.getModifiedTable(neededTable.getName());
                    modifiedTable.getNewConstraints().add(neededConstraint);
                    continue;
                }
                // A matched constraint with a different column count, or lacking one of the needed
                // columns, is queued for both dropping and re-adding under the needed constraint's
                // name.
                if (neededConstraint.getFields().size() != currentConstraint.getFields().size()) {
                    ModifiedTable modifiedTable = result.getModifiedTable(neededTable.getName());
                    modifiedTable.getDropConstraints().add(neededConstraint);
                    modifiedTable.getNewConstraints().add(neededConstraint);
                    continue;
                }
                for (Field neededField : neededConstraint.getFields().values()) {
                    Field currentField = currentConstraint.getFields().get(neededField.getName().toLowerCase());
                    if (null == currentField) {
                        ModifiedTable modifiedTable = result.getModifiedTable(neededTable.getName());
                        modifiedTable.getDropConstraints().add(neededConstraint);
                        modifiedTable.getNewConstraints().add(neededConstraint);
                        break;
                    }
                }
            }
        }

        // Non-system database tables that the structure does not need are recorded in dropTables.
        for (Table currentTable : currentStructure.getTables().values()) {
            if (isSystemTable(currentTable.getName())) {
                continue;
            }
            Table neededTable = neededStructure.getTables().get(currentTable.getName().toLowerCase());
            if (null == neededTable) {
                result.getDropTables().add(currentTable);
            }
        }

        for (Index neededIndex : neededStructure.getIndexes().values()) {
            if (isSystemTable(neededIndex.getTable().getName())) {
                continue;
            }
            Index currentIndex = currentStructure.getIndexes().get(neededIndex.getName().toLowerCase());
            // A missing index is queued only when its table is not in the database or lacks one of
            // the index's columns, that is, when this run also creates the table or adds a column;
            // on an existing table with all its columns a missing index is not created.
            if (null == currentIndex) {
                Table currentTable = currentStructure.getTables().get(neededIndex.getTable().getName().toLowerCase());
                if (currentTable != null) {
                    boolean f = false;
                    for (Field field : neededIndex.getFields().values()) {
                        if (!currentTable.getFields().containsKey(field.getName().toLowerCase())) {
                            f = true;
                            break;
                        }
                    }
                    if (!f) {
                        continue;
                    }
                }
                result.getNewIndexes().add(neededIndex);
                continue;
            }
            // An existing index is rebuilt when its column count or method differs, null counting
            // as BTREE, or when one of its needed columns is not in it; the needed Index object
            // goes into both lists so alignStructure drops and re-creates it.
            if (SPECIAL_ACTION_INDEXES &&
                    (
                            neededIndex.getFields().size() != currentIndex.getFields().size() ||
                                    MiscUtil.guarded(neededIndex.getMethod(), IndexMethod.BTREE)
                                            != MiscUtil.guarded(currentIndex.getMethod(), IndexMethod.BTREE)
                    )
            ) {
                result.getDropIndexes().add(neededIndex);
                result.getNewIndexes().add(neededIndex);
                continue;
            }
            for (Field neededField : neededIndex.getFields().values()) {
                Field currentField = currentIndex.getFields().get(neededField.getName().toLowerCase());
                if (null == currentField) {
                    result.getDropIndexes().add(neededIndex);
                    result.getNewIndexes().add(neededIndex);
                    break;
                }
            }
        }

        // A database index the structure does not name is listed for dropping only when its table
        // is needed and lacks one of the index's columns; indexes on tables the structure does not
        // need stay as they are.
        for (Index currentIndex : currentStructure.getIndexes().values()) {
            if (isSystemTable(currentIndex.getTable().getName())) {
                continue;
            }
            if (!SPECIAL_ACTION_DELETE) {
                continue;
            }
            Index neededIndex = neededStructure.getIndexes().get(currentIndex.getName().toLowerCase());
            if (null == neededIndex) {
                if (neededStructure.getTables().get(currentIndex.getTable().getName().toLowerCase()) != null) {
                    Table neededTable = neededStructure.getTables().get(currentIndex.getTable().getName().toLowerCase());
                    if (neededTable != null) {
                        boolean f = false;
                        for (Field field : currentIndex.getFields().values()) {
                            if (!neededTable.getFields().containsKey(field.getName().toLowerCase())) {
                                f = true;
                                break;
                            }
                        }
                        if (!f) {
                            continue;
                        }
                    }
                    result.getDropIndexes().add(currentIndex);
                }
            }
        }

        // Without an available lo extension no trigger is compared, created or dropped; only a
        // warning is logged.
        if (!hasLo) {
            log.warn("STRUCTURE MODIFICATION: NO LO EXTENSION AVAILABLE");
        } else {
            for (Trigger neededTrigger : neededStructure.getTriggers().values()) {
                // A needed trigger on a system table is skipped once that database table has any
                // trigger at all.
                if (isSystemTable(neededTrigger.getTable().getName())) {
                    Table currentTable = currentStructure.getTables().get(neededTrigger.getTable().getName().toLowerCase());
                    if (!currentTable.getTriggers().isEmpty()) {
                        continue;
                    }
                }
                Trigger currentTrigger = currentStructure.getTriggers().get(neededTrigger.getName().toLowerCase());
                if (!SPECIAL_ACTION_DELETE) {
                    if (null == currentTrigger) {
                        result.getNewTriggers().add(neededTrigger);
                        continue;
                    }
                } else if (currentTrigger != null && (!neededTrigger.getClass().getName().equals(currentTrigger.getClass().getName()) || !neededTrigger.getTable().getName().equalsIgnoreCase(currentTrigger.getTable().getName()))) {
                    result.getDropTriggers().add(currentTrigger);
                    result.getNewTriggers().add(neededTrigger);
                    continue;
                }
                if (neededTrigger instanceof LOTrigger) {
                    if (null == currentTrigger) {
                        result.getNewTriggers().add(neededTrigger);
                        continue;
                    }
                    // Reached only when both are LOTriggers with the same name; a different column
                    // means drop and re-create.
                    Field currentField = ((LOTrigger) currentTrigger).getField();
                    Field neededField = ((LOTrigger) neededTrigger).getField();
                    if (!neededField.getName().equalsIgnoreCase(currentField.getName())) {
                        result.getDropTriggers().add(currentTrigger);
                        result.getNewTriggers().add(neededTrigger);
                    }
                } else {
                    // collectStructure builds only LOTriggers, so any other needed trigger class
                    // is an error.
                    throw new Exception("An unexpected error has occurred: unknown trigger " + neededTrigger.getName() + " type " + neededTrigger.getClass().getName());
                }
            }

            // Database triggers the structure does not name are listed for dropping, except on
            // system tables.
            for (Trigger currentTrigger : currentStructure.getTriggers().values()) {
                if (isSystemTable(currentTrigger.getTable().getName())) {
                    continue;
                }
                Trigger neededTrigger = neededStructure.getTriggers().get(currentTrigger.getName().toLowerCase());
                if (null == neededTrigger) {
                    result.getDropTriggers().add(currentTrigger);
                    continue;
                }
            }
        }

        return result;
    }


    /**
     * Returns the name unchanged. Names reach the SQL unquoted, so PostgreSQL folds them to
     * lowercase, which is why the rest of the class compares names ignoring case.
     */
    private static String getPGId(String name) {
        return name;
    }


    /**
     * Emits SQL in an order later statements depend on: extensions first, since lo_manage and
     * citext come from them; index drops, so a rebuilt index can be created under the same name;
     * unknown trigger drops; new tables; per modified table its columns, constraint drops and
     * constraint adds; new indexes once their tables and columns exist; new triggers last.
     */
    public static void alignStructure(ModificationExecutor executor, StructureComparison diff) throws Exception {
        for (Extension extension : diff.getNewExtensions()) {
            executor.executeSQL("CREATE EXTENSION IF NOT EXISTS " + extension.getName());
        }
        // Only indexes also queued for creation are dropped; a drop-only entry produces no SQL.
        // contains compares by object identity, matching the shared Index object compareStructure
        // puts into both lists.
        for (Index index : diff.getDropIndexes()) {
            if (diff.getNewIndexes().contains(index)) {
                executor.executeSQL("DROP INDEX IF EXISTS " + getPGId(index.getName()));
            }
        }
        // Only UnknownDBTrigger drops are written as SQL, each as DROP TRIGGER IF EXISTS <name> ON
        // <table>.
        for (Trigger trigger : diff.getDropTriggers()) {
            if (trigger instanceof UnknownDBTrigger) {
                executor.executeSQL(String.format("DROP TRIGGER IF EXISTS %s ON %s", trigger.getName(), trigger.getTable().getName()));
            }
        }
        // Builds one CREATE TABLE with a line per column and per constraint; f is shared by both
        // loops so a comma goes between any two entries. Example: CREATE TABLE OrderData ( uid
        // character varying(255) NOT NULL, CONSTRAINT OrderData_pkey PRIMARY KEY (uid) ). Columns
        // appear in HashMap order.
        for (Table table : diff.getNewTables()) {
            StringBuilder sql = new StringBuilder();
            sql.append("CREATE").append(" ").append("TABLE").append(" ").append(table.getName()).append("\n");
            sql.append("(").append("\n");
            boolean f = true;
            for (Field field : table.getFields().values()) {
                if (f) {
                    f = false;
                } else {
                    sql.append(",").append("\n");
                }
                sql.append("\t").append(getPGId(field.getName())).append(" ").append(field.getType());
                if (field.isNotNull()) {
                    sql.append(" ").append("NOT NULL");
                }
                if (field.getDefaultValue() != null) {
                    sql.append(" ").append("DEFAULT").append(" ").append(field.getDefaultValue());
                }
            }
            // Constraints go into the same statement after the columns, so a new table needs no
            // separate ALTER for its keys.
            for (Constraint constraint : table.getConstraints().values()) {
                if (f) {
                    f = false;
                } else {
                    sql.append(",").append("\n");
                }

                sql.append("\t").append("CONSTRAINT").append(" ").append(constraint.getName()).append(" ");
                if (constraint.getType() == ConstraintType.PRIMARY_KEY) {
                    sql.append("PRIMARY KEY");
                } else {
                    sql.append("UNIQUE");
                }
                sql.append(" ").append("(");
                boolean f2 = true;
                for (Field field : constraint.getFields().values()) {
                    if (f2) {
                        f2 = false;
                    } else {
                        sql.append(",").append(" ");
                    }
                    sql.append(getPGId(field.getName()));
                }
                sql.append(")");

            }
            if (!f) {
                sql.append("\n");
            }
            sql.append(")").append("\n");
            executor.executeSQL(sql.toString());
        }
        for (ModifiedTable table : diff.getModifiedTables()) {
            for (ModifiedField field : table.getFields().values()) {
                // Taken for the drop-and-create pair compareStructure records for text[] targets;
                // the four statements, add <name>_tmp, fill it, drop the old column, rename, go to
                // the executor as one string.
                if (field.isCreateField() && field.isDropField() && "text[]".equals(field.getType())) {
                    // convert the delimited text column into an array column through a temporary column
                    StringBuilder sql = new StringBuilder();
                    String tmpName = field.getName() + "_tmp";
                    sql.append("ALTER TABLE").append(" ").append(table.getName()).append(" ");
                    sql.append("ADD COLUMN").append(" ");
                    sql.append(tmpName).append(" ").append(field.getType());
                    if (field.isNotNull()) {
                        sql.append(" ").append("NOT NULL");
                    }
                    if (field.getDefaultValue() != null) {
                        sql.append(" ").append("DEFAULT").append(" ").append(field.getDefaultValue());
                    }
                    sql.append(";").append(" ");
                    sql.append("UPDATE").append(" ").append(table.getName()).append(" ");
                    // The Java literal gives \\| in the SQL, which the E'' string turns into the
                    // regular expression \| for a literal pipe. substring strips one leading and
                    // trailing delimiter and string_to_array splits the rest: |a|b| becomes {a,b},
                    // and with nested references ||x||y|| becomes {x,y}. A NULL value stays NULL.
                    String delimiter = !field.isNestedEntityReference() ? "|" : "||";
                    String delimiterRegExp = !field.isNestedEntityReference() ? "\\\\|" : "\\\\|\\\\|";
                    sql.append("SET").append(" ").append(tmpName).append("=").append("string_to_array(")
                            .append("substring(").append(field.getName())
                            .append(",E'^").append(delimiterRegExp).append("?(.*?)").append(delimiterRegExp).append("?$'")
                            .append(")").append(", '").append(delimiter).append("')");
                    sql.append(";").append(" ");
                    sql.append("ALTER TABLE").append(" ").append(table.getName()).append(" ").append("DROP COLUMN").append(" ").append(field.getName());
                    sql.append(";").append(" ");
                    sql.append("ALTER TABLE").append(" ").append(table.getName()).append(" ").append("RENAME COLUMN").append(" ").append(tmpName).append(" ").append("TO").append(" ").append(field.getName());
                    sql.append(";");
                    executor.executeSQL(sql.toString());
                    continue;
                }
                if (field.isDropField() && !field.isCreateField()) {
                }
                // A missing column is added with ADD COLUMN, followed by NOT NULL and DEFAULT when
                // set, for example ALTER TABLE OrderData ADD COLUMN code character varying(255).
                if (field.isCreateField()) {
                    StringBuilder sql = new StringBuilder();
                    sql.append("ALTER TABLE").append(" ").append(table.getName()).append(" ");
                    if (!field.isDropField()) {
                        sql.append("ADD COLUMN").append(" ").append(field.getName()).append(" ").append(field.getType());
                    } else {
                        sql.append("ALTER COLUMN").append(" ").append(field.getName()).append(" ").append("TYPE").append(" ").append(field.getType());
                    }
                    if (field.isNotNull()) {
                        sql.append(" ").append("NOT NULL");
                    }
                    if (field.getDefaultValue() != null) {
                        sql.append(" ").append("DEFAULT").append(" ").append(field.getDefaultValue());
                    }
                    executor.executeSQL(sql.toString());
                }
            }
            // Constraint drops run before adds, so a constraint rebuilt under the same name can be
            // created again.
            for (Constraint constraint : table.getDropConstraints()) {
                executor.executeSQL("ALTER TABLE " + getPGId(table.getName()) + " DROP CONSTRAINT IF EXISTS " + getPGId(constraint.getName()));
            }
            for (Constraint constraint : table.getNewConstraints()) {
                StringBuilder sql = new StringBuilder();
                sql.append("ALTER TABLE").append(" ").append(getPGId(table.getName())).append(" ");
                sql.append("ADD CONSTRAINT").append(" ").append(getPGId(constraint.getName())).append(" ");
                if (constraint.getType() == ConstraintType.PRIMARY_KEY) {
                    sql.append("PRIMARY KEY");
                } else {
                    sql.append("UNIQUE");
                }
                sql.append(" ").append("(");
                boolean f2 = true;
                for (Field field : constraint.getFields().values()) {
                    if (f2) {
                        f2 = false;
                    } else {
                        sql.append(",").append(" ");
                    }
                    sql.append(getPGId(field.getName()));
                }
                sql.append(")");
                executor.executeSQL(sql.toString());
            }
        }
        // Example: CREATE INDEX Order_containerUid ON OrderData (containerUid), with UNIQUE after
        // CREATE for unique indexes and USING <method> before the column list when a method is
        // set.
        for (Index index : diff.getNewIndexes()) {
            StringBuilder sql = new StringBuilder();
            sql.append("CREATE").append(" ");
            if (index.isUnique()) {
                sql.append("UNIQUE").append(" ");
            }
            sql.append("INDEX").append(" ");
            sql.append(getPGId(index.getName())).append(" ");
            sql.append("ON").append(" ");
            sql.append(getPGId(index.getTable().getName())).append(" ");
            if (index.getMethod() != null) {
                sql.append("USING").append(" ").append(index.getMethod().name().toLowerCase()).append(" ");
            }
            sql.append("(");
            boolean f = true;
            for (Field field : index.getFields().values()) {
                if (f) {
                    f = false;
                } else {
                    sql.append(",").append(" ");
                }
                sql.append(getPGId(field.getName()));
            }
            sql.append(")");
            executor.executeSQL(sql.toString());
        }

        // Created last, once the lo extension and the tables and columns they reference exist.
        for (Trigger trigger : diff.getNewTriggers()) {
            executor.executeSQL(trigger.getSQL());
        }
    }

    /**
     * Turns a Java type name into a Class: primitive names give primitive classes, String gives
     * String, other simple names are tried in java.lang first, so Integer gives java.lang.Integer,
     * and anything else goes to Class.forName as given, whose ClassNotFoundException escapes.
     */
    private static Class<?> correctType(String type) throws ClassNotFoundException {
        if ("boolean".equals(type)) {
            return boolean.class;
        } else if ("byte".equals(type)) {
            return byte.class;
        } else if ("char".equals(type)) {
            return char.class;
        } else if ("short".equals(type)) {
            return short.class;
        } else if ("int".equals(type)) {
            return int.class;
        } else if ("long".equals(type)) {
            return long.class;
        } else if ("float".equals(type)) {
            return float.class;
        } else if ("double".equals(type)) {
            return double.class;
        } else if ("String".equals(type)) {
            return String.class;
        } else if (!type.contains(".")) {
            try {
                return Class.forName("java.lang." + type);
            } catch (ClassNotFoundException e) {
                //ignore
            }
        }
        return Class.forName(type);
    }

    private static String getMappedType(Class<?> type, int length, int precision, int scale) throws Exception {
        if (Integer.class.isAssignableFrom(type) || int.class.equals(type)) {
            return "integer";
        } else if (Long.class.isAssignableFrom(type) || long.class.equals(type)) {
            return "bigint";
        } else if (Short.class.isAssignableFrom(type) || short.class.equals(type)) {
            return "smallint";
        } else if (Float.class.isAssignableFrom(type) || float.class.equals(type)) {
            return "real";
        } else if (Double.class.isAssignableFrom(type) || double.class.equals(type)) {
            return "double precision";
        } else if (BigDecimal.class.isAssignableFrom(type)) {
            // Scale counts only when a precision is given: precision 10 with scale 0 gives
            // numeric(10,0), while precision 0, the @Column default, gives numeric(19,2) whatever
            // the scale.
            return String.format("numeric(%d,%d)", precision > 0 ? precision : 19, precision > 0 && scale >= 0 ? scale : 2);
        } else if (Character.class.isAssignableFrom(type) || char.class.equals(type)) {
            return "character(1)";
        } else if (String.class.isAssignableFrom(type)) {
            return String.format("character varying(%s)", length > 0 ? length : 255);
        } else if (Byte.class.isAssignableFrom(type) || byte.class.equals(type)) {
            return "smallint";
        } else if (Boolean.class.isAssignableFrom(type) || boolean.class.equals(type)) {
            return "boolean";
        } else if (java.sql.Date.class.isAssignableFrom(type)) {
            return "date";
        } else if (Time.class.isAssignableFrom(type)) {
            return "time without time zone";
        } else if (Timestamp.class.isAssignableFrom(type) || Date.class.isAssignableFrom(type) || Calendar.class.isAssignableFrom(type)) {
            return "timestamp without time zone";
        } else if (byte[].class.isAssignableFrom(type)) {
            return "oid";
        } else if (Text.class.isAssignableFrom(type)) {
            return "text";
        } else if (Text[].class.isAssignableFrom(type)) {
            return "text[]";
        } else if (String[].class.isAssignableFrom(type)) {
            return "text[]";
        } else if (Class.class.isAssignableFrom(type) || Locale.class.isAssignableFrom(type) || TimeZone.class.isAssignableFrom(type)) {
            return String.format("character varying(%s)", length > 0 ? length : 255);
        }
        throw new Exception("Unknown type " + type.getName());
    }

    /**
     * Marker type for unbounded text in getMappedType: Text gives text and Text[] gives text[]; it
     * is never instantiated.
     */
    private static class Text {
    }


    private static TypeInfo getTypeInfo(Class<?> clazz) throws Exception {
        Map<String, ColumnInfo> columns = new HashMap<>();
        Map<String, UniqueConstraintInfo> uniqueConstraints = new HashMap<>();
        Map<String, IndexInfo> indexes = new HashMap<>();

        // Recurses up to Object, whose result is empty, so superColumns is never null here.
        if (clazz.getSuperclass() != null) {
            TypeInfo superColumns = getTypeInfo(clazz.getSuperclass());
            if (superColumns != null) {
                for (ColumnInfo columnInfo : superColumns.getColumns()) {
                    columns.put(columnInfo.getName().toLowerCase(), columnInfo);
                }
                for (UniqueConstraintInfo uniqueConstraintInfo : superColumns.getUniqueConstraints()) {
                    String uniqueKey = getUniqueKey(uniqueConstraintInfo);
                    uniqueConstraints.put(uniqueKey, uniqueConstraintInfo);
                }
                for (IndexInfo indexInfo : superColumns.getIndexes()) {
                    indexes.put(indexInfo.getName().toLowerCase(), indexInfo);
                }
            }
        }

        Map<org.hibernate.annotations.Index, IndexInfo> resolveIndexes = new HashMap<>();

        Entity entityAnottation = clazz.getAnnotation(Entity.class);
        org.hibernate.annotations.Entity entityAnottation2 = clazz.getAnnotation(org.hibernate.annotations.Entity.class);
        String potentialName = entityAnottation != null ? entityAnottation.name() : null;
        String tableName = (!TextUtil.isBlank(potentialName)) ? potentialName : MiscUtil.getSimpleClassName(clazz);

        if (entityAnottation != null || entityAnottation2 != null || clazz.getAnnotation(MappedSuperclass.class) != null) {
            String javax_persistence_prefix = "javax.persistence.";
            String org_hibernate_annotations_prefix = "org.hibernate.annotations.";
            // Each declared field becomes a column unless it is @Transient; @OneToMany fields are
            // skipped and @ManyToOne makes the call throw. The type comes from the first matching
            // rule: @Enumerated, @Temporal, @Lob on a String, else the field's own Java type.
            for (java.lang.reflect.Field field : clazz.getDeclaredFields()) {
                if (field.getAnnotation(Transient.class) != null) {
                    continue;
                }
                if (field.getAnnotation(ManyToOne.class) != null) {
                    throw new Exception("Unsupported declaration. ManyToOne annotation present. Class " + clazz.getName() + ", field " + field.getName());
                }
                if (field.getAnnotation(OneToMany.class) != null) {
                    continue;
                }

                ColumnInfo columnInfo = null;
                Column column = field.getAnnotation(Column.class);
                // A blank @Column name falls back to the field name. The column is NOT NULL only
                // with @Column(nullable = false), and primary only with @Id.
                String columnName = column != null ? column.name() : null;
                if (TextUtil.isBlank(columnName)) {
                    columnName = field.getName();
                }
                // @Enumerated ORDINAL stores the enum as integer, STRING as varchar with @Column's
                // length, 255 by default.
                Annotation annotation = field.getAnnotation(Enumerated.class);
                if (annotation != null) {
                    EnumType enumType = ((Enumerated) annotation).value();
                    if (enumType == null) {
                        enumType = EnumType.ORDINAL;
                    }
                    columnInfo = new ColumnInfo(columnName,
                            getMappedType(enumType == EnumType.ORDINAL ? int.class : String.class, column != null ? column.length() : -1, column != null ? column.precision() : -1, column != null ? column.scale() : -1),
                            column != null && !column.nullable(), field.getAnnotation(Id.class) != null);
                }

                // @Temporal picks date, time or timestamp without time zone; a missing value is
                // taken as TIMESTAMP.
                if (columnInfo == null) {
                    annotation = field.getAnnotation(Temporal.class);
                    if (annotation != null) {
                        TemporalType temporalType = ((Temporal) annotation).value();
                        if (temporalType == null) {
                            temporalType = TemporalType.TIMESTAMP;
                        }
                        Class<?> type = null;
                        switch (temporalType) {
                            case TIMESTAMP:
                                type = Timestamp.class;
                                break;
                            case DATE:
                                type = java.sql.Date.class;
                                break;
                            case TIME:
                                type = Time.class;
                                break;
                            default:
                                throw new Exception("Unknown temporal type");
                        }
                        columnInfo = new ColumnInfo(columnName,
                                getMappedType(type, column != null ? column.length() : -1, column != null ? column.precision() : -1, column != null ? column.scale() : -1),
                                column != null && !column.nullable(), field.getAnnotation(Id.class) != null);
                    }
                }

                // @Lob counts only on String fields, which map to text; other @Lob fields fall
                // through to their Java type, so byte[] becomes oid.
                if (columnInfo == null) {
                    annotation = field.getAnnotation(Lob.class);
                    if (annotation != null && String.class.isAssignableFrom(field.getType())) {
                        columnInfo = new ColumnInfo(columnName,
                                getMappedType(Text.class, column != null ? column.length() : -1, column != null ? column.precision() : -1, column != null ? column.scale() : -1),
                                column != null && !column.nullable(), field.getAnnotation(Id.class) != null);
                    }
                }

                if (columnInfo == null) {
                    // static, final or transient fields without persistence annotations are not columns
                    if ((field.getModifiers() & (java.lang.reflect.Modifier.STATIC | java.lang.reflect.Modifier.FINAL | java.lang.reflect.Modifier.TRANSIENT)) != 0) {
                        if (Arrays.stream(field.getAnnotations()).noneMatch(fieldAnnotation ->
                                fieldAnnotation.getClass().getName().startsWith(javax_persistence_prefix)
                                        || fieldAnnotation.getClass().getName().startsWith(org_hibernate_annotations_prefix))
                        ) {
                            continue;
                        }
                    }
                    // Any other field maps by its Java type; a type getMappedType does not know
                    // makes the call throw.
                    columnInfo = new ColumnInfo(columnName,
                            getMappedType(field.getType(), column != null ? column.length() : -1, column != null ? column.precision() : -1, column != null ? column.scale() : -1),
                            column != null && !column.nullable(), field.getAnnotation(Id.class) != null);
                }

                columns.put(columnInfo.getName().toLowerCase(), columnInfo);

                // A Hibernate @Index shares one IndexInfo by lowercased name, so several fields
                // naming the same index build a multi-column index. With columnNames the columns
                // are resolved after all fields are read, since they may be declared later;
                // without them the annotated field's column is used.
                org.hibernate.annotations.Index index = field.getAnnotation(org.hibernate.annotations.Index.class);
                if (index != null) {
                    boolean isUnique = false;
                    String indexKey = index.name().toLowerCase();
                    IndexInfo indexInfo = indexes.get(indexKey);
                    if (indexInfo != null) {
                        if (indexInfo.isUnique()) {
                            throw new Exception("There index with another settings found. Index " + index.name());
                        }
                    } else {
                        indexInfo = new IndexInfo(index.name(), false);
                        indexes.put(indexKey, indexInfo);
                    }
                    if (index.columnNames() != null && index.columnNames().length != 0) {
                        resolveIndexes.put(index, indexInfo);
                    } else {
                        indexInfo.getColumns().add(columnInfo);
                    }
                }
            }

            // Persistence annotations on methods are not supported: a method carrying an
            // annotation whose class, or for proxy instances one of whose interfaces, is in
            // javax.persistence or org.hibernate.annotations makes the whole call throw.
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.getAnnotation(Transient.class) != null) {
                    continue;
                }
                if (method.getAnnotation(OneToMany.class) != null) {
                    continue;
                }

                boolean f = false;
                for (Annotation annotation : method.getAnnotations()) {
                    if (annotation.getClass().getName().startsWith(javax_persistence_prefix) ||
                            annotation.getClass().getName().startsWith(org_hibernate_annotations_prefix)) {
                        f = true;
                        break;
                    }
                    if (annotation instanceof Proxy) {
                        for (Class<?> inf : annotation.getClass().getInterfaces()) {
                            if (inf.getName().startsWith(javax_persistence_prefix) ||
                                    inf.getName().startsWith(org_hibernate_annotations_prefix)) {
                                f = true;
                                break;
                            }
                        }
                    }
                    if (f) {
                        break;
                    }
                }

                if (f) {
                    throw new Exception("Unsupported declaration. Annotation on method. Class " + clazz.getName() + ", method " + method.getName());
                }
            }

            // uniqueConstraints of @Table are read after all fields so column names resolve
            // against the full column map, inherited columns included; an unknown name leaves a
            // null entry in the list.
            javax.persistence.Table table = clazz.getAnnotation(javax.persistence.Table.class);
            if (table != null && table.uniqueConstraints() != null) {
                for (UniqueConstraint uniqueConstraint : table.uniqueConstraints()) {
                    // Table-level unique constraints carry no name here, so collectStructure
                    // generates one from the table and column names.
                    UniqueConstraintInfo constraintInfo = new UniqueConstraintInfo(null);
                    for (String columnName : uniqueConstraint.columnNames()) {
                        constraintInfo.getColumns().add(columns.get(columnName.toLowerCase()));
                    }
                    uniqueConstraints.put(getUniqueKey(constraintInfo), constraintInfo);
                }
            }

            // Deferred index columns are looked up by lowercased name in the now complete column
            // map.
            for (Map.Entry<org.hibernate.annotations.Index, IndexInfo> entry : resolveIndexes.entrySet()) {
                org.hibernate.annotations.Index index = entry.getKey();
                IndexInfo indexInfo = entry.getValue();
                for (String columnName : index.columnNames()) {
                    indexInfo.getColumns().add(columns.get(columnName.toLowerCase()));
                }
            }
        }

        // Column, constraint and index order follows the HashMaps, not declaration order.
        TypeInfo typeInfo = new TypeInfo(tableName);
        typeInfo.getColumns().addAll(columns.values());
        typeInfo.getUniqueConstraints().addAll(uniqueConstraints.values());
        typeInfo.getIndexes().addAll(indexes.values());

        return typeInfo;
    }

    /**
     * Key for merging unique constraints: the lowercased name when there is one, else an
     * underscore before each lowercased column name, so columns code and region give _code_region;
     * an unresolved column adds _null.
     */
    private static String getUniqueKey(UniqueConstraintInfo info) {
        if (info.getName() != null) {
            return info.getName().toLowerCase();
        }
        StringBuilder key = new StringBuilder();
        for (ColumnInfo column : info.getColumns()) {
            key.append("_").append(column != null ? column.getName().toLowerCase() : null);
        }
        return key.toString();
    }

    /**
     * Result of getTypeInfo for one class: the table name with its columns, unique constraints and
     * indexes, which collectStructure turns into a Table.
     */
    private static class TypeInfo {

        private final String tableName;
        private final List<ColumnInfo> columns = new ArrayList<>();
        private final Collection<UniqueConstraintInfo> uniqueConstraints = new ArrayList<>();
        private final Collection<IndexInfo> indexes = new ArrayList<>();

        public TypeInfo(String tableName) {
            this.tableName = tableName;
        }

        public String getTableName() {
            return tableName;
        }

        public List<ColumnInfo> getColumns() {
            return columns;
        }

        public Collection<UniqueConstraintInfo> getUniqueConstraints() {
            return uniqueConstraints;
        }

        public Collection<IndexInfo> getIndexes() {
            return indexes;
        }
    }

    private static class UniqueConstraintInfo {

        private final String name;
        private final List<ColumnInfo> columns = new ArrayList<>();

        public UniqueConstraintInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public List<ColumnInfo> getColumns() {
            return columns;
        }
    }

    private static class IndexInfo {

        private final String name;
        private final boolean unique;
        private final List<ColumnInfo> columns = new ArrayList<>();

        public IndexInfo(String name, boolean unique) {
            this.name = name;
            this.unique = unique;
        }

        public String getName() {
            return name;
        }

        public boolean isUnique() {
            return unique;
        }

        public List<ColumnInfo> getColumns() {
            return columns;
        }
    }

    private static class ColumnInfo {

        private final String name;
        private final String type;
        private final boolean notNull;
        private final boolean primary;

        public ColumnInfo(String name, String type, boolean notNull, boolean primary) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primary = primary;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isNotNull() {
            return notNull;
        }

        public boolean isPrimary() {
            return primary;
        }
    }


}
