/*
 * Sets up the base class for the app's Robolectric tests. Its static block points the system
 * property matrimony.domain at a local StubServer before any subclass runs, unless the property is
 * already set. Its helpers build LoginActivity, fill the sign-in form and wait for results.
 * waitFor alternates running the paused main looper with real sleeps, which gives work on other
 * threads time to post its results before the condition is checked again.
 */
package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.vellavio.sg.R;

import com.welsanex.LoginActivity.LoginActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static {
		// The app's base address: a stand-in server started here, unless -Dmatrimony.domain names one
		if (System.getProperty("matrimony.domain") == null) {
			try {
				System.setProperty("matrimony.domain", StubServer.start(0));
			} catch (IOException e) {
				// A static initializer can't throw a checked exception, so the IOException is
				// wrapped.
				throw new UncheckedIOException(e);
			}
		}
	}

	/** Runs the main looper until the condition holds, for 10 seconds at most. */
	protected static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			// idleFor advances the paused main looper's clock by 20 ms and runs every task due by
			// then.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			// The condition is checked before the deadline test, so a condition that already holds
			// always passes. A timeout fails the test with "timed out".
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The text of the newest GreenToast, once one more than {@code shownBefore} has shown. */
	protected static String nextToast(int shownBefore) {
		// Waiting for the count to pass shownBefore means a toast from an earlier step with the
		// same text can't satisfy the wait.
		waitFor(() -> ShadowToast.shownToastCount() > shownBefore);
		Toast toast = ShadowToast.getLatestToast();
		// The toast has a custom view, so its text is read from R.id.textView1 inside that view.
		return ((TextView) toast.getView().findViewById(R.id.textView1)).getText().toString();
	}

	protected static LoginActivity typeCredentials(String email, String password) {
		// setup() takes the activity through create, start and resume, so its views exist before
		// the fields are set.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edtEmailid)).setText(email);
		((EditText) login.findViewById(R.id.edtPassword)).setText(password);
		return login;
	}

	/** Signs in through LoginActivity and returns the intent of the activity that it opens. */
	protected static Intent signIn(String email, String password) {
		LoginActivity login = typeCredentials(email, password);
		login.findViewById(R.id.signin).performClick();
		// peekNextStartedActivity leaves the intent queued, and getNextStartedActivity then takes
		// it off the queue.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		return shadowOf(login).getNextStartedActivity();
	}
}
