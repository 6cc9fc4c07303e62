/*
 * Keeps the user's ad-consent choice for one publisher ID and builds ad requests that match it.
 * checkConsent asks the consent library for the current status through initConsentInformation.
 * When the status is unknown and the request location is in the EEA or unknown, it calls
 * requestConsent, which loads the consent form and shows it once loaded. When the form closes, the
 * choice is stored, and a second status update is run through isRequestLocationIsEeaOrUnknown to
 * get the location flag. The personalized-ads flag and the EEA-or-unknown flag live in one private
 * SharedPreferences file, so the static readers and getAdRequest work from any Context without an
 * instance. Builder gathers the publisher ID, privacy URL and debug settings, and adding a test
 * device ID turns on debug mode.
 */
package garvirix.bnv_with_viewpager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.net.MalformedURLException;
import java.net.URL;

class ConsentSDK {

    /**
     * Key for the personalized-ads flag: true means personalized, false means non-personalized.
     */
    private static String ads_preference = "ads_preference";
    /**
     * Key for the stored flag saying whether the request location was in the EEA or unknown;
     * updateUserStatus writes it and isUserLocationWithinEea reads it.
     */
    private static String user_status = "user_status";
    /**
     * PERSONALIZED is also the default read under ads_preference, so a fresh install reports
     * personalized until a status has been stored.
     */
    private static boolean PERSONALIZED = true;
    private static boolean NON_PERSONALIZED = false;
    /**
     * The instance methods and the static readers share this file name; renaming it would make
     * them stop seeing stored choices.
     */
    private static String preferences_name = "com.theaplication.consentsdk";
    /**
     * Set to this in both constructors; the form listener uses it to start the follow-up location
     * lookup on the same object.
     */
    public ConsentSDK consentSDK;
    private String publisherId;
    private String privacyURL;
    private Context context; // get from Builder
    private SharedPreferences settings;
    /**
     * Held in a field so onConsentFormLoaded can call show on the form after loading ends.
     */
    private ConsentForm form;
    //Log
    private String LOG_TAG = "ID_LOG";
    //Debug
    private String DEVICE_ID = "";

    /**
     * When true, initConsentInformation registers DEVICE_ID as a test device if it is non-empty
     * and forces the EEA debug geography, and the callbacks log to LOG_TAG.
     */
    private boolean DEBUG = false;
    //Dummy banner
    private static String DUMMY_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";

    /**
     * Non-debug constructor: it opens the same file as initPreferences and leaves DEBUG, LOG_TAG
     * and DEVICE_ID at their defaults.
     */
    public ConsentSDK(Context context, String publisherId, String privacyURL) {

        this.context = context;
        this.settings = context.getSharedPreferences(preferences_name, Context.MODE_PRIVATE);
        this.publisherId = publisherId;
        this.privacyURL = privacyURL;
        consentSDK = this;
    }

    /**
     * Debug constructor used by Builder; Builder sets LOG_TAG and DEVICE_ID after construction.
     */
    public ConsentSDK(Context context, String publisherId, String privacyURL, boolean debug) {
        this.context = context;
        this.settings = initPreferences(context);
        this.publisherId = publisherId;
        this.privacyURL = privacyURL;
        this.DEBUG = debug;
        consentSDK = this;
    }

    private static SharedPreferences initPreferences(Context context) {
        return context.getSharedPreferences(preferences_name, Context.MODE_PRIVATE);
    }

    // true - personalized ads
    // false - Non-personalized ads
    public static boolean isConsentPersonalized(Context context) {
        // If nothing has been stored yet, this returns true because PERSONALIZED is passed as the
        // default.
        SharedPreferences preferences = initPreferences(context);
        return preferences.getBoolean(ads_preference, PERSONALIZED);
    }

    private void consentIsPersonalized() {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        settings.edit().putBoolean(ads_preference, PERSONALIZED).apply();

    }

    private void consentIsNonPersonalized() {
        settings.edit().putBoolean(ads_preference, NON_PERSONALIZED).apply();

    }

    /**
     * Until the first check stores this flag, isUserLocationWithinEea returns its default of
     * false.
     */
    private void updateUserStatus(boolean status) {
        settings.edit().putBoolean(user_status, status).apply();

    }

    /**
     * With the stored flag true, or never stored, this builds a plain request; with it false, the
     * request carries the non-personalized extras for the AdMob adapter.
     */
    public static AdRequest getAdRequest(Context context) {
        if (isConsentPersonalized(context)) {
            return new AdRequest.Builder().build();
        } else {
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
        }
    }

    /**
     * "npa" set to "1" is the documented network extra that asks the AdMob adapter for
     * non-personalized ads.
     */
    private static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    //Load dummy banner
    public static void initDummyBanner(Context context) {
        // Loads one banner for DUMMY_BANNER on a new AdView that is not added to any layout; the
        // request is built directly, not through getAdRequest.
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(ConsentSDK.DUMMY_BANNER);
        // Create an ad request.
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        mAdView.loadAd(adRequest);
    }

    /**
     * Requests a fresh status for publisherId and passes the ConsentInformation instance to the
     * callback, so the caller can read the location result from it.
     */
    private void initConsentInformation(ConsentInformationCallback callback) {
        final ConsentInformation consentInformation = ConsentInformation.getInstance(context);

        // Debug settings must be applied before requestConsentInfoUpdate so the update runs as if
        // the device were in the EEA; an empty DEVICE_ID skips test-device registration.
        if (DEBUG) {
            if (!DEVICE_ID.isEmpty()) {
                consentInformation.addTestDevice(DEVICE_ID);
            }
            consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        }

        // The library takes an array of publisher IDs; only this one is sent.
        String[] publisherIds = {publisherId};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                if (callback != null) {
                    callback.onResult(consentInformation, consentStatus);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String reason) {
                callback.onFailed(consentInformation, reason);
            }
        });
    }

    /**
     * Runs a fresh status update only to learn whether the request location is in the EEA or
     * unknown; a failed update reports false.
     */
    public void isRequestLocationIsEeaOrUnknown(final LocationIsEeaOrUnknownCallback callback) {
        initConsentInformation(new ConsentInformationCallback() {
            @Override
            public void onResult(ConsentInformation consentInformation, ConsentStatus status) {
                callback.onResult(consentInformation.isRequestLocationInEeaOrUnknown());
            }

            @Override
            public void onFailed(ConsentInformation consentInformation, String reason) {
                callback.onResult(false);
            }

        });
    }

    /**
     * Reads the flag that checkConsent stores and returns false until one has been stored.
     */
    public static boolean isUserLocationWithinEea(Context context) {
        SharedPreferences preferences = initPreferences(context);
        return preferences.getBoolean(user_status, false);
    }

    public void checkConsent(final ConsentCallback callback) {
        initConsentInformation(new ConsentInformationCallback() {
            @Override
            public void onResult(ConsentInformation consentInformation, ConsentStatus consentStatus) {

                // UNKNOWN with an EEA-or-unknown location opens the form; UNKNOWN elsewhere stores
                // personalized without asking. PERSONALIZED and NON_PERSONALIZED are stored as
                // given, and any other status is stored as personalized. Each branch except the
                // form branch calls the callback at once.
                switch (consentStatus) {
                    case UNKNOWN:
                        if (DEBUG) {
                            Log.d(LOG_TAG, "Unknown Consent");
                            Log.d(LOG_TAG, "User location within EEA: " + consentInformation.isRequestLocationInEeaOrUnknown());
                        }

                        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                            requestConsent(new ConsentStatusCallback() {
                                @Override
                                public void onResult(boolean userLocationEEA, int consentIsPersonalized) {
                                    // The personalization code from the form (1, 0 or -1) is
                                    // dropped here; checkConsent callers get only the location
                                    // flag.
                                    callback.onResult(userLocationEEA);
                                }
                            });
                        } else {
                            consentIsPersonalized();
                            callback.onResult(consentInformation.isRequestLocationInEeaOrUnknown());
                        }
                        break;
                    case PERSONALIZED:
                        consentIsPersonalized();
                        callback.onResult(consentInformation.isRequestLocationInEeaOrUnknown());
                        break;
                    case NON_PERSONALIZED:
                        consentIsNonPersonalized();
                        callback.onResult(consentInformation.isRequestLocationInEeaOrUnknown());
                        break;
                    default:
                        consentIsPersonalized();
                        callback.onResult(consentInformation.isRequestLocationInEeaOrUnknown());
                        break;
                }
                // requestConsent only starts loading the form, so in the form branch this flag is
                // stored before the form has closed.
                updateUserStatus(consentInformation.isRequestLocationInEeaOrUnknown());
            }

            @Override
            public void onFailed(ConsentInformation consentInformation, String reason) {
                if (DEBUG) {
                    Log.d(LOG_TAG, "Failed to update: " + reason);
                }
                // On failure, the location flag the ConsentInformation instance holds at that
                // point is both stored and reported.
                updateUserStatus(consentInformation.isRequestLocationInEeaOrUnknown());
                callback.onResult(consentInformation.isRequestLocationInEeaOrUnknown());
            }
        });
    }

    //Request consent through the consent form
    public void requestConsent(final ConsentStatusCallback callback) {
        // If privacyURL does not parse, the exception is swallowed and privacyUrl stays null when
        // it is passed to the form builder.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(privacyURL);
        } catch (MalformedURLException e) {
        }
        // The form offers both the personalized and non-personalized options. show is called only
        // from onConsentFormLoaded because the form cannot be shown before load finishes.
        form = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        if (DEBUG) {
                            Log.d(LOG_TAG, "Consent Form is loaded!");
                        }
                        // Consent form loaded successfully.
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        if (DEBUG) {
                            Log.d(LOG_TAG, "Consent Form is opened!");
                        }
                        // Consent form was displayed.
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        if (DEBUG) {
                            Log.d(LOG_TAG, "Consent Form Closed!");
                        }
                        // Consent form was closed.
                        int consentIsPersonalized = 0;
                        // Maps the closed form's status to a stored flag and a code. PERSONALIZED
                        // stores personalized and gives 1, NON_PERSONALIZED stores
                        // non-personalized and gives 0, and UNKNOWN stores personalized and gives
                        // 1. Any other status stores nothing and leaves the code at 0.
                        switch (consentStatus) {
                            case PERSONALIZED:
                                consentIsPersonalized();
                                consentIsPersonalized = 1;
                                break;
                            case NON_PERSONALIZED:
                                consentIsNonPersonalized();
                                consentIsPersonalized = 0;
                                break;
                            case UNKNOWN:
                                consentIsPersonalized();
                                consentIsPersonalized = 1;
                                break;
                        }

                        // The callback is not called at once: a new status update runs through
                        // consentSDK first, and its location flag is passed on together with the
                        // code.
                        if (callback != null) {
                            final int finalConsentIsPersonalized = consentIsPersonalized;
                            consentSDK.isRequestLocationIsEeaOrUnknown(new LocationIsEeaOrUnknownCallback() {
                                @Override
                                public void onResult(boolean userLocation) {
                                    callback.onResult(userLocation, finalConsentIsPersonalized);
                                }
                            });
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        if (DEBUG) {
                            Log.d(LOG_TAG, "Consent Form ERROR: " + errorDescription);
                        }
                        // Consent form error.
                        if (callback != null) {
                            // A form error stores nothing; after the same location lookup, the
                            // callback gets -1 as the code.
                            consentSDK.isRequestLocationIsEeaOrUnknown(new LocationIsEeaOrUnknownCallback() {
                                @Override
                                public void onResult(boolean userLocation) {
                                    callback.onResult(userLocation, -1);
                                }
                            });

                        }
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // Loading is started here, and every outcome arrives through the listener above.
        form.load();
    }

    /**
     * Result type of checkConsent, carrying only the EEA-or-unknown flag.
     */
    public abstract static class ConsentCallback {

        public abstract void onResult(boolean userLocationEEA);
    }

    /**
     * Result type of requestConsent: the location flag plus a code, where 1 is personalized, 0 is
     * non-personalized and -1 is a form error.
     */
    public abstract static class ConsentStatusCallback {

        public abstract void onResult(boolean userLocationEEA, int consentIsPersonalized);
    }

    /**
     * Internal bridge from the library's update listener to checkConsent and
     * isRequestLocationIsEeaOrUnknown; both of its methods receive the ConsentInformation
     * instance.
     */
    public abstract static class ConsentInformationCallback {

        public abstract void onResult(ConsentInformation consentInformation, ConsentStatus consentStatus);

        public abstract void onFailed(ConsentInformation consentInformation, String reason);
    }

    public abstract static class LocationIsEeaOrUnknownCallback {

        public abstract void onResult(boolean userLocationEEA);
    }

    /**
     * Builder class for creating ConsentSDK object.
     */
    public static class Builder {
        private Context context;

        //Consent
        private String publisherId;
        private String privacyURL;

        //Log
        private String LOG_TAG = "ID_LOG";

        //Debug
        private String DEVICE_ID = "";
        private boolean DEBUG = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Setting a test device ID is the only way the builder turns debug mode on.
         */
        public Builder addTestDeviceId(String testDeviceId) {
            this.DEVICE_ID = testDeviceId;
            this.DEBUG = true;
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicyURL) {
            //required
            this.privacyURL = privacyPolicyURL;
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            //required
            this.publisherId = publisherId;
            return this;
        }

        /**
         * build copies the custom tag only in the debug branch, so without a test device ID the
         * default tag stays in place.
         */
        public Builder addCustomLogTag(String customLogTag) {
            this.LOG_TAG = customLogTag;
            return this;
        }

        /**
         * Create {@link ConsentSDK} with the arguments supplied to this
         * builder.
         */
        public ConsentSDK build() {
            // Picks the debug constructor when a test device ID was added and copies the log tag
            // and device ID; otherwise it uses the plain constructor.
            ConsentSDK consentSDK;
            if (DEBUG) {
                consentSDK = new ConsentSDK(context, publisherId, privacyURL, true);
                consentSDK.LOG_TAG = this.LOG_TAG;
                consentSDK.DEVICE_ID = this.DEVICE_ID;
            } else {
                consentSDK = new ConsentSDK(context, publisherId, privacyURL);
            }
            return consentSDK;
        }
    }
}
