/*
 * One mapper, built lazily, serves every call. getInstance is declared nullable, but the lazy
 * value is always a non-null instance.
 */
package common.utils

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * JSON to and from objects, through one shared Jackson mapper. Unknown fields are ignored, so
 * records written by other versions still read.
 */
class JsonHelper private constructor() {
    private val mapper = ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    fun toJson(value: Any?): String = mapper.writeValueAsString(value)

    fun toPrettyJson(value: Any?): String = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(value)

    /** The object read from [json], or null when there is no text. */
    fun <T> fromJson(json: String?, type: TypeReference<T>): T? =
        if (json.isNullOrEmpty()) null else mapper.readValue(json, type)

    companion object {
        // Built on first access. The default lazy mode is synchronized, so concurrent first calls
        // build only one instance.
        private val INSTANCE by lazy { JsonHelper() }

        @JvmStatic
        fun getInstance(): JsonHelper? = INSTANCE
    }
}
