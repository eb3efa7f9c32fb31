/*
 * Generates JPA entity source for every index type that the context's type filter accepts, then
 * one descriptor class listing them, then hands the same context to ArrayStorageCodeGen. Each
 * generated <IndexId>Data class holds the container uid, the entity type, the columns for each
 * property and collection, an aggregator hook and the aggregated data. It also gets a toIndex
 * method that rebuilds the index object from the stored columns. PropertyGenerator and
 * CollectionGenerator write their parts into the same JavaWriter while the class body is open, and
 * that one writer is shared across all compilation units, each begun and ended in turn.
 */
package com.evtavan.xtrip.server.gen.storage;

import com.evtavan.xtrip.common.gen.CodeGen;
import com.evtavan.xtrip.common.gen.GenUtil;
import com.evtavan.xtrip.common.gen.GenerationContext;
import com.evtavan.xtrip.common.gen.JavaWriter;
import com.evtavan.xtrip.common.meta.IndexCollection;
import com.evtavan.xtrip.common.meta.IndexProperty;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.PersistedClasses;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Index;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StorageCodeGen implements CodeGen {
    private final transient Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Boolean.getBoolean is true only when the system property equals "true", ignoring case; an
     * absent property or any other value gives false.
     */
    public static boolean isUseArray(){
        return Boolean.getBoolean("com.evtavan.xtrip.server.storage-code-gen.use-array");
    }

    @Override
    public void generate(GenerationContext ctx) throws Exception {
        JavaWriter writer = new JavaWriter();
        List<IndexType> types = new ArrayList<IndexType>();
        // A type is generated and collected only when the filter accepts it, so the descriptor
        // lists exactly the Data classes written in this run.
        for(IndexType ixt:ctx.getMetaRegistry().getIndexes().values()){
            if(!ctx.getTypeFilter().accept(ixt)){
                continue;
            }
            generateIndexData(writer,ctx,ixt);
            types.add(ixt);
        }
        generatePersistedClassesDescriptor(writer,ctx,types);
        // ArrayStorageCodeGen runs on every call, after the descriptor, with the same context.
        new ArrayStorageCodeGen().generate(ctx);
    }
    
    
    private void generateIndexData(JavaWriter writer,GenerationContext ctx,IndexType ixt)throws Exception{
        log.debug("generating data for index "+ixt.getId());
        writer.beginCompilationUnit(ctx.getOutFolder(),ixt.getId()+"Data");
        String baseName  = GenUtil.getSimpleClassName(ixt.getId());
        if(ixt.isDeprecated()){
            writer.code("@Deprecated");
        }
        writer.code("@%s", Entity.class.getName());
        StringBuilder names = new StringBuilder();
        // All unique properties go into one table-level constraint, so it is their combination
        // that must be unique; for example, unique city and code give columnNames={"city",
        // "code"}. With no unique properties, no @Table is written.
        for(IndexProperty prop:ixt.getProperties().values()){
            if (prop.isUnique()) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append('\"' + prop.getId() + '\"');
            }
        }
        if (names.length() > 0) {
            writer.code("@%s(uniqueConstraints=@%s(columnNames={%s}))", Table.class.getName(), UniqueConstraint.class.getName(), names);
        }
        writer.beginBlock("public class %sData extends %s<%s, %s>", baseName,BaseIndexData.class.getName(), ixt.getEntityId(), ixt.getId());
        writer.blank();
        writer.code("private static final long serialVersionUID = %sL;",GenUtil.generateSerialVersionUID(ixt.getId(),ixt.getProperties()));
        writer.blank();
        //aggregated data support
        writer.code("@javax.persistence.Transient");
        // The aggregator is transient, so it is not persisted. Setters of aggregated properties
        // written by PropertyGenerator call it when it is non-null, so this field must exist in
        // every generated class.
        writer.code("private com.evtavan.xtrip.server.db.storage.model.DataAggregator aggregator = null;");
        writer.blank();
        writer.beginBlock("public void setAggregator(com.evtavan.xtrip.server.db.storage.model.DataAggregator value)");
        writer.code("this.aggregator = value;");
        writer.endBlock();
        writer.blank();
        writer.comment("BEGIN properties");
        //generate properties
        writer.code("@%s(nullable = false)", Column.class.getName());
        writer.code("@%s(name = \"%s_containerUid\")", Index.class.getName(), GenUtil.getSimpleClassName(ixt.getId()));
        writer.code("private String containerUid;");
        writer.blank();
        writer.beginBlock("public String getContainerUid()");
        writer.code("return containerUid;");
        writer.endBlock();
        writer.blank();
        writer.beginBlock("public void setContainerUid(final String value)");
        writer.code("containerUid = value;");
        writer.endBlock();
        writer.blank();
        
        writer.code("@%s(nullable = false)", Column.class.getName());
        writer.code("@%s(name = \"%s_entityType\")", Index.class.getName(), GenUtil.getSimpleClassName(ixt.getId()));
        writer.code("private String entityType;");
        writer.blank();
        writer.beginBlock("public String getEntityType()");
        writer.code("return entityType;");
        writer.endBlock();
        writer.blank();
        writer.beginBlock("public void setEntityType(final String value)");
        writer.code("entityType = value;");
        writer.endBlock();
        writer.blank();
        
        for(IndexProperty prop:ixt.getProperties().values()){
            PropertyGenerator.generateDataMembers(writer, prop, ixt, ctx);
        }
        writer.comment("END properties");
        writer.comment("BEGIN collections");
        for(IndexCollection prop:ixt.getCollections().values()){
            CollectionGenerator.generateDataMembers(writer, prop, ixt, ctx);
        }
        writer.comment("END collections");
        //generate toIndex method
        int index=ixt.getId().lastIndexOf(".");
        String instrumentedIndexClassName=String.format("%s.Instrumented%s", ixt.getId().substring(0, index),ixt.getId().substring(index+1));
        writer.code("@Override");
        writer.beginBlock("public %s toIndex(final %s<String> preferredProperties)", ixt.getId(), Set.class.getName());
        // The instrumented class is created only when IndexUsageHandler reports that statistics
        // are enabled; otherwise the plain index class is created with the same uid.
        writer.code("%s result = %s.get().isStatEnabled()? new %s(getUid()):  new %1$s(getUid());",ixt.getId(),IndexUsageHandler.class.getName(),instrumentedIndexClassName);
        //set source
        writer.beginBlock("try");
        writer.code("Class<%s> entityClass = (Class<%1$s>) %s.getClass(getEntityType());",ixt.getEntityId(),XHelper.class.getName());
        writer.code("result.setSource(new %s<%s>(getContainerUid(), entityClass, getReferenceCaption()));",EntityReference.class.getName(),ixt.getEntityId());
        writer.restartBlock("catch(Exception e)");
        writer.code("result.setSource(null);");
        writer.code(
                "%s.getLogger(getClass()).error(\"Error occured while setting source of %s\", e);",
                LoggerFactory.class.getName(), ixt.getId());
        writer.endBlock();
        //set natures
        writer.code("result.setNavigationKey(getNavigationKey());");
        writer.code("result.setModified(getModified());");
        
        // Property blocks come first, then collection blocks, all in the one method body before
        // the single return.
        for(IndexProperty prop:ixt.getProperties().values()){
            PropertyGenerator.generateToIndex(writer, prop, ixt, ctx);
        }
        for(IndexCollection coll:ixt.getCollections().values()){
            CollectionGenerator.generateToIndex(writer, coll, ixt, ctx);
        }
        
        writer.code("return result;");
        writer.endBlock();
        //aggregated data support
        writer.comment("aggregated data support");
        writer.blank();
        // aggregatedData uses the same large-object column settings as text properties and
        // overrides the BaseIndexData accessors.
        writer.code("@%s", Lob.class.getName());
        writer.code("@%s(length = 1024 * 1024 * 1024)", Column.class.getName());
        writer.code("private String aggregatedData;");
        writer.blank();
        writer.code("@Override");
        writer.beginBlock("public String getAggregatedData()");
        writer.code("return aggregatedData;");
        writer.endBlock();
        writer.code("@Override");
        writer.beginBlock("public void setAggregatedData(final String value)");
        writer.code("aggregatedData = value;");
        writer.endBlock();

        
        writer.endBlock();
        writer.endCompilationUnit();
    }
    
    private void generatePersistedClassesDescriptor(JavaWriter writer,GenerationContext ctx,List<IndexType> types)throws Exception{
        // With no accepted types, no descriptor is written, which also keeps getCommonPackageName
        // from receiving an empty list.
        if(types.isEmpty()){
            return;
        }
        log.debug("generating persisted classes descriptor");
        // The descriptor goes into <common package>.storage, so a single class lists every Data
        // class even when they span several packages.
        writer.beginCompilationUnit(ctx.getOutFolder(), getCommonPackageName(types)+".storage.ModelPersistedClasses");
        writer.beginBlock("public class ModelPersistedClasses implements %s",PersistedClasses.class.getName());
        writer.code("private final %s<Class<?>> classes = new %s<Class<?>>();",Collection.class.getName(),ArrayList.class.getName());
        writer.blank();
        // The block has no header, so it becomes an instance initializer that registers each Data
        // class when the descriptor is constructed.
        writer.beginBlock();
        for(IndexType ixt:types){
            writer.code("classes.add(%sData.class);",ixt.getId());
        }
        writer.endBlock();
        writer.beginBlock("public %s<Class<?>> getClasses()",Collection.class.getName());
        writer.code("return %s.unmodifiableCollection(classes);",Collections.class.getName());
        writer.endBlock();
        writer.endBlock();
        writer.endCompilationUnit();
    }
    
    /**
     * For a single type, its package is returned directly. Otherwise the packages are folded
     * pairwise into a common prefix, and any trailing dot is removed.
     */
    private String getCommonPackageName(List<IndexType> types){
        if(types.size() == 1){
            return GenUtil.getPackageName(types.get(0).getId());
        }
        List<String> ids = new ArrayList<String>(types.size());
        for(IndexType indexType:types){
            ids.add(GenUtil.getPackageName(indexType.getId()));
        }
        String result = getCommonPackageName(ids.toArray(new String[ids.size()]));
        if(result.endsWith(".")){
            result = result.substring(0,result.length() - 1);
        }
        return result;
    }

    
    /**
     * Folds from left to right over the non-null strings. It returns null for null or empty input,
     * and also when every element is null.
     */
    private static String getCommonPackageName(String ...strings){
        if(strings == null || strings.length == 0){
            return null;
        }
        String result = null;
        for(String s:strings){
            if(s == null){
                continue;
            }
            if(result == null){
                result = s;
                continue;
            }
            result = getCommonPackageName(result,s);
        }
       return result;
    }
    
    /**
     * Returns string1 if it is already a prefix of string2; otherwise it cuts string1 back one dot
     * segment at a time until it is. For example, with a.b.c and a.b.d, cutting at the last dot
     * gives a.b, which matches. The test is a plain string prefix, and "" is returned when no
     * segment matches.
     */
    private static String getCommonPackageName(String string1,String string2){
        if(string2.startsWith(string1)){
            return string1;
        }
        int dot = string1.lastIndexOf('.');
        while(dot != -1){
            String result = string1.substring(0,dot);
            if(string2.startsWith(result)){
                return result;
            }
            dot = string1.lastIndexOf('.',dot - 1);
        }
        return "";
    }
}
