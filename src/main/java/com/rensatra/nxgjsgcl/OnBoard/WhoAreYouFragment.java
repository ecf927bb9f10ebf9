/*
 * Onboarding page that asks the user to pick one of three roles (beginner, investor or trader)
 * before moving on. All three radio buttons share one click listener, which unchecks the other two
 * so that at most one stays checked. The Next button calls isValid, which shows the warning text
 * when none is checked. Only when one is checked does Next ask the hosting OnBoardingActivity to
 * slide to its next page. The warning is hidden again as soon as a clicked button is checked.
 */
package com.rensatra.nxgjsgcl.OnBoard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.R;

public class WhoAreYouFragment extends Fragment implements View.OnClickListener
{
    private RadioButton beginnerRadio;
    private RadioButton investorRadio;
    private RadioButton traderRadio;
    private Context context;
    private TextView msg;

    public WhoAreYouFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because the Next handler later casts it to OnBoardingActivity, so the
        // fragment must be hosted by that activity; requireContext throws if the fragment is not
        // attached yet.
        context=requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_whoareyou, container, false);

        msg=view.findViewById(R.id.txtmsg);

        beginnerRadio=view.findViewById(R.id.beginnerradio);
        beginnerRadio.setOnClickListener(this);

        investorRadio=view.findViewById(R.id.investorradio);
        investorRadio.setOnClickListener(this);

        traderRadio=view.findViewById(R.id.traderradio);
        traderRadio.setOnClickListener(this);

        Button next = view.findViewById(R.id.next);
        next.setOnClickListener(v -> {
            if (isValid())
            {
                ((OnBoardingActivity) context).pageSlideNext();
            }
        });

        return view;
    }

    @Override
    public void onClick(View v)
    {
        // The listener is registered only on the three radio buttons, so the cast always holds.
        boolean checked = ((RadioButton) v).isChecked();
        System.out.println("Debug "+ checked+"id "+ v.getId());
        // Check which radio button was clicked
        switch(v.getId()) {
            case R.id.beginnerradio:
                if (checked) {
                    msg.setVisibility(View.GONE);
                }
                // The buttons are cleared by hand rather than by a group, which keeps the choice
                // exclusive: picking investor after beginner leaves only investor checked.
                investorRadio.setChecked(false);
                traderRadio.setChecked(false);
                break;
            case R.id.investorradio:
                if (checked) {
                    msg.setVisibility(View.GONE);
                }
                beginnerRadio.setChecked(false);
                traderRadio.setChecked(false);
                break;
            case R.id.traderradio:
                if (checked)
                {
                    msg.setVisibility(View.GONE);
                }
                beginnerRadio.setChecked(false);
                investorRadio.setChecked(false);
                break;
        }
    }

    private boolean isValid()
    {
        // Fails only when all three are unchecked; the warning then stays visible until a button
        // is clicked and checked.
        if ((!beginnerRadio.isChecked()) && (!investorRadio.isChecked())&& (!traderRadio.isChecked()))
        {
            msg.setVisibility(View.VISIBLE);
            return false;
        }
        else
        {
            return true;
        }
    }
}
