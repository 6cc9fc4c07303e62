/*
 * Only inflates activity_about; no code sets any view, so the layout supplies all that shows.
 */
package garvirix.bnv_with_viewpager;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the about text from strings.xml.
 */
public class about extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
