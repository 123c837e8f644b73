package com.melvavia.hack.what;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class What_hack extends Activity {
    Spinner spn_what, spn_history,spn_method;
Button btn_iagree;
    String mono;

    private InterstitialAd interstitialAd;
    private InterstitialAd interstitialAd1;
    private InterstitialAd interstitialAd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_hack);

        AdView mAdView_banner = findViewById(R.id.adView);
        AdRequest adRequest_banner = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("").build();
        mAdView_banner.loadAd(adRequest_banner);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder() .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("").build();
        interstitialAd.loadAd(adRequest);

        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest1 = new AdRequest.Builder() .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("").build();
        interstitialAd1.loadAd(adRequest1);

        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest2 = new AdRequest.Builder() .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("").build();
        interstitialAd2.loadAd(adRequest2);


        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        mono=getIntent().getStringExtra("mono");
        Log.e("mono",""+mono);

        spn_what=findViewById(R.id.spn_what);
        spn_history=findViewById(R.id.spn_history);
        spn_method=findViewById(R.id.spn_method);

        btn_iagree=findViewById(R.id.btn_iagree);



        // Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        categories.add("What To Hack");
        categories.add("Messages");
        categories.add("Videos");
        categories.add("Images");
        categories.add("All");

        // Spinner Drop down elements
        List<String> history = new ArrayList<String>();
        history.add("History Browser");
        history.add("Last  7 Days");
        history.add("Last 15 Days");
        history.add("Last 30 Days");
        history.add("Last 60 Days");

        List<String> method = new ArrayList<String>();
        method.add("Choose Compressed Method");
        method.add("Compressed .zip File");
        method.add("Compressed .rar File");

// Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        ArrayAdapter<String> dataAdapterhis = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, history);
        ArrayAdapter<String> dataAdaptermet = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, method);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapterhis.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdaptermet.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// attaching data adapter to spinner
        spn_what.setAdapter(dataAdapter);
        spn_history.setAdapter(dataAdapterhis);
        spn_method.setAdapter(dataAdaptermet);

        final String what=spn_what.getSelectedItem().toString();
        final String met=spn_method.getSelectedItem().toString();

        Log.e("select",what+"---"+met);


        btn_iagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String what=spn_what.getSelectedItem().toString();
                String met=spn_method.getSelectedItem().toString();

                Log.e("select",what+"---"+met);
                if(what.equalsIgnoreCase("What To Hack") || met.equalsIgnoreCase("Choose Compressed Method") ){
                    Toast.makeText(getApplicationContext(),"Please Select Option",Toast.LENGTH_SHORT).show();

                    if(interstitialAd1.isLoaded()) {
                        interstitialAd1.show();
                    }

                }else {

                    Intent i = new Intent(What_hack.this, Process.class);
                    startActivity(i);
                    finish();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if(interstitialAd2.isLoaded()) {
            interstitialAd2.show();
        }

        Intent i = new Intent(this, Data.class);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.what_hack, menu);
        return true;
    }

    public void displayInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
