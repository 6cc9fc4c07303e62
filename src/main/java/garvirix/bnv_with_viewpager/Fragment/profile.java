/*
 * Shows a page with four tappable rows: two open app screens, privacy and about, and two open web
 * addresses through openWebPage.
 */
package garvirix.bnv_with_viewpager.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import garvirix.bnv_with_viewpager.R;
import garvirix.bnv_with_viewpager.about;
import garvirix.bnv_with_viewpager.privacy;

public class profile extends Fragment {

    String pr = "";
    String linkmyapp="https://play.google.com/store/apps/details?id=com.example.sampleapp";
    String Mystore="https://play.google.com/store/apps/details?id=com.example.sampleapp";
    String linkabout="https://play.google.com/store/apps/details?id=com.example.sampleapp";


    /**
     * These LinearLayout fields share their names with the privacy and about activity classes.
     */
    LinearLayout privacy, rate, more, about;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        privacy = view.findViewById(R.id.privacy);
        rate = view.findViewById(R.id.rate);
        more = view.findViewById(R.id.more);
        about = view.findViewById(R.id.about);

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // privacy.class is a class literal, which only accepts a type name, so it refers
                // to the imported activity class and not the field of the same name.
                startActivity(new Intent(getContext(), privacy.class));
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(linkmyapp);
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(Mystore);
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fully qualified, so it reads plainly as the about activity class rather than the
                // about field.
                startActivity(new Intent(getContext(), garvirix.bnv_with_viewpager.about.class));

            }
        });
        return view;
    }

    /**
     * Hands the address to any app that handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no such app is installed.
     */
    public void openWebPage(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
