/*
 * Shows one favorite item opened from a list position and lets the user toggle it. Like reader,
 * onCreate loads a banner and an interstitial that shows as soon as it loads, then fetches the row
 * named by the "id" extra and fills in the views and the favorite icon. It also takes an "index"
 * extra and edits homeFragment.arrayfav by that position, so un-favoriting and then favoriting
 * again puts the item back where it was.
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

public class reader_fav extends AppCompatActivity {

    ImageView imgfavorte;
    Bundle b;
    Context context;
    dbmanager dbmanager;
    class_items item;
    AdView mAdView;
    /**
     * index is used as the item's position in homeFragment.arrayfav.
     */
    int id ,index;

    TextView title , descr;
    ImageView imgreader;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_fav);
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
        id=b.getInt("id");
        // The position must be valid for arrayfav: remove needs 0 <= index < size, and add needs 0
        // <= index <= size.
        index = b.getInt("index");
        item=dbmanager.getOne(id);
        title=findViewById(R.id.title);
        descr=findViewById(R.id.desc);
        imgreader=findViewById(R.id.img_reder);
        // item.img is used as a drawable resource ID.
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
                // Toggling goes by position, not ID. With arrayfav [A, B, C] and index 1,
                // un-favoriting B leaves [A, C], and favoriting again inserts item at 1, which
                // gives [A, B, C].
                if(item.fav == 0){
                    // Passing the current state 0 makes updatefavorite set the flag to 1.
                    dbmanager.updatefavorite(id,0);
                    imgfavorte.setImageDrawable(getResources().getDrawable(R.drawable.favorit_t));
                    item.fav = 1;
                    homeFragment.arrayfav.add(index,item);
                }
                else {
                    dbmanager.updatefavorite(id,1);
                    imgfavorte.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav0));
                    item.fav = 0;
                    homeFragment.arrayfav.remove(index);
                }
                // Exceptions from either notify are ignored, and a failure in the first call skips
                // the second.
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
                // Back opens MainActivity as a new activity, and this activity is not finished
                // here.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            break;}
        return super.onOptionsItemSelected(item);
    }
}
