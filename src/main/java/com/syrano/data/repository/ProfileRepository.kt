package com.syrano.data.repository

import androidx.lifecycle.LiveData
import app.data.dao.ProfileDao
import com.syrano.data.model.Profile

/**
 * The stored profile, as the drawer header shows it.
 */
class ProfileRepository(private val profileDao: ProfileDao) {
    fun getProfiles(): LiveData<Profile> = profileDao.getProfiles()
}
