/*
 * Reads remote-config JSON strings into the app's config classes.
 */
package json

import com.google.gson.Gson
import com.google.gson.JsonParseException

object ConfigParser {
    /** Returns the text read as T, or null when the text is empty or not readable as T. */
    inline fun <reified T> parse(text: String?): T? = parse(text, T::class.java)

    /** As parse<T>, for callers in Java. */
    @JvmStatic
    fun <T> parse(text: String?, type: Class<T>): T? {
        if (text.isNullOrEmpty()) return null
        return try {
            Gson().fromJson(text, type)
        } catch (e: JsonParseException) {
            null
        }
    }
}
