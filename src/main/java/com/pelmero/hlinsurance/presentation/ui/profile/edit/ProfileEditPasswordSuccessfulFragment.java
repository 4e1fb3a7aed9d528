/*
 * Shows a completion screen whose confirm button returns the user to the profile edit screen.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.hlinsurance.R;

import app.ui.binding.ProfileEditPasswordSuccessfulBinding;

/**
 * Confirmation after a profile edit was saved; the button goes back to the account page.
 */
public final class ProfileEditPasswordSuccessfulFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without a parent view, so the root's XML layout attributes are
        // not applied against a container.
        ProfileEditPasswordSuccessfulBinding binding = ProfileEditPasswordSuccessfulBinding.inflate(inflater);
        // With inclusive set to false, every destination above profile_edit_fragment is popped,
        // including this one, and profile_edit_fragment stays on the back stack and is shown.
        binding.profileEditPasswordSuccessfulConfirm.setOnClickListener(clicked -> NavHostFragment.findNavController(this).popBackStack(R.id.profile_edit_fragment, false));
        return binding.getRoot();
    }
}
