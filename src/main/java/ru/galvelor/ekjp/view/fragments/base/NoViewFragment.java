/*
 * Bare fragment with no view of its own that is kept across configuration changes once created.
 */
package ru.galvelor.ekjp.view.fragments.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class NoViewFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
