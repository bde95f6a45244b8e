/*
 * Event type with no payload that gives BizBasicActivity's placeholder subscriber a type to listen
 * for.
 */
package com.android.ext.app.biz.theme

class EventBusEmptyEvent
