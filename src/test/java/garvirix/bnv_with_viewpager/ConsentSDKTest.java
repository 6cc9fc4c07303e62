/*
 * Robolectric tests of ConsentSDK run against the consent stubs. Outside the EEA the callback
 * fires at once with false, and a personalized choice is stored, so ad requests carry no AdMob
 * extras. Adding a test device id makes the location count as EEA. The form dialog then opens, and
 * its negative button stores non-personalized consent, after which requests ask for npa set to 1.
 * The check helper gathers callback results in a list, so a test can tell whether the answer is
 * still pending.
 */
package garvirix.bnv_with_viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentSDKTest {

    /**
     * Adds the policy URL and publisher id that every build here uses, runs checkConsent and
     * returns the list at once; it stays empty until the callback runs.
     */
    static List<Boolean> check(ConsentSDK.Builder builder) {
        final List<Boolean> results = new ArrayList<>();
        builder.addPrivacyPolicy("https://privacy-policy.example/policy").addPublisherId("pub-1").build()
                .checkConsent(new ConsentSDK.ConsentCallback() {
                    @Override
                    public void onResult(boolean userLocationEEA) {
                        results.add(userLocationEEA);
                    }
                });
        return results;
    }

    @Test
    public void outsideTheEeaConsentIsStoredAsPersonalized() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(List.of(false), check(new ConsentSDK.Builder(activity)));
        // ConsentSDK's own preference file, separate from the stub's consent_information file.
        SharedPreferences stored = activity.getSharedPreferences("com.theaplication.consentsdk", 0);
        assertTrue(stored.getBoolean("ads_preference", false));
        assertFalse(ConsentSDK.isUserLocationWithinEea(activity));
        // No AdMob extras bundle means the request is personalized.
        assertNull(ConsentSDK.getAdRequest(activity).getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void inTheEeaTheFormsNonPersonalizedChoiceIsStoredAndAsksForNpa() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = check(new ConsentSDK.Builder(activity).addTestDeviceId("test-device"));
        // Empty because the form is open and the callback waits for a choice.
        assertTrue(results.isEmpty());
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // BUTTON_NEGATIVE is the stub form's Non-personalized choice; idling then lets the pending
        // main-thread work run.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SplashTest.idle(100);
        assertEquals(List.of(true), results);
        assertFalse(ConsentSDK.isConsentPersonalized(activity));
        assertTrue(ConsentSDK.isUserLocationWithinEea(activity));
        assertEquals("1", ConsentSDK.getAdRequest(activity).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        // A second check answers true at once, since the stub now reports the stored
        // NON_PERSONALIZED status rather than UNKNOWN.
        assertEquals(List.of(true), check(new ConsentSDK.Builder(activity).addTestDeviceId("test-device")));
    }
}
