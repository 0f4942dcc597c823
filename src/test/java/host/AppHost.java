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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start command (see README), not a test: Robolectric hosts the app as Android would.
 * The application is created, the launcher activity from the manifest is started, and every
 * activity or service the app starts afterwards is started too, in the order the app started
 * them. A new screen covers the top one, which is paused and stopped; a finished screen is taken
 * down and the one under it comes back. The app runs for host.seconds (default 20) of its clock;
 * each screen is saved as a PNG in target/screens/ when it is covered or finishes, and the top one
 * at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final File screens = new File("target/screens");
    private int count;

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        screens.mkdirs();
        List<ActivityController<? extends Activity>> stack = new ArrayList<>(); // bottom first
        // activities the app started, oldest first (Robolectric hands out the newest first)
        List<Intent> activities = new ArrayList<>(List.of(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        for (int ms = 0; ms < Integer.getInteger("host.seconds", 20) * 1000; ms += 100) {
            for (Intent next : activities) {
                ActivityController<? extends Activity> covered = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (covered != null) covered.pause();
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                stack.add(Robolectric.buildActivity(type, next).setup());
                if (covered != null) {
                    save(covered.get());
                    covered.stop();
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> screen = stack.get(i);
                if (!screen.get().isFinishing()) continue;
                stack.remove(i);
                if (i == stack.size()) {
                    save(screen.get());
                    screen.pause();
                    if (i > 0) stack.get(i - 1).restart().resume();
                    screen.stop();
                }
                screen.destroy();
            }
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            }
            Thread.sleep(20); // real time for the app's background threads (database, network)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activities = new ArrayList<>();
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) activities.add(0, intent);
        }
        if (!stack.isEmpty()) save(stack.get(stack.size() - 1).get());
    }

    private void save(Activity activity) throws Exception {
        File file = new File(screens, String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
