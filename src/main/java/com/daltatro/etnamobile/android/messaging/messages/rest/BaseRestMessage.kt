package com.daltatro.etnamobile.android.messaging.messages.rest

import com.daltatro.etnamobile.android.entities.enums.ResponseType
import org.springframework.http.HttpMethod
import java.io.Serializable

/**
 * One REST request: its data, the response type its reply carries, and, for the legacy service,
 * the path and HTTP method. Travels inside every Response, so it is Serializable.
 */
abstract class BaseRestMessage(@get:JvmName("getDataObject") val data: Any?) : Serializable {

    abstract val responseType: ResponseType

    /**
     * Path after the legacy base URL. Web API messages may return null.
     */
    abstract val url: String?

    /**
     * POST unless overridden, so legacy data goes in the body.
     */
    open val httpMethod: HttpMethod
        get() = HttpMethod.POST

    /**
     * The data typed as the caller expects, so Java can assign it without a cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getData(): T = data as T
}
