/*
 * Shows an onboarding page where a seek bar records trading experience. Each progress change
 * stores the value as a string in Logs.userExperience and updates the label, and the Next button
 * advances the host OnBoardingActivity's pager.
 */
package com.rensatra.nxgjsgcl.OnBoard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;

public class MarketDurationFragment extends Fragment {
    private TextView year;
    private Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = requireContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marketduration,container,false);
        year = view.findViewById(R.id.txtyear);
        SeekBar seekbar = view.findViewById(R.id.seekBar);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                System.out.println("Debug progress "+i);
                // The value is stored on every change, whether or not the user made it, so the
                // position held when Next is pressed is what remains.
                Logs.userExperience  = String.valueOf(i);
                // Progress 11 is shown as the ten-plus label; any other value, such as 3, becomes
                // "3" followed by the years string.
                if(Logs.userExperience.equals("11")) {
                    year.setText(R.string.ten_plus_years_);
                }
                else {
                    String experience = Logs.userExperience + context.getString(R.string.years);
                    year.setText(experience);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        Button next = view.findViewById(R.id.next);
        // The cast requires the fragment to be hosted by OnBoardingActivity.
        next.setOnClickListener(view1 -> ((OnBoardingActivity)context).pageSlideNext());
        return view;
    }
}
