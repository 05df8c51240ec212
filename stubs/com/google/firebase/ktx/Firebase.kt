// Stand-in for Firebase's older Kotlin entry object (com.google.firebase.ktx.Firebase): the
// receiver of the remoteConfig extension property.
package com.google.firebase.ktx

object Firebase
