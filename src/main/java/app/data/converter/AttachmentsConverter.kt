package app.data.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.syrano.data.model.Attachments

/**
 * The `attachments` column: a List<Attachments> as Moshi JSON text, as QueueDaoImpl writes it.
 */
class AttachmentsConverter {
    private val adapter: JsonAdapter<List<Attachments>> = Moshi.Builder().build()
        .adapter(Types.newParameterizedType(List::class.java, Attachments::class.java))

    fun toAttachments(json: String?): List<Attachments>? = json?.let { adapter.fromJson(it) }

    fun fromAttachments(attachments: List<Attachments>?): String = adapter.toJson(attachments)
}
