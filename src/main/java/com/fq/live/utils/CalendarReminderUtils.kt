/*
 * Adds an event to the device calendar through the CalendarContract provider and attaches an alert
 * reminder to it. addCalendarEvent gets its calendar id from getCalendarId, which reuses the first
 * calendar found or inserts a local one, and returns quietly when neither yields an id. The event
 * runs one hour from reminderTime in the default time zone. The reminder row is linked to the
 * event by the id parsed from the inserted event's URI.
 */
package com.fq.live.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * 日历提醒：写入一条日程，并在开始前 minutesBefore 分钟提醒。调用方需先取得日历读写权限。
 */
object CalendarReminderUtils {
    private const val ACCOUNT_NAME = "evdavo"
    /**
     * One hour in milliseconds, the unit used by DTSTART and DTEND.
     */
    private const val EVENT_DURATION = 60 * 60 * 1000L

    fun addCalendarEvent(context: Context, title: String, description: String, reminderTime: Long, minutesBefore: Int) {
        val calendarId = getCalendarId(context) ?: return
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, reminderTime)
            put(CalendarContract.Events.DTEND, reminderTime + EVENT_DURATION)
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        // A null URI means the event insert failed, so no reminder is written.
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri))
            // For example minutesBefore 10 with an event at 20:00 alerts at 19:50.
            put(CalendarContract.Reminders.MINUTES, minutesBefore)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
    }

    /**
     * 取第一个日历账户；没有时新建一个本地账户
     */
    private fun getCalendarId(context: Context): Long? {
        context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null)?.use {
            // The first row is taken, whichever account the calendar belongs to.
            if (it.moveToFirst()) return it.getLong(0)
        }
        val account = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // Calendars can only be inserted by a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER along with the local account name and type.
        val uri: Uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // The new calendar's id is parsed from the returned URI; a failed insert gives null.
        return context.contentResolver.insert(uri, account)?.let { ContentUris.parseId(it) }
    }
}
