/*
 * Maps BigDataRootBean objects to rows of one SQLite table through greenDAO. The Properties
 * constants give each column its ordinal and name. createTable and dropTable issue the DDL,
 * bindValues writes an entity into a prepared statement, and readEntity fills an entity from a
 * cursor. Column positions must agree in all of these places: Property ordinal n is statement
 * index n + 1 and cursor column offset + n. After an insert, updateKeyAfterInsert writes the new
 * row id back into the entity as its key.
 */
package com.anye.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.JSON;
import com.evdavo.app.module.bigData.BigDataRootBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * DAO for table "BIG_DATA_ROOT_BEAN". The key is _track_id; properties are kept as JSON text.
 */
public class BigDataRootBeanDao extends AbstractDao<BigDataRootBean, Long> {

    /**
     * Must match the quoted table name written into the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "BIG_DATA_ROOT_BEAN";

    /**
     * Properties of entity BigDataRootBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key. Ordinal 0 pairs with statement index 1 in
         * bindValues and cursor column offset + 0 in readEntity.
         */
        public final static Property _track_id = new Property(0, long.class, "_track_id", true, "_TRACK_ID");
        /**
         * A primitive long, so the DDL declares TIME as NOT NULL and readEntity reads it without
         * an isNull check.
         */
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Test_tag = new Property(3, String.class, "test_tag", false, "TEST_TAG");
        public final static Property Session_id = new Property(4, String.class, "session_id", false, "SESSION_ID");
        public final static Property Uuid = new Property(5, String.class, "uuid", false, "UUID");
        public final static Property Distinct_id = new Property(6, String.class, "distinct_id", false, "DISTINCT_ID");
        public final static Property Event = new Property(7, String.class, "event", false, "EVENT");
        public final static Property _flush_time = new Property(8, long.class, "_flush_time", false, "_FLUSH_TIME");
        /**
         * Declared as String because the column stores text. The entity holds a Map, and
         * MapConverter translates between the two.
         */
        public final static Property Properties = new Property(9, String.class, "properties", false, "PROPERTIES");
    }

    /**
     * One instance serves both bindValues and readEntity. MapConverter has no fields, so sharing
     * it carries no state between calls.
     */
    private final MapConverter propertiesConverter = new MapConverter();

    public BigDataRootBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor, passing itself together with a config cloned for that
     * session.
     */
    public BigDataRootBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // not raise an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order follows the Property ordinals. The three long columns are NOT NULL,
        // matching the entity's primitive fields, while TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BIG_DATA_ROOT_BEAN\" (" +
                "\"_TRACK_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _track_id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"TYPE\" TEXT," + // 2: type
                "\"TEST_TAG\" TEXT," + // 3: test_tag
                "\"SESSION_ID\" TEXT," + // 4: session_id
                "\"UUID\" TEXT," + // 5: uuid
                "\"DISTINCT_ID\" TEXT," + // 6: distinct_id
                "\"EVENT\" TEXT," + // 7: event
                "\"_FLUSH_TIME\" INTEGER NOT NULL ," + // 8: _flush_time
                "\"PROPERTIES\" TEXT);"); // 9: properties
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is missing is a no-op instead of an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIG_DATA_ROOT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BigDataRootBean entity) {
        // A statement can be reused for several entities. A null text value is skipped rather than
        // bound, so without clearing, the column would keep the previous entity's value instead of
        // NULL.
        stmt.clearBindings();
        // Statement indexes are 1-based, so ordinal 0 binds at index 1.
        stmt.bindLong(1, entity.get_track_id());
        stmt.bindLong(2, entity.getTime());
        bindText(stmt, 3, entity.getType());
        bindText(stmt, 4, entity.getTest_tag());
        bindText(stmt, 5, entity.getSession_id());
        bindText(stmt, 6, entity.getUuid());
        bindText(stmt, 7, entity.getDistinct_id());
        bindText(stmt, 8, entity.getEvent());
        stmt.bindLong(9, entity.get_flush_time());
        // A null map leaves index 10 unbound, so it is stored as NULL, and readEntity turns that
        // back into a null map.
        Map<String, Object> properties = entity.getProperties();
        if (properties != null) {
            stmt.bindString(10, propertiesConverter.convertToDatabaseValue(properties));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BigDataRootBean entity) {
        // Wraps the raw Android statement in greenDAO's adapter so that one bindValues holds all
        // the column logic.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * A null value leaves the index unbound, which after clearBindings stores NULL.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key sits at the
        // first of them.
        return cursor.getLong(offset + 0);
    }

    @Override
    public BigDataRootBean readEntity(Cursor cursor, int offset) {
        // Delegates to the filling overload so that both read paths share one column mapping.
        BigDataRootBean entity = new BigDataRootBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BigDataRootBean entity, int offset) {
        // The long columns are read without an isNull check because the DDL declares them NOT
        // NULL. TEXT columns are checked so that SQL NULL becomes a Kotlin or Java null.
        entity.set_track_id(cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTest_tag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSession_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUuid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistinct_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEvent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.set_flush_time(cursor.getLong(offset + 8));
        // NULL gives a null map. Otherwise fastjson parses the text, and its JSONObject implements
        // Map<String, Object>.
        entity.setProperties(cursor.isNull(offset + 9) ? null : propertiesConverter.convertToEntityProperty(cursor.getString(offset + 9)));
    }

    @Override
    protected final Long updateKeyAfterInsert(BigDataRootBean entity, long rowId) {
        // Copies the id SQLite assigned for the insert into _track_id, so the object matches its
        // stored row.
        entity.set_track_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BigDataRootBean entity) {
        // A null entity gives a null key. Otherwise the primitive id is boxed into a Long.
        return entity != null ? entity.get_track_id() : null;
    }

    @Override
    public boolean hasKey(BigDataRootBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Stores the properties map as JSON text. */
    public static class MapConverter implements PropertyConverter<Map<String, Object>, String> {
        @Override
        public Map<String, Object> convertToEntityProperty(String databaseValue) {
            // readEntity calls this only for non-NULL column text.
            return JSON.parseObject(databaseValue);
        }

        @Override
        public String convertToDatabaseValue(Map<String, Object> entityProperty) {
            // bindValues calls this only for a non-null map. For example, a map holding a → 1 is
            // stored as the text {"a":1}.
            return JSON.toJSONString(entityProperty);
        }
    }
}
