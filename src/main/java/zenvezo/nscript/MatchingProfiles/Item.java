/*
 * Holds the name, place, image and select strings of one entry, set once by the package-private
 * constructor.
 */
package zenvezo.nscript.MatchingProfiles;

public class Item {
	final String name;
	final String place;
	final String image;
	final String select;

	Item(String name, String place, String image, String select) {
		this.name = name;
		this.place = place;
		this.image = image;
		this.select = select;
	}
}
