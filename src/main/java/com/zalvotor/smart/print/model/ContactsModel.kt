/*
 * Holds a contact's name and number; isRecent stays an empty string unless set.
 */
package com.zalvotor.smart.print.model

data class ContactsModel(
    var name: String,
    var number: String,
    var isRecent: String = ""
)
