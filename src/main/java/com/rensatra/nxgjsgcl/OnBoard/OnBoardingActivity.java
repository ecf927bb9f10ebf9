/*
 * Hosts the onboarding pager and its dot indicator. onCreate applies the theme, sets up a
 * WelcomeAdapter built with 4, adds one dot per page and picks the starting page from
 * Logs.isLanguageSelected. Swiping is blocked, so pages move only through pageSlideNext and
 * pageSlideBack, which the fragments and buttons call. A shared-preferences flag decides whether
 * onboarding is shown at all: on later launches the activity sends the user straight to login.
 * refreshActivity sets the flag back to true so a locale restart is not treated as a later launch.
 */
package com.rensatra.nxgjsgcl.OnBoard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.rensatra.nxgjsgcl.Adapter.WelcomeAdapter;
import com.rensatra.nxgjsgcl.ContactUs.ContactusActivity;
import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;

public class OnBoardingActivity extends AppCompatActivity {

    private LinearLayout layoutOnBoardingIndicator;
    private ViewPager viewPager;
    private SharedPreferences sharedPreferences;
    private WelcomeAdapter adapter;
    private Button previous;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Set Theme */
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        }else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        setContentView(R.layout.activity_onboarding);
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
        }
        // initViews must run first because it creates the adapter that setOnBoardingIndicator
        // counts, and setSlide needs both the pager and the dots.
        initViews();
        setOnBoardingIndicator();
        setSlide();

        // The preferences file is named after the app name string.
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE);

        // onboarding is shown only on the first run
        if (sharedPreferences.getBoolean("isFirstRun", true)) {
            sharedPreferences.edit().putBoolean("isFirstRun", false).apply();
        } else {

            // The flag was already false, so login starts in a new task that clears this one,
            // which removes onboarding from the back stack.
            Intent in = new Intent(OnBoardingActivity.this, BaseLoginActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);

        }
    }

    /**
     * Adds one unselected dot per adapter page with 8 pixels of margin on each side;
     * setCurrentOnBoardingIndicators later swaps the selected image in by child index.
     */
    private void setOnBoardingIndicator(){
        int size = adapter.getCount();
        ImageView[] imageViews = new ImageView[size];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(8, 0, 8, 0);

        for (int i = 0; i < size; i++) {
            imageViews[i] = new ImageView(getApplicationContext());
            imageViews[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unselected));
            imageViews[i].setLayoutParams(layoutParams);
            layoutOnBoardingIndicator.addView(imageViews[i]);
        }

    }



    private void setUpViewPager(final ViewPager viewPager) {
        adapter = new WelcomeAdapter(getSupportFragmentManager(), 4);
        viewPager.setAdapter(adapter);
    }


    private void initViews(){
        layoutOnBoardingIndicator = findViewById(R.id.layoutOnBoardingIndicators);
        Button skip = findViewById(R.id.onBoardingskip);
        previous = findViewById(R.id.onBoardingBack);
        ImageButton contactus = findViewById(R.id.contactus);
        ImageButton whatsApp = findViewById(R.id.whatsapp_chat);
        viewPager = findViewById(R.id.fragment_place);
        setUpViewPager(viewPager);
        // Returning true consumes every touch, so the user cannot swipe between pages.
        viewPager.setOnTouchListener((v, event) -> true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The Back button is hidden while the scroll position is on the first page and
                // shown otherwise.
                if(i ==0){
                    previous.setVisibility(View.GONE);
                }else {
                    previous.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int i) {
                System.out.println("DEBUG onPageSelected" + i);
                // Keeps the lit dot in step with the selected page, including moves made by
                // pageSlideNext and pageSlideBack.
                setCurrentOnBoardingIndicators(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                System.out.println("DEBUG onPageScrollStateChanged" + i);

            }

        });

    }

    private void setSlide() {
        // After the Urdu restart the language page is skipped: the pager moves to page 1 and that
        // page's dot is lit.
        if(Logs.isLanguageSelected) {
            pageSlideNext();
            setCurrentOnBoardingIndicators(1);

        } else {
            setCurrentOnBoardingIndicators(0);
        }
    }

    /**
     * Returns the target index relative to the current page. ViewPager clamps it to the valid
     * range, so going back from page 0 stays on page 0.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Looks the package up by name; a missing package shows a toast before the method returns
     * false.
     */
    private boolean isWhatsappInstalled() {
        PackageManager packageManager = getPackageManager();
        boolean whatsappInstalled;
        try {
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            whatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(OnBoardingActivity.this, "You do not have whatsapp!", Toast.LENGTH_LONG).show();

            whatsappInstalled = false;
        }

        return whatsappInstalled;
    }



    /**
     * Tries the standard WhatsApp app first, then the business app. The intent's package is pinned
     * so the send link, carrying the contact number and a "hello" text, opens in that app. Each
     * failed check shows its own toast before the final one.
     */
    public void onWhatsappClick(View view) {
        String contactPhone=getString(R.string._contact_number);
        if(isWhatsappInstalled()) {
            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + contactPhone + "&text=hello"));
            whatsappIntent.setPackage("com.whatsapp");
            startActivity(whatsappIntent);
        }
        else if(isBuisnessWhatsappInstalled()){

            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + contactPhone + "&text=hello"));
            whatsappIntent.setPackage("com.whatsapp.w4b");
            startActivity(whatsappIntent);
        }
        else {
            Toast.makeText(OnBoardingActivity.this, "You do not have whatsapp!", Toast.LENGTH_LONG).show();
        }
    }
    private boolean isBuisnessWhatsappInstalled() {
        PackageManager packageManager = getPackageManager();
        boolean whatsappInstalled;
        try {
            packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
            whatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(OnBoardingActivity.this, "You do not have whatsapp!", Toast.LENGTH_LONG).show();

            whatsappInstalled = false;
        }

        return whatsappInstalled;
    }

    public void contactViaPhone(View view) {
        Intent homeIntent = new Intent(this,ContactusActivity.class);
        startActivity(homeIntent);
    }


    public void pageSlideNext() {
        viewPager.setCurrentItem(getItem(+1), true);
    }

    public void pageSlideBack() {
        viewPager.setCurrentItem(getItem(-1), true);
    }

    /**
     * Opens login on top of this activity without clearing the task.
     */
    public void onSkipClick(View view) {
        Intent homeIntent = new Intent(this,BaseLoginActivity.class);
        startActivity(homeIntent);
    }

    public void onBackClick(View view) {
        pageSlideBack();
    }

    /**
     * Restarts itself with the same intent and no transition animation. The flag is set back to
     * true so the new instance's onCreate shows onboarding instead of jumping to login; that
     * onCreate then sets it to false again.
     */
    public void refreshActivity() {
        finish();
        overridePendingTransition(0,0);
        startActivity(getIntent());
        overridePendingTransition(0,0);
        sharedPreferences.edit().putBoolean("isFirstRun", true).apply();
    }


    /**
     * Marks only the child at position as selected; a position outside the children leaves every
     * dot unselected.
     */
    private void setCurrentOnBoardingIndicators(int position){
        int childCount = layoutOnBoardingIndicator.getChildCount();
        for(int i = 0; i < childCount; i++){

            ImageView imageView = (ImageView) layoutOnBoardingIndicator.getChildAt(i);
            if(i == position){
                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected));
            }
            else{
                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unselected));
            }
        }
    }

}
