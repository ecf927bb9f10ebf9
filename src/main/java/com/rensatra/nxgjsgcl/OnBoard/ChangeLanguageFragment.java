/*
 * Shows the first onboarding page, where the user picks a language. The English button only
 * advances the pager of the hosting OnBoardingActivity. The Urdu button runs an AsyncTask that
 * shows a blocking spinner, switches the default locale and the resources' configuration to "ur"
 * and asks the activity to restart itself. It then advances the page and sets
 * Logs.isLanguageSelected, so the restarted activity starts past this page.
 */
package com.rensatra.nxgjsgcl.OnBoard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;

import java.util.Locale;

public class ChangeLanguageFragment extends Fragment {

    private ProgressDialog pDialog;
    private Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is captured once here; the tasks and button handlers cast it, or the
        // required context, to OnBoardingActivity, so the fragment must be hosted by that
        // activity.
        context = requireContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_changelang,container,false);
        Button urdu = view.findViewById(R.id.urdu);
        urdu.setOnClickListener(view1 -> new ChangeLanguageFragment.changeLanguageUrdu().execute());

        Button english = view.findViewById(R.id.english);
        english.setOnClickListener(view12 -> {
            System.out.println("Debug english button");
            ((OnBoardingActivity) requireContext()).pageSlideNext();
        });
        return view;
    }

    /**
     * Sets the JVM default locale and updates the configuration of the resources taken from the
     * context stored in onCreate; the context argument itself is not read.
     */
    private void setLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = this.context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }


    /**
     * Urdu path: the dialog is shown on the UI thread before the work starts, and
     * isLanguageSelected is set only after the page move and the dismissal in onPostExecute.
     */
    private class changeLanguageUrdu extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(requireContext(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            // Not cancelable, so the user cannot interact until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.setMessage("Please wait...");
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            setLanguage(context, "ur");
            ((OnBoardingActivity) context).refreshActivity();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            ((OnBoardingActivity) context).pageSlideNext();
            pDialog.dismiss();
            Logs.isLanguageSelected = true;
        }
    }

    /**
     * Same sequence with "en", but without restarting the activity.
     */
    private class changeLanguageEnglish extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(requireContext(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            pDialog.setCancelable(false);
            pDialog.setMessage("Please wait...");
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            setLanguage(context, "en");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            ((OnBoardingActivity) context).pageSlideNext();
            pDialog.dismiss();
            Logs.isLanguageSelected = true;
        }
    }


}
