/*
 * Shows the last onboarding page, whose single button opens the login screen.
 */
package com.rensatra.nxgjsgcl.OnBoard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.R;

public class OnBoardingLastSlideFragment extends Fragment {

    private View view;
    private Button button;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_onboardinglastslide, container, false);
        button = view.findViewById(R.id.next);
        // Starts login on top of the host activity without finishing it or setting any task flags.
        button.setOnClickListener(v -> startActivity(new Intent(getActivity(), BaseLoginActivity.class)));
        return view;
    }

}
