/*
 * Holds one analytics record as plain mutable fields: identifiers, two timestamps, a type, an
 * event name and a free-form property map. DBManager stores, counts, deletes and reads these
 * records back ordered by time through BigDataRootBeanDao, so its fields are the data that the DAO
 * persists.
 */
package com.evdavo.app.module.bigData;

import java.util.Map;

/**
 * 大数据上传基础数据模型，一个数据体
 */
public class BigDataRootBean {

    /**
     * _track_id and time are primitive longs, so a bean made with the empty constructor holds 0 in
     * them rather than null.
     */
    private long _track_id;
    private long time;
    private String type;
    private String test_tag;
    private String session_id;
    private String uuid;
    private String distinct_id;
    private String event;
    private long _flush_time;
    /**
     * The constructor and setter keep the caller's map itself, not a copy, so later changes to
     * that map show through getProperties.
     */
    private Map<String, Object> properties;

    /**
     * Assigns each argument to the field of the same name; nothing is checked, so null strings or
     * a null map are kept as given.
     */
    public BigDataRootBean(long _track_id, long time, String type, String test_tag,
            String session_id, String uuid, String distinct_id, String event,
            long _flush_time, Map<String, Object> properties) {
        this._track_id = _track_id;
        this.time = time;
        this.type = type;
        this.test_tag = test_tag;
        this.session_id = session_id;
        this.uuid = uuid;
        this.distinct_id = distinct_id;
        this.event = event;
        this._flush_time = _flush_time;
        this.properties = properties;
    }

    /**
     * Leaves every field at its default, 0 or null, to be filled in one by one through the
     * setters.
     */
    public BigDataRootBean() {
    }

    public long get_track_id() {
        return this._track_id;
    }

    public void set_track_id(long _track_id) {
        this._track_id = _track_id;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTest_tag() {
        return this.test_tag;
    }

    public void setTest_tag(String test_tag) {
        this.test_tag = test_tag;
    }

    public String getSession_id() {
        return this.session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDistinct_id() {
        return this.distinct_id;
    }

    public void setDistinct_id(String distinct_id) {
        this.distinct_id = distinct_id;
    }

    public String getEvent() {
        return this.event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public long get_flush_time() {
        return this._flush_time;
    }

    public void set_flush_time(long _flush_time) {
        this._flush_time = _flush_time;
    }

    public Map<String,Object> getProperties() {
        return this.properties;
    }

    public void setProperties(Map<String,Object> properties) {
        this.properties = properties;
    }

}
