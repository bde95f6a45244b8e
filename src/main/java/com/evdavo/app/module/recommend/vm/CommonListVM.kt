/*
 * Declares a class with no members, constructor parameters or behavior.
 */
package com.evdavo.app.module.recommend.vm

class CommonListVM
