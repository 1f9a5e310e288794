package app.data.converter

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.syrano.data.model.Attachments

/**
 * The `attachments` column: a List<Attachments> as Moshi JSON text, Queue's type converter. QueueDaoImpl
 * holds one, but writes and reads the column with its own Moshi adapter, so nothing here is called yet.
 */
class AttachmentsConverter {
    private val adapter: JsonAdapter<List<Attachments>> = Moshi.Builder().build()
        .adapter(Types.newParameterizedType(List::class.java, Attachments::class.java))

    @TypeConverter
    fun toAttachments(json: String): List<Attachments> = adapter.fromJson(json) ?: emptyList()

    @TypeConverter
    fun fromAttachments(attachments: List<Attachments>): String = adapter.toJson(attachments)
}
