/*
 * Holds the text of one profile entry, including age and select as strings. The package-private
 * final fields are set once by the constructor, from this package only.
 */
package zenvezo.nscript.MatchingProfiles;

public class DetailsItem {
	final String id;
	final String name;
	final String place;
	final String drawableid;
	final String profileid;
	final String age;
	final String religion;
	final String job;
	final String select;

	DetailsItem(String id, String name, String place, String drawableid, String profileid, String age,
			String religion, String job, String select) {
		this.id = id;
		this.name = name;
		this.place = place;
		this.drawableid = drawableid;
		this.profileid = profileid;
		this.age = age;
		this.religion = religion;
		this.job = job;
		this.select = select;
	}
}
