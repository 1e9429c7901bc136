package com.ellanex.dev.plantidentify.workers

import timber.log.Timber

/** The URL set for this encoded endpoint text (see [EndpointSettings]); nothing is decoded. */
fun String.decode(): String = EndpointSettings.lookup(this)

/** Logs this text at debug level. */
fun String.d() = Timber.d(this)
