package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start command (see README), not a test: Robolectric hosts the app as Android would.
 * The application is created, the launcher activity from the manifest is started, and every
 * activity or service the app starts afterwards is started too. The app runs for host.seconds
 * (default 20) of its clock; each screen is saved as a PNG in target/screens/ when the next one
 * starts, and the last one at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        int count = 0;
        for (int ms = 0; ms < Integer.getInteger("host.seconds", 20) * 1000; ms += 100) {
            if (next != null) {
                if (shown != null) save(shown, new File(screens, String.format("%02d-%s.png", ++count, shown.getClass().getSimpleName())));
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                shown = Robolectric.buildActivity(type, next).setup().get();
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            }
            Thread.sleep(20); // real time for the app's background threads (database, network)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        save(shown, new File(screens, String.format("%02d-%s.png", ++count, shown.getClass().getSimpleName())));
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
