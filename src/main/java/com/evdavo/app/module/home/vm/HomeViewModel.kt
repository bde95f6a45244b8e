/*
 * Declares an empty home view model with no state or behaviour.
 */
package com.evdavo.app.module.home.vm

class HomeViewModel
