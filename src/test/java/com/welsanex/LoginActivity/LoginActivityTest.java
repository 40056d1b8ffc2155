/*
 * Drives LoginActivity under Robolectric: the walkthrough pager and its indicator, the field
 * checks made before any request, a rejected and an accepted sign-in against the server named by
 * matrimony.domain, and the website link. Toast text is read with AppTest.nextToast. The count of
 * toasts is taken before each click, so only a toast raised by that click can match.
 */
package com.welsanex.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import app.vellavio.sg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;
import zenvezo.nscript.MatchingProfiles.MatchingprofileActivity;
import zenvezo.nscript.Operations.SharedPreference;

public class LoginActivityTest extends AppTest {

	@Test
	public void walkthroughShowsThreePagesAndTheIndicatorFollows() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ViewPager pager = (ViewPager) login.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		// Drawables are compared by constant state, because getDrawable and the view hold
		// different instances of the same resource.
		ImageView page = (ImageView) pager.getChildAt(0).findViewById(R.id.imageView1);
		assertEquals(login.getResources().getDrawable(R.drawable.background).getConstantState(),
				page.getBackground().getConstantState());

		// Selecting page 1 reaches the indicator through onPageSelected, so only the middle circle
		// should be filled.
		pager.setCurrentItem(1);
		final List<Paint.Style> circles = new ArrayList<Paint.Style>();
		// A Canvas subclass records the Paint style of each drawCircle call instead of drawing.
		// The list then reads outline, fill, outline for three pages.
		login.findViewById(R.id.indicator).draw(new Canvas() {
			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				circles.add(paint.getStyle());
			}
		});
		assertEquals(Arrays.asList(Paint.Style.STROKE, Paint.Style.FILL, Paint.Style.STROKE), circles);
	}

	@Test
	public void signInChecksEachFieldBeforeAskingTheServer() {
		// Each row holds an email, a password and the expected toast. The rows cover an empty
		// email, an email with no dot after the at sign, and an empty password.
		String[][] cases = {{"", "anu123", "Enter your Email"}, {"anu@example", "anu123", "Enter a valid Email"},
				{"anu@example.com", "", "Enter your password"}};
		for (String[] c : cases) {
			// A fresh activity is used for each row, so text and toasts left by an earlier row
			// can't affect the next.
			LoginActivity login = typeCredentials(c[0], c[1]);
			int shown = ShadowToast.shownToastCount();
			login.findViewById(R.id.signin).performClick();
			assertEquals(c[2], nextToast(shown));
			// getEmail still gives "", which shows that a rejected form never stores credentials.
			assertEquals("", SharedPreference.getEmail(login));
		}
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		LoginActivity login = typeCredentials("anu@example.com", "wrong");
		int shown = ShadowToast.shownToastCount();
		login.findViewById(R.id.signin).performClick();
		// The text is the status_msg the server sends back for an unknown email and password pair.
		assertEquals("Invalid email or password", nextToast(shown));
		// A failed sign-in starts no activity.
		assertEquals(null, shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void rightPairStoresTheCredentialsAndOpensTheMatches() {
		// signIn waits until the activity under test starts the next one, so the credentials are
		// stored by the time they are checked.
		Intent next = signIn("anu@example.com", "anu123");
		assertEquals(MatchingprofileActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("anu@example.com", SharedPreference.getEmail(RuntimeEnvironment.getApplication()));
		assertEquals("anu123", SharedPreference.getPwd(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void websiteLinkOpensTheSite() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// textView2 is the website link; clicking it should start an ACTION_VIEW intent.
		login.findViewById(R.id.textView2).performClick();
		Intent browser = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://matrimony.example/", browser.getDataString());
	}
}
