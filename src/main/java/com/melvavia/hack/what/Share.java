package com.melvavia.hack.what;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Share extends Activity {
    TextView txt_group_no,txt_member_no;
    Button btn_g_s,btn_m_s,btn_download;
    private InterstitialAd interstitialAd;
    private InterstitialAd interstitialAd1;
    private InterstitialAd interstitialAd2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        AdView mAdView_banner = findViewById(R.id.adView);
        AdRequest adRequest_banner = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("")
                .build();
        mAdView_banner.loadAd(adRequest_banner);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder() .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        interstitialAd.loadAd(adRequest);

        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest1 = new AdRequest.Builder() .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        interstitialAd1.loadAd(adRequest1);

        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest2 = new AdRequest.Builder() .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        interstitialAd2.loadAd(adRequest2);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        txt_group_no=findViewById(R.id.txt_group_no);
        txt_member_no=findViewById(R.id.txt_member_no);

        btn_g_s=findViewById(R.id.btn_g_s);
        btn_m_s=findViewById(R.id.btn_m_s);
        btn_download=findViewById(R.id.btn_download);

        btn_g_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getPackageName();
                String app_name = getResources().getString(R.string.app_name);
                String shareBody = "Now Hack WhatsApp Using "+app_name+" on GOOGLE PLAY Store Download Now \n "+app_name+" \n"+"https://play.google.com/store/apps/details?id=" + appPackageName;
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.setPackage("com.whatsapp");
                if(sharingIntent.resolveActivity(getPackageManager())!=null) {
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, shareBody));
                    if(txt_group_no.getText().toString().equalsIgnoreCase("0")){
                        Toast.makeText(getApplicationContext(),"Now You Can Download",Toast.LENGTH_SHORT).show();
                    }else{
                        txt_group_no.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                try
                                {

                                    txt_group_no.setText(String.valueOf(Integer.valueOf(txt_group_no.getText().toString()) - 1));

                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }
                        }, 500);
                    }

                } else{
                    Toast.makeText(Share.this, "App not found", Toast.LENGTH_SHORT).show();

                }

            }

        });

        btn_m_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getPackageName();
                String app_name = getResources().getString(R.string.app_name);
                String shareBody = "Now Hack WhatsApp Using "+app_name+" on GOOGLE PLAY Store Download Now \n "+app_name+" \n"+"https://play.google.com/store/apps/details?id=" + appPackageName;
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.setPackage("com.whatsapp");
                if(sharingIntent.resolveActivity(getPackageManager())!=null) {
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, shareBody));

                    if(txt_member_no.getText().toString().equalsIgnoreCase("0")){
                        Toast.makeText(getApplicationContext(),"Now You Can Download",Toast.LENGTH_SHORT).show();
                    }else {
                        txt_member_no.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                try {

                                    txt_member_no.setText(String.valueOf(Integer.valueOf(txt_member_no.getText().toString()) - 1));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, 1000);
                    }
                }else{

                    Toast.makeText(Share.this, "App not found", Toast.LENGTH_SHORT).show();

                }
            }
        });

        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(txt_group_no.getText().toString().equalsIgnoreCase("0")){
                    Intent i=new Intent(Share.this,Finish.class);
                    startActivity(i);
                    finish();

                }else if(txt_member_no.getText().toString().equalsIgnoreCase("0")){
                Intent i=new Intent(Share.this,Finish.class);
                startActivity(i);
                finish();

            }else{
                    if(interstitialAd2.isLoaded()) {
                        interstitialAd2.show();
                    }
                    Toast.makeText(getApplicationContext(),"You Need To Share The Link",Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(interstitialAd1.isLoaded()) {
            interstitialAd1.show();
        }
        Intent i = new Intent(this, What_hack.class);
        startActivity(i);
        finish();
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
