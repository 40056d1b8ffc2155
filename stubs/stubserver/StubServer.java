/*
 * Stand-in for the matrimony API server, which can't be had here: a small working replacement,
 * JDK only, that answers the app's four api/*.php calls from the members held below, and serves
 * each member's photo as a solid-colour placeholder PNG.
 * Run alone: java stubs/stubserver/StubServer.java 8080   (prints the address it serves on 127.0.0.1)
 * The app reads its base address from the system property matrimony.domain.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import javax.imageio.ImageIO;

public class StubServer {

	// In each criterion list an item's value is its key: "0" for "Any", else its label in lower case
	static final String[] MARITAL_STATUS = {"Any", "Never married", "Divorced", "Widowed"};
	static final String[] RELIGION = {"Any", "Hindu", "Christian", "Muslim"};
	static final String[] MOTHER_TONGUE = {"Any", "Tamil", "Malayalam", "Telugu"};
	static final String[] CASTE = {"Any", "Iyer", "Nair", "Reddy"};
	static final String[] COUNTRIES = {"Any", "India", "Singapore", "Malaysia", "Sri Lanka"};
	static final String[] EDUCATION = {"Any", "Bachelor's degree", "Master's degree", "Doctorate"};

	record Member(String id, String email, String password, String name, String state, int country, int maritalStatus,
			int religion, int motherTongue, int education, int age, int height, String occupation, String description,
			String annualIncome, String citizenship, Long dob, int colour) {
	}

	static final List<Member> MEMBERS = List.of(
			new Member("1", "anu@example.com", "anu123", "Anu Priya", "Tamil Nadu", 1, 1, 1, 1, 2, 27, 160,
					"Software engineer", "Loves music and travel.", "8 lakh", "Indian", 921412800000L, 0xC2185B),
			new Member("2", "ravi@example.com", "ravi123", "Ravi Kumar", "Kerala", 1, 1, 1, 2, 1, 30, 175,
					"Teacher", "Enjoys cricket and reading.", "5 lakh", "Indian", 825336000000L, 0x1976D2),
			new Member("3", "meena@example.com", "meena123", "Meena Raj", "Central", 2, 1, 1, 1, 3, 29, 158,
					"Doctor", "Calm and caring.", "90000 SGD", "Singaporean", 859896000000L, 0x388E3C),
			new Member("4", "arjun@example.com", "arjun123", "Arjun Rao", "Selangor", 3, 2, 1, 3, 1, 34, 180,
					"Accountant", "Likes hiking.", "120000 MYR", "Malaysian", 725889600000L, 0xF57C00),
			new Member("5", "fathima@example.com", "fathima123", "Fathima Begum", "Kuala Lumpur", 3, 3, 3, 1, 2, 31, 162,
					"Architect", "Designs homes and gardens.", "150000 MYR", "Malaysian", null, 0x7B1FA2));

	public static void main(String[] args) throws IOException {
		System.out.println(start(Integer.parseInt(args[0])));
	}

	/** Starts serving on 127.0.0.1:port (0 for a free one) and returns the base address, ending in "/". */
	public static String start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", StubServer::handle);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		byte[] body;
		String type = "application/json";
		if (path.startsWith("/img/")) {
			body = placeholderPng(member(path.substring(5).replace(".png", "")));
			type = "image/png";
		} else if (path.endsWith("/basic_search_criteria.php")) {
			body = criteria().getBytes(StandardCharsets.UTF_8);
		} else {
			body = api(path, query, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/")
					.getBytes(StandardCharsets.UTF_8);
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static String api(String path, Map<String, String> query, String imageBase) {
		boolean userProfile = path.endsWith("/user_profile.php");
		if (!path.endsWith("/login.php") && !path.endsWith("/profile_match.php") && !userProfile) {
			return "{\"status\":false,\"status_msg\":\"Unknown request\"}";
		}
		if (empty(query.get("email")) || empty(query.get("password"))
				|| (userProfile && empty(query.get("register_id")))) {
			return "-1";
		}
		Member user = MEMBERS.stream()
				.filter(m -> m.email().equalsIgnoreCase(query.get("email")) && m.password().equals(query.get("password")))
				.findFirst().orElse(null);
		if (user == null) {
			return "{\"status\":false,\"status_msg\":\"Invalid email or password\",\"user_id\":\"\"}";
		}
		String head = "{\"status\":true,\"status_msg\":\"Success\",\"user_id\":" + quote(user.id());
		if (path.endsWith("/profile_match.php")) {
			StringJoiner profiles = new StringJoiner(",", "[", "]");
			for (Member m : MEMBERS) {
				if (m != user && meets(query.get("marital_status"), MARITAL_STATUS, m.maritalStatus())
						&& meets(query.get("religion"), RELIGION, m.religion())
						&& meets(query.get("mother_tongue"), MOTHER_TONGUE, m.motherTongue())
						&& meets(query.get("countries"), COUNTRIES, m.country())) {
					profiles.add(object("image", imageBase + m.id() + ".png", "id", m.id(), "name", m.name(),
							"resident_state", m.state(), "living_country", COUNTRIES[m.country()], "profile_id",
							profileId(m), "age", "" + m.age(), "height", "" + m.height(), "religion",
							RELIGION[m.religion()], "job", m.occupation()));
				}
			}
			return head + ",\"profile\":" + profiles + "}";
		}
		if (userProfile) {
			Member m = member(query.get("register_id"));
			if (m == null) {
				return "{\"status\":false,\"status_msg\":\"No such profile\",\"user_id\":" + quote(user.id()) + "}";
			}
			String profile = object("image", imageBase + m.id() + ".png", "name", m.name(), "state", m.state(),
					"countries", COUNTRIES[m.country()], "profile_id", profileId(m), "age", "" + m.age(), "height",
					"" + m.height(), "religion", RELIGION[m.religion()], "education", EDUCATION[m.education()],
					"occupation", m.occupation(), "description", m.description(), "marital_status",
					MARITAL_STATUS[m.maritalStatus()], "mother_tongue", MOTHER_TONGUE[m.motherTongue()],
					"annual_income", m.annualIncome(), "citizenship", m.citizenship());
			// A member who gave no date of birth has no dob
			return head + ",\"profile\":" + profile.substring(0, profile.length() - 1)
					+ (m.dob() == null ? "" : ",\"dob\":" + m.dob()) + "}}";
		}
		return head + "}";
	}

	/** "0", empty or missing means any; otherwise any one of the comma-separated keys. */
	static boolean meets(String given, String[] labels, int position) {
		if (empty(given) || given.trim().equals("0")) {
			return true;
		}
		return Arrays.stream(given.split(",")).anyMatch(v -> v.trim().equals(key(labels, position)));
	}

	static String key(String[] labels, int position) {
		return position == 0 ? "0" : labels[position].toLowerCase();
	}

	static String criteria() {
		return "{\"marital_status\":" + list(MARITAL_STATUS) + ",\"religion\":" + list(RELIGION) + ",\"mother_tongue\":"
				+ list(MOTHER_TONGUE) + ",\"caste\":" + list(CASTE) + ",\"countries\":" + list(COUNTRIES)
				+ ",\"education\":" + list(EDUCATION) + "}";
	}

	static String list(String[] labels) {
		StringJoiner items = new StringJoiner(",", "[", "]");
		for (int i = 0; i < labels.length; i++) {
			items.add(object("value", key(labels, i), "label", labels[i]));
		}
		return items.toString();
	}

	static Member member(String id) {
		return MEMBERS.stream().filter(m -> m.id().equals(id)).findFirst().orElse(null);
	}

	static String profileId(Member m) {
		return "VM" + (1000 + Integer.parseInt(m.id()));
	}

	static byte[] placeholderPng(Member m) throws IOException {
		if (m == null) {
			return null;
		}
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 32; x++) {
			for (int y = 0; y < 32; y++) {
				image.setRGB(x, y, m.colour());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	static String object(String... namesAndValues) {
		StringJoiner fields = new StringJoiner(",", "{", "}");
		for (int i = 0; i < namesAndValues.length; i += 2) {
			fields.add(quote(namesAndValues[i]) + ":" + quote(namesAndValues[i + 1]));
		}
		return fields.toString();
	}

	static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	static Map<String, String> parse(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				query.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return query;
	}
}
