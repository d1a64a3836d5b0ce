// Stand-in for com.google.firebase.Firebase (Firebase common, Kotlin API): the receiver of the `Firebase.xxx`
// extension properties.
package com.google.firebase

object Firebase
