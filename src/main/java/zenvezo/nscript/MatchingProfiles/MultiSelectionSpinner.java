/*
 * Turns a Spinner into a multi-choice control. performClick opens an AlertDialog with a checkbox
 * for each item, each check writes into selection, and the spinner's one adapter entry is
 * rewritten to the chosen labels joined by commas. items and selection are parallel arrays.
 * setItems replaces both together and clears every choice.
 */
package zenvezo.nscript.MatchingProfiles;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

// A spinner whose tap opens a multi-choice dialog; it shows the chosen labels
public class MultiSelectionSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

	private String[] items = new String[0];
	private boolean[] selection = new boolean[0];
	private final ArrayAdapter<String> adapter;

	public MultiSelectionSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
		super.setAdapter(adapter);
	}

	public void setItems(List<String> labels) {
		items = labels.toArray(new String[0]);
		selection = new boolean[items.length];
		showSelection();
	}

	@Override
	public boolean performClick() {
		// The dialog starts from selection, so choices made earlier show again when it reopens.
		// The OK button has no listener and only closes the dialog, because onClick has already
		// recorded each check.
		new AlertDialog.Builder(getContext())
				.setMultiChoiceItems(items, selection, this)
				.setPositiveButton(android.R.string.ok, null)
				.show();
		return true;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// which is the index of the item in items, so it lines up with selection.
		selection[which] = isChecked;
		showSelection();
	}

	public List<Integer> getSelectedIndicies() {
		List<Integer> indices = new ArrayList<Integer>();
		for (int i = 0; i < items.length; i++) {
			if (selection[i]) {
				indices.add(i);
			}
		}
		return indices;
	}

	public String getSelectedItemsAsString() {
		StringBuilder sb = new StringBuilder();
		for (int i : getSelectedIndicies()) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			// With items India, Singapore, Malaysia and indices 1 and 2 checked, the result is
			// "Singapore,Malaysia". With nothing checked it is "".
			sb.append(items[i]);
		}
		return sb.toString();
	}

	private void showSelection() {
		// The adapter always holds exactly one entry, so the spinner shows the joined string, even
		// "" when nothing is chosen.
		adapter.clear();
		adapter.add(getSelectedItemsAsString());
	}
}
