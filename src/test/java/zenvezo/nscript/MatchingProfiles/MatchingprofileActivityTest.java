/*
 * Drives MatchingprofileActivity under Robolectric with the data the server returns. Each test
 * signs in through AppTest.signIn and starts the activity from the intent LoginActivity fires,
 * then waits until the grid has laid out its four matches. Helpers read text from grid items, tap
 * items to flip them between photo and details, and drive the filter panel, including the dialog
 * of the country MultiSelectionSpinner. Another helper opens ProfiledetailsActivity through an
 * item's know-more link. Every wait goes through waitFor, so responses that arrive off the main
 * thread are seen.
 */
package zenvezo.nscript.MatchingProfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.vellavio.sg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;
import zenvezo.nscript.Profiledetails.ProfiledetailsActivity;

public class MatchingprofileActivityTest extends AppTest {

	private MatchingprofileActivity matches;
	private GridView grid;

	private void signInAsAnu() {
		matches = Robolectric.buildActivity(MatchingprofileActivity.class, signIn("anu@example.com", "anu123"))
				.setup().get();
		grid = (GridView) matches.findViewById(R.id.gridview);
		// The server lists every member except the one signed in, which gives four of the five.
		waitFor(() -> grid.getChildCount() == 4);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private List<String> shown(int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			texts.add(text(grid.getChildAt(i), id));
		}
		return texts;
	}

	private boolean showsDetails(int position) {
		View item = grid.getChildAt(position);
		// An item counts as flipped only when its details are VISIBLE and its image is INVISIBLE.
		// GONE would not match.
		return item.findViewById(R.id.userDetails).getVisibility() == View.VISIBLE
				&& item.findViewById(R.id.userImage).getVisibility() == View.INVISIBLE;
	}

	private void tap(int position) {
		grid.performItemClick(grid.getChildAt(position), position, 0);
		// waitFor(() -> true) runs the main looper for one 20 ms step so posted changes apply,
		// then returns at once.
		waitFor(() -> true);
	}

	/** Opens the filter panel, chooses the given positions and the given countries, and presses OK. */
	private int filter(int maritalStatus, int religion, int motherTongue, int... countries) {
		matches.findViewById(R.id.imageFilter).performClick();
		Spinner religions = (Spinner) matches.findViewById(R.id.spinReligion);
		// The spinners get adapters only after the criteria arrive from the server, so the
		// religion spinner stands in for all of them.
		waitFor(() -> religions.getAdapter() != null);
		assertEquals(View.VISIBLE, matches.findViewById(R.id.FilterLayout).getVisibility());
		((Spinner) matches.findViewById(R.id.spinMarital_status)).setSelection(maritalStatus);
		religions.setSelection(religion);
		((Spinner) matches.findViewById(R.id.spinMother_tongue)).setSelection(motherTongue);
		matches.findViewById(R.id.multiSelectionSpinCountry).performClick();
		// The newest dialog is the one the country spinner's performClick just opened.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		ListView list = dialog.getListView();
		for (int country : countries) {
			// Each click toggles one checkbox, so a position passed again on a later call would
			// clear that choice. Positions not passed keep their earlier state.
			list.performItemClick(null, country, country);
		}
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
		// The count is read before OK, so a caller can wait for a toast that the filter itself
		// raises.
		int shown = ShadowToast.shownToastCount();
		matches.findViewById(R.id.relativeOkbut).performClick();
		return shown;
	}

	@Test
	public void gridShowsTheMatchesOfTheSignedInMember() {
		signInAsAnu();
		// The order of the grid follows the order of the members in the server reply.
		assertEquals(Arrays.asList("Ravi Kumar", "Meena Raj", "Arjun Rao", "Fathima Begum"), shown(R.id.textimgName));
		assertEquals(Arrays.asList("Kerala,India", "Central,Singapore", "Selangor,Malaysia", "Kuala Lumpur,Malaysia"),
				shown(R.id.textimgPlace));
	}

	@Test
	public void tappingAnItemFlipsItToItsDetailsAndBack() {
		signInAsAnu();
		tap(1);
		assertTrue(showsDetails(1));
		View item = grid.getChildAt(1);
		assertEquals(Arrays.asList("VM1003", "29Years,158cms", "Hindu", "Doctor"), Arrays.asList(text(item, R.id.txtProfileid),
				text(item, R.id.txtAge), text(item, R.id.txtReligion), text(item, R.id.txtJob)));
		// Only the tapped item flips; the other three keep their photo.
		for (int other : new int[] {0, 2, 3}) {
			assertTrue(!showsDetails(other));
		}
		tap(1);
		assertTrue(!showsDetails(1));
	}

	@Test
	public void filterReloadsTheGridWithTheMembersThatMeetIt() {
		signInAsAnu();
		// Spinner positions 0, 1 and 0 set any marital status, religion position 1 and any mother
		// tongue. Country positions 2 and 3 are checked, so two of the four matches remain.
		filter(0, 1, 0, 2, 3); // Hindu, in Singapore or Malaysia
		waitFor(() -> grid.getChildCount() == 2);
		assertEquals(Arrays.asList("Meena Raj", "Arjun Rao"), shown(R.id.textimgName));
		assertEquals(View.INVISIBLE, matches.findViewById(R.id.FilterLayout).getVisibility());
		filter(0, 0, 1); // Tamil, the countries still chosen
		// A count of 2 alone would already hold for the grid from the previous filter, so the wait
		// also requires the second name to change.
		waitFor(() -> grid.getChildCount() == 2 && text(grid.getChildAt(1), R.id.textimgName).startsWith("F"));
		assertEquals(Arrays.asList("Meena Raj", "Fathima Begum"), shown(R.id.textimgName));
	}

	@Test
	public void filterThatNoMemberMeetsSaysSo() {
		signInAsAnu();
		// Marital position 3 with mother tongue position 2 matches no member. The result is a
		// toast and an empty adapter.
		int shown = filter(3, 0, 2); // widowed, Malayalam
		assertEquals("Sorry no result found", nextToast(shown));
		assertEquals(0, grid.getAdapter().getCount());
	}

	private ProfiledetailsActivity knowMore(int position) {
		tap(position);
		grid.getChildAt(position).findViewById(R.id.kownmoreLayout).performClick();
		Intent next = shadowOf(matches).getNextStartedActivity();
		// The grid lists members from id 2 on, because id 1 is the member who signed in. Position
		// 0 therefore carries registerid "2", and position 3 carries "5".
		assertEquals("" + (position + 2), next.getStringExtra("registerid"));
		ProfiledetailsActivity details = Robolectric.buildActivity(ProfiledetailsActivity.class, next).setup().get();
		View page = details.getWindow().getDecorView();
		ImageView photo = (ImageView) page.findViewById(R.id.imageProfile);
		// Both the name text and the photo load asynchronously, so the wait covers both before any
		// field is read.
		waitFor(() -> text(page, R.id.textName).length() > 0 && photo.getDrawable() != null);
		return details;
	}

	@Test
	public void knowMoreOpensTheProfileDetails() {
		signInAsAnu();
		ProfiledetailsActivity details = knowMore(0);
		View page = details.getWindow().getDecorView();
		int[] ids = {R.id.textName, R.id.textAge, R.id.textReligion, R.id.textJob, R.id.textEducation, R.id.textPlace,
				R.id.textDescription, R.id.textMaritalStatus, R.id.textMotherTongue, R.id.textAnnualIncome,
				R.id.textCitizenship, R.id.textDOB, R.id.textProfileid};
		List<String> texts = new ArrayList<String>();
		for (int id : ids) {
			texts.add(text(page, id));
		}
		assertEquals(Arrays.asList("Ravi Kumar", "30Years175cms", "Hindu", "Teacher", "Bachelor's degree",
				"Kerala,India", "Enjoys cricket and reading.", "Never married", "Malayalam", "5 lakh", "Indian",
				"26-02-1996", "VM1002"), texts);
		details.findViewById(R.id.but_Back).performClick();
		// The back button finishes the details activity.
		assertTrue(details.isFinishing());
	}

	@Test
	public void profileWithoutABirthDateShowsTheRest() {
		signInAsAnu();
		View page = knowMore(3).getWindow().getDecorView();
		// The member at position 3 has no date of birth, so textDOB stays "" while the other
		// fields still fill.
		assertEquals(Arrays.asList("Fathima Begum", ""), Arrays.asList(text(page, R.id.textName), text(page, R.id.textDOB)));
	}
}
