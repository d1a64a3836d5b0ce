// Stand-in for the Kotlin API of Firebase Remote Config (com.google.firebase.remoteconfig.RemoteConfigKt):
// `Firebase.remoteConfig` and the `remoteConfigSettings { }` builder.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
