// Stand-in for Firebase's Kotlin entry object (com.google.firebase.Firebase): the receiver of
// the messaging and analytics extension properties.
package com.google.firebase

object Firebase
