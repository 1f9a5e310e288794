package app.data.dao

import androidx.lifecycle.LiveData
import com.syrano.data.model.Profile

/**
 * ProfileDaoImpl implements this interface: the one stored profile.
 */
interface ProfileDao {
    fun getProfiles(): LiveData<Profile>

    suspend fun getProfile(): Profile?

    suspend fun replaceProfile(profile: Profile)
}
