/*
 * Fills the layout's text view with an asset read through dbmanager.ReadFromfile; dbmanagerTest
 * shows a missing asset gives an empty string, which would leave the text blank.
 */
package garvirix.bnv_with_viewpager;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the privacy policy from the asset privacy.txt.
 */
public class privacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        TextView text = findViewById(R.id.text);
        text.setText(new dbmanager(this).ReadFromfile("privacy.txt", this));
    }
}
