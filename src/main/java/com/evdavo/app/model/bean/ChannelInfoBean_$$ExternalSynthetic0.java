/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.evdavo.app.model.bean;

public class ChannelInfoBean_$$ExternalSynthetic0 {}
