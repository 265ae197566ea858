/*
 * Declares a top-level log tag constant, exposed to Java through the JvmName facade class.
 */
@file:JvmName("TrustedCertificateClientHttpRequestFactoryKt")

package com.daltatro.etnamobile.android

const val log = "TrustCertFactory"
