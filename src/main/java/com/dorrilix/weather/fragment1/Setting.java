/*
 * Shows a settings page of six buttons, each of which opens another screen or app: a developer
 * page, a policy page, a question link, a QR code link, a social page and a pre-filled email. The
 * layout is inflated and bound in onCreateFragmentView, and iniView then gives every button the
 * same font and registers this fragment as its click listener. onClick then routes each button id
 * to a helper that builds an Intent. Every launch goes through the host activity's
 * startActivityForResult with request code 2, so any result reaches that activity rather than this
 * fragment.
 */
package com.dorrilix.weather.fragment1;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrilix.weather.App;
import com.dorrilix.weather.R;
import com.dorrilix.weather.activity1.ShowDeveloperActivity;
import com.dorrilix.weather.activity1.ShowPolicyActivity;
import com.dorrilix.weather.base.BaseFragment;
import com.dorrilix.weather.utility1.LogHelper;

public class Setting extends BaseFragment implements View.OnClickListener{
    /**
     * Shared instance handed out by getInstance; it stays null until the first call and is then
     * reused for the life of the process.
     */
    private static Setting settingFragment=null;


    View rootView ;
    Unbinder unbinder;

    WebView mWebView = null;



    /**
     * Public and empty, so the system can restore this fragment; the app obtains it through
     * getInstance.
     */
    public Setting(){}

    /**
     * Lazily creates one Setting and returns that same object on every later call, so all callers
     * share one fragment and its view fields.
     */
    public static Setting getInstance(){
        if (settingFragment==null){
            settingFragment = new Setting();
        }
        return settingFragment;
    }

    @Override
    @Nullable
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; ButterKnife binding must precede iniView, which reads rootView.
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        iniView();
        return rootView;

    }


    private void iniView() {
        // The cast requires the application object to be the App subclass, whose ch_regular
        // typeface is applied to every button below.
        App app = (App)getActivity().getApplicationContext();

        Button aboutTeamButton = rootView.findViewById(R.id.about_team);
        Button fbButton = rootView.findViewById(R.id.fb);
        Button lineButton = rootView.findViewById(R.id.line);
        Button askingButton = rootView.findViewById(R.id.asking);
        Button rulesButton = rootView.findViewById(R.id.rules);
        Button contactButton = rootView.findViewById(R.id.contact);
        aboutTeamButton.setTypeface(app.ch_regular);
        fbButton.setTypeface(app.ch_regular);
        lineButton.setTypeface(app.ch_regular);
        askingButton.setTypeface(app.ch_regular);
        rulesButton.setTypeface(app.ch_regular);
        contactButton.setTypeface(app.ch_regular);
        aboutTeamButton.setOnClickListener(this);
        fbButton.setOnClickListener(this);
        lineButton.setOnClickListener(this);
        askingButton.setOnClickListener(this);
        rulesButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id not listed here falls through the switch and
        // does nothing.
        switch (v.getId()){
            case R.id.about_team :
                LogHelper.printDebugLog("Viewpager3", "team");
                Intent intent = new Intent(getActivity(),ShowDeveloperActivity.class);
                getActivity().startActivityForResult(intent,2);

                break;
            case R.id.rules:
                Intent intent1 = new Intent(getActivity(),ShowPolicyActivity.class);
                getActivity().startActivityForResult(intent1,2);
                LogHelper.printDebugLog("Viewpager3", "rules");
                break;
            case R.id.asking:
                LogHelper.printDebugLog("Viewpager3", "asking");
                asking();
                break;
            case R.id.line:
                LogHelper.printDebugLog("Viewpager3", "line");
                openLineQRCode();
                break;
            case R.id.fb:
                LogHelper.printDebugLog("Viewpager3", "fb");

                Intent intent2 = getFacebookIntent(getResources().getString(R.string.fb_uri));
                getActivity().startActivityForResult(intent2,2);
                break;
            case R.id.contact:
                LogHelper.printDebugLog("Viewpager3", "contact");
                open_mail();
                break;
        }

    }


    //ContactUs
    private void open_mail() {
        //Email address
        String emailUri = getResources().getString(R.string.email_uri);
        LogHelper.printDebugLog("Email", emailUri);
        String BOARD = android.os.Build.BOARD;
        String BRAND = android.os.Build.BRAND;
        String CPU_ABI = android.os.Build.CPU_ABI;
        String DEVICE = android.os.Build.DEVICE;
        String DISPLAY = android.os.Build.DISPLAY;
        String FINGERPRINT = android.os.Build.FINGERPRINT;
        String HOST = android.os.Build.HOST;
        String ID = android.os.Build.ID;
        String MANUFACTURER = android.os.Build.MANUFACTURER;
        String MODEL = android.os.Build.MODEL;
        String PRODUCT = android.os.Build.PRODUCT;
        String TAGS = android.os.Build.TAGS;
        String TYPE = android.os.Build.TYPE;
        String USER = android.os.Build.USER;
        // The body lists board name, CPU ABI, device and manufacturer and ends with an empty
        // problem-description label for the user to fill in.
        String mes = "主機板名稱:"+BOARD+ "\nCPU:"+ CPU_ABI+ "\n裝置: "+ DEVICE+
                "\n生產商:"+MANUFACTURER+"\n\n 問題描述: ";
        // ACTION_SEND with type text/plain lets any app that accepts shared text handle it;
        // EXTRA_EMAIL must be a String array, even for the single address read from resources.
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("text/plain");

        it.putExtra(Intent.EXTRA_EMAIL, new String[] { emailUri });
        it.putExtra(Intent.EXTRA_SUBJECT, "天氣即時預報你好");
        it.putExtra(Intent.EXTRA_TEXT, mes);
        // Wrapping in a chooser makes the system ask which app to use each time, instead of using
        // a default app.
        this.getActivity().startActivityForResult(Intent.createChooser(it, "Send Email"),2);
    }

    // Line QR Code
    private void openLineQRCode() {
        Uri lineUri = Uri.parse(getResources().getString(R.string.line_qr));
        Intent intent = new Intent(Intent.ACTION_VIEW, lineUri);
        getActivity().startActivityForResult(intent,2);
    }

    /**
     * Returns a VIEW intent for the given page URL, redirected through the app-specific scheme
     * when that app can take it.
     */
    private Intent getFacebookIntent(String url) {
        PackageManager pm = this.getActivity().getPackageManager();
        Uri uri = Uri.parse(url);
        try {
            // If the package named here is installed and enabled, the URL is wrapped so that app
            // opens it; NameNotFoundException means it is absent and the plain web URI is kept.
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    private void asking() {
        // The target URI comes from resources, so it can change without touching this code.
        Uri askUri = Uri.parse(getResources().getString(R.string.ask_uri));
        Intent intent = new Intent(Intent.ACTION_VIEW, askUri);
        getActivity().startActivityForResult(intent,2);
    }
}
