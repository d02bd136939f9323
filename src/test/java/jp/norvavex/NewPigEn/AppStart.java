package jp.norvavex.NewPigEn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, doing the host's part under Robolectric: it launches the launcher intent,
 * lets the title's 2 seconds pass, follows the intent that the title starts and prints the log
 * to stdout. The README's start command runs it; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/** Creates and resumes the activity that the launcher intent names. */
	static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits in real time, idling the main looper, for the intent that the activity starts; null after 5 s. */
	static Intent awaitStartedActivity(Activity activity) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
		}
		return null;
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Activity title = launch();
		System.out.println("showing " + title.getLocalClassName());
		Activity main = start(awaitStartedActivity(title));
		System.out.println("showing " + main.getLocalClassName() + ", title finishing: " + title.isFinishing());
	}
}
