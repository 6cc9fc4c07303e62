/*
 * Shows a splash screen and then opens MainActivity. On the first launch it seeds the database
 * with eight guide entries and moves on at once; on later launches it waits five seconds first. A
 * "firsttime" flag in the "data" preferences file picks the path and is cleared after seeding. A
 * ConsentSDK consent check is started on both paths. descr and getImagid supply the text and
 * drawable ids by index for insert_sqlite.
 */
package garvirix.bnv_with_viewpager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Splash extends AppCompatActivity {
    Context context;
    dbmanager dbase;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context=this;
        dbase = new dbmanager(context);


        // "firsttime" defaults to true when absent, so a fresh install takes the seeding branch.
        sharedPreferences=getSharedPreferences("data",MODE_PRIVATE);
        editor=sharedPreferences.edit();

        if (sharedPreferences.getBoolean("firsttime",true))

        {
            // Seeding runs before the flag is cleared, so if insert_sqlite throws, the flag stays
            // true and seeding runs again on the next launch. commit writes synchronously, so the
            // flag is saved before MainActivity starts.
            insert_sqlite();
            editor.putBoolean("firsttime", false);
            editor.commit();
            startActivity(new Intent(context,MainActivity.class));
            finish();

        }
        else

        {


            // Later launches keep the splash layout for 5000 ms, then open MainActivity and
            // finish.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    startActivity(new Intent(context,MainActivity.class));
                    finish();

                }
            }, 5000);
        }

        // The check runs after the navigation has been started or scheduled, whichever path ran.
        // No test device is added, so ConsentSDK stays out of debug mode.
        new ConsentSDK.Builder(this)
                .addPrivacyPolicy("https://privacy-policy.example/policy") // privacy policy url
                .addPublisherId("pub-XXXXXXXXXXXXXXXX") // publisher ID
                .build()
                .checkConsent(new ConsentSDK.ConsentCallback() {
                    @Override
                    public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // no action after the consent check

                            }
                        }, 1000);
                    }
                });
    }

    /**
     * Inserts eight rows whose first and last arguments both run from 1 to 8. Each title uses
     * descr at index id minus one, so the two lists must stay in the same order. Rows 5, 7 and 8
     * all use image index 4.
     */
    public  void insert_sqlite()
    {

        dbase.insert(1,"Step 1: Configure security settings",descr(0),getImagid(0),1);
        dbase.insert(2,"Step 2: Download Flash from  website",descr(1),getImagid(1),2);
        dbase.insert(3,"Step 3: Install Flash Player",descr(2),getImagid(2),3);
        dbase.insert(4,"Step 4: Reactivate Security Settings",descr(3),getImagid(3),4);
        dbase.insert(5,"How To Play SWF Files On Android",descr(4),getImagid(4),5);
        dbase.insert(6,"How to manually install Flash Player on your Android device",descr(5),getImagid(5),6);
        dbase.insert(7,"Tips To Play SWF Files On Android",descr(6),getImagid(4),7);
        dbase.insert(8,"How To Play SWF And Flash Files On Android",descr(7),getImagid(4),8);
    }

    /**
     * Rebuilds the list of drawable resource ids on each call; x must be 0 to 7, or List.get
     * throws IndexOutOfBoundsException.
     */
    public  int getImagid(int x)

    {
        List<Integer> list=new ArrayList<>();
        list.add(R.drawable.firs);
        list.add(R.drawable.towinstall);
        list.add(R.drawable.install);
        list.add(R.drawable.theapp);
        list.add(R.drawable.thguide);
        list.add(R.drawable.endsuje);
        list.add(R.drawable.appow);
        list.add(R.drawable.apliguide);
        return list.get(x);
    }
    /**
     * Rebuilds the description list on each call; x must be 0 to 7, and the order must match the
     * titles in insert_sqlite.
     */
    public  String descr(int x)
    {
        List<String> list=new ArrayList<>();
        list.add("Once the prerequisites above are in order, the real fun of installing Flash on your Android device can begin. First, access your phone’s security settings to allow for application downloads outside of Google Play. To do this, go to Settings > Applications (for older Android operating systems), or Settings > Security (for Android 4.1 Jelly Bean), and check the box next to Unknown sources. It should ask you to confirm your selection, and when it does, select OK. Now that your security settings have changed, navigate back to your home screen and open your browser. Again, Google Chrome will not work for this on Android devices using Jelly Bean 4.1 or newer");
        list.add("Navigate to Flash Player for  android archives in your browser and scroll down until you arrive at the listings for Android Flash player downloads, where you’ll find two separate sections: one with download links for recent operating system versions and one for versions compatible with Android OS 2.1-2.3 and 3.0.  most recent Flash Player updates for Android (11.1.111.73 for Android 2.x and 3.x and 11.1.115.81 for Android 4.0.x) were released in 2013, and lead off the top of both sections. We recommended that you choose the most recent, compatible download for your Android device Once you click on the compatible download, the Flash Player Installer should begin automatically. When the download finishes, navigate back to your home screen or close the browser.");
        list.add("Next, access the Notifications on your phone and tap on the file titled “install_flash_player.apk”. Once you see the download alert, tap Install to begin installing Flash on your Android device.\n" +
                "ext, tap Done after the installation is finished and click back into your phone’s stock browser to enable the new plug-ins. If you are using an Android 3.0 or later, go to your browser’s Menu then click Settings > Advanced > Enable Plug-ins. If you’re using Android 2.2, or 2.3, enter your browser’s Menu and click on More Settings > Enable Plug-ins. Once the plug-ins are active, your Android phone should begin using Flash. You can run a Flash test by visiting this site flash player for android ; You’ll see a brief Flash animation at the top, followed by the version information.");
        list.add("Now that the download is complete, be sure to go back into your Settings folder — or the Security folder, if you’re running Android 4.1 — and de-select the Unknown sources box to keep your Android device secure. Once the security settings are back to normal, you’ll be free to use Flash Player on your Android phone or tablet. If you have trouble with the download, or would like to reference site for help, you can always visit the Flash Player FAQs page.");
        list.add("I have seen many people who search on google that How to Play SWF files on android?, How to play SWF games on android?, Best SWF player for android, How to play SWF file in android webview? etc…so firstly I will tell you here about “what is SWF file?” and thereafter I will tell you “How to Play SWF files on android?” that people who search on google like these keywords or topics.\n" +
                "\n" +
                "SWF means is “Small Web Format” which is an  Flash File format used for multimedia, vector graphics like attractive and interactive animations and games. It is derived from Shockwave Flash. SWF files can only be played in a flash friendly web browser. An SWF file has a .swf extension. Flash games are most popular as they can be directly played in the web browser. But android does not allow to play SWF files direct on android phones. That’s why in this article today I am going to share with you short tips and tricks to play SWF files on Android.");
        list.add("The method\n" +
                "Now, down to business. The process of getting Flash for Android on a device that doesn’t already have it is pretty simple.\n" +
                "\n" +
                "First, you’ll need to tell your device it’s OK to install apps from sources other than Google Play. You’ll need to check the box marked “Unknown sources.” On Android 2.2, 2.3 or 3.x, this is found under Settings > Applications. On Android 4.x, you’ll find it under Settings > Security.\n" +
                "On your phone or tablet, download the Flash for Android application downloader. (It'll then download the file directly from .)\n" +
                "Once that’s done, pull down the notification area and tap on the file to install it. Tap “Install” on the next screen to confirm.\n" +
                "When Flash is installed, head into your phone’s stock browser (again, Google Chrome won’t support your newly-installed Flash apk).\n" +
                "On Android 3.0 or later, go to Menu (three dots next to the address bar on some phones) > Settings > Advanced > Enable plug-ins. To enable Flash content all the time, select “Always on,” or to enable it selectively on each page, choose “On demand.” Or on Android 2.2 or 2.3, go to Menu > Settings (sometimes Menu > More > Settings), where you’ll find the “Enable plug-ins” option.\n" +
                "");
        list.add("Downloads Required to Play SWF Files on Android\n" +
                "\n" +
                "SWF Player – Flash File Viewer: Download\n" +
                " AIR: Download from Google Play\n" +
                "SWF files\n" +
                "Note–  Flash Player is no longer supported by Mozilla Firefox for android. So if you are using the  flash player for playing the SWF files then it will not work.");
        list.add("How To Play SWF And Flash Files On Android\n" +
                "Download and Install the two apps given above on your android phone.\n" +
                "Now open the SWF player app and tap ‘Local Files’.\n" +
                "Search the SWF file that you want to play on Android. It will have an SWF icon on it.\n" +
                "Tap the file to play it.\n" +
                "While the file is playing tap the back button on your android to open the on-screen controls of the player app.\n" +
                "This app also has a keyboard or D-Pad option so that you can also play flash games in this app.\n" +
                "So I think you have successfully learned how to play SWF and flash files on android or android phone.");
        return  list.get(x);
    }
}
