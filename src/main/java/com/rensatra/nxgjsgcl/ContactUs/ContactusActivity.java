/*
 * Builds a contact screen from AppConfig values. onCreate picks the theme by Logs.isRealTrader,
 * inflates the binding, adjusts the system bars for night or day mode, then fills the text views
 * and wires the buttons, in that order since both steps use the binding. Each button hands a
 * number or address to dial, sendEmail or openWhatsApp. Those build an Intent and pass it to
 * openIntent, so a device with no matching app gets a toast rather than a crash.
 */
package com.rensatra.nxgjsgcl.ContactUs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.databinding.ActivityContactusBinding;

/**
 * Shows the broker's contact details that the settings reply put in AppConfig: WhatsApp number,
 * landline, e-mail and address, and the RDA WhatsApp number for RDA customers. Each button calls,
 * writes or opens the WhatsApp chat.
 */
public class ContactusActivity extends AppCompatActivity {

    /**
     * Set in onCreate before setContactDetails and setClickListeners, which both dereference it.
     */
    private ActivityContactusBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Real and virtual trading each keep their own theme number in AppConfig; the choice is
        // applied before the layout is inflated.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        binding = ActivityContactusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Masking uiMode leaves only the night bits, so the switch sees YES, NO or UNDEFINED;
        // UNDEFINED matches no case and leaves the bars as the theme set them.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                // Light bar flags ask for dark icons on a light background; this call replaces any
                // other system UI flags the window had.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
        }

        setContactDetails();
        setClickListeners();
    }

    private void setContactDetails() {
        binding.DialerTxt.setText(AppConfig.contactWhatsapp);
        binding.ptclTxt.setText(AppConfig.contactLandline);
        binding.EmailTxt.setText(AppConfig.contactEmail);
        binding.txtUrl.setText(AppConfig.Address);
        binding.DialerTxtForRDA.setText(AppConfig.RDAWhatsapp);

        // The RDA number is only for RDA customers.
        int rdaVisibility = AppConfig.isRDACustomer ? View.VISIBLE : View.GONE;
        binding.DialerTxtForRDA.setVisibility(rdaVisibility);
        binding.DialerBtnForRDA.setVisibility(rdaVisibility);
        binding.whatsAppIVForRDA.setVisibility(rdaVisibility);
    }

    private void setClickListeners() {
        // The lambdas read AppConfig when tapped, not when wired, so a value changed after
        // onCreate is the one used even though the text views still show the old one.
        binding.ContactBackButton.setOnClickListener(v -> finish());
        binding.DialerBtn.setOnClickListener(v -> dial(AppConfig.contactWhatsapp));
        binding.ptclBtn.setOnClickListener(v -> dial(AppConfig.contactLandline));
        binding.DialerBtnForRDA.setOnClickListener(v -> dial(AppConfig.RDAWhatsapp));
        binding.EmailBtn.setOnClickListener(v -> sendEmail(AppConfig.contactEmail));
        binding.whatsAppIV.setOnClickListener(v -> openWhatsApp(AppConfig.contactWhatsapp));
        binding.whatsAppIVForRDA.setOnClickListener(v -> openWhatsApp(AppConfig.RDAWhatsapp));
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void dial(String number) {
        openIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    private void sendEmail(String address) {
        // SENDTO with a mailto: URI limits the choice to apps that handle e-mail.
        openIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    /**
     * The regular app is tried before the business app, as on the login screen.
     */
    private void openWhatsApp(String number) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number + "&text=Hi, There!"));
        // Pinning the package keeps the link out of a browser; with neither app installed the user
        // gets a toast and nothing opens.
        if (isInstalled("com.whatsapp")) {
            sendIntent.setPackage("com.whatsapp");
            openIntent(sendIntent);
        } else if (isInstalled("com.whatsapp.w4b")) {
            sendIntent.setPackage("com.whatsapp.w4b");
            openIntent(sendIntent);
        } else {
            Toast.makeText(this, "You do not have whatsapp!", Toast.LENGTH_LONG).show();
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            // Only the exception matters: the returned info is discarded, and a package the
            // manager cannot find lands in the catch.
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app on this device can open this.", Toast.LENGTH_LONG).show();
        }
    }
}
