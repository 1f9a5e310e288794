/*
 * Inflates the profile layout and, once the view exists, observes the stored profile through
 * ProfileRepository. Each time the observed value changes, it writes the name, user name and about
 * text into three text views.
 */
package com.syrano.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syrano.calicutuniversity.R
import com.syrano.data.AppDatabase
import com.syrano.data.model.Profile
import com.syrano.data.repository.ProfileRepository

/**
 * Shows the stored profile: name, user name and about.
 */
class ProfileFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // false because the fragment manager attaches the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val profileDao = AppDatabase.getDatabase(requireActivity().application).queueDao()
        // Observing with viewLifecycleOwner stops updates once this view is destroyed, so the
        // captured view is not written after that. A null profile, as before one is stored, leaves
        // the texts as the layout has them.
        ProfileRepository(profileDao).getProfiles().observe(viewLifecycleOwner, Observer<Profile> { profile ->
            if (profile != null) {
                view.findViewById<TextView>(R.id.textViewProfileName).text = profile.getName()
                view.findViewById<TextView>(R.id.textViewProfileUserName).text = profile.getUserName()
                view.findViewById<TextView>(R.id.textViewProfileAbout).text = profile.getAbout()
            }
        })
    }
}
