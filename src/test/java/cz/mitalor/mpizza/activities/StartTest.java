/*
 * Each test launches the app through Host against an OrderingServer whose JSON data an optional
 * lambda edits before it starts. Host.runUntil then waits until an activity of a given class is in
 * front, or until a condition on the front activity holds. The tests follow the splash's routes:
 * straight to MainActivity for a one-venue group, through PizzeriasListActivity for two venues,
 * the out-of-date dialog, the offline and no-answer panels, and cancelled requests when the splash
 * is left. The last two tests check that cart lines and the chosen venue survive Host.reset.
 */
package cz.mitalor.mpizza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cz.mitalor.mpizza.Host;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Pizzeria;
import cz.mitalor.mpizza.utils.BitmapStorage;
import cz.mpizza.pizzaluciamarkvartovice.R;
import server.OrderingServer;

/** The start from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Runs after every test, failing ones included, so no server carries over into the next test;
     * tests that replace Host.server rely on it to stop the replacement too.
     */
    @After
    public void stopServer() {
        Host.stopServer();
    }

    @Test
    public void oneVenueGroupReachesMainWithDataAndLogoStored() throws Exception {
        Host.startServer(null);
        // With one venue in the group no list is shown, so the launch must end on MainActivity
        // with lucia-mk already selected.
        MainActivity main = Host.runUntil(Host.launch(), MainActivity.class);
        assertEquals("lucia-mk", PizzeriaHelper.getSelectedWac(main));
        // Reading the name after Host.reset shows the venue details are kept beyond whatever the
        // reset drops.
        Host.reset();
        assertEquals("Pizza Lucia", PizzeriaHelper.getPizzeriaFull(main).getName());
        ImageView logo = (ImageView) main.findViewById(R.id.iv_main_fragment_title_photoFG);
        // The cast fails unless the logo was set as a bitmap, and its first pixel must be the
        // colour the unedited data gives, which shows the image was stored and decoded.
        assertEquals(0xffc62828, ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void imagesDownloadOnlyWhenTheirHashChanged() throws Exception {
        Host.startServer(null);
        Activity main = Host.runUntil(Host.launch(), MainActivity.class);
        // Both stored images are deleted before the second launch so the test can see which ones
        // are fetched again.
        main.deleteFile("logo.png");
        main.deleteFile("intro.png");
        Host.stopServer();
        // Only the logo's value changes, to a new colour; the intro image's entry stays as it was.
        Host.startServer(data -> data.getAsJsonObject("venues").getAsJsonObject("lucia-mk").addProperty("logo", "#1565c0"));
        main = Host.runUntil(Host.launch(), MainActivity.class);
        // The logo is back with the new colour, "#1565c0" read as 0xff1565c0 with full alpha. The
        // intro file stays missing, so an unchanged image is not downloaded even when its file is
        // gone.
        assertEquals(0xff1565c0, BitmapStorage.loadBitmap(main, "logo.png").getPixel(0, 0));
        assertNull(BitmapStorage.loadBitmap(main, "intro.png"));
    }

    @Test
    public void twoVenueGroupListsNearestFirstAndChoiceReachesMain() throws Exception {
        // The group keyed by the last part of the app's package name is replaced by the pizzalucia
        // group, so the launch meets two venues and shows the list.
        Host.startServer(data -> data.getAsJsonObject("groups").add("pizzaluciamarkvartovice",
                data.getAsJsonObject("groups").get("pizzalucia")));
        Location hlucin = new Location(LocationManager.GPS_PROVIDER);
        hlucin.setLatitude(49.8966);
        hlucin.setLongitude(18.1925);
        // A last known GPS fix near Hlučín makes lucia-hl the nearest venue, so it must head the
        // list.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, hlucin);
        PizzeriasListActivity list = Host.runUntil(Host.launch(), PizzeriasListActivity.class);
        ListView venues = (ListView) list.findViewById(R.id.lv_pizzerias);
        assertEquals("lucia-hl", ((Pizzeria) venues.getItemAtPosition(0)).getWac());
        // Clicking position 0 with no view and id 0 picks the top row, as a tap would.
        venues.performItemClick(null, 0, 0);
        MainActivity main = Host.runUntil(list, MainActivity.class);
        assertEquals("Pizza Lucia Hlučín", PizzeriaHelper.getPizzeriaFull(main).getName());
    }

    @Test
    public void newerServerVersionShowsOutOfDateDialog() throws Exception {
        Host.startServer(null);
        // Set after the server starts, the server's app version of 47 is one above the appver 46
        // that CartJobsTest shows the app sending.
        System.setProperty("mpizza.server.appver", "47");
        // The predicate waits for any dialog; the splash stays in front and is returned.
        Activity splash = Host.runUntil(Host.launch(), activity -> ShadowDialog.getLatestDialog() != null);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_fragment_dialog_general_message_description);
        assertEquals(splash.getString(R.string.warning_app_out_of_date), message.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.b_fragment_dialog_general_message_ok).performClick();
        // OK must open the store page for this app's package and finish the splash, so an outdated
        // app goes no further.
        assertEquals("https://play.google.com/store/apps/details?id=" + splash.getPackageName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineDeviceGoesOnWhenConnectivityReturns() throws Exception {
        Host.startServer(null);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored after going offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = (SplashActivity) Host.launch();
        // With no active network the splash shows its no-internet panel right after launch, with
        // no wait.
        assertEquals(View.VISIBLE, splash.llNoInternet.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Restoring the network in the shadow sends no broadcast, so the test sends
        // CONNECTIVITY_ACTION itself for the splash to notice and carry on.
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.runUntil(splash, MainActivity.class);
    }

    @Test
    public void serverNotAnsweringShowsNoConnectionAndRetryGoesOn() throws Exception {
        // The port is kept so a new server can later answer at the address the app already uses.
        int port = Host.startServer(null).getPort();
        // Stopped right after start, the server gives no answer, and the splash must show the same
        // no-internet panel as when offline.
        Host.server.stop();
        SplashActivity splash = (SplashActivity) Host.runUntil(Host.launch(),
                activity -> ((SplashActivity) activity).llNoInternet.getVisibility() == View.VISIBLE);
        // Assigned to Host.server so the @After stop also shuts this server down.
        Host.server = OrderingServer.start(port, "stubs/server/data.json");
        // Retry must repeat the requests and reach MainActivity without a relaunch.
        splash.findViewById(R.id.b_retry).performClick();
        Host.runUntil(splash, MainActivity.class);
    }

    @Test
    public void leavingCancelsRequests() throws Exception {
        Host.startServer(null);
        // The splash is set up and then paused and stopped at once, as when the user leaves before
        // the data arrives.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().get();
        long end = System.currentTimeMillis() + 3000;
        // For three seconds no other activity may come up; getting the same splash back shows the
        // requests in flight did not move the app on.
        assertSame(splash, Host.runUntil(splash, activity -> System.currentTimeMillis() > end));
    }

    @Test
    public void cartKeepsMealAfterCacheDropped() throws Exception {
        Host.startServer(null);
        MainActivity main = Host.runUntil(Host.launch(), MainActivity.class);
        // Meal 101 goes into the cart, and its amount must still read 2 after Host.reset.
        CartHelper.addMeal(main, 101, 1, 2);
        Host.reset();
        assertEquals(2, CartHelper.getMealAmount(main, 101));
    }

    @Test
    public void selectedVenueIsStored() throws Exception {
        // Resetting both before and after the selection shows it is read back from storage, not
        // from what the reset clears.
        Host.reset();
        PizzeriaHelper.selectPizzeriaByWac(RuntimeEnvironment.getApplication(), "lucia-hl");
        Host.reset();
        assertEquals("lucia-hl", PizzeriaHelper.getSelectedWac(RuntimeEnvironment.getApplication()));
    }
}
