package com.dorrilix.weather;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app the way Android starts it, with Robolectric as the host, and writes a
 * PNG of each screen it shows to target/screens/. Run it with `mvn test -Dtest=AppStart`.
 * The host's part: the manifest's permissions are granted and the device has a location fix
 * (Taipei, or -Dstart.lat / -Dstart.lng). It taps nothing and sets no app state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        WeatherServerRule.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(System.getProperty("start.lat", "25.03")));
        fix.setLongitude(Double.parseDouble(System.getProperty("start.lng", "121.52")));
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);

        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; intent != null; n++) {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            Host.idle();
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(screens, n + "-" + activityClass.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + n + ": " + activityClass.getSimpleName() + " -> " + png);
            intent = shadowOf(app).getNextStartedActivity();
        }
    }
}
