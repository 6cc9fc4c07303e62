/*
 * Shows one item fetched by ID and lets the user toggle its favorite state. onCreate loads a
 * banner ad and an interstitial that is shown as soon as it loads. It then reads the row ID from
 * the intent, loads the row with dbmanager.getOne, and fills in the title, description, image and
 * favorite icon. Each tap on the icon changes the database flag, the shared homeFragment.arrayfav
 * list and the local item together, then asks the home and favorites adapters to redraw.
 */
package garvirix.bnv_with_viewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import garvirix.bnv_with_viewpager.Fragment.favorit;
import garvirix.bnv_with_viewpager.Fragment.homeFragment;

public class reader extends AppCompatActivity {


    ImageView imgfavorte;
    Bundle b;
    Context context;
    dbmanager dbmanager;
    class_items item;
    AdView mAdView;
    int id ;

    TextView title , descr;
    ImageView imgreader;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        imgfavorte=findViewById(R.id.favorite);
        context= this;


        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Because show is called from onAdLoaded, the interstitial appears whenever
                // loading finishes, with no other trigger.
                mInterstitialAd.show();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);
        dbmanager=new dbmanager(context);
        b=getIntent().getExtras();
        id =1;
        // The row ID comes from the intent extra "id", and getOne expects it to name an existing
        // row.
        id=b.getInt("id");
        item=dbmanager.getOne(id);
        title=findViewById(R.id.title);
        descr=findViewById(R.id.desc);
        imgreader=findViewById(R.id.img_reder);
        // The img column holds a drawable resource ID, which is resolved here directly.
        imgreader.setImageDrawable( getResources().getDrawable(item.img));
        title.setText(item.title);
        descr.setText(item.desc);
        if (item.fav == 0){
            imgfavorte.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav0));
        }else {
            imgfavorte.setImageDrawable(getResources().getDrawable(R.drawable.favorit_t));
        }
        imgfavorte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A nonzero fav means the item is a favorite now. Removal from arrayfav matches by
                // ID rather than by reference, since item is a fresh object from getOne and not
                // the instance stored in the list, and it stops at the first match.
                if(item.fav != 0){
                    for (int i = 0 ;i<homeFragment.arrayfav.size();i++){
                        if(homeFragment.arrayfav.get(i).id==id){
                            homeFragment.arrayfav.remove(i);
                            break;
                        }
                    }
                    // updatefavorite takes the current state, so passing 1 clears the flag to 0.
                    dbmanager.updatefavorite(id,1);
                    imgfavorte.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav0));
                    item.fav = 0;}
                else {
                    dbmanager.updatefavorite(id,0);
                    imgfavorte.setImageDrawable(getResources().getDrawable(R.drawable.favorit_t));
                    homeFragment.arrayfav.add(item);
                    item.fav = 1;
                }
                // Exceptions thrown while notifying are ignored, and one thrown by the first call
                // skips the second.
                try {
                    homeFragment.adapter_list.notifyDataSetChanged();
                    favorit.adapter_list.notifyDataSetChanged();
                }catch (Exception e){

                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.back,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case  R.id.back:{
                // Back starts MainActivity with a new intent instead of finishing this activity,
                // and the event is still passed to the superclass afterwards.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            break;}
        return super.onOptionsItemSelected(item);
    }
}
