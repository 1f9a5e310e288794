package app.data.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.syrano.data.model.NearbyLocation

/**
 * The `location` column: a NearbyLocation as Moshi JSON text, as ProfileDaoImpl writes it.
 */
class LocationConverter {
    private val adapter = Moshi.Builder().build().adapter(NearbyLocation::class.java)

    @TypeConverter
    fun toLocation(json: String?): NearbyLocation? = json?.let { adapter.fromJson(it) }

    @TypeConverter
    fun fromLocation(location: NearbyLocation?): String = adapter.toJson(location)
}
